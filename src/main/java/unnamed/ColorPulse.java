/*
 * Runs a timed pulse for a sprite. advance adds each delta to elapsed and picks the frame offset
 * for the current phase. draw pushes the fixed position and that offset onto the sprite before
 * drawing it. The pulse ends once elapsed reaches duration, which clears running.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Switches a sprite between two frame offsets over a fixed duration, at the hole of its kind.
 */
public final class ColorPulse
{
    public int spriteX;
    public int spriteY;
    public Animation sprite;
    public int frameOffset;
    public int elapsed;
    public int duration;
    public int step;
    public int kind;
    public boolean running;

    public int[] offsetsX = {
        47, 109, 175,
        47, 109, 175
    };
    public int[] offsetsY = {
        155, 155, 155,
        195, 195, 195
    };
    public int index;

    public ColorPulse(int kind, Animation sprite, int duration, int step, int index)
    {
        this.kind = kind;
        // kind indexes both offset tables, so it must be 0 to 5.
        spriteX = offsetsX[kind];
        spriteY = offsetsY[kind];
        this.sprite = sprite;
        frameOffset = 0;
        elapsed = 0;
        this.duration = duration;
        this.step = step;
        this.index = index;
        running = true;
    }

    /**
     * The phases are offset 0 below 500, then step until duration - 500, then 0 until duration.
     * With duration 3000, elapsed 1200 gives step and 2700 gives 0. A duration of 1000 or less
     * never shows step.
     */
    public final void advance(int delta)
    {
        elapsed += delta;
        if (elapsed < 500)
        {
            frameOffset = 0;
            return;
        }
        if (elapsed < duration - 500)
        {
            frameOffset = step;
            return;
        }
        if (elapsed < duration)
        {
            frameOffset = 0;
            return;
        }
        else
        {
            running = false;
            return;
        }
    }

    public final void draw(Graphics g)
    {
        sprite.setPosition(spriteX, spriteY);
        sprite.frameOffset = frameOffset;
        sprite.draw(g);
    }
}
