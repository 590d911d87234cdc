/*
 * Runs the library's whole self-test on the app context and checks its printed lines, its log
 * entries and its cleanup. Storage is set to mounted first, because the storage log lines depend
 * on it. Asset loading finishes later on the looper, so the test idles until its log entry
 * appears. cleanup must then remove exactly one registered receiver.
 */
package io.ymm.ymmandroidutils.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import cc.dojo.serverlistformcpe.AppTestSupport;

import io.ymm.ymmandroidutils.YmmAndroidUtils;
import io.ymm.ymmandroidutils.a.loaders.YmmAssetFilepathsLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The io.ymm library's self-run on the app's context. */
@RunWith(RobolectricTestRunner.class)
public class YmmAAndroidTestManagerTest {

    @Test
    public void runTestsPrintsChecksReportsStorageAndLogsAssetsThenCleansUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Captures everything the run prints, so individual lines can be searched.
        String lines = AppTestSupport.printedBy(() -> YmmAAndroidTestManager.runTests(app));
        assertTrue(lines.contains("Ymm.Java.Utils:ymmAObject::"));
        assertTrue(lines.contains("Ymm.Java.Utils:found b object... 6987"));
        assertTrue(lines.contains("This guy is a YmmBDataP object... "));
        assertTrue(lines.contains("Ymm.Java.Utils:new json c object...YmmJsonCObject...  string>cObject int>100 boolean>true double3.14"));
        // The run includes a parse that is expected to fail, and its error message must appear
        // among the printed lines.
        assertTrue(lines.contains("Error: parse string failed; not a number."));
        assertTrue(logged(YmmAndroidUtils.Tag(), "EnvironmentMgr shows external storage available"));
        assertTrue(logged(YmmAndroidUtils.Tag(), "EnvironmentMgr shows external storage writeable"));

        // The asset entry is logged asynchronously, so the test waits for it before asserting.
        AppTestSupport.idleUntil(() -> logged(YmmAssetFilepathsLoader.TAG, "tools asset file found > mcpe.json"));
        assertTrue(logged(YmmAssetFilepathsLoader.TAG, "tools asset file found > mcpe.json"));

        int receivers = shadowOf(app).getRegisteredReceivers().size();
        YmmAAndroidTestManager.cleanup();
        // cleanup must remove exactly one receiver, leaving the count one lower than before.
        assertEquals(receivers - 1, shadowOf(app).getRegisteredReceivers().size());
    }

    /**
     * Returns true only when some log entry under the tag matches the message exactly.
     */
    private static boolean logged(String tag, String msg) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs.contains(msg);
    }
}
