package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A plain box of a given size. It has no frame and no content of its own: FramedBox frames it.
 */
public class Box
    {
        public int width;
        public int height;
        public int offsetX;
        public int offsetY;

        public Box(TextRenderer2 font, TextRenderer2 font2, int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        public void draw(Graphics g, int x, int y)
        {
        }
    }
