package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sheet of equal frames side by side, drawn one at a time: frame + frameOffset. By default
 * frame n is cell n of the sheet; setCell builds a list of cells of several images instead.
 */
public class Animation extends Sprite {
    public Image[] images;
    // {image, cell} a frame, or empty for the sheet's own cells
    public Vector cells = new Vector();
    public int frame;
    public int frameOffset;

    public Animation(String id, int frameWidth, int frameHeight) {
        super(id);
        this.images = new Image[]{this.image};
        this.width = frameWidth;
        this.height = frameHeight;
    }

    public final void reset() {
        this.cells.removeAllElements();
    }

    /**
     * Adds a frame: cell `cell` of image `image`.
     */
    public final void setCell(int image, int cell) {
        this.cells.addElement(new int[]{image, cell});
    }

    public final void draw(Graphics g, int x, int y) {
        int n = this.frame + this.frameOffset;
        int image = 0;
        int cell = n;
        if (this.cells.size() > 0) {
            int[] entry = (int[])this.cells.elementAt(n);
            image = entry[0];
            cell = entry[1];
        }
        g.drawRegion(this.images[image], cell * this.width, 0, this.width, this.height, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void release() {
        super.release();
        this.images = null;
    }
}
