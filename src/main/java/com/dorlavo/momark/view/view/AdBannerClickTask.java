/*
 * Reports a banner click off the UI thread: run builds a request string from the owning
 * AdBannerView's context and config, then sends it to the click report API with no further
 * arguments.
 */
package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.cache.AdUrlBuilder;

final class AdBannerClickTask implements Runnable {
	 private AdBannerView owner;
	    
	 AdBannerClickTask(AdBannerView adView) {
		    this.owner = adView;
		   }
	    @Override
	    public final void run() {
	    	String str = AdUrlBuilder.build(this.owner.context, this.owner.config);
	        LogEntry.sendCommand(this.owner.context, AdConstants.clickReportApi, str, null, null);
	    }


}
