// Stand-in for the device's content catalog service (read now): where an item stands for the reader.
package com.amazon.kindle.content.readnow;

/**
 * The read-now state of an item, with whether the customer owns it: the borrow states are for items
 * not owned yet, the archive/download states for items in the library.
 */
public enum ContentState {
    UNKNOWN(OwnerShip.UNKNOWN),
    /** Can be borrowed (read for free). */
    BORROW(OwnerShip.UNOWNED),
    /** A borrow is under way. */
    BORROWING(OwnerShip.UNOWNED),
    /** Not eligible for borrowing: buy only. */
    BORROW_INELIGIBLE(OwnerShip.UNOWNED),
    /** Owned, in the cloud. */
    ARCHIVED(OwnerShip.OWNED),
    DOWNLOADING(OwnerShip.OWNED),
    DOWNLOADED(OwnerShip.OWNED);

    /** Whether the customer owns the item. */
    public enum OwnerShip {
        OWNED, UNOWNED, UNKNOWN
    }

    private final OwnerShip ownership;

    ContentState(OwnerShip ownership) {
        this.ownership = ownership;
    }

    public OwnerShip getOwnership() {
        return ownership;
    }
}
