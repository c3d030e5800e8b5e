/*
 * Passes public refresh and zone settings on to a CylerenAdController, which must be assigned
 * before any call or each method throws a NullPointerException.
 */
package mobi.cyleren.android.ads;

public class CylerenController {

	CylerenAdController adController;

	public void resumeRefresh() {
		// Resumes only when refreshing is currently off.
		if (!adController.shouldRefresh){
			adController.resumeRefresh();
		}

	}

	public void setRefresh(int refreshInSecond) {
		// Refresh intervals below 30 seconds are raised to 30; zero or less stops refreshing
		if(refreshInSecond>0){
			if(refreshInSecond<30){

				adController.refreshRate=30;
			}else{
				adController.refreshRate=refreshInSecond;
			}
		}
		else{
			adController.stopRefresh();
		}
	}

	public void setZone(String zoneId) {
		adController.zoneId=zoneId;
	}

	public void stopRefresh() {
		adController.stopRefresh();
	}
}
