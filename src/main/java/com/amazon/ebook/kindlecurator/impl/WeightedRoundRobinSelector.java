package com.amazon.ebook.kindlecurator.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Campaign selector which keeps its entries sorted by decreasing weight and returns them
 * in Round-Robin order as client requests.
 *
 */
public class WeightedRoundRobinSelector <E> implements CampaignSelector<E> {
    /**
     * Kept sorted by decreasing weight after every add. Collections.sort is stable, so entries of
     * equal weight keep the order they were added in.
     */
    private final List<WeightedEntry<E>> entries = new ArrayList<WeightedEntry<E>>();

    private int nextIndex = 0;

    public WeightedRoundRobinSelector<E> add(double weight, E item) {
        if (weight <= 0 || item == null) {
            throw new IllegalArgumentException("Invalid input arguments");
        }

        entries.add(new WeightedEntry<E>(weight, item));

        Collections.sort(entries);
        // Reset because the re-sort can move entries, so the old position would no longer mean the
        // same entry. The next getItem starts again at the heaviest entry.
        nextIndex = 0;

        return this;
    }

    @Override
    public void clear() {
        entries.clear();
        nextIndex = 0;
    }

    @Override
    public E getItem() {
        // An empty list returns null here, which also keeps the modulo below from dividing by
        // zero.
        if (entries.isEmpty()) {
            return null;
        }

        // Weight sets only the order, not how often an entry comes up. Weights 5 and 1 give A, B,
        // A, B: each entry is returned once per cycle.
        E item = entries.get(nextIndex).getItem();

        // the selector keeps the order of entries, we remember where are we and increment it for the next call:
        nextIndex = (nextIndex+1) % entries.size();

        return item;
    }

    @Override
    public CampaignSelector addItem(double weight, Object item) {
        return add(weight, (E) item);
    }

    private static class WeightedEntry <E> implements Comparable {
        private final E item;

        private final double weight;

        public WeightedEntry(double weight, E item) {
            this.weight = weight;
            this.item = item;
        }

        public E getItem() {
            return item;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * Sort order is decreasing
         */
        public int compareWeight(WeightedEntry<E> entry) {
            // The arguments are swapped so that higher weights sort first. For example, weights
            // 1.0 and 3.0 end up ordered 3.0, 1.0.
            return Double.compare(entry.getWeight(), getWeight());
        }

        @Override
        public int compareTo(Object o) {
            return compareWeight((WeightedEntry<E>)o);
        }
    }
}
