/*
 * Checks that main menu row 4 saves the scores and ends the MIDlet. A fresh HighScores loads back
 * a score added just before, and the MIDlet's context is then gone.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneTest {
    /** Job 11: main row 4 saves the scores and ends the MIDlet. */
    @Test
    public void exitSavesAndEnds() throws Exception {
        openMenu();
        game.highScores.addEasyScore("eve", 99);
        assertNotNull(MIDletBridge.getMIDletContext(game));
        choose(4);
        HighScores saved = new HighScores();
        saved.load();
        assertEquals("eve", saved.easyNames[0]);
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
