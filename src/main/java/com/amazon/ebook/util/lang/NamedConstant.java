package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base; see TypeSafeEnum.
 */
public abstract class NamedConstant extends AbstractEnum {

    /**
     * Adds nothing to AbstractEnum; the name goes straight through to TypeSafeEnum.
     */
    protected NamedConstant(final String name) {
        super(name);
    }
}
