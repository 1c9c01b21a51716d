package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Supplies the British English texts for the dialog shown after an attempt to cancel a purchase.
 * Each message keeps a {0} placeholder that the caller fills with the place where the order status
 * can be checked.
 */
public class UnbuyDialogResources_en_GB
        extends KindleResourceBundle
{
    /**
     * Only the default table carries entries, so every resolution resolves these keys to the same
     * strings.
     */
    public UnbuyDialogResources_en_GB() {
        super();

        // These contents apply for all resolutions
        CONTENTS_DEFAULT = new Object[][] {
            { "unbuy.dialog.cancel.failed.title", "Problem Cancelling Purchase" },
            { "unbuy.dialog.cancel.failed.message", "There was a problem cancelling your purchase. To check the status of your purchase, go to {0}."},
            { "unbuy.dialog.cancel.succeeded.title", "Purchase Cancelled" },
            { "unbuy.dialog.cancel.succeeded.message", "Your purchase has been cancelled. To view the status of your orders, go to {0}."},
        };

        /**
         * The contents array for resolution 600x800 (DPI: 167)
         */
        CONTENTS_600x800_167 = new Object[][] {
                    
        };

        /**
         * The contents array for resolution 758x1024 (DPI: 212)
         */
        CONTENTS_758x1024_212 = new Object[][] {
                        
        };

        /**
         * The contents array for resolution 1072x1448 (DPI: 300)
         */
        CONTENTS_1072x1448_300 = new Object[][] {
                   
        };
    }
}
