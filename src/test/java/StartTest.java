import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class StartTest {

    @Test
    public void startsThroughTheIntroToTheMainMenuAndQuits() {
        // Starts its own emulator instead of Phone.toMainMenu, so each intro step can be checked.
        Phone.start();
        Phone.waitFor(() -> GameView.screenState == 1 && !GameView.instance.firstFrame);
        assertLoadingScreenSaysToWait();

        // The logo, then the title, then the language picker: no locale and no settings here.
        assertTrue("logo", Phone.shows(Phone.paint(), 0x006EC8));
        Phone.fire();
        assertEquals(1, GameView.instance.menuPage);
        assertTrue("title", Phone.shows(Phone.paint(), 0xC83C00));
        Phone.fire();
        assertEquals(2, GameView.instance.menuPage);
        assertArrayEquals(GameData.languageNames, Menu.items);
        // DOWN picks French, language 1.
        Phone.press(Phone.key(Canvas.DOWN));
        Phone.fire();

        // The sound question, answered no.
        assertEquals(3, GameView.instance.menuPage);
        // Only the sound question is shown.
        assertArrayEquals(new String[] {GameData.soundLabels[1]}, Menu.lines);
        Phone.press(Phone.SOFT_RIGHT);
        Phone.waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);

        assertEquals(1, GameData.language);
        assertFalse(GameData.soundEnabled);
        assertArrayEquals(GameView.instance.mainMenu, Menu.items);

        // The right soft key moves to Quit; No keeps the menu.
        Phone.press(Phone.SOFT_RIGHT);
        // Fire on Quit opens the confirmation.
        Phone.fire();
        assertEquals(GameView.MODE_QUIT_DIALOG, GameView.instance.menuMode);
        // The right soft key is No.
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(GameView.MODE_SCROLL, GameView.instance.menuMode);
        assertEquals(2, GameView.screenState);

        // Yes ends the game loop and hands the phone back to the emulator's launcher.
        Phone.fire();
        Phone.fire();
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
        // The loop clears its thread when it ends.
        assertNull(GameView.instance.thread);
    }

    /**
     * The first frame, painted before the slow load, shows the wait text and not the low-memory
     * one: blanking the wait text changes it, blanking the other does not.
     */
    private static void assertLoadingScreenSaysToWait() {
        String wait = GameData.waitMessages[GameData.language];
        String lowMemory = GameData.lowMemoryMessages[GameData.language];

        // Holding the game's lock keeps the loop from running while the texts are blanked.
        // Phone.paint takes the same lock again, which Java allows on one thread.
        synchronized (GameView.instance) {
            GameView.instance.firstFrame = true;
            int[] loading = Phone.paint();
            GameData.lowMemoryMessages[GameData.language] = "";
            int[] withoutLowMemory = Phone.paint();
            GameData.waitMessages[GameData.language] = "";
            int[] withoutWait = Phone.paint();
            // Restored before the asserts, so a failure leaves the game's texts intact.
            GameView.instance.firstFrame = false;
            GameData.waitMessages[GameData.language] = wait;
            GameData.lowMemoryMessages[GameData.language] = lowMemory;

            // Identical pixels without the low-memory text mean it was never drawn.
            assertArrayEquals(loading, withoutLowMemory);
            assertFalse(Arrays.equals(loading, withoutWait));
        }
    }
}
