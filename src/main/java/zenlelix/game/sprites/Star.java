/*
 * Draws an animated star from one image by copying rectangular regions of it, whose bounds and
 * relative placements come from the starDefines constants. Each of the three frame methods builds
 * one pose from two or three regions placed around the given point. paintAnimStar picks a pose
 * from a counter that it advances on every call, so it is meant to be called once per repaint. All
 * regions are drawn with anchor 0, which Graphics treats as top-left.
 */
package zenlelix.game.sprites;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Star implements starDefines {

    /**
     * Source image for every region; indices 0 to 3 of each MODULE array are the x, y, width and
     * height passed to drawRegion.
     */
    private Image star;
    /**
     * Counts paintAnimStar calls; it is advanced before use, so the first call sees 1.
     */
    private int frame = 0;
    private boolean isVisible = false;

    public Star(Image image) {
        star = image;
    }

    /**
     * Draws only the MODULE_1 region, with its top-left at the given point.
     */
    public void paintModule(Graphics g, int offsetX, int offsetY, int transform) {
        g.drawRegion(star, MODULE_1[0],
                MODULE_1[1], MODULE_1[2], MODULE_1[3],
                transform, offsetX, offsetY, 0);
    }

    /**
     * For a call at (100, 50) this draws module 1 at (100, 50), module 2 below it at (110, 71) and
     * module 3 above it at (115, 35).
     */
    public void paintFrameStar1(Graphics g, int offsetX, int offsetY, int transform) {
        //module 1
        g.drawRegion(star, MODULE_1[0],
                MODULE_1[1], MODULE_1[2], MODULE_1[3],
                transform, offsetX, offsetY, 0);
        //module 2
        g.drawRegion(star, MODULE_2[0],
                MODULE_2[1], MODULE_2[2], MODULE_2[3],
                transform, offsetX + OFFSET_MODULE_2_X,
                offsetY + OFFSET_MODULE_2_Y, 0);
        //module 3
        g.drawRegion(star, MODULE_3[0],
                MODULE_3[1], MODULE_3[2], MODULE_3[3],
                transform, offsetX + OFFSET_MODULE_3_X,
                offsetY - OFFSET_MODULE_3_Y, 0);
    }

    /**
     * Under TRANS_MIRROR, modules 4 and 6 are moved a further 2 and 4 pixels left, which places
     * them for the flipped pose that paintAnimStar draws.
     */
    public void paintFrameStar2(Graphics g, int offsetX, int offsetY, int transform) {
        //module 4
        g.drawRegion(star, MODULE_4[0],
                MODULE_4[1], MODULE_4[2], MODULE_4[3],
                transform, (transform == Sprite.TRANS_MIRROR) ? (offsetX + OFFSET_MODULE_4_X) - 2 : (offsetX + OFFSET_MODULE_4_X),
                offsetY - OFFSET_MODULE_4_Y, 0);
        //module 5
        g.drawRegion(star, MODULE_5[0],
                MODULE_5[1], MODULE_5[2], MODULE_5[3],
                transform, offsetX, offsetY, 0);
        //module 6
        g.drawRegion(star, MODULE_6[0],
                MODULE_6[1], MODULE_6[2], MODULE_6[3],
                transform, (transform == Sprite.TRANS_MIRROR) ? (offsetX + OFFSET_MODULE_6_X) - 4 : (offsetX + OFFSET_MODULE_6_X),
                offsetY + OFFSET_MODULE_6_Y, 0);
    }

    /**
     * Module 8 goes 5 pixels right of and 17 pixels above the point where module 7 is drawn.
     */
    public void paintFrameStar3(Graphics g, int offsetX, int offsetY, int transform) {
        //module 7
        g.drawRegion(star, MODULE_7[0],
                MODULE_7[1], MODULE_7[2], MODULE_7[3],
                transform, offsetX, offsetY, 0);
        //module 8
        g.drawRegion(star, MODULE_8[0],
                MODULE_8[1], MODULE_8[2], MODULE_8[3],
                transform, offsetX + OFFSET_MODULE_8_X,
                offsetY - OFFSET_MODULE_8_Y, 0);
    }

    public void paintAnimStar(Graphics g, int offsetX, int offsetY) {
        frame++;
        // Eight calls make one cycle and each pose is held for two calls: count 1 gives pose 1, 2
        // and 3 give pose 2, 4 and 5 give pose 3, 6 and 7 give mirrored pose 2, then 8 (remainder
        // 0) and 9 give pose 1 again.
        switch (frame % 8) {
            case 0:
            case 1:
                paintFrameStar1(g, offsetX, offsetY, Sprite.TRANS_NONE);
            break;
            case 2:
            case 3:
                paintFrameStar2(g, offsetX, offsetY, Sprite.TRANS_NONE);
            break;
            case 4:
            case 5:
                paintFrameStar3(g, offsetX, offsetY, Sprite.TRANS_NONE);
            break;
            case 6:
            case 7:
                paintFrameStar2(g, offsetX, offsetY, Sprite.TRANS_MIRROR);
            break;
        }
    }

    public void setVisible(boolean flag) {
        isVisible = flag;
    }
}
