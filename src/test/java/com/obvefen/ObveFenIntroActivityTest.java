/*
 * Checks that ObveFenIntroActivity starts its game-side services, with a local HTTP server
 * standing in for the news counter. setUp points NEWS_COUNT_URL at that server, empties the static
 * records of the offerwall engine, the analytics fake and BWNews, and then runs the activity
 * through creation, which starts the services. tearDown destroys the activity and stops the
 * server. The news count is fetched off the main thread, so the news test polls until the server's
 * reply has been applied.
 */
package com.obvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.flurry.android.FlurryAgent;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.utils.lib.BWFlurry;
import com.obvefen.utils.lib.BWNews;
import com.obvefen.utils.lib.BWOfferwall;
import com.obvefen.utils.lib.BWVersion;
import com.sun.net.httpserver.HttpServer;
import com.tapjoy.TapjoyConnect;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bridge.lib.BridgeActivity;
import org.bridge.lib.OfferwallEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ObveFenIntroActivityTest {

    /**
     * Query strings of the requests the server received, in order.
     */
    private final List<String> newsRequests = new ArrayList<String>();
    /**
     * Reply body: a news count, then an optional total count. It is volatile because the server
     * thread reads it while the test changes it.
     */
    private volatile String newsReply = "2 5";
    private HttpServer server;
    private ActivityController<ObveFenIntroActivity> controller;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news_count", exchange -> {
            newsRequests.add(exchange.getRequestURI().getQuery());
            byte[] body = newsReply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the activity is built, because BWNews fetches when it is initialised.
        ObveFenConstant.NEWS_COUNT_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/news_count";
        OfferwallEngine.points.clear();
        FlurryAgent.events.clear();
        // The news counts are static: forget the previous test's reply.
        Field response = BWNews.class.getDeclaredField("response");
        response.setAccessible(true);
        response.set(null, null);
        // setup runs the activity through resume, so every service is started, Flurry included
        // from onStart.
        controller = Robolectric.buildActivity(ObveFenIntroActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servicesStartWithTheActivity() {
        assertEquals("1.0", BWVersion.buildVersion());
        assertEquals("1", BWVersion.buildNumber());
        assertEquals(controller.get().getString(R.string.build_data), BWVersion.buildDate());
        assertEquals(controller.get().getString(R.string.build_revision), BWVersion.buildRevision());

        BWFlurry.flurryLogEvent("level_won", false);
        BWFlurry.flurryLogEvent("boss_fight", true);
        // A null event name is dropped rather than logged.
        BWFlurry.flurryLogEvent(null, true);
        assertEquals(Arrays.asList("level_won", "boss_fight"), FlurryAgent.events);
    }

    @Test
    public void offerWallTellsTheEngineThePointsAndShowsOffers() {
        BWOfferwall.showOfferWall();
        // Showing the wall first hands the engine the current points, which are 0 here.
        assertEquals(Arrays.asList(0), OfferwallEngine.points);
        assertEquals(1, TapjoyConnect.getTapjoyConnectInstance().getOffersShown());
    }

    @Test
    public void newsCountsComeFromTheServerAndPagesLoadInTheWebView() throws Exception {
        // Waits up to 250 × 20 ms = 5 s for the first reply, "2 5", to be requested and applied.
        for (int i = 0; i < 250 && (newsRequests.isEmpty() || BWNews.allNewsCount() != 5); i++) {
            Thread.sleep(20);
        }
        assertEquals(2, BWNews.newsCount());
        assertEquals(5, BWNews.allNewsCount());
        assertEquals(Arrays.asList("deviceId=9774d56d682e549c&game=black_water"), newsRequests);

        // A reply with no total counts no total news.
        newsReply = "3";
        // A second init fetches again and takes the new reply.
        BWNews.getInstance(controller.get()).init();
        for (int i = 0; i < 250 && BWNews.newsCount() != 3; i++) {
            Thread.sleep(20);
        }
        assertEquals(3, BWNews.newsCount());
        assertEquals(0, BWNews.allNewsCount());

        WebView web = (WebView) controller.get().findViewById(R.id.web_view);
        // screenNormal picks the small more-games page when true and the full page when false.
        BridgeActivity.screenNormal = false;
        BWNews.showMoreGames();
        idle();
        assertEquals(ObveFenConstant.MORE_GAME_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        BridgeActivity.screenNormal = true;
        BWNews.showMoreGames();
        idle();
        assertEquals(ObveFenConstant.MORE_GAME_SMALL_URL, shadowOf(web).getLastLoadedUrl());
        BWNews.hideMoreGames();
        idle();
        assertEquals(View.GONE, web.getVisibility());

        // showNews sizes its page from the screen: for 1280 × 720 it asks for 870 × 467 and adds
        // the device id and the game to the query.
        BridgeActivity.screenWidth = 1280;
        BridgeActivity.screenHeight = 720;
        BWNews.showNews();
        idle();
        assertEquals(ObveFenConstant.NEWS_URL + "?deviceId=9774d56d682e549c&game=black_water&width=870&height=467",
                shadowOf(web).getLastLoadedUrl());
    }
}
