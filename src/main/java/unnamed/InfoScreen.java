/*
 * Shows a hand-scrolled text page on top of ScrollScreen. onEnter loads the marker and label
 * sprites and sets a 200 by 260 viewport at 16, 53. It also sets an idle speed of 0, which puts
 * ScrollScreen into its manual mode, then lets super.onEnter wrap the text. render adds the back
 * label and scroll markers above and below the text, depending on lineIndex.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class InfoScreen extends ScrollScreen
    {
        public Sprite scrollMarkers;
        public Sprite backLabel;
        public Game game5;

        public final void onEnter()
        {
            game5 = (Game)game;
            game.setFrameDelay(7);
            game.sync();
            scrollMarkers = new Sprite("25");
            game.sync();
            backLabel = new Sprite("0");
            backLabel.setPosition((screenWidth - backLabel.width) / 2, Util.scaleY(0));
            game.sync();
            game5.smallFont.setColor(Util.primaryColor);
            game.sync();
            setBackground(Util.loadImage("9"));
            game.sync();
            setViewport(16, 53, 200, 260);
            // The order is up, idle, down, so dpadY 1 moves the offset by +150 and dpadY -1 by
            // -150 per unit of delta, in 1/1024-pixel steps.
            setScrollSpeeds(150, 0, -150);
            game.sync();
            super.onEnter();
            game.sync();
        }

        public final void drawLoading(Graphics g)
        {
            game5.backdrop.draw(g);
            game5.drawLoading(g);
            game5.largeFont.drawCenteredText(g, "www.studio.example", Util.scaleY(890));
        }

        public final void onExit()
        {
            scrollMarkers.release();
            super.onExit();
            game5 = null;
            scrollMarkers = null;
            backLabel.release();
            super.onExit();
            game5 = null;
            backLabel = null;
            System.gc();
        }

        public final void update(int dt)
        {
            // The tap is handled and cleared here before super.update, so ScrollScreen's own tap
            // exit does not run. With idle speed 0, ScrollScreen never sets finished, so a tap is
            // how this screen is left.
            if (game.tapped)
            {
                game.tapped = false;
                game.popScreen();
            }
            super.update(dt);
        }

        public final void render(Graphics g)
        {
            super.render(g);
            backLabel.draw(g);
            // lineIndex is 0 at the top and 2 at the bottom. The upper marker shows everywhere
            // except the top, and the lower one everywhere except the bottom.
            if (super.lineIndex != 0)
            {
                scrollMarkers.setPosition(screenWidth - 14, 40);
                // Only the top half of scrollMarkers, height / 2, is given a panel area.
                game.drawPanel(g, screenWidth - 14, 40, scrollMarkers.width, scrollMarkers.height / 2);
                scrollMarkers.draw(g);
                game.clipToScreen(g);
            }
            if (super.lineIndex != 2)
            {
                scrollMarkers.setPosition(screenWidth - 14, screenHeight - 23);
                // The panel area starts 9 pixels below the sprite's position, so a lower part of
                // scrollMarkers falls inside it.
                game.drawPanel(g, screenWidth - 14, screenHeight - 14, scrollMarkers.width, scrollMarkers.height / 2);
                scrollMarkers.draw(g);
                game.clipToScreen(g);
            }
        }

        public InfoScreen(String aString, TextRenderer2 aFont, GameScreen aScreen)
        {
            super(aString, aFont, aScreen);
        }
    }
