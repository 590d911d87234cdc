/*
 * Reads the Back4App application id, client key and server URL from the given context's string
 * resources for the Parse setup.
 */
package io.ymm.app.svmcpe.parse;

import android.content.Context;

import cc.dojo.serverlistformcpe.R;

public class YmmCBack4App {

    public static String GetBack4AppAppId(Context c) {
        return c.getString(R.string.back4app_app_id);
    }

    public static String GetBack4AppClientKey(Context c) {
        return c.getString(R.string.back4app_client_key);
    }

    public static String GetBack4AppServerUrl(Context c) {
        return c.getString(R.string.back4app_server_url);
    }
}
