package io.ymm.app.svmcpe.parsetables;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * The class name must match the Parse table name for the registration in the manager.
 */
@ParseClassName("Country")
public class Country extends ParseObject {
    public Country() {
        // A default ctor must be provided.
    }

    public String getName() {
        return getString("name");
    }

}
