/*
 * Turns server entries described in JSON into Server records and saves each one in the background.
 * The JSON comes from the bundled asset mcpe.json or from the embedded sample string. One shared
 * Gson instance parses it into a JsonServerStream whose results array holds JsonServer entries.
 * Each entry is copied field by field into a new Server before saveInBackground is called. The
 * staggered loader queues saves in groups of twenty with a pause after each group. It also records
 * every name it queues in the static unqNames list, so that list is state shared by all its calls
 * in the process. A single hard-coded record can also be saved on its own.
 */
package cc.dojo.serverlistformcpe;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.parse.SaveCallback;

import io.ymm.app.svmcpe.parsetables.Server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class HelperDBLoader {

    /**
     * Log tag used by every Log.d call in this class, including the ones inside the save
     * callbacks.
     */
    private static String TAG = "HelperDBLoader";


    /**
     * Names already queued for saving by loadFromJsonStaggered. It is static and nothing in this
     * class clears it, so a name queued once is skipped by every later staggered load in the same
     * process. loadFromJson and the single-record methods neither read nor update it. contains
     * scans the list linearly, so each check grows with the number of stored names.
     */
    public static ArrayList<String> unqNames = new ArrayList<>();

    /**
     * Short inline JSON in the same shape as sampleJson, holding a single entry in results.
     */
    static String sampleJson1 ="{ \"results\" : [" +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/21245/banner-21245-1473323116.gif\"," +
            "    \"name\": \"CosmicPE | Custom Enchantments  Envoy  Bounties |\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"sw.cosmicpe.me:19132\"," +
            "    \"players\": \"196/1\"," +
            "    \"uptime\": \"99%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Skywars\"" +
            "    ]" +
            "  }," +
            "  ]  }";


    /**
     * Inline JSON in the layout JsonServerStream expects: a top-level results array of objects
     * with the keys address, online, country, players, image, version, uptime, tags and name.
     * online is a JSON boolean and tags a string array. Every other value, players and uptime
     * included, is a string, matching the String fields of JsonServer. gsonReadFromString parses
     * this text.
     */
    static String sampleJson ="{ \"results\" : [" +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/21245/banner-21245-1473323116.gif\"," +
            "    \"name\": \"CosmicPE | Custom Enchantments  Envoy  Bounties |\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"sw.cosmicpe.me:19132\"," +
            "    \"players\": \"196/1\"," +
            "    \"uptime\": \"99%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Skywars\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/46320/banner-46320-1472456570.gif\"," +
            "    \"name\": \"FallenTech PE | Factions | Prison | Custom Enchantments |\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.0 alpha\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"FallenTech.tk:19132\"," +
            "    \"players\": \"39/100\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Minigames\"," +
            "      \"Prison\"," +
            "      \"PvP\"," +
            "      \"Raiding\"," +
            "      \"Survival\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/52733/banner-52733-1477987670.gif\"," +
            "    \"name\": \"Buildmcpe Factions, Plots and More\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"buildmcpe.eu:19132\"," +
            "    \"players\": \"32/80\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Auth\"," +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Survival\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/11556/banner-11556-1480702145.gif\"," +
            "    \"name\": \"PigRaid.com\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.1 alpha\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"PvP.PigRaid.com:19132\"," +
            "    \"players\": \"234/500\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"PvP\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/33956/banner-33956-1463936066.gif\"," +
            "    \"name\": \"Cuboss Network PE - Where the FUN Begins\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"pe.cuboss.net:19132\"," +
            "    \"players\": \"148/5443\"," +
            "    \"uptime\": \"98%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/47492/banner-47492-1480064121.gif\"," +
            "    \"name\": \"EndernationPE\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"Indonesia\"," +
            "    \"address\": \"play.endernation.net:19132\"," +
            "    \"players\": \"204/225\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"PvP\"," +
            "      \"Raiding\"," +
            "      \"Roleplay\"," +
            "      \"Survival\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/5213/banner-5213-1460412683.gif\"," +
            "    \"name\": \"FunWorld Network\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"funworld.zapto.org:19133\"," +
            "    \"players\": \"379/400\"," +
            "    \"uptime\": \"99%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Lobby\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/56433/banner-56433-1480542069.jpg\"," +
            "    \"name\": \"IcePurple - Network\"," +
            "    \"online\": true," +
            "    \"version\": \"0.15.10 alpha\"," +
            "    \"country\": \"Brazil\"," +
            "    \"address\": \"Purple.minecraftbr.net:19132\"," +
            "    \"players\": \"48/60\"," +
            "    \"uptime\": \"96%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Economy\"," +
            "      \"Minigames\"," +
            "      \"PvE\"," +
            "      \"PvP\"," +
            "      \"Survival\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/41256/banner-41256-1481240005.gif\"," +
            "    \"name\": \"EternalFactions\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"EternalFactions.ddns.net:19132\"," +
            "    \"players\": \"61/120\"," +
            "    \"uptime\": \"74%\"," +
            "    \"tags\": [" +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"PvE\"," +
            "      \"PvP\"," +
            "      \"Vanilla\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/13059/banner-13059-1466126828.gif\"," +
            "    \"name\": \"FCA Server - Minecraft PE VN\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"Vietnam\"," +
            "    \"address\": \"Play.fcavn.net:19132\"," +
            "    \"players\": \"77/810\"," +
            "    \"uptime\": \"90%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Guns\"," +
            "      \"Hunger Games\"," +
            "      \"Minigames\"," +
            "      \"PvE\"," +
            "      \"PvP\"," +
            "      \"Skywars\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/7743/banner-7743-1481841297.gif\"," +
            "    \"name\": \"HillCraft | FACTIONS | 0.16\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"pe.hillcraft.cf:19132\"," +
            "    \"players\": \"55/150\"," +
            "    \"uptime\": \"98%\"," +
            "    \"tags\": [" +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"PvP\"," +
            "      \"Raiding\"," +
            "      \"Survival\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/12259/banner-12259-1457123025.gif\"," +
            "    \"name\": \"OwnagePE\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.0 alpha\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"OwnagePE.com:19132\"," +
            "    \"players\": \"5/100\"," +
            "    \"uptime\": \"99%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvE\"," +
            "      \"PvP\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/17531/banner-17531-1458517137.gif\"," +
            "    \"name\": \"McPe MasterMiners\"," +
            "    \"online\": false," +
            "    \"version\": \"0.16.0 alpha\"," +
            "    \"country\": \"United Kingdom\"," +
            "    \"address\": \"mcpemm.net:19132\"," +
            "    \"players\": \"0/80\"," +
            "    \"uptime\": \"75%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/34108/banner-34108.png\"," +
            "    \"name\": \"BrokenLens Network\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"Brazil\"," +
            "    \"address\": \"play.brlns.net:2000\"," +
            "    \"players\": \"5449/10800\"," +
            "    \"uptime\": \"91%\"," +
            "    \"tags\": [" +
            "      \"BlockHunt\"," +
            "      \"Capture The Flag\"," +
            "      \"Hunger Games\"," +
            "      \"Minigames\"," +
            "      \"QuakeCraft\"," +
            "      \"Skywars\"," +
            "      \"Survival\"," +
            "      \"TNT Run\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/49765/banner-49765.gif\"," +
            "    \"name\": \"MineMeet #1 BETA\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"pe.minemeet.com:5000\"," +
            "    \"players\": \"10/95\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Cops And Robbers\"," +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Parkour\"," +
            "      \"PvE\"," +
            "      \"Roleplay\"," +
            "      \"Vanilla\"," +
            "      \"VoteReward\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/10734/banner-10734-1430884170.jpg\"," +
            "    \"name\": \"IMMORTAL FANTASY\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"if.mymcpe.com:19132\"," +
            "    \"players\": \"16/100\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/22934/banner-22934-1481682475.gif\"," +
            "    \"name\": \"\uD83C\uDF32MysticPrison \uD83E\uDD86 @mysticprison_ \uD83D\uDC26\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.0 alpha\"," +
            "    \"country\": \"Trinidad and Tobago\"," +
            "    \"address\": \"a52194.leet.cc:52194\"," +
            "    \"players\": \"16/50\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Leet\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"Prison\"," +
            "      \"PvE\"," +
            "      \"PvP\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/36864/banner-36864-1481517778.gif\"," +
            "    \"name\": \"NetherGames\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.0 alpha\"," +
            "    \"country\": \"Australia\"," +
            "    \"address\": \"play.nethergames.org:19132\"," +
            "    \"players\": \"59/150\"," +
            "    \"uptime\": \"98%\"," +
            "    \"tags\": [" +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Skywars\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/56054/banner-56054-1478822675.gif\"," +
            "    \"name\": \"STCraft - OP Factions\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"stcraftpe.ddns.net:19132\"," +
            "    \"players\": \"73/150\"," +
            "    \"uptime\": \"89%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Auth\"," +
            "      \"Factions\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/7232/banner-7232-1432994107.png\"," +
            "    \"name\": \"Pinoy Life Crime\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"Philippines\"," +
            "    \"address\": \"LifeCrime.leet.cc:14762\"," +
            "    \"players\": \"15/40\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Cops And Robbers\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Leet\"," +
            "      \"Minigames\"," +
            "      \"Prison\"," +
            "      \"PvP\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/41346/banner-41346-1468695992.gif\"," +
            "    \"name\": \"HUB.POCKETMINERS.COM PORT 19132\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"HUB.POCKETMINERS.COM:19132\"," +
            "    \"players\": \"23/255\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Creative\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvP\"," +
            "      \"Roleplay\"," +
            "      \"Skywars\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/32958/banner-32958-1464901090.gif\"," +
            "    \"name\": \"KidzZone Network  - Canadian Fun!! Everyone Welcome!\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"Canada\"," +
            "    \"address\": \"kidzzone.ca:19132\"," +
            "    \"players\": \"74/400\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"Adventure\"," +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Factions\"," +
            "      \"Hunger Games\"," +
            "      \"Lobby\"," +
            "      \"Parkour\"," +
            "      \"PvP\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/31653/banner-31653-1474232463.png\"," +
            "    \"name\": \"EMB-Network\"," +
            "    \"online\": true," +
            "    \"version\": \"0.16.1 alpha\"," +
            "    \"country\": \"Germany\"," +
            "    \"address\": \"emb.mcpe.me:19132\"," +
            "    \"players\": \"16/200\"," +
            "    \"uptime\": \"100%\"," +
            "    \"tags\": [" +
            "      \"BlockHunt\"," +
            "      \"Creative\"," +
            "      \"Economy\"," +
            "      \"Hunger Games\"," +
            "      \"Minigames\"," +
            "      \"Parkour\"," +
            "      \"Skywars\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }," +
            "  {" +
            "    \"image\": \"https://minecraftpocket-servers.com/server/31841/banner-31841-1472939497.gif\"," +
            "    \"name\": \"JDEnterprise\"," +
            "    \"online\": true," +
            "    \"version\": \"1.0.0\"," +
            "    \"country\": \"United States of America\"," +
            "    \"address\": \"jdcraft.net:19133\"," +
            "    \"players\": \"23/50\"," +
            "    \"uptime\": \"98%\"," +
            "    \"tags\": [" +
            "      \"Auth\"," +
            "      \"Economy\"," +
            "      \"Parkour\"," +
            "      \"Prison\"," +
            "      \"PvP\"," +
            "      \"Skywars\"," +
            "      \"Survival\"" +
            "    ]" +
            "  }" +
            "  ]  }";




    /**
     * Root of the parsed JSON. Gson fills results from the top-level results key by matching the
     * field name, so renaming the field would leave it null after parsing.
     */
    public class JsonServerStream{
        JsonServer[] results;
    }

    /**
     * One server entry. Gson assigns each field from the JSON key of the same name, and a key
     * absent from the input leaves its field null.
     */
    public class JsonServer{
        String address;
        /**
         * A Boolean object rather than a primitive, so it is null when the key is missing instead
         * of false.
         */
        Boolean online;
        String country;
        /**
         * Kept as the raw text from the JSON, for example 39/100; nothing here splits or checks
         * it.
         */
        String players;
        String image;
        String version;
        String uptime;
        /**
         * Turned into a list with Arrays.asList when saving, so it must be non-null for
         * testLoadTotallyNewObjectFromJson.
         */
        String[] tags;
        String name;
    }

    /**
     * One Gson instance, created when the class loads and shared by both readers.
     */
    private static Gson gson = new Gson();

    /**
     * Copies every field of one JsonServer into a new Server under the key of the same name, then
     * starts an asynchronous save. The method returns as soon as saveInBackground is called. The
     * outcome reaches only the callback, which logs success or the exception message, so callers
     * never learn whether the save worked.
     */
    public static void testLoadTotallyNewObjectFromJson(JsonServer jsonDataObject){
        Server dataObject = new Server();
        dataObject.put("address", jsonDataObject.address);
        dataObject.put("country", jsonDataObject.country);
        dataObject.put("image", jsonDataObject.image);
        dataObject.put("players", jsonDataObject.players);
        dataObject.put("version", jsonDataObject.version);
        dataObject.put("name", jsonDataObject.name);
        dataObject.put("uptime", jsonDataObject.uptime);
        // Passes the Boolean object as it is, so a missing online key puts null here.
        dataObject.put("online", jsonDataObject.online);
        // Stores tags as a List built by Arrays.asList from the array.
        dataObject.put("tags", Arrays.asList(jsonDataObject.tags));
        dataObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(com.parse.ParseException e) {
                // A null exception means the save completed. An error is only logged at debug
                // level, and nothing retries it.
                if (e == null) {
                    Log.d(TAG, "Save done");
                } else {
                    Log.d(TAG, "ex" + e.getMessage());
                }
            }
        });
    }

    /**
     * Reads the asset mcpe.json through the given activity and passes the parsed stream to
     * loadFromJsonStaggered. The whole load, pauses included, runs on the calling thread. The
     * activity is used only to reach its assets.
     */
    public static void testLoadTotallyNewObjectsFromJson(Activity activity){
        loadFromJsonStaggered(gsonReadFromFile(activity));
    }

    // Saves the items in sets of itemsInSet, pausing between sets
    public static JsonServerStream loadFromJsonStaggered(JsonServerStream jsonStream) {
        // Size of each group: the loop below visits at most this many entries before it pauses.
        int itemsInSet = 20;
        // The stream and its results array must be non-null. A null stream, such as
        // gsonReadFromFile returns when the asset can't be read, throws NullPointerException here.
        int streamLen = jsonStream.results.length;

        // The outer loop has no update clause. i advances only in the inner loop, which stops
        // after itemsInSet indices or at the end of the array. The outer loop then resumes from
        // there. For 45 entries the groups cover indices 0–19, 20–39 and 40–44, with three pauses.
        // An empty array runs neither loop and never sleeps. Null and skipped entries still count
        // toward a group, since j counts indices visited, not saves queued.
        for(int i=0; i< streamLen;) {
            for(int j=0;j<itemsInSet && i< streamLen; i++, j++) {
                JsonServer item = jsonStream.results[i];
                if (item != null) {
                    Log.d(TAG, "loading item>"+i+"<>" + item.name +":"+ item.version);
                    // Only an entry whose version text begins with the character 1 and whose name
                    // hasn't been queued before is saved. A version of 1.0.0 passes; 0.16.0 alpha
                    // does not. A null version throws NullPointerException here. When names repeat
                    // within one stream, only the first occurrence is saved.
                    if(item.version.startsWith("1") && !unqNames.contains(item.name)) {
                        testLoadTotallyNewObjectFromJson(item);
                        // The name is recorded right after the save is queued, before the callback
                        // reports a result. It therefore stays in unqNames even if that save later
                        // fails.
                        unqNames.add(item.name);
                        Log.d(TAG, "loaded item>" + i + "<>" + item.name);
                    }
                }
            }

            // Blocks the calling thread for 1500 ms after every group, the last one included, so
            // 45 entries take at least 4.5 seconds. SystemClock.sleep blocks, so calling this on
            // the main thread freezes the UI for the whole load.
            SystemClock.sleep(1500);
            // At this point i is the index of the first entry of the next group, or the array
            // length after the last group.
            Log.d(TAG, "Loaded item set>" + i);
        }


        // Returns the same stream it was given, unchanged.
        return jsonStream;
    }

    /**
     * Queues a save for every non-null entry in one pass. It applies no version filter and no
     * duplicate-name check, does not pause and does not update unqNames. Each entry still goes
     * through testLoadTotallyNewObjectFromJson, so every save is asynchronous and its result only
     * logged. Returns the given stream.
     */
    public static JsonServerStream loadFromJson(JsonServerStream jsonStream) {
        for(JsonServer item: jsonStream.results ) {
            if (item != null) {
                testLoadTotallyNewObjectFromJson(item);
            }
        }
        return jsonStream;
    }

    /**
     * Saves one hard-coded record with the same keys and value types the JSON path uses. It goes
     * through the same save-and-log callback, needs no input and touches no shared state.
     */
    public static void testLoadTotallyNewObject(){
        String[] tags = {"asia", "dude", "cool"};
        Server dataObject = new Server();
        dataObject.put("address", "dddmmm.mmm.mm:ddddd");
        dataObject.put("country", "Malaysia");
        dataObject.put("image", "");
        dataObject.put("players", "2/15");
        dataObject.put("version", "0.13.1.alpha");
        dataObject.put("name", "MCraft Survival Dude");
        dataObject.put("uptime", "99%");
        dataObject.put("online", true);
        dataObject.put("tags", Arrays.asList(tags));
        dataObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(com.parse.ParseException e) {
                if (e == null) {
                    Log.d(TAG, "Save done");
                } else {
                    Log.d(TAG, "ex" + e.getMessage());
                }
            }
        });
    }


    /**
     * Opens mcpe.json from the activity's assets and parses it in one Gson call.
     * try-with-resources closes the reader, and with it the asset stream, on success and on
     * failure. An IOException is printed and null is returned, so callers must handle null. Only
     * IOException is caught, so a parse error thrown by Gson propagates to the caller.
     */
    private static JsonServerStream gsonReadFromFile(final Activity activity){
        JsonServerStream data = null;
        try (BufferedReader br = new BufferedReader(new InputStreamReader(activity.getAssets().open("mcpe.json")))) {
            data = gson.fromJson(br, JsonServerStream.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Parses the embedded sampleJson instead of a file. Unlike the file reader, it catches every
     * exception, prints it and returns null.
     */
    private static JsonServerStream gsonReadFromString(){
        JsonServerStream data = null;
        try {
            data = gson.fromJson(sampleJson, JsonServerStream.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds a path to mcpe.json inside the directory named by the user.home system property,
     * joined with a forward slash. If the property is unset, concatenation turns the null into the
     * text null, giving null/mcpe.json. This path is separate from the asset that gsonReadFromFile
     * opens.
     */
    public static String makeFilepathName(){
        String homefolder = System.getProperty("user.home");
        return homefolder + "/" + "mcpe.json";
    }
}
