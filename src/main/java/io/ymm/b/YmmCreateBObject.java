/*
 * Gives sample factories that fill a YmmBObject in each supported way, with a shared
 * string-to-Integer conversion; e2 and e3 also print the member.
 */
package io.ymm.b;

import io.ymm.a.YmmAObject;

public class YmmCreateBObject {

    public static class BXfrmImpl implements YmmBObject.BXfrm<String, Integer> {
        /**
         * Unparsable input, such as text or null, prints an error and yields 0 rather than
         * throwing.
         */
        public Integer xfm(String string) {
            Integer theInteger = 0;
            try {
                theInteger = Integer.parseInt(string);
            } catch (NumberFormatException e) {
                System.out.println("Error: parse string failed; not a number.");
            }
            return theInteger;
        }
    }

    private static BXfrmImpl _bXfrm = new BXfrmImpl();

    public static YmmBObject<StringBuilder> e() {
        YmmBObject<StringBuilder> o = new YmmBObject<StringBuilder>();
        StringBuilder stringBuilder = new StringBuilder("I am a StringBuilder");
        o.member(stringBuilder);
        return o;
    }

    public static YmmBObject<Integer> e0() {
        YmmBObject<Integer> o = new YmmBObject<Integer>();
        // The text is not a number, so the member becomes 0.
        o.member("I am B Object", _bXfrm);
        return o;
    }

    public static YmmBObject<Integer> e1() {
        YmmBObject<Integer> o = new YmmBObject<Integer>();
        // Parses to 6987.
        o.member("6987", _bXfrm);
        return o;
    }

    public static YmmBObject<YmmAObject> e2() {
        YmmBObject<YmmAObject> o = new YmmBObject<YmmAObject>(YmmAObject.class);
        YmmAObject ymmAObject = o.member();
        System.out.println("This guy is a YmmAObject... " + ymmAObject.toString());
        System.out.flush();
        return o;
    }

    public static YmmBObject<YmmBDataP> e3() {
        // The reflective instance built here is replaced by outer, so the printed string shows
        // outer and its one inner child.
        YmmBObject<YmmBDataP> o = new YmmBObject<YmmBDataP>(YmmBDataP.class);
        YmmBDataP inner = new YmmBDataP();
        YmmBDataP outer = new YmmBDataP(inner);
        o.member(outer);
        YmmBDataP member = o.member();
        System.out.println("This guy is a YmmBDataP object... " + member.toString());
        System.out.flush();
        return o;
    }
}
