package jbase.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import unnamed.FontTextRenderer;
import unnamed.GameScreen;
import unnamed.ScreenBase;
import unnamed.TextRenderer2;

/**
 * The MIDlet base: the frame loop, the screen stack, the loading bar, the input the canvas sets
 * and the screens read, and a few drawing helpers.
 */
public abstract class GameBase extends MIDlet implements Runnable
    {
        public int canvasWidth;
        public int canvasHeight;
        public int clipWidth;
        public int clipHeight;
        public TextRenderer2 font;
        public Canvas canvas;
        public GameScreen screen;
        // true while the current screen's onEnter runs, so paint shows its loading
        public boolean entering;
        public boolean running;
        public int frameDelay;

        public int loadingStep;
        public int loadingSteps;
        public boolean showStatus;
        public int status;

        // Input: set by the canvas, read and cleared by the screens.
        public boolean[] keys;
        public boolean tapped;
        public boolean pressed;
        public boolean released;
        public int dpadX;
        public int dpadY;

        public abstract void initGame();

        public abstract Canvas createCanvas();

        public abstract GameScreen createFirstScreen();

        public abstract int getLogicalWidth();

        public abstract int getLogicalHeight();

        public abstract void drawLoading(Graphics g);

        public GameBase()
        {
            keys = new boolean[10];
            frameDelay = 20;
            loadingSteps = 1;
        }

        protected void startApp()
        {
            // A later call resumes: the loop still runs and the held screen waits for its key.
            if (canvas != null)
            {
                return;
            }
            ScreenBase.game = this;
            canvasWidth = getLogicalWidth();
            canvasHeight = getLogicalHeight();
            canvas = createCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            clipWidth = canvas.getWidth();
            clipHeight = canvas.getHeight();
            font = new FontTextRenderer();
            initGame();
            setScreen(createFirstScreen());
            running = true;
            new Thread(this).start();
        }

        protected void pauseApp()
        {
            pause();
        }

        protected void destroyApp(boolean unconditional)
        {
            running = false;
        }

        public final void quit()
        {
            destroyApp(true);
            notifyDestroyed();
        }

        public final void run()
        {
            long last = System.currentTimeMillis();
            while (running)
            {
                long now = System.currentTimeMillis();
                try
                {
                    screen.update((int) (now - last));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                last = now;
                sync();
                try
                {
                    Thread.sleep(frameDelay);
                }
                catch (InterruptedException e)
                {
                }
            }
        }

        /**
         * While a screen's onEnter runs, its loading view; else its backdrop, then the screen.
         */
        public final void paint(Graphics g)
        {
            GameScreen s = screen;
            try
            {
                if (entering)
                {
                    s.drawLoading(g);
                }
                else
                {
                    s.drawMode(g);
                    s.render(g);
                }
            }
            catch (Exception e)
            {
                // a frame caught halfway through a change of screen is skipped
            }
        }

        public final void setFrameDelay(int ms)
        {
            frameDelay = ms;
        }

        /**
         * Paints now.
         */
        public final void sync()
        {
            canvas.repaint();
            canvas.serviceRepaints();
        }

        public final void setLoadingSteps(int steps)
        {
            loadingSteps = steps;
            loadingStep = 0;
        }

        public final void stepLoading()
        {
            loadingStep++;
            sync();
        }

        public static String statusText(int status)
        {
            return String.valueOf(status);
        }

        /**
         * Ends every screen on the stack and enters s.
         */
        public final void setScreen(GameScreen s)
        {
            while (screen != null)
            {
                GameScreen below = screen.nextScreen;
                exit(screen);
                screen = below;
            }
            enter(s);
        }

        /**
         * Enters s above the current screen, which stays alive below it.
         */
        public final void pushScreen(GameScreen s)
        {
            s.nextScreen = screen;
            enter(s);
        }

        /**
         * Ends the top screen and resumes the one below, without a new onEnter.
         */
        public final void popScreen()
        {
            GameScreen top = screen;
            screen = top.nextScreen;
            exit(top);
        }

        private void enter(GameScreen s)
        {
            entering = true;
            screen = s;
            clearInput();
            loadingStep = 0;
            loadingSteps = 1;
            try
            {
                s.onEnter();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            entering = false;
        }

        private static void exit(GameScreen s)
        {
            try
            {
                s.onExit();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void clearInput()
        {
            for (int i = 0; i < 10; i++)
            {
                keys[i] = false;
            }
            tapped = false;
            pressed = false;
            released = false;
            dpadX = 0;
            dpadY = 0;
        }

        /**
         * Holds the current screen until it is resumed.
         */
        public final void pause()
        {
            if (screen != null)
            {
                screen.held = true;
            }
        }

        /**
         * @return whether '#' came since the last call
         */
        public final boolean consumeBack()
        {
            boolean back = released;
            released = false;
            return back;
        }

        public final void drawProgressBar(Graphics g, int x, int y, int w, int h, int step, int steps,
                                          int back, int frame, int done, int toDo)
        {
            int doneWidth = (w - 4) * step / steps;
            g.setColor(back);
            g.fillRect(x, y, w, h);
            g.setColor(done);
            g.fillRect(x + 2, y + 2, doneWidth, h - 4);
            g.setColor(toDo);
            g.fillRect(x + 2 + doneWidth, y + 2, w - 4 - doneWidth, h - 4);
            g.setColor(frame);
            g.drawRect(x, y, w - 1, h - 1);
        }

        /**
         * Limits drawing to the rectangle until clipToScreen.
         */
        public final void drawPanel(Graphics g, int x, int y, int w, int h)
        {
            g.setClip(x, y, w, h);
        }

        public final void clipToScreen(Graphics g)
        {
            g.setClip(0, 0, clipWidth, clipHeight);
        }
    }
