/*
 * Holds one nested flag class and two private fields, none of which are read anywhere.
 */
package io.ymm.ymmandroidtools.a;

@SuppressWarnings("unused")
public class YmmAndroidSampleTools {

    public static class YmmAndroidSampleToolsNestedStaticClass {
        public boolean sampleFlag;
    }






    private static String placeholderString;


    private int placeholderInt;
}
