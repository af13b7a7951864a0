/*
 * Runs a background loop that keeps requesting ads while the attached screen is the top activity.
 * attach must run before start, because run reads the context, view and keyguard that attach
 * stores. Each pass checks the top task and asks the view for an ad when the device is online and
 * not locked. The loop ends once the screen is no longer on top or stopMonitor has cleared the
 * singleton.
 */
package com.dorlavo.momark.monitor;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;

import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.PermissionReader;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.view.view.AdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForegroundMonitor extends Thread {
	private static ForegroundMonitor instance;
	private boolean running = true;
	private static Map contextViews = new HashMap();
	private Context context;
	private AdView adView;
	private KeyguardManager keyguard;
	private MomarkConfig lastConfig;

	private ForegroundMonitor() {
	}

	public static ForegroundMonitor getInstance() {
		if (instance == null) {
			synchronized (ForegroundMonitor.class) {
				if (instance == null) {
					instance = new ForegroundMonitor();
				}
			}
		}
		return instance;
	}

	private synchronized boolean isRunning() {
		return this.running;
	}

	/**
	 * Later calls overwrite context and view; contextViews keeps the latest pair, keyed by context.
	 */
	public final ForegroundMonitor attach(Context context, AdView adView) {
		this.context = context;
		this.adView = adView;
		contextViews.clear();
		contextViews.put(context, adView);
		this.running = true;
		context.getSystemService(Context.ACTIVITY_SERVICE);
		this.keyguard = ((KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE));
		return instance;
	}

	public final synchronized void stopMonitor() {
		this.running = false;
		// Clearing the singleton makes the next getInstance build a new thread object, since a
		// Thread can be started only once.
		instance = null;
	}

	@Override
	public void run() {
		while (isRunning()) {
			ActivityManager am = (ActivityManager) this.context
					.getSystemService(Context.ACTIVITY_SERVICE);
			boolean isForeground = false;
			// When the requested permissions do not contain GET_TASKS, isForeground stays false
			// and the pass resets the view and ends the loop.
			if (PermissionReader.getRequestedPermissions(this.context)
					.contains("android.permission.GET_TASKS")) {
				// Only the first entry, the task on top, is read.
				List runningTaskInfoList = am.getRunningTasks(2);
				if (runningTaskInfoList != null
						&& !runningTaskInfoList.isEmpty()) {
					ComponentName topActivity = ((ActivityManager.RunningTaskInfo) runningTaskInfoList
							.get(0)).topActivity;
					String activityPath = topActivity.getClassName();
					// The top activity's class name must be the attached context's own.
					if (this.context.getClass().getName()
							.equals(activityPath)) {
						isForeground = true;
					}
				}
			}
			if (isForeground) {
				if ((NetworkUtil.isNetworkConnected(this.context))
						&& (!this.keyguard.inKeyguardRestrictedInputMode())) {
					// The returned config decides below whether the loop waits before its next
					// pass.
					this.lastConfig = this.adView.requestAd();
				}
				// Goes on unless stopMonitor cleared the singleton during this pass.
				this.running = instance == this;
			} else {
				// Leaving the foreground resets AdView and ends the loop after this pass.
				AdView.reset();
				this.running = false;
			}
			// Sleeps adInterval seconds between passes only once requestAd has returned a
			// non-null config. An interrupt is logged and the loop goes on.
			try {
				if (this.lastConfig != null)
					Thread.sleep(AdConstants.adInterval * 1000);
			} catch (InterruptedException e) {
				AdLog.error("refreshThread interruptedException.", e);
			}
		}
	}
}
