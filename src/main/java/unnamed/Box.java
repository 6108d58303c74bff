package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A plain box of a given size for text in two fonts. It has no frame and no content of its own:
 * FramedBox frames it.
 */
public class Box
    {
        public TextRenderer2 font;
        public TextRenderer2 font2;
        public int width;
        public int height;
        public int offsetX;
        public int offsetY;

        public Box(TextRenderer2 font, TextRenderer2 font2, int width, int height)
        {
            this.font = font;
            this.font2 = font2;
            this.width = width;
            this.height = height;
        }

        public void draw(Graphics g, int x, int y)
        {
        }
    }
