package com.dorlavo.momark.view.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.cache.AdUrlBuilder;
import com.dorlavo.momark.view.AdContainer;

/** The content of a GIF ad: like AdImageClickView, with the animated GifAdView. */
public final class AdLinkAdView extends AdContentView {
	private MomarkConfig config;
	private Context context;
	private GifAdView gifView;
	private boolean downloading = false;
	private AdContainer downloadView;

	public AdLinkAdView(Context context, MomarkConfig config) {
		super(context);
		this.context = context;
		this.config = config;
	}

	public final void handleClick() {
		String link = config.adInfo.getLink();
		if ("h".equals(link)) {
			if (!NetworkUtil.isNetworkConnected(context))
				return;
			AdActivity.startWebActivity(context, config.adInfo.getLinkTarget());
		} else if ("i".equals(link)) {
			if (!downloading) {
				downloadView = new AdContainer();
				downloadView.attach(context, getParent(), this, config);
				downloading = true;
				AdOverlayView.initialize();
			} else {
				hideDownloadButton();
			}
			return;
		} else if ("j".equals(link)) {
			AdActivity.startCarouselActivity(context, config.images.getItems());
		} else if ("k".equals(link)) {
			context.startActivity(new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + config.adInfo.getLinkTarget())));
		} else if ("l".equals(link)) {
			Intent intent = new Intent(Intent.ACTION_SENDTO,
					Uri.parse("smsto:" + config.adInfo.getLinkTarget()));
			intent.putExtra("sms_body", config.adInfo.getSmsBody());
			context.startActivity(intent);
		} else {
			return;
		}
		new Thread(() -> LogEntry.sendCommand(context, AdConstants.clickReportApi,
				AdUrlBuilder.build(context, config), null, null)).start();
	}

	@Override
	public final void bind(Object... args) {
		gifView = (GifAdView) args[0];
		removeAllViews();
		if (gifView.getParent() != null)
			((RelativeLayout) gifView.getParent()).removeView(gifView);
		addView(gifView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
	}

	@Override
	public final void reset() {
		downloading = false;
	}

	public final void hideDownloadButton() {
		if (downloading) {
			((RelativeLayout) getParent()).removeView(downloadView.getOverlay());
			downloading = false;
		}
	}
}
