/*
 * Shows a banner ad built from icon, title, description and logo views, and acts on taps according
 * to the ad's link value. bind places four views supplied by the caller, using layout params that
 * a LayoutAdjuster fills in. handleClick either opens a screen (web page, image carousel, dialer
 * or SMS) and reports the click on a new AdBannerClickTask thread, or toggles a download overlay.
 * The downloading flag ties handleClick, hideDownloadButton and reset together by recording
 * whether that overlay is attached.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.util.AdImageHolder;
import com.dorlavo.momark.view.AdContainer;
import com.dorlavo.momark.view.LayoutAdjuster;

import java.util.List;

public final class AdBannerView extends AdContentView {
    /**
     * Package-private so AdBannerClickTask can read config and context when it builds the click
     * report.
     */
    MomarkConfig config;
    Context context;
    private List urls;
    /**
     * Set only within one handleClick call and cleared as soon as the report starts, so no state
     * carries over between taps.
     */
    private boolean clicked = false;
    /**
     * True while the download overlay is attached to the parent; handleClick toggles it,
     * hideDownloadButton and reset clear it.
     */
    private boolean downloading = false;
    private ImageView iconView;
    private TextView descriptionView;
    private AdImageHolder titleView;
    private ImageView logoView;
    private AdContainer downloadDialog;
    private Runnable reportTask = new AdBannerClickTask(this);
    private RelativeLayout.LayoutParams iconParams;
    private RelativeLayout.LayoutParams titleParams;
    private RelativeLayout.LayoutParams descriptionParams;
    private RelativeLayout.LayoutParams logoParams;

	public AdBannerView(Context context, MomarkConfig config) {
		super(context);
		this.config = config;
		this.context = context;
		this.iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.descriptionParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.logoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Link "h" opens the target in a web activity only when the network is up, "j" opens the
	 * carousel, "k" opens the dialer and "l" opens an SMS composer with the target and body text;
	 * each of these marks the tap as clicked. "i" toggles the overlay and is never reported. "h"
	 * with no network, or any other value, does nothing.
	 */
	public final void handleClick() {
		String link = this.config.adInfo.getLink();
		if ("h".equals(link)) {
			if (!NetworkUtil.isNetworkConnected(this.context)) {
				return;
			}
			String webUrl = this.config.adInfo.getLinkTarget();
			AdActivity.startWebActivity(this.context, webUrl);
			clicked = true;
		} else if ("i".equals(link)) {
			// The first "i" tap attaches a new AdContainer overlay to the parent; the next one
			// removes it through hideDownloadButton.
			if (!downloading) {
				this.downloadDialog = new AdContainer();
				this.downloadDialog.attach(this.context, this.getParent(), this, this.config);
				this.downloadDialog.getOverlay();
				this.downloading = true;
				AdOverlayView.initialize();
				this.clicked = false;
			} else {
				Log.i("AdvertiseView.onClick", "user onclick advertiseView again to hidden downloakButton");
				this.hideDownloadButton();
				this.clicked = false;
			}
		} else if ("j".equals(link)) {
			this.urls = this.config.images.getItems();
			AdActivity.startCarouselActivity(this.context, this.urls);
			this.clicked = true;
		} else if ("k".equals(link)) {
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + this.config.adInfo.getLinkTarget()));
			this.context.startActivity(intent);
			clicked = true;
		} else if ("l".equals(link)) {
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:" + this.config.adInfo.getLinkTarget()));
			smsIntent.putExtra("sms_body", this.config.adInfo.getSmsBody());
			this.context.startActivity(smsIntent);
			this.clicked = true;
		}

		// The report runs on its own thread so the network call stays off the UI thread; the ad's
		// count is then reset with defaultCount.
		if (this.clicked) {
			this.clicked = false;
			new Thread(this.reportTask).start();
			this.config.adInfo.defaultCount();
		}
	}
	
	
	/**
	 * Expects args in this order: icon ImageView, AdImageHolder title, TextView description,
	 * ImageView logo and LayoutAdjuster; any other order fails the casts.
	 */
	@Override
	public final void bind(Object... args) {
		this.iconView = ((ImageView) args[0]);
		this.titleView = ((AdImageHolder) args[1]);
		this.descriptionView = (TextView) args[2];
		this.descriptionView.setTextColor(Color.WHITE);
		this.descriptionView.setTextSize(13f);
		this.logoView = ((ImageView) args[3]);
		LayoutAdjuster adjuster = (LayoutAdjuster) args[4];
		this.removeAllViews();
		adjuster.applyLayout(this.iconParams, this.titleParams, this.descriptionParams, this.logoParams);
		// Each view is detached from an earlier parent first, because Android refuses to add a
		// view that already has one; the cast assumes that parent is a RelativeLayout.
		if (this.iconView.getParent() != null) {
			((RelativeLayout) this.iconView.getParent()).removeView(this.iconView);
		}
		if (this.titleView.getParent() != null) {
			((RelativeLayout) this.titleView.getParent()).removeView(this.titleView);
		}
		if (this.descriptionView.getParent() != null) {
			((RelativeLayout) this.descriptionView.getParent()).removeView(this.descriptionView);
		}
		if (this.logoView.getParent() != null) {
			((RelativeLayout) this.logoView.getParent()).removeView(this.logoView);
		}
		this.addView(this.iconView, this.iconParams);
		this.addView(this.titleView, this.titleParams);
		this.addView(this.descriptionView, this.descriptionParams);
		this.logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		this.addView(this.logoView, this.logoParams);
	}
	
	/**
	 * Clears the flag without detaching the overlay.
	 */
	@Override
	public final void reset() {
		this.downloading = false;
	}
	
	/**
	 * Does nothing unless the overlay is attached; the parent must be a RelativeLayout.
	 */
	public final void hideDownloadButton() {
		if (this.downloading) {
			((RelativeLayout) this.getParent()).removeView(this.downloadDialog.getOverlay());
			this.downloading = false;
		}
	}
}
