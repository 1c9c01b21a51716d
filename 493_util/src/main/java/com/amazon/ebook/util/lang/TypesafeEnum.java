package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base under the name some callers use; see TypeSafeEnum.
 */
public abstract class TypesafeEnum extends AbstractEnum {

    protected TypesafeEnum(final String name) {
        super(name);
    }
}
