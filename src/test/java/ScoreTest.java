/*
 * Checks that addHighScore keeps a three-entry table sorted from high to low. It returns true only
 * for a score above some entry; the score is then inserted and the lowest entry dropped.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreTest {

    @Test
    public void onlyAScoreThatTakesAPlaceEntersTheTable() {
        GameData.highScores = new int[] {500, 300, 100};

        assertFalse(GameData.addHighScore(50));
        assertFalse(GameData.addHighScore(0));
        // A tie with an entry does not enter the table.
        assertFalse(GameData.addHighScore(300));
        assertArrayEquals(new int[] {500, 300, 100}, GameData.highScores);

        // 400 goes between 500 and 300, and 100 drops out.
        assertTrue(GameData.addHighScore(400));
        assertArrayEquals(new int[] {500, 400, 300}, GameData.highScores);
        assertTrue(GameData.addHighScore(900));
        assertArrayEquals(new int[] {900, 500, 400}, GameData.highScores);
    }
}
