// Stand-in for the device's read-now service API: the data a notification carries.
package com.amazon.kindle.restricted.readNow;

public class EventPayload {
    /** @return this payload as the given kind, or null if it is not one */
    public Object getPayloadAs(Class kind) {
        return kind.isInstance(this) ? this : null;
    }
}
