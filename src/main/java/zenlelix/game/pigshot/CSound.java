/*
 * Keeps one MMAPI Player per slot in an array sized by initializeSound, so initializeSound must
 * run first and every index must be below its count. loadMIDI fills a slot from a MIDI resource,
 * play starts it only while m_bSoundEnabled is true, and deallocate closes and empties it so the
 * slot can be loaded again.
 */
package zenlelix.game.pigshot;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

//Musica y efectos del juego (MMAPI), un player por indice
public class CSound {

    public boolean m_bSoundEnabled = false;
    private Player[] m_Players;

    public void initializeSound(byte numPlayers)
    {
        m_Players = new Player[numPlayers];
    }

    public void loadMIDI(String strFileSound, byte index)
    {
        try {
            m_Players[index] = Manager.createPlayer(getClass().getResourceAsStream(strFileSound), "audio/midi");
            m_Players[index].realize();
        } catch (Exception e) {
            // If creating or realizing fails, whatever player the slot holds is closed and the
            // slot emptied, so it reads as state 0.
            deallocate(index);
        }
    }

    public void prefetch(byte index)
    {
        try {
            if (m_Players[index] != null) m_Players[index].prefetch();
        } catch (Exception e) { }
    }

    public void play(byte index)
    {
        try {
            // The flag gates only starting; prefetch and stop act whatever its value.
            if (m_bSoundEnabled && m_Players[index] != null) m_Players[index].start();
        } catch (Exception e) { }
    }

    public void stop(byte index)
    {
        try {
            if (m_Players[index] != null) m_Players[index].stop();
        } catch (Exception e) { }
    }

    //Libera el player para cargar otro sonido
    public void deallocate(byte index)
    {
        if (m_Players[index] != null) {
            m_Players[index].close();
            m_Players[index] = null;
        }
    }

    //0: sin sonido, 1: cargado, 2: sonando
    public int getPlayerState(byte index)
    {
        if (m_Players[index] == null) return 0;
        return m_Players[index].getState() == Player.STARTED ? 2 : 1;
    }
}
