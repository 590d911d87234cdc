/*
 * Extends YmmObject with an integer weight that defaults to 0 and takes part in equality, hashing
 * and the string form. Equality first defers to the base check of name and creation timestamp,
 * then compares weights. The weight setter is protected, so only this package and subclasses can
 * change it after construction.
 */
package io.ymm.a;

public class YmmAObject extends YmmObject {

    protected static final int DEFAULT_OBJECT_WEIGHT = 0; /// initial default weight for objects.
    private int objectWeight = DEFAULT_OBJECT_WEIGHT;

    /// constructors.
    public YmmAObject (){
        super();
    }

    public YmmAObject ( String name){
        super(name);
    }

    /**
     * The no-arg base constructor runs implicitly, so the name stays the base default while the
     * timestamp is still set.
     */
    public YmmAObject ( int weight ){
        objectWeight(weight);
    }

    public YmmAObject ( String name, int weight ){
        super(name);
        objectWeight(weight);
    }

    @Override
    public boolean equals ( Object object ){
        boolean result = false;
        if(null != object){
            if( getClass() == object.getClass() ){
                if(object == this){
                    result = true;
                }
                else{
                    YmmAObject other = (YmmAObject) object;
                    // super.equals compares name and creation timestamp; both it and the weight
                    // must match, so two objects alike in both but with weights 2 and 3 are
                    // unequal.
                    if((!super.equals(other))
                            || (!(other.objectWeight() == this.objectWeight()))){
                        result = false;
                    }
                    else{
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode (){
        int hash = 623;
        // The conditional yields objectWeight() in both branches, so the hash is 623 plus the
        // weight: weight 5 gives 628. Objects equal under equals share a weight and so share this
        // hash.
        hash += ((objectWeight() != DEFAULT_OBJECT_WEIGHT) ? objectWeight() : DEFAULT_OBJECT_WEIGHT);
        return hash;
    }

    @Override
    public String toString (){
        String myString = super.toString();
        myString += "::objectWeight::";
        // Appended to the base form, giving for example
        // ...::name::box::createdAtTimestamp::<nanos>::objectWeight::5.
        myString += (Integer.valueOf(objectWeight())).toString();;
        return  myString;
    }

    /// setters and getters.
    public int objectWeight (){ return objectWeight; }
    protected void objectWeight (int weight){ objectWeight = weight; }

}
