/*
 * Instances carry one final TAG string, always set to "PackageA".
 */
package io.ymm.a;

public class PackageA {
    public final String TAG;

    public PackageA(){
        this.TAG = "PackageA";
    }
}
