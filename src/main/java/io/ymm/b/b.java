/*
 * Declares an empty public class with no fields or methods.
 */
package io.ymm.b;

public class b {
}
