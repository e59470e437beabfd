/*
 * Plain int constants 0 to 3, written into a message as decimals, e.g. Cancel gives "code=2".
 */
package com.elberen.sdkPlugin;

/**
 * Result codes of a purchase, sent to Unity as "code=<n>&msg=<text>".
 */
public class mmPayCode {
	public static final int Success = 0;
	public static final int Fail = 1;
	public static final int Cancel = 2;
	public static final int ParamParsingFailed = 3;
}
