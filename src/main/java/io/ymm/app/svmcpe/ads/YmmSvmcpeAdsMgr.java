/*
 * Loads a default ad request into the ad banner looked up by id in the activity behind the given
 * context.
 */
package io.ymm.app.svmcpe.ads;

import android.app.Activity;
import android.content.Context;

import cc.dojo.serverlistformcpe.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class YmmSvmcpeAdsMgr {

    public static void showAd(Context ctx, AdView adView){

        // The context must be an Activity; any other kind of context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) ctx;

        AdRequest adRequest = new AdRequest.Builder().build();
        // Obtain the reference for the AdView.
        AdView adViewFound = activity.findViewById(R.id.ad_view);

        adViewFound.loadAd(adRequest);
    }
}
