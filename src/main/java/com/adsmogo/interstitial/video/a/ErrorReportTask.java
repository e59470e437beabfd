/*
 * doInBackground sends the GET off the main thread, and onPostExecute hands the outcome to the
 * listener on the main thread, so setListener must be called before execute. A null or empty URL,
 * any IOException, or a status of 400 or more all count as not reached.
 */
package com.adsmogo.interstitial.video.a;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 错误上报: requests the document's Error URL with GET, when there is one, then tells its listener
 * whether the report got through.
 */
final class ErrorReportTask extends AsyncTask<Integer, Void, Boolean> {
	private final String url;
	private ErrorReportListener listener;

	ErrorReportTask(String url) {
		this.url = url;
	}

	final void setListener(ErrorReportListener listener) {
		this.listener = listener;
	}

	@Override
	protected final Boolean doInBackground(Integer... params) {
		if (url == null || url.length() == 0) {
			return false;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setReadTimeout(60000);
			conn.setConnectTimeout(60000);
			conn.setRequestMethod("GET");
			int status = conn.getResponseCode();
			conn.disconnect();
			// For example, 200 or 302 count as reached, while 404 or 500 do not.
			return status < 400;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	protected final void onPostExecute(Boolean reached) {
		if (listener != null) {
			listener.onReported(reached);
		}
	}
}
