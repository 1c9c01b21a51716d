package com.amazon.ebook.framework.policy;

/**
 * This interface allows for management of restriction preferences in the system.
 */
public interface Preferences {
    
    /**
     * Restriction level none
     */
    public static final int LEVEL_NONE = 0;
    
    /**
     * Restriction level all
     */
    public static final int LEVEL_ALL = 1;
    
    /**
     * Checks the given restriction type against the given value and password
     */
    boolean checkRestriction(int type, String value, String password);
    
    /**
     * Returns whether the given restriction type is currently restricted
     */
    boolean isRestricted(int type);
    
    /**
     * Returns whether the given restriction type has a specific value set
     */
    boolean hasValue(int type, String value);

    /**
     * Returns the current restriction level for the given type
     */
    int getLevel(int type);
    
    /**
     * Get the name for the specified restriction type
     */
    String getRestrictionName(int type);

    /**
     * Tests whether the specified restriction type matches the given value
     */
    boolean matchesValue(int type, String value);

    /**
     * Checks whether the specified restriction type is set
     */
    boolean isSet(int type);
}
