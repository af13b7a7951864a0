/*
 * Handles download status messages on the thread that owns this handler. It relies on the
 * notificationManager that DownloadClickListener stored on the AdView.
 */
package com.dorlavo.momark.view.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * 下载处理器，根据消息的-1,1,或者2进行处理，分别代表的事情是: -1——显示错误信息提示
 * 1——更新下载进度 2——取消通知并安装新的.apk
 * 
 */
final class DownloadHandler extends Handler {
	private AdView adView;

	DownloadHandler(AdView adView) {
		this.adView = adView;
	}

	// 根据消息的 -1 | 1 | 2进行处理，分别代表的事情是：

	// -1——显示错误信息提示
	// 1——更新下载进度
	// 2——取消通知并安装新的.apk
	@Override
	public final void handleMessage(Message msg) {
		// Messages handled on an interrupted thread are ignored, although super.handleMessage
		// still runs.
		if (!Thread.currentThread().isInterrupted())
			switch (msg.what) {
			case -1:
				// The text shown comes from the "error" key of the message's bundle.
				String error = msg.getData().getString("error");
				Toast.makeText(this.adView.context, error, Toast.LENGTH_LONG).show();
				break;
			case 1:
				AdView.updateNotification(this.adView, msg.arg1);
				break;
			case 2:
				this.adView.notificationManager.cancel(0);
				Intent installNewApk = new Intent(Intent.ACTION_VIEW);
				// The package is opened from the app's internal files directory under this fixed
				// file name.
				installNewApk.setDataAndType(Uri.fromFile(new File(this.adView.context
						.getFilesDir(), "NightMan.apk")),
						"application/vnd.android.package-archive");

				this.adView.context.startActivity(installNewApk);
			}
		super.handleMessage(msg);
	}
}
