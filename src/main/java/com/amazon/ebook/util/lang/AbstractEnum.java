package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base: each constant has a name and an ordinal in the order
 * of creation. See TypeSafeEnum.
 */
public abstract class AbstractEnum extends TypeSafeEnum {

    /**
     * Constants are numbered as they are built, so reordering a subclass's constant fields changes
     * the ordinal of every constant after them.
     */
    protected AbstractEnum(final String name) {
        super(name);
    }

    /** Fills values with the constants of clazz, in ordinal order. */
    protected static TypeSafeEnum[] values0(final Class clazz, final TypeSafeEnum[] values) {
        return getValues(clazz, values);
    }

    /** The number of constants of clazz. */
    protected static int count(final Class clazz) {
        return getCount(clazz);
    }

    /** The constant of clazz with the given name; IllegalArgumentException if none. */
    protected static TypeSafeEnum valueOf0(final Class clazz, final String name) {
        return valueOf2(clazz, name);
    }
}
