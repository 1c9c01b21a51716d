/*
 * Supplies the Simplified Chinese text, fonts, icon paths and layout sizes for the timed-ownership
 * reading dialog. Everything is set up in the constructor: it fills three inherited tables of key
 * and value pairs, one shared by all screens and one for each of two screen densities.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_zh extends KindleResourceBundle {
    public TimedOwnershipDialogResources_zh() {
        // Holds entries that do not depend on screen density. The three fonts are created once
        // here through the FontFactory instance: bold 12 for the time label, plain 8 for the
        // message under it, and plain 10 for the description.
        CONTENTS_DEFAULT = new Object[][] {
                {"rff.dialog.title", "免费阅读"},

                {"no.time.dialog.title", "阅读时间结束"},
                {"button.buy.text", "购买"},
                {"button.close.book.text", "关闭本书"},
                {"button.ok.text", "确定"},

                {"rff.time.remaining.warning", "5分钟"},
                {"rff.time.remaining.expired", "0分钟"},
                {"time.remaining.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 12)},

                {"time.remaining.message", "剩余阅读时间。"},
                {"time.remaining.message.font", FontFactory.getInstance().getFont("dialog",  Font.PLAIN, 8)},

                {"description.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 10)},

                {"rff.time.remaining.warning.message", "您今天的免费阅读时间已经到时。若要购买此书，您可从书店购买印刷版本或轻击购买键在Kindle电子书店购买。"},
                {"rff.time.remaining.expired.message", "您今天的免费阅读时间已经到时。若要购买此书，您可从书店购买印刷版本或轻击购买键在Kindle电子书店购买。"},
                {"unowned.time.remaining.expired.message", "此内容已超出阅读有效期。点击购买键登陆Kindle电子书店，即可购买此书。"},
                {"network.message", "您需要在书店内并连接到书店的网络才能免费阅读。"},
        };

        // Holds entries for the 167 DPI screen: icons from the yoshi asset folder. Each
        // java.awt.Insets value is given as top, left, bottom, right, so the label gets 24 above
        // and 16 on each side.
        CONTENTS_DPI_167 = new Object[][] {
                {"image.icon.warning",
                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"},
                {"image.icon.expired",
                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"},
                {"time.remaining.label.insets", new Insets( 24, 16, 0, 16)},
                {"time.remaining.message.insets", new Insets( 0, 16, 17, 16)},
                {"description.insets", new Insets( 16, 20, 24, 20 )},
                {"dialog.width", new Integer(460)},
                {"max.height", new Integer(800)},
        };

        // Holds entries for the 212 DPI screen, with icons from the yoshime3 folder. Sizes are
        // about 1.25 times the 167 DPI values, for example a width of 460 becomes 580 and a label
        // top inset of 24 becomes 30.
        CONTENTS_DPI_212 = new Object[][] {
                {"image.icon.warning",
                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"},
                {"image.icon.expired",
                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"},
                {"time.remaining.label.insets", new Insets( 30, 20, 0, 20)},
                {"time.remaining.message.insets", new Insets( 0, 20, 20, 20)},
                {"description.insets", new Insets( 20, 25, 30, 25 )},
                {"dialog.width", new Integer(580)},
                {"max.height", new Integer(1024)},
        };
    }
}
