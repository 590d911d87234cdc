/*
 * Keeps one static YmmAbstractSingletonMgr, which is created on first access. init always installs
 * a fresh manager and then runs its init so that it reflectively builds its held object.
 */
package io.ymm.ymmandroidutils.b.prototyping;

public class YmmMegaSingletonMgr {
	private static YmmAbstractSingletonMgr ymmSomethingMgr;
	
	public static void init() {
		ymmSomethingMgr(new YmmAbstractSingletonMgr()); 
		ymmSomethingMgr().init(); 
	}
	
	public static YmmAbstractSingletonMgr ymmSomethingMgr() {
		if(ymmSomethingMgr == null) {
			init();
		}
		return ymmSomethingMgr;
	}
	
	public static void ymmSomethingMgr(YmmAbstractSingletonMgr ym) {
		ymmSomethingMgr = ym;
	}
}
