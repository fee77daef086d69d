import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest {

    private static Game game() {
        return Game.getInstance();
    }

    private static void assertLeoAt(int x, int y) {
        assertEquals("x", x, game().leoX);
        assertEquals("y", y, game().leoY);
    }

    private static boolean linesContain(String text) {
        for (int i = 0; i < Menu.lines.length; i++) {
            if (Menu.lines[i].indexOf(text) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playsRoomOneIntoRoomTwoThenQuitsToTheResultAndTheTable() {
        Phone.toMainMenu();
        Phone.fire();
        // With fresh settings only the first room is open.
        assertArrayEquals(GameView.instance.slotNames, Menu.items);
        assertFalse(Menu.locked[0]);
        assertTrue(Menu.locked[1]);
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 3 && GameView.state == 12);
        assertEquals(0, game().room);
        assertLeoAt(1, 1);

        // Walls stop Leo, and so does a crate pushed against a wall.
        Phone.walk("UL");
        assertLeoAt(1, 1);
        Phone.walk("DRRU");
        assertLeoAt(3, 2);
        // Room one is 7 cells wide, so the cell index is y * 7 + x.
        assertEquals(Game.CRATE, game().cells[1 * 7 + 3]);

        // The crate goes onto the only tube: the room is destroyed and says so.
        Phone.walk("LLUR");
        Phone.walk("RR");
        assertEquals(100, game().score);
        assertEquals(Game.BLOCKED_TUBE, game().cells[1 * 7 + 5]);
        assertTrue(game().destroyedTimer > 0);
        String destroyed = GameData.roomDestroyedText[GameData.language];
        // Holding the view's lock keeps the game thread out between the two paints. The frames
        // differ only if the destroyed-room text is drawn.
        synchronized (GameView.instance) {
            int[] shown = Phone.paint();
            GameData.roomDestroyedText[GameData.language] = "";
            int[] blank = Phone.paint();
            GameData.roomDestroyedText[GameData.language] = destroyed;
            assertFalse(Arrays.equals(shown, blank));
        }

        // The open exit leads to room 2, which is saved as reached.
        Phone.walk("DLLLD");
        assertEquals(1, game().room);
        assertEquals(600, game().score);
        assertEquals(1, GameView.selectedSlot);
        // The slot is cleared so that loadSettings must restore it from the store.
        GameView.selectedSlot = 0;
        assertTrue(Draw.loadSettings());
        assertEquals(1, GameView.selectedSlot);

        // Pause stops the game until fire.
        Phone.press(Phone.SOFT_LEFT);
        assertTrue(GameView.instance.paused);
        Phone.walk("R");
        assertLeoAt(1, 1);
        Phone.fire();
        assertFalse(GameView.instance.paused);

        // Quit > No goes on playing: here a crate pushed against another stops Leo.
        Phone.press(Phone.SOFT_RIGHT);
        assertEquals(GameView.MODE_QUIT_DIALOG, GameView.instance.menuMode);
        // The second soft-right press answers No.
        Phone.press(Phone.SOFT_RIGHT);
        Phone.walk("DRR");
        assertLeoAt(2, 2);
        assertEquals(Game.CRATE, game().cells[2 * 7 + 3]);
        assertEquals(Game.CRATE, game().cells[2 * 7 + 4]);

        // Quit > Yes: the score enters the table, so the result screen shows it.
        Phone.press(Phone.SOFT_RIGHT);
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 4 && Menu.lines != null);
        assertTrue(linesContain("600"));
        Phone.paint();
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);

        // Room 2 is open in the list now.
        Phone.fire();
        assertFalse(Menu.locked[1]);
        // The list opens on the furthest reached room.
        assertEquals(1, Menu.selectedIndex);
        Phone.press(Phone.SOFT_RIGHT);

        // The high-score table lists the score.
        Phone.press(Phone.key(Canvas.DOWN));
        Phone.fire();
        assertTrue(linesContain("1/-  600"));
        Phone.paint();
        Phone.fire();

        // A score below the three best goes back to the menu, with no result screen.
        GameData.highScores = new int[] {5000, 4000, 3000};
        Phone.press(Phone.key(Canvas.UP));
        Phone.fire();
        Phone.press(Phone.key(Canvas.UP));
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 3 && GameView.state == 12);
        assertEquals(0, game().room);
        Phone.walk("RRR");
        assertEquals(100, game().score);
        Phone.press(Phone.SOFT_RIGHT);
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);
        // The table is unchanged, so the 100-point game was not entered.
        assertArrayEquals(new int[] {5000, 4000, 3000}, GameData.highScores);
    }
}
