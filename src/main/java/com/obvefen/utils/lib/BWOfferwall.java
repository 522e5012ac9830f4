/*
 * Links the game's sharing and offer wall actions to Facebook, Twitter and Tapjoy. `init` must run
 * before any show call: it creates the handlers, builds both social managers with their listeners
 * and opens the Tapjoy connection. `showTwitter` and `showFacebook` store the message and post a
 * task that checks connectivity, then either posts at once or starts authorization. When
 * authorization completes, the listener posts the stored message. `showOfferWall` asks Tapjoy for
 * the point balance, forwards it to native code through `nativeUpdatePoints` and opens the offer
 * list. All of this state is static and shared across the class.
 */
package com.obvefen.utils.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.obvefen.R;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.social.facebook.FacebookManager;
import com.obvefen.social.facebook.FacebookManagerListener;
import com.obvefen.social.twitter.TwitterManager;
import com.obvefen.social.twitter.TwitterManagerListener;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.net.BWConnectionManager;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;

import java.util.Hashtable;

public class BWOfferwall {
	
	/**
	 * Set only by the first `getInstance` call, and cast to `Activity` for UI work and dialogs.
	 */
	static Context context;
	
	private static BWOfferwall offerwall;
	
	/**
	 * Created with `new Handler()` in `init`, so it is bound to the looper of the thread that
	 * called `init`. The share tasks run on that thread.
	 */
	private static Handler mHandlerFacebook;
	
	private static Handler mHandlerTwitter;
	
	// Facebook manager
	private static FacebookManager mFacebookManager;
	
	// Tweet message
	private static String mTwitterMessage; 
	
	// FB message
	private static String mFacebookMessage;
	
	// Twitter manager
	private static TwitterManager mTwitterManager;
	
	
	public static BWOfferwall getInstance(Context ctx) {
		if(offerwall == null) {
			context = ctx;
			offerwall = new BWOfferwall();
		}
		return offerwall;
	}
	
