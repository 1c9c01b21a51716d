/*
 * Keeps a registry of enum constants in three static maps keyed by each constant's concrete class:
 * a name-to-constant map, an ordinal-sorted set, and the next ordinal to assign. The constructor
 * takes an ordinal from the count map and then registers the constant in the name map and the
 * sorted set, so every subclass constant is recorded as it is built. The static lookups take the
 * class explicitly and first check that it is a TypeSafeEnum subtype. Comparison and equality go
 * by class and ordinal.
 */
package com.amazon.ebook.util.lang;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;



/**
 * Enum base keyed by concrete class; each constant gets the next ordinal for its class in creation
 * order.
 */
public abstract class TypeSafeEnum implements Comparable 
{ 

    /**
     * Class to (name to constant) map, created lazily by getNameMap.
     */
    private static final Map NAME_MAPS = new HashMap(2);
    
    /**
     * Class to TreeSet of constants, iterated in ordinal order.
     */
    private static final Map VALUE_SETS = new HashMap(2);
    
    /**
     * Class to Integer holding how many ordinals have been handed out, which is also the next
     * ordinal.
     */
    private static final Map COUNTS = new HashMap(2);

    /**
     * The caller supplies an array of at least getCount(clazz) length, filled in ordinal order
     * from the sorted set.
     */
    protected static TypeSafeEnum[] getValues(
            final Class clazz, final TypeSafeEnum[] values)
    {
        checkClass(clazz);
        
        int i = 0;
        Iterator it = getValueSet(clazz).iterator();
        while (it.hasNext()){
            // An array shorter than the set throws ArrayIndexOutOfBoundsException here; entries
            // past the set's size are left untouched.
            values[i++] = (TypeSafeEnum) it.next();
        }
        
        return values;
    }
    
    
    protected static int getCount(final Class clazz)
    {
        checkClass(clazz);
        
        // A class with no constants created yet has no entry and counts as 0.
        return (COUNTS.containsKey(clazz))? ((Integer)COUNTS.get(clazz)).intValue() : 0;
    }
    
    
    
    protected static TypeSafeEnum valueOf2( final Class clazz, final String name ) 
    	throws IllegalArgumentException
    {
        checkClass(clazz);
        
        Map nameMap = getNameMap(clazz);

        if ( !nameMap.containsKey(name) ){
            // The exception message is the name itself, for example "null" when a null name is not
            // registered.
            throw new IllegalArgumentException(name);
        }
        
        return (TypeSafeEnum) nameMap.get(name);
    }
    
    
    
    private final int ordinal;

    private final String name;

    /**
     * These forward unchanged to getValues, getCount or valueOf2.
     */
    protected static TypeSafeEnum[] fillValues(Class c, TypeSafeEnum[] v) { return getValues(c, v); }
    protected static TypeSafeEnum[] listValues(Class c, TypeSafeEnum[] v) { return getValues(c, v); }
    protected static TypeSafeEnum[] valuesOf(Class c, TypeSafeEnum[] v) { return getValues(c, v); }
    protected static int countValues(Class c) { return getCount(c); }
    protected static int getValueCount(Class c) { return getCount(c); }
    protected static int sizeOf(Class c) { return getCount(c); }
    protected static TypeSafeEnum lookupValue(Class c, String name) { return valueOf2(c, name); }
    protected static TypeSafeEnum lookup(Class c, String name) { return valueOf2(c, name); }
    protected static TypeSafeEnum getValue(Class c, String name) { return valueOf2(c, name); }
    protected static TypeSafeEnum getValueByName(Class c, String name) { return valueOf2(c, name); }
    protected static TypeSafeEnum findValue(Class c, String name) { return valueOf2(c, name); }

    
    protected TypeSafeEnum( final String name )
    {
        // The ordinal is set before adding to the TreeSet, which orders by compareTo and so by
        // ordinal.
        this.ordinal = assignOrdinal( getClass() );
        this.name = name;

        // A second constant with the same name replaces the first in the name map but both remain
        // in the value set.
        getNameMap(getClass()).put(name, this);

        // Ordinals are unique per class, so compareTo never reports a duplicate and each constant
        // is added.
        getValueSet(getClass()).add(this);
    }
    

    public String name()
    {
        return name;
    }


    public int ordinal()
    {
        return ordinal;
    }
    
    
    
    protected Object clone() throws CloneNotSupportedException
    {
        // Always throws, so no copy of a constant can be made through clone.
        throw new CloneNotSupportedException();
    }


    public String toString()
    {
        return name;
    }


    
    public int compareTo(final Object other)
    {
        // A null argument throws NullPointerException here.
        if ( !getClass().equals(other.getClass()) )
        {
            throw new ClassCastException( other.getClass().toString() );
        }
        // Subtraction cannot overflow as ordinals are small non-negative counts.
        return ordinal - ((TypeSafeEnum) other).ordinal;
    }

    
    public int hashCode()
    {
        // Equal constants share class and ordinal, and each ordinal is assigned once per class, so
        // this hash agrees with equals.
        int hash = getClass().hashCode();
        int result = 1;
        result = hash * result + (name == null ? 0 : name.hashCode());
        result = hash * result + ordinal;
        
        return result;
    }


    public boolean equals(final Object other)
    {
        // Comparing with another class returns false; no value (null) is equal to none.
        return other != null && getClass().equals(other.getClass()) && compareTo(other) == 0;
    }


    private static Map getNameMap(final Class clazz) 
    {
        Map subMap = null;
        if (NAME_MAPS.containsKey(clazz)){
            subMap = (Map) NAME_MAPS.get(clazz);
        } else {
            // Created on first use, so lookups for a class with no constants get an empty map.
            NAME_MAPS.put(clazz, subMap = new HashMap(8));
        }
        return subMap;
    }


    
    private static SortedSet getValueSet(final Class clazz) 
    {
    	SortedSet subSet = null;
    	if (VALUE_SETS.containsKey(clazz)){
    		subSet = (SortedSet) VALUE_SETS.get(clazz);
    	} else {
    	    VALUE_SETS.put(clazz, subSet = new TreeSet());
    	}
        return subSet;
    }
    
    
    /**
     * For a new class the first constant gets 0 and the count becomes 1; the next constant gets 1
     * and the count becomes 2.
     */
    private static int assignOrdinal(final Class clazz) 
    {
    	int ordinal = getCount(clazz);
    	
    	COUNTS.put(clazz, new Integer(ordinal + 1)); 
        return ordinal;
    }
    
    
    private static void checkClass(final Class clazz) 
    {
        // TypeSafeEnum itself passes this check, as does every subclass.
        if ( !TypeSafeEnum.class.isAssignableFrom(clazz) )
        {
            throw new ClassCastException( clazz.toString() );
        }
    }

}
