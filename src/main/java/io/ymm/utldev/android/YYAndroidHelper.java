/*
 * Looks up the running app's own PackageInfo through the Context's PackageManager and exposes its
 * versionName and versionCode. The first successful lookup is cached in _yyPackageInfo, and both
 * getters reuse it after that. Without a Context, or when the lookup fails, the getters return
 * null or BAD_VERSION_CODE.
 */
package io.ymm.utldev.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class YYAndroidHelper {

    /**
     * Returned by getVersionCode when no PackageInfo can be obtained.
     */
    public static final int BAD_VERSION_CODE = -1;

    private final String TAG = this.getClass().getName();

    protected Context _context = null;

    protected PackageInfo _yyPackageInfo = null;
    protected String _yyPackageVersionNumber = null;
    protected int _yyPackageVersionCode = 0;

    public YYAndroidHelper(Context context){

        set_context(context);

    }

    /**
     * Queries the PackageManager on every call and also stores the result in _yyPackageInfo. If
     * NameNotFoundException is caught, the field keeps its previous value, which may be null.
     */
    protected PackageInfo getPackageInfo() {
        PackageInfo retPackageInfo = null;

        if (get_context() == null) {
            retPackageInfo = null;
        } else {

            PackageManager pm = get_context().getPackageManager();
            String packageName = get_context().getPackageName();
            try {
                _yyPackageInfo = pm.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            retPackageInfo = _yyPackageInfo;
        }

        return retPackageInfo;
    }

    protected String getVersionNumberAsString() {

        String retVersionNumberString = null ;

        // Lazy fetch: getPackageInfo runs only while nothing is cached yet, so later calls return
        // the same cached versionName.
        if (_yyPackageInfo == null ) {
            _yyPackageInfo = getPackageInfo();
        }

        if (_yyPackageInfo == null ) {
            retVersionNumberString = null ;
        }  else {
            _yyPackageVersionNumber = _yyPackageInfo.versionName;
            retVersionNumberString = _yyPackageVersionNumber;
        }

        return retVersionNumberString;
    }

    protected int getVersionCode() {

        // Starts at -1, so a null Context or a failed lookup falls through to this value.
        int retVersionCodeInt = BAD_VERSION_CODE;

        if (_yyPackageInfo == null ) {
            _yyPackageInfo = getPackageInfo();
        }

        if (_yyPackageInfo == null ) {
            retVersionCodeInt = BAD_VERSION_CODE ;
        }  else {
            _yyPackageVersionCode = _yyPackageInfo.versionCode;
            retVersionCodeInt = _yyPackageVersionCode;
        }

        return retVersionCodeInt;
    }


    protected Context get_context() {
        return _context;
    }

    protected void set_context(Context context) {
        this._context = context;
    }


    public String packageVersionNumber() {
        return getVersionNumberAsString();
    }

    public int packageVersionCode() {
        return getVersionCode();
    }


    /**
     * Accepts a null Context. The object is still built, but its getters then return null and -1.
     */
    public static YYAndroidHelper builder(Context c){

        return new YYAndroidHelper(c);

    }


}
