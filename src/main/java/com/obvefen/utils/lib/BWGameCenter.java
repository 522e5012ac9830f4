/*
 * Keeps one shared instance of the class together with a fixed table of achievement id strings.
 * `getInstance` creates the instance on its first call and returns that same object afterwards.
 * `clear` drops it, so the next `getInstance` call builds a fresh one. The remaining static entry
 * points take score, achievement or purchase arguments and are called through the class rather
 * than through the instance.
 */
package com.obvefen.utils.lib;

import android.content.Context;

public class BWGameCenter {

	/**
	 * Holds 27 achievement ids, at indexes 0 to 26 in the listed order. The array is
	 * package-private and static, so it is shared by every instance and reachable from the rest of
	 * this package.
	 */
	static String[] achievementStringIds = {
						"com.brisk.obvefen.gunkillscore",
						"com.brisk.obvefen.shotgunkillscore",
						"com.brisk.obvefen.riflekillscore",
						"com.brisk.obvefen.machinegunkillscore",
						"com.brisk.obvefen.dynamitekillscore",
						"com.brisk.obvefen.coooooombo",
						"com.brisk.obvefen.broodshot",
						"com.brisk.obvefen.riflethrough",
						"com.brisk.obvefen.ceowdbang",
						"com.brisk.obvefen.sharpshooter",
						"com.brisk.obvefen.distantkill",
						"com.brisk.obvefen.luckyone",
						"com.brisk.obvefen.noonemess",
						"com.brisk.obvefen.needlecushion",
						"com.brisk.obvefen.railroadcash",
						"com.brisk.obvefen.windmillkeeper",
						"com.brisk.obvefen.rockfeller",
						"com.brisk.obvefen.lawnmover",
						"com.brisk.obvefen.stabborn",
						"com.brisk.obvefen.waypointpainter",
						"com.brisk.obvefen.shortpath",
						"com.brisk.obvefen.supportmaster",
						"com.brisk.obvefen.defenceprofessional",
						"com.brisk.obvefen.advanceattacker",
						"com.brisk.obvefen.camper",
						"com.brisk.obvefen.covertmiller",
						"com.brisk.obvefen.startrack"
						};
	
	private static BWGameCenter gameCenter;
	
	/**
	 * The context argument is neither stored nor read, so any value, including null, gives the
	 * same instance.
	 */
	public static BWGameCenter getInstance(Context context) {
		if(gameCenter == null) {
			gameCenter = new BWGameCenter();
		}
		return gameCenter;
	}
	
	public void init() {
		
	}
	
	/**
	 * This nulls only the static reference. An instance already handed out stays usable by its
	 * holder, but later `getInstance` calls will not return it.
	 */
	public void clear() {
		gameCenter = null;
	}

	public static void getRankingForScore(int score) {
		
	}
	
	public static void submitScore(int score) {
		
	}
	
	public static void submitScores(int summ) {
		
	}
	
	public static void submitAchievement(String achievement) {
		
	}
	
	public static void showAchievementsWindow() {

	}

	public static void unlockAchievementString(String achievement) {
		
	}
	
	public static void unlockAchievementInt(int achievement) {
		
	}

	public static void purchaseAD(int ID) {
		
	}
	
}
