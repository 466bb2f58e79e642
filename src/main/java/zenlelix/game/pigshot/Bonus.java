/*
 * Holds a floating score popup: the points text is shown at a position that rises in steps after
 * creation. Each timeUpdateReady call made more than 100 ms after the last step moves it up 6
 * pixels and reports when it has risen far enough to be removed.
 */
package zenlelix.game.pigshot;

public class Bonus {

    private long time;
    private int quantityPoints;
    private String points;
    private int posX;
    private int posY;
    /**
     * Starting Y, kept so timeUpdateReady can measure how far the popup has risen.
     */
    private int posInitial_Y;
    
    public Bonus(int quantityPoints, String points, int posX, int posY) {
        
        // The creation time starts the step clock, so the first rise comes over 100 ms later.
        this.time = System.currentTimeMillis();       
        
        this.quantityPoints = quantityPoints;
        this.points = points;
        
        this.posX = posX;
        this.posY = posY;
        
        this.posInitial_Y = posY;
        
    }
    
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getQuantityPoints() {
        return quantityPoints;
    }

    public void setQuantityPoints(int quantityPoints) {
        this.quantityPoints = quantityPoints;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    
    public boolean timeUpdateReady(){
        
        // Example: starting at posY 200, the steps give 194, 188 and so on down to 164, which is
        // not yet below 164. The seventh step reaches 158 and returns true.
        if((System.currentTimeMillis() - time) > 100){
        
            time = System.currentTimeMillis();
            
            posY -= 6;
           
            if(posY < posInitial_Y - 36){
                return true;
            }else return false;
            
        }else return false;
       
    }

    /**
     * @return the posX
     */
    public int getPosX() {
        return posX;
    }

    /**
     * @param posX the posX to set
     */
    public void setPosX(int posX) {
        this.posX = posX;
    }

    /**
     * @return the posY
     */
    public int getPosY() {
        return posY;
    }

    /**
     * @param posY the posY to set
     */
    public void setPosY(int posY) {
        this.posY = posY;
    }
    
}
