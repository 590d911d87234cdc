/*
 * Holds one shared instance whose setup watches external storage. setup creates a receiver,
 * registers it through the stored context for media mounted and removed broadcasts, and reads the
 * storage state once. Each broadcast then refreshes two flags that the instance getters return.
 * The static helpers instead query Environment directly on each call and need no instance.
 */
package io.ymm.ymmandroidutils.a.mgrs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;

import io.ymm.ymmandroidutils.YmmAndroidUtils;

import java.io.File;

public class YmmAndroidEnvironmentMgr {

    public static String TAG = "Ymm.Android.Package.Mgr";
    private static String tag = TAG;
    private static YmmAndroidEnvironmentMgr self;

    protected transient YmmAndroidEnvironmentMgr thisObject = this;
    protected transient YmmAndroidEnvironmentMgr thisMgr = this;
    private static Context context;
    /**
     * Created in startWatchingExternalStorage; registration and unregistration both go through the
     * static context.
     */
    BroadcastReceiver mExternalStorageReceiver;
    /**
     * Both flags stay false until setup reads the state; after that, each media broadcast rewrites
     * them.
     */
    boolean mExternalStorageAvailable = false;
    boolean mExternalStorageWriteable = false;

    protected YmmAndroidEnvironmentMgr() {

    }

    public static void init(Context context) {
        // A stored context means the watcher is already registered, so only the context is
        // swapped.
        if (context() != null) {
            context(context);
        } else {
            _initSelf(context);
        }
    }

    public static YmmAndroidEnvironmentMgr getInstance() {
        return self();
    }

    public static void self(YmmAndroidEnvironmentMgr self) {
        YmmAndroidEnvironmentMgr.self = self;
    }

    public static YmmAndroidEnvironmentMgr self() {
        return self;
    }

    protected static void _initSelf(Context context) {
        if (self() == null) {
            self = new YmmAndroidEnvironmentMgr();
        }
        // Must come before setup, since registering the receiver reads context().
        context(context);
        self().setup(context);
    }

    public void setup(Context context) {
        startWatchingExternalStorage();
    }


    protected static void destroy(Context context) {
        // The receiver is not unregistered here; stopWatchingExternalStorage does that and needs
        // the context still set, so it has to run before clear.
        context(null);
    }

    public static void clear(Context context) {
        destroy(context);
    }

    protected static Context context() {
        return context;
    }

    protected static void context(Context context) {
        YmmAndroidEnvironmentMgr.context = context;
    }

    public static Boolean isExternalStoragePresent() {
        Boolean isExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();
        Log.d(TAG, "checking external storage state > " + state);

        // Only a read-write mount counts; a read-only mount gives false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            isExternalStorageAvailable = true;
        }
        return isExternalStorageAvailable;
    }

    public static Boolean isExternalStorageRemoveableMedia() {
        boolean isRemoveable = false;
        // When storage is not mounted, returns false without asking whether it is removable.
        if (isExternalStoragePresent()) {
            isRemoveable = Environment.isExternalStorageRemovable();
            Log.d(TAG, "checking external stroage is removeable > " + isRemoveable);
        }
        return isRemoveable;
    }

    public static File getExternalStorageDirectory() {
        File externalStorageDir = null;
        // Returns null when storage is not mounted read-write.
        if (isExternalStoragePresent()) {
            externalStorageDir = Environment.getExternalStorageDirectory();
            Log.d(YmmAndroidUtils.Tag(), "found external storage dir > " + externalStorageDir.toString());
        }
        return externalStorageDir;
    }


    void updateExternalStorageState() {

        String state = Environment.getExternalStorageState();

        // Mounted gives available and writable; mounted read-only gives available only; any other
        // state clears both.
        if (Environment.MEDIA_MOUNTED.equals(state)) {

            mExternalStorageWriteable = true;
            mExternalStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {

            mExternalStorageWriteable = false;
            mExternalStorageAvailable = false;
        }

    }

    void startWatchingExternalStorage() {
        mExternalStorageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Which action arrived does not matter; every broadcast re-reads the whole state.
                Log.i(TAG, "External storage intent data > " + intent.getData());
                updateExternalStorageState();
            }
        };

        makeIntentFilterWatchExternalStorage();

    }

    void stopWatchingExternalStorage() {

        context().unregisterReceiver(mExternalStorageReceiver);
    }

    IntentFilter makeIntentFilterWatchExternalStorage() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // media broadcasts carry the storage path as a file: URI
        filter.addDataScheme("file");
        // The state is read right after registering so the flags are correct before the first
        // broadcast arrives.
        context().registerReceiver(mExternalStorageReceiver, filter);
        updateExternalStorageState();
        return filter;
    }

    public boolean externalStorageAvailable() {
        return mExternalStorageAvailable;
    }

    public boolean externalStorageWriteable() {
        return mExternalStorageWriteable;
    }


}
