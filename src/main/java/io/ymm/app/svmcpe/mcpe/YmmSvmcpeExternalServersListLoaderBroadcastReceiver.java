package io.ymm.app.svmcpe.mcpe;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import java.util.Set;

/**
 * Forwards the EXTERNAL_SERVERS_LOADED broadcast to the single static listener.
 */
public class YmmSvmcpeExternalServersListLoaderBroadcastReceiver extends BroadcastReceiver {

    public static String TAG = "Ymm.Svmcpe.External.Servers.List.Loader.Broadcast.Receiver";
    private static String tag = TAG;

    public interface YmmESLBroadcastListener{
        public void respondToBroadcastReceived();
        public IntentFilter makeActionIntentFilter(String aAction);
    };

    /**
     * Static, so the listener set through any instance is shared by every receiver of this class;
     * a later subscription replaces the earlier one.
     */
    public static YmmESLBroadcastListener listenerSubscriber;

    public final static String YMMSVMCPEAPPMCPE_INTENT_ACTION_LABEL_EXTERNAL_SERVERS_LOADED =
            "io.ymm.app.svmcpe.mcpe.EXTERNAL_SERVERS_LOADED";


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null){

            String action = "";
            String dataString = "";
            Uri data = null;
            String mimeType = "";
            Set categories = null;
            ComponentName componentName = null;
            String componentNameString = "";
            int flags = 0;
            String _package = "";
            String scheme = "";
            String schemeSpecificPart = "";

            mimeType = intent.getType();

            categories = intent.getCategories();

            componentName = intent.getComponent();
            if (componentName != null){
                componentNameString = componentName.toString();
            }

            flags = intent.getFlags();
            _package = intent.getPackage();

            scheme = intent.getScheme();

            data = intent.getData();

            if (data != null){
                schemeSpecificPart = data.getSchemeSpecificPart();
            }

            action = intent.getAction();
            dataString = intent.getDataString();

            // Only the action decides dispatch; the other intent fields read above are gathered
            // but not used in the decision.
            if (action.equals(
                    YmmSvmcpeExternalServersListLoaderBroadcastReceiver.GetActionLabel()
                    )
                    )
            {

                Log.i(TAG, "Received action EXTERNAL_SERVERS_LOADED.");

                // A listener must be subscribed before the matching broadcast arrives, since this
                // call is made without a null check.
                listenerSubscriber.respondToBroadcastReceived();

            }

        } // end if intent != null.

    } // end onReceive()

    /**
     * Writes the shared static field, not per-instance state.
     */
    public void listenerSubscriber(YmmESLBroadcastListener aListener){

        this.listenerSubscriber = aListener;
    }

    public static String GetActionLabel(){

        return YMMSVMCPEAPPMCPE_INTENT_ACTION_LABEL_EXTERNAL_SERVERS_LOADED;
    }

} // end class
