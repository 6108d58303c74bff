/*
 * Holds a Box and draws it centred on the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A box shown centred over a screen.
 */
public final class Popup
    extends ScreenBase
    {
        public Box box;

        public Popup(Box box)
        {
            this.box = box;
        }

        public final void draw(Graphics g)
        {
            // For example, a 100-wide box on a 240-wide screen gets x = (240 - 100) / 2 = 70.
            box.draw(g, (screenWidth - box.width) / 2, (screenHeight - box.height) / 2);
        }
    }
