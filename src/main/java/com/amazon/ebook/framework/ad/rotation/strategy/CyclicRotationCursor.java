package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.ContentType;

/**
 * Continuous access to the supplied rotation strategy in an infinite cycle -
 * that is, it never actually exhausts. To that end, access is neither idempotent
 * nor concurrent access safe.
 * 
 */
public class CyclicRotationCursor extends RotationCursor {

    /**
     * A private copy of the position, so iterating never moves the strategy's own index.
     */
    private int cursorIndex = -1;

    /**
     * Constructor.
     * 
     * @param strategy
     *            RotationStrategy from which this cursor derives its set of
     *            types to iterate over
     */
    public CyclicRotationCursor(RotationStrategy strategy) {
        super(strategy);
        if (this.strategy != null) {
            // Starts from the strategy's position, so the first nextType returns the type after
            // the current one. With -1 it returns index 0.
            cursorIndex = this.strategy.getCurrentIndex();
        }
        else {
            cursorIndex = -1;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.ebook.framework.ad.rotation.strategy.RotationCursor#nextType
     * ()
     */
    public ContentType nextType() {
        if (getTypeCount() == 0) {
            return null;
        }

        advanceCursor();

        return (ContentType) strategy.getTypes().get(cursorIndex);
    }

    /**
     * Increments cursor index to point to the next type in the sequence,
     * wrapping to the start after the last type.
     */
    private void advanceCursor() {
        // Uses >= so that an index left past the end by a shrunk list wraps to 0 instead of
        // throwing.
        if (cursorIndex >= (getTypeCount() - 1)) {
            cursorIndex = 0;
        }
        else {
            cursorIndex++;
        }
    }
}
