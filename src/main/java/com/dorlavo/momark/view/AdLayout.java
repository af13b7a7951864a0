/*
 * Shows one ad inside a RelativeLayout. showSplash puts up a default image, and showAd rebuilds
 * the content view from the saved config's layout code and then plays an entry animation. For
 * codes a, b and d it also starts a thread that sends the start-ad report. A logo view laid over
 * the whole ad takes every tap, and onClick passes the tap to whichever content type is current,
 * so content and logo must be added in that order.
 */
package com.dorlavo.momark.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlavo.momark.data.LogQueue;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.util.AdImageHolder;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.util.DensityUtil;
import com.dorlavo.momark.util.ImageLoader;
import com.dorlavo.momark.view.view.AdBannerView;
import com.dorlavo.momark.view.view.AdContentView;
import com.dorlavo.momark.view.view.AdImageClickView;
import com.dorlavo.momark.view.view.AdLinkAdView;
import com.dorlavo.momark.view.view.AdOverlayView;
import com.dorlavo.momark.view.view.AdView;
import com.dorlavo.momark.view.view.AdvertiseView;
import com.dorlavo.momark.view.view.DefaultAdImageView;
import com.dorlavo.momark.view.view.GifAdView;
import com.dorlavo.momark.view.view.LogoView;

public final class AdLayout extends RelativeLayout implements
		android.view.View.OnClickListener {

	/**
	 * Static, so successive showAd calls on any AdLayout avoid repeating the last animation. It is
	 * 0 until the first pick, so the first pick never has to be redrawn.
	 */
	private static int lastAnimation;

	LogQueue logQueue = new LogQueue();

	private AdView adView;

	/**
	 * The current ad view; it is replaced on each showSplash or showAd and is the target that
	 * onClick dispatches to.
	 */
	private AdContentView content;

	private LogoView logoView;

	private RelativeLayout.LayoutParams logoParams;

	private Drawable logoDrawable;

	/**
	 * Created once and started on a fresh thread by every startReload, so reports from successive
	 * ads may run at the same time.
	 */
	private Runnable reloadTask = new ReloadTask(this);

	Context context;

	public AdLayout(Context context, AdView adView) {
		super(context);
		this.context = context;
		this.adView = adView;
		new LinearLayout.LayoutParams(this.adView.getAdWidth() / 2, 60)
				.gravity = 17;
		logoDrawable = new BitmapDrawable(ImageLoader.loadBitmap(this.context,
				"momark_dorlavo.png"));
		logoParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		logoParams.alignWithParent = true;
		logoView = new LogoView(this.context);
		logoView.setBackgroundDrawable(logoDrawable);
		// This layout is the logo's click listener, which is how taps on the ad reach onClick.
		logoView.setOnClickListener(this);
	}

	private void startReload() {
		AdLog.trace();
		new Thread(this.reloadTask).start();
	}

	public final void showSplash() {
		this.content = new DefaultAdImageView(this.context);
		this.content.bind();
		// Adding a view that already has a parent would make addView throw, so it is detached
		// first; the same guard comes before each addView below.
		if (this.content.getParent() != null)
			((RelativeLayout) this.content.getParent())
					.removeView(this.content);
		addView(this.content,
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT));
		if (this.logoView.getParent() != null)
			((RelativeLayout) this.logoView.getParent())
					.removeView(this.logoView);

		// On the splash the logo shows the frame image. showAd does not set the logo image again,
		// so the logo keeps whatever background it last had.
		this.logoView.setBackgroundDrawable(new BitmapDrawable(ImageLoader
				.loadBitmap(this.context, "momark_frame.png")));

		addView(this.logoView, this.logoParams);
	}

	public final void showAd(MomarkConfig configSaved, MomarkConfig config) {
		configSaved.settings.reset();
		config.settings.reset();

		// Clears both this layout and the previous content's children before the new content is
		// built.
		removeAllViews();
		if (content != null)
			content.removeAllViews();
		new AdOverlayView(this.context);
		if ("a".equals(configSaved.adInfo.getLayout())) {
			AdLog.trace();

			AdImageHolder title = new AdImageHolder(this.context);
			title.setTextColor(Color.WHITE);
			// Layout a reads texts 0 and 1 for the title and the description, so it needs at least
			// two texts.
			title.setText((CharSequence) configSaved.adInfo.getTexts().get(0));
			title.setSingleLine(true);
			title.getPaint().setFakeBoldText(true);
			title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			title.setMarqueeRepeatLimit(1000);

			TextView describe = new TextView(this.context);
			describe.setText((CharSequence) configSaved.adInfo.getTexts().get(1));

			ImageView imageView1 = configSaved.images.getIconView();
			imageView1.setImageBitmap(configSaved.images.getIconBitmap());
			ImageView icon = new ImageView(this.context);
			icon.setBackgroundDrawable(imageView1.getDrawable());

			ImageView imageview2 = configSaved.images.getLogoView();
			imageview2.setImageBitmap(configSaved.images.getLogoBitmap());
			ImageView logo = new ImageView(this.context);
			logo.setBackgroundDrawable(imageview2.getDrawable());
	
			LayoutAdjuster adjuster = new LayoutAdjuster(this.context);
			
			content = new AdBannerView(this.context, configSaved);
			((AdBannerView) this.content).bind(icon, title, describe, logo, adjuster);

			ImageView imageview3 = configSaved.images.getBannerView();
			imageview3.setImageBitmap(configSaved.images.getBannerBitmap());
			content.setBackgroundDrawable(imageview3.getDrawable());

			this.content.reset();
			startReload();
		}

		else if ("b".equals(configSaved.adInfo.getLayout())) {
			// Layout b shows an animated GIF view when the ad is flagged as GIF and a still banner
			// image otherwise; both paths start the report thread.
			if (configSaved.adInfo.isGif()) {
				AdLog.trace();
				GifAdView gifView = configSaved.images.getGifView();
				content = new AdLinkAdView(this.context, configSaved);
				((AdLinkAdView) content).bind(gifView);
				((AdLinkAdView) content).reset();
			} else {
				AdLog.trace();
				ImageView imageView1 = new ImageView(this.context);
				imageView1.setImageBitmap(configSaved.images.getBannerBitmap());

				ImageView imageView2 = new ImageView(this.context);
				imageView2.setBackgroundDrawable(imageView1.getDrawable());
				content = new AdImageClickView(this.context, configSaved);
				((AdImageClickView) content).bind(imageView2);
				((AdImageClickView) content).reset();
			}
			startReload();
		}

		else if ("d".equals(configSaved.adInfo.getLayout())) {
			AdLog.trace();
			// With a null base URL the markup loads with no base for relative links.
			String html = configSaved.adInfo.getHtml();

			WebView webView = new WebView(this.context);
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

			content = new AdvertiseView(this.context, configSaved);
			((AdvertiseView) content).bind(webView);

			((AdvertiseView) content).reset();
			startReload();
		}
		if (this.content.getParent() != null) {
			((RelativeLayout) this.content.getParent()).removeView(content);
		}
		// Content fills the width and is one dip shorter than the ad height. For example, with
		// getAdHeight at 100 pixels and 1 dip converting to 2 pixels, the content is 98 pixels
		// tall.
		addView(
				content,
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						this.adView.getAdHeight()
								- DensityUtil.dipToPx(this.context, 1)));
		if (this.logoView.getParent() != null)
			((RelativeLayout) this.logoView.getParent())
					.removeView(this.logoView);
		// Added after the content, so with FILL_PARENT params the logo sits on top of the whole ad
		// and receives its taps.
		addView(this.logoView, this.logoParams);

		// pick one of five animations, never the same one twice in a row
		int num = (int) (Math.random() * 5.0) + 1;
		// Math.random() is below 1, so num runs from 1 to 5; it is drawn again until it differs
		// from the last pick.
		while (lastAnimation == num) {
			num = (int) (Math.random() * 5.0) + 1;
		}
		lastAnimation = num;

		switch (num) {

		// Grows from nothing to full size about the center; fillAfter keeps the final scale.
		case 1:
			ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(500);
			anim.setFillAfter(true);
			this.startAnimation(anim);
			break;
		case 2:
			// Slides in from one full width to the left.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation.setDuration(500);
			this.startAnimation(animation);
			break;
		case 3:
			// Slides in from one full width to the right.
			TranslateAnimation animation2 = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation2.setDuration(500);
			this.startAnimation(animation2);
			break;
		case 4:
			// Slides up from one full height below.
			TranslateAnimation animation3 = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation3.setDuration(500);
			this.startAnimation(animation3);
			break;
		case 5:
			// Slides down from one full height above.
			TranslateAnimation animation4 = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation4.setDuration(500);
			this.startAnimation(animation4);
			break;
		default:
			ScaleAnimation animation5 = new ScaleAnimation(0.0f, 1.0f, 0.0f,
					1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation5.setDuration(500);
			animation5.setFillAfter(true);
			this.startAnimation(animation5);
		}
	}

	/**
	 * Forwards a tap on the logo to the current content's handleClick. Content of any other type
	 * matches no branch, and the tap does nothing.
	 */
	@Override
	public void onClick(View view) {
		if (content instanceof AdBannerView) {
			((AdBannerView) content).handleClick();
		}

		else if (content instanceof AdImageClickView) {
			((AdImageClickView) content).handleClick();
		}

		else if (content instanceof AdLinkAdView) {
			((AdLinkAdView) content).handleClick();
		}

		else if (content instanceof AdvertiseView) {
			((AdvertiseView) content).handleClick();
		}
	}
}
