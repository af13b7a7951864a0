/*
 * Carries app and device identity values as plain mutable properties: nine strings and one integer
 * code. There is no logic; strings start null, the code starts at 0, and each setter stores its
 * argument unchanged, with no checks.
 */
package com.dorlavo.momark.data.model;

/**
 * Has no equals, hashCode or clone, so instances compare by identity and any copy must be made
 * field by field.
 */
public final class AppConfig {
	private String appKey;
	private String appName;
	private String channel;
	private String version;
	private String packageName;
	private String deviceId;
	private String sdkVersion;
	private String region;
	private String token;
	/**
	 * Unlike the other fields, this is an int, so an unset code reads as 0 rather than null.
	 */
	private int code;

	public final int getCode() {
		return this.code;
	}

	public final void setCode(int paramInt) {
		this.code = paramInt;
	}

	public final String getAppKey() {
		return this.appKey;
	}

	public final void setAppKey(String paramString) {
		this.appKey = paramString;
	}

	public final String getAppName() {
		return this.appName;
	}

	public final void setAppName(String paramString) {
		this.appName = paramString;
	}

	public final String getChannel() {
		return this.channel;
	}

	public final void setChannel(String paramString) {
		this.channel = paramString;
	}

	public final String getVersion() {
		return this.version;
	}

	public final void setVersion(String paramString) {
		this.version = paramString;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final void setPackageName(String paramString) {
		this.packageName = paramString;
	}

	public final String getDeviceId() {
		return this.deviceId;
	}

	public final void setDeviceId(String paramString) {
		this.deviceId = paramString;
	}

	public final String getSdkVersion() {
		return this.sdkVersion;
	}

	public final void setSdkVersion(String paramString) {
		this.sdkVersion = paramString;
	}

	public final String getRegion() {
		return this.region;
	}

	public final void setRegion(String paramString) {
		this.region = paramString;
	}

	public final String getToken() {
		return this.token;
	}

	public final void setToken(String paramString) {
		this.token = paramString;
	}
}
