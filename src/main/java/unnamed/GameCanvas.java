package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas: paints the game and turns keys into the game's input flags.
 */
public final class GameCanvas
    extends Canvas
    {
        public Game game;

        public GameCanvas(Game game)
        {
            this.game = game;
            setFullScreenMode(true);
        }

        public final void paint(Graphics g)
        {
            game.paint(g);
        }

        /**
         * Sets dpadX or dpadY for an arrow: -1 or 1 while it is held, 0 on release.
         */
        private void arrow(int keyCode, int value)
        {
            switch (getGameAction(keyCode))
            {
                case UP:
                    game.dpadY = -value;
                    break;
                case DOWN:
                    game.dpadY = value;
                    break;
                case LEFT:
                    game.dpadX = -value;
                    break;
                case RIGHT:
                    game.dpadX = value;
                    break;
            }
        }

        /**
         * Digits by key code, 5 also taps; '*' and '#'; then FIRE and the arrows by game action.
         * The tap, '*' and '#' stay set until a screen reads them.
         */
        protected final void keyPressed(int keyCode)
        {
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            {
                game.keys[keyCode - KEY_NUM0] = true;
                if (keyCode == KEY_NUM5)
                {
                    game.tapped = true;
                }
            }
            else if (keyCode == KEY_STAR)
            {
                game.pressed = true;
            }
            else if (keyCode == KEY_POUND)
            {
                game.released = true;
            }
            else if (getGameAction(keyCode) == FIRE)
            {
                game.tapped = true;
            }
            else
            {
                arrow(keyCode, 1);
            }
        }

        protected final void keyReleased(int keyCode)
        {
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
            {
                game.keys[keyCode - KEY_NUM0] = false;
            }
            else if (keyCode != KEY_STAR && keyCode != KEY_POUND)
            {
                arrow(keyCode, 0);
            }
        }
    }
