/*
 * Hit effect drawn at one of six fixed hole positions, indexed by kind: three columns on two rows.
 * draw sets position and frame before each draw, since one Animation can be shared by many puffs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Puff {
    public int kind;
    public Animation animation;
    public int elapsed;
    public int duration;
    public int activeFrame;
    public int frame;
    public int[] offsetsX = new int[]{38, 92, 167, 38, 92, 167};
    public int[] offsetsY = new int[]{143, 143, 143, 183, 183, 183};
    public int spriteX;
    public int spriteY;
    public boolean alive;

    public Puff(int kind, Animation animation, int duration, int activeFrame, int mode) {
        this.kind = kind;
        this.spriteX = this.offsetsX[this.kind];
        this.spriteY = this.offsetsY[this.kind];
        this.animation = animation;
        this.frame = 0;
        this.elapsed = 0;
        this.duration = duration;
        this.activeFrame = activeFrame;
        this.alive = true;
    }

    /**
     * With duration 1300: frame 0 before 500, activeFrame before 800, unchanged from 800 on, and
     * dead at 1300.
     */
    public final void update(int delta) {
        this.elapsed += delta;
        if (this.elapsed < 500) {
            this.frame = 0;
        } else if (this.elapsed < this.duration - 500) {
            this.frame = this.activeFrame;
        } else if (this.elapsed >= this.duration) {
            this.alive = false;
        }
    }

    public final void draw(Graphics g) {
        this.animation.setPosition(this.spriteX, this.spriteY);
        this.animation.frame = this.frame;
        this.animation.draw(g);
    }
}
