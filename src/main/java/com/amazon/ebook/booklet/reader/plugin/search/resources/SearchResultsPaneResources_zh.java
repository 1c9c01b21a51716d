/*
 * Defines the Chinese-locale values for the search results pane: header and empty-state text,
 * MessageFormat patterns, fonts, borders, insets, row heights and snippet settings. The
 * constructor fills the inherited default table, leaves three resolution tables empty, and gives
 * the 1264x1680 table six font-height entries. Many measurements go through the inherited pixVal,
 * so those values are computed when the bundle is built rather than fixed in source.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Extends the base bundle, whose inherited pixVal returns the ints that EmptyBorder, Insets, the
 * Integer wrappers and the int arrays below require from each fractional measure.
 */
public class SearchResultsPaneResources_zh extends KindleResourceBundle
{

    /**
     * Values are of mixed types, so each reader must cast by key. They include MessageFormat
     * patterns, Integer and Float sizes, Boolean flags, borders, Insets, a Font from FontCache and
     * int arrays. Only the snippet text heights are Floats; the location and chapter heights are
     * Integers. Each MessageFormat is built once per bundle and is not synchronized, so concurrent
     * format calls on one of them would need outside locking.
     */
    public SearchResultsPaneResources_zh()
    {
        // header.end.format takes three integers, so the arguments 1, 10 and 42 yield "1-10 / 42".
        // snippet.format.dnt takes nine arguments, {0} to {8}: face, size, location text,
        // positions, maxwords, rewind, decorate, path, and finally color, which sits inside the
        // font tag. The page-number location format uses {0} to {3}, while the no-page variant
        // only joins {0} and {1}. location.title.margin and snippet.line.spacing.large are plain 4
        // and skip pixVal. The index rows are autoboxed 2, 7 and Integer.MAX_VALUE. Each height
        // array holds eight pixVal entries.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "goto.dialog.title", "\u524D\u5F80"
            }, {
                "spinner.text", "\u6B63\u5728\u641C\u7D22\u2026"
            }, {
                "header.primary.format", new MessageFormat("\u5173\u4E8E\u2022\"{0}\"\u2022\u7684\u641C\u7D22\u7ED3\u679C")
            }, {
                "header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} / {2,number,integer}")
            }, {
                "header.accessible.end.format", new MessageFormat("\u7B2C {0,number,integer} \u81F3 {1,number,integer} \u6761/\u5171 {2,number,integer} \u6761\u641C\u7D22\u7ED3\u679C")
            }, {
                "header.accessible.end.singular.format", new MessageFormat("\u7B2C {0,number,integer} \u81F3 {1,number,integer} \u6761/\u5171 {2,number,integer} \u6761\u641C\u7D20\u7ED3\u679C")
            }, {
                "header.font.family", "AmazonEmber-Regular"
            }, {
                "header.font.size", new Integer(8)
            }, {
                "header.primary.label.border", new EmptyBorder(pixVal(8.64F), pixVal(11.52F), 0, 0)
            }, {
                "header.end.label.border", new EmptyBorder(pixVal(8.64F), pixVal(18.4F), 0, pixVal(10.8F))
            }, {
                "footer.height", new Integer(pixVal(10.56F))
            }, {
                "chapter.label.padding", new Integer(pixVal(8.17F))
            }, {
                "chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04F), 0)
            }, {
                "location.title.margin", new Integer(4)
            }, {
                "scrollpane.height.port", new Integer(pixVal(279.54F))
            }, {
                "scrollpane.height.land", new Integer(pixVal(189.04F))
            }, {
                "empty.label.font", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "empty.label.no_index", "\u5C1A\u672A\u5C31\u8BE5\u5185\u5BB9\u7F16\u5236\u7D22\u5F15\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\u3002"
            }, {
                "empty.label.search_failure", "\u641C\u7D22\u5931\u8D25\u3002"
            }, {
                "empty.label.search.noResult", "\u5728\u672C\u4E66\u4E2D\u672A\u80FD\u627E\u5230\u7ED3\u679C\u3002"
            }, {
                "snippet.maxwords", new Integer(500)
            }, {
                "snippet.rewind", new Integer(8)
            }, {
                "snippet.rewind.indic", new Integer(3)
            }, {
                "snippet.decorate", new Boolean(true)
            }, {
                "snippet.location.font.family", "MYing Hei S"
            }, {
                "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}")
            }, {
                "snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} \u7B2C {3} \u9875")
            }, {
                "snippet.location.display.text", "\u4F4D\u7F6E # "
            }, {
                "snippet.location.accessibility.text", "\u4F4D\u7F6E"
            }, {
                "snippet.format.dnt", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-snippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\" /> </body></html>")
            }, {
                "panel.border.insets", new Insets(0, 0, 0, 0)
            }, {
                "scrollpane.border.insets", new Insets(0, pixVal(11.52F), pixVal(2.04F), pixVal(10.8F))
            }, {
                "scrollpane.result.height.land", new int[] {
                    pixVal(49.2F), pixVal(65.76F), pixVal(65.76F), pixVal(65.76F), pixVal(99.8F), pixVal(99.8F), pixVal(198.24F), pixVal(198.24F)
                }
            }, {
                "scrollpane.result.height.port", new int[] {
                    pixVal(71.76F), pixVal(71.76F), pixVal(96F), pixVal(96F), pixVal(96F), pixVal(96F), pixVal(144F), pixVal(288.48F)
                }
            }, {
                "search.font.index.small", 2
            }, {
                "search.font.cellHeight.small", pixVal(51.5F)
            }, {
                "search.font.textHeight.snippet.small", new Float(8F)
            }, {
                "search.font.textHeight.location.small", new Integer(6)
            }, {
                "search.font.textHeight.chapter.small", new Integer(9)
            }, {
                "search.font.index.medium", 7
            }, {
                "search.font.cellHeight.medium", pixVal(58.69F)
            }, {
                "search.font.textHeight.snippet.medium", new Float(9.0F)
            }, {
                "search.font.textHeight.location.medium", new Integer(7)
            }, {
                "search.font.textHeight.chapter.medium", new Integer(10)
            }, {
                "search.font.index.large", java.lang.Integer.MAX_VALUE
            }, {
                "search.font.cellHeight.large", pixVal(90.64F)
            }, {
                "search.font.textHeight.snippet.large", new Float(16F)
            }, {
                "search.font.textHeight.location.large", new Integer(11)
            }, {
                "search.font.textHeight.chapter.large", new Integer(13)
            }, {
                "snippet.font.family", "bookerly"
            }, {
                "snippet.margin.top", new Integer(pixVal(3.4F))
            }, {
                "snippet.margin.bottom", new Integer(pixVal(1.7F))
            }, {
                "snippet.line.spacing.small", new Integer(pixVal(0.0F))
            }, {
                "snippet.line.spacing.medium", new Integer(pixVal(0.0F))
            }, {
                "snippet.line.spacing.large", new Integer(4)
            }, {
                "empty.label.border", BorderFactory.createEmptyBorder(pixVal(4.42F), pixVal(12.91F), pixVal(4.42F), pixVal(12.91F))
            }, {
                "search.result.cell.border.insets", new Insets(0, 0, 1, 0)
            }
        });
        // These three resolution tables are empty, so only the 1264x1680 table below holds entries
        // of its own.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
        // Repeats six of the default font-height keys, each one higher than the default. Snippet
        // heights go from 8, 9 and 16 to 9, 10 and 17, and location heights go from 6, 7 and 11 to
        // 7, 8 and 12. The chapter heights, cell heights and all other keys appear only in the
        // default table.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "search.font.textHeight.snippet.small", new Float(9.0F)
            }, {
                "search.font.textHeight.location.small", new Integer(7)
            }, {
                "search.font.textHeight.snippet.medium", new Float(10F)
            }, {
                "search.font.textHeight.location.medium", new Integer(8)
            }, {
                "search.font.textHeight.snippet.large", new Float(17F)
            }, {
                "search.font.textHeight.location.large", new Integer(12)
            }
        });
    }
}
