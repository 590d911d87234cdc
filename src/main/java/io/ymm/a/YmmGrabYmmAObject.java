/*
 * Fetches the shared placeholder YmmAObject twice, checks with equals that each fetch and the pair
 * match, prints an error line for each mismatch, logs both objects and returns the first.
 */
package io.ymm.a;

import io.ymm.YmmJavaUtils;

public class YmmGrabYmmAObject {
    public static YmmAObject grabYmmAObject(){
        YmmAObject ymmAObject = YmmJavaUtils.placeholderYmmAObject();
        // Both sides are the same instance, so equals returns true through its identity branch.
        boolean same = ymmAObject.equals(YmmJavaUtils.placeholderYmmAObject());
        if (same == false) { System.out.println(YmmJavaUtils.Tag() + ":Error: " + "grabbed YmmAObject does not match source."); }

        YmmAObject ymmAObject1 = YmmJavaUtils.placeholderYmmAObject();
        same = ymmAObject1.equals(YmmJavaUtils.placeholderYmmAObject());
        if (same == false) { System.out.println(YmmJavaUtils.Tag() + ":Error: " + "grabbed YmmAObject1 does not match source."); }

        same = ymmAObject.equals(ymmAObject1);
        if (same == false) { System.out.println(YmmJavaUtils.Tag() + ":Error: " + "YmmAObject and YmmAObject1 are not the same object."); }

        System.out.println(YmmJavaUtils.Tag() + ":ymmAObject::" + ymmAObject.toString());
        System.out.println(YmmJavaUtils.Tag() + ":ymmAObject1::" + ymmAObject1.toString());
        return ymmAObject;
    }
}