	public void init() {
		mHandlerFacebook = new Handler();
		mHandlerTwitter = new Handler();
		// `facebookListener` and `twitterListener` are instance field initializers, so they
		// already exist when `init` runs on the constructed instance.
		mFacebookManager = new FacebookManager((Activity)context);
		mFacebookManager.setFacebookManagerListener(facebookListener);
		
		mTwitterManager = new TwitterManager((Activity)context,"YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
		mTwitterManager.setTwitterManagerListener(twitterListener);
		
		
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
	    connectFlags.put("enable_logging", "true");
	    
		// Opens the connection before any call to `getTapjoyConnectInstance`. Both `clear` and
		// `showOfferWall` depend on this having run.
		TapjoyConnect.requestTapjoyConnect(context, ObveFenConstant.TAPJOY_APP_ID,ObveFenConstant.TAPJOY_SECRET_KEY , connectFlags);
		
		// The earned amount is not used here; point totals reach native code only through
		// `showOfferWall`.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier() {
			
			@Override
			public void earnedTapPoints(int amount) {
			}
		});
	}
	
	public void clear() {
		// Sends the shutdown event, then drops the handlers, managers and instance. The stored
		// messages and context stay as they were.
		TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
		mHandlerFacebook = null;
		mHandlerTwitter = null;
		mFacebookManager = null;
		mTwitterManager = null;
		offerwall = null;
	}
	
	public static void showOfferWall() {
		BWLogger.debug("showOfferWall");
		// `getTapPoints` reports its result through the notifier: a success passes `pointTotal` to
		// native code, while a failure is only logged. `showOffers` is called right after and does
		// not wait for this result.
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier(){
	    	 
	        @Override
	    	public void getUpdatePoints(String currencyName, int pointTotal) {
	        	BWLogger.error("getUpdatePointsFailed - currencyName = "+currencyName+", pointTotal = "+pointTotal);
	    		nativeUpdatePoints(pointTotal);
	    	}

	    	@Override
	    	public void getUpdatePointsFailed(String error) {
	    		BWLogger.error("getUpdatePointsFailed - error = "+error);
	    	}
	    	
	     } );
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	/**
	 * When authorization completes, the stored Facebook message is posted on the UI thread with a
	 * fixed caption. The other three callbacks queue runnables with empty bodies.
	 */
	private FacebookManagerListener facebookListener = new FacebookManagerListener() {

		public void onAuthorizationComplete() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {
					   mFacebookManager.post(mFacebookMessage,"BLACK WATER : DUTY CALLS");
					  
				  }
			});
		}

		public void onAuthorizationFailed() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {

				  }
				});

		}

		public void onPostComplete() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {

				  }
				});

		}

		public void onPostFailed() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {

				  }
				});
		}

		
	};
	

	/**
	 * When authorization completes, the stored tweet is posted with an empty first argument and
	 * the `large_icon` raw resource, on the UI thread.
	 */
	private TwitterManagerListener twitterListener = new TwitterManagerListener() {
		
		public void onAuthorizationComplete() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {
					  mTwitterManager.post("",mTwitterMessage,R.raw.large_icon);
				  }
			});
			
		}

		public void onAuthorizationFailed() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {

				  }
				});

		}

		public void onPostComplete() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {


				  }
				});

		}

		public void onPostFailed() {
			((Activity) context).runOnUiThread(new Runnable() {

				  public void run() {
					   

				  }
				});
		}

		
	};
	
	public static void showTwitter(String msg) {
		BWLogger.debug("Twitter msg : "+msg);
		mTwitterMessage= msg;
		// With no connection, an error dialog is shown and nothing is sent. If not yet authorized,
		// the post happens later in `onAuthorizationComplete` using `mTwitterMessage`, so a newer
		// call made before then replaces the text that gets sent.
		mHandlerTwitter.post(new Runnable() {
			public void run() {
				if(!BWConnectionManager.getInstance(context).isInternetAvailable()) {
					showDialogInternetConnectionError();
					return;
				}
				if (!mTwitterManager.isAuthorized()) {
					mTwitterManager.authorize();								
				} else {
					mTwitterManager.post("", mTwitterMessage,R.raw.large_icon);	
				}
				
				
			}
        });
		
	}
	
	public static void showFacebook(String msg) {
		BWLogger.debug("Facebook msg : "+msg);
		mFacebookMessage = msg;
		// Uses the same flow as `showTwitter`: a connectivity check, then authorization or an
		// immediate post of `mFacebookMessage` with the fixed caption.
		mHandlerFacebook.post(new Runnable() {
			public void run() {

				if(!BWConnectionManager.getInstance(context).isInternetAvailable()) 
				{
					showDialogInternetConnectionError();
					return;
				}
				
				if (!mFacebookManager.isAuthorized()) 
				{
					mFacebookManager.authorize();						
				} 
				else 
				{
					mFacebookManager.post(mFacebookMessage,"BLACK WATER : DUTY CALLS");	
				}
			}
        });
		
	}

	public static void saveScreenshot() {
		// Only writes a log line at error level.
		BWLogger.error("saveScreenshot");
	}
	
	
	
	/**
	 * Update offerwall points.
	 *
	 * @param offerwallPoints the offerwall points
	 */
	private static native void nativeUpdatePoints(int offerwallPoints);
	
	/**
	 * Handler tasks may run off the UI thread, so the dialog is built on the UI thread. It can be
	 * cancelled with back, or closed with the OK button.
	 */
	private static void showDialogInternetConnectionError() {
		((Activity) context).runOnUiThread(new Runnable() {

			  public void run() {
				  


					AlertDialog.Builder dlg = new AlertDialog.Builder(context);
					
					dlg.setTitle(R.string.warning);
					dlg.setMessage(R.string.no_connection);
					
					dlg.setCancelable(true);
					
					dlg.setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						    dialog.dismiss();
						}
					});
					
					dlg.create();
					dlg.show();

			  }
			});
		
	}
	
}
