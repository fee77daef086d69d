/*
 * Plays a full game through the Phone test helper. It starts at the first room, follows a known
 * path through every room, and checks that each exit loads the next room and saves the furthest
 * slot. At the end it checks the final score, the top high score and the return to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndingTest {

    // One way through each room, found by a search over the same rules.
    private static final String[] PATHS = {
        "RRRDLLLD",
        "RDDUURRDDLDRLLD",
        "RDLLDLUUURRRRURDDDLDLD",
        "RDDUURDDDLUURRRRDDLDLLLRRD",
        "LUDDRRUULULLRRRRDDDLDRLLLLRRD",
        "RDDDURRRDDDLLULRRRRRDLLLD",
        "UULRRLDDDLLUUULURDDDLDRRRRRUUURULDDDRDLLDLD",
        "DDDRDDRRRUUULUULLDDDDURRRRUUURDLDDRLLDDLLLRRRRRDLLD",
        "LULLDDRDLUULUDRRRRRURRDRUDLDLDRLLLD",
        "DDRRRRRRUDRURDDDDULLLLLLLRDRDLLRRRD",
        "RRRURDDUULULURLLLLLLDLDLUDRDDRDLDRRRRD",
        "DLLDLURRRRRDRUDLLLD",
    };

    @Test
    public void clearingEveryRoomEndsOnTheEndingScreen() {
        Phone.toMainMenu();
        Phone.fire();
        Phone.fire();
        // State 12 is the state that Game.start pushes once the first room is loaded.
        Phone.waitFor(() -> GameView.screenState == 3 && GameView.state == 12);

        for (int room = 0; room < PATHS.length - 1; room++) {
            Phone.walk(PATHS[room]);
            // Every path ends on the open exit, so the room index advances by one per path.
            assertEquals(room + 1, Game.getInstance().room);
        }
        assertEquals(11, GameView.selectedSlot);

        Phone.walk(PATHS[11]);
        Phone.waitFor(() -> GameView.screenState == 4);
        assertTrue(Profile.gameCompleted);
        int score = ((Profile) Game.getInstance()).finalScore;
        // 12 cleared rooms at 500 each, plus 36 tubes blocked across all rooms at 100 each.
        assertEquals(12 * 500 + 36 * 100, score);
        assertEquals(score, GameData.highScores[0]);
        Phone.paint();

        // Fire leaves the ending screen and returns to the main menu.
        Phone.fire();
        Phone.waitFor(() -> GameView.screenState == 2 && GameView.state == GameView.STATE_MENU);
    }
}
