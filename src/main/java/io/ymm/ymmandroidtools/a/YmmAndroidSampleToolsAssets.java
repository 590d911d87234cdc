/*
 * Subclass that adds nothing to YmmAndroidSampleTools.
 */
package io.ymm.ymmandroidtools.a;

public class YmmAndroidSampleToolsAssets extends YmmAndroidSampleTools {



}
