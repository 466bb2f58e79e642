/*
 * Drives the game end to end through a Phone: each test starts the MIDlet, presses keys or touches
 * the screen, and waits for painted frames whose texts or images show the expected screen. Records
 * in the phone's store are read back to check what the game keeps: the language file, the tutorial
 * flag and the high score. steer plays the rolling pig from one frame, and the long runs call it
 * inside a wait's condition so it acts on every new frame.
 */
package zenlelix.game.pigshot;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zenlelix.game.pigshot.Phone.DOWN;
import static zenlelix.game.pigshot.Phone.FIRE;
import static zenlelix.game.pigshot.Phone.LEFT;
import static zenlelix.game.pigshot.Phone.RIGHT;
import static zenlelix.game.pigshot.Phone.SOFT1;
import static zenlelix.game.pigshot.Phone.SOFT2;
import static zenlelix.game.pigshot.Phone.UP;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The game's menus, screens and play, as a player goes through them in MicroEmulator. */
public class GameTest {

    static final List<String> ITEMS = asList("/game_collectable_items/item_star.png",
            "/game_collectable_items/item_apple.png", "/game_collectable_items/item_beans.png",
            "/game_collectable_items/item_cabbage.png", "/game_collectable_items/item_feather.png",
            "/game_collectable_items/item_speed_up.png");
    /**
     * Barriers and animals alike count as things to avoid.
     */
    static final List<String> OBSTACLES = asList("/game_barriers_objects_hazard_items/puddle.png",
            "/game_barriers_objects_hazard_items/log.png", "/game_barriers_objects_hazard_items/haystack.png",
            "/game_barriers_objects_hazard_items/tractor.png", "/game_barriers_objects_hazard_items/wooden_crate.png",
            "/game_animals/sheep.png", "/game_animals/wolf.png");
    static final List<String> NOTHING = Collections.emptyList();
    static final List<String> MAIN_MENU = asList("Play Game", "Settings", "About", "Exit");
    static final String OVER = "Fire to play again";

    /**
     * JUnit makes a new instance for each test, so each test has its own phone.
     */
    private final Phone phone = new Phone();

    @After
    public void endGame() {
        phone.close();
    }

    @Test
    public void languageIsChosenAtTheFirstStartAndKept() throws Exception {
        phone.start();
        Frame f = phone.await("the language menu", fr -> fr.shows("ENGLISH"));
        assertEquals(asList("ENGLISH", "DEUTSCH", "FRANCAIS", "RUSSIAN"), f.texts());
        phone.press(DOWN);
        // DOWN moves the yellow highlight from ENGLISH to DEUTSCH before FIRE picks it; the choice
        // is stored as the path of the German text file.
        phone.await("DEUTSCH chosen", fr -> fr.yellow().equals(asList("DEUTSCH")));
        phone.press(FIRE);
        List<String> german = asList("Spielen", "Einstellungen", "Info", "Beenden");
        assertEquals(german, phone.await("Spielen").texts());
        assertEquals("/unicode_de.txt", Phone.record("languagePigShot"));

        // Beenden is the fourth entry, three steps down; after the MIDlet ends, the next start
        // skips the language menu and its first menu is already German.
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(FIRE);
        phone.awaitEnd();
        phone.start();
        assertEquals(german, phone.await("a menu", fr -> !fr.texts().isEmpty()).texts());
    }

    @Test
    public void mainMenuMovesAndChoosesByKeysAndTouch() {
        assertEquals(MAIN_MENU, phone.startInEnglish().texts());
        phone.press(DOWN);
        phone.await("Settings chosen", f -> f.yellow().equals(asList("Settings")));
        phone.press(DOWN);
        // Three more steps from Settings still leave Exit chosen, so the highlight stops at the
        // last entry instead of wrapping.
        phone.press(DOWN);
        phone.press(DOWN);
        phone.await("Exit chosen", f -> f.yellow().equals(asList("Exit")));
        phone.press(UP);
        phone.await("About chosen", f -> f.yellow().equals(asList("About")));
        phone.press(FIRE);
        phone.await("© Zenlelix");
        phone.press(FIRE);
        Frame menu = phone.await("Play Game");
        // The main menu entries are drawn on loading_field.png; touching the second opens
        // Settings.
        phone.touch(menu.images("/gui/src_00/loading_field.png").get(1));
        phone.await("SOUND ON");
    }

    @Test
    public void settingsSwitchSoundOpenLanguagesAndGoBack() {
        phone.startInEnglish();
        phone.press(DOWN);
        phone.press(FIRE);
        assertEquals(asList("LANGUAGE", "SOUND ON", "Back"), phone.await("SOUND ON").texts());
        // DOWN to the sound entry; each FIRE there toggles its label between SOUND ON and SOUND
        // OFF.
        phone.press(DOWN);
        phone.press(FIRE);
        phone.await("SOUND OFF");
        phone.press(FIRE);
        phone.await("SOUND ON");
        // UP to LANGUAGE opens the language menu, and FIRE on ENGLISH returns to the main menu.
        phone.press(UP);
        phone.press(FIRE);
        phone.await("ENGLISH");
        phone.press(FIRE);
        phone.await("Play Game");
        phone.press(DOWN);
        phone.press(FIRE);
        phone.await("LANGUAGE");
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(FIRE);
        assertEquals(MAIN_MENU, phone.await("Play Game").texts());
    }

