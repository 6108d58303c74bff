package unnamed;

/**
 * Text that scrolls by itself over the text screens' background; 5 or ENTER goes on to the next
 * screen at any time, '#' once the text has ended.
 */
public final class ConfirmScreen extends ScrollScreen
    {
        public final void onEnter()
        {
            setBackground(Util.loadImage("9"));
            super.onEnter();
        }

        public ConfirmScreen(String aString, TextRenderer2 aFont, GameScreen aScreen)
        {
            super(aString, aFont, aScreen);
        }
    }
