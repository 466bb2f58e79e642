package zenlelix.game.pigshot;

import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.DisplayRepaintListener;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.MutableImage;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * A 240x320 phone with no window: MicroEmulator started as org.microemu.app.Headless starts it,
 * with records in memory, whose display records every frame the host paints as a {@link Frame}.
 * Keys and touches go to the game through the host, with the key codes the host sends.
 */
class Phone implements DisplayComponent {

    /**
     * Negative codes, as the host sends for the arrow, fire and soft keys.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7;

    private final Common emulator;
    private pigMidletOrig midlet;
    private Frame frame;
    private int frames;
    private Consumer<Frame> action;

    private final EmulatorContext context = new EmulatorContext() {
        private final InputMethod inputMethod = new J2SEInputMethod();
        private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
        private final FontManager fontManager = new J2SEFontManager();

        public DisplayComponent getDisplayComponent() { return Phone.this; }
        public InputMethod getDeviceInputMethod() { return inputMethod; }
        public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
        public FontManager getDeviceFontManager() { return fontManager; }
        public InputStream getResourceAsStream(String name) { return Phone.class.getResourceAsStream(name); }
        public boolean platformRequest(String url) { return false; }
    };

    Phone() {
        emulator = new Common(context);
        // Uses the system class loader, a 240x320 screen and records kept in memory, so every
        // Phone starts with no stored records.
        emulator.initParams(new ArrayList(Arrays.asList("--usesystemclassloader", "--quiet",
                "--resizableDevice", "240", "320", "--rms", "memory", pigMidletOrig.class.getName())),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
    }

    /** The host starts the MIDlet, as when the player picks Pig Shot. */
    void start() {
        emulator.initMIDlet(true);
        midlet = (pigMidletOrig) MIDletBridge.getCurrentMIDlet();
    }

    pigMidletOrig midlet() { return midlet; }

    pigCanvas canvas() { return (pigCanvas) Display.getDisplay(midlet).getCurrent(); }

    MIDletAccess host() { return MIDletBridge.getMIDletAccess(midlet); }

    /**
     * The MIDlet has ended once the bridge no longer holds it as the current one.
     */
    boolean ended() { return MIDletBridge.getCurrentMIDlet() != midlet; }

    private DisplayAccess display() { return host().getDisplayAccess(); }

    void press(int key) { hold(key); release(key); }

    void hold(int key) { display().keyPressed(key); }

    void release(int key) { display().keyReleased(key); }

    void touch(int x, int y) { pointerPressed(x, y); pointerReleased(x, y); }

    void pointerPressed(int x, int y) { display().pointerPressed(x, y); }

    void pointerDragged(int x, int y) { display().pointerDragged(x, y); }

    void pointerReleased(int x, int y) { display().pointerReleased(x, y); }

    /** Steers the rolling pig: a finger put down and moved to x. */
    void drag(int x) {
        pointerPressed(x, 200);
        pointerDragged(x, 200);
        pointerReleased(x, 200);
    }

    /** Touches the middle of what the frame shows of the image. */
    void touch(Frame.Drawn d) { touch(d.x + d.w / 2, d.y + d.h / 2); }

    /**
     * Runs r on the host's paint thread, with the frame just painted, while the game loop waits
     * for that frame to end; then waits for it to have run.
     */
    synchronized void act(Consumer<Frame> r) {
        // The paint thread runs the action and clears it, so this returns only after it has run.
        // Each frame gets 5 seconds before the test fails.
        action = r;
        long end = System.currentTimeMillis() + 5000;
        while (action != null) {
            waitUntil(end, "the game to paint a frame");
        }
    }

    synchronized int painted() { return frames; }

    /** The next frame the host paints. */
    synchronized Frame frame() {
        int n = frames;
        long end = System.currentTimeMillis() + 5000;
        // Only a frame painted after the call counts; the one already held is never returned.
        while (frames == n) {
            waitUntil(end, "the game to paint a frame");
        }
        return frame;
    }

    /** The first frame within ten seconds for which the condition holds. */
    Frame await(String what, Predicate<Frame> condition) { return await(what, condition, 10); }

