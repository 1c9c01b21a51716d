package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

/**
 * Enum to indicate the type of change to the MRPR Bottom Sheet Model.
 * Can be used to fine grained filtering of model change
 */
public enum ModelChangeType {
    /**
     * Sent by updatePosition for a plain page move. Every setState sends CURRENT_STATE instead.
     */
    CURRENT_POSITION,       // Model change is only due to current position change
    CURRENT_STATE,          // Model change is due to change in state
}
