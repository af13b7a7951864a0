/*
 * Turns a click on the ad into an action chosen by the link type in config.adInfo. The action is a
 * web or carousel activity, a dial or SMS intent, or toggling a download overlay. Web, carousel,
 * dial and SMS actions report the click on a new thread through ClickReportTask and then call
 * AdInfo.defaultCount. bind makes a supplied WebView the only child, and reset clears the download
 * flag.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.model.AdInfo;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.view.AdContainer;

import java.util.List;

/**
 * 该类作用,用于处理用户点击广告事件,根据广告类型,创建对应意图
 * 
 */
public final class AdvertiseView extends AdContentView {
	private AdContainer downloadDialog;
	private RelativeLayout.LayoutParams layoutParams;
	private WebView webView;
	Context context;
	MomarkConfig config;
	/**
	 * Set by each branch that launched something and cleared before reporting, so one click sends
	 * at most one report.
	 */
	private boolean clicked = false;
	/**
	 * True while the download overlay is attached. The "i" link toggles it, and hideDownloadButton
	 * and reset clear it.
	 */
	private boolean downloading = false;
	private List contentList;
	/**
	 * Built once per view; every reported click starts a fresh Thread that runs this same task.
	 */
	private Runnable clickReporter = new ClickReportTask(this);

	/**
	 * 提供AdvertiseView的构造函数，其中包含两个参数：Context context,MomarkConfig
	 * config
	 */
	public AdvertiseView(Context context, MomarkConfig config) {
		super(context);

		this.config = config;
		this.context = context;
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
	}

	public final void handleClick() {
		String link = this.config.adInfo.getLink();

		// Without a network connection the "h" link returns early, so no activity starts and no
		// click is reported.
		if ("h".equals(link)) {
			if (!NetworkUtil.isNetworkConnected(this.context)) {
				return;
			}

			String webUrl = this.config.adInfo.getLinkTarget();
			AdLog.trace();

			AdActivity.startWebActivity(this.context, webUrl);

			this.clicked = true;
		} else if ("i".equals(link)) {
			// The first click attaches the overlay and a second click removes it. Both paths leave
			// clicked false, so neither is reported.
			if (!this.downloading) {
				this.downloadDialog = new AdContainer();
				this.downloadDialog.attach(this.context, this.getParent(),
						this, this.config);
				this.downloadDialog.getOverlay();
				AdOverlayView.initialize();

				this.downloading = true;
				this.clicked = false;
			} else {
				this.clicked = false;
				Log.i("AdvertiseView.onClick",
						"user onclick advertiseView again to hidden downloakButton");
				this.hideDownloadButton();
			}

		} else if ("j".equals(link)) {
			this.contentList = this.config.images.getItems();
			AdActivity
					.startCarouselActivity(this.context, this.contentList);
			this.clicked = true;
		} else if ("k".equals(link)) {
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + this.config.adInfo.getLinkTarget()));

			this.context.startActivity(dialIntent);
			this.clicked = true;
		} else if ("l".equals(link)) {
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri
					.parse("smsto:" + this.config.adInfo.getLinkTarget()));

			smsIntent
					.putExtra("sms_body", this.config.adInfo.getSmsBody());
			this.context.startActivity(smsIntent);
			this.clicked = true;
		}

		// A click whose link matches none of the types leaves clicked false and does nothing.
		if (this.clicked) {
			this.clicked = false;
			new Thread(this.clickReporter).start();
			AdInfo.defaultCount();
		}
	}

	@Override
	public final void bind(Object... args) {
		// args[0] must be a WebView; any other type throws ClassCastException here.
		this.webView = ((WebView) args[0]);

		this.removeAllViews();

		// A view can have only one parent, so the WebView is detached from its old parent, assumed
		// to be a RelativeLayout, before it is added here.
		if (this.webView.getParent() != null) {
			((RelativeLayout) this.webView.getParent()).removeView(this.webView);
		}

		this.addView(this.webView, this.layoutParams);
	}

	@Override
	public final void reset() {
		this.downloading = false;
	}

	public final void hideDownloadButton() {
		// The guard makes repeated calls harmless, because only an attached overlay is removed.
		if (this.downloading) {
			RelativeLayout parent = (RelativeLayout) getParent();
			parent.removeView(this.downloadDialog.getOverlay());
			this.downloading = false;
		}
	}
}
