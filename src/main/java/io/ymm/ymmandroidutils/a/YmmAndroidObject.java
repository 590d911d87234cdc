/*
 * Base object carrying a name, "unnamed" by default, and a creation stamp taken from
 * System.nanoTime in every constructor. equals and hashCode both use name and stamp, so two
 * separately constructed objects almost never compare equal. The protected setters let subclasses
 * change these fields.
 */
package io.ymm.ymmandroidutils.a;

@SuppressWarnings("unused")
public class YmmAndroidObject {



    protected static final String UNNAMED = "unnamed";

    private String name = UNNAMED;

    /**
     * Decimal string of System.nanoTime, a relative clock reading rather than wall-clock time.
     */
    private String createdAtTimestamp;

    public YmmAndroidObject(){
        _create();
    }

    public YmmAndroidObject(final String name) {
        _create();
        // The stamp is set before the name is applied.
        name(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        final YmmAndroidObject other = (YmmAndroidObject) obj;
        // Dereferences the other object's name, so both names are expected to be non-null here.
        if (!other.name().equals(name())) {
            return false;
        }

        if (!other.createdAtTimestamp().equals(createdAtTimestamp())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;

        // Standard 37-multiplier combination, starting from 5; a null name or stamp contributes 0.
        hash = 37 * hash + (this.name() != null ? this.name().hashCode() : 0);
        hash = 37 * hash + (this.createdAtTimestamp() != null ? this.createdAtTimestamp().hashCode() : 0);

        return hash;
    }

    @Override
    public String toString() {
        String myString = "";

        // Object.toString gives the class name and identity hash before the fields are appended.
        myString += super.toString();
        myString += "::name::";
        myString += name();
        myString += "::createdAtTimestamp::";
        myString += createdAtTimestamp();

        return myString;
    }

    private void _create() {
        createdAtTimestamp(Long.toString(System.nanoTime()));
    }

    public String name() {
        return name;
    }
    protected void name(final String name) {
        this.name = name;
    }

    public String createdAtTimestamp() {
        return createdAtTimestamp;
    }
    protected void createdAtTimestamp(final String atTime) {
        createdAtTimestamp = atTime;
    }



}
