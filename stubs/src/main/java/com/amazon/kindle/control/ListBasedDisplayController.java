// Stand-in for the device's booklet display-control toolkit: a display controller whose view pages a list.
package com.amazon.kindle.control;

import com.amazon.kindle.control.behavior.event.DataChangedEvent;
import com.amazon.kindle.control.behavior.event.PageTurnEvent;

public class ListBasedDisplayController extends AbstractDisplayController {

    protected ListBasedDisplayController() {
    }

    protected ListBasedDisplayController(DCBooklet booklet) {
        super(booklet);
    }

    /** Called when the items of the list changed. */
    public void update() {
        fireEvent(DataChangedEvent.bEd(), this);
    }

    /** Shows the next page. */
    public void nextPage() {
        fireEvent(PageTurnEvent.bEo(), this);
    }

    /** Shows the previous page. */
    public void aBn() {
        fireEvent(PageTurnEvent.bEo(), this);
    }
}
