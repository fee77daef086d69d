/**
 * The player's side of the game: whether the last room was cleared, and the score of the game
 * that ended.
 */
public final class Profile extends Game {

    public static boolean gameCompleted;

    public int finalScore;

    public void stop() {
        // The score is copied so it survives start resetting score for a fresh game.
        finalScore = score;
        super.stop();
    }
}
