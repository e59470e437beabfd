/* Stand-in for the AdsMogo ad SDK (see AdsMogoInterstitialManager): one app key's interstitial. */
package com.adsmogo.interstitial;

import android.os.Handler;
import android.os.Looper;

public class AdsMogoInterstitial {

	private final String appKey;
	private AdsMogoInterstitialListener listener;

	AdsMogoInterstitial(String appKey) {
		this.appKey = appKey;
	}

	public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
		this.listener = listener;
	}

	/** Initialization finishes on a later turn of the main looper. */
	void init() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onInitFinish();
				}
			}
		});
	}

	void show() {
		if (listener != null) {
			listener.onShowInterstitialScreen(appKey);
		}
	}
}
