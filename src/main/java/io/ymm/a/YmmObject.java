/*
 * Base object carrying a name and a creation timestamp, the decimal System.nanoTime() value taken
 * in the constructor. Equality needs the same runtime class plus equal name and timestamp strings,
 * and hashCode mixes the same two fields. Separately constructed objects therefore compare unequal
 * unless their timestamp strings happen to match, even when they share a name.
 */
package io.ymm.a;

public class YmmObject {

    /// declarations.
    protected static final String UNNAMED = "unnamed";

    /**
     * Set by _create in each constructor; the protected setter can replace it later.
     */
    private String createdAtTimestamp;
    private String name = UNNAMED;

    /// constructors.
    public YmmObject(){
        _create();
    }


    public YmmObject( String name ){
        _create();
        name(name);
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
                    YmmObject other = (YmmObject) object;
                    if(    !other.name().equals(this.name())
                            || !other.createdAtTimestamp().equals(this.createdAtTimestamp())){
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode (){
        int hash = 185;
        // Computes 37 * (185 + name hash), then adds the timestamp hash; a null field counts as 0.
        hash = 37 * (hash + (null == name() ? 0 : name().hashCode()));
        hash += ( null == createdAtTimestamp() ? 0 : createdAtTimestamp().hashCode());
        return hash;
    }

    @Override
    public String toString (){
        String myString = super.toString();
        myString += "::name::";
        myString += name();
        myString += "::createdAtTimestamp::";
        myString += createdAtTimestamp();
        return myString;
    }

    /// private methods.
    private void _create(){
        // nanoTime readings are only comparable within one running JVM, so this stamp tells
        // objects of one run apart rather than giving wall-clock time.
        createdAtTimestamp(Long.toString(System.nanoTime()));
    }

    /// setters and getters.
    public String name (){ return name; };
    protected void name (String name){ this.name = name; }

    public String createdAtTimestamp (){ return createdAtTimestamp; }
    protected void createdAtTimestamp (String timestamp){ createdAtTimestamp = timestamp; }
}
