/*
 * Stand-in for the Tapjoy offer wall library (com.tapjoy): told when points are earned.
 */
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {

	void earnedTapPoints(int amount);
}
