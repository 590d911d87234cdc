/*
 * Declares a public class in the mgrs package that has no members.
 */
package io.ymm.ymmandroidutils.a.mgrs;

public class YmmAndroidFileSystemMgr {
}
