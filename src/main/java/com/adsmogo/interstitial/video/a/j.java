package com.adsmogo.interstitial.video.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the listeners and the last value read from the parser. load() runs on a VastLoadTask, and
 * loadWrapper is called from there off the main thread.
 */
public final class j {
	Context context;
	String errorUrl;
	ArrayList listeners = new ArrayList();
	// Wrapper documents followed for one ad before the load is refused.
	static final int MAX_REDIRECTS = 5;

	public j(Context context) {
		this.context = context;
	}

	/**
	 * 加载Vast资源
	 * @param url  Vast资源地址
	 * @param vast the wrapper ad being resolved
	 * @return the resolved ad, or null if this or a deeper level held no ad
	 * @throws java.io.IOException
	 * @throws org.xmlpull.v1.XmlPullParserException
	 */
	final a loadWrapper(String url, a vast)
			throws IOException, XmlPullParserException {
		InputStream in = null;
		int redirects = 0;
		for (a level = vast; level != null; level = level.wrapper) {
			redirects++;
		}
		if (redirects > MAX_REDIRECTS) {
			throw new XmlPullParserException("Too many wrapper redirects.");
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
	        conn.setReadTimeout(60000);
	        conn.setConnectTimeout(60000);
	        conn.setRequestMethod("GET");
	        conn.setDoInput(true);
	        conn.connect();
	        in = conn.getInputStream();
			VastParser parser = new VastParser();
			a result = parser.parse(in, vast);
			// This is overwritten at every wrapper level, so after recursion errorUrl holds the
			// innermost parser's value.
			this.errorUrl = parser.getErrorUrl();
			if (result != null) {
				if (result.isWrapperWithoutUri()) {
					throw new XmlPullParserException("Not a valid wrapper response.");
				}
				if (result.isWrapperWithUri()) {
					// The stream is closed before recursing, so nested levels never hold the outer
					// stream open.
					if(in != null) in.close();
					in = null;
					// Unix seconds, e.g. 1700000123456 ms becomes "1700000123"; both placeholder
					// spellings are replaced.
					String nowTime = String.format("%d", System.currentTimeMillis() / 1000);
					String wrapperUrlNow = result.getAdTagUri().replace("[timestamp]", nowTime)
							.replace("[TIMESTAMP]", nowTime);
					result = loadWrapper(wrapperUrlNow, result);
				}
				if (result != null && !result.hasMediaUrls()) {
					throw new XmlPullParserException("No valid Media URL present");
				}
			}
			// Null when the parser returned null.
			return result;
		} finally {
			if (in != null) {
				in.close();
				in = null;
			}
		}
	}

	public final void addListener(i listener) {
		this.listeners.add(listener);
	}

	/**
	 * 加载Vast资源
	 * @param path VAST资源路径
	 */
	public final void load(String path) {
		new VastLoadTask(this, path).execute(new String[0]);
	}
}
