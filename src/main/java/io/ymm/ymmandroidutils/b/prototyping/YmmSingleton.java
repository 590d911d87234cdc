/*
 * Declares an abstract getter and setter pair for one object of the type parameter.
 */
package io.ymm.ymmandroidutils.b.prototyping;

public abstract class YmmSingleton<SomeOtherYmmObject> {
	public abstract SomeOtherYmmObject self();
	public abstract void self(SomeOtherYmmObject val);
}
