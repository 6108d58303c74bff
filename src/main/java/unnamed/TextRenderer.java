package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font: one row of equal cells for the characters ' ' to '~'. Each instance recolours its
 * own copy of the glyphs.
 */
public final class TextRenderer
    extends TextRenderer2
    {
        public Image glyphs;
        public int[] pixels;
        public int cellWidth;
        public int cellHeight;

        public TextRenderer(String id)
        {
            Image sheet = Util.loadImage(id);
            cellWidth = sheet.getWidth() / 95;
            cellHeight = sheet.getHeight();
            pixels = new int[sheet.getWidth() * cellHeight];
            sheet.getRGB(pixels, 0, sheet.getWidth(), 0, 0, sheet.getWidth(), cellHeight);
            setColor(color);
        }

        public final int charWidth(char c)
        {
            return cellWidth;
        }

        /**
         * The space, and any character outside ' ' to '~', draws nothing.
         */
        public final void drawChar(Graphics g, char c, int x, int y)
        {
            if (c > ' ' && c <= '~')
            {
                g.drawRegion(glyphs, (c - ' ') * cellWidth, 0, cellWidth, cellHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
            }
        }

        public final int getLineHeight()
        {
            return cellHeight;
        }

        /**
         * Gives every opaque pixel of the glyphs the colour, keeping its alpha.
         */
        public final void setColor(int color)
        {
            super.setColor(color);
            int[] tinted = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++)
            {
                tinted[i] = (pixels[i] & 0xFF000000) | (color & 0xFFFFFF);
            }
            glyphs = Image.createRGBImage(tinted, cellWidth * 95, cellHeight, true);
        }
    }
