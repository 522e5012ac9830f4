/*
 * Routes in-app purchases of six game features to the Amazon, Google or Samsung store, whichever
 * ObveFenConstant.BILLING_SYSTEM selects, and reports each outcome to native code. Callers get the
 * singleton with getInstance, call init to register that store's observer or listener, and then
 * start purchases through buyFeature or the buy methods. Each store answers asynchronously through
 * its callback object, and every success ends in onPurchased with a number from 1 to 6, while
 * failures end in onPurchaseFailed. The context, Amazon request map, Samsung item list, dialog and
 * transaction counter are static and shared by all of these paths, and clear drops the singleton
 * so the next getInstance builds a fresh one.
 */
package com.obvefen.utils.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.billing.BillingController;
import com.billing.BillingRequest;
import com.billing.helper.AbstractBillingObserver;
import com.billing.model.Transaction;
import com.obvefen.R;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.lib.observer.amazon.AmazonBillingListener;
import com.obvefen.utils.lib.observer.amazon.AmazonBillingObserver;
import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Purchase  system.
 * 
 *
 */
public class BWBilling {

	/**
	 * Features
	 */
	private static final int FEATURE_MONEY_PACK1 = 0;
	/**
	 * Codes accepted by buyFeature. Every callback reports success as the code plus one: code 0
	 * buys featureAId, which comes back as onPurchased(1), and code 5 buys featureFId, which comes
	 * back as onPurchased(6).
	 */
	private static final int FEATURE_MONEY_PACK2 = 1;
	private static final int FEATURE_MONEY_PACK3 = 2;
	/**
	 * Code 3 is routed to buyMoneyPack4, which buys featureDId.
	 */
	private static final int FEATURE_UNLIMITED_MONEY = 3;
	private static final int FEATURE_FLAMETHROWER = 4;
	private static final int FEATURE_ARMOR = 5;

	/**
	 * BWBilling singleton
	 */
	private static BWBilling billing = null;

	/**
	 * Maps each Amazon purchase request id to the name of the buy method that issued it. It is
	 * created only in the Amazon branch of init and stays null for the other stores.
	 */
	public static Map<String, String> requestIds;
	/**
	 * Filled by the Amazon onUserID callback. It is used as the name of the SharedPreferences
	 * file, so it has no value until that callback runs.
	 */
	private static String currentUser;

	private static Context context;

	private static AlertDialog purchaseDialog;
	/**
	 * Counter that starts at 0 and is post-incremented for every Plasma request. Each request
	 * therefore gets the next number: on the first init, the item list request gets 0 and the
	 * purchased list request gets 1.
	 */
	private static int TRANSACTION_ID;

	private static Plasma plasma;
	/**
	 * Filled asynchronously by onItemInformationListReceived and searched by samsungPurchaseItem.
	 */
	private static ArrayList<ItemInformation> samsungItems;
	private ArrayList<PurchasedItemInformation> samsungPurchasedItems;


	/**
	 * Gets instance of BWBilling.
	 *
	 * @param	context
	 *          			We use this context to operate with the resources,
	 *         				show messages and so on.
	 * @return instance of BWBilling.
	 */
	public static BWBilling getInstance(Context context) {
		// Only the first call stores its context, and later calls return the existing instance
		// while ignoring their argument.
		if (billing == null) {
			// The context has to be set before the constructor runs, because the Google observer
			// field initializer casts it to Activity during construction. Passing a non-Activity
			// context therefore throws ClassCastException here, whichever store is selected.
			BWBilling.context = context;
			billing = new BWBilling();
		}
		return billing;
	}
	
