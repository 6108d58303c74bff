/*
 * Drives a gameplay screen in the phone emulator and checks its fields: scoring, lives, levels,
 * pausing and game over. quietField empties the field so nothing comes up unbidden. rabbitUp
 * places a rabbit and runs 30 frames: at 20 ms a frame that is 600 ms, past the 500 ms a rabbit
 * stays down.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class GameplayTest extends PhoneTest {
    GameplayScreen play;

    /** Play, then Easy: an empty field where nothing comes up unless the test puts it there. */
    @Before
    public void playEasy() throws Exception {
        openMenu();
        choose(0);
        choose(0);
        play = (GameplayScreen) game.screen;
    }

    private void quietField() {
        play.rabbits.removeAllElements();
        play.predators.removeAllElements();
        // Far below any spawn interval, so no spawn comes during a test.
        play.spawnTimer = -1000000;
    }

    private Rabbit rabbitUp(int kind, int slot) throws Exception {
        // A 3000 ms rabbit is down until 500 ms, up until 2500 ms and gone at 3000 ms. It takes
        // the slot's current status as its state.
        Rabbit rabbit = new Rabbit(kind, play.rabbitAnim, 3000, play.slotStatus[slot], slot);
        play.rabbits.addElement(rabbit);
        frames(30);
        return rabbit;
    }

    /** Job 3: the difficulty chosen reaches the level, after 17 loading steps. */
    @Test
    public void mediumGivesFifteenSlots() throws Exception {
        // Key 5, then 300 frames, which is 6000 ms, before Play and then Medium are chosen.
        game.setScreen(new MenuScreen());
        key(Canvas.KEY_NUM5);
        frames(300);
        choose(0);
        choose(1);
        play = (GameplayScreen) game.screen;
        assertEquals(1, Constants.difficulty);
        assertEquals(15, play.maxSpawns);
        assertEquals(17, game.loadingStep);
        assertEquals(17, game.loadingSteps);
    }

    /** Job 4: a rabbit that comes up is hit by its hole's key, not by another. */
    @Test
    public void keyOfItsHoleHitsARabbit() throws Exception {
        Rabbit rabbit = null;
        // Waits up to 1000 frames for the first rabbit to show its up frame.
        for (int i = 0; i < 1000 && rabbit == null; i++) {
            frames(1);
            if (play.rabbits.size() > 0 && ((Rabbit) play.rabbits.elementAt(0)).frame == 1) {
                rabbit = (Rabbit) play.rabbits.elementAt(0);
            }
        }
        play.predators.removeAllElements();
        play.spawnTimer = -1000000;
        // (kind + 1) % 6 is always another hole; kind 5, for example, tries key 1.
        key(Canvas.KEY_NUM1 + (rabbit.kind + 1) % 6);
        assertEquals("a miss", 0, Constants.score);
        assertTrue(play.rabbits.contains(rabbit));
        key(Canvas.KEY_NUM1 + rabbit.kind);
        // A hit on Easy scores 15, leaves a Puff of the same kind, sets its slot's status to 5 and
        // costs none of the 5 lives.
        assertEquals(15, Constants.score);
        assertFalse(play.rabbits.contains(rabbit));
        assertEquals(rabbit.kind, ((Puff) play.effects.elementAt(0)).kind);
        assertEquals(5, play.slotStatus[rabbit.slot]);
        assertEquals(5, play.lives);
    }

    @Test
    public void carrotHitCostsOneLife() throws Exception {
        quietField();
        play.predators.addElement(new ColorPulse(4, play.carrotAnim, 3000, 1, 1));
        frames(30);
        // The carrot sits at hole 4, which is key 5. The first hit costs a life and moves it to
        // step 2, and a second hit costs nothing.
        key(Canvas.KEY_NUM5);
        assertEquals(4, play.lives);
        assertEquals("the hit carrot", 2, ((ColorPulse) play.predators.elementAt(0)).step);
        key(Canvas.KEY_NUM5);
        assertEquals(4, play.lives);
    }

    @Test
    public void rabbitThatGetsAwayCostsOneLife() throws Exception {
        quietField();
        rabbitUp(0, 0);
        // 30 + 120 frames are 3000 ms, the rabbit's whole duration, so it gets away unhit.
        frames(120);
        assertEquals(0, play.rabbits.size());
        assertEquals(4, play.lives);
        assertEquals(0, Constants.score);
    }

    /** Job 6: two lives lost in the frame that takes the last one still end the game. */
    @Test
    public void twoLivesLostAtOnceEndTheGame() throws Exception {
        quietField();
        play.lives = 1;
        play.rabbits.addElement(new Rabbit(0, play.rabbitAnim, 3000, 1, 0));
        play.rabbits.addElement(new Rabbit(1, play.rabbitAnim, 3000, 1, 1));
        // 151 frames, 3020 ms, take both 3000 ms rabbits past their end in the same frame.
        frames(151);
        assertTrue(game.screen instanceof WinScreen);
        WinScreen win = (WinScreen) game.screen;
        // Answers the name box as OK would; the next frame lets update file the score.
        win.commandAction(null, win.nameBox);
        frames(1);
    }

    /** Every slot hit: next level, 100 ms faster; 185 s in one level ends it. */
    @Test
    public void levelCompletesThenTimesOut() throws Exception {
        quietField();
        // Ten rabbits over the six holes, each hit while up, cover slots 0 to 9.
        for (int slot = 0; slot < 10; slot++) {
            rabbitUp(slot % 6, slot);
            key(Canvas.KEY_NUM1 + slot % 6);
        }
        play.spawnTimer = play.spawnInterval;
        // One frame with the timer at the interval moves the level on: level 1, an interval of
        // 3000 - 100 = 2900, and slot 0 back to 1.
        frames(1);
        assertEquals(1, play.levelNumber);
        assertEquals(2900, play.spawnInterval);
        assertEquals(play.maxSpawns, play.spawnCounter);
        assertEquals(1, play.slotStatus[0]);
        play.spawnTimer = -100000000;
        // 185000 ms at 20 ms a frame is 9250 frames. The level still stands after them and ends
        // two frames later.
        frames(185000 / 20);
        assertSame(play, game.screen);
        frames(2);
        assertTrue(game.screen instanceof MenuScreen);
    }

    /** Job 5: 0 pauses and freezes the level; '*' resumes, and pauses too; '#' goes to the menu. */
    @Test
    public void pauseResumesOrLeaves() throws Exception {
        key(Canvas.KEY_NUM0);
        assertTrue(play.held);
        int timer = play.levelTimer;
        frames(50);
        // While the screen is held, 50 frames leave levelTimer unchanged.
        assertEquals(timer, play.levelTimer);
        key(Canvas.KEY_STAR);
        assertFalse(play.held);
        frames(50);
        assertTrue(play.levelTimer > timer);
        key(Canvas.KEY_STAR);
        assertTrue(play.held);
        key(Canvas.KEY_POUND);
        assertTrue(game.screen instanceof MenuScreen);
    }
}
