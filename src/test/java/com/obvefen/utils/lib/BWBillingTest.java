/*
 * Drives BWBilling.buyFeature through the intro activity under each value of
 * ObveFenConstant.BILLING_SYSTEM and checks what BillingEngine records as purchases and failures.
 * Amazon and Google answers are posted to the main looper, so each step idles the looper before
 * asserting. The Samsung system first shows a dialog whose buy button must be clicked. All of
 * these collaborators keep their state in statics, so setUp and tearDown reset the engine
 * counters, the billing system, the support flag and the item catalogue.
 */
package com.obvefen.utils.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.billing.BillingController;
import com.obvefen.ObveFenIntroActivity;
import com.obvefen.R;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.constants.ObveFenConstant.BillingSystem;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;

import java.util.Arrays;
import java.util.HashSet;

import org.bridge.lib.BillingEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BWBillingTest {

	/**
	 * Six feature ids; the first test adds all of them to the catalogue and buys indexes 0 to
	 * IDS.length - 1.
	 */
	private static final String[] IDS = { ObveFenConstant.featureAId, ObveFenConstant.featureBId,
			ObveFenConstant.featureCId, ObveFenConstant.featureDId, ObveFenConstant.featureIId,
			ObveFenConstant.featureFId };

	private ActivityController<ObveFenIntroActivity> controller;

	@Before
	public void setUp() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "test-device");
		// Cleared so each test counts from zero; the first test also calls setUp again between
		// billing systems.
		BillingEngine.purchased.clear();
		BillingEngine.purchaseFailures = 0;
	}

	@After
	public void tearDown() {
		stop();
		ObveFenConstant.BILLING_SYSTEM = BillingSystem.GOOGLE_BILLING_SYSTEM;
		BillingController.setSupported(true);
		Plasma.catalogue.clear();
	}

	private Activity start(BillingSystem system) {
		ObveFenConstant.BILLING_SYSTEM = system;
		// setup() creates, starts and resumes the activity; idling then delivers the answers it
		// posted during startup, such as the billing checks.
		controller = Robolectric.buildActivity(ObveFenIntroActivity.class).setup();
		idle();
		return controller.get();
	}

	private void stop() {
		if (controller != null) {
			// A fresh activity is needed for each billing system in the loop; nulling the field
			// makes the stop in tearDown do nothing.
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void clickBuy() {
		dialog().findViewById(R.id.buyButton).performClick();
		idle();
	}

	private static void addItem(String id) {
		// The Samsung test expects the dialog to show the price as "0.99 USD" and the description
		// as "About " plus the id.
		Plasma.catalogue.add(new ItemInformation(id, "Item " + id, 0.99, "USD", "About " + id));
	}

	@Test
	public void buyFeatureFailsUnpaidAndTellsEnginePaidFeatureInEachStore() {
		for (String id : IDS) {
			addItem(id);
		}
		for (BillingSystem system : BillingSystem.values()) {
			start(system);
			for (int n = 0; n < IDS.length; n++) {
				// Each index is bought twice, first unpaid and then paid. Without an armed answer,
				// Amazon replies FAILED and Google RESULT_USER_CANCELED, so each system ends with
				// 6 failures and 6 purchases.
				for (boolean paid : new boolean[] { false, true }) {
					// The hooks apply only to the next request, so they are armed before the
					// buyFeature call that uses them.
					if (paid && system == BillingSystem.AMAZON_BILLING_SYSTEM) {
						PurchasingManager.answerNextPurchase(PurchaseResponse.Status.SUCCESSFUL);
					} else if (paid && system == BillingSystem.GOOGLE_BILLING_SYSTEM) {
						BillingController.payNextPurchase();
					} else if (paid) {
						Plasma.answerNextPurchase(0);
					}
					BWBilling.buyFeature(n);
					idle();
					if (system == BillingSystem.SAMSUNG_BILLING_SYSTEM) {
						clickBuy();
					}
				}
			}
			// Six unpaid attempts give 6 failures; the engine records indexes 0 to 5 as purchases
			// 1 to 6.
			assertEquals(system.name(), 6, BillingEngine.purchaseFailures);
			assertEquals(system.name(), Arrays.asList(1, 2, 3, 4, 5, 6), BillingEngine.purchased);
			stop();
			// Resets the engine counters for the next system but keeps the catalogue filled.
			setUp();
		}
	}

	@Test
	public void googleSubscriptionUnsupportedShowsBillingNotSupported() {
		// The stub reads the flag when the check is requested during startup, so it must be set
		// before the activity starts.
		BillingController.setSupported(false);
		Activity activity = start(BillingSystem.GOOGLE_BILLING_SYSTEM);

		assertEquals(activity.getString(R.string.billing_not_supported_message),
				shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void amazonStoresRequestIdsAndFailsInvalidSkuAndAlreadyEntitled() {
		start(BillingSystem.AMAZON_BILLING_SYSTEM);
		PurchasingManager.answerNextPurchase(PurchaseResponse.Status.INVALID_SKU);
		// No idle happens between the two requests, so both request ids are still stored before
		// either answer is delivered.
		BWBilling.buyFeature(0);
		PurchasingManager.answerNextPurchase(PurchaseResponse.Status.ALREADY_ENTITLED);
		BWBilling.buyFeature(5);
		assertEquals(new HashSet<String>(Arrays.asList("buyMoneyPack1", "buyArmor")),
				new HashSet<String>(BWBilling.requestIds.values()));

		// Delivers both answers; INVALID_SKU and ALREADY_ENTITLED each count as a failure.
		idle();
		assertEquals(2, BillingEngine.purchaseFailures);
		assertTrue(BillingEngine.purchased.isEmpty());
	}

	@Test
	public void samsungDialogBuysListedItemAndFailsUnlistedItemOrErrorCode() {
		addItem(ObveFenConstant.featureAId);
		Activity activity = start(BillingSystem.SAMSUNG_BILLING_SYSTEM);

		// Only featureA is listed, so index 0 opens the purchase dialog with its catalogue entry.
		BWBilling.buyFeature(0);
		AlertDialog purchase = dialog();
		assertEquals("0.99 USD", ((TextView) purchase.findViewById(R.id.priceText)).getText().toString());
		assertEquals("About " + ObveFenConstant.featureAId,
				((TextView) purchase.findViewById(R.id.descriptionText)).getText().toString());
		// No answer is armed, so clicking buy fails the purchase and the count becomes 1.
		clickBuy();
		assertEquals(1, BillingEngine.purchaseFailures);
		purchase.findViewById(R.id.closeButton).performClick();
		assertFalse(purchase.isShowing());

		// Index 1 is not in the catalogue, so it fails at once without a dialog click.
		BWBilling.buyFeature(1);
		assertEquals(2, BillingEngine.purchaseFailures);

		// The armed error code fails the next purchase and shows a message dialog with the
		// error_9200 string.
		Plasma.answerNextPurchase(9200);
		BWBilling.buyFeature(0);
		clickBuy();
		assertEquals(3, BillingEngine.purchaseFailures);
		assertEquals(activity.getString(R.string.error_9200), shadowOf(dialog()).getMessage().toString());
		assertTrue(BillingEngine.purchased.isEmpty());
	}
}
