/*
 * Drives the running game with key presses through Phone and checks the static state of Menu after
 * each step: the selected index, the shown items, the wrapped lines and the scroll offset. All
 * tests share one emulator started in the class setup. Each test returns to the main menu with the
 * top entry selected, so the next one can begin there. The last test calls the wrapping and
 * formatting helpers directly and needs no key presses.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test starts and ends on the main menu.
 */
public class MenuTest {

    /**
     * Runs once for the whole class, so every test shares the same running game and its static
     * state.
     */
    @BeforeClass
    public static void toMainMenu() {
        Phone.toMainMenu();
    }

    private static void down() {
        Phone.press(Phone.key(Canvas.DOWN));
    }

    private static void up() {
        Phone.press(Phone.key(Canvas.UP));
    }

    @Test
    public void listsWalkWithUpAndDownSkippingTheEmptySlot() {
        assertEquals(0, Menu.selectedIndex);
        up();
        // Up on the first entry leaves the selection at 0, so the list does not wrap to the
        // bottom.
        assertEquals(0, Menu.selectedIndex);
        down();
        down();
        Phone.fire();
        assertArrayEquals(GameView.instance.optionsMenu, Menu.items);

        down();
        // The 8 key moves down like the down action, taking the selection from 1 to 2.
        Phone.press(Canvas.KEY_NUM8);
        assertEquals(2, Menu.selectedIndex);
        // From 2 a single down lands on 4, so entry 3 is skipped; a further down stays on 4, the
        // last entry.
        down();
        assertEquals(4, Menu.selectedIndex);
        down();
        assertEquals(4, Menu.selectedIndex);
        up();
        assertEquals(2, Menu.selectedIndex);
        // Painting this list is checked only for not throwing.
        Phone.paint();

        // Fire opens the chosen list, here the languages, with the current one marked.
        Phone.fire();
        assertArrayEquals(GameData.languageNames, Menu.items);
        assertEquals(GameData.language, Menu.selectedIndex);
        // The first right soft key leaves the languages for the options, the second leaves the
        // options; the main menu comes back on entry 2, the one that opened them.
        Phone.press(Phone.SOFT_RIGHT);
        Phone.press(Phone.SOFT_RIGHT);
        assertArrayEquals(GameView.instance.mainMenu, Menu.items);
        assertEquals(2, Menu.selectedIndex);
        // Resets the selection to 0 for the next test.
        up();
        up();
    }

    @Test
    public void dialogTextWrapsInsideItsBoxAndScrolls() {
        Menu.select(3);
        Phone.fire();
        down();
        Phone.fire();
        assertEquals(GameView.MODE_STATUS_DIALOG, GameView.instance.menuMode);
        // Every wrapped line fits within the menu width.
        for (int i = 0; i < Menu.lines.length; i++) {
            assertTrue(Menu.lines[i], GameView.font.stringWidth(Menu.lines[i]) <= GameView.menuWidth);
        }
        Phone.fire();
        Phone.press(Phone.SOFT_RIGHT);

        // The credits are longer than the screen: they scroll down to their end and back.
        Menu.select(4);
        Phone.fire();
        // The credits open asynchronously, so this waits until their screen and lines are ready.
        Phone.waitFor(() -> GameView.screenState == 6 && Menu.lines != null);
        assertTrue(Menu.lines.length * Menu.lineHeight() > GameView.screenHeight);
        down();
        // One down scrolls by exactly one line height; a negative offset moves the text up.
        assertEquals(-Menu.lineHeight(), Menu.scrollOffset);
        // More downs than there are lines, so scrolling must stop at the end.
        for (int i = 0; i < Menu.lines.length; i++) {
            down();
        }
        int end = Menu.scrollOffset;
        assertTrue(end < -Menu.lineHeight());
        // At the end the last line is still within the screen.
        assertTrue(end + Menu.lines.length * Menu.lineHeight() <= GameView.screenHeight);
        Phone.paint();
        up();
        assertEquals(end + Menu.lineHeight(), Menu.scrollOffset);
        for (int i = 0; i < Menu.lines.length; i++) {
            up();
        }
        // Scrolling up stops at 0 and never goes positive.
        assertEquals(0, Menu.scrollOffset);
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);
    }

    @Test
    public void wrapTextBreaksAtEqualsSignsWordsAndLongWords() {
        int width = GameView.font.stringWidth("aaaa bbbb");

        // Each equals sign is a break, so two of them leave an empty line.
        assertArrayEquals(new String[] {"one", "", "two"}, Menu.wrapText("one==two", 500, GameView.font));
        assertArrayEquals(new String[] {"aaaa bbbb", "cc"}, Menu.wrapText("aaaa bbbb cc", width, GameView.font));

        String[] cut = Menu.wrapText("aaaaaaaaaaaaaaaaaaaa", width, GameView.font);
        assertTrue(cut.length > 1);
        for (int i = 0; i < cut.length; i++) {
            assertTrue(GameView.font.stringWidth(cut[i]) <= width);
        }

        // charWrap is static and shared, so it is turned off right after use; in this mode lines
        // break mid-word at the width.
        Menu.charWrap = true;
        String[] chars = Menu.wrapText("aaaa bbbb cc", GameView.font.stringWidth("aaaa bb"), GameView.font);
        Menu.charWrap = false;
        assertArrayEquals(new String[] {"aaaa bb", "bb cc"}, chars);

        assertEquals("Salle 7 !", Menu.formatText("Salle $ !", 7));
        // Equals signs pass through formatText unchanged; only the dollar sign is replaced.
        assertEquals("==600 pts", Menu.formatText("==$ pts", 600));
    }
}
