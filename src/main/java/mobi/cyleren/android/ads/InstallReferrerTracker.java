package mobi.cyleren.android.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports the install referrer on its own thread: one request of the "referrerUrl" that
 * CylerenTrackingManager found stored; once it is answered with a 200 the URL is dropped, so it is
 * reported once.
 */
final class InstallReferrerTracker extends Thread {

	private final SharedPreferences preferences;

	InstallReferrerTracker(Context context) {
		preferences = CylerenTrackingManager.preferences;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(preferences.getString("referrerUrl", null)).openConnection();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				preferences.edit().remove("referrerUrl").commit();
			}
			connection.disconnect();
		} catch (Exception e) {
			Log.d("InstallReferrerTracker", "referrer not reported: " + e);
		}
	}
}
