/*
 * Stands in for the Graphics the emulator paints a frame with and records what the game draws
 * instead of drawing it. Regions cut from the font images are turned back into runs of characters
 * through a table built by making the game's own font draw every character. Every other drawing is
 * kept with its screen position, and images are named by comparing their pixels with each entry of
 * RESOURCES. previous links to the frame painted before, so the queries can read texts, labelled
 * numbers, image positions and the scroll speed.
 */
package zenlelix.game.pigshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zenlelix.game.font.font;

/**
 * One painted frame, as the images the game drew and the texts its font drew. A text is read back
 * from the font's glyphs; an image is named by the resource whose pixels it holds.
 */
class Frame extends Graphics {

    /** An image or a part of it drawn on the screen. */
    static class Drawn {
        final Image image;
        /**
         * Source rectangle within the image, then the screen position with the current translation
         * added.
         */
        final int sx, sy, w, h, x, y;

        Drawn(Image image, int sx, int sy, int w, int h, int x, int y) {
            this.image = image; this.sx = sx; this.sy = sy; this.w = w; this.h = h; this.x = x; this.y = y;
        }
    }

    /** A run of glyphs drawn side by side: one text. */
    static class Text {
        final StringBuffer text = new StringBuffer();
        final int x, y;
        final boolean yellow;
        /**
         * The x where a glyph must start to join this run: the right edge of the last glyph added.
         */
        int next;

        Text(int x, int y, boolean yellow) { this.x = x; this.y = y; this.yellow = yellow; next = x; }

        public String toString() { return text.toString().trim(); }
    }

    /**
     * Keyed by identity, so each Image object is matched against the resources once, however often
     * it is drawn.
     */
    private static final Map<Image, String> names = new IdentityHashMap<Image, String>();
    private static final Map<String, int[]> pixels = new HashMap<String, int[]>();
    /**
     * Built on first use by glyphs(); maps "sx,sy,w,h" of a font region to its character.
     */
    private static Map<String, Character> glyphs;

    final List<Drawn> drawn = new ArrayList<Drawn>();
    Frame previous;
    final List<Text> texts = new ArrayList<Text>();

    public void drawImage(Image img, int x, int y, int anchor) {
        drawn.add(new Drawn(img, 0, 0, img.getWidth(), img.getHeight(), x + getTranslateX(), y + getTranslateY()));
    }

