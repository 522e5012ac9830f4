/*
 * Reads the default display's metrics into BridgeActivity's static screen fields and picks
 * ObveFenConstant.GAME_RESOURCE_PATH from the exact pixel size. Four known sizes map to their own
 * resource paths. Any other size takes the 1136x640 path, marks the screen as normal and sets a
 * diagonal in inches. That diagonal is fixed for a few listed device strings and otherwise
 * computed from the real pixel size and dpi.
 */
package com.obvefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.obvefen.constants.ObveFenConstant;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.bridge.lib.BridgeActivity;

public class BWUtils {

	private static final int HEIGHT_752 = 752;
	private static final int HEIGHT_768 = 768;
	private static final int HEIGHT_580 = 580;
	private static final int HEIGHT_800 = 800;
	private static final int WIDTH_1024 = 1024;
	private static final int WIDTH_1280 = 1280;
	private static final int WIDTH_DP = 600; 
	
    /**
     * The context must be an Activity, since it is cast to reach the window manager.
     */
    public static void configApplication(Context context) {

    	DisplayMetrics displaymetrics = new DisplayMetrics();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(displaymetrics);
        
        BridgeActivity.screenWidth  = displaymetrics.widthPixels;
        BridgeActivity.screenHeight = displaymetrics.heightPixels;
        
        //set the default
        BridgeActivity.screenNormal = false;
      
        ApplicationInfo appInfo = context.getApplicationInfo();
        
        // Matches are exact and depend on orientation: 1280x800 uses its own path, while 800x1280
        // falls through to the default branch.
        if (BridgeActivity.screenWidth == WIDTH_1280 && BridgeActivity.screenHeight == HEIGHT_800) {
        	ObveFenConstant.GAME_RESOURCE_PATH = ObveFenConstant.GAME_RESOURCE_1280_800_PATH;
        } else if (BridgeActivity.screenWidth == WIDTH_1280 && BridgeActivity.screenHeight == HEIGHT_752) {
        	ObveFenConstant.GAME_RESOURCE_PATH = ObveFenConstant.GAME_RESOURCE_1280_752_PATH;
        } else if (BridgeActivity.screenWidth == WIDTH_1024 && BridgeActivity.screenHeight == HEIGHT_768) { 
        	ObveFenConstant.GAME_RESOURCE_PATH = ObveFenConstant.GAME_RESOURCE_1024_768_PATH;
        } else if (BridgeActivity.screenWidth == WIDTH_1024 && BridgeActivity.screenHeight == HEIGHT_580) {
        	ObveFenConstant.GAME_RESOURCE_PATH = ObveFenConstant.GAME_RESOURCE_1024_580_PATH;
        } else {
        	//special case
        	appInfo.requiresSmallestWidthDp = WIDTH_DP;
        	// Only unmatched sizes get this shared path, screenNormal set to true and a screenInch
        	// value.
        	ObveFenConstant.GAME_RESOURCE_PATH = ObveFenConstant.GAME_RESOURCE_1136_640_PATH;
        	BridgeActivity.screenNormal = true;
        	
        	int wp = displaymetrics.widthPixels;
            int hp = displaymetrics.heightPixels;
            
            // From API 14 up to but not including 17, getRawWidth and getRawHeight are looked up
            // by reflection; any failure keeps the metrics values already in wp and hp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    
                    wp = (Integer) mGetRawW.invoke(display);
                    hp = (Integer) mGetRawH.invoke(display);
                } catch (Exception ex) {
                }
            } 

            // From API 17 on, getRealSize fills a Point with the full display size; a failure
            // again keeps the earlier values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                	Method realSize = Display.class.getMethod("getRealSize", Point.class);
                	Point mSize = new Point();
                	
                	realSize.invoke(display, mSize);
                	wp = mSize.x;
                	hp = mSize.y;
                	
                } catch (Exception ex) {
                }
            }
            
            // An int divided by a float dpi gives float division. For 1080x1920 at 440 dpi: 2.4545
            // squared is 6.025 and 4.3636 squared is 19.041, so the sum is 25.066 and the diagonal
            // is 5.007 inches.
            double x = Math.pow((wp/displaymetrics.xdpi),2);
            double y = Math.pow((hp/displaymetrics.ydpi),2);
            double screenInches = Math.sqrt(x+y);  
            
            if (System.getProperties().getProperty("http.agent") != null) {
            	
            	String deviceName = System.getProperties().getProperty("http.agent");
            	
            	// Listed model strings in the http.agent property get a fixed diagonal and return
            	// before the computed one is stored.
            	if (deviceName != null && deviceName.contains("GT-I9100")) {
            		BridgeActivity.screenInch = 4.2f;
            		return;
            		
            	} else if (deviceName != null && deviceName.contains("HTC One Build/JDQ39")) {
            		BridgeActivity.screenInch = 4.8f;
            		return;
            		
            	} else if (deviceName != null && deviceName.contains("HTC One X Build/JDQ39")) {
            		BridgeActivity.screenInch = 4.71f;
            		return;
            	}
            }
            
            // RoundingMode.UP rounds away from zero at one decimal place, so 5.007 becomes 5.1
            // while an exact 5.0 stays 5.0.
            BridgeActivity.screenInch = new BigDecimal(screenInches).setScale(1, RoundingMode.UP).floatValue(); 
        }
    }
}
