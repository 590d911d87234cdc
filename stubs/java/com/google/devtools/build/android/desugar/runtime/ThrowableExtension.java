// Stand-in for the desugar runtime's ThrowableExtension (not served by any registry): prints the
// stack trace as the platform does.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
