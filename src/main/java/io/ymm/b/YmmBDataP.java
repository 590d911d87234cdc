/*
 * Builds a node whose toString joins its parent's text, a fixed id of 100 and the strings of its
 * child nodes, depth first.
 */
package io.ymm.b;

import io.ymm.a.YmmObject;

import java.util.ArrayList;
import java.util.List;

public class YmmBDataP extends YmmObject {

    public YmmBDataP() {
        super();
        _others = new ArrayList<YmmBDataP>();
    }

    /**
     * Does not copy p but holds it as the only child.
     */
    public YmmBDataP(YmmBDataP p) {
        super();
        _others = new ArrayList<YmmBDataP>();
        _others.add(p);
    }

    /**
     * Example: an outer node holding one empty inner node gives A_id_100_others_B_id_100_others,
     * where A and B are the parent strings.
     */
    public String toString(){
        String meAsString = "";
        meAsString += super.toString();
        meAsString += "_id";
        meAsString += "_" + Integer.toString(_id);
        meAsString += "_others";
        if(_others != null && _others.size() > 0) {
            for (YmmBDataP dataPAnother : _others) {
                meAsString += "_" + dataPAnother.toString();
            }
        }
        return meAsString;
    }

    List<YmmBDataP> _others = null;
    int _id = 100;
}
