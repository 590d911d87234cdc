/*
 * Empty class with no members or behaviour.
 */
package io.ymm.ymmandroidutils.a;



public class aandroid {


}
