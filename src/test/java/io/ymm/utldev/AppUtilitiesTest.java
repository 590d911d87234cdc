/*
 * Runs the app's utility classes against a Robolectric application and activities. The tests cover
 * stored preferences, id generation, package and storage lookups, screen and view helpers,
 * activity launching, singleton setup and main-thread callbacks. Where work is handed to the main
 * thread, a test idles the main looper before it asserts.
 */
package io.ymm.utldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.view.Display;
import android.widget.TextView;

import bolts.Task;

import cc.dojo.serverlistformcpe.YmmSvmcpeActivityFilter;

import com.parse.FindCallback;
import com.parse.ParseObject;
import com.parse.ParseUiUtil;

import io.ymm.utldev.android.YYAndroidHelper;
import io.ymm.utldev.app.YYPreferences;
import io.ymm.utldev.schemes.AppSchemeGenUids;
import io.ymm.utldev.utilities.Utils;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidEnvironmentMgr;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidPackageMgr;
import io.ymm.ymmandroidutils.b.prototyping.YmmAbstractSingletonMgr;
import io.ymm.ymmandroidutils.b.prototyping.YmmMegaSingletonMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The app utilities on the app's own context. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilitiesTest {

    /**
     * One Robolectric application per test instance, used as the context for stored preferences,
     * broadcasts and package queries.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appGuidIsKeptAcrossInstances() {
        String guid = AppSchemeGenUids.gen();
        // The guid is written through the application context and read back through a separate
        // activity. Both paths reach the same preferences file, named "ymm.io.utldev", under the
        // key "appguid", opened in mode 0.
        YYPreferences.getInstance(app).appGuid(guid);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(guid, YYPreferences.getInstance(activity).appGuid());
        assertEquals(guid, app.getSharedPreferences("ymm.io.utldev", 0).getString("appguid", null));
    }

    @Test
    public void uidsAreFreshDigitsAndCutTo32Chars() {
        Set<String> ids = new HashSet<>();
        // Each of the 2000 ids must be empty or up to 17 digits, and adding it to the set must
        // succeed, so no id repeats.
        for (int i = 0; i < 2000; i++) {
            String id = AppSchemeGenUids.genAsInt();
            assertTrue(id, id.matches("[0-9]{0,17}"));
            assertTrue(id, ids.add(id));
        }
        String longer = AppSchemeGenUids.gen() + AppSchemeGenUids.gen();
        assertTrue(longer.matches("[0-9a-f]{64,}"));
        // create32CharString keeps the first 32 characters of its input.
        assertEquals(longer.substring(0, 32), AppSchemeGenUids.create32CharString(longer));
        try {
            AppSchemeGenUids.create32CharString("short");
            // This line is reached only when no exception was thrown. The catch below accepts only
            // StringIndexOutOfBoundsException, so this AssertionError still fails the test.
            throw new AssertionError("expected StringIndexOutOfBoundsException");
        } catch (StringIndexOutOfBoundsException expected) {
            // fewer than 32 characters
        }
    }

    @Test
    public void versionAndPackagesComeFromThePackageManager() {
        // These values come from the package info that Robolectric reports for the app: version
        // name "1.0" and version code 1.
        assertEquals("1.0", YYAndroidHelper.builder(app).packageVersionNumber());
        assertEquals(1, YYAndroidHelper.builder(app).packageVersionCode());
        assertTrue(YmmAndroidPackageMgr.isPackageInstalled("cc.dojo.serverlistformcpe", app));
        assertFalse(YmmAndroidPackageMgr.isPackageInstalled("com.example.missing", app));
    }

    @Test
    public void environmentReportsStorageOnlyWhenMounted() {
        // Only MEDIA_MOUNTED counts as present. A read-only mount reports absent, gives a null
        // directory and does not count as removable media.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(YmmAndroidEnvironmentMgr.isExternalStoragePresent());
        assertEquals(Environment.getExternalStorageDirectory(), YmmAndroidEnvironmentMgr.getExternalStorageDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(YmmAndroidEnvironmentMgr.isExternalStoragePresent());
        assertNull(YmmAndroidEnvironmentMgr.getExternalStorageDirectory());
        assertFalse(YmmAndroidEnvironmentMgr.isExternalStorageRemoveableMedia());

        // While watching, a media broadcast (it carries a file: URI) refreshes the flags.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing before init makes the manager read the mounted state again instead of keeping
        // an older instance.
        YmmAndroidEnvironmentMgr.clear(app);
        YmmAndroidEnvironmentMgr.init(app);
        assertTrue(YmmAndroidEnvironmentMgr.getInstance().externalStorageWriteable());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        // Delivery of the broadcast is queued on the main looper, so idling it lets the receiver
        // update the flags before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(YmmAndroidEnvironmentMgr.getInstance().externalStorageAvailable());
    }

    @Test
    public void screenSizeAndEditableTextView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // initScreenSize returns the display's width and height as a two-item list in the order x,
        // y.
        assertEquals(Arrays.asList(size.x, size.y), Utils.initScreenSize(display));

        TextView tv = new TextView(activity);
        tv.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The number input type is replaced with plain text, and the view becomes focusable in
        // touch mode.
        Utils.getInstance().makeTextViewEditable(tv);
        assertEquals(InputType.TYPE_CLASS_TEXT, tv.getInputType());
        assertTrue(tv.isFocusableInTouchMode());
    }

    @Test
    public void gotoActivityStartsTheGivenScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shadow records the intent that gotoActivity started, and its component must name the
        // requested class.
        Utils.getInstance().gotoActivity(activity, YmmSvmcpeActivityFilter.class);
        assertEquals(YmmSvmcpeActivityFilter.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void megaSingletonInitReplacesTheManager() {
        YmmAbstractSingletonMgr first = YmmMegaSingletonMgr.ymmSomethingMgr();
        // init puts a new manager in place of the one returned earlier.
        YmmMegaSingletonMgr.init();
        assertNotSame(first, YmmMegaSingletonMgr.ymmSomethingMgr());

        // init builds the managed instance once; a repeat call keeps it.
        YmmAbstractSingletonMgr mgr = YmmMegaSingletonMgr.ymmSomethingMgr();
        Object built = mgr.self();
        assertNotNull(built);
        // A second init on the same manager keeps the instance it already built.
        mgr.init();
        assertSame(built, mgr.self());
    }

    @Test
    public void callbackRunsOnTheMainThreadWithTheTaskResult() {
        // A lambda can only capture effectively final locals, so the callback writes its result
        // and thread into this two-slot array.
        final Object[] got = new Object[2];
        List<ParseObject> found = new ArrayList<>();
        // The task is already complete. The callback is still posted to the main looper, so it
        // only runs once the looper is idled.
        ParseUiUtil.callbackOnMainThreadAsync(Task.forResult(found), (FindCallback<ParseObject>) (result, e) -> {
            got[0] = result;
            got[1] = Thread.currentThread();
        }, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(found, got[0]);
        // The callback must run on the main looper's thread, and it receives the task's own list
        // instance.
        assertEquals(Looper.getMainLooper().getThread(), got[1]);
    }
}
