package com.dorlavo.momark.util;

/**
 * The SDK's shared settings. The api names are compared by reference in ResponseParser; the URLs
 * come from the init answer, except the init URL, which is the system property "momark.init.url".
 */
public final class AdConstants {
	public static final String logTag = "momark";
	public static final String initApi = "init";
	public static final String adApi = "ad";
	public static final String startAdApi = "startAd";
	public static final String showReportApi = "showReport";
	public static final String clickReportApi = "clickReport";
	public static final String downloadReportApi = "downloadReport";
	public static final String installReportApi = "installReport";
	public static final String appListCheckApi = "appListCheck";
	public static final String logApi = "log";
	public static final String appListApi = "appList";
	/** Event number for AdView.sendEventMessage: show the cached ad without a switch notice. */
	public static final int SHOW_ACTION = 1;

	public static String serverUrl;
	public static String adUrl;
	public static String startAdUrl;
	public static String showReportUrl;
	public static String clickReportUrl;
	public static String downloadReportUrl;
	public static String installReportUrl;
	public static String appListCheckUrl;
	public static int adInterval;
	public static int initState;

	/** The ad key given to AdView, and the app and developer ids a host may set. */
	public static String appKey;
	public static String appid;
	public static String devid;

	/** The URL the given api posts to. */
	public static String urlOf(String api) {
		if (api == initApi)
			return System.getProperty("momark.init.url");
		if (api == adApi)
			return adUrl;
		if (api == startAdApi)
			return startAdUrl;
		if (api == showReportApi)
			return showReportUrl;
		if (api == clickReportApi)
			return clickReportUrl;
		if (api == downloadReportApi)
			return downloadReportUrl;
		if (api == installReportApi)
			return installReportUrl;
		if (api == appListCheckApi)
			return appListCheckUrl;
		return serverUrl;
	}
}