    Frame await(String what, Predicate<Frame> condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            Frame f = frame();
            if (condition.test(f)) {
                return f;
            }
        }
        // The message shows the texts of one further frame.
        fail("the screen never showed " + what + "; it shows " + frame().texts());
        return null;
    }

    Frame await(String text) { return await(text, f -> f.shows(text)); }

    void awaitEnd() {
        long end = System.currentTimeMillis() + 5000;
        while (!ended()) {
            if (System.currentTimeMillis() > end) fail("the MIDlet did not end");
            sleep(50);
        }
    }

    /** The first record the game keeps in the store, or null. */
    static String record(String store) throws Exception {
        // Opened with create set, so a store the game never wrote reads as null rather than
        // failing. The record is read with readUTF.
        RecordStore rs = RecordStore.openRecordStore(store, true);
        try {
            RecordEnumeration e = rs.enumerateRecords(null, null, false);
            return e.hasNextElement()
                ? new DataInputStream(new ByteArrayInputStream(rs.getRecord(e.nextRecordId()))).readUTF() : null;
        } finally {
            rs.closeRecordStore();
        }
    }

    /** Starts the game and picks English in the language menu: the main menu shows. */
    Frame startInEnglish() {
        start();
        await("the language menu", f -> f.shows("ENGLISH"));
        press(FIRE);
        return await("Play Game");
    }

    /** From the main menu or the game-over screen, through the rules screen to the catapult. */
    Frame toCatapult() {
        press(FIRE);
        await("Start");
        press(FIRE);
        return await("Pull it down!");
    }

    /** From the main menu, plays until the pig has left the catapult. */
    Frame launch() {
        toCatapult();
        // DOWN launches the pig from the catapult without a drag.
        hold(DOWN);
        release(DOWN);
        return await("the pig rolling", f -> f.number("Distance") > 0);
    }

    /** In the game, Exit Game in the in-game menu: the MIDlet ends. */
    void exitGame() {
        press(SOFT2);
        await("Continue");
        press(DOWN);
        press(DOWN);
        press(FIRE);
        awaitEnd();
    }

    /** Ends a game still running, so that its loop does not paint over the next test. */
    void close() {
        // the canvas taken once: the host may drop the MIDlet's display while it ends
        pigCanvas canvas = midlet == null || ended() ? null : canvas();
        long end = System.currentTimeMillis() + 5000;
        // The canvas is stopped and resumed over and over until the MIDlet ends, at most 5
        // seconds.
        while (canvas != null && !ended()) {
            if (System.currentTimeMillis() > end) fail("the MIDlet did not end");
            // again while it runs: run() clears a stop sent before its loop began
            canvas.stop();
            canvas.resume();
            sleep(50);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private void waitUntil(long end, String what) {
        long left = end - System.currentTimeMillis();
        if (left <= 0) fail("timed out waiting for " + what);
        try {
            wait(left);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public void repaintRequest(int x, int y, int width, int height) {
        MIDletAccess ma = MIDletBridge.getMIDletAccess();
        // Only Canvas screens are painted into a frame; any other screen adds none.
        if (ma == null || ma.getDisplayAccess() == null || !(ma.getDisplayAccess().getCurrent() instanceof javax.microedition.lcdui.Canvas)) {
            return;
        }
        Frame f = new Frame();
        // Painting happens outside the lock; only storing the frame and running the action hold
        // it.
        ma.getDisplayAccess().paint(f);
        synchronized (this) {
            f.previous = frame;
            frame = f;
            frames++;
            if (action != null) {
                // The action runs before notifyAll, so a caller of act sees its effect once it
                // wakes.
                action.accept(f);
                action = null;
            }
            notifyAll();
        }
    }

    public void addDisplayRepaintListener(DisplayRepaintListener l) { }

    public void removeDisplayRepaintListener(DisplayRepaintListener l) { }

    /**
     * No display image is kept; frames are only recorded through paint.
     */
    public MutableImage getDisplayImage() { return null; }
}
