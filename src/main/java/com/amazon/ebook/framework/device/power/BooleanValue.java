package com.amazon.ebook.framework.device.power;

/**
 * A boolean state (a flag the power code sets and reads).
 */
public interface BooleanValue {

    /**
     * true or false as the implementing state holds it now.
     */
    boolean booleanValue();
}
