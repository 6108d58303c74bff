/*
 * Creates the objects every screen shares and draws the loading screen. initGame loads the saved
 * table first, because the sound flag is read from it before the sounds and fonts are built.
 * createFirstScreen wraps a MenuScreen in a ScreenLoader, and drawLoading centres a progress bar
 * with a percent label and an optional status line.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import jbase.core.GameBase;

public class Game extends GameBase {
    public Sprite backdrop;
    public TextRenderer smallFont;
    public TextRenderer largeFont;
    public HighScores highScores;
    public SoundManager soundManager;
    /**
     * Passed with 2500 to the ScreenLoader built in createFirstScreen.
     */
    public static final String[] resourceIds = new String[]{"27", "26"};

    public final void initGame() {
        this.highScores = new HighScores();
        this.highScores.load();
        // easyScores[6] keeps the sound setting between starts.
        Constants.soundOn = this.highScores.easyScores[6] == 1;
        this.soundManager = new SoundManager();
        this.backdrop = new Sprite("15");
        Constants.sounds[0] = this.soundManager.load("11");
        Constants.sounds[1] = this.soundManager.load("7");
        this.smallFont = new TextRenderer("4");
        // Both renderers load the same font resource and get the same colour.
        this.largeFont = new TextRenderer("4");
        this.smallFont.setColor(Util.secondaryColor);
        this.largeFont.setColor(Util.secondaryColor);
    }

    public final Canvas createCanvas() {
        return new GameCanvas(this);
    }

    public final GameScreen createFirstScreen() {
        ScreenLoader loader = new ScreenLoader(resourceIds, 2500, new MenuScreen());
        loader.setFillColor(Util.secondaryColor);
        return loader;
    }

    public final int getLogicalWidth() {
        return 240;
    }

    public final int getLogicalHeight() {
        return 320;
    }

    public final void drawLoading(Graphics g) {
        super.clipToScreen(g);
        int barW = Util.scaleX(800);
        int barH = Util.scaleY(80);
        // The subtraction binds before the shift, so this halves the spare width and centres the
        // bar.
        int barX = super.canvasWidth - barW >> 1;
        int barY = super.canvasHeight - barH >> 1;
        // Integer percent, for example step 3 of 17 gives 300 / 17 = 17; loadingSteps must be
        // non-zero here or the division throws.
        int pct = 100 * super.loadingStep / super.loadingSteps;
        super.drawProgressBar(g, barX, barY, barW, barH, super.loadingStep, super.loadingSteps, Util.primaryColor, Util.secondaryColor, Util.tertiaryColor, Util.quaternaryColor);
        int lh = super.font.getLineHeight();
        super.font.setColor(Util.primaryColor);
        // The label sits 2 pixels above the bar and the percent 2 pixels below it.
        super.font.drawCenteredText(g, "Loading...", barY - lh - 2);
        super.font.drawCenteredText(g, (new StringBuffer(String.valueOf(pct))).append("%").toString(), barY + barH + 2);
        if (super.showStatus) {
            String msg = GameBase.statusText(super.status);
            // The status line goes one text line below the percent.
            super.font.drawCenteredText(g, msg, barY + barH + lh + 4);
        }
    }
}
