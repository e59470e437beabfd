/*
 * Built only by VastLoadTask. b() gives the code and c() the message, which is an exception's
 * text, a fixed text or the error URL.
 */
package com.adsmogo.interstitial.video.a;

/**
 * A loading error: the stage, the code and the message.
 */
public final class b {
	private final d stage;
	private final c code;
	private final String message;

	b(d stage, c code, String message) {
		this.stage = stage;
		this.code = code;
		this.message = message;
	}

	public final c b() {
		return code;
	}

	public final String c() {
		return message;
	}
}
