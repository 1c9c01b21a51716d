package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.ContentItem;
import com.amazon.ebook.framework.ad.ContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cycles through an ordered list of content types. An index of -1 means nothing has been rotated
 * in yet.
 */
public abstract class RotationStrategy implements com.amazon.ebook.framework.ad.atrc.entry.StrategyEntry {

    protected List types;
    private int currentIndex;

    public RotationStrategy() {
        types = new ArrayList();
        currentIndex = -1;
    }

    /**
     * Returns the type to be rotated in.
     * 
     * @return The type to be rotated in.
     */
    public ContentType getCurrentType() {
        // Also returns null before the first nextType call or after reset.
        if (types.isEmpty() || (currentIndex == -1)) {
            return null;
        }

        return (ContentType) types.get(currentIndex);
    }

    /**
     * Returns the current rotation set index.
     *
     * @return The current index.
     */
    public int getCurrentIndex() {

        // Returns -1 for an empty list even if the stored index is stale.
        if(types.isEmpty()) {
            return -1;
        }

        return currentIndex;
    }

    /**
     * Returns this strategy's rotation set.
     * 
     * @return The rotation set.
     */
    public List getTypes() {
        return types;
    }
    
    /**
     * Advances to and returns the next type to be rotated in.
     * 
     * @return The next type to be rotated in.
     */
    public ContentType nextType() {
        // Advances before the empty check. On an empty list the index becomes 0 and null is
        // returned.
        currentIndex = computeNextIndex();

        if (types.isEmpty()) {
            return null;
        }

        return (ContentType) types.get(currentIndex);
    }

    /**
     * Returns the next type to be rotated in without advancing.
     * 
     * @return The next type to be rotated in.
     */
    public ContentType peekType() {
        if (types.isEmpty()) {
            return null;
        }

        return (ContentType) types.get(computeNextIndex());
    }

    /**
     * Resets the rotation strategy
     */
    public void reset() {
        currentIndex = -1;
    }

    /**
     * Sets the current rotation index.
     */
    public void setCurrentIndex(int idx) {

        // No bounds check. An out-of-range index can make getCurrentType throw, but nextType wraps
        // to 0.
        currentIndex = idx;
    }

    /**
     * Returns the rotated types as a <code>Set</code>.
     * 
     * @return The rotated types.
     */
    public Set getTypeSet() {
        return new HashSet(types);
    }

    /** The ad types the strategy lets through (its types). */
    public Set getAllowedTypes() {
        return getTypeSet();
    }

    /** The ad type to show now (the current type), or null when it is no ad type. */
    public com.amazon.ebook.framework.ad.AdType getSettings() {
        return asAdType(getCurrentType());
    }

    /** The ad type to fall back on when the current one has nothing to show (the next type). */
    public com.amazon.ebook.framework.ad.AdType getFallbackSettings() {
        return asAdType(peekType());
    }

    /** The strategy's first ad type. */
    public com.amazon.ebook.framework.ad.AdType getDefaultSettings() {
        return types.isEmpty() ? null : asAdType((ContentType) types.get(0));
    }

    /** The suggested ads, ordered as the strategy shows them. */
    public List filterContent(List suggestedAds) {
        return orderAds(suggestedAds);
    }

    private static com.amazon.ebook.framework.ad.AdType asAdType(ContentType type) {
        return type instanceof com.amazon.ebook.framework.ad.AdType ? (com.amazon.ebook.framework.ad.AdType) type : null;
    }

    /**
     * Implements circular referencing of the types.
     * 
     * @return The computed next index.
     */
    private int computeNextIndex() {
        // Uses >= so that a stale index past the end, for example after the list shrinks, also
        // wraps to 0.
        if (currentIndex >= (types.size() - 1)) {
            return 0;
        }
        else {
            return currentIndex + 1;
        }
    }

    /**
     * Standard equality method
     * 
     * @param obj
     *            The object to compare this to.
     * 
     * @return True iff both objects are equivalent.
     */
    abstract public boolean equals(Object obj);

    /**
     * Creates an ordered look-ahead list of the supplied list of adverts
     * 
     * @param adItems
     *            The adverts to be ordered
     * @return The reordered list, with adverts of types outside this strategy
     *         appended at the end
     */
    public List orderAds(List adItems) {
        // Copies the list so the caller's list is not changed.
        List orderedAdItems = new ArrayList(adItems);
        List mgoItems = new ArrayList();
        int counter = 0;

        // Remove items of types outside this strategy and hold for later entry
        // at the end of the ad list
        for (int i = 0; i < orderedAdItems.size(); i++) {
            ContentItem item = (ContentItem) orderedAdItems.get(i);
            if (!types.contains(item.getType())) {
                // Decrements the index so the element that shifts into this slot is not skipped.
                orderedAdItems.remove(i--);
                mgoItems.add(item);
            }
        }

        Map adItemsByType = new HashMap();
        // Round-robin queue. A type with ads left is re-queued at the back, and a type with none
        // is dropped for good.
        LinkedList typesQueue = new LinkedList(types);

        // Assign adverts to type lists according to the owning type
        for (int i = 0; i < orderedAdItems.size(); i++) {

            ContentType type = ((ContentItem) orderedAdItems.get(i)).getType();
            if (!adItemsByType.containsKey(type)) {
            	adItemsByType.put(type, new LinkedList());
            }
            ((LinkedList) adItemsByType.get(type)).add(orderedAdItems.get(i));
        }

        List adItemsList = new ArrayList();

        // Add adverts from mapped type lists in defined rotation order
        while (typesQueue.size() > 0) {
            ContentType nextType = (ContentType) typesQueue.removeFirst();
            if (!adItemsByType.containsKey(nextType)) {
                continue;
            }

            if (((List) adItemsByType.get(nextType)).size() == 0) {
                continue;
            }

            // Assign the advert to the ordered list of adverts
            adItemsList.add(((LinkedList) adItemsByType.get(nextType)).removeFirst());
            // Example: types [A,B] with ads a1,a2,b1 give a1,b1,a2, then the out-of-strategy ads
            // last, in their original order.
            typesQueue.addLast(nextType);
        }

        adItemsList.addAll(mgoItems);

        return adItemsList;
    }
}
