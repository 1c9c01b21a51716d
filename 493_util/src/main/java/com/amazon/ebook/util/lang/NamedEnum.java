package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base under the name some callers use; see TypeSafeEnum.
 */
public abstract class NamedEnum extends AbstractEnum {

    protected NamedEnum(final String name) {
        super(name);
    }
}
