/*
 * Ends a game. It puts a text box in place of the canvas to ask the player's name, waits for OK,
 * then files the score under the difficulty played, saves the table and returns to the menu. The
 * command listener only sets a flag. The filing and the change of screen happen in update, on the
 * game loop's thread. render draws the score, centred, on the canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Game over: shows the score and asks the player's name, then puts the score in the table of the
 * difficulty played, saves it and goes back to the menu.
 */
public final class WinScreen extends GameScreen implements CommandListener
    {
        public Game game6;
        public TextBox nameBox;
        // set by OK; update acts on it on the loop's thread
        public boolean named;

        public final void onEnter()
        {
            // The engine holds the game as a GameBase, so the cast is needed to reach the score
            // table and the small font.
            game6 = (Game)game;
            setBackground(Util.loadImage("9"));
            // The box's title carries the score. The box starts empty and takes at most 8
            // characters of any kind.
            nameBox = new TextBox(new StringBuffer("Score: ").append(Constants.score).append(" - your name").toString(), "", 8, TextField.ANY);
            nameBox.addCommand(new Command("OK", Command.OK, 1));
            nameBox.setCommandListener(this);
            Display.getDisplay(game).setCurrent(nameBox);
        }

        public final void onExit()
        {
            nameBox = null;
            game6 = null;
        }

        public final void commandAction(Command c, Displayable d)
        {
            named = true;
        }

        public final void update(int dt)
        {
            if (!named)
            {
                return;
            }
            String name = nameBox.getString();
            // Difficulty 0 is easy and 1 is medium; any other value is filed under hard.
            if (Constants.difficulty == 0)
            {
                game6.highScores.addEasyScore(name, Constants.score);
            }
            else if (Constants.difficulty == 1)
            {
                game6.highScores.addMediumScore(name, Constants.score);
            }
            else
            {
                game6.highScores.addHardScore(name, Constants.score);
            }
            game6.highScores.save();
            // The canvas is made current again before setScreen, so the menu is drawn where it can
            // be seen.
            Display.getDisplay(game).setCurrent(game.canvas);
            game.setScreen(new MenuScreen());
        }

        public final void render(Graphics g)
        {
            game6.smallFont.drawCenteredText(g, new StringBuffer("Score: ").append(Constants.score).toString(), screenHeight / 2);
        }
    }
