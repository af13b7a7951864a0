/*
 * Maps base-layout values to pixels with the global factors. scaleX and scaleY round to nearest,
 * so 13 at 1.5 gives 20, while toRect truncates, so the same 13 gives 19.
 */
package com.velvafen.mouse2;

import android.graphics.Rect;

public final class Scale {
    public static int scaleX(int x) {
    	return (int)(x*Config.scaleX+0.5f);
    }
    public static int scaleY(int y) {
    	return (int)(y*Config.scaleY+0.5f);
    }

    public static Rect toRect(int left,int top,int right,int bottom) {
    	return new Rect(
    			(int)(left*Config.scaleX),
    			(int)(top*Config.scaleY),
    			(int)(right*Config.scaleX),
    			(int)(bottom*Config.scaleY)
    			);
    }
	
}
