/*
 * Empty class with no members or behaviour.
 */
package io.ymm.utldev.a;


public class ContentHelper {














}
