/*
 * Process-wide mutable statics read by the drawing, loading and storage code: base-to-screen scale
 * factors, screen size, sound switch and ready flag.
 */
package com.velvafen.mouse2;

public final class Config {

	public static boolean debugMode=false;
	public static float scale = 1.0f;
	public static float scaleX = 1.0f;
	public static float scaleY = 1.0f;
	public static float density=1.0f;
	
	public static int screenWidth = 480;
	public static int screenHeight = 800;	
	public static boolean ready = true;
	public static boolean soundOn=true;
}
