package com.amazon.ebook.common.state;

/**
 * To lookup Class for Reflection
 */
class ClassLookup {
    static Class cachedClass;

    /**
     * To lookup the Class by name
     * 
     * @param className
     * @return the corresponding Class for the className
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error with the ClassNotFoundException kept as its cause, so callers
            // need no checked catch.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
