package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base; see TypeSafeEnum.
 */
public abstract class NamedEnum extends AbstractEnum {

    /**
     * Adds nothing to AbstractEnum; the name goes straight through to TypeSafeEnum.
     */
    protected NamedEnum(final String name) {
        super(name);
    }
}
