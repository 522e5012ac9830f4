/*
 * Stand-in for the game engine's native side of BWBilling (onPurchased, onPurchaseFailed). The
 * engine is not part of this project; under Robolectric this shadow (registered in
 * robolectric.properties) takes the natives' place and records what the engine was told.
 */
package org.bridge.lib;

import com.obvefen.utils.lib.BWBilling;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BWBilling.class)
public class BillingEngine {

	/** Features reported purchased, in order. */
	public static final List<Integer> purchased = new ArrayList<Integer>();

	/** How many failed purchases were reported. */
	public static int purchaseFailures;

	@Implementation
	protected static void onPurchased(int feature) {
		purchased.add(feature);
	}

	@Implementation
	protected static void onPurchaseFailed() {
		purchaseFailures++;
	}
}
