package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base; see TypeSafeEnum.
 */
public abstract class TypesafeEnum extends AbstractEnum {

    protected TypesafeEnum(final String name) {
        super(name);
    }
}
