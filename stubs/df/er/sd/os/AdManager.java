/* Stand-in for the YouMi SDK (see PointsReceiver): set-up, the video ad and the lifecycle only log. */
package df.er.sd.os;

import android.content.Context;
import android.util.Log;

public class AdManager {

	private AdManager() {
	}

	public static AdManager getInstance(Context context) {
		return new AdManager();
	}

	public void init(String appId, String appSecret) {
		Log.i("YouMi", "init " + appId);
	}

	public void showVideo() {
		Log.i("YouMi", "showVideo");
	}

	public void onStop() {
		Log.i("YouMi", "onStop");
	}

	public void onDestroy() {
		Log.i("YouMi", "onDestroy");
	}
}
