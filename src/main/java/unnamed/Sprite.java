package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image at a position, which a Slide can move.
 */
public class Sprite {
    public Image image;
    public int x;
    public int y;
    public int width;
    public int height;
    public Slide motion;
    public boolean finished;

    public Sprite(String id) {
        this.image = Util.loadImage(id);
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void draw(Graphics g) {
        this.draw(g, this.x, this.y);
    }

    public void draw(Graphics g, int x, int y) {
        g.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void release() {
        this.image = null;
    }

    /**
     * The sprite moves towards the slide's target from now on, until it is there.
     */
    public final void setMotion(Slide motion) {
        this.motion = motion;
        this.finished = false;
    }

    /**
     * Moves speed * dt / 1000 pixels along each axis towards the target, and sets finished once
     * there. The slide stays set, so a call at the target sets finished again.
     */
    public final void advance(int dt) {
        if (this.motion == null) {
            return;
        }
        int step = this.motion.speed * dt / 1000;
        this.x = towards(this.x, this.motion.x, step);
        this.y = towards(this.y, this.motion.y, step);
        if (this.x == this.motion.x && this.y == this.motion.y) {
            this.finished = true;
        }
    }

    private static int towards(int from, int to, int step) {
        if (Math.abs(to - from) <= step) {
            return to;
        }
        return from < to ? from + step : from - step;
    }
}
