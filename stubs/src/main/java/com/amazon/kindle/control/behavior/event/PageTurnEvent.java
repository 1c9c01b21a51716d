// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.behavior.event;

public class PageTurnEvent {
    public static Object bEo() { return null; } // TODO ?CHAIN .bDP();
}
