package com.obvefen;

import android.os.Bundle;

import com.obvefen.utils.lib.BWBilling;
import com.obvefen.utils.lib.BWFlurry;
import com.obvefen.utils.lib.BWGameCenter;
import com.obvefen.utils.lib.BWNews;
import com.obvefen.utils.lib.BWOfferwall;
import com.obvefen.utils.lib.BWVersion;

import org.bridge.lib.BridgeActivity;

/**
 * The game's activity, opened by ObveFenMainActivity once the resources are in place. It starts the
 * game-side services that the engine calls and clears them when it goes.
 */
public class ObveFenIntroActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services look up their views in this layout, so it is set before they start.
        setContentView(R.layout.game_layout);
        BWBilling.getInstance(this).init();
        BWOfferwall.getInstance(this).init();
        BWNews.getInstance(this).init();
        BWVersion.getInstance(this).init();
        BWGameCenter.getInstance(this).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BWFlurry.getInstance(this).init();
    }

    @Override
    protected void onStop() {
        BWFlurry.getInstance(this).clear();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BWBilling.getInstance(this).clear();
        BWOfferwall.getInstance(this).clear();
        BWNews.getInstance(this).clear();
        BWVersion.getInstance(this).clear();
        BWGameCenter.getInstance(this).clear();
        super.onDestroy();
    }
}
