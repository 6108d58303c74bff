/*
 * Plays the game on the emulated phone to check the high-score tables. gameOver takes a fresh menu
 * through a whole run to the win screen, and name submits a name there and waits for the canvas to
 * return. The tests then read game.highScores or a separately loaded HighScores. The last two
 * tests only feed scores into a new HighScores. With no @Before, each game test calls openMenu,
 * directly or through gameOver, to reset the screen and stop the game's own loop.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScoresTest extends PhoneTest {
    /** Plays the difficulty of that row, hitting rabbits until the score has the points, to the end. */
    private static WinScreen gameOver(int row, int points) throws Exception {
        openMenu();
        // Row 0 of the main panel leads to a panel whose row 1 fills the medium table and row 2
        // the hard one, as the two game-over tests assert.
        choose(0);
        choose(row);
        GameplayScreen play = (GameplayScreen) game.screen;
        // The loop runs at most 50000 frames and ends as soon as the screen is no longer this run,
        // normally at game over once the lives are lost.
        for (int i = 0; i < 50000 && game.screen == play; i++) {
            frames(1);
            for (int k = 0; k < play.rabbits.size() && Constants.score < points; k++) {
                Rabbit rabbit = (Rabbit) play.rabbits.elementAt(k);
                // Only rabbits at frame 1 are hit. MIDP number-key codes are consecutive, so kind
                // 0 presses '1', kind 1 presses '2', and so on.
                if (rabbit.frame == 1) {
                    key(Canvas.KEY_NUM1 + rabbit.kind);
                }
            }
        }
        return (WinScreen) game.screen;
    }

    private static void name(WinScreen win, String name) throws Exception {
        assertShown(win.nameBox);
        // Eight characters is also the length of the "--------" placeholder in empty slots.
        assertEquals(8, win.nameBox.getMaxSize());
        win.nameBox.setString(name);
        win.commandAction(null, win.nameBox);
        // One frame lets the game act on the submitted name before the screen is checked.
        frames(1);
        assertTrue(game.screen instanceof MenuScreen);
        assertShown(canvas);
    }

    /** Display.setCurrent takes effect on the emulator's own thread. */
    private static void assertShown(Displayable shown) throws InterruptedException {
        // Waits up to 50 × 20 ms, about one second, for the emulator thread.
        for (int i = 0; i < 50 && Display.getDisplay(game).getCurrent() != shown; i++) {
            Thread.sleep(20);
        }
        assertSame(shown, Display.getDisplay(game).getCurrent());
    }

    /** Job 6: lives out, the name asked, the score in the table of the difficulty played, saved. */
    @Test
    public void gameOverPutsTheNamedScoreInItsTable() throws Exception {
        name(gameOver(1, 30), "ana");
        assertEquals("ana", game.highScores.mediumNames[0]);
        assertEquals(30, game.highScores.mediumScores[0]);
        assertEquals("--------", game.highScores.easyNames[0]);
        // A new instance read from the record store shows the score was saved, not only held in
        // memory.
        HighScores saved = new HighScores();
        saved.load();
        assertEquals("ana", saved.mediumNames[0]);
    }

    /** Job 12: what was saved is what the next start loads, every table and slot. */
    @Test
    public void scoresStayFromOneStartToTheNext() throws Exception {
        name(gameOver(2, 15), "bob");
        HighScores before = game.highScores;
        // initGame builds and loads a new HighScores, so equal arrays prove a round trip through
        // storage.
        game.initGame();
        assertNotSame(before, game.highScores);
        assertEquals("bob", game.highScores.hardNames[0]);
        assertArrayEquals(before.easyNames, game.highScores.easyNames);
        assertArrayEquals(before.mediumNames, game.highScores.mediumNames);
        assertArrayEquals(before.hardNames, game.highScores.hardNames);
        assertArrayEquals(before.easyScores, game.highScores.easyScores);
        assertArrayEquals(before.mediumScores, game.highScores.mediumScores);
        assertArrayEquals(before.hardScores, game.highScores.hardScores);
    }

    /** Job 7: Left and Right through the three tabs, arrows dimmed at the ends, 5 goes back. */
    @Test
    public void highScoreTabs() throws Exception {
        openMenu();
        choose(2);
        choose(1);
        HighScoreScreen scores = (HighScoreScreen) game.screen;
        key(code(Canvas.RIGHT));
        assertEquals(1, scores.tab);
        key(code(Canvas.RIGHT));
        key(code(Canvas.RIGHT));
        assertEquals(2, scores.tab);
        scores.render(Image.createImage(240, 320).getGraphics());
        // The third Right leaves the tab at 2, and rendering there sets frame offset 3 on the
        // table.
        assertEquals("right arrow dimmed", 3, scores.table.frameOffset);
        key(code(Canvas.LEFT));
        assertEquals(1, scores.tab);
        key(Canvas.KEY_NUM5);
        assertEquals(1, menu().cursorMode);
        assertEquals(Util.rgb(255, 0, 128), game.smallFont.color);
    }

    @Test
    public void tableRanksTiesBelowAndDropsTheSixthRow() {
        HighScores table = new HighScores();
        String[] names = {"a", "b", "c", "d", "e", "f"};
        for (int i = 0; i < 6; i++) {
            // This gives 60, 50, 40, 30, 20 and 10. Then "g" with 50 ties "b" and lands just below
            // it, and "f" at 10 falls off the end.
            table.addEasyScore(names[i], 60 - 10 * i);
        }
        table.addEasyScore("g", 50);
        assertArrayEquals(new String[]{"a", "b", "g", "c", "d", "e"}, copy(table.easyNames));
        assertEquals(50, table.easyScores[2]);
        assertEquals(20, table.easyScores[5]);
    }

    /** A known name's higher score moves its row up to its rank, in every table. */
    @Test
    public void knownNameRaisesItsScoreAndRank() {
        HighScores table = new HighScores();
        String[] ranked = {"bob", "ann", "--------", "--------", "--------", "--------"};
        table.addEasyScore("ann", 50);
        table.addEasyScore("bob", 30);
        // The second "bob" score replaces the first rather than adding a row, and its 60 moves it
        // above "ann".
        table.addEasyScore("bob", 60);
        assertArrayEquals(ranked, copy(table.easyNames));
        table.addMediumScore("ann", 50);
        table.addMediumScore("bob", 30);
        table.addMediumScore("bob", 60);
        assertArrayEquals(ranked, copy(table.mediumNames));
        table.addHardScore("ann", 50);
        table.addHardScore("bob", 30);
        table.addHardScore("bob", 60);
        assertArrayEquals(ranked, copy(table.hardNames));
        assertEquals(60, table.hardScores[0]);
        assertEquals(50, table.hardScores[1]);
    }

    /**
     * Only the six ranked slots are compared, as easyScores[6] already holds the sound setting.
     */
    private static String[] copy(String[] names) {
        String[] ranked = new String[6];
        System.arraycopy(names, 0, ranked, 0, 6);
        return ranked;
    }
}
