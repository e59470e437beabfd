/*
 * Receives the outcome of an ErrorReportTask on the main thread. A report that got through goes to
 * the debug log and a failed one to the error log, each with the URL.
 */
package com.adsmogo.interstitial.video.a;

import com.adsmogo.util.L;

/**
 * 错误上报回调: logs whether the report reached the Error URL.
 */
final class ErrorReportListener {
	private final j loader;
	private final String url;

	ErrorReportListener(j loader, String url) {
		this.loader = loader;
		this.url = url;
	}

	final void onReported(boolean reached) {
		if (reached) {
			L.d("AdsMOGO SDK", "Vast错误上报成功: " + url);
		} else {
			L.e("AdsMOGO SDK", "Vast错误上报失败: " + url);
		}
	}
}
