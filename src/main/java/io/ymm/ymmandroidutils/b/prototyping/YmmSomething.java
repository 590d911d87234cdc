/*
 * Declares an empty class whose only constructor is private, so other classes instantiate it by
 * reflection.
 */
package io.ymm.ymmandroidutils.b.prototyping;

public class YmmSomething {

	private YmmSomething() {}

}
