/*
 * Declares adding weighted items, chained through the returned selector, getting one item, and
 * clearing.
 */
package com.amazon.ebook.kindlecurator.impl;

public interface CampaignSelector<E> {
    public CampaignSelector<E> addItem(double weight, E item);
    public E getItem();
    public void clear();
}
