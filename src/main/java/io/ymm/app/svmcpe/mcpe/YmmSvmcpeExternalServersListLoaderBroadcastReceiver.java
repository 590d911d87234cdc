/*
 * Broadcast receiver that passes the external-servers-loaded broadcast on to one listener held in
 * a static field. A loader registers an instance and sets itself as the listener, then later sends
 * an Intent with this action; onReceive matches the action and calls the listener's
 * respondToBroadcastReceived.
 */
package io.ymm.app.svmcpe.mcpe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class YmmSvmcpeExternalServersListLoaderBroadcastReceiver extends BroadcastReceiver {

    public static String TAG = "Ymm.Svmcpe.External.Servers.List.Loader.Broadcast.Receiver";
    private static String tag = TAG;

    public interface YmmESLBroadcastListener{
        public void respondToBroadcastReceived();
        public IntentFilter makeActionIntentFilter(String aAction);
    };

    /**
     * Static, so every receiver instance shares one listener and the last one set wins; it must be
     * set before a matching broadcast arrives, because onReceive calls it without a null check.
     */
    public static YmmESLBroadcastListener listenerSubscriber;

    public final static String YMMSVMCPEAPPMCPE_INTENT_ACTION_LABEL_EXTERNAL_SERVERS_LOADED =
            "io.ymm.app.svmcpe.mcpe.EXTERNAL_SERVERS_LOADED";


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null){

            String action = intent.getAction();

            // Only the action decides dispatch.
            if (action.equals(
                    YmmSvmcpeExternalServersListLoaderBroadcastReceiver.GetActionLabel()
                    )
                    )
            {

                Log.i(TAG, "Received action EXTERNAL_SERVERS_LOADED.");

                listenerSubscriber.respondToBroadcastReceived();

            }

        } // end if intent != null.

    } // end onReceive()

    /**
     * An instance method, but it writes the shared static listener.
     */
    public void listenerSubscriber(YmmESLBroadcastListener aListener){

        this.listenerSubscriber = aListener;
    }

    public static String GetActionLabel(){

        return YMMSVMCPEAPPMCPE_INTENT_ACTION_LABEL_EXTERNAL_SERVERS_LOADED;
    }

} // end class
