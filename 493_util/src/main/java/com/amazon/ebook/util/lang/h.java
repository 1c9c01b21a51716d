package com.amazon.ebook.util.lang;

/**
 * Typed enumeration base under the short name some callers use; see TypeSafeEnum.
 */
public abstract class h extends AbstractEnum {

    protected h(final String name) {
        super(name);
    }
}
