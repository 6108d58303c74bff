package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An Animation over the Option's two images, each two cells side by side; its frames are built
 * with reset and setCell.
 */
public final class Grid extends Animation {
    public Grid(Option option) {
        super(option.first, 0, 0);
        this.images = new Image[]{this.image, Util.loadImage(option.second)};
        this.width = this.image.getWidth() / 2;
        this.height = this.image.getHeight();
    }
}
