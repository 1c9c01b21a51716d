package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * zh resources for the rff free reading and unpurchased time remaining dialogs.
 */
public class TimedOwnershipDialogResources_zh extends KindleResourceBundle
{
    /**
     * The warning and expired variants come in pairs: the "5 分钟" label goes with 5Min.png and the
     * "0 分钟" label with 0Min.png. Keep each text and icon pair together. The "\n" in
     * time.remaining.message splits it into two lines. The label insets have a zero bottom and the
     * message insets a zero top, so the two sit directly on top of each other with no gap.
     */
    public TimedOwnershipDialogResources_zh()
    {
        // Default values for all screen sizes
        CONTENTS_DEFAULT = new Object[][] {

            // Dialog titles
            {"rff.dialog.title", "免费阅读"},
            {"no.time.dialog.title", "阅读期限已过"},

            // Text for the buy button
            {"button.buy.text", "购买"},

            // Text for the close and ok buttons
            {"button.close.book.text", "关闭本书"},
            {"button.ok.text", "确定"},

            // The time remaining warning label resources
            {"rff.time.remaining.warning", "5 分钟"},
            {"rff.time.remaining.expired", "0 分钟"},
            {"time.remaining.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12)},

            {"time.remaining.message", "剩余免费\n阅读时间。"},
            {"time.remaining.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            // Font for the dialog descriptions
            {"description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

            // Dialog descriptions
            {"rff.time.remaining.warning.message", "您今天的免费阅读时间已几乎用尽，您可以从书店购买纸版书或点击【购买】前往 Kindle 商店购买。"},
            {"rff.time.remaining.expired.message", "您今天的免费阅读时间已用尽，您可以从书店购买纸版书或点击【购买】前往 Kindle 商店购买。"},

            {"unowned.time.remaining.expired.message", "内容已过期，点击【购买】前往 Kindle 商店购买。"},
            
            {"network.message", "您必须在商店内并连接到商店网络才能免费阅读。"},
            
            // The warning and expired dialog icons
            {"image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png"},
            {"image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png"},

            // The insets for the time remaining label
            {"time.remaining.label.insets", new Insets(pixVal(10.19f), pixVal(6.79f), 0, pixVal(6.79f))},

            // The insets for the time remaining message
            {"time.remaining.message.insets", new Insets(0, pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},

            // The insets for the description
            {"description.insets", new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f))},

            // The dialog width
            {"dialog.width", new Integer(pixVal(196.98f))},

            // The maximum dialog height
            {"max.height", new Integer(pixVal(347.77f))}

        };

        // No customizations for specific screen sizes
        CONTENTS_600x800_167 = new Object[][] {
        };
        // Empty, so this screen size takes its fonts, insets, width and max height from the
        // defaults.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        // Empty as well, so this screen size uses the default values unchanged.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
