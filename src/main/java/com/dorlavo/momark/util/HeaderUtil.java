package com.dorlavo.momark.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dorlavo.momark.data.LogEntry;

import org.json.JSONArray;
import org.json.JSONException;

public final class HeaderUtil {
	/** Posts the package names of the installed apps to the ad server. */
	public static void uploadAppList(Context context) {
		JSONArray apps = new JSONArray();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0))
			apps.put(info.packageName);
		try {
			LogEntry.sendCommand(context, AdConstants.appListApi,
					LogEntry.appJson(context).put("apps", apps).toString(), null, null);
		} catch (JSONException e) {
			AdLog.error("HeaderUtil.uploadAppList", e);
		}
	}
}
