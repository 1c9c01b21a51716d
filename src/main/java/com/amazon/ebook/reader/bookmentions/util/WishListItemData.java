package com.amazon.ebook.reader.bookmentions.util;

/**
 * One item of the user's store wish list as the device keeps it locally: the wish list it is on and
 * its item id there (both needed to remove it from the wish list on the store).
 */
public class WishListItemData {
    private final String wishListId;
    private final String itemId;

    /**
     * Both ids are stored as given, null included, and there are no setters.
     */
    public WishListItemData(final String wishListId, final String itemId) {
        this.wishListId = wishListId;
        this.itemId = itemId;
    }

    public String getWishListId() {
        return this.wishListId;
    }

    public String getItemId() {
        return this.itemId;
    }
}
