package com.bratetro.game.terrorattackpro;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.HashMap;

/**
 * Shared game state (the screen shown, the screen size, the sound switches, the scroll speeds and
 * the gun offsets) and the game's sound: five effects and one looping music track at a time.
 */
public class M
{
	static int GameScreen;
	static int ScreenWidth = 480, ScreenHieght = 320;
	/** Sound and music on. */
	static boolean setValue = true;
	static boolean BgsetValue = true;
	/** Game units a frame when the view scrolls between the two sides, and of the intro scroll. */
	static int topspeed = 12, Normalspeed = 6;
	/** Gun pivots from a soldier's centre, in game units (y grows downward). */
	static float PlayerGunX[] = {10, 10}, PlayerGunY[] = {-15, -15};
	static float EnemeyGunX = -10, EnemeyGunY = -15;

	private static final int EFFECTS[] = {R.drawable.click, R.drawable.shoot, R.drawable.collision,
			R.drawable.gameover, R.drawable.levelwin};
	static final HashMap<Integer, MediaPlayer> effects = new HashMap<Integer, MediaPlayer>();
	static MediaPlayer bg;

	static void loadSound(Context context)
	{
		for (int id : EFFECTS)
			effects.put(id, MediaPlayer.create(context, id));
	}

	/** Plays an effect from its start when the sound is on. */
	private static void play(int id)
	{
		MediaPlayer mp = effects.get(id);
		if (setValue && mp != null)
		{
			mp.seekTo(0);
			mp.start();
		}
	}

	static void sound1Play(Context context, int id) { play(id); }
	static void sound2Play(Context context, int id) { play(id); }
	static void sound3Play(Context context, int id) { play(id); }
	static void sound4Play(Context context, int id) { play(id); }
	static void sound5Play(Context context, int id) { play(id); }

	/** Stops the effects that are playing. */
	static void stop(Context context)
	{
		for (MediaPlayer mp : effects.values())
			if (mp != null && mp.isPlaying())
				mp.pause();
	}

	/** Starts the music track id, looping, in place of the one playing. */
	static void BGplay(Context context, int id)
	{
		BgStop();
		bg = MediaPlayer.create(context, id);
		if (bg != null)
		{
			bg.setLooping(true);
			bg.start();
		}
	}

	static void BGplay2(Context context, int id) { BGplay(context, id); }

	static void BgStop()
	{
		if (bg != null)
		{
			bg.stop();
			bg.release();
			bg = null;
		}
	}
}
