package com.dorlavo.momark.view.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

/**
 * 更新处理器
 * 
 */
final class UpdateHandler extends Handler {
	AdView adView;

	UpdateHandler(AdView adView) {
		this.adView = adView;
	}
	// 按消息中的isVisible设置广告条可见性，what为99时弹出新版本更新对话框
	@Override
	public final void handleMessage(Message msg)
	{
		adView.bannerView.setVisibility(msg.getData().getInt("isVisible"));
		if (msg.what == 99)
		{
			syncShowDownloadDialog();
		}
	}

	private void syncShowDownloadDialog()
	{
		AlertDialog.Builder normalDialog = new AlertDialog.Builder(adView.context);
		normalDialog.setTitle("新版本更新");

		normalDialog.setPositiveButton("马上更新", new DownloadClickListener(this));

		normalDialog.setNegativeButton("下次再说", new DismissClickListener());

		Dialog downloadDialogs = normalDialog.create();
		downloadDialogs.show();
	}
}
