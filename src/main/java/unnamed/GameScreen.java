/*
 * Base for the game's screens: subclasses supply onEnter, onExit, update and render, and this
 * class holds a background setting. setFillColor and setBackground choose what drawMode paints,
 * and clearBackground drops the image. consumeTap turns the game's separate pressed and released
 * flags into one tap. drawLoading paints a centred progress bar with a percentage and, when
 * game.showStatus is set, a status line. The font field starts as game.font.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jbase.core.GameBase;

public abstract class GameScreen
    extends ScreenBase
    {
        public TextRenderer2 font;
        public Image backImage;
        public GameScreen nextScreen;
        public boolean keyPressed;
        public boolean active;
        public boolean held;
        public int fillColor;
        public long startTime;
        // 0 = nothing, 1 = fill colour, 2 = centred image
        private int mode;

        public GameScreen()
        {
            font = null;
            held = false;
            keyPressed = false;
            active = false;
            nextScreen = null;
            mode = 0;
            font = game.font;
        }

        public abstract void onEnter()
            throws Exception;

        public abstract void onExit()
            throws Exception;

        /**
         * Reports a tap: a press that has been followed by a release.
         *
         * @return true once the release of a held press arrives, false otherwise
         */
        public final boolean consumeTap()
        {
            // held records that a press was seen. A press while not held sets it, and a later
            // release then returns true. A further press while held clears held, and if a release
            // is pending in that same call it still returns true.
            if (held)
            {
                if (game.pressed)
                {
                    held = false;
                    game.pressed = false;
                }
                if (game.released)
                {
                    game.released = false;
                    return true;
                }
            }
            else if (game.pressed)
            {
                held = true;
                game.pressed = false;
            }
            
            return false;
        }

        public abstract void render(Graphics g)
            throws Exception;

        public final void setFillColor(int fillColor)
        {
            mode = 1;
            this.fillColor = fillColor;
        }

        public final void setBackground(Image image)
        {
            mode = 2;
            backImage = image;
        }

        public abstract void update(int dt)
            throws Exception;

        private static void resetClip(Graphics g)
        {
            g.setClip(0, 0, game.clipWidth, game.clipHeight);
        }

        public void drawLoading(Graphics g)
        {
            // The clip is reset first so the fill covers the whole screen whatever clip earlier
            // drawing left behind.
            resetClip(g);
            g.setColor(Util.primaryColor);
            g.fillRect(0, 0, screenWidth, screenHeight);
            int w = Util.scaleX(800);
            int h = Util.scaleY(80);
            // Shift binds looser than minus, so this is (screenWidth - w) / 2. With screenWidth
            // 240 and w 200 the bar starts at 20.
            int x = screenWidth - w >> 1;
            int y = screenHeight - h >> 1;
            // Integer percentage, which needs game.loadingSteps to be nonzero. For example, 37 of 50
            // loaded gives 74.
            int percent = (100 * game.loadingStep) / game.loadingSteps;
            game.drawProgressBar(g, x, y, w, h,
                                 game.loadingStep, game.loadingSteps,
                                 Util.primaryColor,
                                 Util.secondaryColor,
                                 Util.tertiaryColor,
                                 Util.quaternaryColor);
            int lineHeight = font.getLineHeight();
            
            font.setColor(Util.secondaryColor);
            // The label sits one line plus 2 pixels above the bar, and the percentage 2 pixels
            // below it.
            font.drawCenteredText(g, "Carregando...", y - lineHeight - 2);
            font.drawCenteredText(g, new StringBuffer(String.valueOf(percent)).append("%").toString(), y + h + 2);
            if (game.showStatus)
            {
                font.drawCenteredText(g, GameBase.statusText(game.status), y + h + lineHeight + 4);
            }
         }
        
        public final void clearBackground()
        {
            backImage = null;
            keyPressed = false;
            // With no image left, drawMode paints nothing rather than the missing image.
            if (mode == 2)
            {
                mode = 0;
            }
        }

        public final void drawMode(Graphics g)
        {
            switch (mode)
            {
                case 1:
                    resetClip(g);
                    g.setColor(fillColor);
                    g.fillRect(0, 0, screenWidth, screenHeight);
                    break;
                case 2:
                    resetClip(g);
                    // An image larger than the screen gets negative offsets and is cropped equally
                    // on both sides. A 300-wide image on a 240-wide screen starts at x -30.
                    int imageX = (screenWidth - backImage.getWidth()) / 2;
                    int imageY = (screenHeight - backImage.getHeight()) / 2;
                    g.drawImage(backImage, imageX, imageY, Graphics.LEFT | Graphics.TOP);
                    break;
            }
        }
    }
