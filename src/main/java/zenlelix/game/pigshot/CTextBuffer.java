package zenlelix.game.pigshot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

//Textos del juego: un texto por linea (UTF-8), la linea n es getText(n)
public class CTextBuffer {

    private String[] m_Texts;

    //isIndex: el juego no pasa indice (null), cada linea es un texto
    //iSize: tamaño aproximado del texto, iMaxTexts: numero maximo de textos
    public void initialize(InputStream isIndex, InputStream isText, int iSize, int iMaxTexts) throws IOException
    {
        m_Texts = new String[iMaxTexts + 1];
        InputStreamReader reader = new InputStreamReader(isText, "UTF-8");
        StringBuffer line = new StringBuffer(iSize);
        int n = 1;
        int c;
        while (n <= iMaxTexts && (c = reader.read()) != -1)
        {
            if (c == '\n') {
                m_Texts[n++] = line.toString();
                line.setLength(0);
            } else if (c != '\r') {
                line.append((char) c);
            }
        }
        if (n <= iMaxTexts && line.length() > 0) {
            m_Texts[n] = line.toString();
        }
    }

    public String getText(int id)
    {
        return m_Texts[id];
    }
}
