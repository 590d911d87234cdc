/*
 * Plain data holder with four public fields and a readable toString.
 */
package io.ymm.c;

public class YmmJsonCObject {

    /**
     * Gson writes these public fields under their own names by default, so the JSON keys include
     * the leading underscore, e.g. "_int0":100.
     */
    public String _string0;
    public int _int0;
    public boolean _boolean0;
    public double _double0;


    public YmmJsonCObject(String aString, int anInt, boolean aBoolean, double aDouble) {
        _string0 = aString;
        _int0 = anInt;
        _boolean0 = aBoolean;
        _double0 = aDouble;
    }


    @Override
    public String toString() {
        return ("YmmJsonCObject... "
            +" string>"+_string0
            +" int>"+_int0
            +" boolean>"+_boolean0
            +" double"+_double0
        );
    }


}
