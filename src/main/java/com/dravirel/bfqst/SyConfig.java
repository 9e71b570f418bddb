/*
 * Holds the platform tag that SDKDelegate appends to payment order numbers.
 */
package com.dravirel.bfqst;

public class SyConfig {
	public static String platform = "bf_ml_evvavio_fzjy";
}
