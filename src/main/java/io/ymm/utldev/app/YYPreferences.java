/*
 * Process-wide singleton around one private SharedPreferences file, named by YYAppC, that stores a
 * single app GUID string. getInstance must be called with a Context first; the accessors then read
 * and write the GUID key.
 */
package io.ymm.utldev.app;

import android.content.Context;
import android.content.SharedPreferences;

public class YYPreferences {

    private static YYPreferences _Instance = null;

    private SharedPreferences _prefs;

    private SharedPreferences.Editor _editor;

    private Context _context;

    public static YYPreferences getInstance(Context ctx) {
        if(_Instance == null) {
            // Keeps the application context rather than the caller's Context. Only the first
            // caller's Context is used; later arguments are ignored.
            _Instance = new YYPreferences(ctx.getApplicationContext());
        }

        return _Instance;
    }


    private YYPreferences(Context context) {
        _context = context;

        _prefs = context.getSharedPreferences(YYAppC.APP_SHARED_PREFS, Context.MODE_PRIVATE);
        // One editor is created up front and reused for every write.
        _editor = _prefs.edit();
    }

    public String appGuid() {
        String appGuid = null;

        if (_prefs == null && _context != null) {
            _prefs = _context.getSharedPreferences(YYAppC.APP_SHARED_PREFS, Context.MODE_PRIVATE);
        }

        if (_prefs != null) {
            // Returns null when no GUID has been stored yet.
            appGuid = _prefs.getString(YYAppC.APP_SHARED_PREFS_FLD_APPGUID, null);
        }

        return appGuid;
    }

    public void appGuid(final String value) {
        _editor.putString(YYAppC.APP_SHARED_PREFS_FLD_APPGUID, value);
        // commit writes to storage synchronously before returning.
        _editor.commit();
    }


}