    @Test
    public void aboutShowsItsWrappedLinesAndGoesBack() {
        phone.startInEnglish();
        // Each pass leaves About another way: FIRE, the left soft key, then a touch on the button
        // image.
        for (int way = 0; way < 3; way++) {
            phone.press(DOWN);
            phone.press(DOWN);
            phone.press(FIRE);
            Frame about = phone.await("© Zenlelix");
            assertEquals("Pig Shot Shoot your pig from the catapult across the farm! Collect items to fill the gas bar"
                    + " Avoid the obstacles Set new high scores! © Zenlelix Back", about.all());
            for (String line : about.texts()) {
                // The About text is wrapped to lines of at most 22 characters; all() joins them
                // back for the comparison above.
                assertTrue(line, line.length() <= 22);
            }
            if (way == 0) phone.press(FIRE);
            if (way == 1) phone.press(SOFT1);
            if (way == 2) phone.touch(about.image("/gui/src_01/button1_d.png"));
            phone.await("Play Game");
        }
    }

    @Test
    public void playLaunchesSteersCollectsAndBoostsThePig() {
        phone.startInEnglish();
        phone.press(FIRE);
        Frame rules = phone.await("Start");
        assertTrue(rules.shows("Items") && rules.shows("Obstacles"));
        phone.touch(rules.image("/gui/src_01/button1_d.png"));
        Frame.Drawn catapult = phone.await("Pull it down!").image("/game_catapult/catapult.png");
        // Pulls the catapult 30 pixels down from a point inside its image; Let go! shows while the
        // finger stays down, and releasing launches the pig.
        phone.pointerPressed(catapult.x + 60, catapult.y + 40);
        phone.pointerDragged(catapult.x + 60, catapult.y + 70);
        phone.await("Let go!");
        phone.pointerReleased(catapult.x + 60, catapult.y + 70);
        Frame f = phone.await("the pig rolling", fr -> fr.number("Distance") > 0);
        assertTrue(f.number("Score") >= 0);

        int x = f.image("/pig.png").x;
        phone.hold(RIGHT);
        phone.await("the pig going right", fr -> fr.image("/pig.png").x > x);
        phone.release(RIGHT);
        phone.hold(LEFT);
        phone.await("the pig going left", fr -> fr.image("/pig.png").x < x);
        phone.release(LEFT);

        // steer runs on each frame the wait checks, heading for items until a +20 or +30 bonus
        // shows.
        f = phone.await("a bonus", fr -> {
            steer(fr, ITEMS, NOTHING);
            return fr.shows("+20") || fr.shows("+30");
        });
        phone.await("the score with the bonus and the gas bar", fr -> fr.number("Score") >= 20 && fr.image("/bar.png") != null);
        phone.press(FIRE);
        // FIRE while the gas bar shows boosts the pig, which draws effects.png.
        phone.await("the boost", fr -> fr.images("/effects.png").size() > 0);
    }

    @Test
    public void tutorialShowsItsStepsOnceAndIsKept() throws Exception {
        phone.startInEnglish();
        phone.launch();
        phone.await("Collect Items!");
        // One condition plays the whole tutorial: FIRE restarts from game over or the rules
        // screen, DOWN launches, a touch answers the boost prompt, and in play it steers to items
        // and away from obstacles, touching to boost when the bar shows and the field scrolls less
        // than 4 pixels a frame. It is done once a playing frame shows neither tutorial text; 90
        // seconds allow several runs.
        phone.await("the tutorial done", f -> {
            if (f.shows(OVER) || f.shows("Start")) {
                phone.press(FIRE);
            } else if (f.shows("Pull it down!")) {
                phone.press(DOWN);
            } else if (f.all().contains("Tap screen to boost your pig!")) {
                phone.touch(120, 200);
            } else if (f.number("Distance") >= 0) {
                steer(f, ITEMS, OBSTACLES);
                if (f.image("/bar.png") != null && f.speed() < 4) phone.touch(120, 200);
                return !f.all().contains("Collect Items!") && !f.all().contains("Avoid obstacles! Set new highscores!");
            }
            return false;
        }, 90);
        // The finished tutorial is stored as "false", and after a restart the catapult screen no
        // longer shows its text.
        assertEquals("false", Phone.record("tutorialPigShot"));

        phone.exitGame();
        phone.start();
        phone.await("Play Game");
        assertFalse(phone.toCatapult().all().contains("Collect Items!"));
    }

