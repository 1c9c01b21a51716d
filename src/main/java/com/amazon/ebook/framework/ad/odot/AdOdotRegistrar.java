/*
 * Passes a fixed set of slot and index pairs to the ad's contains method. Top and bottom use index
 * 0, side uses index 1, and full uses indexes 2 through 6, which makes seven calls per ad. A null
 * ad returns at once.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.ad.ContentItem;

/*
 * Registers the default ODOT codes for an ad.
 */
public class AdOdotRegistrar {

    public static void registerDefaults(final ContentItem ad) {
        if( ad == null ) {
            return;
        }

        registerDefault(ad, SLOT_TOP, INDEX_0);
        registerDefault(ad, SLOT_BOTTOM, INDEX_0);
        registerDefault(ad, SLOT_SIDE, INDEX_1);
        // The bounds are inclusive, so full gets five calls, with indexes 2, 3, 4, 5 and 6.
        for( int i = INDEX_2; i <= INDEX_6; i++ ) {
            registerDefault(ad, SLOT_FULL, i);
        }
    }

    private static void registerDefault(final ContentItem ad, final int slot, final int code) {
        ad.contains(slot, code);
    }
    
    // SLOTS
    public static final int SLOT_TOP = 0;
    public static final int SLOT_BOTTOM = 1;
    public static final int SLOT_SIDE = 2;
    public static final int SLOT_FULL = 3;
    
    // Generic numeric indexes
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    
    public static final int MAX_COUNT = 50;
    public static final int CHAR_A = 'A';
    public static final int CHAR_B = 'B';
}
