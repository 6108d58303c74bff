/*
 * Base for screens: the first one built seeds the shared Random from the clock, and every
 * constructor copies the canvas size, so game must be set first.
 */
package unnamed;

import java.util.Random;

import jbase.core.GameBase;

public abstract class ScreenBase extends Util {
    public static GameBase game;
    public static int screenWidth;
    public static int screenHeight;

    public ScreenBase() {
        if (random == null) {
            random = new Random();
            random.setSeed(System.currentTimeMillis());
        }

        screenWidth = game.canvasWidth;
        screenHeight = game.canvasHeight;
    }
}
