import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Runs the MIDlet headless in MicroEmulator, in this JVM, and presses keys through GameView.
 */
final class Phone {

    /**
     * Raw soft-key codes are passed straight to keyPressed. They have no game action, so key
     * cannot produce them.
     */
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;

    /**
     * Kept in the order of "UDLR" in walk.
     */
    private static final int[] DIRECTIONS = {Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT};

    static void start() {
        // The system class loader runs the MIDlet with the test's own classes, so the statics read
        // here belong to the running game.
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "ThePenguinMenace"});
        // Keys are sent only once the game loop is running.
        waitFor(() -> GameView.instance != null && GameView.instance.thread != null);
    }

    static int key(int gameAction) {
        return GameView.instance.getKeyCode(gameAction);
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls every 2 ms for up to 10 seconds. On timeout, the failure names the screen, page
        // and error to show where it stuck.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen " + GameView.screenState + ", page " + GameView.instance.menuPage
                        + ", error " + GameView.errorMessage);
            }
            sleep(2);
        }
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            long frame = GameView.lastFrameTime;
            // Also returns once the loop has ended, so counting frames after a quit cannot hang.
            waitFor(() -> GameView.lastFrameTime != frame || GameView.instance.thread == null);
        }
    }

    /**
     * A tap: the key is held for three frames, which the game reads as one press.
     */
    static void press(int keyCode) {
        GameView.instance.keyPressed(keyCode);
        frames(3);
        GameView.instance.keyReleased(keyCode);
        // One frame with the key up, so the next press starts from a released key.
        frames(1);
    }

    static void fire() {
        press(key(Canvas.FIRE));
    }

    static void pressAll(int... keyCodes) {
        for (int keyCode : keyCodes) {
            press(keyCode);
        }
    }

    /**
     * Walks a path written with U, D, L and R.
     */
    static void walk(String path) {
        for (int i = 0; i < path.length(); i++) {
            // Any letter other than U, D, L or R gives index -1 and throws.
            press(key(DIRECTIONS["UDLR".indexOf(path.charAt(i))]));
        }
    }

    /**
     * From the start to the main menu: past the logo and the title, French in the language
     * picker (no locale is set here), and no sound.
     */
    static void toMainMenu() {
        start();
        throughIntro();
    }

    static void throughIntro() {
        waitFor(() -> GameView.screenState == 1 && GameView.instance.menuPage == 0 && !GameView.instance.firstFrame);
        fire();
        fire();
        waitFor(() -> GameView.instance.menuPage == 2 && Menu.items == GameData.languageNames);
        // DOWN picks the second language, French.
        press(key(Canvas.DOWN));
        fire();
        waitFor(() -> GameView.instance.menuPage == 3);
        // The right soft key answers no to the sound question.
        press(SOFT_RIGHT);
        waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);
    }

    static boolean shows(int[] pixels, int rgb) {
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte from getRGB is masked off, and colours must match exactly.
            if ((pixels[i] & 0xFFFFFF) == rgb) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints the screen as the phone would, with the game loop held off, and returns its pixels.
     */
    static int[] paint() {
        Image screen = Image.createImage(GameView.screenWidth, GameView.screenHeight);
        int[] pixels = new int[GameView.screenWidth * GameView.screenHeight];

        synchronized (GameView.instance) {
            GameView.instance.paint(screen.getGraphics());
        }
        screen.getRGB(pixels, 0, GameView.screenWidth, 0, 0, GameView.screenWidth, GameView.screenHeight);
        return pixels;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            // An interrupt fails the test instead of cutting the wait short.
            throw new AssertionError(ex);
        }
    }
}
