package unnamed;

/**
 * Names the two images of a Grid.
 */
public final class Option {
    public String first;
    public String second;

    public Option(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
