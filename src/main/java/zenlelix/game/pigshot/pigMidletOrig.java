package zenlelix.game.pigshot;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//MIDlet del juego: crea el pigCanvas y lo pausa o reanuda
public class pigMidletOrig extends MIDlet {

    private pigCanvas canvas = null;

    public void startApp() {
        if (canvas == null) {
            canvas = new pigCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
            canvas.start();
        } else {
            canvas.resume();
        }
    }

    public void pauseApp() {
        canvas.pause();
    }

    //pigCanvas lo llama al terminar el juego
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }
}