	/**
	 * Creates billing observers according to the system.
	 */
	public void init() {

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			requestIds = new HashMap<String, String>();
			AmazonBillingObserver mAmazonBillingObserver = new AmazonBillingObserver(context, this);
			mAmazonBillingObserver.setAmazonBillingListener(amazonBillingListener);
			PurchasingManager.registerObserver(mAmazonBillingObserver);
			// The user id comes back later through amazonBillingListener.onUserID.
			PurchasingManager.initiateGetUserIdRequest();
			break;
			
		case GOOGLE_BILLING_SYSTEM:
			BillingController.checkBillingSupported(context);
			BillingController.checkSubscriptionSupported(context);
			// Purchase results for Google arrive through mGoogleBillingObserver once it is
			// registered here.
			BillingController.registerObserver(mGoogleBillingObserver);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			
			samsungItems = new ArrayList<ItemInformation>();
			samsungPurchasedItems = new ArrayList<PurchasedItemInformation>();
			
			// The context is cast to Activity here, and also wherever a dialog is posted to the UI
			// thread.
			plasma = new Plasma("YOUR_SAMSUNG_ITEM_GROUP_ID", (Activity)context);
			plasma.setPlasmaListener(samsungBillingListener);
			plasma.setDeveloperFlag(1);
			// The reply fills samsungItems. Until it arrives, samsungPurchaseItem finds no match
			// and reports a failure.
			plasma.requestItemInformationList(TRANSACTION_ID++, 1, 6);
			plasma.requestPurchasedItemInformationList(TRANSACTION_ID++, 1, 20);
			break;

		default:
			break;
		}
	}

	/**
	 * Removes billing observers according to the system.
	 */
	public void clear() {
		
		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			// This throws NullPointerException if init never ran with the Amazon store, because
			// requestIds is then still null.
			requestIds.clear();
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.unregisterObserver(mGoogleBillingObserver);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			samsungItems.clear();
			samsungPurchasedItems.clear();
			// After this, a Samsung buy button in a dialog that is still open would call
			// requestPurchaseItem on null.
			plasma = null;
			break;

		default:
			break;
		}
		
		// The next getInstance call creates a new instance and stores the context it is given.
		// init must be called again before purchases will work.
		billing = null;
	}

	/**
	 * Updates.
	 */
	public void update() {
		BWLogger.info("update");
	}

	/**
	 * Buy "Money Pack 1".
	 *
	 */
	public static void buyMoneyPack1() {
		BWLogger.debug("buyMoneyPack1");
		
		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			// The request id returned by Amazon is recorded against the method name. The result
			// arrives in amazonBillingListener, which matches on the SKU rather than on this id.
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureAId), "buyMoneyPack1");
			break;
			
		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureAId);
			break;

		case SAMSUNG_BILLING_SYSTEM:
			// For Samsung this only opens a confirmation dialog, and the actual purchase request
			// is sent from that dialog's buy button.
			samsungPurchaseItem(ObveFenConstant.featureAId);
			break;
			
		default:
			break;
		}
	}

	/**
	 * Buy "Money Pack 2".
	 *
	 */
	public static void buyMoneyPack2() {
		BWLogger.debug("buyMoneyPack2");

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureBId), "buyMoneyPack2");
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureBId);
			break;

		case SAMSUNG_BILLING_SYSTEM:
			samsungPurchaseItem(ObveFenConstant.featureBId);
			break;

		default:
			break;
		}
	}

	/**
	 * Buy "Money Pack 3".
	 *
	 */
	public static void buyMoneyPack3() {
		BWLogger.debug("buyMoneyPack3");

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureCId), "buyMoneyPack3");
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureCId);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			samsungPurchaseItem(ObveFenConstant.featureCId);
			break;

		default:
			break;
		}
	}

	/**
	 * Buy "Money Pack 4".
	 *
	 */
	public static void buyMoneyPack4() {
		BWLogger.debug("buyMoneyPack4");

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureDId),
			"buyMoneyPack4");
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureDId);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			samsungPurchaseItem(ObveFenConstant.featureDId);
			break;

		default:
			break;
		}
	}

	/**
	 * Buy "Flamethrower".
	 *
	 */
	public static void buyFlamethrower() {
		BWLogger.debug("buyFlamethrower");

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureIId), "buyFlamethrower");
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureIId);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			samsungPurchaseItem(ObveFenConstant.featureIId);
			break;


		default:
			break;
		}
	}

	/**
	 * Buy "Armor".
	 *
	 */
	public static void buyArmor() {
		BWLogger.debug("buyArmor");

		switch (ObveFenConstant.BILLING_SYSTEM) {
		case AMAZON_BILLING_SYSTEM:
			storeRequestId(PurchasingManager.initiatePurchaseRequest(ObveFenConstant.featureFId), "buyArmor");
			break;

		case GOOGLE_BILLING_SYSTEM:
			BillingController.requestPurchase(context, ObveFenConstant.featureFId);
			break;
			
		case SAMSUNG_BILLING_SYSTEM:
			samsungPurchaseItem(ObveFenConstant.featureFId);
			break;
			
		default:
			break;
		}
	}

	/**
	 * Store manager entry point; only logs the call.
	 *
	 */
	public static void startStoreManager() {
		BWLogger.debug("startStoreManager");
	}

	/**
	 * Restore purchases entry point; only logs the call.
	 *
	 */
	public static void restorePurchases() {
		BWLogger.debug("restorePurchases");
	}

	/**
	 * An unknown code does nothing: no request is sent and onPurchaseFailed is not called.
	 */
	public static void buyFeature(int feature) {
		switch (feature) {
		case FEATURE_MONEY_PACK1:
			buyMoneyPack1();
			break;
		case FEATURE_MONEY_PACK2:
			buyMoneyPack2();
			break;
		case FEATURE_MONEY_PACK3:
			buyMoneyPack3();
			break;
		case FEATURE_UNLIMITED_MONEY:
			buyMoneyPack4();
			break;
		case FEATURE_FLAMETHROWER:
			buyFlamethrower();
			break;
		case FEATURE_ARMOR:
			buyArmor();
			break;

		default:
			break;
		}
	}

	/**
	 * Shown when Google reports that subscriptions are unsupported. The OK button has no listener,
	 * so it just closes the dialog.
	 */
	private void showDialogBillingNotSupported() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.billing_not_supported_title).setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(R.string.billing_not_supported_message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null);

		builder.create();

		builder.show();
	}

	/*
	 * Gets shared preferences for the currently logged in user
	 */
	private static SharedPreferences getSharedPreferencesForCurrentUser() {
		// Each user id gets its own private preferences file, named after that id.
		SharedPreferences settings = context.getSharedPreferences(currentUser, Context.MODE_PRIVATE);
		return settings;
	}

	/*
	 * Gets an editor for the shared preferences of the currently logged in user
	 */
	private SharedPreferences.Editor getSharedPreferencesEditor() {
		return getSharedPreferencesForCurrentUser().edit();
	}

	/**
	 * Gets current user.
	 *
	 * @return current user
	 */
	public String getCurrentUser() {
		return currentUser;
	}

	/**
	 * Sets current user.
	 *
	 * @param	currentUser
	 *					current user
	 *
	 */
	public void setCurrentUser(String currentUser) {
		BWBilling.currentUser = currentUser;
	}

	/**
	 * Implemented in native code. It receives no detail about why the purchase failed.
	 */
	private static native void onPurchaseFailed();

	private static native void onPurchased(int feature);

	private static void storeRequestId(String requestId, String feature) {
		requestIds.put(requestId, feature);
	}
	
	/**
	 * Searches the cached item list by id, and each matching entry posts a dialog to the UI
	 * thread. An empty list, for example before the item list has arrived or after a failed list
	 * request, leads straight to onPurchaseFailed.
	 */
	private static void samsungPurchaseItem(String itemID){
		boolean itemExists = false;
		for (final ItemInformation item : samsungItems) {
			if(itemID.equals(item.getItemId())){
				itemExists = true;
				
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showPurchaseItemDialog(item);
					}
				});
			}			
		}
		
		if(!itemExists)
			onPurchaseFailed();
	}
	
	/**
	 * The buy button sends the Plasma purchase request, and its answer arrives in
	 * onPurchaseItemFinished. Buying does not dismiss the dialog; only the close button does,
	 * through the purchaseDialog reference kept below.
	 */
	private static void showPurchaseItemDialog(final ItemInformation item){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		View layout = inflater.inflate(R.layout.purchase_item_dlg, null);
		
		TextView priceText = (TextView)layout.findViewById(R.id.priceText);
		TextView description = (TextView)layout.findViewById(R.id.descriptionText);
		Button buyButton = (Button)layout.findViewById(R.id.buyButton);
		Button closeButton = (Button)layout.findViewById(R.id.closeButton);
		
		// The price and the currency unit are joined with a single space.
		priceText.setText(item.getItemPrice()+" "+item.getCurrencyUnit());
		description.setText(item.getItemDescription());
		
		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap sends a new request with the next transaction number.
				plasma.requestPurchaseItem(TRANSACTION_ID++, item.getItemId());
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(purchaseDialog!=null)
					purchaseDialog.dismiss();
			}
		});

		builder.setTitle(item.getItemName()); 
		// The icon is built synchronously from the item's image URL while the dialog is being
		// constructed.
		builder.setIcon(createDrawableIcon(item.getItemImageUrl())); 
		builder.setView(layout);

		purchaseDialog = builder.create();
		purchaseDialog.show();
	}
	
	/**
	 * The image at the URL is read into a bitmap and scaled to a square whose side comes from
	 * checkDensity. A null URL gives the app's own icon, and a read failure is printed and gives a
	 * null icon.
	 */
	private static Drawable createDrawableIcon(URL url){

		try{
			if (url!=null){
				int density = checkDensity();
				// The cast assumes the stream decodes to a BitmapDrawable.
				Bitmap bitmap = ((BitmapDrawable) Drawable.createFromStream((InputStream) url.getContent(), "icon")).getBitmap();
				return new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, density, density, true));
			}else{
				return context.getResources().getDrawable(R.drawable.icon);
			}
		}catch(MalformedURLException e){
			e.printStackTrace();
		}catch(IOException ie){
			ie.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Maps the screen density to an icon side in pixels. For example, 240 dpi (DENSITY_HIGH) gives
	 * 72, and densities not listed here leave the size at 0.
	 */
	private static int checkDensity(){
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int density = metrics.densityDpi;
		int size = 0;
	    switch (density){
	        case DisplayMetrics.DENSITY_LOW:
	            size = 32;
	            break;

	        case DisplayMetrics.DENSITY_MEDIUM:
	            size = 48 ;
	            break;

	        case DisplayMetrics.DENSITY_HIGH:
	            size = 72;
	            break;

	        case DisplayMetrics.DENSITY_XHIGH:
	            size = 96;
	            break;
	    }
		return size;
	}
	
	/**
	 * Translates a Samsung result code into a message string and reports a failure to native code
	 * before showing the alert. The same path runs for failed item list requests, so
	 * onPurchaseFailed can fire even when no purchase was attempted. Callers post it to the UI
	 * thread because it builds a dialog.
	 */
	private void errorHandler(int errorCode) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
				
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		switch (errorCode) {
		case 9000:
			builder.setMessage(context.getString(R.string.error_9000));
			break;
		case 9200: 
			builder.setMessage(context.getString(R.string.error_9200));
			break;
		case 9201:
			builder.setMessage(context.getString(R.string.error_9201));
			break;
		case 9203: 
			builder.setMessage(context.getString(R.string.error_9203));
			break;
		case 9207: 
			builder.setMessage(context.getString(R.string.error_9207));
			break;
		case 200:
			builder.setMessage(context.getString(R.string.error_200));
			break;
		default:
			// Codes without a string resource show their raw number instead.
			builder.setMessage("Unknown error "+errorCode);
			break;
		}

		onPurchaseFailed();
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Google billing observer. Override the appropriate callbacks to
	 * get the responses from the server
	 */
	private AbstractBillingObserver mGoogleBillingObserver = new AbstractBillingObserver( (Activity)context ) {

		// Left empty, so a missing billing service is not reported here; only the subscription
		// check below shows a dialog.
		public void onBillingChecked( boolean supported ) {
		}

		// When subscriptions are supported, past transactions are restored once, and
		// isTransactionsRestored stops the restore from repeating. Restored purchases arrive
		// through onPurchaseStateChanged just like new ones.
		public void onSubscriptionChecked( boolean supported ) {
			if ( supported ) {
				if ( !mGoogleBillingObserver.isTransactionsRestored() ) {
					BillingController.restoreTransactions(context);
				}
			} else {
				showDialogBillingNotSupported();
			}
		}

		public void onPurchaseStateChanged (String itemId, Transaction.PurchaseState purchaseState ) {
			// The ordinal is converted back with valueOf and compared with PURCHASED. Any other
			// state, or an item id not listed, produces no callback at all.
			int state = purchaseState.ordinal();
			BWLogger.debug("Name: " + purchaseState.name() + " State: " + state);
			if ( itemId.equals( ObveFenConstant.featureAId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				// featureAId through featureFId map to 1 through 6, in the same order as the
				// Amazon and Samsung listeners use.
				onPurchased(1);
			} else if ( itemId.equals( ObveFenConstant.featureBId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				onPurchased(2);
			} else if ( itemId.equals( ObveFenConstant.featureCId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				onPurchased(3);
			} else if ( itemId.equals( ObveFenConstant.featureDId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				onPurchased(4);
			} else if ( itemId.equals( ObveFenConstant.featureIId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				onPurchased(5);
			} else if ( itemId.equals( ObveFenConstant.featureFId )
					&& Transaction.PurchaseState.valueOf( state ) == Transaction.PurchaseState.PURCHASED ) {
				onPurchased(6);
			}
		}

		// A rejected request is reported as a failure at once, with no dialog.
		public void onRequestPurchaseResponse( String itemId, BillingRequest.ResponseCode response ) {
			BWLogger.debug(itemId + " - response: " + response);
			// RESULT_OK only says the request reached the store; onPurchaseStateChanged tells the purchase
			if (!BillingRequest.ResponseCode.isResponseOk(response.ordinal())) {
				onPurchaseFailed();
			}
		}
	};


	/**
	 * Amazon purchase system listener.
	 */
	private AmazonBillingListener amazonBillingListener = new AmazonBillingListener() {

		// Sets the user whose preferences file getSharedPreferencesForCurrentUser opens.
		@Override
		public void onUserID(String userID) {
			setCurrentUser(userID);	
		}

		@Override
		public void onSuccessfull(Receipt receipt) {
			String itemId = receipt.getSku();
			if ( itemId.equals( ObveFenConstant.featureAId ) ) {
				onPurchased(1);
			} else if ( itemId.equals( ObveFenConstant.featureBId ) ) {
				onPurchased(2);
			} else if ( itemId.equals( ObveFenConstant.featureCId ) ) {
				onPurchased(3);
			} else if ( itemId.equals( ObveFenConstant.featureDId ) ) {
				onPurchased(4);
			} else if ( itemId.equals( ObveFenConstant.featureIId ) ) {
				onPurchased(5);
			} else if ( itemId.equals( ObveFenConstant.featureFId ) ) {
				onPurchased(6);
			}  else {
				onPurchaseFailed();
			}
		}

		@Override
		public void onInvalidSku(String requestId) {
			onPurchaseFailed();
		}

		@Override
		public void onFailedResponses() {
			onPurchaseFailed();
		}

		@Override
		public void onFailedPurchase(String failReason) {
			onPurchaseFailed();
		}

		@Override
		public void onAlreadyEntitled(String requestId) {
			onPurchaseFailed();
		}

		@Override
		public void onSubscriptionPeriod(boolean isSubscribedPeriod) {
		}
	};


	/**
	 * Samsung purchase system listener.
	 */
	private PlasmaListener samsungBillingListener = new PlasmaListener() {

		@Override
		public void onPurchaseItemFinished(int requestID, final int result, final PurchasedItemInformation purchseInfo) { 
			// The item id is read before the result is checked, so this logging runs for failed
			// results too.
			BWLogger.debug(purchseInfo.getItemId()+" - transactionId: "+requestID);
			switch (result) {
			case 0: 		// 0: Item purchase success				
				if(purchseInfo.getItemId().equals(ObveFenConstant.featureAId)){
					onPurchased(1);
				}else if(purchseInfo.getItemId().equals(ObveFenConstant.featureBId)){
					onPurchased(2);
				}else if(purchseInfo.getItemId().equals(ObveFenConstant.featureCId)){
					onPurchased(3);
				}else if(purchseInfo.getItemId().equals(ObveFenConstant.featureDId)){
					onPurchased(4);
				}else if(purchseInfo.getItemId().equals(ObveFenConstant.featureIId)){
					onPurchased(5);
				}else if(purchseInfo.getItemId().equals(ObveFenConstant.featureFId)){
					onPurchased(6);
				}
				break;
			case 100:
				onPurchaseFailed();
				break;
			default:					
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() { 
						errorHandler(result);
					}
				});
				break;
			}
		}

		@Override
		public void onItemInformationListReceived(int requestID, final int result, ArrayList<ItemInformation> itemInfoList) {
			switch (result) {
			case 0:					
				for (ItemInformation itemInformation : itemInfoList) {
					samsungItems.add(itemInformation);
				}
				break;
			case 100:
				break;	
			default:					
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() { 
						errorHandler(result);
					}
				});
				break;
			}
		}

		@Override
		public void onPurchasedItemInformationListReceived(int requestID, final int result, ArrayList<PurchasedItemInformation> purchasedItemInfoList) {
			switch (result) {
			case 0: 		// 0: success	
				samsungPurchasedItems.clear();
				for (PurchasedItemInformation purchasedItemInformation : purchasedItemInfoList) {
					samsungPurchasedItems.add(purchasedItemInformation);
				}
				break;
			case 100:
				break;	
			default:					
				((Activity)context).runOnUiThread(new Runnable() {
					@Override
					public void run() { 
						errorHandler(result);
					}
				});
				break;
			}
		}
	};
}
