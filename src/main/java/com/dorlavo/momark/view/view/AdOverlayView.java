/*
 * An overlay laid over an ad view, with a background image and one button at the top right. show
 * has to run before any tap: it records the parent ad view and takes the APK address from the ad's
 * link target. A button tap hides the overlay through the parent's hideDownloadButton, reports on
 * an OverlayReportTask thread and opens the download activity for that address.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dorlavo.momark.activity.AdActivity;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.util.DensityUtil;
import com.dorlavo.momark.util.ImageLoader;

public final class AdOverlayView extends RelativeLayout implements View.OnClickListener {
	Context context;
	private RelativeLayout parentView;
	private ImageButton downloadButton;
	private String apkUrl;
	private Runnable reportTask = new OverlayReportTask(this);
	
	public AdOverlayView(Context context) {  
        super(context);  
        this.context = context;
	}
	
	public final AdOverlayView show(RelativeLayout parentView, MomarkConfig config) {
		this.parentView = parentView;
		
		this.apkUrl = config.adInfo.getLinkTarget();
		Bitmap bitmap = ImageLoader.loadBitmap(this.context, "momark_transparent.png");
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        this.setBackgroundDrawable(drawable);
        
        downloadButton = new ImageButton(context);
  
        Bitmap bitmap2 = ImageLoader.loadBitmap(this.context, "momark_rightdown.png");
        BitmapDrawable drawable2 = new BitmapDrawable(bitmap2);
        
        downloadButton.setBackgroundDrawable(drawable2);
        
        
        // The button is 150 by 40 dp converted to pixels, placed 5 dp from the top and 15 dp from
        // the right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dipToPx(context, 150), DensityUtil.dipToPx(context, 40));
        params.topMargin = DensityUtil.dipToPx(context, 5);
        params.rightMargin = DensityUtil.dipToPx(context, 15);
        
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.addView(downloadButton, params);
        downloadButton.setOnClickListener(this);
        
        return this;
	}
	
	public static void initialize() {
	}

	@Override
	public final void onClick(View v) {
		// Each ad view type declares its own hideDownloadButton, so the parent is matched by type.
		// With any other parent nothing is hidden, but the report and the download still run.
		if (parentView instanceof AdBannerView) {
			((AdBannerView) parentView).hideDownloadButton();
		} else if (parentView instanceof AdImageClickView) {
			((AdImageClickView) parentView).hideDownloadButton();
		} else if (parentView instanceof AdLinkAdView) {
			((AdLinkAdView) parentView).hideDownloadButton();
		} else if (parentView instanceof AdvertiseView) {
			((AdvertiseView) parentView).hideDownloadButton();
		}
		
		new Thread(reportTask).start();
		String info = "momark apkUrl=" + apkUrl;
        AdLog.print();
		AdActivity.startDownloadActivity(context, true, apkUrl);
	}
}
