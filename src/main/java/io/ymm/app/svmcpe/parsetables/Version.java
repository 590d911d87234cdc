package io.ymm.app.svmcpe.parsetables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Holds the names of versions in the Parse "Version" table.
 */
@ParseClassName("Version")
public class Version extends ParseObject {
    public Version() {
        // A default ctor must be provided.
    }

    public String getName() {
        return getString("name");
    }
}
