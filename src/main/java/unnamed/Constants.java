package unnamed;

import javax.microedition.media.Player;

/**
 * Game-wide settings and the score of the game being played.
 */
public final class Constants
    {
        public static int score;
        // 0 easy, 1 medium, 2 hard
        public static int difficulty;
        // slot 0 the menu's sound, slot 1 the gameplay's
        public static Player[] sounds = new Player[2];
        public static boolean soundOn;
        public static boolean soundFlag;
    }
