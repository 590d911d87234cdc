/*
 * Receives the asset-filepaths-loaded action and forwards it to a single listener held in a static
 * field. The loader subscribes itself, registers this receiver with a filter for GetActionLabel,
 * and broadcasts an intent with that same label when its load finds files.
 */
package io.ymm.ymmandroidutils.a.loaders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class YmmAssetFilepathsLoaderBroadcastReceiver extends BroadcastReceiver {


    public static String TAG = "Ymm.Asset.Filepaths.Loader.Broadcast.Receiver";
    public static final String YMMANDROIDTOOLS_INTENT_EXTRA_LABEL_PLACEHOLDER = "io.ymm.ymmandroidtools.a.placeholder";
    public static final String YMMANDROIDTOOLS_INTENT_ACTION_LABEL_ASSET_FILEPATHS_LOADED = "io.ymm.ymmandroidtools.a.ASSET_FILEPATHS_LOADED";
    private static String tag = TAG;

    /**
     * Static, so it is shared by every receiver instance; calling listenerSubscriber on any
     * instance replaces it for all of them.
     */
    public static YmmAFLBroadcastListener listenerSubscriber;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {

            // Only the action decides what happens.
            String action = intent.getAction();

            if ( action.equals(
                            YMMANDROIDTOOLS_INTENT_ACTION_LABEL_ASSET_FILEPATHS_LOADED
                    )) {

                Log.i(TAG, "Received action ASSET_FILEPATHS_LOADED.");

                // The loader sets this listener before registering the receiver, so it is present
                // when the broadcast comes back.
                listenerSubscriber.respondToBroadcastReceived();
            }

        }

    }

    public interface YmmAFLBroadcastListener {
        public IntentFilter makeActionIntentFilter(String loaderCompletedActionLabel);

        public void respondToBroadcastReceived();
    }


    public void listenerSubscriber(YmmAFLBroadcastListener listener) {
        listenerSubscriber = listener;
    }

    /**
     * Used both for the filter and for the sent intent, so the two always match.
     */
    public static String GetActionLabel() {
        return YMMANDROIDTOOLS_INTENT_ACTION_LABEL_ASSET_FILEPATHS_LOADED;
    }

}
