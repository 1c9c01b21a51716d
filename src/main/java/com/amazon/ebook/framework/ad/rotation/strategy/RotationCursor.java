package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.ContentType;

/**
 * Cursor for navigating over active types in some RotationStrategy. Both
 * concrete implementations of this class (CyclicRotationCursor, and
 * SnapshotRotationCursor) iterate over the content types of the cursor's
 * RotationStrategy.
 * 
 * See CyclicRotationCursor for details on navigating in a cycle.
 * 
 * See SnapshotRotationCursor for details on advancing the strategy itself and
 * restoring its position later.
 * 
 */
public abstract class RotationCursor {

    /**
     * Can be null for cyclic cursors. The snapshot constructor dereferences it.
     */
    protected RotationStrategy strategy;

    /**
     * Constructor.
     * 
     * @param strategy
     *            RotationStrategy from which this cursor derives its set of
     *            types to iterate over
     */
    protected RotationCursor(RotationStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Reads through the type list of the underlying strategy.
     * 
     * @return the next type to rotate in.
     */
    public abstract ContentType nextType();

    /**
     * Reads the live list size, so changes to the strategy's types take effect at once.
     */
    public int getTypeCount() {
        if (strategy != null) {
            return strategy.getTypes().size();
        }
        else {
            return 0;
        }
    }

    /**
     * Does nothing by default. Only snapshot cursors restore state.
     */
    public void saveState() {
    }
}
