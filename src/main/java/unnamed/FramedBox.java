/*
 * A Box drawn inside a frame. The constructor adds 6 to each dimension, leaving a 3-pixel margin
 * around the content. draw fills that area with the primary colour, outlines it with the secondary
 * colour, then draws the Box content inset by 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FramedBox
    extends Box
    {
        public FramedBox(TextRenderer2 textRenderer, TextRenderer2 textRenderer2, int width, int height)
        {
            super(textRenderer, textRenderer2, width, height);
            this.height += 6;
            this.width += 6;
        }

        public final void draw(Graphics g, int x, int y)
        {
            int boxX = x + offsetX;
            int boxY = y + offsetY;
            g.setColor(Util.primaryColor);
            g.fillRect(boxX, boxY, width, height);
            g.setColor(Util.secondaryColor);
            g.drawRect(boxX, boxY, width, height);
            // content sits 3 pixels inside the frame
            super.draw(g, x + 3, y + 3);
        }
    }
