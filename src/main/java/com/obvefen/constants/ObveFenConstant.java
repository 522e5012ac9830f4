package com.obvefen.constants;

import android.os.Environment;

/**
 * Build switches, store product ids, resource paths and web addresses shared by the launcher and
 * the game-side services.
 */
public class ObveFenConstant {

	public enum BuildType {
		DEVELOPMENT_MODE, GOOGLE_LICENSE, SAMSUNG_LICENSE
	}

	public enum BillingSystem {
		AMAZON_BILLING_SYSTEM, GOOGLE_BILLING_SYSTEM, SAMSUNG_BILLING_SYSTEM
	}

	// Which license check ObveFenMainActivity runs on start
	public static BuildType BUILD_TYPE = BuildType.GOOGLE_LICENSE;

	// Which store BWBilling sells through
	public static BillingSystem BILLING_SYSTEM = BillingSystem.GOOGLE_BILLING_SYSTEM;

	// You should modify this salt: 20 random bytes
	public static final byte[] SALT = new byte[] { 12, -41, 93, -7, 55, 101, -66, 38, -119, 4, 77, -23, 61, -90, 17,
			113, -58, 29, -101, 84 };

	// Game resources live on external storage
	public static final String GAME_RESOURCE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/obvefen";

	// Per-screen resource files, without extension (.zip or .obb is added)
	public static final String GAME_RESOURCE_1280_800_PATH = GAME_RESOURCE_FOLDER + "/resources_1280_800";
	public static final String GAME_RESOURCE_1280_752_PATH = GAME_RESOURCE_FOLDER + "/resources_1280_752";
	public static final String GAME_RESOURCE_1024_768_PATH = GAME_RESOURCE_FOLDER + "/resources_1024_768";
	public static final String GAME_RESOURCE_1024_580_PATH = GAME_RESOURCE_FOLDER + "/resources_1024_580";
	public static final String GAME_RESOURCE_1136_640_PATH = GAME_RESOURCE_FOLDER + "/resources_1136_640";

	// Set by BWUtils.configApplication from the screen size
	public static String GAME_RESOURCE_PATH = GAME_RESOURCE_1136_640_PATH;

	// Store product ids of the six features
	public static final String featureAId = "com.obvefen.money_pack_1";
	public static final String featureBId = "com.obvefen.money_pack_2";
	public static final String featureCId = "com.obvefen.money_pack_3";
	public static final String featureDId = "com.obvefen.unlimited_money";
	public static final String featureIId = "com.obvefen.flamethrower";
	public static final String featureFId = "com.obvefen.armor";

	// You must use the Tapjoy keys of your account
	public static final String TAPJOY_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static final String TAPJOY_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";

	// Pages and news counter on the game's web server
	public static String MORE_GAME_URL = "http://localhost:8080/more_games.html";
	public static String MORE_GAME_SMALL_URL = "http://localhost:8080/more_games_small.html";
	public static String NEWS_URL = "http://localhost:8080/news.html";
	public static String NEWS_COUNT_URL = "http://localhost:8080/news_count";
}
