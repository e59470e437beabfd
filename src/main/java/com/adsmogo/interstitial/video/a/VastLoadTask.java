/*
 * Loads one VAST ad for the loader. doInBackground parses the top-level file, hands a wrapper's
 * tag URI to the loader's loadWrapper, checks for media URLs and packs the ad into an m.
 * onPostExecute then runs on the main thread and tells every listener held by the loader. The
 * loader's errorUrl, set right after parsing, is where a failure later reports to through an
 * ErrorReportTask; that report starts before the listeners get the e.
 */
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
final class VastLoadTask extends AsyncTask<Object, Void, Object> {

	private String url;
	private j loader;
	

	VastLoadTask(j loader, String path) {
		this.loader = loader;
		this.url = path;
	}

	
	@Override
	protected final Object doInBackground(Object[] params) {
		Object result = null;
		L.d("AdsMOGO SDK", "开始加载Vast....");
		try {
			VastParser parser = new VastParser();
			// The top-level path goes to the parser directly; only wrapper levels are fetched over
			// HTTP in loadWrapper.
			a vast = parser.parse(this.url, null);
			// Stored before any check, so a later failure still reports to it. If parse throws,
			// this line is skipped and errorUrl keeps the loader's earlier value.
			this.loader.errorUrl = parser.getErrorUrl();
			if (vast != null) {
				if (vast.isWrapperWithoutUri()) {
					throw new XmlPullParserException("Not a valid wrapper response.");
				}
				String wrapperUrlNow;
				if (vast.isWrapperWithUri()) {
					// Whole seconds since the epoch, e.g. 1234567 ms gives "1234". Only the two
					// spellings shown are replaced.
					String nowTimeStamp = String.format("%d", System.currentTimeMillis() / 1000);
					wrapperUrlNow = vast.getAdTagUri().replace("[timestamp]", nowTimeStamp)
							.replace("[TIMESTAMP]", nowTimeStamp);
					vast = this.loader.loadWrapper(wrapperUrlNow, vast);
				}
				// A null from loadWrapper skips this check and ends as a null result below. An
				// InLine ad with no MediaFile throws here.
				if (vast != null && !vast.hasMediaUrls()) {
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
			// The exception itself is kept, so onPostExecute can pick the error code by its type.
			result = e;
			L.e("AdsMOGO SDK", "加载Vast失败....");
		} catch (XmlPullParserException e) {
			result = e;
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
			Iterator it = this.loader.listeners.iterator();
			while(it.hasNext()) {
				i listener = (i) it.next();
				listener.a((m) result);
			}
		} else if (result == null) {
			// Reached when no Ad was found, e.g. a document holding only an Error element. The
			// message is the error URL, which may be null.
			error = new b(d.LOAD, c.UNEXPECTED_LOADING_ERROR, this.loader.errorUrl);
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
			// A missing top-level file gives a FileNotFoundException and so lands here.
			String reason = ((IOException) result).getMessage();
			if (reason == null) {
				reason = ((IOException) result).toString();
			}
			// Every IOException maps to VAST_LOAD_TIMEOUT, not only timeouts.
			error = new b(d.LOAD, c.VAST_LOAD_TIMEOUT, reason);
		} else if (result instanceof Exception) {
			((Exception) result).printStackTrace();
			error = new b(d.LOAD, c.UNKNOWN_ERROR, "Unknown error occurred.");
		}
		if (error != null) {
			// The error report starts before listeners are told of the error.
			ErrorReportTask errorReport = new ErrorReportTask(this.loader.errorUrl);
			errorReport.setListener(new ErrorReportListener(this.loader, this.loader.errorUrl));
			errorReport.execute(new Integer[0]);
			e failure = new e(this.loader.context, error);
			Iterator it = this.loader.listeners.iterator();
			while(it.hasNext()) {
				i listener = (i) it.next();
				listener.a(failure);
			}
		}
	}
}
