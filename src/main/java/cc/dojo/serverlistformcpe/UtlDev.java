/*
 * Declares an empty class with no fields, methods or behavior.
 */
package cc.dojo.serverlistformcpe;

public class UtlDev {}
