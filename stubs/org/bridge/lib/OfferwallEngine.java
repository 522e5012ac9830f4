/*
 * Stand-in for the game engine's native side of BWOfferwall (nativeUpdatePoints). The engine is not
 * part of this project; under Robolectric this shadow (registered in robolectric.properties) takes
 * the native's place and records the point totals the engine was told.
 */
package org.bridge.lib;

import com.obvefen.utils.lib.BWOfferwall;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BWOfferwall.class)
public class OfferwallEngine {

	/** Point totals reported, in order. */
	public static final List<Integer> points = new ArrayList<Integer>();

	@Implementation
	protected static void nativeUpdatePoints(int offerwallPoints) {
		points.add(offerwallPoints);
	}
}
