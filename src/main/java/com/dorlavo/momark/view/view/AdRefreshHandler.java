/*
 * Refreshes the ad banner on the UI thread when a message arrives. It proceeds only when no log
 * entries are pending and the static AdView.cachedConfig holds everything its layout needs. It
 * then shows or updates bannerView based on the durations in cachedConfig and AdView.config, and
 * finally sets both durations to 1. A message whose what is 0 also notifies that the ad switched.
 */
package com.dorlavo.momark.view.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorlavo.momark.util.AdLog;

/**
 * 刷新处理器，根据收到的广告对象进行处理并刷新 
 */
final class AdRefreshHandler extends Handler {
	private AdView adView;
	AdRefreshHandler(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void handleMessage(Message msg) {
		int what = msg.what;
		AdLog.trace();
		// Any pending queue entries end the refresh early, so nothing is shown and no duration is
		// reset.
		if (this.adView.logQueue.getPendingCount() > 0) {
			AdLog.trace();
			return;
		}
		//AdView.cachedConfig配置缓存
		if ((AdView.cachedConfig == null)|| (AdView.cachedConfig.initStatus == null)||(AdView.cachedConfig.adInfo == null)|| (AdView.cachedConfig.images == null)) {
			AdLog.trace();
			return;
		}

		// Layout "a" needs its texts and both bitmaps loaded, so a partly loaded config waits for
		// a later message.
		if (("a".equals(AdView.cachedConfig.adInfo.getLayout()))&& ((AdView.cachedConfig.adInfo.getTexts() == null)|| (AdView.cachedConfig.images.getIconBitmap() == null) ||(AdView.cachedConfig.images.getBannerBitmap() == null))) {
			AdLog.trace();
			return;
		}

		if (("b".equals(AdView.cachedConfig.adInfo.getLayout()))&& (AdView.cachedConfig.adInfo.isGif())&& (AdView.cachedConfig.images.getGifView() == null)) {
			AdLog.trace();
			return;
		}
		// 显示时间为0的话，就不管是否显示广告条都进行显示
		if (AdView.cachedConfig.adInfo.getDuration() == 0) {
			this.adView.bannerView.setVisibility(View.VISIBLE);
			this.adView.bannerView.showAd(AdView.cachedConfig,
					AdView.config);
		} else {
			//广告条隐藏着且config的显示时间不为4时，将其显示
			if ((this.adView.bannerView.getVisibility() == View.GONE)
					&& (AdView.config.adInfo.getDuration() != 4)) {
				this.adView.bannerView.setVisibility(View.VISIBLE);
				this.adView.bannerView.showAd(AdView.cachedConfig,
						AdView.config);
			}
			//config的显示时间为1且广告条在显示时，更新其广告内容
			if ((this.adView.bannerView.getVisibility() == View.VISIBLE)
					&& (AdView.config.adInfo.getDuration() == 1))
				this.adView.bannerView.showAd(AdView.cachedConfig,
						AdView.config);
		}
		//what为0时通知广告已切换
		if (what == 0) {
			this.adView.notifyAdSwitched();
		}
		// After a duration-0 message shows the banner, this makes the next message take the else
		// branch. That message only updates a visible banner when config's duration is 1.
		AdView.cachedConfig.adInfo.setDuration(1);
		//config的显示时间为4时保持不变
		if (AdView.config.adInfo.getDuration() != 4)
			AdView.config.adInfo.setDuration(1);
		super.handleMessage(msg);
	}
}
