/*
 * Supplies the constants shared across the book wizard as one key-value table: cover image size
 * and padding, fonts, the texts of the error, partial download, slow network and network error
 * dialogs, and the look of the NEXT button. The constructor builds every value eagerly. Fonts come
 * from FontCache and borders from BorderFactory once per instance. Sizes given as floats pass
 * through the inherited pixVal before being boxed into Dimension, Gap or Integer objects.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Resource bundle for the common constants across the book wizard package
 */
public class BWCommonResources extends KindleResourceBundle
{
    /**
     * The table is rebuilt on every construction. Each row is a two-element array with the key
     * first and the value second, and each value is a finished object created now rather than when
     * a key is looked up.
     */
    public BWCommonResources () {
        // This runs after the KindleResourceBundle constructor, because Java always runs the
        // superclass constructor first. CoverImage.accessibility.label is a two-argument pattern,
        // so the arguments "Title" and "Author" give "Title by Author". NextAction.button.xor.time
        // is a raw 400 that skips pixVal, unlike the sizes around it. The long dialog messages are
        // literals joined at compile time.
        CONTENTS_DEFAULT = new Object[][] {
            // Cover image constants
            {"CoverImage.dim", new Dimension(pixVal(67.92f), pixVal(101.89f))},
            {"CoverImage.internal.padding", new Gap(pixVal(0.50f), pixVal(0.50f))},
            {"description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},


            // Error dialog constants
            {"ErrorDialog.title", "Error"},
            {"ErrorDialog.message", "An unexpected error has occurred. Please try again." +
                    " If the problem persists, please contact Amazon Customer Service at www.amazon.com/devicesupport."},
            {"ErrorDialog.yes.text", "OK"},

            {"PartialDownloadErrorDialog.message", "Not all the selected books could be borrowed at this time." +
                    " Please try again from the Kindle Store. If problem persists, please contact Amazon Customer Service at www.amazon.com/devicesupport."},

            // Slow network dialog constants
            {"SlowNetworkDialog.title", "Slow Network"},
            {"SlowNetworkDialog.message", "Unable to get data due to slow network"},
            {"SlowNetworkDialog.yes.text", "OK"},

            // Network error dialog constants
            {"NetworkErrorDialog.title", "Network Error"},
            {"NetworkErrorDialog.message.long", "A network error has occurred. Please check your connection and try again."},
            {"NetworkErrorDialog.message.short", "Please check your connection and try again."},
            {"NetworkErrorDialog.yes.text", "OK"},

            // Next button constants
            {"NextAction.button.text", "NEXT"},
            {"NextAction.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"NextAction.button.dim", new Dimension(pixVal(257.43f), pixVal(27.66f))},
            {"NextAction.button.default.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.70f)), BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f)))},
            {"NextAction.button.xor.time", new Integer(400)},

            {"CoverImage.info.icon.padding", new Integer(pixVal(4.00f))},

            {"CoverImage.checkbox.icon.padding", new Integer(pixVal(2.10f))},
            
            {"CoverImage.accessibility.label", "{0} by {1}"},
            
            // create thumb nail for gray scale loading
            {"CoverImage.grayScale.width", new Integer(pixVal(120.00f))},
            {"CoverImage.grayScale.height", new Integer(pixVal(120.00f))},
            {"CoverImage.grayScale.quality", new Integer(pixVal(12.00f))},
        };
    }
}
