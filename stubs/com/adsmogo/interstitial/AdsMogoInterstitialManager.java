/*
 * Stand-in for the AdsMogo ad SDK (ads, not rebuilt): one interstitial per app key; nothing is
 * fetched or drawn, the listener is told what happens.
 */
package com.adsmogo.interstitial;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AdsMogoInterstitialManager {

	private static String defaultAppKey;
	static Activity initActivity;
	private static AdsMogoInterstitialManager instance;
	private final Map<String, AdsMogoInterstitial> interstitials = new HashMap<String, AdsMogoInterstitial>();

	public static void setDefaultInitAppKey(String appKey) {
		defaultAppKey = appKey;
	}

	public static void setInitActivity(Activity activity) {
		initActivity = activity;
	}

	public static AdsMogoInterstitialManager shareInstance() {
		if (instance == null) {
			instance = new AdsMogoInterstitialManager();
		}
		return instance;
	}

	public void initDefaultInterstitial() {
		AdsMogoInterstitial interstitial = new AdsMogoInterstitial(defaultAppKey);
		interstitials.put(defaultAppKey, interstitial);
		interstitial.init();
	}

	public AdsMogoInterstitial adsMogoInterstitialByAppKey(String appKey) {
		return interstitials.get(appKey);
	}

	public void defaultInterstitialShow(boolean show) {
		AdsMogoInterstitial interstitial = interstitials.get(defaultAppKey);
		if (show && interstitial != null) {
			interstitial.show();
		}
	}
}
