/*
 * Stand-in for the game engine's activity (org.bridge.lib.BridgeActivity). The engine itself is not
 * part of this project; this plain activity only holds the screen fields that the Java side reads
 * and writes.
 */
package org.bridge.lib;

import android.app.Activity;

public class BridgeActivity extends Activity {

	public static int screenWidth;
	public static int screenHeight;
	public static boolean screenNormal;
	public static float screenInch;
}
