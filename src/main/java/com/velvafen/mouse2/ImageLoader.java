/*
 * Singleton that decodes asset images through the context given to setContext. loadScaledBitmap
 * resizes each image by the global scale factors with filtering, and returns the decoded bitmap as
 * is when both factors are 1. cropBitmap cuts a strip at the top of a bitmap from a base-unit
 * offset, width and height, rounded through Scale.
 */
package com.velvafen.mouse2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.InputStream;

public final class ImageLoader {
	
	Context context;
	private static final ImageLoader instance = new ImageLoader();
	private ImageLoader(){}
	public final void setContext(Context context){
		this.context=context;

	}
	public static ImageLoader getInstance() {
		return instance;
	}
	
	private Bitmap loadAsset(String filename){
		
		InputStream is;
		Bitmap bitmap = null;
		
		// Any failure is logged and yields a null bitmap.
		try {
			is = this.context.getResources().getAssets().open(filename);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception exception) {
			
			Log.e("getImageFromAssetFile", "null");
		}
		return bitmap;
	}

	public final Bitmap loadScaledBitmap(String filename) {
		Bitmap bitmap;
		
		bitmap=this.loadAsset(filename);

		if(Config.scaleY==1&&Config.scaleX==1) {
			return bitmap;
		}

        Matrix matrix = new Matrix();
		 
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		
		matrix.postScale(Config.scaleX, Config.scaleY);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);	
		return bitmap;

	}
    public static Bitmap cropBitmap(Bitmap bitmap, int offsetX, int width, int height){
    	
		// At scale 1.5, an offset of 18 and a width of 18 both become 27, and a height of 34
		// becomes 51.
		return Bitmap.createBitmap(bitmap, Scale.scaleX(offsetX), Scale.scaleY(0), Scale.scaleX(width), Scale.scaleY(height));
    }
}
