/*
 * Supplies the Japanese values for the search screen: tab and result-type labels, HTML snippet
 * templates, empty-result and footer messages, borders, a font, line and note limits, and pixel
 * metrics for each text size. The constructor fills the inherited CONTENTS_DEFAULT table with
 * key/value rows and assigns the four per-resolution tables. Pixel sizes pass through pixVal,
 * while plain counts such as note limits, line limits and rewind values are stored unscaled. Keys
 * that depend on text size come in small, medium and large triples. The no.linebreak notes
 * template ends the location paragraph with &nbsp; instead of <br/>, and its cell heights are set
 * lower than the matching notes heights. In the empty-result messages, {0} is the text placed
 * inside the 「」 quotes, and \n\n puts a blank line before the hint sentence.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Japanese resource bundle for search UI: tab labels, snippet HTML templates, empty-result
 * messages and layout metrics. Keys must match the other locale bundles, since lookup code reads
 * them by name.
 */
public class SearchCommonResources_ja extends KindleResourceBundle
{
    /**
     * All values are built when the bundle is constructed, so pixVal and FontCache run once per
     * instance and every lookup then returns that same object.
     */
    public SearchCommonResources_ja()
    {
        // Each row is a {key, value} pair, and each template fixes the order in which its caller
        // must pass arguments. The notes snippet templates take ten arguments, with {7} as font
        // color, {8} as text and {9} as dir, while the highlight template takes eleven, with color
        // at {8}. max.notes.format builds a key, so the arguments portrait and medium give
        // max.notes.portrait.medium, which maps to 3. footer.results.format with 1, 10 and 25
        // yields 検索結果25件中1～10, and its singular and accessible variants share that same pattern.
        // MessageFormat objects are not synchronized, so concurrent use of one stored instance
        // needs outside coordination.
        CONTENTS_DEFAULT = (new Object[][] { {"search.tab.text.books", "本"}, {"search.tab.text.notes", "メモ"}, {"search.tab.text.highlights", "ハイライト"}, {"search.tab.text.periodicals", "定期刊行物"}, {"search.tab.all.text", "すべて"}, {
            "search.tab.accessibility.text.results", "件の結果"
        }, {"search.tab.accessibility.text.results.no", "検索結果なし"}, {"search.tab.accessibility.text.result", "件の結果"}, {"search.tabbedpanel.height", new Integer(pixVal(25.8F))}, {"snippet.rewind.notes.small", new Integer(10)}, {
            "snippet.rewind.notes.medium", new Integer(10)
        }, {"snippet.rewind.notes.large", new Integer(6)}, {"footer.border", new EmptyBorder(pixVal(2.5F), pixVal(0.0F), pixVal(7.6F), pixVal(10.8F))}, {"snippet.location.format", new MessageFormat("位置No. {0}")}, {
            "snippet.page.format", new MessageFormat("{0}ページ")
        }, {"snippet.location.with.result.type.format", new MessageFormat("{0} {1} {2}")}, {"snippet.result.type.note", "メモ"}, {"snippet.result.type.highlight", "ハイライト"}, {
            "snippet.format.dnt.notes", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2} <br/> </p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>")
        }, {
            "snippet.format.dnt.notes.no.linebreak", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">   <p id=\"location\"> {2}&nbsp;</p>  </font>  <x-textsnippet id=\"snippet\"   textpositions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   path=\"{6}\"   text=\"{8}\" dir=\"{9}\" /> </body></html>")
        }, {
            "snippet.format.dnt.highlight", new MessageFormat("<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-boundedsnippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\"   minimum=\"{9}\"   maximum=\"{10}\" /> </body></html>")
        }, {"search.font.cellHeight.notes.small", pixVal(43.27F)}, {
            "search.font.cellHeight.notes.medium", pixVal(47.77F)
        }, {"search.font.cellHeight.notes.large", pixVal(73.96F)}, {"location.title.margin", new Integer(1)}, {
            "search.font.cellHeight.notes.no.linebreak.small", pixVal(31.9F)
        }, {"search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.47F)}, {
            "search.font.cellHeight.notes.no.linebreak.large", pixVal(57.6F)
        }, {"scrollpane.height.port", new Integer(pixVal(279.54F))}, {"scrollpane.height.land", new Integer(pixVal(180.04F))}, {
            "search.composite.cell.indentation", new Integer(pixVal(10.9F))
        }, {"snippet.margin.top.small", new Integer(pixVal(5.3F))}, {
            "snippet.margin.top.medium", new Integer(pixVal(5.3F))
        }, {"snippet.margin.top.large", new Integer(pixVal(7.8F))}, {"snippet.margin.bottom.small", new Integer(pixVal(5.3F))}, {
            "snippet.margin.bottom.medium", new Integer(pixVal(5.3F))
        }, {"snippet.margin.bottom.large", new Integer(pixVal(5.8F))}, {"max.notes.format", new MessageFormat("max.notes.{0}.{1}")}, {
            "max.notes.landscape.small", new Integer(3)
        }, {"max.notes.landscape.medium", new Integer(2)}, {"max.notes.landscape.large", new Integer(1)}, {
            "max.notes.portrait.small", new Integer(3)
        }, {"max.notes.portrait.medium", new Integer(3)}, {"max.notes.portrait.large", new Integer(2)}, {
            "empty.label.search.notes.noResult.books", new MessageFormat("「{0}」に一致するメモとハイライトは見つかりませんでした。\n" + "\n" + "1冊のKindle本に追加したハイライトやメモを、すべてここで検索できます。")
        }, {"empty.label.search.notes.noResult.periodicals", new MessageFormat("「{0}」に一致するメモとハイライトは見つかりませんでした。\n" + "\n" + "1冊の雑誌・新聞に追加したハイライトやメモを、すべてここで検索できます。")}, {
            "empty.label.search.books.noResult", new MessageFormat("「{0}」に一致する本が見つかりませんでした。")
        }, {"empty.label.search.periodicals.noResult", new MessageFormat("「{0}」に一致するバックナンバーは見つかりませんでした。")}, {
            "empty.label.search.noResult", new MessageFormat("「{0}」に一致するアイテムが見つかりませんでした。")
        }, {"search.font.cellHeight.highlights.small", pixVal(54.8F)}, {
            "search.font.cellHeight.highlights.medium", pixVal(58.69F)
        }, {"search.font.cellHeight.highlights.large", pixVal(100.69F)}, {
            "search.font.cellHeight.highlights.indic.small", pixVal(56.8F)
        }, {"search.font.cellHeight.highlights.indic.medium", pixVal(63.69F)}, {
            "search.font.cellHeight.highlights.indic.large", pixVal(109.69F)
        }, {"search.font.cellHeight.small", pixVal(54.8F)}, {"search.font.cellHeight.medium", pixVal(58.69F)}, {
            "search.font.cellHeight.large", pixVal(100.69F)
        }, {"search.font.cellHeight.indic.small", pixVal(56.8F)}, {"search.font.cellHeight.indic.medium", pixVal(63.69F)}, {
            "search.font.cellHeight.indic.large", pixVal(109.69F)
        }, {
            "tabbed.filter.underline.border", BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02F)), BorderFactory.createEmptyBorder(pixVal(8.5F), pixVal(6.3F), pixVal(6.5F), pixVal(6.3F)))
        }, {
            "vertical.line.horizontal.offset.small", pixVal(5.3F)
        }, {"vertical.line.horizontal.offset.medium", pixVal(5.3F)}, {"vertical.line.horizontal.offset.large", pixVal(7.8F)}, {
            "vertical.line.vertical.offset.small", pixVal(2.7F)
        }, {"vertical.line.vertical.offset.medium", pixVal(2.7F)}, {"vertical.line.vertical.offset.large", pixVal(5.5F)}, {
            "chapter.label.padding.small", new Integer(pixVal(8.17F))
        }, {"chapter.label.padding.medium", new Integer(pixVal(6.2F))}, {"chapter.label.padding.large", new Integer(pixVal(8.17F))}, {
            "search.highlight.min.lines", new Integer(3)
        }, {"search.highlight.max.lines", new Integer(7)}, {"search.note.standalone.min.lines", new Integer(3)}, {
            "search.note.standalone.max.lines", new Integer(7)
        }, {"search.note.related.min.lines", new Integer(2)}, {"search.note.related.max.lines", new Integer(6)}, {
            "footer.font.size", new Integer(7)
        }, {"snippet.page.display.text", "ページ"}, {
            "empty.message.label.border", BorderFactory.createEmptyBorder(pixVal(8.17F), pixVal(12.91F), pixVal(4.42F), pixVal(12.91F))
        }, {"empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9)}, {
            "footer.results.format", new MessageFormat("検索結果{2,number,integer}件中{0,number,integer}～{1,number,integer}")
        }, {"footer.results.singular.format", new MessageFormat("検索結果{2,number,integer}件中{0,number,integer}～{1,number,integer}")}, {
            "footer.results.accessible.format", new MessageFormat("検索結果{2,number,integer}件中{0,number,integer}～{1,number,integer}")
        }, {"footer.results.singular.accessible.format", new MessageFormat("検索結果{2,number,integer}件中{0,number,integer}～{1,number,integer}")}, {
            "tab.header.count.format", new MessageFormat("{0} ({1,number,integer})")
        }, {"tab.header.count.asr.format", new MessageFormat("{0} {1}")}, {"notes.highlight.mode.title", "メモとハイライト"}
        });
        // The per-resolution tables are empty, so on every listed screen size the values come only
        // from CONTENTS_DEFAULT. An entry added to one of these tables replaces the default for
        // that resolution only.
        CONTENTS_600x800_167 = new Object[0][];
        // A zero-length outer array, unlike null, gives a loop over its rows nothing to do, so
        // each of these tables contributes no rows.
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_1264x1680_300 = new Object[0][];
    }
}
