/*
 * Creates eleven named selection states as static constants through the protected constructor, and
 * each one hands its name to AbstractEnum. Below the constructor, thirteen more constants point at
 * those same objects under short names and add no new instances. Code can use either name for a
 * state, because both refer to one object. The class keeps no state beyond these constants, which
 * are set once when the class is initialized.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.selection;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Fixed set of selection states, one shared instance per name, so states compare by identity. The
 * instances below are the full set unless a subclass declares more.
 */
public class SelectionReadingStreamsPublisherState extends AbstractEnum {
    
    /**
     * Each constant's string matches its field name, which keeps every name unique as the
     * constructor requires.
     */
    public static final SelectionReadingStreamsPublisherState NO_SELECTION = new SelectionReadingStreamsPublisherState(
            "NO_SELECTION");
    public static final SelectionReadingStreamsPublisherState SELECTION = new SelectionReadingStreamsPublisherState(
            "SELECTION");
    public static final SelectionReadingStreamsPublisherState SELECTION_DIALOG = new SelectionReadingStreamsPublisherState(
            "SELECTION_DIALOG");
    public static final SelectionReadingStreamsPublisherState SELECTION_DIALOG_MORE = new SelectionReadingStreamsPublisherState(
            "SELECTION_DIALOG_MORE");
    public static final SelectionReadingStreamsPublisherState SMART_LOOKUP = new SelectionReadingStreamsPublisherState(
            "SMART_LOOKUP");
    public static final SelectionReadingStreamsPublisherState SINGLE_CARD = new SelectionReadingStreamsPublisherState(
            "SINGLE_CARD");
    public static final SelectionReadingStreamsPublisherState SMART_LOOKUP_MORE = new SelectionReadingStreamsPublisherState(
            "SMART_LOOKUP_MORE");
    public static final SelectionReadingStreamsPublisherState SEARCH = new SelectionReadingStreamsPublisherState(
            "SEARCH");
    public static final SelectionReadingStreamsPublisherState NOTEVIEW_MORE = new SelectionReadingStreamsPublisherState(
            "NOTEVIEW_MORE");
    public static final SelectionReadingStreamsPublisherState CHROME = new SelectionReadingStreamsPublisherState(
            "CHROME");
    public static final SelectionReadingStreamsPublisherState SHARE_RESTORED = new SelectionReadingStreamsPublisherState(
            "SHARE_RESTORED");
    
    /**
     * Protected so only subclasses can add states. Each name should be unique, since it is the
     * only thing that tells two instances apart.
     */
    protected SelectionReadingStreamsPublisherState(String name) {
        // The name is the only value passed up, and this class adds no fields of its own.
        super(name);
    }
    

    /**
     * These aliases must stay below the constants they copy. A static final field used by simple
     * name before its declaration is an illegal forward reference, so moving an alias higher stops
     * the class from compiling.
     */
    public static final SelectionReadingStreamsPublisherState drr = NO_SELECTION;
    public static final SelectionReadingStreamsPublisherState drs = SELECTION;
    public static final SelectionReadingStreamsPublisherState drt = SELECTION_DIALOG;
    public static final SelectionReadingStreamsPublisherState dru = SELECTION_DIALOG_MORE;
    public static final SelectionReadingStreamsPublisherState drv = SMART_LOOKUP;
    public static final SelectionReadingStreamsPublisherState drw = SINGLE_CARD;
    public static final SelectionReadingStreamsPublisherState drx = SMART_LOOKUP_MORE;
    public static final SelectionReadingStreamsPublisherState dry = SEARCH;
    public static final SelectionReadingStreamsPublisherState drz = NOTEVIEW_MORE;
    public static final SelectionReadingStreamsPublisherState drA = CHROME;
    public static final SelectionReadingStreamsPublisherState drB = SHARE_RESTORED;
    /**
     * CHROME and SHARE_RESTORED each have two short aliases, so drA == dFB and drB == dFC hold by
     * identity.
     */
    public static final SelectionReadingStreamsPublisherState dFB = CHROME;
    public static final SelectionReadingStreamsPublisherState dFC = SHARE_RESTORED;
}
