/*
 * A scrolling image on the game screen. updateObjects moves it down by a velocity, paintObjects
 * draws it at its position, and destroyObject reports once it has moved past the bottom of the
 * screen.
 */
package zenlelix.game.pigshot;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class pigObjects{

    public Image imObject;
    
    private int scrW;
    private int scrH;
    private int posX;
    private int posY;
    private int objectID;
    
    public pigObjects(Image img, int scrW, int scrH, int x, int y, int id){
        
        imObject = img;
        this.scrW = scrW;
        this.scrH = scrH;
        posX = x;
        posY = y;
        
        setID(id);
        
    }
    
    public void paintObjects(Graphics g){
        // Anchor 0 is treated as TOP|LEFT, so posX,posY is the image's top-left corner.
        g.drawImage(imObject, posX, posY, 0);
    }
    
    public void updateObjects(int velY){
        posY += velY;
    }
    
    public boolean destroyObject(){
        
        // Only the top edge is tested, so the object is reported only once it is fully below scrH.
        if(posY > scrH){
            return true;
        }else return false;
        
    }
  
    public int getPosY() {
        return posY;
    }
    
    public int getPosX() {
        return posX;
    }
    
    public Image getObject() {
        return imObject;
    }

    public void setID(int id) {
        this.objectID = id;
    }
    
    public int getID() {
        return this.objectID;
    }
    
}
