// Stand-in for the device's booklet display-control toolkit: drives one view of a DCBooklet.
package com.amazon.kindle.control;

import java.util.Map;

import javax.swing.JPanel;

public interface DisplayController {
    /** The booklet this controller belongs to. */
    DCBooklet bCi();
    /** Name of the view shown now. */
    String getCurrentViewName();
    /** Name this view is recorded under in the history. */
    String bbF();
    /** Writes the view's state into the history entry. */
    void ay(Map state);
    /** The panel the booklet shows for this view. */
    JPanel getContentPanel();
    /** Takes the message the view is opened with (before load). */
    void O(Object message);
    /** Builds the model and the view. */
    void load();
    /** Drops the model and the view. */
    void EI();
    /** Shows this view in its booklet, opened with the message. */
    void b(Object message, boolean forward);
}
