package io.ymm.app.svmcpe.parsetables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import org.json.JSONArray;

/**
 * Maps to the Parse "Server" table; every getter reads a field by name and returns null when it is
 * absent.
 */
@ParseClassName("Server")
public class Server extends ParseObject {
    public Server() {
        // A default ctor must be provided.
    }

    public String getAddress() {
        return getString("address");
    }

    public String getCountry() {
        return getString("country");
    }

    public String getImage() {
        return getString("image");
    }

    public String getName() {
        return getString("name");
    }

    /**
     * getBoolean yields false when the field is missing, so the result is never null.
     */
    public Boolean getOnline() {
        return getBoolean("online");
    }

    public String getPlayers() {
        return getString("players");
    }

    public JSONArray getTags() {
        return getJSONArray("tags");
    }

    /*
     * getUptime() string may be something like:
     * 99%
     * 99% 30 days ago
    */
    public String getUptime() {
        return getString("uptime");
    }

    /*
     * getVersion() string may be something like:
     * 0.9
     * 0.9+
     * Pocket Edition
     * We need to decide how to make version comparisons.
    */
    public String getVersion() {
        return getString("version");
    }
}
