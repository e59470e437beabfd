/*
 * Both methods pass the text unchanged to UnityPlayer.UnitySendMessage. That call invokes the
 * named method, IapCallback or UserCallback, on the Unity GameObject named mmSDKWrapper.
 */
package com.elberen.sdkPlugin;

import com.unity3d.player.UnityPlayer;

/**
 * Hands "code=<n>&msg=<text>" results to the game's SDK object.
 */
public class mmUnityWrapper {
	static final String GAME_OBJECT = "mmSDKWrapper";

	public static void IapCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "IapCallback", msg);
	}

	public static void UserCallback(String msg) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "UserCallback", msg);
	}
}
