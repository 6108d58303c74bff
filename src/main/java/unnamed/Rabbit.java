package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Rabbit {
    public int kind;
    public Animation animation;
    public int elapsed;
    public int duration;
    public int state;
    public int slot;
    public int frame;
    /**
     * Offsets are indexed by kind, giving the six holes in two rows of three, as on the keypad.
     */
    public int[] offsetsX = new int[]{41, 102, 168, 41, 102, 168};
    public int[] offsetsY = new int[]{150, 150, 150, 190, 190, 190};
    public int spriteX;
    public int spriteY;
    public boolean alive;

    public Rabbit(int kind, Animation animation, int duration, int state, int slot) {
        this.kind = kind;
        this.spriteX = this.offsetsX[this.kind];
        this.spriteY = this.offsetsY[this.kind];
        this.animation = animation;
        this.frame = 0;
        this.elapsed = 0;
        this.duration = duration;
        this.state = state;
        this.slot = slot;
        this.alive = true;
    }

    /**
     * Frame 0 (down) for the first 500 ms, frame 1 (up) until duration - 500, frame 0 again, and
     * the rabbit is gone at duration.
     */
    public final void update(int delta) {
        this.elapsed += delta;
        if (this.elapsed < 500) {
            this.frame = 0;
        } else if (this.elapsed < this.duration - 500) {
            this.frame = 1;
        } else if (this.elapsed < this.duration) {
            this.frame = 0;
        } else {
            this.alive = false;
        }
    }

    public final void draw(Graphics g) {
        this.animation.setPosition(this.spriteX, this.spriteY);
        this.animation.frame = this.frame;
        this.animation.draw(g);
    }
}
