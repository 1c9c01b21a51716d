package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base under the name some callers use; see TypeSafeEnum.
 */
public abstract class EnumeratedType extends AbstractEnum {

    protected EnumeratedType(final String name) {
        super(name);
    }
}
