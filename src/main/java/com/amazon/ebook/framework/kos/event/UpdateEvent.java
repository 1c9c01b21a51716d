package com.amazon.ebook.framework.kos.event;

import java.util.EventObject;

/**
 * Tells update listeners that an update of the content catalog is available.
 */
public class UpdateEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public UpdateEvent(Object source) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
    }
}
