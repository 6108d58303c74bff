/*
 * Shows a list of images one after another, each for the same time, and then replaces the whole
 * screen stack with the next screen. onEnter loads the first image, update counts milliseconds and
 * moves on once duration has passed, and render centres the current image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The splash: each image of ids centred on the fill colour for the given time, then the next
 * screen.
 */
public final class ScreenLoader
    extends GameScreen
    {
        public String[] ids;
        public int duration;
        public GameScreen next;
        public Image image;
        public int index;
        public int elapsed;

        public ScreenLoader(String[] ids, int duration, GameScreen next)
        {
            this.ids = ids;
            this.duration = duration;
            this.next = next;
        }

        public final void onEnter()
        {
            index = 0;
            elapsed = 0;
            image = Util.loadImage(ids[0]);
        }

        public final void onExit()
        {
            image = null;
        }

        public final void update(int dt)
        {
            elapsed += dt;
            if (elapsed < duration)
            {
                return;
            }
            // Elapsed goes back to 0 instead of dropping by duration, so the overshoot of a long
            // frame is lost rather than carried into the next image.
            elapsed = 0;
            index++;
            if (index < ids.length)
            {
                image = Util.loadImage(ids[index]);
            }
            else
            {
                // Past the last id, setScreen ends this screen, which lets go of its image in
                // onExit.
                game.setScreen(next);
            }
        }

        public final void render(Graphics g)
        {
            g.drawImage(image, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
