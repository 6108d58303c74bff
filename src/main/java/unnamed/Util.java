package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Shared helpers: the random source, scaling to the canvas, the four interface colours and
 * resource loading.
 */
public class Util
    {
        public static Random random;

        // panel fill
        public static int primaryColor = 0xFFF0C0;
        // frames and text
        public static int secondaryColor = 0x603010;
        // progress bar, done part
        public static int tertiaryColor = 0x40A040;
        // progress bar, part still to do
        public static int quaternaryColor = 0x808080;

        /**
         * @return 0 to n - 1
         */
        public static int randomInt(int n)
        {
            return random.nextInt(n);
        }

        /**
         * v is in thousandths of the canvas width: 500 is the middle.
         */
        public static int scaleX(int v)
        {
            return ScreenBase.game.canvasWidth * v / 1000;
        }

        public static int scaleY(int v)
        {
            return ScreenBase.game.canvasHeight * v / 1000;
        }

        public static int rgb(int r, int g, int b)
        {
            return (r << 16) | (g << 8) | b;
        }

        /**
         * The image of resource /id.png, or null where there is none.
         */
        public static Image loadImage(String id)
        {
            try
            {
                return Image.createImage(new StringBuffer("/").append(id).append(".png").toString());
            }
            catch (IOException e)
            {
                return null;
            }
        }

        /**
         * The UTF-8 text of resource /id.txt, or null where there is none.
         */
        public static String getString(String id)
        {
            try
            {
                InputStream in = Util.class.getResourceAsStream(new StringBuffer("/").append(id).append(".txt").toString());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1)
                {
                    out.write(b);
                }
                in.close();
                return new String(out.toByteArray(), "UTF-8");
            }
            catch (IOException e)
            {
                return null;
            }
        }
    }
