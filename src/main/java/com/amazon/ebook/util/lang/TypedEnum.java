package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base; see TypeSafeEnum.
 */
public abstract class TypedEnum extends AbstractEnum {

    /**
     * Adds nothing to AbstractEnum; the name goes straight through to TypeSafeEnum.
     */
    protected TypedEnum(final String name) {
        super(name);
    }
}
