/*
 * The parser sets isWrapper, adTagUri and mediaUrls. The two wrapper checks split ads into three
 * kinds: a wrapper with a tag URI, a wrapper without one (which VastLoadTask rejects), and
 * everything else. Following wrapper leads back toward the top-level ad.
 */
package com.adsmogo.interstitial.video.a;

import java.util.ArrayList;

/**
 * 一条Vast广告: an InLine ad with its media URLs, or a Wrapper that points at the next document.
 * Keeps the wrapper ad it resolves (null at the top level).
 */
public final class a {
	final a wrapper;
	boolean isWrapper;
	String adTagUri;
	final ArrayList<String> mediaUrls = new ArrayList<String>();

	a(a wrapper) {
		this.wrapper = wrapper;
	}

	final boolean isWrapperWithUri() {
		return isWrapper && adTagUri != null;
	}

	final String getAdTagUri() {
		return adTagUri;
	}

	final boolean hasMediaUrls() {
		return !mediaUrls.isEmpty();
	}

	final boolean isWrapperWithoutUri() {
		return isWrapper && adTagUri == null;
	}
}
