// Stand-in for the device's booklet display-control toolkit: base of the display controllers.
package com.amazon.kindle.control;

import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * A view of a DCBooklet: the booklet shows {@link #getContentPanel()} after {@link #O(Object)} and
 * {@link #load()}, and calls {@link #EI()} when another view takes its place.
 */
public abstract class AbstractDisplayController implements DisplayController {
    protected DCBooklet booklet;
    private Object message;

    protected AbstractDisplayController() {
    }

    protected AbstractDisplayController(DCBooklet booklet) {
        this.booklet = booklet;
    }

    public DCBooklet bCi() { return booklet; }

    public DCBooklet getBooklet() { return booklet; }

    public String getCurrentViewName() { return bbF(); }

    public String bbF() { return getClass().getName(); }

    /** The crumb or title name of this view. */
    public String getCrumbName() { return bbF(); }

    public void ay(Map state) { }

    public JPanel getContentPanel() { return null; }

    public void O(Object message) { this.message = message; }

    /** The message the view was last opened with. */
    public Object getMessage() { return message; }

    /** Builds the view; its behaviors then hear the events that are fired. */
    public void load() { BehaviorEvent.register(this); }

    /** Drops the view. */
    public void EI() { BehaviorEvent.unregister(this); }

    public void b(Object message, boolean forward) {
        if (booklet != null) {
            booklet.a(this, message, forward);
        }
    }

    /** Whether the booklet keeps this view's place in the history; false unless a view says so. */
    public boolean aLY() { return false; }

    /** The behaviors of this view; none by default. */
    public ViewBehavior[] bbI() { return new ViewBehavior[0]; }

    /** Menu actions of this view. */
    public List bbS() { return getMenuActions(); }

    public List getMenuActions() { return new ArrayList(); }

    /** Passes an event to the behaviors of this view that react to it. */
    public void fireEvent(BehaviorEvent event, Object context) {
        ViewBehavior[] behaviors = bbI();
        for (int i = 0; behaviors != null && i < behaviors.length; i++) {
            if (behaviors[i] != null && behaviors[i].reactsTo(event)) {
                behaviors[i].a(event, context);
            }
        }
    }
}
