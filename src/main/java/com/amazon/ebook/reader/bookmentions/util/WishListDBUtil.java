package com.amazon.ebook.reader.bookmentions.util;

/**
 * The local copy of the user's store wish list, by item key (ASIN). The device fills it from the
 * store's wish list sync, which this build does not have, so every item reads as not on the wish
 * list (and removal is not offered).
 */
public final class WishListDBUtil {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private WishListDBUtil() {
    }

    /**
     * @param cdeKey the item key
     * @return the wish list entry for the item, or null when it is not on the wish list
     */
    public static WishListItemData getWishListItem(final String cdeKey) {
        // The key is never looked at; every key, null included, gets null.
        return null;
    }
}
