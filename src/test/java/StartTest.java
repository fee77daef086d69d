import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class StartTest {

    @Test
    public void startsThroughTheIntroToTheMainMenuAndQuits() {
        Phone.start();
        Phone.waitFor(() -> GameView.screenState == 1 && !GameView.instance.firstFrame);
        assertLoadingScreenSaysToWait();
        Phone.throughIntro();

        assertEquals(1, GameData.language);
        assertFalse(GameData.vibrationEnabled);
        assertArrayEquals(GameView.instance.mainMenu, Menu.items);

        // The right soft key moves to Quit; No keeps the menu.
        Phone.press(Phone.SOFT_RIGHT);
        Phone.fire();
        assertEquals(GameView.MODE_QUIT_DIALOG, GameView.instance.menuMode);
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(GameView.MODE_SCROLL, GameView.instance.menuMode);
        assertEquals(2, GameView.screenState);

        // Yes ends the game loop and hands the phone back to the emulator's launcher.
        Phone.fire();
        Phone.fire();
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
        assertNull(GameView.instance.thread);
    }

    /**
     * The first frame, painted before the slow load, shows the wait text and not the low-memory
     * one: blanking the wait text changes it, blanking the other does not.
     */
    private static void assertLoadingScreenSaysToWait() {
        String wait = GameData.waitMessages[GameData.language];
        String lowMemory = GameData.lowMemoryMessages[GameData.language];

        synchronized (GameView.instance) {
            GameView.instance.firstFrame = true;
            int[] loading = Phone.paint();
            GameData.lowMemoryMessages[GameData.language] = "";
            int[] withoutLowMemory = Phone.paint();
            GameData.waitMessages[GameData.language] = "";
            int[] withoutWait = Phone.paint();
            GameView.instance.firstFrame = false;
            GameData.waitMessages[GameData.language] = wait;
            GameData.lowMemoryMessages[GameData.language] = lowMemory;

            assertArrayEquals(loading, withoutLowMemory);
            assertFalse(Arrays.equals(loading, withoutWait));
        }
    }
}
