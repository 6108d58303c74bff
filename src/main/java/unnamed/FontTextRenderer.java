/*
 * Draws text with a small plain system font through the TextRenderer2 interface. The base class's
 * per-character width and drawing loops are replaced by the font's own stringWidth and drawString
 * calls.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontTextRenderer
    extends TextRenderer2
    {
        public Font font;

        public final int charWidth(char c)
        {
            return font.charWidth(c);
        }

        public final void drawChar(Graphics g, char c, int x, int y)
        {
            // Font and colour are set on every call because the same Graphics object is also used
            // by other drawing code that sets its own colours.
            g.setFont(font);
            g.setColor(color);
            g.drawChar(c, x, y, Graphics.TOP | Graphics.LEFT);
        }
        
        public final void drawText(Graphics g, String text, int x, int y)
        {
            g.setFont(font);
            g.setColor(color);
            g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
        }

        public final int getLineHeight()
        {
            return font.getHeight();
        }

        public final int getTextWidth(String text)
        {
            return font.stringWidth(text);
        }

        public FontTextRenderer()
        {
            font = null;
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            setColor(Util.secondaryColor);
        }
    }
