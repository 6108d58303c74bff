package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts the real unnamed.Game under MicroEmulator's Headless host (once a test class: each runs
 * in its own JVM) and plays it through its canvas's keys. After stopLoop the test runs the
 * frames itself, 20 ms each, as the game's loop does.
 */
public abstract class PhoneTest {
    protected static Game game;
    protected static GameCanvas canvas;

    protected static void startGame() {
        Headless.main(new String[]{"--resizableDevice", "240", "320", "--rms", "memory", "--appclassloader", "system", "unnamed.Game"});
        game = (Game) ScreenBase.game;
        canvas = (GameCanvas) Display.getDisplay(game).getCurrent();
    }

    protected static void stopLoop() throws InterruptedException {
        game.running = false;
        Thread.sleep(100);
    }

    protected static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            game.screen.update(20);
        }
    }

    /** A key held for n frames. */
    protected static void hold(int keyCode, int n) throws Exception {
        canvas.keyPressed(keyCode);
        frames(n);
        canvas.keyReleased(keyCode);
        frames(1);
    }

    protected static void key(int keyCode) throws Exception {
        hold(keyCode, 1);
    }

    protected static int code(int gameAction) {
        return canvas.getKeyCode(gameAction);
    }

    protected static MenuScreen menu() {
        return (MenuScreen) game.screen;
    }

    /** Starts the game once, stops its loop, and shows a new menu with its main panel in. */
    protected static void openMenu() throws Exception {
        if (game == null) {
            startGame();
        }
        stopLoop();
        game.setScreen(new MenuScreen());
        key(Canvas.KEY_NUM5);
        frames(300);
    }

    /** Moves the highlight to the row of the panel shown and chooses it. */
    protected static void choose(int row) throws Exception {
        for (int i = 0; i < 5 && menu().cursorIndex != row; i++) {
            key(code(menu().cursorIndex > row ? Canvas.UP : Canvas.DOWN));
        }
        key(code(Canvas.FIRE));
        frames(150);
    }
}
