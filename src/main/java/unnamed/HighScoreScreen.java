/*
 * Shows the high score table for one of three difficulty tabs. onEnter loads the background, the
 * heading, a panel sprite cut into three slices and a Grid built from an Option, with game.sync()
 * calls between the steps. onExit releases these and nulls the references. update steps the tab
 * with the d-pad and leaves on a tap by popping this screen. render draws the heading, a column
 * header, the panel slice for the current tab, two frames of table and six name and score rows
 * from game3.highScores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HighScoreScreen extends GameScreen
{
    public Animation table;
    
    public Sprite heading;
    
    public Sprite panel;
    
    // tab that is currently showing
    public int tab;
    
    public int rowY;
    
    public int footerY;
    
    public Game game3;
    
    public Popup helpPopup;
    public Popup quitPopup;
    public boolean helpOpen;
    public boolean quitOpen;

    public final void onEnter()
    {
        game3 = (Game) game;
        game.setFrameDelay(15);
        quitOpen = false;
        helpOpen = false;
        game.sync();
        footerY = Util.scaleY(920);
        game.sync();
        rowY = Util.scaleY(40);
        game.sync();
        setBackground(Util.loadImage("9"));
        game.sync();
        heading = new Sprite("21");
        heading.setPosition((screenWidth - heading.width) / 2, Util.scaleY(-10));
        game.sync();
        panel = new Sprite("20");
        tab = 0;
        game.sync();
        game3.smallFont.setColorRgb(104, 44, 145);
        game.sync();
        game.sync();
        Option option = new Option("23", "22");
        game.sync();
        table = new Grid(option);
        game.sync();
        table.reset();
        game.sync();
        table.setCell(0, 1);
        table.setCell(0, 0);
        game.sync();
        table.setCell(1, 1);
        table.setCell(1, 0);
        game.sync();
        game3.smallFont.setColor(Util.primaryColor);
        game.sync();
        game.sync();
    }

    public final void drawLoading(Graphics g)
    {
        game3.backdrop.draw(g);
        game3.drawLoading(g);
        game3.largeFont.drawCenteredText(g, "www.studio.example", Util.scaleY(890));
    }

    public final void onExit()
    {
        // Sets smallFont back to the colour MenuScreen.onEnter gives it, 255, 0, 128, since this
        // screen changed it on entry.
        game3.smallFont.setColorRgb(0xff, 0, 0x80);
        helpOpen = false;
        quitOpen = false;
        helpPopup = null;
        quitPopup = null;
        table.release();
        heading.release();
        game3 = null;
        panel.release();
        panel = null;
        table = null;
        heading = null;
        System.gc();
    }

    public final void update(int dt)
        throws Exception
    {
        table.advance(dt);
        // The tab stays within 0 to 2 and does not change while a popup is open. Clearing dpadX
        // makes each reported press move one tab, and also keeps the second test from undoing the
        // first in the same call.
        if (game.dpadX == 1 && tab < 2 && !helpOpen && !quitOpen)
        {
            tab++;
            game.dpadX = 0;
        }
        if (game.dpadX == -1 && tab > 0 && !helpOpen && !quitOpen)
        {
            tab--;
            game.dpadX = 0;
        }
        // tapped is cleared before popping so the screen underneath does not also act on this tap.
        if (game.tapped)
        {
            game.tapped = false;
            game.popScreen();
        }
    }

    public final void render(Graphics g)
        throws Exception
    {
        heading.draw(g);
        game3.smallFont.drawCenteredText(g, "Name   Points", Util.scaleY(200));
        if (!helpOpen && !quitOpen)
        {
            game3.smallFont.drawCenteredText(g, "5 or ENTER to back", footerY - 35);
        }

        switch (tab)
        {
            case 0:
            {
                // drawPanel gets an area one third of panel.height tall at rowY. panel is drawn
                // raised by tab thirds so the matching slice lines up with that area. With a
                // 90-high panel, tab 2 is drawn at rowY - 60, putting its third slice at rowY.
                game.drawPanel(g, (screenWidth - panel.width) / 2, rowY, panel.width, panel.height / 3);
                panel.draw(g, (screenWidth - panel.width) / 2, rowY - (panel.height / 3) * tab);
                game.clipToScreen(g);
                // Each tab draws table twice, at x 0 and 220, with its own pair of frame offsets:
                // 2 and 1 here, 0 and 1 for tab 1, and 0 and 3 for tab 2.
                table.frameOffset = 2;
                table.draw(g, 0, 10);
                table.frameOffset = 1;
                table.draw(g, 220, 10);
                
                // Six rows of the form name: score, at scaleY(350), scaleY(430) and so on up to
                // scaleY(750), each raised by 17.
                for (int i = 0; i < 6; i++)
                {
                    game3.smallFont.drawCenteredText(g, new StringBuffer(String.valueOf(game3.highScores.easyNames[i])).append(": ").append(game3.highScores.easyScores[i]).toString(), Util.scaleY(350 + 80 * i) - 17);
                }
                break;
            }

            case 1:
            {
                game.drawPanel(g, (screenWidth - panel.width) / 2, rowY, panel.width, panel.height / 3);
                panel.draw(g, (screenWidth - panel.width) / 2, rowY - (panel.height / 3) * tab);
                game.clipToScreen(g);
                table.frameOffset = 0;
                table.draw(g, 0, 10);
                table.frameOffset = 1;
                table.draw(g, 220, 10);
                
                for (int i = 0; i < 6; i++)
                {
                    game3.smallFont.drawCenteredText(g, new StringBuffer(String.valueOf(game3.highScores.mediumNames[i])).append(": ").append(game3.highScores.mediumScores[i]).toString(), Util.scaleY(350 + 80 * i) - 17);
                }
                break;
            }
             
            case 2:
            {
                game.drawPanel(g, (screenWidth - panel.width) / 2, rowY, panel.width, panel.height / 3);
                panel.draw(g, (screenWidth - panel.width) / 2, rowY - (panel.height / 3) * tab);
                game.clipToScreen(g);
                table.frameOffset = 0;
                table.draw(g, 0, 10);
                table.frameOffset = 3;
                table.draw(g, 220, 10);

                for (int i = 0; i < 6; i++)
                {
                    game3.smallFont.drawCenteredText(g, new StringBuffer(String.valueOf(game3.highScores.hardNames[i])).append(": ").append(game3.highScores.hardScores[i]).toString(), Util.scaleY(350 + 80 * i) - 17);
                }
                break;
            }
        }

        // Popups are drawn last so they cover the table.
        if (quitOpen)
        {
            quitPopup.draw(g);
        }
        
        if (helpOpen)
        {
            helpPopup.draw(g);
        }
    }

    public HighScoreScreen()
    {
    }
}
