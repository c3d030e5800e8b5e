/*
 * Runs the game in a full-screen activity: onCreate sets the layout, records the screen size in
 * static fields of M, attaches a GameRenderer to the VortexView and places banner ads. Game state
 * is shared through static fields on M and public fields on the renderer. pause writes that state
 * to the "File" preferences, and resume reads it back under the same keys, so the two methods must
 * change together. The back key moves between screen codes held in M.GameScreen, and several codes
 * open a quit dialog. getContext gives other code the live activity.
 */
package com.bratetro.game.terrorattackpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import mobi.cyleren.android.ads.ViewNotEmptyException;
import mobi.cyleren.android.ads.CylerenController;
import mobi.cyleren.android.ads.CylerenManager;

public class Start extends Activity
{
	/**
	 * Set in onCreate and cleared in onDestroy, so getContext returns null outside that span.
	 */
	private static Context CONTEXT;
    
    /**
     * Reassigned from CylerenManager.getInstance by callCylerenBannerAds and callvservLargeAds.
     * cylerenAdStart and cylerenAdEnd use a local variable instead.
     */
    private CylerenManager manager;
	/**
	 * Holds the controller from the latest renderAd call, whose refresh is set right after it is
	 * created.
	 */
	private CylerenController controller;
	
	/**
	 * Top banner placed in R.id.addgame. adViewRect is the medium rectangle placed in
	 * R.id.addgameRect. Both are assigned only in callAdds.
	 */
	AdView adView = null;
	AdView adViewRect = null;
	AdView adViewBtm = null;
	/**
	 * Created in onCreate. onStart, onPause, onResume, onKeyDown, pause and resume all dereference
	 * it, so they rely on onCreate having run first, which the activity lifecycle ensures.
	 */
	GameRenderer mGR=null;
	

