/*
 * Keeps one lazily created instance. init stores the activity and starts Umeng's online parameter
 * update. Every later lookup passes that stored activity, so init must run first; until it does,
 * _mainActivity is null.
 */
package com.elberen.zombie;

import android.app.Activity;

import com.umeng.onlineconfig.OnlineConfigAgent;

/**
 * Umeng online parameters: init updates them, then values are read by key ("" when not set).
 */
public class UmengManager {
	private static UmengManager _instance = null;
	Activity _mainActivity = null;

	public static UmengManager getInstance() {
		if (_instance == null) {
			_instance = new UmengManager();
		}
		return _instance;
	}

	public void init(Activity mainAc) {
		_mainActivity = mainAc;
		OnlineConfigAgent.getInstance().updateOnlineConfig(mainAc);
	}

	public String getOnlineConfigValueForKey(String key) {
		return OnlineConfigAgent.getInstance().getConfigParams(_mainActivity, key);
	}
}
