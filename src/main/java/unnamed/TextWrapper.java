package unnamed;

import java.util.Vector;

/**
 * Splits text into sections and lines, and wraps the lines to a width.
 */
public final class TextWrapper {
    /**
     * One TextLines a section (sections end at sectionBreak). A section's lines end at
     * lineBreak and wrap at spaces to fit width; each line gets the x that centres it in width.
     */
    public static TextLines[] wrap(String text, char lineBreak, char sectionBreak, TextRenderer2 font, int width) {
        Vector sections = new Vector();
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        StringBuffer word = new StringBuffer();
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : sectionBreak;
            if (c != ' ' && c != lineBreak && c != sectionBreak) {
                word.append(c);
                continue;
            }
            // The word goes on this line if it fits, else it starts the next one.
            if (line.length() > 0 && font.getTextWidth(new StringBuffer(line.toString()).append(' ').append(word).toString()) > width) {
                addLine(lines, line, font, width);
            }
            if (line.length() > 0 && word.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            word.setLength(0);
            if (c != ' ') {
                addLine(lines, line, font, width);
            }
            if (c == sectionBreak) {
                TextLines section = new TextLines();
                section.count = lines.size();
                section.entries = new Strings[section.count];
                lines.copyInto(section.entries);
                sections.addElement(section);
                lines.removeAllElements();
            }
        }
        TextLines[] result = new TextLines[sections.size()];
        sections.copyInto(result);
        return result;
    }

    private static void addLine(Vector lines, StringBuffer line, TextRenderer2 font, int width) {
        String text = line.toString();
        lines.addElement(new Strings(text, (width - font.getTextWidth(text)) / 2));
        line.setLength(0);
    }
}
