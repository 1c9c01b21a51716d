package com.amazon.ebook.framework.device.event;

import com.amazon.ebook.framework.device.power.BooleanValue;

/**
 * Tells whether a software update over the air is available.
 */
public interface OTAUpdateEvent extends BooleanValue {
}
