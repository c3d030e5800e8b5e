/*
 * Plays the game end to end through Host, the way the start command does: taps and presses at
 * screen pixels, frames stepped in batches, then checks on M.GameScreen, renderer fields, the
 * preferences files "X" and "File", M's media players and the ad views. Each launch builds a fresh
 * activity, so a second launch in a test sees only what was saved. The helpers build on each
 * other: toMenu, toLevelSelect, then playLevel1 or openSavedLevel, with until and shoot waiting
 * for the game to move on.
 */
package com.bratetro.game.terrorattackpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The game, driven through Host as the start command drives it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	// Screen pixels of the controls.
	static final String SPLASH = "240 160", NEW_GAME = "338 88", OPTIONS = "338 138", HIGH_SCORE = "338 187",
			EXIT = "338 237", HELP = "338 173", ABOUT = "338 219", GUN_LEFT = "214 196", GUN_RIGHT = "461 196",
			GUN_TILE = "336 212", BACK = "451 299", INFO_BACK = "451 290", WORLD_LEFT = "17 168",
			WORLD_RIGHT = "466 168", BOTTOM_LEFT = "24 296", BOTTOM_RIGHT = "456 296";
	// Aims: a hit on level 1's opponent, and a shot straight up that leaves the screen.
	static final String HIT_LEVEL1 = "284 197", UP_AND_AWAY = "50 60";

	Host host;
	GameRenderer gr;

	@Before
	public void soundOn()
	{
		// M.setValue is static rather than part of the activity, and the sound button flips it, so
		// it is set before each test.
		M.setValue = true;
	}

	void launch()
	{
		host = new Host();
		// gr belongs to the new activity and must be fetched again after every launch.
		gr = host.start.mGR;
	}

	void run(String... commands)
	{
		for (String command : commands)
			host.run(command);
	}

	void tap(String at)
	{
		host.run("tap " + at);
	}

	void fire(String at)
	{
		// Two commands, so the looper idles between press and release, unlike tap, which sends
		// both in one command.
		run("down " + at, "up " + at);
	}

	/** Fires each aim in turn, each once the turn is back. */
	void shoot(String... aims)
	{
		for (String aim : aims)
		{
			fire(aim);
			// Waits out the opponent's turn: at most 200 rounds of 5 frames, ending early once the
			// screen leaves play (7).
			for (int i = 0; i < 200 && gr.isOppChance && M.GameScreen == 7; i++)
				run("frames 5");
		}
	}

	void until(int screen)
	{
		// At most 1000 rounds of 5 frames; the assert turns a screen that never comes into a
		// failure instead of an endless loop.
		for (int i = 0; i < 1000 && M.GameScreen != screen; i++)
			host.run("frames 5");
		assertEquals(screen, M.GameScreen);
	}

	static String slot(int j)
	{
		// Five slots a row, 86 pixels apart: slot(0) is "72 93", slot(4) is "416 93", and slot(7)
		// is 72 + 86 × 2, giving "244 227".
		return (72 + 86 * (j % 5)) + " " + (j < 5 ? 93 : 227);
	}

	void toMenu()
	{
		// 90 frames pass the logo, which gives way to the splash (9) on frame 82.
		run("frames 90", "tap " + SPLASH);
	}

	void toLevelSelect()
	{
		toMenu();
		tap(NEW_GAME);
		tap(GUN_TILE);
	}

	void playLevel1()
	{
		launch();
		toLevelSelect();
		tap(slot(0));
		assertEquals(17, M.GameScreen);
		until(7);
	}

	/** A new launch with levels up to unlocked open and the one before cleared, then a level of the third world. */
	void openSavedLevel(int unlocked, int level)
	{
		// UnLock goes in "X" and the cleared level, one lower, in "File", before launch reads
		// them.
		prefs("X").edit().putInt("UnLock", unlocked).commit();
		prefs("File").edit().putInt("mclearLevel", unlocked - 1).commit();
		launch();
		toLevelSelect();
		tap(WORLD_RIGHT);
		tap(WORLD_RIGHT);
		// Two right taps reach the third world, whose first slot is level 21: level 30 is slot 9,
		// "416 227".
		tap(slot(level - 21));
		until(7);
		assertEquals(level, gr.mLevel);
	}

	static SharedPreferences prefs(String name)
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	@Test
	public void startUpShowsLogoThenSplashThenMenu()
	{
		launch();
		// 81 frames still show the logo (0); the 82nd moves to the splash (9).
		run("frames 81");
		assertEquals(0, M.GameScreen);
		run("frames 1");
		assertEquals(9, M.GameScreen);
		tap(SPLASH);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void menuOpensEachScreenAndExitAsks()
	{
		launch();
		toMenu();
		tap(NEW_GAME);
		assertEquals(25, M.GameScreen);
		tap(BACK);
		assertEquals(1, M.GameScreen);
		tap(OPTIONS);
		assertEquals(20, M.GameScreen);
		tap(BACK);
		tap(HIGH_SCORE);
		assertEquals(12, M.GameScreen);
		tap(INFO_BACK);
		assertEquals(1, M.GameScreen);
		tap(EXIT);
		// The negative button keeps the game on the menu; the positive one finishes the activity.
		run("dialog negative");
		assertEquals(1, M.GameScreen);
		assertFalse(host.start.isFinishing());
		tap(EXIT);
		run("dialog positive");
		assertTrue(host.start.isFinishing());
	}

	@Test
	public void gunSelectionCyclesBothWaysThenOpensLevels()
	{
		launch();
		toMenu();
		tap(NEW_GAME);
		tap(GUN_RIGHT);
		// The gun index cycles through three values: right from 0 gives 1, two more wrap to 0, and
		// left from 0 wraps to 2.
		assertEquals(1, gr.root.left);
		tap(GUN_RIGHT);
		tap(GUN_RIGHT);
		assertEquals(0, gr.root.left);
		tap(GUN_LEFT);
		assertEquals(2, gr.root.left);
		tap(GUN_TILE);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void optionsOpenHelpAndAboutWithBackButtons()
	{
		launch();
		toMenu();
		tap(OPTIONS);
		tap(HELP);
		assertEquals(2, M.GameScreen);
		tap(INFO_BACK);
		assertEquals(20, M.GameScreen);
		tap(ABOUT);
		assertEquals(11, M.GameScreen);
		tap(INFO_BACK);
		tap(BACK);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void highScoreScreenShowsTheSavedTopFive()
	{
		SharedPreferences.Editor editor = prefs("X").edit();
		for (int i = 0; i < 5; i++)
			editor.putInt("mHighScore" + i, 900 - 200 * i);
		editor.commit();
		launch();
		toMenu();
		tap(HIGH_SCORE);
		assertEquals(12, M.GameScreen);
		assertArrayEquals(new int[] {900, 700, 500, 300, 100}, gr.mHighScore);
	}

	@Test
	public void levelSelectGatesSlotsAndSwitchesWorlds()
	{
		launch();
		toLevelSelect();
		// On a fresh install slot 1 is shut and the level select (3) stays.
		tap(slot(1));
		assertEquals(3, M.GameScreen);
		tap(WORLD_RIGHT);
		assertEquals(1, gr.WorldofLevels);
		// The world index stops at 2 going right and at 0 going left.
		tap(WORLD_RIGHT);
		tap(WORLD_RIGHT);
		assertEquals(2, gr.WorldofLevels);
		tap(WORLD_LEFT);
		tap(WORLD_LEFT);
		tap(WORLD_LEFT);
		assertEquals(0, gr.WorldofLevels);
		tap(slot(0));
		assertEquals(17, M.GameScreen);
		until(7);
		assertEquals(1, gr.mLevel);
	}

	@Test
	public void aimedShotWinsTheLevelAndSavesScoreAndUnlock()
	{
		playLevel1();
		run("down " + HIT_LEVEL1);
		// PathDis is set while the finger is down and cleared on release, when the shot effect
		// starts.
		assertTrue(gr.PathDis > 0);
		run("up " + HIT_LEVEL1);
		assertEquals(0, gr.PathDis);
		assertTrue(M.effects.get(R.drawable.shoot).isPlaying());
		// The hit shows screen 15 first, then the level-won screen 18, by which time the unlock
		// and top score are saved.
		until(15);
		assertEquals(500, gr.mScore);
		assertTrue(gr.Opp[0].isKill > 0);
		until(18);
		assertEquals(2, prefs("X").getInt("UnLock", 0));
		assertEquals(500, prefs("X").getInt("mHighScore0", 0));
		// On screen 18 the bottom-left button starts level 2 with its opponent standing again.
		tap(BOTTOM_LEFT);
		assertEquals(17, M.GameScreen);
		assertEquals(2, gr.mLevel);
		assertEquals(0, gr.Opp[0].isKill);
	}

	@Test
	public void levelWonMenuOpensLevelSelectWithTheNextLevelPlayable()
	{
		prefs("X").edit().putInt("UnLock", 5).commit();
		playLevel1();
		fire(HIT_LEVEL1);
		until(18);
		// A higher saved unlock is kept, not lowered to 2.
		assertEquals(5, prefs("X").getInt("UnLock", 0));
		tap(BOTTOM_RIGHT);
		assertEquals(3, M.GameScreen);
		// Slot 2 stays shut although UnLock is 5; slot 1, level 2, opens.
		tap(slot(2));
		assertEquals(3, M.GameScreen);
		tap(slot(1));
		assertEquals(17, M.GameScreen);
		assertEquals(2, gr.mLevel);
	}

	@Test
	public void losingEverySoldierEndsInGameOverAndReplayRestarts()
	{
		playLevel1();
		fire(UP_AND_AWAY);
		assertEquals(70, gr.player[0].GunAng, 0);
		// Up to 60 rounds of 100 frames and another miss, until play ends.
		for (int shot = 0; shot < 60 && M.GameScreen == 7; shot++)
		{
			run("frames 100");
			fire(UP_AND_AWAY);
		}
		assertEquals(14, M.GameScreen);
		until(5);
		// From screen 5 the bottom-left button replays the level with player[0] standing again.
		tap(BOTTOM_LEFT);
		assertEquals(17, M.GameScreen);
		assertEquals(0, gr.player[0].isKill);
		until(7);
	}

	@Test
	public void levelThirtyEndsInCongratulations()
	{
		openSavedLevel(30, 30);
		// Nearest opponent first; each hit pays 50 less than the one before.
		shoot("451 159", "454 157", "458 155", "463 155");
		assertEquals(500 + 450 + 400 + 350, gr.mScore);
		// The last level goes to screen 19 and then screen 6, whose bottom-right button leads to
		// the level select.
		assertEquals(19, M.GameScreen);
		until(6);
		tap(BOTTOM_RIGHT);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void levelsTwentyFiveAndTwentyEightPlaceAllTheyCount()
	{
		for (int level : new int[] {25, 28})
		{
			// Each pass launches anew with UnLock 28, so both levels open; every counted soldier
			// must stand.
			openSavedLevel(28, level);
			for (int i = 0; i < gr.mNoUser; i++)
				assertStanding(gr.player[i]);
			for (int i = 0; i < gr.mNoOpp; i++)
				assertStanding(gr.Opp[i]);
		}
		// Level 28's shooter is player[1]; nearest opponent first.
		shoot("470 188", "470 184", "470 180", "470 176");
		// After the loop gr holds level 28, and four hits win it (15).
		assertEquals(15, M.GameScreen);
	}

	void assertStanding(Player soldier)
	{
		// Standing means level with player[0], a positive half-width and not killed.
		assertEquals(gr.player[0].y, soldier.y, 0);
		assertTrue(soldier.dx > 0);
		assertEquals(0, soldier.isKill);
	}

	@Test
	public void soundButtonAndPauseInPlay()
	{
		playLevel1();
		assertTrue(M.bg.isPlaying());
		assertTrue(M.bg.isLooping());
		// Bottom-left in play flips the sound: off stops and drops the music player and keeps the
		// shot effect silent; on again starts a new track.
		tap(BOTTOM_LEFT);
		assertFalse(M.setValue);
		assertNull(M.bg);
		fire(HIT_LEVEL1);
		assertFalse(M.effects.get(R.drawable.shoot).isPlaying());
		tap(BOTTOM_LEFT);
		assertTrue(M.bg.isPlaying());
		// Bottom-right pauses (4) and stops the music; pressed again it resumes play with music,
		// and from the pause screen bottom-left leaves for the level select.
		tap(BOTTOM_RIGHT);
		assertEquals(4, M.GameScreen);
		assertNull(M.bg);
		tap(BOTTOM_RIGHT);
		assertEquals(7, M.GameScreen);
		assertTrue(M.bg.isPlaying());
		tap(BOTTOM_RIGHT);
		tap(BOTTOM_LEFT);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void leavingAndComingBackRestoresTheGame()
	{
		playLevel1();
		fire(HIT_LEVEL1);
		run("frames 20");
		// Taken 20 frames after the shot, mid-flight, so the restore is checked on a moving ball
		// and the background scroll.
		float ballX = gr.sBall[0].x, ballY = gr.sBall[0].y, back = gr.mBack1X;
		run("pause");
		assertNull(M.bg);
		run("resume");
		// Coming back lands on the pause screen (4) with the ball where it was.
		assertEquals(4, M.GameScreen);
		assertEquals(ballX, gr.sBall[0].x, 0);
		// A new process reads it all back from "File".
		launch();
		assertEquals(4, M.GameScreen);
		assertEquals(1, gr.mLevel);
		assertEquals(ballX, gr.sBall[0].x, 0);
		assertEquals(ballY, gr.sBall[0].y, 0);
		assertEquals(back, gr.mBack1X, 0);
		assertEquals(940, gr.Opp[0].x, 0);
		// The restored game is not on the opponent's turn, and once resumed it still plays on to
		// screen 15.
		assertTrue(gr.isOppChance == false && gr.setnewHit == 0);
		tap(BOTTOM_RIGHT);
		assertEquals(7, M.GameScreen);
		until(15);
	}

	@Test
	public void backKeyOnEachScreen()
	{
		launch();
		// Each pair is a screen and the screen the back key leads to from it.
		int moves[][] = {{2, 20}, {11, 20}, {3, 1}, {12, 1}, {17, 1}, {20, 1}, {4, 7}, {5, 3}, {6, 3}, {14, 3}, {15, 3}, {18, 3}};
		for (int move[] : moves)
		{
			M.GameScreen = move[0];
			run("back");
			assertEquals(move[1], M.GameScreen);
		}
		// Only one level more a press, and only past the cleared one.
		assertEquals(1, gr.clearLevel);
		// On screens 0, 1 and 10 back asks to exit instead; the negative button leaves the screen
		// as it was.
		for (int screen : new int[] {0, 1, 10})
		{
			M.GameScreen = screen;
			run("back");
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
			run("dialog negative");
			assertEquals(screen, M.GameScreen);
		}
		assertFalse(host.start.isFinishing());
	}

	@Test
	public void highScoresAreKeptSortedInPreferences()
	{
		launch();
		gr.mHighScore = new int[] {500, 0, 0, 0, 0};
		gr.mIndex = 1;
		gr.mScore = 600;
		gr.root.updateScore();
		// updateScore places 600 ahead of 500 and saves all five entries.
		for (int i = 0; i < 5; i++)
			assertEquals(new int[] {600, 500, 0, 0, 0}[i], prefs("X").getInt("mHighScore" + i, -1));
	}

	@Test
	public void adsFollowTheScreens()
	{
		launch();
		M.GameScreen = 1;
		// On the menu the banner adView appears on frame 52, not before.
		run("frames 51");
		assertEquals(View.INVISIBLE, host.start.adView.getVisibility());
		run("frames 1");
		assertEquals(View.VISIBLE, host.start.adView.getVisibility());
		assertEquals(View.INVISIBLE, host.start.adViewRect.getVisibility());
		// adViewRect shows on screens 4, 5 and 18 and hides again in play (7).
		for (int screen : new int[] {4, 5, 18})
		{
			M.GameScreen = screen;
			run("frames 1");
			assertEquals(View.VISIBLE, host.start.adViewRect.getVisibility());
			M.GameScreen = 7;
			run("frames 1");
			assertEquals(View.INVISIBLE, host.start.adViewRect.getVisibility());
		}
		// The Cyleren banner fills the bottom container and is kept visible.
		TextView banner = (TextView) host.start.adView2.getChildAt(0);
		assertEquals("Cyleren ad YOUR_CYLEREN_BANNER_ZONE_ID", banner.getText().toString());
		// Hidden from outside, the container is made visible again by the next frame.
		host.start.adView2.setVisibility(View.INVISIBLE);
		run("frames 1");
		assertEquals(View.VISIBLE, host.start.adView2.getVisibility());
		// Each interstitial call opens a dialog whose text ends in where it was asked for: in,
		// start or end.
		host.start.callvservLargeAds();
		assertEquals("Cyleren interstitial YOUR_CYLEREN_INTERSTITIAL_ZONE_ID at in", interstitial());
		host.start.cylerenAdStart();
		assertEquals("Cyleren interstitial YOUR_CYLEREN_INTERSTITIAL_ZONE_ID at start", interstitial());
		host.start.cylerenAdEnd();
		assertEquals("Cyleren interstitial YOUR_CYLEREN_INTERSTITIAL_ZONE_ID at end", interstitial());
	}

	static String interstitial()
	{
		// The text is that of the first child of the latest dialog's content view.
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}
}
