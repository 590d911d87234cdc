/*
 * Declares an empty public class with no members of its own.
 */
package io.ymm.ymmandroidutils.b;

public class b { }
