package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Looping sounds, one playing at a time. Where the machine can't play, load gives null and the
 * game goes on silent.
 */
public final class SoundManager
    {
        public Player current;

        /**
         * A looping player of resource /id.wav, or null where it can't be played.
         */
        public final Player load(String id)
        {
            try
            {
                Player player = Manager.createPlayer(getClass().getResourceAsStream(new StringBuffer("/").append(id).append(".wav").toString()), "audio/x-wav");
                player.realize();
                player.setLoopCount(-1);
                return player;
            }
            catch (Exception e)
            {
                return null;
            }
        }

        /**
         * Does nothing if player is already playing; else stops the current one and starts it.
         */
        public final void play(Player player)
        {
            if (player == null || (player == current && player.getState() == Player.STARTED))
            {
                return;
            }
            stop();
            current = player;
            try
            {
                player.start();
            }
            catch (MediaException e)
            {
                e.printStackTrace();
            }
        }

        public final void stop()
        {
            if (current == null)
            {
                return;
            }
            try
            {
                current.stop();
            }
            catch (MediaException e)
            {
                e.printStackTrace();
            }
        }
    }
