/*
 * Reports an app's first launch to a tracking URL once, then hands over to the Start activity.
 * onCreate checks an install flag in a per-app preferences file. When the flag is unset it builds
 * the URL from the launch extras plus referrer and device parameters, and starts a worker thread.
 * The worker finishes the activity, sends a GET that follows redirects, and sets the flag only
 * when the chain ends in a 200.
 */
package mobi.cyleren.android.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;

import com.bratetro.game.terrorattackpro.Start;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class CylerenLaunchNotifier extends Activity implements Runnable{

	private Thread worker;
	/**
	 * Cleared by finish, which the worker calls on its first pass, so the loop makes only one
	 * request.
	 */
	private boolean running = false;
	private boolean pendingRequest = false;
	private long loopStartTime, loopEndTime, elapsedTime;
	private String trackingUrl = "";
	private String referrer;
	private Context baseContext;
	private Bundle launchExtras;
	/**
	 * Assigned in onCreate, and buildTrackingParams and run read it, so neither may run before
	 * then.
	 */
	public static SharedPreferences settingsForNotifier;

	private String buildTrackingParams(){

		String tracker=null;
		String cyleren=null;
		String tparams = "";

		// Referrer is split on underscores: field 4 becomes the tracker id and fields 1 to 3
		// rejoin as the cyleren value, e.g. "a_b_c_d_e" gives tracker "e", cyleren "b_c_d".
		referrer	= settingsForNotifier.getString("referrer",null);

		// A failure in this block returns only what was built so far and skips the device
		// parameters; a missing referrer adds no tracker fields.
		try{
			if (referrer!=null){
				String r[] = referrer.split("_");
				// Fewer than five fields leave tracker null and fewer than four leave cyleren
				// null, which then fall back to the placeholders below.
				try{ tracker=r[4]; }catch(Exception e){}
				try{ cyleren	= r[1]+"_"+r[2]+"_"+r[3]; }catch(Exception e){}
				if(tracker!=null && !tracker.equals("")){
					tparams+="&trackerid="+URLEncoder.encode(tracker,"UTF-8");
				}else{
					tparams+="&trackerid=TRACKERID";
				}
				if(cyleren!=null && cyleren!=""){
					tparams+="&cyleren="+URLEncoder.encode(cyleren,"UTF-8");
				}else{
					tparams+="&cyleren=CYLEREN";
				}
			}
		}catch(Exception e){
			return tparams;
		}
		try{
			String aid	= Settings.Secure.getString(baseContext.getContentResolver(),Settings.Secure.ANDROID_ID); 
			if(aid!=null){ tparams+="&aid="+URLEncoder.encode(aid,"UTF-8"); }
		}catch(Exception e){}

		try{ 
			String m = Build.MODEL;
			if(m!=null){ tparams+="&m="+URLEncoder.encode(m,"UTF-8"); }
		}catch(Exception e){}

		try{ 
			// A WebView is created only to read its default user agent string.
			WebView wv = new WebView(baseContext);
			String ua = wv.getSettings().getUserAgentString();
			if(ua!=null){ tparams+="&ua="+URLEncoder.encode(ua,"UTF-8"); }
		}catch(Exception e){}

		try{
			PackageManager pm		= baseContext.getPackageManager();
			ApplicationInfo ai		= pm.getApplicationInfo(baseContext.getPackageName(), PackageManager.GET_META_DATA);
			String mn				= (String) ai.loadLabel(pm);
			if(mn!=null){ tparams+="&mn="+URLEncoder.encode(mn,"UTF-8"); }
		}catch(Exception e){}

		return tparams;

	}

	/**
	 * Finishing also stops the worker loop; the next activity starts only when the launchActivity
	 * extra is true.
	 */
	private void finishAndLaunch(){
		this.finish();
		if(launchExtras!=null && launchExtras.getBoolean("launchActivity")){
			Intent i = new Intent(CylerenLaunchNotifier.this, Start.class);
			startActivity(i);
		}
	}

	@Override
	public void finish() {
		super.finish();
		running = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		baseContext		= this.getBaseContext();
		// getExtras may be null when launched without extras; finishAndLaunch then only finishes.
		launchExtras	= this.getIntent().getExtras();

		try{
			PackageManager pm			= getApplicationContext().getPackageManager();
			ApplicationInfo ai			= pm.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
			String appName				= (String) ai.loadLabel(pm);
			String dir					= appName+"_notifier";
			this.settingsForNotifier	= getSharedPreferences(dir, Context.MODE_PRIVATE);
			boolean isAppLaunched		= this.settingsForNotifier.getBoolean("install", false);

			if(isAppLaunched){
				finishAndLaunch();
			}else{

				running			= true;
				// With a null extras bundle this throws, and the outer catch finishes without
				// reporting.
				trackingUrl		= launchExtras.getString("firstLaunchUrl");
				trackingUrl		= trackingUrl + buildTrackingParams();
				pendingRequest  = true;
				worker			= new Thread(this);	
				worker.start();				
			}
		}catch(Exception e){
			finishAndLaunch();
		}

	}

	public void run(){
		try{
			while(running){

				loopStartTime = System.currentTimeMillis();

				if (pendingRequest){
					// The request runs after the activity has finished, and this is the loop's
					// last pass.
					this.finishAndLaunch();
					String nUrl = trackingUrl;
					try{
						// Follow redirects manually; a final 200 marks the install as reported
						while(true){
							try{
								Log.d("MyNotifierLog", "URL:"+nUrl);
								URL url = new URL(nUrl);
								HttpURLConnection connection = (HttpURLConnection) url.openConnection();
								// Redirects are followed by hand so that each hop is logged; 307
								// has no named constant in HttpURLConnection.
								connection.setInstanceFollowRedirects(false);
								connection.setAllowUserInteraction(false);
								connection.setRequestMethod("GET");
								connection.connect();
								int response = connection.getResponseCode();
								Log.d("MyNotifierLog", "response:"+response);
								if (response == HttpURLConnection.HTTP_MOVED_PERM || response== HttpURLConnection.HTTP_MOVED_TEMP 
										||response == HttpURLConnection.HTTP_MULT_CHOICE || response == HttpURLConnection.HTTP_SEE_OTHER ||
										response == 307) {
									String location = connection.getHeaderField("location");
									connection.disconnect();
									// A missing Location header gives a null URL, which throws on
									// the next pass and ends the loop.
									nUrl = location;    
								}else if (response==HttpURLConnection.HTTP_OK) {
									SharedPreferences.Editor editor = settingsForNotifier.edit();
									editor.putBoolean("install", true);
									// The flag is written synchronously on this worker thread, so
									// later launches skip the report.
									editor.commit();
									connection.disconnect();
									break;

								}else {
									// Any other status leaves the flag unset, so the report is
									// tried again on the next launch.
									connection.disconnect();
									break;
								}
							}catch(MalformedURLException e){
								break;
							}catch(Exception e){
								break;
							}
						}
					}catch(Exception e){
					}
					pendingRequest = false;	
				}

				loopEndTime		= System.currentTimeMillis();
				elapsedTime		= loopEndTime - loopStartTime;

				// Each pass is padded to about 80 ms; for example, a 30 ms pass sleeps for 50 ms.
				if(elapsedTime < 80L){

					Thread.sleep(80L-elapsedTime); 

				}else{

					Thread.yield();
				}
			}
		}catch(Exception e){}
	}
}
