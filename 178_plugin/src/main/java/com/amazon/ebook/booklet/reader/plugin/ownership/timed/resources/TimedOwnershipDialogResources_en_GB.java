/*
 * Supplies British English titles, button labels, messages, fonts, icon paths, insets and sizes
 * for a timed reading dialog, placed as key/value rows in the inherited CONTENTS_DEFAULT table by
 * the constructor. The warning and expired states each get their own time text, icon path and
 * message row.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

/**
 * Has no members besides the constructor.
 */
public class TimedOwnershipDialogResources_en_GB extends KindleResourceBundle
{
    public TimedOwnershipDialogResources_en_GB()
    {
        // java.awt.Insets takes top, left, bottom, right; time.remaining.label.insets has no
        // bottom gap and time.remaining.message.insets has no top gap, while both share side
        // values of pixVal(6.79f). All sizes are converted by pixVal when the bundle is built.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"rff.dialog.title", "Read for Free"},
            {"no.time.dialog.title", "Reading Period Over"},
            {"button.buy.text", "Buy"},
            {"button.close.book.text", "Close Book"},
            {"button.ok.text", "OK"},
            {"rff.time.remaining.warning", "5 Minutes"},
            {"rff.time.remaining.expired", "0 Minutes"},
            {"time.remaining.font", FontCache.bfr().s("dialog", 1, 12)},
            {"time.remaining.message", "of free reading time remain."},
            {"time.remaining.message.font", FontCache.bfr().s("dialog", 0, 8)},
            {"description.font", FontCache.bfr().s("dialog", 0, 10)},
            {"rff.time.remaining.warning.message",
                "Your Read for Free time is almost over for today. To purchase this book, ask a bookseller for a printed edition, or tap Buy to go to the Kindle Store."},
            {"rff.time.remaining.expired.message",
                "Your Read for Free time is over for today. To purchase this book, ask a bookseller for a printed edition, or tap Buy to go to the Kindle Store."},
            {"unowned.time.remaining.expired.message",
                "This content has expired. To purchase this content, tap Buy to go to the Kindle Store."},
            {"network.message",
                "You must be in the shop and connected to the shop\u2019s network to read for free."},
            {"image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png"},
            {"image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png"},
            {"time.remaining.label.insets", new Insets(
                    pixVal(10.19f),
                    pixVal(6.79f),
                    0,
                    pixVal(6.79f))},
            {"time.remaining.message.insets", new Insets(
                    0,
                    pixVal(6.79f),
                    pixVal(6.79f),
                    pixVal(6.79f))},
            {"description.insets", new Insets(
                    pixVal(6.79f),
                    pixVal(8.49f),
                    pixVal(10.19f),
                    pixVal(8.49f))},
            {"dialog.width", new Integer(pixVal(196.98f))},
            {"max.height", new Integer(pixVal(347.77f))}
        };

        // The three configuration tables get zero rows, so this bundle's entries all sit in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
