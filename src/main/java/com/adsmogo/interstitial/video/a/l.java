package com.adsmogo.interstitial.video.a;

import android.os.AsyncTask;

import com.adsmogo.util.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The result is an m on success, the caught exception on failure, or null when nothing was parsed;
 * onPostExecute branches on that type.
 */
final class l extends AsyncTask<Object, Void, Object> {

	private String url;
	private j loader;
	

	l(j loader, String path) {
		this.loader = loader;
		this.url = path;
	}

	
	@Override
	protected final Object doInBackground(Object[] params) {
		Object result = null;
		String url = this.url;
		L.d("AdsMOGO SDK", "开始加载Vast....");
		try {
			o parser = new o();
			// The top-level path goes to the parser directly; only wrapper levels are fetched over
			// HTTP in loadWrapper.
			a vast = parser.a(url, null);
			this.loader.str = parser.a();
			if (vast != null) {
				if (vast.g()) {
					throw new XmlPullParserException("Not a valid wrapper response.");
				}
				String wrapperUrlNow;
				if (vast.a()) {
					String nowTimeStamp = String.format("%d", System.currentTimeMillis() / 1000);
					wrapperUrlNow = vast.b().replace("[timestamp]", nowTimeStamp)
							.replace("[TIMESTAMP]", nowTimeStamp);
					vast = this.loader.loadWrapper(wrapperUrlNow, vast);
				}
				if (vast != null && !vast.c()) {
					throw new XmlPullParserException("No valid Media URL present");
				}
			}
			if (vast != null) {
				Map hashMap = new HashMap();
				ArrayList arr = new ArrayList();
				arr.add(vast);
				hashMap.put("videoAds", arr);
				result = new m(hashMap);
				L.d("AdsMOGO SDK", "加载Vast成功....");
			}
		} catch (IOException e) {
			result = e;
			L.e("AdsMOGO SDK", "加载Vast失败....");
		} catch (XmlPullParserException e2) {
			result = e2;
			L.e("AdsMOGO SDK", "加载Vast失败....");
		} catch (Exception e) {
			result = e;
			L.e("AdsMOGO SDK", "加载Vast失败....");
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Success and failure are exclusive: listeners get either a(m) or a(e), never both.
		b error = null;
		if (result instanceof m) {
			Iterator    it = this.loader.listeners.iterator();
			while(it.hasNext()) {
				i listener = (i) it.next();
				listener.a((m) result);
			}
		} else if (result == null) {
			error = new b(d.LOAD, c.UNEXPECTED_LOADING_ERROR, this.loader.str);
		} else if (result instanceof XmlPullParserException) {
			((XmlPullParserException) result).printStackTrace();
			String reason = ((XmlPullParserException) result).getMessage();
			// getMessage() may be null; toString() always yields at least the class name.
			if (reason == null) {
				reason = ((XmlPullParserException) result).toString();
			}
			error = new b(d.LOAD, c.UNEXPECTED_LOADING_ERROR,
					reason);
		} else if (result instanceof IOException) {
			((IOException) result).printStackTrace();
			String reason2 = ((IOException) result).getMessage();
			if (reason2 == null) {
				reason2 = ((IOException) result).toString();
			}
			// Every IOException maps to VAST_LOAD_TIMEOUT, not only timeouts.
			error = new b(d.LOAD, c.VAST_LOAD_TIMEOUT, reason2);
		} else if (result instanceof Exception) {
			((Exception) result).printStackTrace();
			error = new b(d.LOAD, c.UNKNOWN_ERROR, "Unknown error occurred.");
		}
		if (error != null) {
			// The w task starts before listeners are told of the error.
			w tracker = new w(this.loader.str);
			tracker.a(new k(this.loader, this.loader.str));
			tracker.execute(new Integer[0]);
			e trackerGroup = new e(this.loader.context, error);
			Iterator          groupIt = this.loader.listeners.iterator();
			while(groupIt.hasNext()) {
				i listener2 = (i) groupIt.next();
				listener2.a(trackerGroup);
			}
		}
	}
}
