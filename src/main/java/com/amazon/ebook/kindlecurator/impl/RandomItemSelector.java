/*
 * Picks items at random in proportion to their weights by storing each item under the running
 * total of all weights added so far; a uniform draw in [0, total) is mapped to the first key above
 * it.
 */
package com.amazon.ebook.kindlecurator.impl;

import java.util.Collections;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Simple random item selector.
 */
public class RandomItemSelector<E> implements CampaignSelector<E> {

    private final NavigableMap<Double, E> weightedItems =
            Collections.synchronizedNavigableMap(new TreeMap<Double, E>());
    private final Random random;
    private double totalWeight = 0;

    public RandomItemSelector() {
        this(new Random());
    }

    public RandomItemSelector(Random random) {
        this.random = random;
    }

    /**
     * Add an item.
     * @param weight the larger the weight, the more likely it is to be selected
     * @param item the item
     * @return this
     */
    public RandomItemSelector<E> addWeightedItem(final double weight, final E item) {
        if (weight <= 0 || item == null) {
            throw new IllegalArgumentException("Invalid input arguments");
        }
        // Example: weights 2 then 3 give keys 2.0 and 5.0, so draws in [0, 2) pick the first item
        // and draws in [2, 5) pick the second.
        totalWeight += weight;
        weightedItems.put(totalWeight, item);
        return this;
    }

    @Override
    public void clear(){
        weightedItems.clear();
        totalWeight = 0;
    }

    @Override
    public E getItem() {
        double randomValue = random.nextDouble() * totalWeight;
        final Map.Entry<Double, E> entry = weightedItems.higherEntry(randomValue);
        // Null only when nothing was added; otherwise the draw stays below totalWeight, which is
        // the largest key.
        if (entry == null) {
            return null;
        }
        return entry.getValue();
    }

    @Override
    public CampaignSelector addItem(final double weight, final Object item) {
        return this.addWeightedItem(weight, (E)item);
    }
}
