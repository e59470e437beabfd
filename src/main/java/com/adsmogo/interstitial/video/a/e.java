/*
 * VastLoadTask builds one per failed load from the loader's context and the b; a() returns that b.
 */
package com.adsmogo.interstitial.video.a;

import android.content.Context;

/**
 * 加载失败: the failure event, holding the error.
 */
public final class e {
	private final Context context;
	private final b error;

	e(Context context, b error) {
		this.context = context;
		this.error = error;
	}

	public final b a() {
		return error;
	}
}
