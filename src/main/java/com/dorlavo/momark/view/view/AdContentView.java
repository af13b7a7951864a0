/*
 * Base class for ad content views: subclasses place their children in bind, and reset does nothing
 * unless overridden.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class AdContentView extends RelativeLayout {
	public AdContentView(Context context) {
		super(context);
	}
	
	public void reset() {}
	
	public abstract void bind(Object... args);
}
