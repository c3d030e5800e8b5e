/*
 * Runs a two-sided shooting game on a GLSurfaceView and drives the ad views of the hosting Start
 * activity. The constructor decodes every image asset into SimplePlane sprites, slices digit font
 * strips, loads sounds through M and restores level, unlock and high-score progress from
 * SharedPreferences. GameReset and ResetLevel then place the players and opponents for the current
 * level from a per-level table. Each frame, onDrawFrame hands all drawing to the root Group, shows
 * or hides ads by posting messages to Handlers, and sleeps to hold a pace of about one frame per
 * 33 ms.
 */
package com.bratetro.game.terrorattackpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * onSurfaceCreated, onSurfaceChanged and onDrawFrame are called on the GL thread. The Handler
 * fields are bound to the looper of whichever thread constructs this object.
 */
public class GameRenderer implements GLSurfaceView.Renderer 
{
	/**
	 * msg.what carries a View visibility constant, such as View.VISIBLE.
	 * Posting through the Handler moves setVisibility off the GL thread and onto the Handler's own
	 * looper thread, because views may only be changed from the thread that owns them.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			mStart.adView.setVisibility(msg.what);
		}
	};
	
	/**
	 * Works the same way as handler, but applies the visibility to adViewBtm.
	 */
	private Handler handlerBtm = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			mStart.adViewBtm.setVisibility(msg.what);
		}
	};
	
	/**
	 * Drops the message when adViewRect is null; onDrawFrame also checks for null before sending.
	 */
	private Handler handlerRect = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			if(mStart.adViewRect!=null)
				mStart.adViewRect.setVisibility(msg.what);
		}
	};
	
	/**
	 * Shared random source, used for the background choice in ResetLevel and for getRandm.
	 */
	Random mRand  = new Random();
	/**
	 * Public relay for adView2. It ignores the message when that view is null.
	 */
	public  Handler handler2 = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			if(mStart.adView2!=null)
				mStart.adView2.setVisibility(msg.what);
		}
	};
	Context mContext;
	/**
	 * Scene root drawn every frame. It is built with this renderer and also holds bgno and
	 * Stopcount and the getWidth/getHeight conversions that ResetLevel uses.
	 */
	final Group root;
	SimplePlane	
		mTexNewGame[],mTexHighScore[],mTex_AbtUs[],mTex_Exit[],mImg_gun[],Img_Dieblast[],mTexMisile[][],
		mTex_Options[],mTexHelp[],mTex_LevFont[],mImgdot,ImgAboutUsTxt,
		mImg_Button[],img_back[],mTex_Gameshetra,mTex_LevSelFont[],mTex_ScrFont[],Img_opoBody[],Img_userBody[],Img_GunBlast[][],
		Img_OpoDie[],Img_userDie[],Img_PauseTxt[],bgButton[];

	SimplePlane Img_opoGan,mGunSel,Img_Level,Img_Score,mTexPause,mTexLock,mTexSound[],mTexUnLock,mPlayBtn2,ImgHighTitle,
	mTex_Logo,Img_Congret,ImgGameOverTxt,ImgTop5,Img_MenuBtn,Img_CntBtn,ImgLevWinTxt,Img_NextBtn,Img_NextBtn2,Img_ReplayBtn ,Img_Popup,Img_Popup2,
	mTexBack,mTexhelpTxt,mTexFog,mTexFog2,mGun[],Img_Touch2Play,mTexActor[],mTexMenuBg,mTexLevBg,mTexSplash;
	
	/**
	 * Because this field is static, every instance and every handler uses the Start passed to the
	 * most recent constructor. It stays null until a GameRenderer is built.
	 */
	static Start mStart;
	
	SimplePlane  Img_BG[],mTexOppface[],mTexPlrface[];
	float dot1vx, dot1vy;
	float[] dot1x, dot1y,dotx, doty;
	/**
	 * counterdd and SpeedLimit get per-level values in ResetLevel. plyNo and oppoNo hold the last
	 * active index into player and Opp, which is the count minus one.
	 */
	int StartCnt,plyNo,oppoNo,counterdd,SpeedLimit,PathDis,Count4all,UnlockNo,TravelDis;
	float mBack1X,vx1;
	int counter2,counter4;
	boolean isOppChance;
	int k=0;
	int clearLevel=0;
	int killVy=-20;
	int Counter=0,mTotalLengh=0,side=0,counter5=10,mNoUser=0,mNoOpp=0;
	int HitCount=-1;
	int mLevel=0,mScore=0;
	float mSpeed=0;
	ThroughBall sBall[];
	Player player[],Opp[];
	/**
	 * Counts frames drawn. The top banner is only made visible once this passes 50.
	 */
	int DelayCnt=0;
	/**
	 * Time at the end of the previous onDrawFrame, used for frame pacing.
	 */
	long startTime = System.currentTimeMillis();
	int mMenuSel=0;
	float blastx=0,blasty=0;
	int blastCount=0,mIndex=0;
	public int  WorldofLevels=0;
	int setnewHit;
	
	int mActorNo,mHighScore[]  =new int [5];
	
   /**
    * The context must be a Start, or the cast throws ClassCastException. root is created before
    * init, and init runs synchronously here, so all asset decoding happens on the constructing
    * thread.
    */
   public GameRenderer( Context context ) 
	{
	 mContext=context;
	 mStart=(Start)context;
	 root = new Group( this );
	 init();
	}
	
	/**
	 * Loads everything in a fixed order inside one try block. An exception anywhere stops loading
	 * at that point and is ignored, which leaves every later field null. A missing file passed to
	 * add or addRotate only yields a null sprite for that one file, because those helpers catch
	 * their own failure.
	 */
	void init() 
	{
		DelayCnt=0;
		try{
			mTex_Logo =add("bratetro.jpg");
			mTex_Gameshetra =add("gameshetra.jpg");

			Img_BG =new SimplePlane[3];
			for(int i=0;i<Img_BG.length;i++)
				Img_BG[i] =add("bg"+i+".jpg");
			
			mImg_gun=new SimplePlane[3];
			
			// addRotate divides both axes by 320, so width and height share one scale. For
			// example, a 64x64 image becomes 0.2 x 0.2 here, but about 0.133 x 0.2 through add.
			mImg_gun[0] =addRotate("user/gun.png");
			mImg_gun[1] =addRotate("user/gun1.png");
			mImg_gun[2] =addRotate("user/gun2.png");
			
			
			Img_Dieblast =new SimplePlane[12];
			for(int i=0;i<12;i++)
				Img_Dieblast[i] =add("blast"+i+".png");
			
			mTexMisile =new SimplePlane[2][2];
			mTexMisile[0][0] =add("user/missile0.png");
			mTexMisile[0][1] =add("user/missile1.png");
			
			mTexMisile[1][0] =add("opo/missile0.png");
			mTexMisile[1][1] =add("opo/missile2.png");
			
			Img_opoGan=addRotate("opo/gun2.png");
			mGunSel =add("Gun_selection.png");
			mGun=new SimplePlane[3];
			mGun[0]=add("Gun_1.png");
			mGun[1]=add("Gun_2.png");
			mGun[2]=add("Gun_3.png");
			
			mPlayBtn2=add("playbtn2.png");
			
			
			bgButton=new SimplePlane[2];
			bgButton[0]=add("icon0.png");
			bgButton[1]=add("icon1.png");
				
			
			Img_opoBody =new SimplePlane[3];
			Img_opoBody[0] =add("opo/villain1.png");
			Img_opoBody[1] =add("opo/villain2.png");
			Img_opoBody[2] =add("opo/villain3.png");
			
			Img_OpoDie =new SimplePlane[3];
			// These are separate sprites built from the same files as Img_opoBody, sized the
			// uniform way by addRotate.
			Img_OpoDie[0] =addRotate("opo/villain1.png");
			Img_OpoDie[1] =addRotate("opo/villain2.png");
			Img_OpoDie[2] =addRotate("opo/villain3.png");
			
			
			Img_userBody =new SimplePlane[2];
			Img_userBody[0] =add("user/Player1.png");
			Img_userBody[1] =add("user/Player2.png");
			
			Img_userDie =new SimplePlane[2];
			Img_userDie[0] =addRotate("user/Player1.png");
			Img_userDie[1] =addRotate("user/Player2.png");
			
			
			Img_GunBlast=new SimplePlane[2][1];
			Img_GunBlast[0][0]=add("gunblast.png");
			// gunblast.png is decoded a second time so that index 1 can hold a left-right mirrored
			// copy. If that decode fails, FlipHorizontal throws on the null bitmap and init stops
			// here.
			Bitmap gunBitmap=LoadImgfromAsset("gunblast.png");
			Img_GunBlast[1][0]= addBitmap(FlipHorizontal(gunBitmap));
			
			mTexFog=add("fog.png");
			mTexFog2=add("fog.png");
			mImgdot =add("dot.png");
			
			mTexPlrface=new SimplePlane[2];
			mTexOppface=new SimplePlane[2];
			
			// Both face arrays use one loop bound, so mTexOppface must be at least as long as
			// mTexPlrface.
			for ( int i=0;i<mTexPlrface.length;i++) {
				mTexPlrface[i] =(add("user/"+i+".png"));
				mTexOppface[i] =(add("opo/"+i+".png"));
			}
			
			LoadUiImages();
			
			// The Player and ThroughBall objects are only created after the sprites have loaded.
			// An early exception therefore leaves player, Opp and sBall null, and GameReset would
			// then fail.
			player =new Player[2];
			for ( int i=0;i<player.length;i++)
				player[i] =new Player();
			
			Opp =new Player[4];
			for ( int i=0;i<Opp.length;i++)
				Opp[i] =new Player();
			
			sBall =new ThroughBall[1];
			sBall[0]=new ThroughBall();
			
			// All 200 points start at -100 on both axes rather than at the default 0.
			dotx=new float[200];
 			doty=new float[200];
 			for ( int i=0;i<dotx.length;i++)
			{
 				dotx[i]=-100.0f;
				doty[i]=-100.0f;
			}
			
			dot1x=new float[50];
 			dot1y=new float[50];
 			
 			// This replaces the array from the field initializer before the saved scores are read
 			// into it.
 			mHighScore=new int[5];
			
			font();
			
			M.loadSound(mContext);
			
			// Progress is kept in the preferences file named X.
			SharedPreferences sPref = mContext.getSharedPreferences("X",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sPref.edit();
			
			// The fallback values are the current field values. A key that was never saved
			// therefore leaves mLevel and UnlockNo at 0, and each high score at 0.
			mLevel=sPref.getInt("Level", mLevel);
			UnlockNo=sPref.getInt("UnLock", UnlockNo);
			
			for (int i = 0; i < mHighScore.length; i++) {
				mHighScore[i]=sPref.getInt("mHighScore"+i, mHighScore[i]);
			}
			
			// When mLevel is still 0, both keys are read again with a default of 1, so a first run
			// starts with mLevel 1 and UnlockNo 1. A stored value of 0 still stays 0, because
			// getInt returns the stored value whenever the key exists.
			if(mLevel==0){
				mLevel=sPref.getInt("Level", 1);
				UnlockNo=sPref.getInt("UnLock", 1);
			}
			
			edit.commit();
			}catch (Exception e) {
		}
	}
	
	/**
	 * Loads the menu, popup and HUD sprites. Each two-element array pairs two images of one
	 * control, with index 0 holding the first file listed.
	 */
	void LoadUiImages(){
		
		mTexMenuBg =add("menu.png");
		mTexLevBg =add("levelbg.png");
		mTexSplash =add("splash.png");
		
		mImg_Button=new SimplePlane[2];
		mImg_Button[0]=add("Button1.png");
		mImg_Button[1]=add("Button2.png");

		mTexNewGame=new SimplePlane[2];
		mTexNewGame[0] =add("newgame.png");
		mTexNewGame[1] =add("newgame1.png");
		
		mTexHelp=new SimplePlane[2];
		mTexHelp[0] =add("help.png");
		mTexHelp[1] =add("help1.png");
		
		mTexHighScore=new SimplePlane[2];
		mTexHighScore[0] =add("highscore.png");
		mTexHighScore[1] =add("highscore1.png");
		
		mTex_AbtUs=new SimplePlane[2];
		mTex_AbtUs[0]=add("aboutus.png");
		mTex_AbtUs[1]=add("aboutus1.png");

            mTex_Options=new SimplePlane[2];
            mTex_Options[0]=add("options.png");
            mTex_Options[1]=add("optionssel.png");
		
		mTex_Exit=new SimplePlane[2];
		mTex_Exit[0]=add("quit.png");
		mTex_Exit[1]=add("quitsel.png");
	
		mTexhelpTxt=add("helptext.png");
		mTexLock=add("lock.png");
		mTexUnLock=add("unlock.png");
		mTexBack=add("back.png");
		mTexSound=new SimplePlane[2];
		mTexSound[0]=add("soundon.png");
		mTexSound[1]=add("soundoff.png");
		mTexPause=add("pause.png");
		
		Img_Popup=add("Popupbar.png");
		Img_Popup2=add("Popupbar_2.png");
		
		Img_Congret=add("congrat.png");
		
		ImgGameOverTxt=add("youlost.png");
		Img_PauseTxt=new SimplePlane[2];
		Img_PauseTxt[0]=add("pausetitle.png");
		Img_PauseTxt[1]=add("pauseimg.png");
		
		
		Img_Level=add("level.png");
		Img_Score=add("score.png");
		Img_CntBtn=add("playbtn.png");
		Img_ReplayBtn=add("retrybtn.png");
		
		
		Img_NextBtn=add("nextlevelbtn.png");
		Img_NextBtn2=add("nextlevelbtn2.png");
		
		Img_MenuBtn=add("menubtn.png");
		Img_Touch2Play=add("TouchToplay.png");

		ImgAboutUsTxt=add("aboutustxt.png");
		ImgHighTitle=add("highscoretitle.png");
		
		// Seven actor sprites, loaded from actor/0.png to actor/6.png.
		mTexActor=new SimplePlane[7];
		for ( int i=0;i<mTexActor.length;i++) {
			mTexActor[i] =(add("actor/"+i+".png"));
		}
		
		ImgLevWinTxt=add("levelwin.png");
		ImgTop5=add("top5.png");
	}
	
	/**
	 * Cuts each font strip into ten equal-width glyph bitmaps, so index i holds glyph i of the
	 * strip, and wraps each glyph as a sprite through addBitmap.
	 */
	void font(){

		mTex_LevFont=new SimplePlane[10];
		mTex_LevSelFont=new SimplePlane[10];
		mTex_ScrFont=new SimplePlane[10];

		 Bitmap b=LoadImgfromAsset("fontstrip.png");
		for(int i=0;i<mTex_LevFont.length;i++)
		mTex_LevFont[i] =addBitmap(Bitmap.createBitmap(b,i*b.getWidth()/mTex_LevFont.length, 0,b.getWidth()/mTex_LevFont.length,b.getHeight(),null,true));
		
		b=LoadImgfromAsset("fontstripselect.png");
		for(int i=0;i<mTex_LevSelFont.length;i++)
		mTex_LevSelFont[i] =addBitmap(Bitmap.createBitmap(b,i*b.getWidth()/mTex_LevSelFont.length, 0,b.getWidth()/mTex_LevSelFont.length,b.getHeight(),null,true));
		
		  b=LoadImgfromAsset("fontstripscore.png");
		for(int i=0;i<mTex_ScrFont.length;i++)
		mTex_ScrFont[i] =addBitmap(Bitmap.createBitmap(b,i*b.getWidth()/mTex_ScrFont.length, 0,b.getWidth()/mTex_ScrFont.length,b.getHeight(),null,true));
		
	}
	
	/**
	 * Clears per-round state and then calls ResetLevel, which places the actors for the current
	 * mLevel. mLevel must therefore be set before this is called.
	 */
	void GameReset(){
			Counter=0;side=0;mBack1X=0;HitCount=-1;
			blastCount=0;blastx=-500;blasty=-500;
			// Reset to 100, not to the field's initial value of 10.
			counter5=100;
			
			sBall[0].vy=0;
			sBall[0].vx=0;
			sBall[0].x =-100;
			sBall[0].y =-100;
			
			vx1 = -M.Normalspeed;
			
			root.Stopcount=0;
			
			// Every player slot starts with gun angle 90 and every opponent slot with 180,
			// including slots the level does not use.
			for (int i = 0; i < player.length; i++) 
				player[i].GunAng=90;

			for (int i = 0; i < Opp.length; i++) 
				Opp[i].GunAng=180;
			
			ResetLevel();

	}

	/**
	 * Converts half the size of the first player and opponent sprites through root, puts player 0
	 * two half-widths in from the left, and picks the background and music. It then switches on
	 * mLevel to set the actor counts, pacing values, total length and opponent layout. A level
	 * outside 1 to 30 matches no case, so counts, lengths and opponent positions from the previous
	 * call remain.
	 */
	private void ResetLevel(){
		
		float PlayerDy=root.getHeight(Img_userBody[0].Height()/2.0f),PlayerDx=root.getWidth(Img_userBody[0].width()/2.0f);
		float oppdy=root.getHeight(Img_opoBody[0].Height()/2.0f),oppdx=root.getWidth(Img_opoBody[0].width()/2.0f);
		player[0].PosX=PlayerDx*2;
		// Both players and opponents use 320 minus their half height for Y, so they share one
		// baseline.
		player[0].PosY=320-PlayerDy;

		// bgno is 0, 1 or 2. Value 0 plays bg1 through BGplay, while 1 and 2 both play bg2 through
		// BGplay2.
		root.bgno = mRand.nextInt(3);
		// When M.setValue is false, the music is stopped instead of started.
		if(M.setValue){
		if(root.bgno==0)
		M.BGplay(mContext, R.drawable.bg1);
		if(root.bgno==1)
		M.BGplay2(mContext, R.drawable.bg2);
		if(root.bgno==2)
		M.BGplay2(mContext, R.drawable.bg2);
		}else{
			M.BgStop();
		System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		}
		
		System.out.println("LLLLLLLLLLLLLL= " + mLevel);
		switch (mLevel) {
		
		case 1:
			// plyNo and oppoNo become 0, the last valid index. Opp[0] stands three half-widths
			// short of mTotalLengh: with oppdx 20, it sits at 1000 - 60 = 940.
			mNoUser=1;mNoOpp=1;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=12;SpeedLimit=18;mTotalLengh=1000;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 0);		
			break;
		case 2:
			mNoUser=1;mNoOpp=1;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=13;SpeedLimit=20;mTotalLengh=1100;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			break;
		case 3:
			mNoUser=1;mNoOpp=1;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=14;SpeedLimit=20;mTotalLengh=1200;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 1);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			break;
		case 4:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=17;SpeedLimit=22;mTotalLengh=1250;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			// Each further opponent is placed back from Opp[0].PosX by a multiple of oppdx, here 3
			// half-widths, which is one and a half sprite widths.
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 5:
			mNoUser=2;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=18;SpeedLimit=23;mTotalLengh=1300;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			// Player 1's X is computed from player[0].PosX after player[0].set has run. Where
			// player 1 lands therefore depends on whether set updates PosX.
			player[0].set(player[0].PosX-PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
			player[1].set(player[0].PosX+PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);			
			break;
		case 6:
			mNoUser=1;mNoOpp=1;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1350;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			break;
		case 7:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=24;mTotalLengh=1400;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX-PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
			player[1].set(player[0].PosX+PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[2].set(Opp[0].PosX-(4*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 8:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=21;SpeedLimit=25;mTotalLengh=1450;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX-PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[2].set(Opp[0].PosX-(4*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 9:
			mNoUser=2;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=22;SpeedLimit=28;mTotalLengh=1500;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX-PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 1);
			player[1].set(player[0].PosX+PlayerDx, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 10:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=23;SpeedLimit=28;mTotalLengh=1520;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			break;
		case 11:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1540;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 12:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1540;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 13:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1540;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 14:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1560;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 15:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1560;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 16:
			mNoUser=1;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1560;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 17:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1580;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			// From this level on, player 1 is placed two half-widths, one sprite width, past
			// player[0].PosX.
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 18:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1600;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 19:
			mNoUser=1;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1620;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 20:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1640;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 21:
			mNoUser=1;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1660;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 22:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1680;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			
			break;
		case 23:
			mNoUser=1;mNoOpp=2;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1700;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			
			break;
		case 24:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1700;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 25:
			mNoUser=1;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1700;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
		case 26:
			mNoUser=2;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1800;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			
			break;
	
		case 27:
			mNoUser=1;mNoOpp=3;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=1900;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
		
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			break;
		case 28:
			mNoUser=2;mNoOpp=4;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=19;SpeedLimit=25;mTotalLengh=2000;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			player[1].set(player[0].PosX+(2*PlayerDx), player[0].PosY, PlayerDx, PlayerDy, 1);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 1);
			Opp[1].set(Opp[0].PosX-(3*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			// Level 28 fills all four Opp slots, with Opp[3] eight half-widths behind Opp[0]. Opp
			// has only four slots, so mNoOpp must never exceed 4.
			Opp[3].set(Opp[0].PosX-(8*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			break;
		case 29:
			mNoUser=1;mNoOpp=4;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=23;SpeedLimit=28;mTotalLengh=2100;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[3].set(Opp[0].PosX-(8*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;
		case 30:
			// Same layout as level 29, but mTotalLengh grows from 2100 to 2500, which pushes
			// Opp[0] 400 units further out.
			mNoUser=1;mNoOpp=4;plyNo=mNoUser-1;oppoNo=mNoOpp-1;counterdd=23;SpeedLimit=28;mTotalLengh=2500;
			Opp[0].PosX=mTotalLengh-(3*oppdx);
			Opp[0].PosY=320-oppdy;
			player[0].set(player[0].PosX, player[0].PosY, PlayerDx, PlayerDy, 0);
			
			Opp[0].set(Opp[0].PosX, Opp[0].PosY, oppdx, oppdy, 2);
			Opp[1].set(Opp[0].PosX-(2*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[2].set(Opp[0].PosX-(5*oppdx), Opp[0].PosY, oppdx, oppdy, 2);
			Opp[3].set(Opp[0].PosX-(8*oppdx), Opp[0].PosY, oppdx, oppdy, 0);
			
			break;

		}
	
	}
	
	/**
	 * Scales a uniform float in [0,1) by (end - start) and adds start.
	 */
	float getRandm(float start,float end) {
		return mRand.nextFloat()*(end-start)+start;
	}
	
	/**
	 * Culling, depth testing with LEQUAL (so a later draw at equal depth still passes) and a
	 * transparent black clear colour are set here. This method runs each time the surface and its
	 * GL context are created, so the states are reapplied after a context loss.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
        gl.glDisable( GL10.GL_DITHER );                                                           
        gl.glEnable( GL10.GL_CULL_FACE );
        gl.glEnable( GL10.GL_DEPTH_TEST );
        gl.glClearColor( 0, 0, 0, 0);
        gl.glShadeModel( GL10.GL_SMOOTH );
        gl.glClearDepthf( 1.0f );
        gl.glEnable( GL10.GL_DEPTH_TEST );
        gl.glDepthFunc( GL10.GL_LEQUAL );
        gl.glHint( GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST );
        
	}

	/**
	 * Draws the scene, then syncs the ad views with the current M.GameScreen, then paces the
	 * frame. The ad checks read view visibility from the GL thread, but all changes go through the
	 * Handlers.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);          
        gl.glEnable( GL10.GL_DEPTH_TEST );
        gl.glDepthFunc( GL10.GL_LEQUAL );
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );

		// Resets the modelview matrix so that transforms from the previous frame do not build up
		// before root.draw.
		gl.glLoadIdentity();			   
		
		root.draw(gl);
		
		
// adView2 is forced back to visible whenever it is found invisible. This method never hides it.
if(mStart.adView2!=null) {
	 int inv  =   mStart.adView2.getVisibility(); 
     if(inv==View.INVISIBLE){
    	 try {
        	 handler2.sendEmptyMessage(View.VISIBLE);
        	 System.out.println("1111IN IFFFFFFFFF");
		} catch (Exception e) {
		}
     }
}
	   if(mStart.adViewRect!=null)
       {
       	// The rectangle ad is shown only on screens 4, 5 and 18 and hidden on every other screen.
       	// The visibility checks send at most one message per state change rather than one per
       	// frame.
       	if(M.GameScreen==4 || M.GameScreen==5 || M.GameScreen==18)
       	{
       	
       		int inv  =   mStart.adViewRect.getVisibility();
       		if(inv==View.INVISIBLE)   {
       		System.out.println("ZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZZ");
       		try {
       		handlerRect.sendEmptyMessage(View.VISIBLE);
    		} catch (Exception e) {
    		}}
       	} else   {
     	  int inv  =   mStart.adViewRect.getVisibility(); 
     	  if(inv==View.VISIBLE) {
     	  try {
     	  handlerRect.sendEmptyMessage(View.INVISIBLE);
		} catch (Exception e) {
		}}
       	}
		
       }
	   
		// Waiting for DelayCnt > 50 holds the top banner back for at least about 1.7 s, since
		// frames are paced at 33 ms or more. It is only ever made visible, on screens 1, 2, 3, 11
		// and 12.
		if(mStart.adView!=null && DelayCnt>50)
			{
		    int inv  =   mStart.adView.getVisibility(); 
		   if(   ( M.GameScreen==2|| M.GameScreen==1|| M.GameScreen==11||M.GameScreen==12||M.GameScreen==3))
		   {if(inv==View.INVISIBLE)
	          {try {    handler.sendEmptyMessage(View.VISIBLE); } catch (Exception e) {  }} }  
	         }
		
		
		DelayCnt++;
		// If only 20 ms have passed since the previous frame ended, the thread sleeps 13 ms. If 33
		// ms or more have passed, it does not sleep.
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33-dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		
		}
		// startTime is taken after the sleep, so the next dt covers time spent outside this method
		// plus the next frame's drawing.
		startTime = System.currentTimeMillis();	
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Both matrices are left at identity, so drawing coordinates run from -1 to 1 on each
		// axis, whatever the surface's aspect ratio.
		gl.glViewport( 0, 0, width, height );
		gl.glMatrixMode( GL10.GL_PROJECTION );
		gl.glLoadIdentity();
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity();             
	}

	public void onAccelerationChanged( float x, float y, float z ) {
	}

	public void onShake( float force ) {
	}
	
	/**
	 * Sizes a sprite as bitmap width over 480 and height over 320. For example, a 96x64 image
	 * gives 0.2 x 0.2. A missing asset makes getWidth throw inside the try, so the method returns
	 * null.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth()/480f, b.getHeight()/320f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}
	/**
	 * Same as add, but both axes are divided by 320.
	 */
	SimplePlane addRotate(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(b.getWidth()/320f,b.getHeight()/320f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}
	
	/**
	 * Always builds a 1 x 1 plane, whatever the bitmap's size.
	 */
	SimplePlane add1(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1f,1f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}
	
	/**
	 * Same sizing as add, for an already decoded bitmap. A null bitmap yields null.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(b.getWidth()/480f, b.getHeight()/320f);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}
	
	/**
	 * Same sizing as addRotate, for an already decoded bitmap. A null bitmap yields null.
	 */
	SimplePlane addBitmapRotate(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(b.getWidth()/320f,b.getHeight()/320f);
			SP.loadBitmap(b);
		} catch (Exception e) {

		}
		return SP;
	}
	
	/**
	 * Opens the path relative to the APK assets folder and decodes it. On any failure it logs with
	 * the path as the tag and returns null, so callers must be ready for null.
	 */
	Bitmap LoadImgfromAsset(String ID)
	{
		Bitmap bitmap=null;
		try
		{
		InputStream AssetsInput = mContext.getAssets().open(ID);
		bitmap = BitmapFactory.decodeStream(AssetsInput);
		AssetsInput.close();
		}
		catch (Exception e) {
			Log.d(""+ID, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" +e.getMessage());
		}
		
		return bitmap;
	}
	
	/**
	 * Scaling by -1 on X mirrors the image. createBitmap shifts the transformed result back into
	 * positive bounds, so the output has the same size as the input. A null input throws.
	 */
	Bitmap FlipHorizontal(Bitmap bitmapOrg)
	{
	    Matrix matrix = new Matrix();
	    matrix.postScale(-1, 1);
	    matrix.postRotate(0);
	    Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	    return resizedBitmap;
	}
	
	/**
	 * Scales to the requested size and then rotates. For example, 100x50 with newWidth 200 and
	 * newHeight 100 gives factors of 2 and 2. A nonzero Angle makes the output bitmap as large as
	 * the rotated image's bounding box.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg,float newWidth,float newHeight,float Angle)
	{
		
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		float scaleWidth = newWidth / width;
		float scaleHeight = newHeight / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);
		// ROTATE THE Bitmap
		matrix.postRotate(Angle);
		
		// RECREATE THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap( bitmapOrg, 0, 0,width, height, matrix, true);
		return resizedBitmap;
	}


}
