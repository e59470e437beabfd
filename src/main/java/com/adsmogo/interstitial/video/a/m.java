/*
 * a() returns the stored map itself. VastLoadTask puts one ArrayList holding a single ad under
 * "videoAds".
 */
package com.adsmogo.interstitial.video.a;

import java.util.Map;

/**
 * 加载成功: the loaded ads, as a list under "videoAds".
 */
public final class m {
	private final Map map;

	m(Map map) {
		this.map = map;
	}

	public final Map a() {
		return map;
	}
}
