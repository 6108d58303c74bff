package unnamed;

/**
 * A sprite's motion: the target it moves towards and its speed in pixels per second.
 */
public final class Slide {
    public int x;
    public int y;
    public int speed;

    public Slide(int x, int y, int speed) {
        this.x = x;
        this.y = y;
        this.speed = speed;
    }
}
