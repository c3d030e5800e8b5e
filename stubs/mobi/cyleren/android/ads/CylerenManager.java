/*
 * Stand-in for the Cyleren ad network's client, where the SDK meets its network: it serves plain
 * placeholder ads made here, with no network. One manager an app.
 */
package mobi.cyleren.android.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class CylerenManager {

	private static CylerenManager instance;

	/** The last context the app asked with, where interstitials show. */
	private Context context;
	private String showAt;

	public static synchronized CylerenManager getInstance(Context context) {
		if (instance == null) {
			instance = new CylerenManager();
		}
		instance.context = context;
		return instance;
	}

	/** Loads the zone's banner into the empty container and keeps refreshing it. */
	public CylerenController renderAd(String zoneId, ViewGroup container) throws ViewNotEmptyException {
		if (container.getChildCount() > 0) {
			throw new ViewNotEmptyException("The ad container must be empty");
		}
		CylerenController controller = new CylerenController();
		controller.adController = new CylerenAdController(zoneId, new AdContainerCallback(null, container), container.getContext());
		controller.adController.resumeRefresh();
		return controller;
	}

	public void setShowAt(String showAt) {
		this.showAt = showAt;
	}

	/** Shows the zone's interstitial, full screen, until it is touched. */
	public void displayAd(String zoneId) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = CylerenAdController.placeholder(context, "Cyleren interstitial " + zoneId + " at " + showAt);
		ad.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(ad);
		dialog.show();
	}
}
