package com.bratetro.game.terrorattackpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import host.Gpu;

/**
 * Plays the device's part around Start, inside Robolectric: the surface calls and frames of the
 * renderer on the GL10 stand-in, 33 ms of the clock a frame, touches, the back key, leaving and
 * coming back, and the buttons of the dialog on show. run takes one command of the start command
 * and answers with a status line.
 */
public class Host
{
	final ActivityController<Start> controller;
	final Start start;
	private final GL10 gl = Gpu.gl10();

	public Host()
	{
		// The effects last a second, the music tracks an hour: Robolectric's player doubles its
		// pending events at each turn of a looping track.
		String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
				source.equals(DataSource.toDataSource(sound + R.drawable.bg1))
						|| source.equals(DataSource.toDataSource(sound + R.drawable.bg2)) ? 3600000 : 1000, 0));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		surface();
	}

	private void surface()
	{
		start.mGR.onSurfaceCreated(gl, null);
		start.mGR.onSurfaceChanged(gl, M.ScreenWidth, M.ScreenHieght);
	}

	/** Runs one command: frames N, down|move|up|tap X Y, back, pause, resume, dialog positive|negative. */
	public String run(String command)
	{
		String w[] = command.trim().split("\\s+");
		switch (w[0])
		{
		case "frames":
			for (int i = Integer.parseInt(w[1]); i > 0; i--)
			{
				start.mGR.onDrawFrame(gl);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			}
			break;
		case "down":
			touch(MotionEvent.ACTION_DOWN, w);
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, w);
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, w);
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "back":
			start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "pause":
			controller.pause().stop();
			break;
		case "resume":
			controller.restart().resume();
			surface();
			break;
		case "dialog":
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog == null || !dialog.isShowing())
				return "no dialog on show";
			dialog.getButton(w[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			break;
		default:
			return "unknown command: " + command;
		}
		shadowOf(Looper.getMainLooper()).idle();
		return status();
	}

	private void touch(int action, String w[])
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
		start.dispatchTouchEvent(event);
		event.recycle();
	}

	public String status()
	{
		GameRenderer gr = start.mGR;
		return "screen=" + M.GameScreen + " level=" + gr.mLevel + " score=" + gr.mScore + " world=" + gr.WorldofLevels
				+ " gun=" + gr.root.left + " sound=" + (M.setValue ? "on" : "off") + " adView=" + shown(start.adView)
				+ " adViewRect=" + shown(start.adViewRect) + " container=" + shown(start.adView2)
				+ " finished=" + start.isFinishing();
	}

	private static String shown(View view)
	{
		return view == null ? "none" : view.getVisibility() == View.VISIBLE ? "visible" : "invisible";
	}
}
