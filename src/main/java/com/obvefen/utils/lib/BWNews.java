/*
 * Drives the host activity's `WebView` so it can show either a news page or a more-games page, and
 * fetches news counts in the background. The first `getInstance` call fixes the context. `init`
 * must run once the activity layout holds `progress_webview` and `web_view`: it binds those views,
 * reads the device id and starts a thread that posts to the count URL. The reply is split on
 * spaces into `response`, which `newsCount` and `allNewsCount` read and which stays null until a
 * non-empty reply arrives. The show and hide methods do their work on the UI thread, and `clear`
 * nulls the shared static views and the instance.
 */
package com.obvefen.utils.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obvefen.R;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.net.BWCommunicationException;
import com.obvefen.utils.net.BWCommunicationService;

import org.bridge.lib.BridgeActivity;

public class BWNews {

	/**
	 * Every field here is static, so the instance only gives access to `init`, `clear` and its own
	 * `webChromeClient`.
	 */
	private static BWNews news;
	
	private static Context context;
	
	private static String mobileId;
	
	// Space-separated server reply: new news count, then total news count
	private static String[] response = null;
	
	private static WebView moreGameView;
	
	private static ProgressBar loading;
	
	/**
	 * Shows the spinner while a page is below 100% if it is hidden, and hides it at exactly 100.
	 * Does nothing before init sets loading or after clear nulls it. Each instance has its own, so
	 * the instance made after clear has one again.
	 */
	private WebChromeClient webChromeClient = new WebChromeClient() {
		public void onProgressChanged(WebView view, int progress) {
			if(loading != null) {
				if(progress < 100 && loading.getVisibility() == View.GONE) {
					loading.setVisibility(View.VISIBLE);
				}
				if (progress == 100) {
					loading.setVisibility(View.GONE);
				}
			}
		}
	};
	
	public static BWNews getInstance(Context ctx) {
		if(news == null) {
			context = ctx;
			news = new BWNews();
		}
		return news;
	}
	
	public void init() {
		// The `ANDROID_ID` value is trimmed and later sent as `deviceId` in both the count request
		// and the news page URL.
		mobileId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).trim();
		loading = (ProgressBar)((Activity) context).findViewById(R.id.progress_webview);
		moreGameView = (WebView) ((Activity) context).findViewById(R.id.web_view);
		moreGameView.setBackgroundColor(Color.TRANSPARENT);
		moreGameView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

		// The HTTP post runs on its own thread because Android forbids network calls on the main
		// thread. Until it finishes, both count getters return 0.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String requestUrl = ObveFenConstant.NEWS_COUNT_URL;
					// For example, an id of `abc123` yields
					// `NEWS_COUNT_URL?deviceId=abc123&game=black_water`, posted with an empty
					// body.
					requestUrl += "?deviceId=" + mobileId + "&game=black_water";
					String newsResponse = BWCommunicationService.getInstance( context).executeHttpPost(requestUrl, "");
					// A null or empty reply leaves `response` as it was, so counts from an earlier
					// reply survive.
					if(newsResponse != null && !newsResponse.isEmpty()) {
						// For example, the reply `3 12` becomes `["3","12"]`, which gives
						// `newsCount` 3 and `allNewsCount` 12.
						response = newsResponse.split(" ");
					}

				} catch (BWCommunicationException e) {
					BWLogger.error("Error: ", e);
				}
			}
		}).start();
	}
	
	public void clear() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				if(moreGameView != null) {
					moreGameView.clearView();
				}
			}
		});
		
		webChromeClient = null;
		loading = null;
		moreGameView = null;
		// After this, the next `getInstance` stores the context it is given, and `init` must be
		// called again to rebind the views.
		news = null;
	}
	
	public static void setFadeForWebView(int fadeValue) {
		
	}
	
	public static void showMoreGames() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BWLogger.debug("showMoreGames");
				if(moreGameView != null) {
					String url = "";
					// If `screenNormal` is false, the full-size page is loaded; if it is true, the
					// small page is loaded.
					if (!BridgeActivity.screenNormal) {
						url = ObveFenConstant.MORE_GAME_URL;
					} else {
						url = ObveFenConstant.MORE_GAME_SMALL_URL;
					}
					moreGameView.loadUrl(url);
					// This reads `news.webChromeClient`, so an instance must exist. Attaching the
					// client makes the spinner follow this page's load progress.
					moreGameView.setWebChromeClient(news.webChromeClient);
					moreGameView.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	public static void hideMoreGames() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BWLogger.debug("hideMoreGames");
				if(moreGameView != null) {
					// Blanks the current page before hiding it, so the next show does not briefly
					// display stale content.
					moreGameView.clearView();
					moreGameView.setVisibility(View.GONE);
				}
			}
		});
	}
	
	public static void resetMoreGamesState() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {	

			}
		});
	}

	public static int  moreGamesState() {
		
		int state = -1;
	
		return state;
		
	}
	
	public static int  newsCount() {
		int newsCount = 0;
		if(response != null) {
			try {
				// Only the first token is read. A token that is not an integer is swallowed and
				// leaves the result at 0.
				newsCount = Integer.valueOf(response[0]);
			} catch (NumberFormatException e) {
				
			}
		}
		return newsCount;
	}
	
	/**
	 * Returns 0 when no reply has arrived or the second token is missing or not an integer.
	 */
	public static int  allNewsCount() {
		int newsCount = 0;
		if(response != null && response.length > 1) {
			try {
				newsCount = Integer.valueOf(response[1]);
			} catch (NumberFormatException e) {
				
			}
		}
		return newsCount;
	}
	
	public static void showNews() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The page size is derived from the screen and truncated. For example, a 1280x720
				// screen gives 1280/1.47 = 870.7, so 870, and 720/1.54 = 467.5, so 467.
				int width = (int) (BridgeActivity.screenWidth / 1.47);
				int height = (int) (BridgeActivity.screenHeight / 1.54);
				String url = ObveFenConstant.NEWS_URL;
				url += "?deviceId=" + mobileId + "&game=black_water&width=" + width + "&height=" +height;
				// Unlike `showMoreGames`, there is no null check here and visibility is not
				// changed. This needs `init` to have run with no `clear` since.
				moreGameView.loadUrl(url);
				moreGameView.setWebChromeClient(news.webChromeClient);
			}
		});
	}

}
