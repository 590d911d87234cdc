package io.ymm.ymmandroidutils.b.prototyping;

public class YmmSingletonAsGenericClass<YmmObjectToSingletonize> {
	private YmmObjectToSingletonize thisT;
	
	/**
	 * Private, so only code inside this class can create an instance.
	 */
	private YmmSingletonAsGenericClass() {
		
	}
	/**
	 * Runs only while self() is null, so an object that is already set stays.
	 */
	public void init(Class<YmmObjectToSingletonize> classType) {
		// this instance must be initialized in initSelf()
		if(self() == null) this.__initSelf(classType);
		
	}
	
	
	protected void __initSelf(Class<YmmObjectToSingletonize> classType) {
		
		try {
			
			// Only checks for a String constructor; the lookup result is not kept.
			classType.getConstructor(String.class);
			
		} catch (NoSuchMethodException e) {
			// ignored: the class has no String constructor
		}
		
	}
	
	public void self(YmmObjectToSingletonize val) {
		thisT = val;
	}
	public YmmObjectToSingletonize self() {
		return thisT;
	}
}
