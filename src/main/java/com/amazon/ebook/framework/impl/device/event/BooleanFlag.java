/*
 * Carries one boolean fixed at construction as an OTA update event and reports it through
 * booleanValue.
 */
package com.amazon.ebook.framework.impl.device.event;

import com.amazon.ebook.framework.device.power.BooleanValue;

public class BooleanFlag implements com.amazon.ebook.framework.device.event.OTAUpdateEvent {

    private boolean value = false;

    public BooleanFlag(final boolean value) {
        super();
        this.value = value;
    }

    public boolean booleanValue() {
        return this.value;
    }

}
