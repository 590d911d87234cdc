package io.ymm.utldev.schemes;

import android.content.Context;

/**
 * Base of the app's schemes: holds the context each scheme works in.
 */
public class AppScheme {

    public AppScheme(Context context) {
        this._context = context;
    }

    protected Context _context;
    public Context get_context() { return _context; }
}
