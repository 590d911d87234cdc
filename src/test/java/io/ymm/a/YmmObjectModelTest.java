/*
 * Checks the equality, hashing and text rules of the a-package objects, the values that the
 * b-package factories build, and the JSON that a c object prints. Equality is tested by building
 * two objects with the same arguments and then changing one field at a time.
 */
package io.ymm.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cc.dojo.serverlistformcpe.AppTestSupport;

import io.ymm.b.YmmBDataP;
import io.ymm.b.YmmCreateBObject;
import io.ymm.c.YmmCreateYmmCObject;

import org.junit.Test;

/** The io.ymm a/b/c object model. */
public class YmmObjectModelTest {

    @Test
    public void equalityNeedsSameClassNameTimestampAndWeight() {
        YmmAObject a = new YmmAObject("n", 5);
        YmmAObject b = new YmmAObject("n", 5);
        // Two objects built separately are unequal until b takes a's creation timestamp, so the
        // timestamp is part of equality along with name and weight.
        assertNotEquals(a, b);
        b.createdAtTimestamp(a.createdAtTimestamp());
        assertEquals(a, b);
        // The hash is pinned to an exact value, which also shows that it does not depend on the
        // timestamp.
        assertEquals(628, a.hashCode());
        assertEquals(a.hashCode(), b.hashCode());
        b.objectWeight(6);
        assertNotEquals(a, b);
        b.objectWeight(5);
        b.name("m");
        assertNotEquals(a, b);

        YmmObject plain = new YmmObject("n");
        plain.createdAtTimestamp(a.createdAtTimestamp());
        // The check runs in both directions, so a plain object and an a object with the same name
        // and timestamp stay unequal whichever side the comparison starts from.
        assertNotEquals(a, plain);
        assertNotEquals(plain, a);
        YmmObject plain2 = new YmmObject("n");
        plain2.createdAtTimestamp(a.createdAtTimestamp());
        assertEquals(plain, plain2);
        assertEquals(plain.hashCode(), plain2.hashCode());

        // Only the end of the text is checked, and it lists fields in order: name, timestamp, then
        // weight.
        assertTrue(a.toString().endsWith(
                "::name::n::createdAtTimestamp::" + a.createdAtTimestamp() + "::objectWeight::5"));
        assertEquals("x", YmmCreateYmmAObject.create("x").name());
    }

    @Test
    public void transformsFallBackToZeroAndMembersAreBuilt() {
        assertEquals(Integer.valueOf(0), YmmCreateBObject.e0().member());
        assertEquals(Integer.valueOf(6987), YmmCreateBObject.e1().member());
        assertEquals("I am a StringBuilder", YmmCreateBObject.e().member().toString());
        assertEquals(YmmAObject.class, YmmCreateBObject.e2().member().getClass());
        YmmBDataP outer = YmmCreateBObject.e3().member();
        // The pattern needs "_id_100_others" twice, so the outer object's text must contain the
        // text of an inner object.
        assertTrue(outer.toString().matches(".*_id_100_others_.*_id_100_others"));
    }

    @Test
    public void cObjectGoesToJsonUnderItsFieldNames() {
        // Captures what e0 prints, so the field names in the JSON can be checked.
        String printed = AppTestSupport.printedBy(YmmCreateYmmCObject::e0);
        assertTrue(printed.contains(
                ":json...{\"_string0\":\"cObject\",\"_int0\":100,\"_boolean0\":true,\"_double0\":3.14}"));
        assertTrue(printed.contains(
                ":new json c object...YmmJsonCObject...  string>cObject int>100 boolean>true double3.14"));
    }
}
