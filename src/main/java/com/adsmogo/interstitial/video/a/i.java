/*
 * Both methods are named a and differ only in argument type, m or e.
 */
package com.adsmogo.interstitial.video.a;

/**
 * Told once per load: the ads, or the error.
 */
public interface i {
	void a(m result);

	void a(e error);
}
