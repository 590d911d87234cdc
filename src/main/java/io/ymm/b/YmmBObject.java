/*
 * Wraps one value of type T, which is set directly, made by a no-arg constructor through
 * reflection, or derived from a string by a BXfrm function.
 */
package io.ymm.b;

public class YmmBObject<T> {

    public YmmBObject() {
    }

    public YmmBObject(Class<T> tClass) {
        _member = getInstanceOf(tClass);
    }

    /**
     * Returns null, after printing the class name, when the class cannot be instantiated or its
     * no-arg constructor is not accessible.
     */
    public T getInstanceOf(Class<T> tClass) {
        T instanceOf = null;
        try {
            instanceOf = tClass.newInstance();
        } catch(InstantiationException instantiationException) {
            System.out.println("Error: instantiation exception creating... " + tClass.getName());
        } catch(IllegalAccessException illegalAccessException) {
            System.out.println("Error: illgal access exception creating... " + tClass.getName());
        }

        return instanceOf;
    }

    private T _member;

    public T member() { return _member; }
    public void member(T member) { _member = member; };

    public void member(String s, BXfrm<String,T> bXfrm) {
        _member = bXfrm.xfm(s);
    }

    // Public functor apply, or xfrm delegate.
    public static interface BXfrm<I, O> {
        O xfm(I input);
    }
}