    @Test
    public void gameOverShowsTheScoresAndKeepsTheHighScore() throws Exception {
        phone.startInEnglish();
        phone.launch();
        Frame over = phone.await(OVER, f -> {
            steer(f, ITEMS, NOTHING);
            return f.shows(OVER);
        }, 30);
        assertNotNull(over.image("/gui/src_08/game_over.png"));
        int best = over.number("Score");
        // Twice the distance taken off the score must leave at least 19: with Distance 40, a Score
        // of 99 or more passes.
        assertTrue("an item was collected", best - 2 * over.number("Distance") >= 19);
        assertTrue(over.shows("Score " + best) && over.shows("High score " + best));
        // The high score is stored as soon as game over shows, and is the same after FIRE leaves
        // it.
        assertEquals("kept at once, as the game may end here", "" + best, Phone.record("gamePigShot"));
        phone.press(FIRE);
        phone.await("Start");
        assertEquals("" + best, Phone.record("gamePigShot"));

        phone.press(FIRE);
        phone.await("Pull it down!");
        phone.exitGame();
        phone.start();
        phone.await("Play Game");
        phone.launch();
        over = phone.await(OVER, f -> {
            // This run avoids items to score less than the first, so the high score shown and
            // stored stays at the best.
            steer(f, NOTHING, ITEMS);
            return f.shows(OVER);
        }, 30);
        int score = over.number("Score");
        assertTrue(score < best);
        assertTrue(over.shows("Score " + score) && over.shows("High score " + best));
        phone.touch(120, 200);
        phone.await("Start");
        assertEquals("" + best, Phone.record("gamePigShot"));
    }

    @Test
    public void ingameMenuContinuesSwitchesSoundAndExits() {
        phone.startInEnglish();
        // Sound is switched off in Settings first, so the in-game menu opens with SOUND OFF and no
        // music playing.
        phone.press(DOWN);
        phone.press(FIRE);
        phone.press(DOWN);
        phone.press(FIRE);
        phone.await("SOUND OFF");
        phone.press(DOWN);
        phone.press(FIRE);
        phone.await("Play Game");
        phone.launch();

        // SOFT2 opens the in-game menu; switching its sound entry starts and stops player 0.
        phone.press(SOFT2);
        assertEquals(asList("Continue", "SOUND OFF", "Exit"), phone.await("Continue").texts());
        assertFalse(playing());
        phone.press(DOWN);
        phone.press(FIRE);
        phone.await("SOUND ON");
        assertTrue(playing());
        phone.press(FIRE);
        phone.await("SOUND OFF");
        assertFalse(playing());

        phone.press(UP);
        phone.press(FIRE);
        int distance = phone.await("the game", f -> f.number("Distance") >= 0).number("Distance");
        Frame f = phone.await("the pig rolling on", fr -> fr.number("Distance") > distance);
        // Touching the pause image opens the same menu, where Exit, two steps down, ends the
        // MIDlet.
        phone.touch(f.image("/game_hud/pause.png"));
        phone.await("Continue");
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(FIRE);
        phone.awaitEnd();
    }

    @Test
    public void exitInTheMainMenuEndsTheMidlet() {
        phone.startInEnglish();
        phone.press(UP);
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(DOWN);
        phone.press(FIRE);
        phone.awaitEnd();
    }

    @Test
    public void pausingTheMidletStopsTheGameUntilItStartsAgain() throws Exception {
        phone.startInEnglish();
        phone.launch();
        // The host pauses the MIDlet; after 300 ms for a frame already under way, no frame is
        // painted for a second, and startApp lets the distance grow again.
        phone.host().pauseApp();
        Phone.sleep(300);
        int painted = phone.painted();
        Phone.sleep(1000);
        assertEquals(painted, phone.painted());
        phone.host().startApp();
        int distance = phone.frame().number("Distance");
        phone.await("the pig rolling on", f -> f.number("Distance") > distance);
    }

    private boolean playing() {
        // True while player 0 has started.
        return phone.canvas().m_Sound.getPlayerState((byte) 0) == 2;
    }

    /** One look at the field as a player: under the nearest thing to seek, away from the nearest to avoid. */
    private void steer(Frame f, List<String> seek, List<String> avoid) {
        Frame.Drawn pig = f.image("/pig.png");
        Frame.Drawn next = null;
        for (Frame.Drawn d : f.drawn) {
            String name = Frame.nameOf(d.image);
            if ((seek.contains(name) || avoid.contains(name)) && pig != null && d.y < pig.y + 60
                    && (next == null || d.y > next.y)) {
                next = d;
            }
        }
        if (next == null) return;
        int center = next.x + next.w / 2;
        if (seek.contains(Frame.nameOf(next.image))) {
            phone.drag(center);
        } else if (next.x < pig.x + 50 && next.x + next.w > pig.x + 10) {
            phone.drag(center < 120 ? 235 : 5);
        }
    }
}
