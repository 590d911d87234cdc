/*
 * Constant names for the app's SharedPreferences file and its GUID key.
 */
package io.ymm.utldev.app;


public class YYAppC {

    public static final String APP_SHARED_PREFS = "ymm.io.utldev";

    public static final String APP_SHARED_PREFS_FLD_APPGUID = "appguid";

}
