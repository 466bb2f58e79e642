/*
 * Checks the game's building blocks one by one against a simulated phone: the record store, line
 * wrapping, the bitmap font, random ranges and how a running game handles collisions. Tests that
 * need the game call one of the phone's start methods first, and the phone is closed after every
 * test. The collision test drives the real canvas through phone.act and reads what was painted
 * through phone.await. A launch killed by the random field is retried from the catapult, up to
 * five rounds.
 */
package zenlelix.game.pigshot;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static zenlelix.game.pigshot.Phone.DOWN;
import static zenlelix.game.pigshot.Phone.FIRE;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

import zenlelix.game.font.font;

/** The rules the game rests on. */
public class RulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own phone, which endGame
     * closes.
     */
    private final Phone phone = new Phone();

    @After
    public void endGame() {
        phone.close();
    }

    @Test
    public void persisterStoresReadsReplacesAndDeletesRecords() {
        Persister store = new Persister("scores");
        store.base("ann,10");
        store.base("bob,20");
        // Records are compared as sets, so their order in registro does not matter and empty null
        // slots are ignored.
        assertEquals(set("ann,10", "bob,20"), set(store.registro()));
        assertEquals(2, store.i);
        // The check below expects bob's record to be replaced, not a third record added.
        store.Actualiza_Datos("bob", "bob,30");
        assertEquals(set("ann,10", "bob,30"), set(store.registro()));
        store.borrartodo();
        // After borrartodo the first slot is null and the count is back to zero.
        assertNull(store.registro()[0]);
        assertEquals(0, store.i);
    }

    @Test
    public void divideCadenaWrapsAtSpacesWithinTheWidth() {
        phone.start();
        pigCanvas canvas = new pigCanvas(null);
        // Each break falls on the last space that keeps the line within 22 characters: "Shoot your
        // pig from" is 19, and adding " the" would make 23, so the line breaks there; three lines
        // result.
        String[] lines = canvas.DivideCadena(new String[] {"Shoot your pig from the catapult across the farm!"}, 22, 1);
        assertEquals(3, canvas.lineas);
        assertEquals(asList("Shoot your pig from", "the catapult across", "the farm!"), trimmed(lines, 3));
        // "abcd" (4) fits in 5 but "abcd efgh" (9) does not, so the single space is the break.
        lines = canvas.DivideCadena(new String[] {"abcd efgh"}, 5, 1);
        assertEquals(asList("abcd", "efgh"), trimmed(lines, canvas.lineas));
        lines = canvas.DivideCadena(new String[] {"Pig Shot"}, 22, 1);
        assertEquals(asList("Pig Shot"), trimmed(lines, canvas.lineas));
    }

    @Test
    public void fontDrawsEveryTextOfTheFourLanguagesGlyphByGlyph() throws Exception {
        phone.start();
        font letters = new font(240, 320);
        for (String language : asList("en", "de", "fr", "ru")) {
            CTextBuffer texts = new CTextBuffer();
            texts.initialize(null, getClass().getResourceAsStream("/unicode_" + language + ".txt"), 3203, 200);
            for (int id = 2; id <= 36; id++) {
                Frame g = new Frame();
                letters.drawString(g, texts.getText(id), 0, 50, 240, true, true);
                // The frame records each drawn string: an empty text must draw nothing, and any
                // other text exactly one string equal to its source.
                assertEquals(language + " " + id, texts.getText(id).length() == 0 ? asList() : asList(texts.getText(id)), g.texts());
                if (g.texts.size() > 0) {
                    Frame.Text t = g.texts.get(0);
                    int width = t.next - t.x;
                    // For example, a string 100 wide on the 240-wide screen must start at
                    // (240-100)/2 = 70; one 240 or wider starts at 0.
                    assertEquals("centred when it fits", width < 240 ? (240 - width) / 2 : 0, t.x);
                }
            }
        }
        // Drawn at y 50, these texts are expected to start at 48, two higher than plain Latin
        // text.
        assertEquals("accented capitals stand higher", 48, firstY(letters, "À propos"));
        assertEquals("as do some Cyrillic letters", 48, firstY(letters, "Дистанция"));
        assertEquals(50, firstY(letters, "Play Game"));
    }

    @Test
    public void everyFontColourDrawsFromItsOwnImage() {
        phone.start();
        font letters = new font(240, 320);
        final Set<Image> images = new HashSet<Image>();
        // Only drawRegion is overridden, so this graphics draws nothing and only collects the
        // image each glyph comes from.
        Graphics g = new Graphics() {
            public void drawRegion(Image i, int sx, int sy, int w, int h, int t, int x, int y, int a) {
                images.add(i);
            }
        };
        // Six colours in two sizes must give twelve distinct images, none null, and drawCharSmall
        // must not add another.
        for (int colour = 0; colour <= 5; colour++) {
            letters.setFont(colour);
            letters.drawString(g, "Pig", 0, 50, true);
            letters.setFontSmall(colour);
            letters.drawString(g, "Pig", 0, 70, false);
        }
        letters.drawCharSmall(g);
        assertFalse(images.contains(null));
        assertEquals(12, images.size());
    }

    /**
     * Assumes the text draws at least one string.
     */
    private static int firstY(font letters, String text) {
        Frame g = new Frame();
        letters.drawString(g, text, 0, 50, true);
        return g.texts.get(0).y;
    }

    @Test
    public void randomRangeStaysWithinItsBoundsAndRefusesMinAboveMax() {
        phone.start();
        pigCanvas canvas = new pigCanvas(null);
        Set<Integer> seen = new HashSet<Integer>();
        // Over 1000 draws from 3 to 6, both ends are inclusive and all four values appear.
        for (int i = 0; i < 1000; i++) {
            int n = canvas.getRandomRange(3, 6);
            assertTrue(n >= 3 && n <= 6);
            seen.add(n);
        }
        assertEquals(4, seen.size());
        assertEquals(5, canvas.getRandomRange(5, 5));
        try {
            canvas.getRandomRange(7, 6);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void collisionsKillSlowSlipCollectSpeedUpAndCatchThePig() {
        phone.startInEnglish();
        Frame caught = null;
        // When a random obstacle ends the launch, KilledByTheField is caught and the run restarts
        // from the catapult; the fifth failure is rethrown.
        for (int round = 0; caught == null; round++) {
            phone.toCatapult();
            try {
                caught = rollSlowSlipAndCatch();
            } catch (KilledByTheField e) {
                if (round == 4) throw e;
            }
        }
        // The distance shown when the pig stopped must stay the same on the next five frames.
        for (int i = 0; i < 5; i++) {
            assertEquals(caught.number("Distance"), phone.frame().number("Distance"));
        }
        phone.press(DOWN);
        phone.await("the pig launched again", f -> f.speed() >= 10);
        final int[] gameOverSongs = {0};
        // Counts each load of the game-over MIDI and installs this sound on the canvas inside
        // phone.act.
        final CSound sound = new CSound() {
            public void loadMIDI(String file, byte index) {
                if (file.equals("/Game Over.mid")) gameOverSongs[0]++;
                super.loadMIDI(file, index);
            }
        };
        sound.initializeSound((byte) 4);
        phone.act(f -> phone.canvas().m_Sound = sound);
        // The repeated 19 stands for the pig staying on the same crate; the game-over song must
        // still load only once.
        collide(20);
        collide(19);
        collide(19);
        phone.await("the pig dead", f -> f.shows(GameTest.OVER) && f.speed() == 0);
        assertEquals("the pig dies once, on a crate it stays on", 1, gameOverSongs[0]);
        phone.toCatapult();
        collide(10);
        phone.await("+30 and no gas", f -> f.shows("+30") && f.image("/bar.png") == null);
    }

    /** From the catapult, one launch through the collisions that leave the pig alive. */
    private Frame rollSlowSlipAndCatch() {
        // Each hit waits for its effect before the next, because later steps depend on the speed
        // that the earlier ones left.
        collide(12);
        await("+20 and a gas bar", f -> f.shows("+20") && f.image("/bar.png") != null && f.image("/bar.png").w == 7);
        phone.press(DOWN);
        // Letting the launch boost fall to 6 or less first means a speed of 14 or more can only
        // come from the speed-up.
        await("the boost of the launch spent", f -> f.speed() > 0 && f.speed() <= 6);
        collide(16);
        await("+10 and a speed-up", f -> f.shows("+10") && f.speed() >= 14);
        await("the speed-up spent", f -> f.speed() > 0 && f.speed() <= 6);
        collide(3);
        // SLOW and SLIP are matched against the source points of the regions drawn from
        // /effects.png.
        await("a slow-down", f -> f.speed() <= 2 && drew(f, SLOW));
        collide(7);
        await("a slip", f -> f.speed() <= 2 && drew(f, SLIP));
        collide(17);
        // The frame where the pig stops is returned for the distance check.
        return await("the pig caught", f -> f.speed() == 0);
    }

    /** The field is random: an obstacle or animal of its own may kill the pig before a step is seen. */
    private Frame await(String what, Predicate<Frame> condition) {
        return phone.await(what, f -> {
            // A frame showing game over ends the wait with KilledByTheField, which the retry loop
            // catches.
            if (f.shows(GameTest.OVER)) throw new KilledByTheField();
            return condition.test(f);
        });
    }

    private static class KilledByTheField extends RuntimeException { }

    static final int[][] SLOW = {{68, 108}, {68, 157}, {130, 109}, {130, 146}, {122, 177}};
    static final int[][] SLIP = {{25, 0}, {25, 31}, {25, 54}, {24, 104}, {30, 172}};

    /** The pig hits a thing of that id: the first object of the field, when the id takes one from it. */
    private void collide(final int id) {
        final boolean[] done = {false};
        while (!done[0]) {
            phone.act(f -> {
                // Ids 8 and 10 to 16 take an object from the field, so they wait until at least
                // one is drawn. For example, 12 waits, while 3 acts on the first frame.
                if (id != 8 && (id < 10 || id > 16) || objects(f) > 0) {
                    phone.canvas().actionCollision(id, 0, 100, 100);
                    done[0] = true;
                }
            });
        }
    }

    private static int objects(Frame f) {
        // Counts the drawn catapult-back images plus every listed item and obstacle.
        int n = f.images("/game_catapult/catapult_bac.png").size();
        for (String name : GameTest.ITEMS) n += f.images(name).size();
        for (String name : GameTest.OBSTACLES) n += f.images(name).size();
        return n;
    }

    private static boolean drew(Frame f, int[][] frames) {
        for (Frame.Drawn d : f.images("/effects.png")) {
            for (int[] at : frames) if (d.sx == at[0] && d.sy == at[1]) return true;
        }
        return false;
    }

    private static Set<String> set(String... records) {
        Set<String> set = new HashSet<String>(asList(records));
        // Null slots are dropped, so an array with an empty tail compares by its records alone.
        set.remove(null);
        return set;
    }

    private static List<String> trimmed(String[] lines, int n) {
        String[] t = new String[n];
        // Only the first n lines are taken, since the returned array can be longer than lineas.
        for (int i = 0; i < n; i++) t[i] = lines[i].trim();
        return asList(t);
    }
}
