/*
 * Tests how class Server is seeded on the local Parse Server. Before each test, the class is
 * purged and the loader's static set of names already saved is cleared. The three tests cover one
 * fixed object, the staggered load from mcpe.json, and loadFromJson with a null entry appended.
 */
package cc.dojo.serverlistformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.Gson;

import io.ymm.app.svmcpe.parsetables.Server;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parse as the app sets it up, and seeding class Server, against the local Parse Server. */
@RunWith(RobolectricTestRunner.class)
public class HelperDBLoaderTest {

    @Before
    public void emptyServerClass() throws Exception {
        AppTestSupport.purgeServers();
        // unqNames is static, so names left over from an earlier test would otherwise stop rows
        // from being saved.
        HelperDBLoader.unqNames.clear();
    }

    @Test
    public void appSetsParseUpSoThatASavedServerComesBack() throws Exception {
        HelperDBLoader.testLoadTotallyNewObject();

        List<Server> servers = AppTestSupport.awaitServers(1);
        assertEquals(1, servers.size());
        Server server = servers.get(0);
        assertEquals("MCraft Survival Dude", server.getName());
        assertEquals("Malaysia", server.getCountry());
        // Tags are stored as a JSON array, and its text form is compared.
        assertEquals("[\"asia\",\"dude\",\"cool\"]", server.getTags().toString());
    }

    @Test
    public void staggeredLoadSavesVersionsStartingWithOneOncePerName() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HelperDBLoader.testLoadTotallyNewObjectsFromJson(activity);

        // The staggered load keeps one row per distinct name, which is six here.
        List<Server> servers = AppTestSupport.awaitServers(6);
        Set<String> names = new TreeSet<>();
        for (Server s : servers) {
            names.add(s.getName());
            if (s.getName().startsWith("CosmicPE")) {
                assertEquals("sw.cosmicpe.me:19132", s.getAddress());
                assertEquals("United States of America", s.getCountry());
                assertEquals("1.0.0", s.getVersion());
                assertEquals("196/500", s.getPlayers());
                assertEquals("99%", s.getUptime());
                assertEquals(true, s.getOnline());
                assertEquals("[\"Factions\",\"PvP\"]", s.getTags().toString());
            }
        }
        // All six names are distinct, as the TreeSet below shows, so no name was saved twice.
        assertEquals(6, servers.size());
        assertEquals(new TreeSet<>(Arrays.asList("CosmicPE | Custom Enchantments", "EMB-Network",
                "Hidden Realm", "KidzZone Network", "Pinoy Life Crime", "Saigon Craft")), names);
    }

    @Test
    public void loadFromJsonSavesEveryNonNullEntry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HelperDBLoader.JsonServerStream stream = new Gson().fromJson(new InputStreamReader(
                activity.getAssets().open("mcpe.json")), HelperDBLoader.JsonServerStream.class);
        // Appends a null entry, which loadFromJson must skip.
        stream.results = Arrays.copyOf(stream.results, stream.results.length + 1);
        assertNull(stream.results[stream.results.length - 1]);

        HelperDBLoader.loadFromJson(stream);

        // Eight rows come back: every asset entry is saved, including repeated names, and the
        // appended null adds nothing.
        assertEquals(8, AppTestSupport.awaitServers(8).size());
    }
}
