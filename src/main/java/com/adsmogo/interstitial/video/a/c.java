/*
 * VastLoadTask picks UNEXPECTED_LOADING_ERROR for empty results and parse errors,
 * VAST_LOAD_TIMEOUT for IOException, and UNKNOWN_ERROR otherwise.
 */
package com.adsmogo.interstitial.video.a;

/**
 * Error codes.
 */
public enum c {
	UNEXPECTED_LOADING_ERROR, VAST_LOAD_TIMEOUT, UNKNOWN_ERROR
}
