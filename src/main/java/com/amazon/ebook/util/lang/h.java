package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base; see TypeSafeEnum.
 */
public abstract class h extends AbstractEnum {

    protected h(final String name) {
        super(name);
    }

    /** The enum helpers the subclasses' values()/valueOf() call. */
    protected static TypeSafeEnum[] Yeb(Class c, TypeSafeEnum[] v) { return values0(c, v); }
    protected static int yFb(Class c) { return count(c); }
    protected static TypeSafeEnum PFb(Class c, String name) { return valueOf0(c, name); }
}
