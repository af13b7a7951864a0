/*
 * Shows one ad image filling the view and handles taps with the same link dispatch as the banner
 * view. The web, carousel, dialer and SMS cases open a screen and report the click on a new
 * AdImageClickTask thread. The "i" case toggles a download overlay instead, and the downloading
 * flag tracks whether that overlay is attached.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.view.AdContainer;

import java.util.List;

public final class AdImageClickView extends AdContentView {
	MomarkConfig config;
	Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private ImageView imageView;
	private boolean clicked = false;
	private List urls;
	/**
	 * True while the download overlay sits in the parent; reset and hideDownloadButton clear it.
	 */
	private boolean downloading = false;
	private AdContainer downloadView;
	private Runnable reportTask = new AdImageClickTask(this);
	
	public AdImageClickView(Context context, MomarkConfig config) {
		super(context);
		this.config = config;
		this.context = context;
		this.layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		
	}
	
	/**
	 * A repeated "i" tap removes the overlay. "h" without network and unrecognised link values
	 * return with no report and no screen opened.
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
			if (!downloading) {
				this.downloadView = new AdContainer();
				this.downloadView.attach(this.context, this.getParent(), this, this.config);
				this.downloadView.getOverlay();
				this.downloading = true;
				AdOverlayView.initialize();
				this.clicked = false;
			} else {
				this.clicked = false;
				Log.i("AdvertiseView.onClick", "user onclick advertiseView again to hidden downloakButton");
				this.hideDownloadButton();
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

		// Only the screen-opening cases get here with clicked set; the flag is cleared before the
		// report thread starts.
		if (this.clicked) {
			this.clicked = false;
			new Thread(this.reportTask).start();
			this.config.adInfo.defaultCount();
		}
	}
	
	
	/**
	 * args[0] must be an ImageView; it is moved out of any earlier RelativeLayout parent and added
	 * to fill this view.
	 */
	@Override
	public final void bind(Object... args) {
		this.imageView = ((ImageView) args[0]);
		this.removeAllViews();
		if (this.imageView.getParent() != null) {
			((RelativeLayout) this.imageView.getParent()).removeView(this.imageView);
		}
		this.addView(this.imageView, this.layoutParams);
	}
	
	@Override
	public final void reset() {
		this.downloading = false;
	}
	
	/**
	 * No-op when no overlay is attached; the parent is cast to RelativeLayout to remove it.
	 */
	public final void hideDownloadButton() {
		if (this.downloading) {
			((RelativeLayout) this.getParent()).removeView(this.downloadView.getOverlay());
			this.downloading = false;
		}
	}
}
