/*
 * Declares a getter and setter pair for holding an Android Context.
 */
package io.ymm.ymmandroidutils.a.apis;

import android.content.Context;

public interface YmmContextSensitive {
    public Context context();
    public void context(Context context);
}
