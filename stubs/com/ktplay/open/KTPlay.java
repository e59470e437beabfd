/* Stand-in for the KTPlay community SDK (not rebuilt): it only logs, and is enabled once started. */
package com.ktplay.open;

import android.app.Activity;
import android.util.Log;

public class KTPlay {

	private static boolean enabled = false;

	public static void startWithAppKey(Activity activity, String appKey, String appSecret) {
		enabled = true;
		Log.i("KTPlay", "start " + appKey);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void onPause(Activity activity) {
		Log.i("KTPlay", "onPause " + activity.getLocalClassName());
	}

	public static void onResume(Activity activity) {
		Log.i("KTPlay", "onResume " + activity.getLocalClassName());
	}
}
