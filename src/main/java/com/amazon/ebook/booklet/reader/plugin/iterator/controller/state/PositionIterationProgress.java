package com.amazon.ebook.booklet.reader.plugin.iterator.controller.state;

import com.amazon.ebook.booklet.reader.plugin.iterator.controller.AbstractIterationProgress;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.Validate;

/**
 * The progress of iteration whose current element is a position in the book.
 */
public class PositionIterationProgress extends AbstractIterationProgress {
    /**
     * Public and final. Non-null after construction.
     */
    public final Position position;

    /**
     * Create a new progress measurement with an iteration index, total iterations and the current position.
     *
     * @param index index of the iterated iteration
     * @param total total iterations
     * @param position position of the current iteration
     */
    public PositionIterationProgress(final int index, final int total, final Position position) {
        super(index, total);
        // Checked after super, so the index and total rules of the base class run first.
        Validate.notNull(
                position,
                "Cannot have null position"
        );
        this.position = position;
    }

    public Position getPosition() {
        return position;
    }

    @Override
    public Object getCurrent() {
        // The untyped current element is the position itself.
        return getPosition();
    }
}
