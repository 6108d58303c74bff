package unnamed;

/**
 * The wrapped lines of one section of text.
 */
public final class TextLines {
    public Strings[] entries;
    public int count;
}