    public void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        String name = nameOf(img);
        if (name.startsWith("/fonts/")) {
            // A region that no character produced in glyphs() maps to null and is kept as '?'.
            Character c = glyphs().get(sx + "," + sy + "," + w + "," + h);
            Text last = texts.isEmpty() ? null : texts.get(texts.size() - 1);
            boolean yellow = name.indexOf("yellow") >= 0;
            // A glyph joins the last run only if it starts exactly at that run's next, lies within
            // 2 pixels of its y and has the same colour: after a glyph at x=10 with w=8, one at
            // x=18 joins, one at x=20 starts a new text.
            if (last == null || last.next != x || Math.abs(last.y - y) > 2 || last.yellow != yellow) {
                texts.add(last = new Text(x, y, yellow));
            }
            last.text.append(c == null ? '?' : c.charValue());
            last.next = x + w;
        } else {
            drawn.add(new Drawn(img, sx, sy, w, h, x + getTranslateX(), y + getTranslateY()));
        }
    }

    /**
     * The clip always reads as the whole 240x320 screen and clip changes are dropped, so every
     * drawing is recorded whatever the game clips.
     */
    public int getClipX() { return 0; }
    public int getClipY() { return 0; }
    public int getClipWidth() { return 240; }
    public int getClipHeight() { return 320; }
    public void setClip(int x, int y, int width, int height) { }
    public void clipRect(int x, int y, int width, int height) { }

    List<String> texts() {
        List<String> all = new ArrayList<String>();
        for (Text t : texts) all.add(t.toString());
        return all;
    }

    boolean shows(String text) { return texts().contains(text); }

    /** All the texts joined by spaces, as a wrapped text reads. */
    String all() {
        StringBuffer b = new StringBuffer();
        for (String t : texts()) b.append(b.length() == 0 ? "" : " ").append(t);
        return b.toString();
    }

    /** The texts drawn in the yellow font: the chosen entry of a menu, the values of the HUD. */
    List<String> yellow() {
        List<String> all = new ArrayList<String>();
        for (Text t : texts) if (t.yellow) all.add(t.toString());
        return all;
    }

    /** The number drawn on the line of the label, to its right; -1 if the label is not shown. */
    int number(String label) {
        // Takes the first run equal to the label, then the first other run to its right within 2
        // pixels of its line, and parses it with any " m" removed: "Distance" at y=10 with "35 m"
        // at y=11 gives 35. A run that is not a number throws NumberFormatException.
        for (Text t : texts) {
            if (t.toString().equals(label)) {
                for (Text v : texts) {
                    if (v != t && Math.abs(v.y - t.y) <= 2 && v.x > t.x) {
                        return Integer.parseInt(v.toString().replace(" m", ""));
                    }
                }
            }
        }
        return -1;
    }

    /** How far the field scrolled since the frame before: the pig's speed. */
    int speed() {
        // Needs previous set. Drawings of bg.png are paired in drawing order and the smallest
        // non-negative step down wins: y going from 100 to 104 gives 4. With no pair, or only
        // upward steps, the result is Integer.MAX_VALUE.
        List<Drawn> before = previous.images("/game_bkgs/bg.png"), now = images("/game_bkgs/bg.png");
        int speed = Integer.MAX_VALUE;
        for (int i = 0; i < now.size() && i < before.size(); i++) {
            int d = now.get(i).y - before.get(i).y;
            if (d >= 0 && d < speed) speed = d;
        }
        return speed;
    }

    /** The first drawing of the resource, or null. */
    Drawn image(String resource) {
        List<Drawn> all = images(resource);
        return all.isEmpty() ? null : all.get(0);
    }

    List<Drawn> images(String resource) {
        List<Drawn> all = new ArrayList<Drawn>();
        for (Drawn d : drawn) if (nameOf(d.image).equals(resource)) all.add(d);
        return all;
    }

    /**
     * Synchronized because it fills the shared caches. An image matching no resource is named "?",
     * and if several resources share its pixels the last in RESOURCES wins; the name is cached
     * either way.
     */
    static synchronized String nameOf(Image img) {
        String name = names.get(img);
        if (name == null) {
            int[] rgb = rgb(img);
            name = "?";
            for (String candidate : RESOURCES) {
                if (Arrays.equals(rgb, pixels(candidate))) name = candidate;
            }
            names.put(img, name);
        }
        return name;
    }

    /**
     * Decodes each resource once; one that cannot be loaded fails the caller with a
     * RuntimeException naming it.
     */
    private static int[] pixels(String resource) {
        int[] rgb = pixels.get(resource);
        if (rgb == null) {
            try {
                rgb = rgb(Image.createImage(resource));
            } catch (java.io.IOException e) {
                throw new RuntimeException(resource, e);
            }
            pixels.put(resource, rgb);
        }
        return rgb;
    }

    private static int[] rgb(Image img) {
        // Width and height lead the pixels, so images with the same pixels in another shape
        // differ: a 2x3 image gives 2, 3 and six pixels, eight ints in all.
        int[] rgb = new int[img.getWidth() * img.getHeight() + 2];
        img.getRGB(rgb, 2, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        rgb[0] = img.getWidth();
        rgb[1] = img.getHeight();
        return rgb;
    }

    /** Glyph places in the font images, found by drawing every letter the font holds. */
    private static synchronized Map<String, Character> glyphs() {
        // Draws each character from space up to 0x4FF in both sizes, the last argument true on the
        // first pass, on a Graphics that only notes regions; the first character to use a region
        // keeps it, and characters the font lacks throw ArrayIndexOutOfBoundsException and are
        // skipped.
        if (glyphs == null) {
            final Map<String, Character> map = new HashMap<String, Character>();
            font f = new font(240, 320);
            for (int size = 0; size < 2; size++) {
                for (char c = ' '; c < 0x500; c++) {
                    final char ch = c;
                    try {
                        f.drawString(new Graphics() {
                            public void drawRegion(Image i, int sx, int sy, int w, int h, int t, int x, int y, int a) {
                                String key = sx + "," + sy + "," + w + "," + h;
                                if (!map.containsKey(key)) map.put(key, ch);
                            }
                        }, "" + c, 0, 0, size == 0);
                    } catch (ArrayIndexOutOfBoundsException notInTheFont) {
                    }
                }
            }
            glyphs = map;
        }
        return glyphs;
    }

    static final String[] RESOURCES = {
        "/fonts/50_big/fonts_big_yellow.png", "/fonts/50_big/fonts_big_white.png",
        "/gui/bkgs/farm.png", "/gui/src_00/loading_field.png", "/gui/src_01/bkg1.png",
        "/gui/src_01/button1_d.png", "/gui/src_01/button1_e.png", "/gui/src_08/game_over.png",
        "/game_bkgs/bg.png", "/game_hud/pause.png", "/pig.png", "/bar.png", "/effects.png",
        "/game_catapult/catapult.png", "/game_catapult/catapult_bac.png",
        "/game_animals/sheep.png", "/game_animals/wolf.png",
        "/game_barriers_objects_hazard_items/puddle.png", "/game_barriers_objects_hazard_items/log.png",
        "/game_barriers_objects_hazard_items/haystack.png", "/game_barriers_objects_hazard_items/tractor.png",
        "/game_barriers_objects_hazard_items/wooden_crate.png",
        "/game_barriers_objects_hazard_items/barrier_fence.png",
        "/game_barriers_objects_hazard_items/barrier_tree.png",
        "/game_collectable_items/item_star.png", "/game_collectable_items/item_apple.png",
        "/game_collectable_items/item_beans.png", "/game_collectable_items/item_cabbage.png",
        "/game_collectable_items/item_feather.png", "/game_collectable_items/item_speed_up.png",
    };
}
