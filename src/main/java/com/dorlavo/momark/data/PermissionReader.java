package com.dorlavo.momark.data;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionReader {
	/** The permissions the app's manifest asks for; empty when it can't be read. */
	public static List<String> getRequestedPermissions(Context context) {
		try {
			String[] permissions = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			if (permissions != null)
				return Arrays.asList(permissions);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return new ArrayList<String>();
	}
}
