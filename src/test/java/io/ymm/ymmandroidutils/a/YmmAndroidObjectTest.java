/*
 * Repeats the equality, hash and text checks for the Android-side objects. Both the object with a
 * weight and the plain one must match on class, name, timestamp and weight, the weight only where
 * the class has one.
 */
package io.ymm.ymmandroidutils.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Android-side objects keep the same equality rules. */
public class YmmAndroidObjectTest {

    @Test
    public void equalityNeedsSameClassNameTimestampAndWeight() {
        YmmAAndroidObject a = new YmmAAndroidObject("n", 5);
        YmmAAndroidObject b = new YmmAAndroidObject("n", 5);
        assertNotEquals(a, b);
        // Matching b's timestamp to a's is the only change needed for equality.
        b.createdAtTimestamp(a.createdAtTimestamp());
        assertEquals(a, b);
        assertEquals(628, a.hashCode());
        b.objectWeight(6);
        assertNotEquals(a, b);

        YmmAndroidObject plain = new YmmAndroidObject("n");
        plain.createdAtTimestamp(a.createdAtTimestamp());
        // A plain object with the same name and timestamp is still unequal to the weighted one.
        assertNotEquals(plain, a);
        YmmAndroidObject plain2 = new YmmAndroidObject("n");
        plain2.createdAtTimestamp(a.createdAtTimestamp());
        assertEquals(plain, plain2);
        assertEquals(plain.hashCode(), plain2.hashCode());
        // Changing only the name breaks equality between two plain objects.
        plain2.name("m");
        assertNotEquals(plain, plain2);
        assertTrue(a.toString().endsWith("::name::n::createdAtTimestamp::" + a.createdAtTimestamp()
                + "::objectWeight::5"));
    }
}
