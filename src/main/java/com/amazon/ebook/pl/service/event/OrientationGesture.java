package com.amazon.ebook.pl.service.event;

/**
 * A gesture of the orientation sensor: its type (0 = the device was turned) and value (the
 * sensor orientation).
 */
public class OrientationGesture extends GestureEvent {

    public OrientationGesture(int type, int value) {
        super(type, value);
    }

    /**
     * getType and getValue are GestureEvent's gesture and param under this sensor's names.
     */
    public int getType() {
        return getGesture();
    }

    public int getValue() {
        return getParam();
    }
}
