/*
 * Drives the options submenu with key presses. Each setting is checked in the live fields, then
 * again after Draw.loadSettings, which shows it was stored. One emulator is shared per class, and
 * the helpers bring the menu to known places before each choice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test starts and ends on the main menu.
 */
public class SettingsTest {

    @BeforeClass
    public static void toMainMenu() {
        Phone.toMainMenu();
    }

    private static void openOptions() {
        // Two downs from the top reach entry 2, which opens the options.
        Menu.select(0);
        Phone.pressAll(Phone.key(Canvas.DOWN), Phone.key(Canvas.DOWN));
        Phone.fire();
        assertEquals(GameView.MENU_OPTIONS, GameView.subMenu);
    }

    /**
     * Opens the sub-list of an options entry and picks an item in it; firing on the item returns
     * to the options.
     */
    private static void choose(int option, int item) {
        Menu.select(option);
        Phone.fire();
        Menu.select(item);
        Phone.fire();
        assertEquals(GameView.MENU_OPTIONS, GameView.subMenu);
    }

    @Test
    public void theMenuDrawsItsBackgroundItemsAndCursor() {
        // Waits for a target position, then lets the menu animation run before painting.
        Phone.waitFor(() -> GameView.instance.targetY > 0);
        Phone.frames(200);
        int[] screen = Phone.paint();

        // Each colour marks one part of the menu; shows ignores the alpha byte.
        assertTrue("background", Phone.shows(screen, 0x286E3C));
        assertTrue("selection bar", Phone.shows(screen, 0xFF8D00));
        assertTrue("item plates", Phone.shows(screen, 0x3C3C5A));
        assertTrue("cursor", Phone.shows(screen, 0x141414));
    }

    @Test
    public void soundAndVibrationTakeEffectAndAreSaved() {
        openOptions();

        // Item 2 turns sound on at volume 1 and starts music track 39.
        choose(0, 2);
        assertTrue(GameData.soundEnabled);
        assertEquals(1, GameData.volume);
        assertEquals(39, GameView.musicTrack);

        // Item 0 turns sound off, stops the music and drops the player.
        choose(0, 0);
        assertFalse(GameData.soundEnabled);
        assertEquals(-1, GameView.musicTrack);
        assertNull(GameView.music);

        choose(1, 1);
        assertTrue(GameData.vibrationEnabled);
        // Clears the live fields first, so the loaded values can only come from the saved
        // settings.
        GameData.vibrationEnabled = false;
        GameData.volume = 0;
        assertTrue(Draw.loadSettings());
        assertTrue(GameData.vibrationEnabled);
        assertEquals(1, GameData.volume);

        choose(1, 0);
        assertFalse(GameData.vibrationEnabled);
        Phone.press(Phone.SOFT_RIGHT);
    }

    @Test
    public void theLanguageAndTheResetSurviveARestart() {
        // Language 1 was picked in the intro.
        assertEquals(1, GameData.language);
        openOptions();
        choose(2, 2);
        // The main menu is relabelled in the new language straight away.
        assertEquals(GameData.playLabels[2], GameView.instance.mainMenu[0]);

        // Dirties a score and the slot so the reset has something to clear.
        GameData.highScores[0] = 700;
        GameView.selectedSlot = 3;
        Menu.select(4);
        Phone.fire();
        assertEquals(GameView.MODE_RESET_DIALOG, GameView.instance.menuMode);
        Phone.fire();

        // After the reload, the language stays 2 while the score and slot come back cleared, so
        // the reset was saved too.
        GameData.language = 0;
        GameData.highScores[0] = 1;
        GameView.selectedSlot = 1;
        assertTrue(Draw.loadSettings());
        assertEquals(2, GameData.language);
        assertEquals(0, GameData.highScores[0]);
        assertEquals(0, GameView.selectedSlot);
        Phone.press(Phone.SOFT_RIGHT);
    }
}
