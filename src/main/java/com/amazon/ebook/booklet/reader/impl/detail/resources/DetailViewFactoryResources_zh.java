/*
 * Maps string keys to the labels, message templates and layout objects used by the detail view for
 * the zh locale. It does this by filling the inherited CONTENTS_DEFAULT table once, in the
 * constructor. Lookups then go through the inherited KindleResourceBundle2 behaviour, so this
 * class only decides which value is stored against each key. Most values are plain text, and a few
 * carry a {0} slot for one argument. The five BookDetailViewFactory.scaled keys instead hold a
 * Font, Insets, Integer, EmptyBorder and Dimension rather than text. Because the table is built
 * per instance, the font lookup and the pixVal sizing calls run again each time this bundle is
 * constructed.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Resource bundle for the "zh" locale that supplies the labels and layout values used by
 * DetailViewFactory. It holds no logic of its own. Every entry is built once, in the constructor,
 * so this class decides only what value each key returns. Any key missing from this table is
 * looked up through whatever fallback the base bundle applies.
 */
public class DetailViewFactoryResources_zh extends KindleResourceBundle2
{

    /**
     * Simplified Chinese version resource values for DetailViewFactory
     */
    public DetailViewFactoryResources_zh()
    {
        // Each inner array is one entry, with the key at index 0 and its value at index 1. Several
        // keys share identical text, such as ebook.buy.label and audiobook.buy.label, but each key
        // still needs its own row because a lookup matches the key, not the value. The scaled
        // layout entries pass fractional sizes through pixVal. In the unscaled numbers the icon is
        // 28.32 by 42.48, a ratio of exactly 1 to 1.5. The title insets add pixVal(1.02F) above
        // and below with no side padding, and the item border is deeper on top (6.79) than below
        // (2.88).
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "add.to.freetime.library.label", "\u6DFB\u52A0\u81F3\u5B50\u5973\u4E2A\u4EBA\u8D44\u6599"
            }, {
                "addto.collection.label", "\u6DFB\u52A0\u5230\u6536\u85CF\u5939"
            }, {
                "remove.from.collection.label", "\u4ECE\u6536\u85CF\u5939\u6E05\u9664"
            }, {
                "notesandmarks.label", "\u67E5\u770B\u7B14\u8BB0\u548C\u6807\u6CE8"
            }, {
                "goto.label", "\u524D\u5F80"
            }, {
                "description.label", "\u56FE\u4E66\u7B80\u4ECB"
            }, {
                "remove.label.dfl", "\u79FB\u9664\u4E0B\u8F7D"
            }, {
                "remove.label", "\u4ECE\u672C\u673A\u79FB\u9664"
            }, {
                "view.on.goodreads.label", "\u5728 Goodreads \u4E0A\u67E5\u770B"
            }, {
                "add.to.goodreads.label", "\u6DFB\u52A0\u5230 Goodreads \u4E66\u67B6"
            }, {
                "share.dialog.label", "\u5206\u4EAB"
            }, {
                "archive.addtohome.label", "\u4E0B\u8F7D"
            }, {
                "archive.itemdescription.label", "\u5185\u5BB9\u7B80\u4ECB"
            }, {
                "archive.bookdescription.label", "\u56FE\u4E66\u7B80\u4ECB"
            }, {
                "view.in.store.label", "\u5728\u5546\u5E97\u4E2D\u67E5\u770B"
            }, {
                "content.state.unread.label", "\u6807\u8BB0\u4E3A\u201C\u672A\u8BFB\u201D"
            }, {
                "content.state.read.label", "\u6807\u8BB0\u4E3A\u201C\u5DF2\u8BFB\u201D"
            }, {
                "ally.content.state.read.label", "\u6807\u8BB0\u4E3A\u201C\u5DF2\u8BFB\u201D"
            }, {
                "ally.content.state.unread.label", "\u6807\u8BB0\u4E3A\u201C\u672A\u8BFB\u201D"
            }, {
                "search.book.label", "\u641C\u7D22\u672C\u4E66"
            }, {
            	"lookup.book.label", "\u5728\u5B57\u5178\u4E2D\u68C0\u7D22"
            }, {
            	"share.book.label", "\u5206\u4EAB\u3010\u6211\u521A\u8BFB\u5B8C\u6B64\u4E66\u3011"
            }, {
                "remove.book.label", "\u79FB\u9664\u4E0B\u8F7D"
            }, {
				"delete.book.label", "\u5220\u9664\u672C\u4E66"
            }, {
				"buy.ebook.label", "\u7ACB\u5373\u8D2D\u4e70"
			}, {
                "delete.sample.label", "\u5220\u9664\u672C\u6837\u7AE0"
            }, {
                "search.sample.label", "\u641C\u7D22\u672C\u6837\u7AE0"
            }, {
                "remove.sample.label", "\u5220\u9664\u6B64\u6837\u7AE0"
            }, {
                "try.sample.label", "\u8BD5\u8BFB\u6837\u7AE0"
            }, {
                "search.document.label", "\u641C\u7D22\u672C\u6587\u6863"
            }, {
                "delete.document.label", "\u5220\u9664\u672C\u6587\u6863"
            }, {
                "search.receipt.label", "\u641C\u7D22\u672C\u56DE\u6267"
            }, {
                "delete.receipt.label", "\u5220\u9664\u672C\u56DE\u6267"
            }, {
                "search.notice.label", "\u641C\u7D22\u672C\u901A\u77E5"
            }, {
                "delete.notice.label", "\u5220\u9664\u672C\u901A\u77E5"
            }, {
                "series.grouping.feedback", "\u63D0\u4EA4\u4E1B\u4E66\u53CD\u9988"
            }, {
                "search.letter.label", "\u641C\u7D22\u8FD9\u5C01\u4FE1"
            }, {
                "delete.letter.label", "\u5220\u9664\u8FD9\u5C01\u4FE1"
            }, {
                "return.kindleunlimited.label", "\u8FD4\u56DE\u5230 Kindle Unlimited \u5305\u6708\u670D\u52A1"
            }, {
                "return.primereading.label", "\u8FD4\u8FD8\u5230 Prime \u9605\u8BFB"
            }, {
                "return.publiclibrary.label", "\u8FD4\u56DE\u5230\u516C\u5171\u5185\u5BB9\u5E93"
            }, {
                "return.koll.label", "\u4EA4\u8FD8\u6B64\u4E66"
            }, {
                "ebook.buy.label", "\u7ACB\u5373\u8D2D\u4E70"
            }, {
                "audiobook.buy.label", "\u7ACB\u5373\u8D2D\u4E70"
            }, {
                "ebook.description.label", "\u56FE\u4E66\u7B80\u4ECB"
            }, {
                "audiobook.description.label", "\u6709\u58F0\u8BFB\u7269\u7B80\u4ECB"
            }, {
                "add.to.wishlist.label", "\u6DFB\u52A0\u5230\u5FC3\u613F\u5355"
            }, {
                "remove.from.wishlist.label", "\u4ECE\u5FC3\u613F\u5355\u4E2D\u5220\u9664"
            }, {
                "pdf.title.template", "{0}.pdf"
            }, {
            	"pdf.embeddedtitle.template", "\u6807\u9898/\u4E66\u540D\uff1A{0}"
            }, {
                "pronunciation.label.ja", "\u7F16\u8F91\u53D1\u97F3"
            }, {
                "pronunciation.label.zh", "\u7F16\u8F91\u53D1\u97F3"
            }, {
                "BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
            }, {
                "BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)
            }, {
                "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)
            }, {
                "BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0)
            }, {
                "BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F))
            }, {
                "play.audible.book", "\u64AD\u653E Audible"
            }, {
                "download.audible.book", "\u4E0B\u8F7D Audible"
            }, {
                "cancel.download.audible.book", "\u53D6\u6D88 Audible \u4E0B\u8F7D"
            }, {
                "author.format", "\u56FE\u4E66\u4F5C\u8005\uFF1A{0}"
            }, {
                "narrator.label", "\u6717\u8BFB\uFF1A"
            }, {
                "narrator.unknown", "\u672A\u77E5"
            }, {
                "narrator.format", "{0}"
            }, {
                "length.template", "{0}"
            }, {
                "length.unknown", "\u672A\u77E5"
            }, {
                "deletefromlibrary.remove.button.text.book", "\u6C38\u4E45\u5220\u9664"
            }, {
                "deletefromlibrary.remove.button.text.sample", "\u4ECE\u56FE\u4E66\u9986\u4E2D\u79FB\u9664"
            }, {
                "progressivedownload.canceldownload.button.text.book", "\u53D6\u6D88\u4E0B\u8F7D"
            }
        });
    }
}
