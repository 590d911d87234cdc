/*
 * Holds lists of version labels as public static, non-final arrays, so callers can read them by
 * index and any code can replace an entry or a whole array. Labels are dotted numbers, the older
 * ones with an alpha suffix.
 */
package io.ymm.app.svmcpe;

public class YmmSvmcpeVersionList {

    /**
     * Ordered newest first, so index 0 is 1.11.1 and the last index, 60, is 0.10.5 alpha;
     * inserting a newer label at the front shifts every existing position by one.
     */
    public static String[] DB_VERSIONS = {"1.11.1",
                    "1.11.0",
                    "1.10.0",
                    "1.9.0",
                    "1.8.1",
                    "1.8.0",
                    "1.7.0",
                    "1.6.2",
                    "1.6.1",
                    "1.6.0",
                    "1.5.3",
                    "1.5.2",
                    "1.5.1",
                    "1.5.0",
                    "1.4.3",
                    "1.4.2",
                    "1.4.0",
                    "1.2.15",
                    "1.2.14",
                    "1.2.13",
                    "1.2.10",
                    "1.2.9",
                    "1.2.8",
                    "1.2.7",
                    "1.2.6",
                    "1.2.5",
                    "1.2.3",
                    "1.2.2",
                    "1.2.1",
                    "1.2",
                    "1.1.7",
                    "1.1.5",
                    "1.1.4",
                    "1.1.3",
                    "1.1.2",
                    "1.1.1",
                    "1.1",
                    "1.0.9",
                    "1.0.8",
                    "1.0.7",
                    "1.0.6",
                    "1.0.5",
                    "1.0.4",
                    "1.0.3",
                    "1.0.2",
                    "1.0.1",
                    "1.0.0",
                    "1.0",
                    "0.17.0 alpha",
                    "0.16.2 alpha",
                    "0.16.0 alpha",
                    "0.15.9 alpha",
                    "0.15.8 alpha",
                    "0.15.6 alpha",
                    "0.15.4 alpha",
                    "0.15.0 alpha",
                    "0.14.0 alpha",
                    "0.13.1 alpha",
                    "0.12.1 alpha",
                    "0.11.0 alpha",
                    "0.10.5 alpha"};


    /**
     * Holds the same 13 alpha labels as the end of DB_VERSIONS but in another order: 0.14.0 down
     * to 0.10.5, then 0.15.0 up to 0.17.0, so a given index names a different version than in
     * DB_VERSIONS.
     */
    public static String[] DB_VERSIONS_0 = {
                    "0.14.0 alpha",
                    "0.13.1 alpha",
                    "0.12.1 alpha",
                    "0.11.0 alpha",
                    "0.10.5 alpha",
                    "0.15.0 alpha",
                    "0.15.4 alpha",
                    "0.15.6 alpha",
                    "0.15.8 alpha",
                    "0.15.9 alpha",
                    "0.16.0 alpha",
                    "0.16.2 alpha",
                    "0.17.0 alpha"};
    /**
     * Seven alpha labels in descending order, including 0.13.0 and 0.10.4, which neither other
     * list has.
     */
    public static String[] DB_VERSIONS_ORIG = {
                    "0.14.0 alpha",
                    "0.13.1 alpha",
                    "0.13.0 alpha",
                    "0.12.1 alpha",
                    "0.11.0 alpha",
                    "0.10.5 alpha",
                    "0.10.4 alpha"};
    public static String TAG = "Ymm.Svmcpe.Version.List";
}
