/*
 * Plays short effects from one image: a trail, a dizzy loop, a slow-down and a slip, each a
 * sequence of effectDefines rectangles drawn at a point the caller gives. All four animations
 * share one frame counter and one visibility flag, so an instance runs one effect at a time. The
 * caller turns it on with setVisible(true), can rewind it with setFrame, and calls the matching
 * paint method once per repaint. Each paint method draws nothing while hidden and advances the
 * counter after drawing.
 */
package zenlelix.game.sprites;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class effects implements effectDefines {

    private Image imgEffects;
    private boolean isVisible = false;
    private int frame = 0;
    private int[][] frames = {
        //loty
        FRAME_FART1_1, FRAME_FART1_2, FRAME_FART1_3,
        FRAME_FART1_4, FRAME_FART1_5, FRAME_FART1_6
    };
    private int[][] frameDizzy = {
        FRAME_DIZZY_1, FRAME_DIZZY_2, FRAME_DIZZY_3
    };
    private int[][] frameSlowDown = {
        FRAME_SLOW_DOWN_1, FRAME_SLOW_DOWN_2, FRAME_SLOW_DOWN_3,
        FRAME_SLOW_DOWN_4, FRAME_SLOW_DOWN_5
    };
    private int[][] frameSlip = {
        FRAME_SLIP_1, FRAME_SLIP_2, FRAME_SLIP_3,
        FRAME_SLIP_4, FRAME_SLIP_5
    };

    public effects(Image image) {
        imgEffects = image;
    }

    /**
     * Copies the source rectangle untransformed, with its top-left at the destination; the image
     * argument is drawn, not the field.
     */
    public void paintFrame(Graphics g, Image image, int x_src, int y_src, int w_src, int h_src, int x_dst, int y_dst) {
        g.drawRegion(image, x_src, y_src, w_src, h_src, 0, x_dst, y_dst, 0);
    }
    //loty

    public void paintAnimFart(Graphics g, int baloonX, int baloonY) {
        if (isVisible == true) {
            // Once frame passes 5, it rewinds to 0 and the effect is hidden; this call still draws
            // frame 0, and the next call draws nothing.
            if (this.frame > 5) {
                this.frame = 0;
                isVisible = false;
            }
            // Frames 0 up to frame are all redrawn on each call, each one 2 pixels further left
            // and 16 lower, so with frame 2 three pieces land at (x, y), (x-2, y+16) and (x-4,
            // y+32).
            for (int i = 0; i <= this.frame; i++) {
                paintFrame(g, imgEffects, this.frames[i][0], this.frames[i][1],
                        this.frames[i][2],
                        this.frames[i][3], baloonX - (i * 2), baloonY + (i * 16));
            }
            this.frame++;
        }
    }
    //efekt uderzenia

    public void paintAnimDizzy(Graphics g, int estimateX, int estimateY) {
        if (isVisible == true) {
            // The counter runs from 0 to 5, and frame / 2 maps it to rectangles 0, 0, 1, 1, 2, 2;
            // this loop never clears the flag, so the caller has to hide the effect.
            if (frame > 5) {
                frame = 0;
            }
            paintFrame(g, imgEffects, this.frameDizzy[frame / 2][0], this.frameDizzy[frame / 2][1],
                    this.frameDizzy[frame / 2][2],
                    this.frameDizzy[frame / 2][3], estimateX, estimateY);
            frame++;
        }
    }
    //efekt spowolnienia

    public void paintAnimSlowDown(Graphics g, int estimateX, int estimateY) {
        if (isVisible == true) {
            // Indices 0 to 4 cover the five rectangles; at 5 the counter rewinds and the flag
            // drops, and frame 0 is drawn once more before the effect stops.
            if (frame > 4) {
                frame = 0;
                isVisible = false;
            }
            paintFrame(g, imgEffects, this.frameSlowDown[frame][0], this.frameSlowDown[frame][1],
                    this.frameSlowDown[frame][2],
                    this.frameSlowDown[frame][3], estimateX, estimateY);
            frame++;
        }
    }
    //efekt poslizgniecia

    public void paintAnimSlip(Graphics g, int estimateX, int estimateY) {
        if (isVisible == true) {
            // Same one-shot run as the slow-down, over the five slip rectangles.
            if (frame > 4) {
                frame = 0;
                isVisible = false;
            }
            paintFrame(g, imgEffects, this.frameSlip[frame][0], this.frameSlip[frame][1],
                    this.frameSlip[frame][2],
                    this.frameSlip[frame][3], estimateX, estimateY);
            frame++;
        }
    }

    public void setVisible(boolean flag) {
        isVisible = flag;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Because the counter is shared, this is also how an effect is restarted from a chosen frame.
     */
    public void setFrame(int frame) {
        this.frame = frame;
    }
}
