package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.ContentType;

/**
 * Returns types by advancing the supplied rotation strategy itself. The method
 * saveState sets the strategy back to the index it had when this cursor was
 * created.
 * 
 */
public class SnapshotRotationCursor extends RotationCursor {

    /**
     * The index to restore. It can be -1 if the strategy had never advanced.
     */
    private int savedIndex = -1;

    /**
     * Constructor.
     * 
     * @param strategy
     *            RotationStrategy from which this cursor derives its set of
     *            types to iterate over. Its current index is recorded.
     */
    public SnapshotRotationCursor(RotationStrategy strategy) {
        super(strategy);
        // Throws on a null strategy, even though nextType checks for null.
        savedIndex = strategy.getCurrentIndex();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.ebook.framework.ad.rotation.strategy.RotationCursor#saveState
     * ()
     */
    public void saveState() {
        // Despite the name, this rewinds the strategy to its index at construction, undoing every
        // nextType call made since.
        strategy.setCurrentIndex(savedIndex);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.ebook.framework.ad.rotation.strategy.RotationCursor#nextType
     * ()
     */
    public ContentType nextType() {
        if (strategy != null) {
            // Advances the shared strategy itself, which every other user of that strategy sees.
            return strategy.nextType();
        }
        else {
            return null;
        }
    }
}
