package mobi.cyleren.android.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class CylerenTrackingManager {
	static SharedPreferences preferences;

	@SuppressLint("InlinedApi") public static void process(Context context){
		/*
		 * Load the stored install referrer and, if a referrer URL
		 * has been saved, start the tracker for it.
		 */

		if(Build.VERSION.SDK_INT >= 11){
			// MODE_MULTI_PROCESS exists from API 11, so older devices fall back to MODE_PRIVATE.
			preferences	= context.getSharedPreferences("CylerenInstallReferrer", Context.MODE_MULTI_PROCESS);
		} else {
			preferences	= context.getSharedPreferences("CylerenInstallReferrer", Context.MODE_PRIVATE);
		}

		// The tracker starts only for a stored, non-empty referrer URL.
		if( preferences.contains("referrerUrl") && !TextUtils.isEmpty(preferences.getString("referrerUrl", null)) ){

			final InstallReferrerTracker referrer	= new InstallReferrerTracker(context);
			referrer.start();

		}
	}
}
