package com.dorlavo.momark.parse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorlavo.momark.data.PermissionReader;

public final class NetworkUtil {
	private static ConnectivityManager connectivityManager;
	private static NetworkInfo.State mobileState;
	private static NetworkInfo.State wifiState;

	/**
	 * Returns true if either mobile or Wi-Fi is CONNECTED. Mobile is checked first.
	 */
	public static boolean isNetworkConnected(Context paramContext) {
		boolean bool1 = false;
		connectivityManager = (ConnectivityManager) paramContext
				.getSystemService("connectivity");
		boolean bool2 = PermissionReader.getRequestedPermissions(paramContext)
				.contains("android.permission.ACCESS_NETWORK_STATE");
		// Without ACCESS_NETWORK_STATE in the app's requested permissions, the answer is false and
		// the system is never queried.
		if (bool2) {
			int i = 0;
			// Type 0 is mobile and type 1 is Wi-Fi. Both states are stored in static fields and
			// kept after the call; a device without that radio has no info and a null state.
			NetworkInfo localNetworkInfo1 = connectivityManager
					.getNetworkInfo(i);
			mobileState = localNetworkInfo1 == null ? null : localNetworkInfo1.getState();
			int j = 1;
			NetworkInfo localNetworkInfo2 = connectivityManager
					.getNetworkInfo(j);
			wifiState = localNetworkInfo2 == null ? null : localNetworkInfo2.getState();
			NetworkInfo.State localState1 = mobileState;
			NetworkInfo.State localState2 = NetworkInfo.State.CONNECTED;
			if (localState1 == localState2) {
				bool1 = true;
			} else {
				// Wi-Fi counts only when mobile is not connected; either one is enough.
				NetworkInfo.State localState3 = wifiState;
				NetworkInfo.State localState4 = NetworkInfo.State.CONNECTED;
				if (localState3 == localState4) {
					bool1 = true;
				}
			}
		}
		return bool1;
	}
}
