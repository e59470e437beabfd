/*
 * VastLoadTask gives every error this LOAD stage.
 */
package com.adsmogo.interstitial.video.a;

/**
 * The stage an error happened in.
 */
public enum d {
	LOAD
}
