// Stand-in for the device's booklet display-control toolkit: a view turned its page.
package com.amazon.kindle.control.behavior.event;

public class PageTurnEvent extends BehaviorEvent {
    private static final PageTurnEvent INSTANCE = new PageTurnEvent();

    private PageTurnEvent() {
        super("PageTurn");
    }

    public static PageTurnEvent getInstance() { return INSTANCE; }

    public static PageTurnEvent bEo() { return INSTANCE; }
}
