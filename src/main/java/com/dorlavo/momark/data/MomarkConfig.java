package com.dorlavo.momark.data;

import com.dorlavo.momark.data.model.AdInfo;
import com.dorlavo.momark.data.model.AdStatus;
import com.dorlavo.momark.data.model.Settings2;

/** The SDK's state: init status, the current ad and its pictures. */
public final class MomarkConfig implements Cloneable {
	private static MomarkConfig instance = new MomarkConfig();

	public AdStatus initStatus = new AdStatus();
	public AdInfo adInfo = new AdInfo();
	public ImageHolder images = new ImageHolder();
	public Settings2 screenInfo = new Settings2();
	public Settings2 settings = new Settings2();
	public boolean enabled = true;

	public static MomarkConfig getInstance() {
		return instance;
	}

	/** The clone has its own status, ad and settings; the pictures are shared. */
	@Override
	public final Object clone() {
		try {
			MomarkConfig copy = (MomarkConfig) super.clone();
			copy.initStatus = (AdStatus) initStatus.clone();
			copy.adInfo = (AdInfo) adInfo.clone();
			copy.screenInfo = (Settings2) screenInfo.clone();
			copy.settings = (Settings2) settings.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}
}
