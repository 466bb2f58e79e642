/*
 * Loads the sheep and wolf sprite sheets and moves each sprite in a zigzag: 2 pixels sideways per
 * update, turning and mirroring at the screen edges, while the vertical position grows by the
 * velocity the caller passes. Both sprites start hidden. The caller shows one with setVisibleSheep
 * or setVisibleWolf, sets its starting height with setY_Sheep or setY_Wolf, then calls the update
 * method each tick and paints the Sprite returned by the accessor. An animal that passes the
 * bottom of the screen hides itself.
 */
package zenlelix.game.sprites;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class animals {

    //zmienne pomocnicze
    public static final String GAME_ANIMALS_FOLDER = "/game_animals";
    public static final int SHEEP_WIDTH = 64;
    public static final int SHEEP_HEIGHT = 64;
    public static final int WOLF_WIDTH = 80;
    public static final int WOLF_HEIGHT = 80;
    private String sSheep;
    private String sWolf;
    private Image iSheep;
    private Image iWolf;
    //obiekty Sprite
    private Sprite spSheep;
    private Sprite spWolf;
    //bryłka zmiennych pomocniczych
    private int screenW = 0;
    private int screenH = 0;
    private int xSheep;
    private int ySheep;
    private int xWolf;
    private int yWolf;
    private boolean leftSheep = false;
    private boolean leftWolf = false;

    public animals(int w, int h) {
        screenW = w;
        screenH = h;
        // Sprite - owce
        sSheep = GAME_ANIMALS_FOLDER + "/sheep.png";
        // Sprite - wilka
        sWolf = GAME_ANIMALS_FOLDER + "/wolf.png";
        // If either image fails to load, the stack trace is printed and construction carries on
        // with that image unset.
        try {
            //wczytawanie obrazkow
            iSheep = Image.createImage(sSheep);
            iWolf = Image.createImage(sWolf);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        //init owce
        spSheep = new Sprite(iSheep, SHEEP_WIDTH, SHEEP_HEIGHT);
        // Centring the reference pixel makes setTransform mirror each sprite about its middle, so
        // the turn at an edge does not shift it sideways; setPosition still places the top-left
        // corner.
        spSheep.defineReferencePixel(SHEEP_WIDTH / 2, SHEEP_HEIGHT / 2);
        spSheep.setVisible(false);
        //init wilka
        spWolf = new Sprite(iWolf, WOLF_WIDTH, WOLF_HEIGHT);
        spWolf.defineReferencePixel(WOLF_WIDTH / 2, WOLF_HEIGHT / 2);
        spWolf.setVisible(false);
        xSheep = 0;
        ySheep = 0;
    }

    /**
     * Metoda sterująca poruszaniem się animalsów - owiec i wilka
     */
    private void updateAnimals(Sprite animal, int x, int y) {
        // Hidden sprites are neither moved nor animated, although the update methods keep changing
        // their stored coordinates.
        if (animal.isVisible()) {
            animal.setPosition(x, y);
            animal.nextFrame();
        }
    }

    //owce
    public void updateSheep(int velY) {
        // With a screen 240 wide and the 64-pixel sheep starting at x 0, x runs 0, 2 and so on up
        // to 176; then 178 gives 242, which exceeds 240, so the sheep turns left and is mirrored.
        // Moving left, it turns back once x reaches -2.
        if (leftSheep == false) {
            xSheep = xSheep + 2;
            if (xSheep + spSheep.getWidth() > screenW) {
                leftSheep = true;
                spSheep.setTransform(Sprite.TRANS_MIRROR);
            }
        } else {
            xSheep = xSheep - 2;
            if (xSheep < 0) {
                leftSheep = false;
                spSheep.setTransform(Sprite.TRANS_NONE);
            }
        }
        // A positive velY moves the sheep down; once y passes screenH the sheep is hidden, and
        // only setY_Sheep brings y back.
        ySheep += velY;
        if (ySheep > screenH) {
            spSheep.setVisible(false);
        }

        updateAnimals(spSheep, xSheep, ySheep);

    }

    //wilk
    public void updateWolf(int velY) {
        // Same bounce as the sheep, with the 80-pixel wolf width deciding when the right edge is
        // hit; xWolf starts at the default 0.
        if (leftWolf == false) {
            xWolf = xWolf + 2;
            if (xWolf + spWolf.getWidth() > screenW) {
                leftWolf = true;
                spWolf.setTransform(Sprite.TRANS_MIRROR);
            }
        } else {
            xWolf = xWolf - 2;
            if (xWolf < 0) {
                leftWolf = false;
                spWolf.setTransform(Sprite.TRANS_NONE);
            }
        }
        yWolf += velY;
        if (yWolf > screenH) {
            spWolf.setVisible(false);
        }

        updateAnimals(spWolf, xWolf, yWolf);
    }

    public void setVisibleSheep(boolean v) {
        spSheep.setVisible(v);
    }

    public void setVisibleWolf(boolean v) {
        spWolf.setVisible(v);
    }

    /**
     * Sets the next vertical start; once the sheep has gone below the screen,
     * setVisibleSheep(true) is also needed for it to show again.
     */
    public void setY_Sheep(int value) {
        ySheep = value;
    }

    public void setY_Wolf(int value) {
        yWolf = value;
    }

    // metody dostępowe
    public Sprite spSheep() {
        return spSheep;
    }

    public Sprite spWolf() {
        return spWolf;
    }
}
