/*
 * Supplies the Japanese titles, button labels, messages, fonts, icon paths, insets and sizes for
 * the timed-ownership dialogs. The constructor fills three tables inherited from
 * KindleResourceBundle: a default table and two display-density tables that share one key set but
 * hold different values. Font entries are fetched from FontCache when the bundle is built, so
 * callers get Font, Insets and Integer objects as well as Strings and must cast according to the
 * key.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

/**
 * Dialogs resources particular to the timed ownership plugin.
 */

public class TimedOwnershipDialogResources_ja extends KindleResourceBundle
{   
    public TimedOwnershipDialogResources_ja()
    {
        // The parent constructor finishes before any of the three tables below is assigned.
        super();
        // Default table with mixed value types: the three font keys hold Font objects (bold 12,
        // plain 8, plain 10), and every other entry is a String. The "5分" and "0分" labels read
        // five and zero minutes, the same counts as the 5Min and 0Min warning and expired icons.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"rff.dialog.title",                                              "無料読書" },
            {"no.time.dialog.title",                                          "期限が切れました" },
            {"button.buy.text",                                               "購入する" },
            {"button.close.book.text",                                        "本を閉じる" },
            {"button.ok.text",                                                "OK" },
            {"rff.time.remaining.warning",                                    "5分"},
            {"rff.time.remaining.expired",                                    "0分"},
            {"time.remaining.font",                                           FontCache.getInstance().getFont("dialog", Font.BOLD, 12) },
            {"time.remaining.message",                                        "残っています。" },
            {"time.remaining.message.font",                                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            {"description.font",                                              FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            
            {"rff.time.remaining.warning.message",                            "無料読書期間が本日で間もなく終了します。この本を購入するには、書店で印刷版を購入するか、「購入」ボタンをタップしてKindleストアでお買い求めください。"},
            {"rff.time.remaining.expired.message",                            "無料読書期間が本日で終了します。この本を購入するには、書店で印刷版を購入するか、「購入」ボタンをタップしてKindleストアでお買い求めください。"},
            {"unowned.time.remaining.expired.message",                        "このコンテンツは期限切れです。コンテンツを購入するには、「購入する」をタップしてKindleストアにアクセスしてください"},
            {"network.message",                                               "無料で読書を楽しむにはストアに接続している必要があります。"},
        };

        // Insets take top, left, bottom, right. The label has a zero bottom inset and the message
        // a zero top inset, so the two stack with no padding between them. Width 460 and maximum
        // height 800 are stored as Integer objects.
        CONTENTS_DPI_167 = new Object [][]
        {
            {"image.icon.warning",                                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"},
            {"image.icon.expired",                                        "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"},
            {"time.remaining.label.insets",                                 new Insets(24, 16,  0, 16)},
            {"time.remaining.message.insets",                               new Insets(0, 16, 17, 16)},
            {"description.insets",                                            new Insets(16, 20, 24, 20)},
            {"dialog.width",                                                  new Integer (460)},
            {"max.height",                                                    new Integer (800)},
        };

        // Same keys as the 167 table, with icons from a different asset folder and larger values:
        // insets 16 become 20 and 24 become 30, width goes from 460 to 580 (about 1.26 times), and
        // maximum height goes from 800 to 1024 (1.28 times).
        CONTENTS_DPI_212 = new Object [][]
        {
        {"image.icon.warning",                                            "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"},
        {"image.icon.expired",                                            "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"},
            {"time.remaining.label.insets",                                 new Insets(30, 20,  0, 20)},
            {"time.remaining.message.insets",                               new Insets(0, 20, 20, 20)},
            {"description.insets",                                            new Insets(20, 25, 30, 25)},
            {"dialog.width",                                                  new Integer (580)},
            {"max.height",                                                     new Integer (1024)},
        };
    }
}
