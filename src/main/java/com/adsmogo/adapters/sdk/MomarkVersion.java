package com.adsmogo.adapters.sdk;

public class MomarkVersion{
	/**
	 * Holds the same value as MomarkAdapter.versionCode; the two constants are kept separately.
	 */
	public static final int versionCode = 1000;
	
}
