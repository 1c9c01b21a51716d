package com.amazon.ebook.framework.ad.rotation.selector;

import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.rotation.strategy.RotationStrategy;

import java.util.Collections;
import java.util.List;

/**
 * Walks the ad types of one rotation strategy, in order, starting after its current type.
 */
public abstract class AdTypeSelector {

    private final List types;
    private int index;

    protected AdTypeSelector(RotationStrategy strategy) {
        types = strategy == null || strategy.getTypes() == null ? Collections.EMPTY_LIST : strategy.getTypes();
        // The selector starts at the strategy's current index, so the first nextType gives the
        // type after it; with no strategy, -1 gives index 0.
        index = strategy == null ? -1 : strategy.getCurrentIndex();
    }

    public int getTypeCount() {
        return types.size();
    }

    /** @return the next type, or null when the strategy has none */
    public AdType nextType() {
        if (types.isEmpty()) return null;
        // The index wraps around: with 3 types at index 2, the next index is 0.
        index = (index + 1) % types.size();
        Object type = types.get(index);
        // An entry that is not an AdType yields null but still moves the index on.
        return type instanceof AdType ? (AdType) type : null;
    }

    /** The type just given can't be used: move past it. */
    public void skipCurrent() {
        if (!types.isEmpty()) index = (index + 1) % types.size();
    }
}