    /**
     * Looks up both containers in the current content view, so it must run after setContentView.
     * Each call adds new ad views without removing earlier ones.
     */
    void callAdds()
    {


    	  Log.d("callAdds", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~`");
          adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
          LinearLayout layout = findViewById(R.id.addgame);
          adView.setGravity(Gravity.TOP);
          
              layout.addView(adView); 
              adView.loadAd(new AdRequest());
              
              
              adViewRect = new AdView(this, AdSize.IAB_MRECT, "YOUR_ADMOB_PUBLISHER_ID");
              LinearLayout layout2 = findViewById(R.id.addgameRect);
              adViewRect.setGravity(Gravity.CENTER);
              
              
              layout2.addView(adViewRect); 
              adViewRect.loadAd(new AdRequest());
              
    }
  
    void callCylerenBannerAds()
    {




		// The container is emptied first so that renderAd gets an empty view. If it still throws
		// ViewNotEmptyException, the message is shown as a short toast and controller keeps its
		// previous value.
		if (adView2 != null) 
		{
			adView2.removeAllViews();
		}
		manager = CylerenManager.getInstance(this);
		try 
		{
			controller = manager.renderAd("YOUR_CYLEREN_BANNER_ZONE_ID", adView2);

			controller.setRefresh(10);
			Log.e("callCylerenBannerAds", "IN callCylerenBannerAds");

		} catch (ViewNotEmptyException e) 
		{
			Toast.makeText(Start.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
    }
    
    /**
     * Bound to R.id.container in onCreate and null before that point, which callvservLargeAds
     * checks before showing an interstitial.
     */
    public LinearLayout adView2;
    
	/**
	 * Shows the interstitial with show-at "in", but only when both the manager and the container
	 * exist. cylerenAdStart and cylerenAdEnd do the same with "start" and "end" and no checks.
	 */
	public void callvservLargeAds() 
	{
		manager = CylerenManager.getInstance(this);
		if (manager != null && adView2 != null) 
		{
			manager.setShowAt("in");
			manager.displayAd("YOUR_CYLEREN_INTERSTITIAL_ZONE_ID");
		}

	}
	public void cylerenAdStart()
	{
		CylerenManager manager = CylerenManager.getInstance(this);
		 manager.setShowAt("start");
		 manager.displayAd("YOUR_CYLEREN_INTERSTITIAL_ZONE_ID");
	}
	public void cylerenAdEnd()
	{
          CylerenManager manager = CylerenManager.getInstance(this);
		  manager.setShowAt("end");
          manager.displayAd("YOUR_CYLEREN_INTERSTITIAL_ZONE_ID");
	}
    
    
    public void onCreate(Bundle savedInstanceState) 
    {
    	// CONTEXT is set and the screen code reset to 0 before anything else, so getContext and
    	// M.GameScreen are ready while the renderer is being built.
    	CONTEXT = this;
    	M.GameScreen = 0;

    	
        super.onCreate(savedInstanceState);
        
       	// Android requires window features to be requested before setContentView, so this order
       	// must stay.
       	requestWindowFeature(Window.FEATURE_NO_TITLE);
  	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); 
  	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
  	    setContentView(R.layout.game);
		WindowManager WinMgr=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display's full width and height at creation; these are not updated
        // later in this class.
        M.ScreenWidth=WinMgr.getDefaultDisplay().getWidth();
        M.ScreenHieght=WinMgr.getDefaultDisplay().getHeight();
        
        
        mGR=new GameRenderer(this);        
        	VortexView glSurface = findViewById(R.id.vortexview);
         	glSurface.setRenderer(mGR);
     		glSurface.showRenderer(mGR);
     		
     		
     		// The container must be found before callCylerenBannerAds, which renders into it.
     		adView2 = findViewById(R.id.container);
     		callAdds();
     		callCylerenBannerAds();
    
    }
	public static Context getContext()
	{
		return CONTEXT;
	}
    public void onPause()
    {
    	
    	// Sound is stopped and DelayCnt cleared before pause saves state, so the saved snapshot
    	// follows the stop.
    	M.stop(CONTEXT);
    	M.BgStop();
    	mGR.DelayCnt=0;
    	pause();
      super.onPause();
    }
  
    public void onResume()
    {
    	    	
    	// State is reloaded before super.onResume, overwriting renderer fields with any values
    	// pause saved.
    	resume();
    	 mGR.DelayCnt=0;
      super.onResume();
    }
    public void onStart()
    {
       // Each read falls back to the current M value, so on a first launch with no saved keys
       // nothing changes.
       SharedPreferences settings = getSharedPreferences("File", Context.MODE_PRIVATE);
	   M.GameScreen=settings.getInt("GameScreen", M.GameScreen);
	   M.setValue=settings.getBoolean("SetValue",M.setValue);
	   M.BgsetValue=settings.getBoolean("SetBgValue",M.BgsetValue);
	   // Background music restarts only when the saved screen code is 17 and setValue is true.
	   // bgno 0 plays bg1 through BGplay, 1 or 2 plays bg2 through BGplay2, and any other bgno
	   // plays nothing.
	   if(M.GameScreen==17)
	   {
    	if(M.setValue==true)
    	{
    		if(mGR.root.bgno==0)
    		M.BGplay(mGR.mContext, R.drawable.bg1);
    		if(mGR.root.bgno==1)
    			 M.BGplay2(mGR.mContext, R.drawable.bg2);
    		if(mGR.root.bgno==2)
   			 M.BGplay2(mGR.mContext, R.drawable.bg2);

    	}
    	else
    	{
    		M.BgStop();
    		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
    	}
	   }
    	
        
    	 super.onStart();
    }

	/**
	 * Only the back key is handled here, and it returns false without calling super. Other keys go
	 * to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		Log.d("onKeyDown", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+M.GameScreen);
		boolean result=false;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			// Menu selection is cleared on every back press, whatever the screen.
			mGR.mMenuSel=0;
			switch(M.GameScreen)
			{
			// Codes 0, 1 and 10 ask before quitting. Codes 2 and 11 go to 20. Codes 17, 20, 3 and
			// 12 stop the music and go to 1. Any code not listed leaves the screen unchanged.
			case 0:
			{
				confirmQuit();
			}
			break;
			case 1:
			case 10:
			{
				confirmQuit();
			}
			break;
			case 2:
			case 11:
			{
				M.GameScreen=20;
			}
			break;
			case 17:
			case 20:		
			{
				M.BgStop();
				M.GameScreen=1;
			}
			break;
			case 3:
			case 12:
			{
				M.BgStop();
				M.GameScreen=1;
				 
			}
			break;
			case 4:
			{
				// Going from 4 to 7 restarts the music using the same bgno choice as onStart, or
				// stops it when setValue is false.
				M.GameScreen=7;
				
		    	if(M.setValue==true)
		    	{
		    		if(mGR.root.bgno==0)
		    		M.BGplay(mGR.mContext, R.drawable.bg1);
		    		if(mGR.root.bgno==1)
		    			 M.BGplay2(mGR.mContext, R.drawable.bg2);
		    		if(mGR.root.bgno==2)
		   			 M.BGplay2(mGR.mContext, R.drawable.bg2);

		    	}
		    	else
		    	{
		    		System.out.println("*************************************************");
		    			M.BgStop();
		    	}
			}
			break;
			case 5:
			case 6:
			case 14:
			case 15:
			case 18:
			{
				
				 // Raises clearLevel by at most one per press. For example, with mLevel 4 and
				 // clearLevel 2, the result is clearLevel 3, and the screen then becomes 3.
				 if(mGR.mLevel>mGR.clearLevel)
				 {
					   mGR.clearLevel=mGR.clearLevel+1;
				 }
				 M.GameScreen=3;
			}
			break;
		    }
			
		}
		else
		{
			result= super.onKeyDown(keyCode, msg);
		}
		return result;

	}
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		return super.onKeyUp(keyCode, msg);
	}
	
	public void onDestroy()
	{
	   // CONTEXT is cleared only if it still points to this instance, so a newer Start that
	   // already replaced it keeps its reference.
	   if(CONTEXT==this) CONTEXT=null;
	   super.onDestroy();
	}
    void pause()
    {
    	// The score is updated before anything is written, so the saved fields include it.
    	mGR.root.updateScore();
        // A pause on screen 7 is saved as screen 4, so resuming lands on 4 with sound stopped.
        if(M.GameScreen==7)
        {
         	M.GameScreen=4;
        
       	    M.stop(mGR.mContext);
       	    System.out.println("??????????????????????????????????????????????????????");
        	M.BgStop();
        }
         SharedPreferences settings = getSharedPreferences("File", Context.MODE_PRIVATE);
   		 SharedPreferences.Editor editor = settings.edit();
   		 editor.putInt("GameScreen", M.GameScreen);
   		 editor.putBoolean("SetValue",M.setValue);
   		 editor.putBoolean("SetBgValue",M.BgsetValue);
   		 editor.putFloat("mBack1X",mGR.mBack1X);
   		 editor.putInt("topspeed", M.topspeed);
   		 editor.putInt("mTotalLengh", mGR.mTotalLengh);
   		
   		 
   		 editor.putInt("SpeedLimit", mGR.SpeedLimit);
   		 editor.putInt("bgno", mGR.root.bgno);
   		 editor.putInt("DieBlastCnt", mGR.root.DieBlastCnt);
   		 
   		 // Each array element is saved under its key prefix plus the index, for example
   		 // "playerX0". The number of keys follows the array length, and resume reads back the same
   		 // count.
   		 for(int i=0;i<mGR.sBall.length;i++)
   		 {
   			 editor.putFloat("mGR.sBallX"+i,mGR.sBall[i].x);
   			 editor.putFloat("mGR.sBallY"+i,mGR.sBall[i].y);
   			 editor.putFloat("mGR.sBallVx"+i,mGR.sBall[i].vx);
   			 editor.putFloat("mGR.sBallVY"+i,mGR.sBall[i].vy);
   			
   		 }
   		 
   		
   		 editor.putInt("ply", mGR.plyNo);
   		 editor.putInt("mNoUser", mGR.mNoUser);
   		 editor.putBoolean("UserThrough", mGR.root.isPlyrThrough);
   		 for(int i=0;i<mGR.player.length;i++)
   		 {
   			 editor.putFloat("playerX"+i,mGR.player[i].x);
   			 editor.putFloat("playerY"+i,mGR.player[i].y);
   			 editor.putFloat("playerDx"+i,mGR.player[i].dx);
   			 editor.putFloat("playerDy"+i,mGR.player[i].dy);
   			 editor.putInt("playerType"+i,mGR.player[i].type);
   			 editor.putFloat("playerang"+i,mGR.player[i].ang);
   			 editor.putFloat("playergunang"+i,mGR.player[i].GunAng);
   			 editor.putInt("isKill"+i,mGR.player[i].isKill);
   		 }
   		 editor.putInt("oppo", mGR.oppoNo);
   		 editor.putInt("mNoOpp", mGR.mNoOpp);
   		 editor.putBoolean("OppThrough", mGR.root.isOppThrough);
   		 for(int i=0;i<mGR.Opp.length;i++)
   		 {
   			 editor.putFloat("OppX"+i,mGR.Opp[i].x);
   			 editor.putFloat("OppY"+i,mGR.Opp[i].y);
   			 editor.putFloat("OppDx"+i,mGR.Opp[i].dx);
   			 editor.putFloat("OppDy"+i,mGR.Opp[i].dy);
   			 editor.putFloat("OppAng"+i,mGR.Opp[i].ang);
   			 editor.putFloat("OppGunAng"+i,mGR.Opp[i].GunAng);
   			 
   			 editor.putInt("OppType"+i,mGR.Opp[i].type);
   			 editor.putInt("OppKill"+i,mGR.Opp[i].isKill);
   		 }
   		 editor.putFloat("vx1",mGR.vx1);
   		 editor.putFloat("blastx",mGR.blastx);
   		 editor.putFloat("blasty", mGR.blasty);
   		 editor.putInt("blastCout", mGR.blastCount);
   		 editor.putInt("Count4all", mGR.Count4all);
   		 editor.putInt("counter2",mGR.counter2);
   		 editor.putInt("counter4",mGR.counter4);
   		 editor.putInt("counter5",mGR.counter5);
   		 editor.putInt("counterdd",mGR.counterdd);
   		 editor.putInt("Counter",mGR.Counter);
   		 editor.putInt("HitCouunt", mGR.HitCount);
   		 
   		 
   		 editor.putInt("Side", mGR.side);
   		 editor.putInt("setnewHit",mGR.setnewHit);
   		 editor.putFloat("mSpeed",mGR.mSpeed);
   		 editor.putInt("Score",mGR.mScore);
   		 editor.putInt("mLevel",mGR.mLevel);
   		 editor.putInt("mclearLevel",mGR.clearLevel);
   		 editor.putInt("UnlockNo",mGR.UnlockNo);
   		 editor.putInt("PathDis",mGR.PathDis);
   		 // PathDis is saved before its entries and bounds this loop, so it must not exceed the
   		 // length of dot1x and dot1y. TravelDis plays the same role for dotx and doty below.
   		 for(int i=0;i<mGR.PathDis;i++)
   		 {
   			editor.putFloat("dot1x"+i,mGR.dot1x[i]);
   			editor.putFloat("dot1y"+i,mGR.dot1y[i]);
   			editor.putFloat("dot1vx"+i,mGR.dot1vx);
   			editor.putFloat("dot1vy"+i,mGR.dot1vy);
   		 }
   		 editor.putInt("TravelDis",mGR.TravelDis);
   		 for(int i=0;i<mGR.TravelDis;i++)
   		 {
   			editor.putFloat("dotx"+i,mGR.dotx[i]);
   			editor.putFloat("doty"+i,mGR.doty[i]);
   		 }
   		 
   		 editor.putInt("mIndex",mGR.mIndex);
   		 // commit writes synchronously on the calling thread before onPause returns. Its boolean
   		 // result is not checked.
   		 editor.commit();
   		
    }
    /**
     * Mirrors pause key for key, passing each field's current value as the default, so a missing
     * key leaves that field unchanged.
     */
    void resume()
    {
    	 SharedPreferences settings = getSharedPreferences("File", Context.MODE_PRIVATE);
    	 M.GameScreen=settings.getInt("GameScreen", M.GameScreen);
    	 M.setValue=settings.getBoolean("SetValue",M.setValue);
    	 M.BgsetValue=settings.getBoolean("SetBgValue",M.BgsetValue);
    	 
    	 mGR.mBack1X=settings.getFloat("mBack1X",mGR.mBack1X);
    	 M.topspeed=settings.getInt("topspeed",M.topspeed);
    	 mGR.mTotalLengh=settings.getInt("mTotalLengh", mGR.mTotalLengh);
    	 
    	 
    	 mGR.SpeedLimit=settings.getInt("SpeedLimit",mGR.SpeedLimit);
    	 mGR.root.bgno=settings.getInt("bgno", mGR.root.bgno);
         mGR.root.DieBlastCnt=settings.getInt("DieBlastCnt", mGR.root.DieBlastCnt);
         for(int i=0;i<mGR.sBall.length;i++)
         {
      			 mGR.sBall[i].x=settings.getFloat("mGR.sBallX"+i,mGR.sBall[i].x);
      			 mGR.sBall[i].y=settings.getFloat("mGR.sBallY"+i,mGR.sBall[i].y);
      			 mGR.sBall[i].vx=settings.getFloat("mGR.sBallVx"+i,mGR.sBall[i].vx);
      			 mGR.sBall[i].vy=settings.getFloat("mGR.sBallVY"+i,mGR.sBall[i].vy);
         }
   		 mGR.plyNo=settings.getInt("ply",mGR.plyNo);
   		 mGR.mNoUser=settings.getInt("mNoUser", mGR.mNoUser);
   		 mGR.root.isPlyrThrough=settings.getBoolean("UserThrough", mGR.root.isPlyrThrough);
   		 for(int i=0;i<mGR.player.length;i++)
   		 {
   			 mGR.player[i].x=settings.getFloat("playerX"+i,mGR.player[i].x);
   			 mGR.player[i].y=settings.getFloat("playerY"+i,mGR.player[i].y);
   			 mGR.player[i].dx=settings.getFloat("playerDx"+i,mGR.player[i].dx);
   			 mGR.player[i].dy=settings.getFloat("playerDy"+i,mGR.player[i].dy);
   			 mGR.player[i].type=settings.getInt("playerType"+i,mGR.player[i].type);
   			 mGR.player[i].ang=settings.getFloat("playerang"+i,mGR.player[i].ang);
   			 mGR.player[i].GunAng=settings.getFloat("playergunang"+i,mGR.player[i].GunAng);
   			 // isKill was stored as an int and is narrowed back to byte here. The same applies to
   			 // OppKill below.
   			 mGR.player[i].isKill=(byte)settings.getInt("isKill"+i,mGR.player[i].isKill);
   		 }
   		 mGR.oppoNo=settings.getInt("oppo",mGR.oppoNo);
   		 mGR.mNoOpp=settings.getInt("mNoOpp", mGR.mNoOpp);
   		 mGR.root.isOppThrough=settings.getBoolean("OppThrough", mGR.root.isOppThrough);
   		 for(int i=0;i<mGR.Opp.length;i++)
   		 {
   			 mGR.Opp[i].x=settings.getFloat("OppX"+i,mGR.Opp[i].x);
   			 mGR.Opp[i].y=settings.getFloat("OppY"+i,mGR.Opp[i].y);
   			 mGR.Opp[i].dx=settings.getFloat("OppDx"+i,mGR.Opp[i].dx);
   			 mGR.Opp[i].dy=settings.getFloat("OppDy"+i,mGR.Opp[i].dy);
   			 mGR.Opp[i].ang=settings.getFloat("OppAng"+i,mGR.Opp[i].ang);
   			 mGR.Opp[i].GunAng=settings.getFloat("OppGunAng"+i,mGR.Opp[i].GunAng);
   			 mGR.Opp[i].type=settings.getInt("OppType"+i,mGR.Opp[i].type);
   			 mGR.Opp[i].isKill=(byte)settings.getInt("OppKill"+i,mGR.Opp[i].isKill);
   			
   		 }
   		 mGR.vx1=settings.getFloat("vx1",mGR.vx1);
   		 mGR.blastx=settings.getFloat("blastx",mGR.blastx);
   		 mGR.blasty=settings.getFloat("blasty", mGR.blasty);
   		 mGR.blastCount=settings.getInt("blastCout", mGR.blastCount);
   		 mGR.Count4all=settings.getInt("Count4all", mGR.Count4all);
   		 mGR.counter2=settings.getInt("counter2",mGR.counter2);
   		 mGR.counter4=settings.getInt("counter4",mGR.counter4);
   		 mGR.counter5=settings.getInt("counter5",mGR.counter5);
   		 mGR.counterdd=settings.getInt("counterdd",mGR.counterdd);
   		 mGR.Counter=settings.getInt("Counter",mGR.Counter);
   		 mGR.HitCount=settings.getInt("HitCouunt",mGR.HitCount);
   		 
   		 mGR.side=settings.getInt("Side", mGR.side);
   		 mGR.setnewHit=settings.getInt("setnewHit",mGR.setnewHit);
   		 mGR.mSpeed=settings.getFloat("mSpeed",mGR.mSpeed);
   		 mGR.mLevel=settings.getInt("mLevel",mGR.mLevel);
   		 mGR.clearLevel=settings.getInt("mclearLevel",mGR.clearLevel);
   		 mGR.mScore=settings.getInt("Score",mGR.mScore);
   		 mGR.UnlockNo=settings.getInt("UnlockNo",mGR.UnlockNo);
   		 // The count is restored before the loop that uses it as a bound, so the saved count
   		 // decides how many dot entries are read.
   		 mGR.PathDis=settings.getInt("PathDis",mGR.PathDis);
   		 for(int i=0;i<mGR.PathDis;i++)
   		 {
   			mGR.dot1x[i]=settings.getFloat("dot1x"+i,mGR.dot1x[i]);
   			mGR.dot1y[i]=settings.getFloat("dot1y"+i,mGR.dot1y[i]);
   			mGR.dot1vx=settings.getFloat("dot1vx"+i,mGR.dot1vx);
   			mGR.dot1vy=settings.getFloat("dot1vy"+i,mGR.dot1vy);
   		 }
   		 
   		mGR.TravelDis=settings.getInt("TravelDis",mGR.TravelDis);
   		 for(int i=0;i<mGR.TravelDis;i++)
   		 {
   			mGR.dotx[i]=settings.getFloat("dotx"+i,mGR.dotx[i]);
   			mGR.doty[i]=settings.getFloat("doty"+i,mGR.doty[i]);
   		 }
   		mGR.mIndex=settings.getInt("mIndex",mGR.mIndex);
    }
	void confirmQuit()
	{

		// "Now" sets the screen code to 0, clears root.Cnt and finishes the activity. "Later" only
		// dismisses the dialog.
		new AlertDialog.Builder(this)

				.setIcon(R.drawable.icon)
				.setTitle("Do you want to quit the game?")
				.setPositiveButton("Now", new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{
						 M.GameScreen=0;
						 mGR.root.Cnt=0;
						 Start.this.finish();
					}
				})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which)
					{

					}
				})

				.show();
	}
	void SubmitScore()
	{

		new AlertDialog.Builder(this)

				.setIcon(R.drawable.icon)
				.setTitle("Submit Score ?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{

						
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					// Declining to submit chains straight into the quit confirmation.
					public void onClick(DialogInterface dialog, int which)
					{

						confirmQuit();
					}
				})

				.show();
	}
}
