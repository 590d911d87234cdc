/*
 * Adds an integer weight, default 0, to the named, timestamped base object. Equality needs the
 * exact same class, equal base fields and an equal weight. toString appends the weight to the base
 * text.
 */
package io.ymm.ymmandroidutils.a;

public class YmmAAndroidObject extends YmmAndroidObject {


    protected static final int DEFAULT_OBJECT_WEIGHT = 0;

    private int objectWeight = DEFAULT_OBJECT_WEIGHT;


    public YmmAAndroidObject(){
        super();
    }

    public YmmAAndroidObject(final String name) {
        super(name);
    }

    public YmmAAndroidObject(final int weight) {
        super();
        objectWeight(weight);
    }

    public YmmAAndroidObject(final String name, final int weight) {
        super(name);
        objectWeight(weight);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a YmmAAndroidObject.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        final YmmAAndroidObject other = (YmmAAndroidObject) obj;

        // Base equals compares name and creation timestamp.
        if (!super.equals(other) ) {
            return false;
        }

        if (other.objectWeight() != objectWeight()) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;

        // Both branches yield objectWeight(), so the hash is 89*7 plus the weight; weight 3 gives
        // 626. Name and timestamp are left out, which still keeps equal objects on equal hashes.
        hash = 89 * hash + (objectWeight() == DEFAULT_OBJECT_WEIGHT ?
                DEFAULT_OBJECT_WEIGHT : objectWeight());

        return hash;
    }

    @Override
    public String toString() {
        String myString = "";

        myString += super.toString();
        myString += "::objectWeight::";
        myString += Integer.valueOf(objectWeight()).toString();

        return myString;
    }

    public int objectWeight() {
        return objectWeight;
    }
    protected void objectWeight(final int weight) {
        objectWeight = weight;
    }


}
