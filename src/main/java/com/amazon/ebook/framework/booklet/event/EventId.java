package com.amazon.ebook.framework.booklet.event;

import com.amazon.ebook.util.lang.TypeSafeEnum;

/**
 * Id of a booklet event: a named constant, compared by identity.
 */
public class EventId extends TypeSafeEnum {

    /**
     * The constructor is protected, so ids are made as constants in subclasses such as
     * StartReason.
     */
    protected EventId(final String name) {
        super(name);
    }
}
