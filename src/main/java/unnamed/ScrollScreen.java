/*
 * Scrolls a wrapped text through a viewport. onEnter splits the body into a title line and body
 * lines and measures them. update moves scrollOffset, a position in 1/1024-pixel units. render
 * draws the title, then each body line that falls on screen, starting from viewY minus the offset.
 * A nonzero speedIdle makes the text scroll by itself and sets finished once it has passed. A zero
 * speedIdle leaves scrolling to the d-pad and records top, middle or bottom in lineIndex.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollScreen extends GameScreen
    {
        public TextRenderer2 font2;
        public TextLines lines;

        public GameScreen nextScreen2;
        public String titleText;
        public String bodyText;

        public int lineGap;
        public int lineIndex;

        public int scrollOffset;
        public int scrollSpeed;

        public boolean atEnd;

        public boolean finished;

        public int viewHeight;
        public int viewWidth;
        public int viewX;
        public int viewY;

        public int lineHeight;
        public int textColor;
        public int contentHeight;

        public int speedDown;
        public int speedUp;
        public int speedIdle;

        /**
         * When the screen is left, next is shown with setScreen, which takes precedence over
         * popping.
         */
        public ScrollScreen(String title, TextRenderer2 font, GameScreen next)
        {
            this(title, font);
            nextScreen2 = next;
        }

        private ScrollScreen(String aString, TextRenderer2 aFont)
        {
            font2 = null;
            titleText = null;
            lineGap = 0;
            lineIndex = -1;
            atEnd = false;
            finished = false;
            font2 = aFont;
            viewX = 0;
            lineHeight = aFont.getLineHeight();
            viewY = lineHeight;
            viewWidth = ScreenBase.screenWidth;
            viewHeight = ScreenBase.screenHeight - viewY;
            speedIdle = 25;
            speedDown = 45;
            speedUp = 10;
            bodyText = aString;
        }

        public void onEnter()
        {
            scrollOffset = 0;
            lineIndex = 0;
            finished = false;

            // Element 0 of the wrap result supplies the title, from its first entry only, and
            // element 1 supplies the body lines.
            TextLines[] lines2 = TextWrapper.wrap(bodyText, '\n', '^', font2, viewWidth);
            titleText = lines2[0].entries[0].text;
            lines = lines2[1];

            contentHeight = lines.count * (lineHeight + lineGap);
            // A body shorter than the view does not scroll, and the negative offset centres it.
            // With viewHeight 260 and contentHeight 100, the offset is -(160 << 10) / 2, which
            // render turns into y = viewY + 80.
            if (contentHeight < viewHeight)
            {
                atEnd = true;
                scrollOffset = -(viewHeight - contentHeight << 10) / 2;
            }
            
            // The extra view height lets auto-scrolling text, which starts a view lower, run until
            // it has passed the top of the view. It is also why maxSO below subtracts two view
            // heights.
            contentHeight += viewHeight;
        }

        public void onExit()
        {
            lines = null;
        }

        public void update(int delta)
        {
            if (!finished)
            {
                boolean changed = false;
                // atEnd leaves the speed untouched, so a short text keeps whatever scrollSpeed
                // already holds. Otherwise the d-pad picks a speed on each call, and a sideways
                // press, checked last, overrides it with 0.
                if (!atEnd)
                {
                    if (game.dpadY == -1)
                    {
                        scrollSpeed = speedDown;
                        changed = true;
                    }
                    if (game.dpadY == 1)
                    {
                        scrollSpeed = speedUp;
                        changed = true;
                    }
                    if (game.dpadY == 0)
                    {
                        scrollSpeed = speedIdle;
                        changed = true;
                    }
                    if (game.dpadX != 0)
                    {
                        scrollSpeed = 0;
                        changed = true;
                    }
                }
                // Fixed-point step: speed 25 over a delta of 41 adds 1025, just over one pixel.
                scrollOffset += scrollSpeed * delta;
                int sOS = scrollOffset >> 10;
                if (sOS > contentHeight && speedIdle != 0)
                {
                    // done
                    finished = true;
                }
                
                if (speedIdle == 0 && changed)
                {
                    // an idle speed of zero means the text is only scrolled by hand
                    int maxSO = contentHeight - 2 * viewHeight;
                    // maxSO is the body height minus one view. With a 600 body and a 260 view,
                    // contentHeight is 860 and maxSO is 340.
                    if (scrollOffset <= 0)
                    {
                        // scrolled to the top...
                        scrollOffset = -1;
                        lineIndex = 0;
                    }
                    else if (sOS > maxSO)
                    {
                        // scrolled to the bottom
                        lineIndex = 2;
                        // Shift binds looser than plus, so this stores (maxSO + 1) << 10, one
                        // pixel past the limit.
                        scrollOffset = maxSO + 1 << 10;
                    }
                    else
                    {
                        // somewhere in between
                        lineIndex = 1;
                    }
                }
            }
            
            // handle next screen if the screen is finished
            // or the user has decided to skip it
            if (game.consumeBack() && finished || game.tapped)
            {
                // The test reads as (consumeBack() && finished) || tapped. A tap leaves at any
                // time, while a back press only counts once finished, and consumeBack is called on
                // every update. With both next screens null the tap is simply cleared.
                game.tapped = false;
                if (nextScreen2 != null)
                {
                    game.setScreen(nextScreen2);
                    return;
                }
                
                if (nextScreen != null)
                {
                    game.popScreen();
                    return;
                }
            }
        }
        
        public void render(Graphics g)
        {
            if (finished)
            {
                font2.drawCenteredText(g, "Pressione uma tecla", screenHeight / 2);
                return;
            }
            
            int x = viewX;
            int y = viewY - (scrollOffset >> 10);

            // In auto-scroll mode the text starts one view height lower so it scrolls in from the
            // bottom. A text shorter than the view stays where onEnter centred it.
            if (speedIdle != 0 && !atEnd)
            {
                y += viewHeight;
            }

            g.setColor(textColor);
            font2.drawCenteredText(g, titleText, 0);
            game.drawPanel(g, viewX, viewY, viewWidth, viewHeight);
            Strings[] lines2 = lines.entries;

            // Only lines with y from 2 to screenHeight - 1 are drawn. y advances by the same line
            // pitch that onEnter used for contentHeight.
            for (int i = 0; i < lines.count; i++)
            {
                if (y < screenHeight && y > 1)
                {
                    font2.drawText(g, lines2[i].text, lines2[i].x + x, y);
                }

                y += font2.getLineHeight() + lineGap;
            }

            game.clipToScreen(g);
        }

        public final void setViewport(int x, int y, int width, int height)
        {
            viewX = x;
            viewY = y;
            viewWidth = width;
            viewHeight = height;
        }

        /**
         * The arguments come as up, idle, down. speedUp is the speed used for dpadY 1, and
         * speedDown the one used for dpadY -1.
         */
        public final void setScrollSpeeds(int up, int idle, int down)
        {
            speedUp = up;
            speedIdle = idle;
            speedDown = down;
        }
    }
