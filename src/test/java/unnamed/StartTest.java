package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest extends PhoneTest {
    @BeforeClass
    public static void start() {
        startGame();
    }

    /** Job 1, on the game's own frame loop: splash 27, then 26, then the title's blinking prompt. */
    @Test
    public void splashesThenBlinkingPrompt() throws Exception {
        ScreenLoader splash = (ScreenLoader) game.screen;
        assertEquals("27", splash.ids[splash.index]);
        Thread.sleep(3000);
        assertEquals("26", splash.ids[splash.index]);
        Thread.sleep(3000);
        MenuScreen menu = menu();
        assertFalse(menu.wasTapped);
        boolean hidden = false;
        boolean shownAgain = false;
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            hidden |= menu.blinkTimer >= 1000;
            shownAgain |= hidden && menu.blinkTimer < 1000;
        }
        assertTrue(shownAgain);
    }

    /** A new record store starts with the sound on, in memory and in the record alike. */
    @Test
    public void firstStartHasSoundOn() {
        assertTrue(Constants.soundOn);
        HighScores stored = new HighScores();
        stored.load();
        assertEquals(1, stored.easyScores[6]);
    }
}
