/*
 * An empty public class that declares no fields or methods.
 */
package cc.dojo.serverlistformcpe.app;

public class AppHelper {

}
