/*
 * Runs a turn-based artillery duel on OpenGL, plus its menu, level-select and result screens. The
 * shared screen number M.GameScreen drives everything: draw() uses it to pick what to render each
 * frame, and TouchEvent uses it to pick a touch handler, so a screen change made in either path
 * takes effect on the next frame or touch. Play state lives on the GameRenderer: the ball, the
 * players, the opponents, the scroll offset mGR.mBack1X and the turn marker mGR.side. DrawGamePlay
 * calls gameLogic once per frame, except on the pause screen. The player aims by dragging
 * (CalulatePath previews the path) and fires on release (ballThrought); an opponent turn runs
 * throughtOppSet and then throughtOpp about 20 frames later. Positions are in 480 by 320 game
 * units, which XPos and YPos turn into the -1..1 world units that menus use directly, and the
 * unlocked level and high scores are kept in the SharedPreferences file "X".
 */
package com.bratetro.game.terrorattackpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {
	
	/**
	 * Renderer that owns every texture and all shared game state this class reads and writes.
	 */
	GameRenderer mGR = null;
	/**
	 * Cnt times the logo screens (more than 80 frames) and is also stepped by gameLogic and the
	 * result popups; bgno indexes the background tile and picks the music track on resume.
	 */
	int Cnt = 0, Cnt1, bgno;
	/**
	 * yy is scratch space for the row y in the menu hit tests. FireX and FireY hold the last
	 * muzzle point in level game units, where the gun-blast sprite is drawn.
	 */
	float yy, FireX, FireY;
	/**
	 * DieBlastCnt is the frame of the death explosion; a hit resets it to 0 and gameLogic steps it
	 * every 4th frame. Stopcount counts frames spent at the left end of the intro scroll.
	 */
	int  DieBlastCnt, Stopcount;
	/**
	 * left is the chosen gun, kept in 0..2 by wrap-around; it indexes both the preview gun and the
	 * in-game gun texture. clickGun is 1 while a touch is over the gun preview.
	 */
	int sel, left, clickGun;
	/**
	 * LevSel is the highlighted cell 0..9 on the level grid; any value outside that range, such as
	 * 100 here or 30 after a release, highlights nothing.
	 */
	int LevSel = 100;
	/**
	 * Cycles 0..4, advanced by each release on the level-complete screen.
	 */
	private int countGamecomp;
	/**
	 * Value of mMenuSel that means the back button, chosen so it cannot clash with the numbered
	 * menu rows 1..4.
	 */
	final int Check = 100;
	/**
	 * isPlyrThrough picks the player's missile sprite and trail; isOppThrough is set only when an
	 * opponent aims during live play.
	 */
	boolean ischeck, isPlyrThrough = false, isOppThrough = false;
	/**
	 * X positions of the two fog layers in world units; each slides left and wraps from -2 back to
	 * 2.
	 */
	private float mBGFarMoveX = 2.0f, mBGFarMoveX2 = 4.0f;

	public Group(GameRenderer gr) { this.mGR = gr;}

	@Override
	public void draw(GL10 gl)// Draw function
	{
		// DrawALL runs only while the renderer's DelayCnt is zero, and it runs before the screen
		// is drawn.
		if (mGR.DelayCnt == 0) 
		{
			DrawALL(gl);
		}

		// Screen numbers seen here: 0 and 21 are timed logos, 9 is the splash, 25 is gun choice, 1
		// is the menu, 20 is options, 2, 11 and 12 are help, about and scores, 3 is level select,
		// and the rest are gameplay states that share one renderer.
		switch (M.GameScreen) 
		{
			case 0: drawImg(gl, mGR.mTex_Logo, 0.0f, 0.0f);
				// The logo stays up for 81 frames: Cnt runs 0..80 and the screen switches on the
				// frame after Cnt passes 80, with Cnt reset for the next timed screen.
				if (Cnt > 80) 
				{
					M.GameScreen = 9;
					Cnt = 0;
				}
				Cnt++;
				break;

			case 9: drawImg(gl, mGR.mTexSplash, 0, 0);
				drawImg(gl, mGR.Img_Touch2Play, 0.7f, -0.1f);
				break;

			// Second timed logo; it has the same 81-frame timing and also leads to the splash.
			case 21: drawImg(gl, mGR.mTex_Gameshetra, 0.0f, 0.0f);
				if (Cnt > 80)
				{
					M.GameScreen = 9;
					Cnt = 0;
				}
				Cnt++;
				break;
			
			case 25: DrawGunSelection(gl);
				break;

			case 1: DrawMenu(gl);
				break;

			case 20: Drawoption(gl);
				break;

			case 2:

			case 12:

			case 11: DrawHelpOrScore(gl);
				break;

			case 3: DrawLevel(gl);
				break;
				
			// Pause (4), game over (5, 14), win (6, 15, 18, 19), intro scroll (17) and play (7)
			// all draw the battlefield, and DrawGamePlay adds the overlay for the current state.
			case 4:
			case 5:
			case 6:
			case 7:
			case 14:
			case 15:
			case 17:
			case 18:
			case 19: DrawGamePlay(gl);
				break;
			}
	}

	private void DrawGunSelection(GL10 gl) 
	{
		drawImg(gl, mGR.mTexMenuBg, 0, 0);
		
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);
		drawImg(gl, mGR.mTexActor[1], -0.62f, -0.15f);

		drawImg(gl, mGR.mPlayBtn2, -0.11f, -0.225f);
		drawImg(gl, mGR.Img_CntBtn, 0.92f, -0.225f);
		
		// Every case draws the same gun slot; left never leaves 0..2, so one gun is always shown.
		switch (left) 
		{
		case 0:
			drawImg(gl, mGR.mGun[left], 0.402f, -0.325f);
			break;

		case 1:
			drawImg(gl, mGR.mGun[left], 0.402f, -0.325f);
			break;

		case 2:
			drawImg(gl, mGR.mGun[left], 0.402f, -0.325f);
			break;
		}			
		// The selection frame is drawn over the gun only while a touch rests on it.
		if (clickGun == 1) 
		{
			drawImg(gl, mGR.mGunSel, 0.402f, -0.325f);
		}
		DrawBackBtn(gl);
	}	

	private void HandleGunSelection(MotionEvent event) 
	{
		// Cleared on every event; only the arrow taps set it again, and that makes TouchEvent play
		// the click sound.
		mGR.mMenuSel = 0;

		// Runs for down, move and up alike, so the highlight follows the finger. The box half-size
		// is half the frame's width but its full height.
		if (CircRectsOverlap(0.402f, -0.325f,
				mGR.mGunSel.width() / 2, mGR.mGunSel.Height(),
				(screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			clickGun = 1;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			// Releasing on the gun confirms it and opens level select; left keeps the choice for
			// gameplay.
			if (CircRectsOverlap(0.402f, -0.325f,
					mGR.mGunSel.width() / 2, mGR.mGunSel.Height(),
					(screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				clickGun = 0;
				M.GameScreen = 3;
			}

			// Back at (0.88, -0.87) returns to the main menu, screen 1.
			if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width(),
					mGR.mTexBack.Height(), (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				M.GameScreen = 1;
			}

			// The left arrow uses the back texture's size as its hit box. Decrementing from 0
			// wraps to 2, so the choice cycles 0 -> 2 -> 1 -> 0.
			if (CircRectsOverlap(-0.11f, -0.225f,
					mGR.mTexBack.width(),
					mGR.mTexBack.Height(), (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f))
			{
				mGR.mMenuSel = 1;
				left--;

				if (left < 0)
					left = 2;
				
				System.out.println("LLLLLLLLLLLEFT");
			}

			// The right arrow wraps from 2 to 0, the mirror of the left arrow.
			if (CircRectsOverlap(0.92f, -0.225f,
					mGR.mTexBack.width(),
					mGR.mTexBack.Height(), (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				mGR.mMenuSel = 1;
				left++;

				if (left > 2)
					left = 0;
				
				System.out.println("RIGHTTTTTTTTTTTTTT");
			}
		}
	}

	public boolean TouchEvent(MotionEvent event)// Detect Touch event
	{
		// Screens with no case here (0, 21, 14, 15, 17, 19) ignore touches, so logos and scripted
		// scrolls can't be interrupted.
		switch (M.GameScreen) 
		{
		case 0:
			break;

		case 9:

			// On the splash any press lights the button and any release opens the main menu.
			if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				mGR.mMenuSel = 1;
			}
			if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				M.GameScreen = 1;
				mGR.mMenuSel = 0;
			}
			break;
		
		case 21:
			break;
		
		case 25:
			HandleGunSelection(event);
			break;
		
		case 1:
			HandleMenu(event);
			break;

		case 20:
			HandleOption(event);
			break;

		case 11:
		case 2:
		case 12:
			HandleHelpOrScore(event);
			break;

		case 3:
			HandleLevel(event);
			break;
			
		// Touches on the pause overlay go only to HandlePause; the game underneath gets none until
		// the screen returns to 7.
		case 4:
			HandlePause(event);
			break;

		case 18:
			HandleLevelComplete(event);
			break;
			
		case 5:
		case 6:
			HandleGameOverOrComp(event);
			break;

		case 7:
			HandleGame(event);
			break;
		}

		// The click sounds for any event that leaves mMenuSel nonzero. Handlers that zero it on
		// release, such as HandleMenu, therefore click on press and move but not on release.
		if (mGR.mMenuSel != 0) 
		{
			M.sound5Play(mGR.mContext, R.drawable.click);
		}

		// Always reports the event as consumed.
		return true;
	}

	void DrawBackBtn(GL10 gl) 
	{
		drawImg(gl, mGR.bgButton[0], 0.88f, -0.85f);
		drawImg(gl, mGR.mTexBack, 0.88f, -0.85f);

		// The back button grows to 1.1 scale on the pressed background when the last touch left
		// mMenuSel at Check.
		if (mGR.mMenuSel == Check) 
		{
			drawImg(gl, mGR.bgButton[1], 0.88f, -0.85f);
			drawImgScale(gl, mGR.mTexBack, 1.1f, 0.88f, -0.85f);
		}
	}

	/**
	 * Row spacing is dy = 0.39 minus a per-row offset that grows by 0.08, so rows sit at y 0.45,
	 * 0.14, -0.17 and -0.48, about 0.31 apart. HandleMenu repeats these numbers and must match
	 * them.
	 */
	void DrawMenu(GL10 gl) 
	{
		float x = 0.41f;
		float y = 0.35f;
		float dy = 0.39f;

		drawImg(gl, mGR.mTexMenuBg, 0.0f, 0.0f);
		
		drawImg(gl, mGR.mTexActor[0], -0.62f, -0.15f);
		
		for (int i = 0; i < 4; i++) 
		{
			switch (i) 
			{
			case 0:
				// Both arms of the x choice give x, so a selected row changes only its texture
				// variant (index 1), not its position.
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == (i + 1) ? 1 : 0],
						(mGR.mMenuSel == 1) ? x : x + 0.0f, 0.1f + y - i * dy);
				drawImg(gl, mGR.mTexNewGame[mGR.mMenuSel == (i + 1) ? 1 : 0],
						(mGR.mMenuSel == 1) ? x : x + 0.0f, 0.1f + y - i * dy);
				break;

			case 1:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.18f + y - i
								* dy);
				drawImg(gl, mGR.mTex_Options[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.18f + y - i
								* dy);
				break;

			case 2:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.26f + y - i
								* dy);
				drawImg(gl, mGR.mTexHighScore[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.26f + y - i
								* dy);
				break;

			case 3:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.34f + y - i
								* dy);
				drawImg(gl, mGR.mTex_Exit[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, 0.34f + y - i
								* dy);
				break;
			}
		}
	}

	boolean HandleMenu(MotionEvent event) 
	{
		float x = 0.41f;
		float y = 0.35f;
		float dy = 0.39f;

		// Reset before hit testing, so a touch that misses every row clears the highlight.
		mGR.mMenuSel = 0;

		for (int i = 0; i < 4; i++) 
		{
			switch (i) 
			{
			case 0:
				// The same y offsets as DrawMenu; for i = 2, 0.26 + 0.35 - 0.78 gives -0.17.
				yy = 0.1f + y - i * dy;
				break;

			case 1:
				yy = 0.18f + y - i * dy;
				break;

			case 2:
				yy = 0.26f + y - i * dy;
				break;

			case 3:
				yy = 0.34f + y - i * dy;
				break;
			}

			// Every row is tested with the New Game texture's half-size; the first row hit wins
			// and the loop stops.
			if (CircRectsOverlap(x, yy, mGR.mTexNewGame[0].width() / 2,
					mGR.mTexNewGame[0].Height() / 2,
					(screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				mGR.mMenuSel = i + 1;
				break;
			}
		}

		// Only a release acts: row 1 opens gun choice, 2 opens options, 3 opens high scores and 4
		// asks to quit. The release also clears the highlight.
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mMenuSel) 
			{
			case 1:
				M.GameScreen = 25;
				break;

			case 2:
				// Options and high scores each pick a random actor index 0..2 for the renderer.
				mGR.mActorNo = mGR.mRand.nextInt(3);
				M.GameScreen = 20;
				break;

			case 3:
				mGR.mActorNo = mGR.mRand.nextInt(3);
				M.GameScreen = 12;
				break;

			case 4:
				GameRenderer.mStart.confirmQuit();
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	void Drawoption(GL10 gl) 
	{
		float x = 0.41f;
		// Option rows sit at y -0.08 and 0.02 - 0.39 = -0.37; HandleOption repeats these numbers.
		float y = 0f;
		float dy = 0.39f;

		drawImg(gl, mGR.mTexMenuBg, 0.0f, 0.0f);
		
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);
		drawImg(gl, mGR.mTexActor[1], -0.62f, -0.15f);

		for (int i = 0; i < 2; i++) 
		{
			switch (i) 
			{
			case 0:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, y - 0.08f - i
								* dy);
				drawImg(gl, mGR.mTexHelp[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, y - 0.08f - i
								* dy);
				break;

			case 1:
				drawImg(gl, mGR.mImg_Button[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, y + 0.02f - i
								* dy);
				drawImg(gl, mGR.mTex_AbtUs[mGR.mMenuSel == i + 1 ? 1 : 0],
						(mGR.mMenuSel == i + 1) ? x : x + 0.0f, y + 0.02f - i
								* dy);
				break;
			}
		}

		DrawBackBtn(gl);
	}

	boolean HandleOption(MotionEvent event) 
	{
		float x = 0.41f;
		float y = 0f;
		float dy = 0.39f;

		// As in HandleMenu, a touch that misses every target clears the highlight.
		mGR.mMenuSel = 0;

		for (int i = 0; i < 2; i++) 
		{
			switch (i) 
			{
			case 0:
				yy = y - 0.08f - i * dy;
				break;

			case 1:
				yy = y + 0.02f - i * dy;
				break;
			}

			if (CircRectsOverlap(x, yy, mGR.mTexNewGame[0].width() / 2,
					mGR.mTexNewGame[0].Height() / 2,
					(screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				mGR.mMenuSel = i + 1;
				break;
			}
		}

		// The back test runs after the rows, so Check overrides a row hit when both boxes contain
		// the touch.
		if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width(),
				mGR.mTexBack.Height(), (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = Check;
		}

		// On release, row 1 opens help (2), row 2 opens about (11) and back returns to the menu.
		// mMenuSel is not cleared here; the next event resets it.
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mMenuSel) 
			{
			case 1:
				M.GameScreen = 2;
				break;

			case 2:
				M.GameScreen = 11;
				break;

			case Check:
				M.GameScreen = 1;
				break;
			}
		}
		return true;
	}

	void DrawLevel(GL10 gl) 
	{
		// The grid has 5 columns, 0.36 apart, starting at x = -0.72 (-0.72, -0.36, 0, 0.36, 0.72),
		// with rows at y 0.5 and -0.5.
		float dx = 0.36f;
		float x = -0.72f;

		drawImg(gl, mGR.mTexMenuBg, 0.0f, 0.0f);
		
		mGR.Img_NextBtn.drawPos(gl,  0.95f, 0.0f);
		mGR.Img_NextBtn2.drawPos(gl,  -0.95f, 0.0f);
		
		// The unlock count is read from storage every frame, falling back to the renderer's
		// UnlockNo when nothing has been saved.
		SharedPreferences settings = mGR.mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		int Lev = settings.getInt("UnLock", mGR.UnlockNo);

		for (int j = 0; j < 10; j++) 
		{
			// Cell j of world w is open when the stored count exceeds w*10 + j. With 3 stored,
			// world 0 shows cells 0..2 open.
			if (Lev > ((mGR.WorldofLevels * 10) + j)) 
			{
				// Both arms of the row choice keep the 0.5 / -0.5 rows.
				drawImg(gl, mGR.mTexUnLock, x + (j % 5) * dx, j < 5 ? 0.5f - 0.0f : -0.5f);
				
				// Labels show j + 1 + w*10. Worlds 1 and 2 always print two digits, so their
				// labels move 0.04 left; cell 9 moves another 0.05 left, since it is two digits
				// even in world 0.
				if (j < 9)
				{
					if (mGR.WorldofLevels != 0)
					{
						drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10), 
								x + (j % 5) * dx - 0.04f, j < 5 ? 0.5f : -0.5f, false);
					}
					else 
					{
						drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10), 
								x+ (j % 5) * dx, j < 5 ? 0.5f : -0.5f, false);
						
					}
				} 
				
				else
				{
					if (mGR.WorldofLevels != 0) 
					{
						drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10), 
								x - 0.05f + (j % 5) * dx - 0.04f, j < 5 ? 0.5f : -0.5f, false);
					} 
					else 
					{
						drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10), 
								x - 0.05f + (j % 5) * dx, j < 5 ? 0.5f : -0.5f, false);
					}
				}
				
				// The touched cell is drawn again at 1.2 scale with a 1.3-scale label over the
				// normal one. It is shown only if the cell is open.
				if (LevSel == j) 
				{
					drawImgScale(gl, mGR.mTexUnLock, 1.2f, LevSel % 5 * dx + x - 0.04f,
							j < 5 ? 0.5f : -0.5f);
					
					if (j < 9)
					{
						if (mGR.WorldofLevels != 0) 
						{
							drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10),
									x + (j % 5) * dx - 0.04f,
									j < 5 ? 0.5f : -0.5f, true);
						} 
						else 
						{
							drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10),
									x + (j % 5) * dx, j < 5 ? 0.5f : -0.5f,
									true);
						}
					} 
					
					else 
					{
						if (mGR.WorldofLevels != 0) 
						{
							drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10),
									x - 0.05f + (j % 5) * dx - 0.04f,
									j < 5 ? 0.5f : -0.5f, true);
						} 
						else 
						{
							drawNumber2(gl, j + 1 + (mGR.WorldofLevels * 10),
									x - 0.05f + (j % 5) * dx,
									j < 5 ? 0.5f : -0.5f, true);
						}
					}
				}
			} 
			else 
			{
				drawImg(gl, mGR.mTexLock, x + (j % 5) * dx, j < 5 ? 0.5f : -0.5f);
			}
		}				
		DrawBackBtn(gl);
	}

	boolean HandleLevel(MotionEvent event) 
	{
		// A fixed limit of 30 here means every cell 0..9 passes the later Lev >= j + 1 test; what
		// a release can start is then gated only by clearLevel.
		int Lev = 30;
		float dx = 0.36f;

		mGR.mMenuSel = 0;
		
		// The back button is tested with half its size here, unlike the menus that use its full
		// size.
		if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width()/2,
				mGR.mTexBack.Height()/2, (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = Check;
		}

		// A touch over a cell highlights it. Cells are tested at x -0.62 + col*0.36 and y ±0.3.
		for (int j = 0; j < 10; j++) 
		{
			if (CircRectsOverlap(-0.62 + (j % 5) * dx, j < 5 ? 0.3f : -0.3f,
					mGR.mTexUnLock.width() / 2,
					mGR.mTexUnLock.Height() / 2,
					(screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				mGR.mMenuSel = j + 1;
				LevSel = j;
			}
		}		
		
		// A press near an arrow only lights it (3). The world changes on release.
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			if (CircRectsOverlap(-0.8f, 0, mGR.Img_NextBtn.width(),
					mGR.Img_NextBtn.Height(), (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f))
			{
				mGR.mMenuSel = 3;
				
			}

			if (CircRectsOverlap(0.8f, 0, mGR.Img_NextBtn.width(),
					mGR.Img_NextBtn.Height(), (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f))
			{
				mGR.mMenuSel = 3;				
			}
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			// On release, the outer boxes at x ±1 set 1 for the left arrow and 2 for the right.
			// The switch then confirms the tap with a narrower box at x ±0.9.
			if (CircRectsOverlap(-1f, -0.1f, mGR.Img_NextBtn.width()/2,
					mGR.Img_NextBtn.Height()/2, (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{	System.out.println("ACTION_DOWNNNNNNNNNNNNNNNNNNNNNNNNNNN");
				mGR.mMenuSel = 1;				
			}

			if (CircRectsOverlap(1f, -0.1f, mGR.Img_NextBtn.width()/2,
					mGR.Img_NextBtn.Height()/2, (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{	System.out.println("222222ACTION_DOWNNNNNNNNNNNNNNNNNNNNNNNNNNN");
				mGR.mMenuSel = 2;				
			}			
			
			switch (mGR.mMenuSel) 
			{
				case 1:
					if (CircRectsOverlap(-0.9f, 0, mGR.Img_NextBtn.width()/3,
							mGR.Img_NextBtn.Height()/2, (screen2worldX(event.getX())),
							(screen2worldY(event.getY())), 0.05f)) 
					{
						// The world index is kept in 0..2; taps past either end leave it
						// unchanged.
						if (mGR.WorldofLevels != 0)
							{
							mGR.WorldofLevels--;
							}					
							System.out.println("33333333333WorldofLevels "+ mGR.WorldofLevels);
						mGR.mMenuSel = 3;	
					}			
				break;
				case 2:
					if (CircRectsOverlap(0.9f, 0, mGR.Img_NextBtn.width()/3,
							mGR.Img_NextBtn.Height()/2, (screen2worldX(event.getX())),
							(screen2worldY(event.getY())), 0.05f)) 
					{
						if (mGR.WorldofLevels != 2)
							{
							mGR.WorldofLevels++;
							}						
						System.out.println("4444444444WorldofLevels "+ mGR.WorldofLevels);	
						mGR.mMenuSel = 3;	
					}			
				break;				
			}
			// Cleared after the arrow handling, so the Check set above cannot reach the back test
			// below; that test checks the box directly.
			mGR.mMenuSel = 0;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			if (CircRectsOverlap(0.88f, -0.87f, mGR.mTexBack.width()/2,
					mGR.mTexBack.Height()/2, (screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f)) 
			{
				M.GameScreen = 1;
			}

			for (int j = 0; j < 10; j++) 
			{
				if (CircRectsOverlap(-0.62f + (j % 5) * dx, j < 5 ? 0.3f : -0.3f,
						mGR.mTexUnLock.width() / 2,
						mGR.mTexUnLock.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), 0.05f) )
				{
					System.out.println("111111111UPPPPPPPPPPP "+ (mGR.WorldofLevels * 10) + " cc= "+ mGR.clearLevel +" L "+ j+" "+ Lev);
					// Picks the level as j + 1 + 10*world; world 1 with cell 3 gives level 14.
					// Adding 10 or 20 to the loop variable also ends the loop for worlds 1 and 2.
					if (Lev >= (j + 1))
					{
						switch (mGR.WorldofLevels)
						{
							default:
								break;
							case 1:
								j = j + 10;
								break;
							case 2:
								j = j + 20;
								break;
						}
						
						mGR.mLevel = j + 1;
						
						System.out.println("2222222UPPPPPPPPPPP " + mGR.mLevel +" "+ mGR.clearLevel);
						// Only levels up to clearLevel + 1 start: the game is reset and the intro
						// scroll (screen 17) begins. Otherwise only the scroll speed below
						// changes.
						if ((mGR.mLevel - 1) <= mGR.clearLevel) 
						{
							System.out.println("Lev= "+ Lev +"  mGR.WorldofLevels*10= "+ j+(mGR.WorldofLevels*10)); 
							mGR.GameReset();
							M.GameScreen = 17;
						}
						// Sets the scroll speed for any open cell, even when the level does not
						// start.
						mGR.vx1 = -M.Normalspeed;
					}
				}
			}
			mGR.mMenuSel = 0;
			// 30 lies outside 0..9, so no cell stays highlighted after the release.
			LevSel = 30;
			return true;
		}
		return true;
	}

	void DrawHelpOrScore(GL10 gl) 
	{
		drawImg(gl, mGR.mTexMenuBg, 0, 0); 
		
		drawImg(gl, mGR.Img_Popup2, 0.4f, -0.22f);
		
		switch (M.GameScreen) 
		{
		case 2:
			drawImg(gl, mGR.mTexhelpTxt, 0.0f, 0.0f);
			break;

		case 11:
			drawImg(gl, mGR.ImgAboutUsTxt, 0.0f, 0.0f);
			break;

		case 12:
			drawImg(gl, mGR.mTexActor[0], -0.62f, -0.15f);

			// The offset is half the printed width of the current score, not of each high score,
			// so all rows shift by the same amount.
			String str = "" + mGR.mScore;
			float strSize = str.length() * mGR.mTex_LevFont[0].width();
			float strOffset = (strSize / 2);

			drawImg(gl, mGR.ImgHighTitle, 0.4f, 0.16f);
			drawImg(gl, mGR.ImgTop5, 0.0f, -0.23f);

			// Rows go down 0.11 apart from y 0.1; drawNumberSmallNo then draws each 0.1 lower.
			for (int i = 0; i < mGR.mHighScore.length; i++) 
			{
				drawNumberSmallNo(gl, mGR.mHighScore[i], 
						0.45f - strOffset, 0.1f - i * 0.11f);
			}
			break;
		}
		DrawBackBtn(gl);
	}

	boolean HandleHelpOrScore(MotionEvent event) 
	{
		mGR.mMenuSel = 0;
		
		// The back box sits at y -0.8 and is tested with the back texture's full size.
		if (CircRectsOverlap(0.88f, -0.8f, mGR.mTexBack.width(),
				mGR.mTexBack.Height(), (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = Check;
		}

		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// From high scores, back goes to the main menu; from help or about it goes to options.
			if (mGR.mMenuSel == Check)
			{
				if (M.GameScreen == 12) 
				{
					M.GameScreen = 1;
				} 
				else 
				{
					M.GameScreen = 20;
				}
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	// Game Logic

	public void gameLogic() 
		{
		// Count4all is the base frame tick. Every 4th frame steps Cnt, blastCount, DieBlastCnt and
		// counter4. Every 8th frame steps counter4 once more, so it rises by 2 on those frames,
		// and counter2 goes up when that leaves counter4 a multiple of 4.
		mGR.Count4all++;

		if ((mGR.Count4all % 4) == 0)
		{
			Cnt++;
			mGR.blastCount++;
			DieBlastCnt++;
			mGR.counter4++;
		}

		if ((mGR.Count4all % 8) == 0)
		{
			mGR.counter4++;
			if ((mGR.counter4 % 4) == 0) 
			{
				mGR.counter2++;
			}
		}

		// Scroll offset limits are 480 - mTotalLengh and 0; for a level 1440 long that is -960..0.
		// The clamp puts the offset 0.05 beyond the limit, not on it, so the edge check further
		// down fires on this same frame.
		if (mGR.vx1 < 0 && mGR.mBack1X + mGR.vx1 < 480 - mGR.mTotalLengh) 
		{
			mGR.vx1 = 0;
			mGR.mBack1X = 480 - mGR.mTotalLengh - 0.05f;
		}

		if (mGR.vx1 > 0 && mGR.mBack1X + mGR.vx1 > 0) 
		{
			mGR.vx1 = 0;
			mGR.mBack1X = 0.05f;
		}
		
		mGR.mBack1X = mGR.mBack1X + mGR.vx1;		
		
		// ThroughBall

		mGR.sBall[0].x += mGR.sBall[0].vx;
		// The ball moves in level game units with y growing downward. Gravity of 0.25 per frame is
		// added only while mSpeed is nonzero, so a ball parked at a muzzle by throughtOppSet stays
		// still.
		mGR.sBall[0].y += mGR.sBall[0].vy;

		if (mGR.mSpeed != 0)
		{
			mGR.sBall[0].vy = mGR.sBall[0].vy + 0.25f;
		}

		// While the ball moves right, each frame records its position as the next trail dot for
		// DrawPath; any other motion clears the trail.
		if (mGR.sBall[0].vx > 0) 
		{
			mGR.TravelDis++;
			mGR.dotx[mGR.TravelDis] = mGR.sBall[0].x;
			mGR.doty[mGR.TravelDis] = mGR.sBall[0].y;
		} 
		
		else 
		{
			mGR.TravelDis = 0;
		}
		
		// Collision with Player 

		for (int i = 0; i < mGR.mNoUser; i++) 
		{
			// Players can be hit only by an opponent shot (setnewHit 1). Each box is half the body
			// sprite less 10 units, tested against a ball radius of half the missile sprite less
			// 10.
			if (mGR.setnewHit == 1) 
			{
				if (mGR.player[i].isKill == 0
						&& CircRectsOverlap(
								mGR.player[i].x + mGR.mBack1X, mGR.player[i].y,
								getWidth(mGR.Img_userBody[0].width() / 2) - 10, getHeight(mGR.Img_userBody[0]
										.Height() / 2) - 10, mGR.sBall[0].x
										+ mGR.mBack1X, mGR.sBall[0].y, getWidth(mGR.mTexMisile[0][0]
										.width() / 2) - 10)) 
				{
					// The blast is placed in screen game units (level x plus scroll) because
					// DrawGamePlay draws it without adding the offset again.
					mGR.blastx = mGR.player[i].x + mGR.mBack1X;
					mGR.blasty = mGR.player[i].y;
					
					DieBlastCnt = 0;

					mGR.player[i].ang = 0;
					
					M.sound1Play(mGR.mContext, R.drawable.collision);
					// Parking the ball at y = -100 with no vertical speed takes it out of play;
					// the game-over check below looks for exactly -100.
					mGR.sBall[0].y = -100;
					mGR.sBall[0].vy = 0;
					// isKill moves 0 -> 1 here, which starts the 30-frame death animation in
					// DrawGamePlay.
					mGR.player[i].isKill++;

					int result = 0;
					
					// Scans from the last index down, so plyNo becomes the highest-numbered
					// survivor, the one the player aims with next.
					for (int n = mGR.mNoUser-1; n >= 0; n--) 
					{
						if (mGR.player[n].isKill == 0) 
						{
							mGR.plyNo = n;
							result++;
							break;
						}
					}

					// No survivors: the music stops and screen 14 scrolls to the game-over popup.
					if (result == 0) 
					{
						System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
						M.BgStop();
						M.GameScreen = 14;
					}
					break;
				}
			}
		}

		// Collision with Opp

		for (int i = 0; i < mGR.mNoOpp; i++) 
		{
			// Opponents can be hit only by a player shot (setnewHit 0); the hit boxes are sized
			// the same way as for players.
			if (mGR.setnewHit == 0) 
			{
				if (mGR.Opp[i].isKill == 0
						&& CircRectsOverlap(
								mGR.Opp[i].x + mGR.mBack1X, mGR.Opp[i].y,
								getWidth(mGR.Img_opoBody[0].width() / 2) - 10,
								getHeight(mGR.Img_opoBody[0].Height() / 2) - 10,
								mGR.sBall[0].x + mGR.mBack1X, mGR.sBall[0].y,
								getWidth(mGR.mTexMisile[0][0].width() / 2) - 10)) 
				{
					M.sound1Play(mGR.mContext, R.drawable.collision);

					mGR.blastx = mGR.Opp[i].x + mGR.mBack1X;
					mGR.blasty = mGR.Opp[i].y;

					mGR.Opp[i].ang = 0;

					DieBlastCnt = 0;

					// Each hit scores 500 less 50 per shot fired so far; with HitCount 3 it adds
					// 350.
					mGR.mScore = mGR.mScore + (500 - mGR.HitCount * 50);
					mGR.sBall[0].y = -100;
					mGR.sBall[0].vy = 0;
					mGR.Opp[i].isKill++;

					int result = 0;
					
					// As for players, oppoNo becomes the highest-numbered living opponent, the one
					// that fires next.
					for (int n = mGR.mNoOpp-1; n >= 0; n--) 
					{
						if (mGR.Opp[n].isKill == 0) 
						{
							mGR.oppoNo = n;
							result++;
							break;
						}
					}

					if (result == 0) 
					{
						// Below level 30 the win goes to the level-complete flow (15); level 30
						// goes to the final congratulations flow (19).
						if (mGR.mLevel < 30) 
						{
							M.GameScreen = 15;
						}  
						
						else 
						{
							M.GameScreen = 19;
						}
						
						SharedPreferences settings = mGR.mContext
								.getSharedPreferences("X", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						int savedUnlock = settings.getInt("UnLock", mGR.UnlockNo);

						// Unlocking only moves forward: finishing level 5 with 5 or less stored
						// saves 6, and replaying an earlier level leaves a higher stored value
						// alone.
						if (savedUnlock <= mGR.mLevel) 
						{
							mGR.UnlockNo = mGR.mLevel;
							editor.putInt("UnLock", mGR.UnlockNo + 1);
						}
						System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
						M.BgStop();
						editor.commit();
					}
					break;
				}
			}
		}

		
		// play again
		
		mGR.counter5++;
		
		// A ball that falls below the field (y > 320) ends the shot, except during the intro
		// scroll. After a player shot, side 1 queues the opponent's turn; after an opponent shot,
		// side 2 hands back to the player.
		if (mGR.sBall[0].y > 320 && mGR.side == 0 
				&& M.GameScreen != 17) 
		{
			// Zeroing counter5 starts the 4-frame delay that DrawGamePlay waits before scrolling
			// toward whoever shoots next.
			mGR.counter5 = 0;
			
			if (mGR.setnewHit == 0) 
			{
				mGR.vx1 = 0;
				mGR.side = 1;
			} 
			else 
			{
				mGR.vx1 = 0;
				mGR.side = 2;
			}
		}

		// A ball leaving through the top (y < -20) ends the shot the same way, but only in live
		// play.
		if (mGR.sBall[0].y < -20 && mGR.side == 0 
				&& M.GameScreen == 7) 
		{
			mGR.counter5 = 0;
			
			if (mGR.setnewHit == 0) 
			{
				mGR.vx1 = 0;
				mGR.side = 1;
			} 
			else 
			{
				mGR.vx1 = 0;
				mGR.side = 2;
			}
		}

		// Runs once the scroll offset is at or past either limit.
		if (mGR.mBack1X < 480 - mGR.mTotalLengh || mGR.mBack1X > 0) 
		{
			// In the intro scroll, reaching the right end starts play (7). At the left end,
			// Stopcount waits out 50 frames, then sends the view back right once at top speed;
			// setting it to 100 keeps that from repeating.
			if (M.GameScreen == 17) 
			{
				if (mGR.mBack1X > 0)
				{
					M.GameScreen = 7;
					mGR.vx1 = 0;
				} 
				else 
				{
					Stopcount++;
					if (Stopcount > 50 && Stopcount < 100) 
					{
						Stopcount = 100;
						mGR.vx1 = M.topspeed;
					}
				}
			}
			
			else 
			{
				mGR.vx1 = 0;
			}

			// Opponent turn timing: on the first frame of the countdown the opponent aims and the
			// ball appears at its muzzle; after 20 frames it fires. DrawGamePlay zeroes Counter
			// while any soldier is dying, which holds the shot until the fall ends.
			if (mGR.side == 1) 
			{
				mGR.Counter++;
				if (mGR.Counter > 20) 
				{
					mGR.side = 0;
					throughtOpp();
					mGR.Counter = 0;
				} 
				
				else if (mGR.Counter < 2) 
				{
					throughtOppSet();
				}
			
			} 
			
			else if (mGR.side == 2) 
			{
				// After an opponent shot, the player gets the ball back at once.
				mGR.side = 0;
				SetBall();
			}
		}

		// Gameover set

		if (M.GameScreen == 14) 
		{
			// Game over waits until the ball is parked and every player has run at least 20 frames
			// of death animation, then scrolls left at top speed. Case 14 in DrawGamePlay then
			// shows the popup.
			if (mGR.mBack1X > -100
					&& mGR.sBall[0].y == -100) 
			{
				int result = 0;
			
				for (int n = 0; n < mGR.mNoUser; n++) 
				{
					if (mGR.player[n].isKill < 20) 
					{
						result++;
						break;
					}
				}
				
				if (result == 0)
					{
					mGR.vx1 = -M.topspeed;
					}
			}
		}

		// A ball that leaves the level on the left during play is taken back and the turn reset.
		if (mGR.sBall[0].x < 0
				&& M.GameScreen == 7) 
		{
			SetBall();
		}

		if (M.GameScreen == 14
				&& mGR.mBack1X > mGR.mTotalLengh) 
		{
			mGR.vx1 = 0;
		}

		// A ball past the right end of the level gives the opponent its turn whatever the scroll
		// position, using the same 20-frame countdown as side 1.
		if (mGR.sBall[0].x > mGR.mTotalLengh) 
		{
			mGR.side = 3;
		}
		
		if (mGR.side == 3) 
		{
			mGR.Counter++;
			if (mGR.Counter > 20)
			{
				mGR.side = 0;
				throughtOpp();
				mGR.Counter = 0;
			} 
			
			else if (mGR.Counter < 2) 
			{
				throughtOppSet();
			}
		}

		// Runs every frame, so high scores and their stored copies track mScore as it changes.
		updateScore();
	}

	void SetBall() 
	{
		// Hands the turn to the player: isOppChance false reopens touch aiming, setnewHit 0 makes
		// the next ball a player shot, and the view jumps to the left end.
		mGR.isOppChance = false;

		mGR.mBack1X = 0;
		mGR.mSpeed = 0;
		mGR.vx1 = 0;
		mGR.setnewHit = 0;

		mGR.sBall[0].vy = 0;
		mGR.sBall[0].vx = 0;
		// (-100, -100) parks the ball off the field, outside every hit box and outside
		// DrawTexture's culling range.
		mGR.sBall[0].x = -100;
		mGR.sBall[0].y = -100;

		isOppThrough = false;
	}

	void ballThrought(float xPos, float yPos, float x, float y) 
	{
		// The velocity comes from the drag vector in world units, gun minus touch, with 0.065
		// world units per speed unit; a 0.13 drag gives speed 2. vy is negated because world y
		// points up and game y points down.
		float diffx = xPos - x;
		float diffy = yPos - y;

		float Dist = (float) Math.sqrt(diffx * diffx + diffy * diffy);
		
		float speed = Dist / 0.065f;

		double angle = Math.atan2(diffy, diffx);

		mGR.sBall[0].vx = (float) (speed * Math.cos(angle));
		mGR.sBall[0].vy = -(float) (speed * Math.sin(angle));
		
		// Counts shots for the score penalty in gameLogic.
		mGR.HitCount++;

		// Holds the gun between 70 and 90 degrees for the sprite and muzzle maths; the velocity
		// above does not use it.
		if (mGR.player[mGR.plyNo].GunAng >= 90)
		{
			mGR.player[mGR.plyNo].GunAng = 90;
		}

		if (mGR.player[mGR.plyNo].GunAng <= 70) 
		{
			mGR.player[mGR.plyNo].GunAng = 70;
		}
		
		float ang =25;
		float mx = mGR.player[mGR.plyNo].x + M.PlayerGunX[mGR.plyNo];
		float my = mGR.player[mGR.plyNo].y + M.PlayerGunY[mGR.plyNo];

		float Dis = 25;
		// Rotates the point (25, 25) by GunAng + 25 degrees to find the muzzle. For GunAng 70: cos
		// 95 = -0.087 and sin 95 = 0.996 give sx -27.1 and sy 22.7, so the ball starts 27 units
		// right of the gun and 23 above it.
		float sx = (float) (Dis
						* Math.cos(Math.toRadians(mGR.player[mGR.plyNo].GunAng
								+ ang)) - Dis
						* Math.sin(Math.toRadians(mGR.player[mGR.plyNo].GunAng
								+ ang)));
		float sy = (float) (Dis
						* Math.cos(Math.toRadians(mGR.player[mGR.plyNo].GunAng
								+ ang)) + Dis
						* Math.sin(Math.toRadians(mGR.player[mGR.plyNo].GunAng
								+ ang)));

		FireX = (mx - sx);
		FireY = (my - sy);

		mGR.dotx[0] = mx - sx;
		mGR.sBall[0].x = mx - sx;

		mGR.doty[0] = my - sy;
		mGR.sBall[0].y = my - sy;

		// The view scrolls opposite to the ball's x speed, so the camera follows the shot.
		mGR.vx1 = -mGR.sBall[0].vx;
		mGR.side = 0;

		// Starting upward speed for the next death fall, which DrawGamePlay adds 3 to each frame.
		mGR.killVy = -20;

		M.sound2Play(mGR.mContext, R.drawable.shoot);
	}

	void CalulatePath(float xPos, float yPos, float x, float y) 
	{
		float diffx = (xPos - x);
		float diffy = (yPos - y);

		// PathDis is both the launch speed (drag / 0.065, truncated) and the number of preview
		// dots, so a longer drag draws a longer, faster arc. dot1x and dot1y must hold PathDis
		// entries.
		mGR.PathDis = (int) (Math.sqrt(diffx * diffx + diffy * diffy) / 0.065f);
		double angle = Math.atan2(diffy, diffx);

		mGR.dot1vx = (float) (mGR.PathDis * Math.cos(angle));
		mGR.dot1vy = -(float) (mGR.PathDis * Math.sin(angle));

		if (mGR.player[mGR.plyNo].GunAng >= 90)
			mGR.player[mGR.plyNo].GunAng = 90;
		if (mGR.player[mGR.plyNo].GunAng <= 70)
			mGR.player[mGR.plyNo].GunAng = 70;

		float ang =25;
		float mx = mGR.player[mGR.plyNo].x + M.PlayerGunX[mGR.plyNo];
		float my = mGR.player[mGR.plyNo].y + M.PlayerGunY[mGR.plyNo];
		float Dis = 25;
		
		float sx = (float) (Dis * Math.cos(Math.toRadians(mGR.player[mGR.plyNo].GunAng + ang)) 
				- Dis * Math.sin(Math.toRadians(mGR.player[mGR.plyNo].GunAng + ang)));
		
		float sy = (float) (Dis * Math.cos(Math.toRadians(mGR.player[mGR.plyNo].GunAng + ang)) 
				+ Dis * Math.sin(Math.toRadians(mGR.player[mGR.plyNo].GunAng + ang)));

		// Preview dots start at the same muzzle point as ballThrought and stay in screen game
		// units, so DrawPath2 adds no scroll offset.
		mGR.dot1x[0] = (mx - sx);
		mGR.dot1y[0] = (my - sy);
		
		// Each step adds 0.25 gravity, matching gameLogic; the first step already has it applied.
		mGR.dot1vy = mGR.dot1vy + 0.25f;
		for (int i = 1; i < mGR.PathDis; i++) 
		{
			mGR.dot1x[i] = mGR.dot1x[i - 1] + mGR.dot1vx;
			mGR.dot1y[i] = mGR.dot1y[i - 1] + mGR.dot1vy;
			mGR.dot1vy = mGR.dot1vy + 0.25f;
		}
	}

	void throughtOppSet() 
	{
		// setnewHit 1 marks the coming ball as an opponent shot, which turns on player collisions
		// and off opponent collisions. Zero mSpeed keeps gravity off while the ball waits at the
		// muzzle.
		mGR.setnewHit = 1;
		mGR.mSpeed = 0;

		mGR.sBall[0].vx = 0;
		mGR.sBall[0].vy = 0;

		isPlyrThrough = false;
		
		// Picks the aim as a whole number of degrees from 158 to 165 inclusive.
		mGR.Opp[mGR.oppoNo].GunAng = RandomRange(158,
				165);
		
		float ang = -28;
		
		float mx = mGR.Opp[mGR.oppoNo].x + M.EnemeyGunX;
		float my = mGR.Opp[mGR.oppoNo].y + M.EnemeyGunY;

		float Dis = 30;
		
		// Mirror of the player muzzle maths, with 30 units and an angle of 180 - GunAng - 28.
		// GunAng 160 gives -8 degrees, so sx is about 33.9 and sy about 25.5, putting the ball
		// left of and above the opponent gun.
		float sx = (float) (Dis
						* Math
								.cos(Math
										.toRadians(180
												- mGR.Opp[mGR.oppoNo].GunAng
												+ ang)) - Dis
						* Math
								.sin(Math
										.toRadians(180
												- mGR.Opp[mGR.oppoNo].GunAng
												+ ang)));
		
		float sy = (float) (Dis
						* Math
								.cos(Math
										.toRadians(180
												- mGR.Opp[mGR.oppoNo].GunAng
												+ ang)) + Dis
						* Math
								.sin(Math
										.toRadians(180
												- mGR.Opp[mGR.oppoNo].GunAng
												+ ang)));
		
		mGR.sBall[0].x = (mx - sx);
		mGR.sBall[0].y = (my - sy);

		FireX = (mx - sx);
		FireY = (my - sy);
		
		if (M.GameScreen == 7) 
		{
			isOppThrough = true;
		}
	}

	void throughtOpp() 
	{
		mGR.blastCount = 0;

		// Each opponent shot uses counterdd as its speed and then bumps it, so shots get one unit
		// faster each time until they reach SpeedLimit.
		mGR.mSpeed = mGR.counterdd++;
		
		if (mGR.mSpeed > mGR.SpeedLimit)
		{
			mGR.mSpeed = mGR.SpeedLimit;
		}

		// At GunAng 160 the firing angle is 20 degrees, so vx = -0.94*speed (leftward) and vy =
		// -0.34*speed (upward in game units).
		mGR.sBall[0].vx = -(float) (mGR.mSpeed * Math.cos(Math
				.toRadians(180 - mGR.Opp[mGR.oppoNo].GunAng)));
		
		mGR.sBall[0].vy = -(float) (mGR.mSpeed * Math.sin(Math
				.toRadians(180 - mGR.Opp[mGR.oppoNo].GunAng)));
		
		mGR.vx1 = -mGR.sBall[0].vx;
		
		// The view jumps to the far end of the level, where the opponents stand, and then follows
		// the ball.
		mGR.mBack1X = 480 - mGR.mTotalLengh;
		
		// If the level has already been won, the view instead scrolls right at top speed and the
		// ball is reset.
		if (M.GameScreen == 15 
			|| M.GameScreen == 19)
		{
			mGR.vx1 = M.topspeed;
			mGR.sBall[0].reset();
		}

		mGR.killVy = -20;

		if (M.GameScreen != 15) 
		{
			M.sound2Play(mGR.mContext, R.drawable.shoot);
		}
	}

	int RandomRange(int min, int max) 
	{
		// Adds one so both ends can be drawn; 158..165 asks for 8 outcomes and adds 158.
		int n = max - min + 1;
		int i = mGR.mRand.nextInt(n);
		return (i + min);
	}

	void DrawPath(GL10 gl) 
	{
		for (int i = 0; i < mGR.TravelDis; i++) 
		{
			// Trail dots are stored in level units and shifted by the current scroll as they are
			// drawn.
			DrawTexture(gl, mGR.mImgdot, mGR.dotx[i] + mGR.mBack1X, mGR.doty[i]);
		}
	}

	void DrawPath2(GL10 gl) 
	{
		for (int i = 0; i < mGR.PathDis; i++) 
		{
			DrawTexture(gl, mGR.mImgdot, mGR.dot1x[i], mGR.dot1y[i]);
		}
	}

	void DrawGamePlay(GL10 gl) 
	{
		// Each fog layer slides 0.01 world units per frame and jumps back to 2 after passing -2, a
		// 4-unit loop.
		if (mBGFarMoveX <= -2.0f)
			mBGFarMoveX = 2.0f;

		if (mBGFarMoveX2 <= -2.0f)
			mBGFarMoveX2 = 2.0f;
		
		mBGFarMoveX -= 0.01f;  // Hard Coded For BG Scrolling.
		mBGFarMoveX2 -= 0.01f;
		
		// On pause (4) the field is still drawn but nothing moves.
		if (M.GameScreen != 4) 
		{
			gameLogic();// Game logic
		}

		// Lays background tiles side by side from the level's left edge until one starts past
		// mTotalLengh, so the tiles cover the whole level plus the scroll.
		for (int i = 0; i * getWidth(mGR.Img_BG[0].width()) <= mGR.mTotalLengh; i++) 
		{
			DrawBg(gl, mGR.Img_BG[bgno], 0 + i * getWidth(mGR.Img_BG[0].width()) 
					+ mGR.mBack1X, 0.0f);
		}
		
	    drawImg(gl, mGR.mTexFog, mBGFarMoveX, -0.8f);
	    drawImg(gl, mGR.mTexFog2, mBGFarMoveX2, -0.8f);
		
		float xx = -0.87f;
		float xx1 = xx - 0.07f;

		// Score is shown top left; the level number is shown top right next to its label.
		drawImg(gl, mGR.Img_Score, xx, 0.91f);
		drawNumberSmall(gl, mGR.mScore, xx1, 0.9f);

		float xx2 = 0.73f;
		float xx3 = xx2 + mGR.Img_Level.width() / 2 + 0.04f;

		drawImg(gl, mGR.Img_Level, xx2 + 0.18f, 0.91f);
		drawNumberSmall(gl, mGR.mLevel, xx3 - 0.1f, 0.9f);

		// Ball
		
		if (isPlyrThrough) 
		{
			switch (mGR.player[mGR.plyNo].type)
			{
				case 0:
				case 1:
				case 2:					
				break;
			}
		}
		
		if (isOppThrough) 
		{
			switch (mGR.Opp[mGR.oppoNo].type) 
			{
				case 0:
				case 1:
				case 2:
					break;
			}
		}

		// The ball is drawn only while a shot is live (side 0). The player missile (row 0) gets a
		// trail and a slight downward offset, and the opponent missile uses row 1. Both alternate
		// two frames on counter4.
		if (mGR.side == 0) 
		{
			if (isPlyrThrough)
			{
				DrawTexture(gl, mGR.mTexMisile[0][mGR.counter4 % 2],
						mGR.sBall[0].x + mGR.mBack1X,
						mGR.sBall[0].y + 0.05f);
				DrawPath(gl);
			} 
			
			else 
			{
				DrawTexture(gl, mGR.mTexMisile[1][mGR.counter4 % 2],
						mGR.sBall[0].x + mGR.mBack1X,
						mGR.sBall[0].y);
			}
		}

		// Draw User Soldiers

		for (int i = 0; i < mGR.mNoUser; i++) 
		{
			// Living soldiers are drawn with the aim preview and the chosen gun, rotated by GunAng
			// - 90 about a point at 0.4 of the gun sprite's size.
			if (mGR.player[i].isKill == 0) 
			{
				DrawTexture(gl, mGR.Img_userBody[mGR.player[i].type], 
						mGR.player[i].x + mGR.mBack1X, mGR.player[i].y);
				
				DrawPath2(gl);

				int j = mGR.player[i].type;

				drawImgRotate(gl, mGR.mImg_gun[left], 
						mGR.player[i].GunAng - 90, // Angle
						mGR.mImg_gun[0].width() * 0.4f, // Angle on Center
						mGR.mImg_gun[0].Height() * 0.4f,// Angle on Center
						XPos(mGR.player[i].x + mGR.mBack1X + M.PlayerGunX[j]) 
						+ 0.03f,
					YPos(mGR.player[i].y + M.PlayerGunY[j]) - 0.02f);
			} 
			
			else if (mGR.player[i].isKill < 30) 
			{
				// A dying soldier animates for frames 1..29: it rises and falls on the shared
				// killVy (starting at -20, plus 3 per frame), spins 5 degrees per frame, and keeps
				// Counter at 0 so no opponent fires during the fall.
				mGR.Counter = 0;
				mGR.player[i].isKill++;
				mGR.player[i].y = mGR.player[i].y + mGR.killVy;
				mGR.killVy = mGR.killVy + 3;
				mGR.player[i].ang -= 5;
				
				drawImgRot(gl, mGR.Img_userDie[mGR.player[i].type], 
						mGR.player[i].ang,
						XPos(mGR.player[i].x + mGR.mBack1X),
						YPos(mGR.player[i].y));
				
				drawImgRotate(gl, mGR.mImg_gun[left], 
						mGR.player[i].GunAng + mGR.player[i].ang - 90, // Angle
						mGR.mImg_gun[0].width() * 0.4f, // Angle on Center
						mGR.mImg_gun[0].Height() * 0.4f,// Angle on Center
						XPos(mGR.player[i].x + mGR.mBack1X + M.PlayerGunX[i]),
						YPos(mGR.player[i].y + M.PlayerGunY[i]));
			}
		}

		// Blast

		if (mGR.StartCnt != 0) 
		{
			// StartCnt stays at 10 while aiming. A release sets it to 5, after which it counts
			// down one per frame and the player muzzle flash shows for 5 frames, ending at 0.
			if (mGR.StartCnt < 10) 
			{
				mGR.StartCnt--;
			}
			
			if (mGR.StartCnt < 5) 
			{
				DrawTexture(gl, mGR.Img_GunBlast[0][0], 
						FireX + mGR.mBack1X, FireY);
			}
		}

		// Draw Oppsitions
		
		for (int i = 0; i < mGR.mNoOpp; i++) 
		{
			if (mGR.Opp[i].isKill == 0) 
			{
				DrawTexture(gl, mGR.Img_opoBody[mGR.Opp[i].type], 
						mGR.Opp[i].x + mGR.mBack1X,
						mGR.Opp[i].y);
				
				drawImgRotate(gl, mGR.Img_opoGan, 
						180 - mGR.Opp[i].GunAng, 
						-mGR.Img_opoGan.width() * 0.4f, // Angle on Center
						mGR.Img_opoGan.Height() * 0.4f,// Angle on Center
						XPos(mGR.Opp[i].x + mGR.mBack1X + M.EnemeyGunX),
						YPos(mGR.Opp[i].y + M.EnemeyGunY));
				
				// The opponent muzzle flash shows during the last part of the countdown, Counter
				// 11..20. It is drawn once for each living opponent.
				if (mGR.Counter > 10) 
				{
					DrawTexture(gl, mGR.Img_GunBlast[1][0], 
							FireX + mGR.mBack1X, FireY);
				}
			} 
			
			else if (mGR.Opp[i].isKill < 30) 
			{
				// Opponent death mirrors the player's but spins the other way (+5 degrees per
				// frame).
				mGR.Counter = 0;
				mGR.Opp[i].isKill++;
				mGR.Opp[i].y = mGR.Opp[i].y + mGR.killVy;
				mGR.Opp[i].ang += 5;
				mGR.killVy = mGR.killVy + 3;
				
				drawImgRot(gl, mGR.Img_OpoDie[mGR.Opp[i].type],
						mGR.Opp[i].ang, XPos(mGR.Opp[i].x + mGR.mBack1X),
						YPos(mGR.Opp[i].y));
				
				drawImgRotate(gl, mGR.Img_opoGan, 
						180 - mGR.Opp[i].GunAng + mGR.Opp[i].ang, 
						-mGR.Img_opoGan.width() * 0.4f, // Angle on Center
						mGR.Img_opoGan.Height() * 0.4f,// Angle on Center
						XPos(mGR.Opp[i].x + mGR.mBack1X + M.EnemeyGunX),
						YPos(mGR.Opp[i].y + M.EnemeyGunY));
			}
		}

		// Set Direction

		if (mGR.counter5 == 4)
		{
			// Four frames after a shot ends, the view starts moving toward the next shooter: left
			// to the opponents for side 1, right to the player for side 2. The extra increment
			// keeps this from running again.
			mGR.counter5++;
			
			if (mGR.side == 1) 
			{
				mGR.vx1 = -M.topspeed;
			} 
			
			else if (mGR.side == 2) 
			{
				mGR.vx1 = M.topspeed;
			}
		}

		// Draw Die Blast
		if (DieBlastCnt < mGR.Img_Dieblast.length - 1)
		{
			DrawTexture(gl, mGR.Img_Dieblast[DieBlastCnt 
			      						%mGR.Img_Dieblast.length], 
					mGR.blastx - 0.5f, mGR.blasty - 60.0f);
		}
		
		switch (M.GameScreen) 
		{
			case 4:
				DrawPause(gl);
				break;

			case 14:
				// Game-over flow: the popup (5) opens once the scroll reaches the left limit.
				if (mGR.mBack1X + mGR.vx1 < 480 - mGR.mTotalLengh) 
				{
					M.sound3Play(mGR.mContext, R.drawable.gameover);
					M.GameScreen = 5;				
				}
				break;

			case 5:
				DrawGameover(gl);
				break;

			case 15:
			case 19:
				// Win flow: the popup opens once the scroll reaches the right end, 18 for a normal
				// level and 6 after level 30.
				if (mGR.mBack1X + mGR.vx1 >= 0) 
				{
					M.sound4Play(mGR.mContext, R.drawable.levelwin);
					if (M.GameScreen == 15) 
					{
						M.GameScreen = 18;
					}
					
					else 
					{
						M.GameScreen = 6;
					}
				}
				break;
			
			case 18:
				DrawLevelWin(gl);
				break;
			
			case 6:
				drawCong8s(gl);
				break;
			}
		
		if (M.GameScreen == 7) 
		{
			// Draw Sound/Music ON-OFF	
			 drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
			 
			 // The sound icon shows frame 0 when sound is on and frame 1 when it is off. The pause
			 // button sits at the opposite corner.
			 drawImg(gl, mGR.mTexSound[M.setValue ? 0 : 1], 
					 -0.9f, -0.85f);
			 
			// Draw Pause	
			 drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
			 drawImg(gl, mGR.mTexPause, 0.9f, -0.85f);

			// The button the finger is on grows to 1.1 scale on the pressed background.
			switch (mGR.mMenuSel) 
			{
				case 1:
					drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);// Sound
					drawImgScale(gl, mGR.mTexSound[M.setValue ? 0 : 1],
							1.1f, -0.9f, -0.85f);
					break;
				case 2:
					drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);// Pause
					drawImgScale(gl, mGR.mTexPause, 1.1f, 0.9f, -0.85f);
					break;
			}						
		}
	}

	boolean HandleGame(MotionEvent event) 
	{
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Gun position of the current shooter in screen game units.
		float mx = mGR.player[mGR.plyNo].x + M.PlayerGunX[mGR.plyNo];
		float my = mGR.player[mGR.plyNo].y + M.PlayerGunY[mGR.plyNo];

		mGR.mMenuSel = 0;

		// Sound/Music 
		 
		if (CircRectsOverlap(-0.9f, -0.85f, 
				mGR.mTexSound[0].width() / 2,
				mGR.mTexPause.Height() / 2, (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 1;
		}

		// Pause
		
		if (CircRectsOverlap(0.9, -0.85f, mGR.mTexSound[0].width() / 2,
				mGR.mTexPause.Height() / 2, (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 2;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mMenuSel) 
			{
				// Turning sound on restarts the track picked by bgno; bgno 1 and 2 use the same
				// track. Turning it off stops the music.
				case 1:// Sound 
					M.setValue = !M.setValue;
					if (M.setValue) 
					{
						if (bgno == 0) 
						{
							M.BGplay(mGR.mContext, R.drawable.bg1);
						}
						if (bgno == 1) 
						{
							M.BGplay2(mGR.mContext,
									R.drawable.bg2);
						}
						if (bgno == 2) 
						{
							M.BGplay2(mGR.mContext, R.drawable.bg2);
						}
					} 
					
					else 
					{
						System.out.println("#############################################");
						M.BgStop();
					}
					break;
				
				case 2:
					System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					M.BgStop();
					// Pausing stops the music; HandlePause starts it again on resume if sound is
					// on.
					M.GameScreen = 4;
					break;
			}
			mGR.mMenuSel = 0;
		}

		if (mGR.mMenuSel == 0) 
		{
			// Only touches above world y -0.7, the strip with the two buttons, aim or fire;
			// touches in that strip clear the preview.
			if (screen2worldY(event.getY()) > -0.7f) 
			{
				switch (event.getAction()) 
				{
					case MotionEvent.ACTION_MOVE:

					case MotionEvent.ACTION_DOWN:
						// Press and move both aim during the player's turn. The arguments are
						// given x first, so the angle is measured from vertical: pointing right
						// gives 90 and straight up gives 0.
						if (!mGR.isOppChance) 
						{
							mGR.StartCnt = 10;

							isPlyrThrough = true;

							mGR.player[mGR.plyNo].GunAng = (float) Math
									.atan2(screen2worldX(x) - XPos(mx),
											screen2worldY(y) - YPos(my));

							mGR.player[mGR.plyNo].GunAng = (float) Math
									.toDegrees(mGR.player[mGR.plyNo].GunAng);

							CalulatePath(screen2worldX(x), screen2worldY(y),
									XPos(mx), YPos(my));
						}						
						break;

					case MotionEvent.ACTION_UP:
						// Fires only if a press started aiming (StartCnt above 0) on the player's
						// turn. isOppChance then locks input until SetBall gives the turn back.
						if (mGR.isOppChance == false && mGR.StartCnt > 0) 
						{
							// The touch is in screen pixels and the gun in game units (480 by 320).
							float gx = x * 480.0f / M.ScreenWidth;
							float gy = y * 320.0f / M.ScreenHieght;
							int Dis = (int) Math.sqrt((gx - mx) * (gx - mx) + (gy - my) * (gy - my));

							// Integer division: a 130-unit drag gives mSpeed 6. A drag under 20
							// units gives 0, and gameLogic then adds no gravity to that shot.
							mGR.mSpeed = Dis / 20;
							mGR.isOppChance = true;
							
							isOppThrough = false;
							
							ballThrought(screen2worldX(x), screen2worldY(y), XPos(mx), YPos(my));
							mGR.StartCnt = 5;
							mGR.blastCount = 0;
							// Zeroing PathDis hides the aim preview once the shot is fired.
							mGR.PathDis = 0;
						}
						mGR.mMenuSel = 0;
						break;
				}
			} 
			
			else 
			{
				mGR.PathDis = 0;
			}
		}
		return true;
	}

	void DrawGameover(GL10 gl) 
	{
		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		
		drawImg(gl, mGR.ImgGameOverTxt, 0.67f, 0.0f);
		
		// Menu sits bottom right and replay bottom left, both at 0.8 scale; the touched one is
		// redrawn at full size on the pressed background.
		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);

		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_ReplayBtn, 0.8f, -0.9f, -0.85f);

		if (mGR.mMenuSel == 1) // Menu Button
		{
			drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
			drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);
		} else if (mGR.mMenuSel == 2) 
		{
			drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
			drawImg(gl, mGR.Img_ReplayBtn, -0.9f, -0.85f);
		}
	}

	void drawCong8s(GL10 gl) 
	{
		String str = "" + mGR.mScore;
		float finalfont = str.length() * mGR.mTex_LevSelFont[0].width();
		float finalX = (finalfont / 2) / 2;

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		
		drawImg(gl, mGR.Img_Congret, 0.67f, 0.0f);
		
		// The final congratulations popup only offers the menu button.
		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);

		if (mGR.mMenuSel == 1) 
		{
			drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);
		}
	}

	boolean HandleGameOverOrComp(MotionEvent event) 
	{
		mGR.mMenuSel = 0;

		if (M.GameScreen == 5) 
		{

		}
		// Both buttons are tested with half the back texture's size. Replay exists only on the
		// game-over screen (5).
		if (CircRectsOverlap(0.9f, -0.85f, mGR.mTexBack.width() / 2,
				mGR.mTexBack.Height() / 2, (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 1;
		}

		if (M.GameScreen == 5) 
		{
			if (CircRectsOverlap(-0.9f, -0.85f, mGR.mTexBack.width() / 2,
					mGR.mTexBack.Height() / 2,
					(screen2worldX(event.getX())),
					(screen2worldY(event.getY())), 0.05f))
			{
				mGR.mMenuSel = 2;
			}
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			switch (mGR.mMenuSel) 
			{
				// Menu goes to level select, and zeroing StartCnt stops a leftover muzzle flash.
				case 1:
					M.GameScreen = 3;
					mGR.StartCnt = 0;
					break;

				case 2:// Restart the level
					// Replay resets the current level and runs its intro scroll again.
					mGR.GameReset();
					mGR.StartCnt = 0;
					M.GameScreen = 17;
					break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	void DrawLevelWin(GL10 gl)
	{
		// Cnt1 steps every 8 frames, and Count4all gets one extra tick on each of the 8 frames per
		// 64 in which Cnt1 is a multiple of 8.
		Cnt++;
		if ((Cnt % 8) == 0) 
		{
			Cnt1++;
		}

		if ((Cnt1 % 8) == 0) 
		{
			mGR.Count4all++;
		}

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		
		drawImg(gl, mGR.ImgLevWinTxt, 0.67f, 0.0f);
			
		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.8f, 0.9f, -0.85f);

		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_NextBtn, 0.8f, -0.9f, -0.85f);

		switch (mGR.mMenuSel) 
		{
			case 1:
				drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
				drawImg(gl, mGR.Img_MenuBtn, 0.9f, -0.85f);
				break;

			case 3:// BG for Next
				drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
				drawImg(gl, mGR.Img_NextBtn, -0.9f, -0.85f);
				break;
		}
		
	}

	boolean HandleLevelComplete(MotionEvent event) 
	{
		mGR.mMenuSel = 0;
		
		if (CircRectsOverlap(0.9f, -0.85f, mGR.Img_MenuBtn.width() /2,
				mGR.Img_MenuBtn.Height()/2, (screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 1;
		}
		
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.Img_NextBtn.width() /2,
				mGR.Img_MenuBtn.Height() /2, (screen2worldX(event.getX())), 
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 3;
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			countGamecomp++;
			if (countGamecomp == 5)
			{
				countGamecomp = 0;
			}
			
			switch (mGR.mMenuSel) 
			{
				case 1:
					M.GameScreen = 3;
					System.out.println("LEVELLLL = " + mGR.mLevel + " CCC= " + mGR.clearLevel);
					// Going back to the menu still opens the next level by moving clearLevel up
					// one, once per level beyond it.
					if (mGR.mLevel > mGR.clearLevel) 
					{
						mGR.clearLevel = mGR.clearLevel + 1;
					}
					break;

				case 3:
					// Next moves to the following level and opens it for the level grid. At level
					// 30 the button does nothing.
					if (mGR.mLevel < 30) 
					{
						System.out.println("33333LEVELLLL = " + mGR.mLevel + " CCC= " + mGR.clearLevel);
						mGR.k = 7;
						mGR.mLevel++;
						if (mGR.mLevel > mGR.clearLevel) 
						{
							mGR.clearLevel = mGR.clearLevel + 1;
						}
						mGR.GameReset();
						M.GameScreen = 17;
					} 
					break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	void DrawPause(GL10 gl)
	{
		// The same extra Count4all ticking as the win popup, which keeps the Count4all-driven
		// timers moving while gameLogic is skipped on pause.
		Cnt++;
		if ((Cnt % 8) == 0) 
		{
			Cnt1++;
		}

		if ((Cnt1 % 8) == 0) 
		{
			mGR.Count4all++;
		}

		drawImg(gl, mGR.Img_Popup, 0.67f, 0.0f);
		
		drawImg(gl, mGR.Img_PauseTxt[0], 0.67f, 0.0f);
			
		// On this overlay menu is bottom left and continue bottom right, the reverse of the
		// game-over layout.
		drawImg(gl, mGR.bgButton[0], -0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_MenuBtn, 0.9f, -0.9f, -0.85f);

		drawImg(gl, mGR.bgButton[0], 0.9f, -0.85f);
		drawImgScale(gl, mGR.Img_CntBtn, 0.9f, 0.9f, -0.85f);

		if (mGR.mMenuSel == 1) 
		{
			drawImg(gl, mGR.bgButton[1], -0.9f, -0.85f);
			drawImg(gl, mGR.Img_MenuBtn, -0.9f, -0.85f);
		} 
		
		else if (mGR.mMenuSel == 2) 
		{
			drawImg(gl, mGR.bgButton[1], 0.9f, -0.85f);
			drawImg(gl, mGR.Img_CntBtn, 0.9f, -0.85f);
		}
	}

	boolean HandlePause(MotionEvent event) 
	{
		mGR.mMenuSel = 0;
		
		if (CircRectsOverlap(-0.9f, -0.85f, mGR.Img_MenuBtn.width() / 2,
				mGR.Img_MenuBtn.Height() / 2,
				(screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 1;
		}
		
		if (CircRectsOverlap(0.9f, -0.85f, mGR.Img_CntBtn.width() / 2,
				mGR.Img_CntBtn.Height() / 2,
				(screen2worldX(event.getX())),
				(screen2worldY(event.getY())), 0.05f)) 
		{
			mGR.mMenuSel = 2;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			if (mGR.mMenuSel == 1) 
			{
				// Menu leaves the paused game for level select without resuming it.
				M.GameScreen = 3;
			} 
			
			else if (mGR.mMenuSel == 2) 
			{
				// Continue restarts the music for bgno if sound is on and returns to live play.
				if (M.setValue) 
				{
					if (bgno == 0)
					{
						M.BGplay(mGR.mContext, R.drawable.bg1);
					}
					
					if (bgno == 1) 
					{
						M.BGplay2(mGR.mContext, R.drawable.bg2);
					}
					
					if (bgno == 2) 
					{
						M.BGplay2(mGR.mContext, R.drawable.bg2);
					}
				} 
				
				else 
				{
					M.BgStop();
					System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
				}
				M.GameScreen = 7;
			}

			mGR.mMenuSel = 0;
		}
		return true;
	}

	// Utility Functions

	float screen2worldX(float x) 
	{
		// Maps pixels to world units: 0 -> -1 and full width -> 1. On an 800-pixel-wide screen, x
		// 600 gives (0.75 - 0.5) * 2 = 0.5.
		return ((x / M.ScreenWidth - 0.5f) * 2);
	}

	float screen2worldY(float y) 
	{
		// Same mapping with y flipped, so the top edge is 1 and the bottom is -1.
		return ((y / M.ScreenHieght - 0.5f) * -2);
	}

	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) 
	{
		// The rectangles are given as corner plus size, and touching edges do not count as
		// overlap.
		return (ax + adx > bx) && (ay + ady > by) && (bx + bdx > ax)
				&& (by + bdy > ay);
	}

	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) 
	{
		float dist = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2));// # DIstance from one center to other center
		// Circles overlap when the distance between centres is under the sum of their radii.
		if (dist < r1 + r2)
			return true;
		else
			return false;
	}

	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) 
	{
		// A box test, not a true circle test. CRDX and CRDY act as half-extents around (CRX, CRY),
		// grown by the radius on each axis, and edges count. Callers that pass a full texture size
		// get a box twice as wide.
		if ((Math.abs(centerX - CRX) <= (CRDX + radius))
				&& (Math.abs(centerY - CRY) <= (CRDY + radius))) 
		{
			return true;
		} 
		
		else 
		{
			return false;
		}
	}

	boolean intersectCircleRect(float centerX, float centerY, float radius,
			float RectX, float RectY, float RectDX, float RectDY) 
	{
		// The rectangle is given by its corner and size, so its centre is found first; then the
		// same grown-box test is applied.
		if ((Math.abs(centerX - (RectDX / 2 + RectX)) <= ((RectDX / 2) + radius))
				&& (Math.abs(centerY - (RectDY / 2 + RectY)) <= ((RectDY / 2) + radius))) 
		{
			return true;
		} 
		else
			return false;
	}

	public boolean check_coll(float x1, float y1, float dx1, float dy1,
			float x2, float y2, float dx2, float dy2) 
	{
		// Corner-plus-size box overlap with strict edges, like Rect2RectIntersection.
		return x1 + dx1 > x2 && x1 < x2 + dx2 && y1 + dy1 > y2 && y1 < y2 + dy2;
	}

	void drawNumber(GL10 gl, int n, float x, float y)
	{
		float w = mGR.mTex_LevFont[0].width();
		String strs = "" + n;

		for (int i = 0; i < strs.length(); i++) 
		{
			char c = strs.charAt(i);
			// Digits are drawn left to right, one font width apart. Characters outside 0..9, such
			// as a minus sign, are skipped but still take a slot.
			int k = c - '0';
			if (k >= 0 && k < mGR.mTex_LevFont.length)
			{
				mGR.mTex_LevFont[k].drawPos(gl, x + i * w, y);
			}
		}
	}

	void drawNumber2(GL10 gl, int n, float x, float y, boolean ischeck)
	{
		float w = mGR.mTex_LevSelFont[0].width();

		String strs = "" + n;

		for (int i = 0; i < strs.length(); i++) 
		{
			char c = strs.charAt(i);
			int k = c - '0';
			
			if (k >= 0 && k < mGR.mTex_LevFont.length) 
			{
				if (ischeck) 
				{	
					// A highlighted number is drawn at 1.3 scale with the same spacing as a normal
					// one.
					mGR.mTex_LevSelFont[k].drawScal(gl, 1.3f, 
							1.3f, x + i * w, y);
				} 
				
				else 
				{
					mGR.mTex_LevSelFont[k].drawPos(gl, x + i * w, y);
				}
			}
		}
	}

	void drawNumberSmallNo(GL10 gl, int n, float x, float y)
	{
		float w = mGR.mTex_LevFont[0].width();
		String strs = "" + n;

		for (int i = 0; i < strs.length(); i++) 
		{
			char c = strs.charAt(i);

			int k = c - '0';
			if (k >= 0 && k < mGR.mTex_LevFont.length)
			{
				// Same digit layout, drawn 0.1 below the given y.
				mGR.mTex_LevFont[k].drawPos(gl, x + i * w, y - 0.1f);
			}
		}
	}

	void drawNumberSmall(GL10 gl, int n, float x, float y) 
	{
		float w = mGR.mTex_ScrFont[0].width();
		String strs = "" + n;

		for (int i = 0; i < strs.length(); i++)
		{
			char c = strs.charAt(i);

			int k = c - '0';
			
			// Uses the smaller score font and its own glyph count; like the others it is drawn 0.1
			// below y.
			if (k >= 0 && k < mGR.mTex_ScrFont.length)
			{
				mGR.mTex_ScrFont[k].drawPos(gl, x + i * w, y - 0.1f);
			}
		}
	}

	public float get_rand_speed() 
	{
		// The remainder keeps the sign of the draw, so for a draw over the full int range the
		// result runs from -43 to 45.
		int random = mGR.mRand.nextInt() % 45;
		return (1 + random);
	}
	
	// Draw Texture helpers

	void drawImg(GL10 gl, SimplePlane tex, float x, float y) 
	{
		tex.drawPos(gl, x, y);
	}

	void drawImgRotate(GL10 gl, SimplePlane tex, float ang, float n, float n2,
			float x, float y) 
	{
		if (tex != null)
		{
			// A missing gun texture is skipped rather than drawn.
			tex.drawRotetAtPoint(gl, ang, n, n2, x, y);
		}
	}

	void drawImgRot(GL10 gl, SimplePlane tex, float ang, float x, float y)
	{
		tex.drawRotet(gl, ang, x, y);
	}

	void drawImgScale(GL10 gl, SimplePlane tex, float Scal, float x, float y)
	{
		tex.drawScal(gl, Scal, Scal, x, y);
	}

	void drawTransPerent(GL10 gl, SimplePlane tex, float x, float y) 
	{
		tex.drawTransprent(gl, x, y);
	}

	float getWidth(float w)
	{
		// Converts world units to game units: a world span of 2 is 480 wide, so 0.2 becomes 48.
		return (w * 240);
	}

	float getHeight(float h) 
	{
		// A world span of 2 is 320 high, so the factor is 160.
		return (h * 160);
	}

	void DrawTexture(GL10 gl, SimplePlane tex, float x, float y) 
	{
		// Culls sprites whose centre lies more than one sprite width outside the 0..480 field; y
		// is not checked.
		if ((x > 0 - getWidth(tex.width()))
				&& (x <= 480 + getWidth(tex.width() / 1)) // Hard-coded
		) 
		{
			tex.drawPos(gl, XPos(x), YPos(y));
		}
	}

	void DrawBg(GL10 gl, SimplePlane tex, float x, float y)// here the image
															// is drawn
	{
		// x is the tile's left edge; the tile is drawn by its centre, half a width to the right,
		// and culled with a 50-unit margin on the left.
		if ((x > -50 - getWidth(tex.width()))
				&& (x < 480 + getWidth(tex.width() / 2)) // Hard-coded
		) 
		{
			tex.drawTransprent(gl, XPos(getWidth(tex.width() / 2) + x),
					YPos(getHeight(tex.Height() / 2) + y));
		}
	}

	float XPos(float x) 
	{
		// Game units to world units: x 240 maps to 0, and in YPos y 0 maps to 1, the top edge.
		return screen2worldX(M.ScreenWidth / 480.0f * x);
	}

	float YPos(float y) 
	{
		return screen2worldY(M.ScreenHieght / 320.0f * y);
	}

	// Update

	void DrawALL(GL10 gl) 
	{
	}

	void updateScore() 
	{
		SharedPreferences settings = mGR.mContext.getSharedPreferences("X", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// A score enters only when it beats both the entry at mIndex and the current best. With
		// [500, 300, 0], index 0 and a score of 600, slot 0 becomes 600 and the index moves to 1;
		// later frames with 600 change nothing.
		if (mGR.mScore > mGR.mHighScore[mGR.mIndex]
				&& mGR.mScore > mGR.mHighScore[0]) 
		{
			mGR.mHighScore[mGR.mIndex] = mGR.mScore;

			if (mGR.mIndex < mGR.mHighScore.length - 1) 
			{
				mGR.mIndex++;
			}
		}
		
		// One bubble pass per entry keeps the table sorted high to low. Entry k is written under
		// key mHighScore plus k after pass k, with a commit each time.
		for (int k = 0; k < mGR.mHighScore.length; k++) 
		{
			for (int n = 0; n < mGR.mHighScore.length - 1; n++) 
			{
				if (mGR.mHighScore[n + 1] > mGR.mHighScore[n]) 
				{
					int tmp = mGR.mHighScore[n + 1];
					mGR.mHighScore[n + 1] = mGR.mHighScore[n];
					mGR.mHighScore[n] = tmp;
				}
			}
			editor.putInt("mHighScore" + k, mGR.mHighScore[k]);
			editor.commit();
		}
	}
}
