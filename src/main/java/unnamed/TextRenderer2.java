/*
 * Base for text drawing. Subclasses give character widths, single-character drawing and line
 * height, and this class builds string drawing and string width from them by walking the
 * characters and adding up each width. drawCenteredText centres a string across
 * ScreenBase.screenWidth using getTextWidth, so centring follows whatever width a subclass
 * reports.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class TextRenderer2
    extends ScreenBase
    {
        public int color;
        public int spacing;

        public abstract int charWidth(char ch);

        public abstract void drawChar(Graphics g, char ch, int x, int y);

        public void drawText(Graphics g, String text, int x, int y)
        {
            for (int i = 0; i < text.length(); i++)
            {
                char ch = text.charAt(i);
                drawChar(g, ch, x, y);
                x += charWidth(ch);
            }
        }
        
        public abstract int getLineHeight();

        public final void drawCenteredText(Graphics g, String text, int y)
        {
            // With screenWidth 240 and a text 100 wide, the text starts at x 70.
            drawText(g, text, (screenWidth - getTextWidth(text)) / 2, y);
        }

        public void setColor(int color)
        {
            this.color = color;
        }

        public final void setColorRgb(int r, int g, int b)
        {
            // Goes through setColor, so a subclass override also sees RGB colours.
            setColor(Util.rgb(r, g, b));
        }

        public int getTextWidth(String text)
        {
            int w = 0;
            for (int i = 0; i < text.length(); i++)
            {
                char c = text.charAt(i);
                w += charWidth(c);
            }

            return w;
        }

        public TextRenderer2()
        {
            color = Util.secondaryColor;
            spacing = -1;
        }
    }
