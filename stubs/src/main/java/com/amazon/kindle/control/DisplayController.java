// Stand-in for the device's booklet display-control toolkit: drives one view of a DCBooklet.
package com.amazon.kindle.control;

import java.util.Map;

public interface DisplayController {
    /** The booklet this controller belongs to. */
    DCBooklet bCi();
    /** Name of the view shown now. */
    String getCurrentViewName();
    /** Name this view is recorded under in the history. */
    String bbF();
    /** Restores the view from its recorded state. */
    void ay(Map state);
}
