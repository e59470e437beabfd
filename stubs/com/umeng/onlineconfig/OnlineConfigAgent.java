/*
 * Replacement for Umeng's online parameters, whose server can't be had: an update reads the
 * parameters from the properties file named by the system property umeng.online.config.
 */
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OnlineConfigAgent {

	private static final OnlineConfigAgent instance = new OnlineConfigAgent();
	private final Properties params = new Properties();

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		String file = System.getProperty("umeng.online.config");
		params.clear();
		if (file == null) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			params.load(in);
		} catch (IOException e) {
			Log.e("Umeng", "online config not read: " + e);
		}
	}

	public String getConfigParams(Context context, String key) {
		return params.getProperty(key, "");
	}
}
