/*
 * Tests the loader that the main screen's scheme starts for the game's external_servers.txt. The
 * loader runs in the background, so the tests poll Robolectric's log or toast record until output
 * appears. One test checks that each distinct line is logged once and that cleanup unregisters a
 * receiver. The other checks the toast shown for a missing file.
 */
package cc.dojo.serverlistformcpe.schemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import cc.dojo.serverlistformcpe.AppTestSupport;

import io.ymm.app.svmcpe.mcpe.YmmSvmcpeSExternalServersListLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's external server list, read as the main screen's scheme starts it. */
@RunWith(RobolectricTestRunner.class)
public class ExternalServersLoaderTest {

    private final File file = new File(Environment.getExternalStorageDirectory(),
            "games/com.mojang/minecraftpe/external_servers.txt");

    @Test
    public void reloadAnnouncesItselfAndLogsEachDistinctLineThenCleanupUnregisters() throws Exception {
        file.getParentFile().mkdirs();
        // The third line repeats the first, so only two distinct lines should be logged.
        Files.write(file.toPath(), "1:A:a.example:19132\n2:B:b.example:19132\n1:A:a.example:19132\n".getBytes());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new AppSchemeLoadMcpeListToParseDbServer(activity).loaderLoadFromServerFiles();

        List<String> found = new ArrayList<>();
        // The list is rebuilt on each poll, so repeated log reads never count a line twice.
        AppTestSupport.idleUntil(() -> {
            found.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(YmmSvmcpeSExternalServersListLoader.TAG)) {
                if (item.msg.startsWith("External Server found > ")) found.add(item.msg);
            }
            return found.size() >= 2;
        });
        assertEquals(2, found.size());
        // A TreeSet sorts the messages, so the comparison does not depend on the order they were
        // logged.
        assertEquals(new TreeSet<>(found).toString(), "[External Server found > 1:A:a.example:19132,"
                + " External Server found > 2:B:b.example:19132]");

        // Counts the app's receivers first; cleanup must remove exactly one.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        // The scheme keeps the loader it started in a static field, which is how the test reaches
        // it.
        AppSchemeLoadMcpeListToParseDbServer.loaderExternalServers.cleanup();
        assertEquals(receivers - 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }

    @Test
    public void missingFileShowsTheToast() throws Exception {
        // With the file gone, the loader reports through a toast instead of logging lines.
        file.delete();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new AppSchemeLoadMcpeListToParseDbServer(activity).loaderLoadFromServerFiles();

        AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The same message the add screen shows, with the file path between the two fixed parts.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't write to sdcard.Please make sure "));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(file.getName() + " exists."));
    }
}
