/*
 * Starts the update download when the dialog's positive button is pressed. It stores a
 * notification manager, a single-top intent to the current context's class and its pending intent
 * on the AdView. It then posts an ongoing notification showing 0% and dismisses the dialog, and
 * only after that posts the download task.
 */
package com.dorlavo.momark.view.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 下载对话框监听器
 * 
 */
final class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
	// 更新处理器
	private UpdateHandler handler;
	DownloadClickListener(UpdateHandler handler)
	{
		this.handler = handler;
	}
	// 进行下载 在下载开始的同时显示0%的进度的通知
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		handler.adView.notificationManager = ((NotificationManager)handler.adView.context.getSystemService(Context.NOTIFICATION_SERVICE));
		handler.adView.intent = new Intent(handler.adView.context, handler.adView.context.getClass());
	    // FLAG_ACTIVITY_SINGLE_TOP lets a tap on the notification return to an existing top
	    // instance instead of stacking a new one.
	    handler.adView.intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    handler.adView.pendingIntent = PendingIntent.getActivity(handler.adView.context, 0, handler.adView.intent, 0);
	    handler.adView.notification = new Notification(android.R.drawable.stat_sys_download, "开始下载...", System.currentTimeMillis());
	    // FLAG_ONGOING_EVENT keeps the user from clearing the notification while the download
	    // runs.
	    handler.adView.notification.flags |= Notification.FLAG_ONGOING_EVENT;
	    handler.adView.notification.setLatestEventInfo(handler.adView.context, "正在下载", "当前进度：0%", handler.adView.pendingIntent);
	    // Id 0 is the id DownloadHandler cancels on completion, so the two must stay the same.
	    handler.adView.notificationManager.notify(0, handler.adView.notification);
	    dialog.dismiss();
		AdView.postDownloadTask(handler.adView);
	}
}
