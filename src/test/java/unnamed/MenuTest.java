package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends PhoneTest {
    @Before
    public void showMenu() throws Exception {
        openMenu();
    }

    /** Job 2: 5 slides the title away and the main panel in; the arrows stay on its five rows. */
    @Test
    public void panelSlidesInAndArrowsStayOnItsRows() throws Exception {
        MenuScreen menu = menu();
        assertEquals(320, menu.title.y);
        assertEquals(130, menu.mainPanel.y);
        for (int i = 0; i < 6; i++) {
            key(code(Canvas.DOWN));
        }
        assertEquals(4, menu.cursorIndex);
        key(code(Canvas.UP));
        assertEquals(3, menu.cursorIndex);
    }

    /** Job 8: help scrolls by hand, its markers follow, and 5 goes back to the same menu. */
    @Test
    public void helpScrollsByHand() throws Exception {
        MenuScreen menu = menu();
        choose(1);
        InfoScreen help = (InfoScreen) game.screen;
        assertEquals("How to play", help.titleText);
        frames(5);
        assertEquals("at the top", 0, help.lineIndex);
        hold(code(Canvas.DOWN), 5);
        assertEquals(1, help.lineIndex);
        hold(code(Canvas.DOWN), 200);
        assertEquals("at the bottom", 2, help.lineIndex);
        hold(code(Canvas.UP), 5);
        assertEquals(1, help.lineIndex);
        key(Canvas.KEY_NUM5);
        assertSame(menu, game.screen);
    }

    /** Job 9: row 3 scrolls by itself; '#' goes back only once it has ended, 5 at any time. */
    @Test
    public void rowThreeScrollsByItself() throws Exception {
        choose(3);
        ConfirmScreen text = (ConfirmScreen) game.screen;
        frames(50);
        assertTrue(text.scrollOffset > 0);
        key(Canvas.KEY_POUND);
        assertSame(text, game.screen);
        for (int i = 0; i < 5000 && !text.finished; i++) {
            frames(1);
        }
        assertTrue(text.finished);
        key(Canvas.KEY_POUND);
        assertTrue(game.screen instanceof MenuScreen);
        key(Canvas.KEY_NUM5);
        frames(300);
        choose(3);
        key(Canvas.KEY_NUM5);
        assertTrue(game.screen instanceof MenuScreen);
        // a text shorter than the view stands still, centred in it
        game.pushScreen(new ConfirmScreen("Title^one line", game.smallFont, menu()));
        frames(50);
        Image shown = Image.createImage(240, 320);
        game.screen.render(shown.getGraphics());
        int[] row = new int[240];
        shown.getRGB(row, 0, 240, 0, 160, 240, 1);
        boolean drawn = false;
        for (int i = 0; i < 240; i++) {
            drawn |= row[i] != row[0];
        }
        assertTrue(drawn);
    }

    /** Job 10: options row 0 switches the sound, kept in easyScores[6] and restored at a start. */
    @Test
    public void soundSwitchIsKept() throws Exception {
        choose(2);
        assertEquals(1, menu().cursorMode);
        boolean on = Constants.soundOn;
        choose(0);
        assertEquals(!on, Constants.soundOn);
        assertEquals(on ? 0 : 1, game.highScores.easyScores[6]);
        game.highScores.save();
        Constants.soundOn = on;
        game.initGame();
        assertEquals(!on, Constants.soundOn);
    }

    /** The text screens' wrapping: sections at '^', lines at '\n', long lines at spaces, centred. */
    @Test
    public void wrapsSectionsLinesAndWords() {
        // 6 px a character: 9 fit in 54
        TextLines[] sections = TextWrapper.wrap("Title^one two three four\nx", '\n', '^', game.smallFont, 54);
        assertEquals(2, sections.length);
        assertEquals("Title", sections[0].entries[0].text);
        String[] texts = {"one two", "three", "four", "x"};
        int[] xs = {6, 12, 15, 24};
        assertEquals(4, sections[1].count);
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], sections[1].entries[i].text);
            assertEquals(xs[i], sections[1].entries[i].x);
        }
    }
}
