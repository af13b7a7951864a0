/*
 * Sets banner visibility from the message's "isVisible" bundle int. When what is 99, it also shows
 * an update dialog: the positive button starts the download through DownloadClickListener, and the
 * negative one just closes it.
 */
package com.dorlavo.momark.view.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 更新处理器
 * 
 */
final class UpdateHandler extends Handler {
	/**
	 * Package-private, so DownloadClickListener can reach the AdView through this handler.
	 */
	AdView adView;

	UpdateHandler(AdView adView) {
		this.adView = adView;
	}
	// 按消息中的isVisible设置广告条可见性，what为99时弹出新版本更新对话框
	@Override
	public final void handleMessage(Message msg)
	{
		// Bundle.getInt returns 0 for a missing key, and 0 is View.VISIBLE, so a message without
		// the key shows the banner.
		adView.bannerView.setVisibility(msg.getData().getInt("isVisible"));
		if (msg.what == 99)
		{
			showUpdateDialog();
		}
	}

	private void showUpdateDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(adView.context);
		builder.setTitle("新版本更新");

		builder.setPositiveButton("马上更新", new DownloadClickListener(this));

		builder.setNegativeButton("下次再说", new DismissClickListener());

		builder.create().show();
	}
}
