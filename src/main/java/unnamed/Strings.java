package unnamed;

/**
 * One wrapped line and the x offset that centres it.
 */
public final class Strings {
    public String text;
    public int x;

    public Strings(String text, int x) {
        this.text = text;
        this.x = x;
    }
}
