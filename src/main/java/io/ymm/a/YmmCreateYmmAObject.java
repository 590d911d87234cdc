/*
 * Builds a YmmAObject with weight 0, then assigns the given name.
 */
package io.ymm.a;

public class YmmCreateYmmAObject {
    public static YmmAObject create( String name){
        YmmAObject o = new YmmAObject();
        o.name(name);
        return o;
    }
}
