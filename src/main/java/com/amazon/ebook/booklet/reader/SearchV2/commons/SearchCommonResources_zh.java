/*
 * Builds the lookup table for the Chinese search screen. The constructor fills CONTENTS_DEFAULT,
 * pairing each key string with one of these: a tab label, a message pattern, a pixel measure, a
 * border or a font. It leaves the four per-resolution tables empty. Measures go through pixVal,
 * while small counts such as rewind values, line limits and maximum notes are plain integers.
 * Size-dependent settings come in small, medium and large variants, and the caller picks one by
 * key suffix. MessageFormat rows are filled when shown, with the query text, result counts or
 * snippet attributes.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.BorderFactory;

/**
 * Chinese resource bundle for the search UI. It holds both translated text and layout values:
 * pixel sizes, borders and formats. Values come in mixed types (String, Integer, MessageFormat,
 * Border), so each caller must cast to the type stored under its key.
 */
public class SearchCommonResources_zh extends KindleResourceBundle
{

    /**
     * All tables are filled here, in the constructor. Every pixVal result is therefore computed
     * once per instance and kept, not recomputed on later lookups.
     */
    public SearchCommonResources_zh()
    {
        
        // Rows whose value is a bare pixVal(...) are autoboxed to Integer, the same type as the
        // new Integer(pixVal(...)) rows. Argument order differs between the snippet patterns. Both
        // notes patterns take color at {7}, text at {8} and direction at {9}. The highlight
        // pattern takes color at {8} and bounds at {9} and {10}. The two notes patterns differ
        // only in ending the location paragraph with a line break or a non-breaking space.
        // "max.notes.format" builds keys of this table: formatting ("portrait", "medium") gives
        // "max.notes.portrait.medium", which maps to 3.
        CONTENTS_DEFAULT = (new Object[][] {
                { "search.tab.text.books", "\u7535\u5B50\u4E66" }, 
                { "search.tab.text.notes","\u7B14\u8BB0" }, 
                { "search.tab.text.highlights","\u6807\u6CE8" }, 
                { "search.tab.text.periodicals","\u671F" }, 
                { "search.tab.all.text", "\u5168\u90E8" }, 
                { "search.tab.accessibility.text.results", "结果" }, 
                { "search.tab.accessibility.text.results.no", "无结果" }, 
                { "search.tab.accessibility.text.result", "结果" }, 
                { "search.tabbedpanel.height", new Integer(pixVal(25.8f)) },
                { "snippet.rewind.notes.small", new Integer(10) },
                { "snippet.rewind.notes.medium", new Integer(10) },
                { "snippet.rewind.notes.large", new Integer(6) }, { "footer.border",
                        new javax.swing.border.EmptyBorder(pixVal(2.5f), pixVal(0.0f),
                                pixVal(7.6f), pixVal(10.8f)) },
                { "snippet.location.format", new java.text.MessageFormat("位置 {0}")},
                { "snippet.page.format", new java.text.MessageFormat("第 {0} 页") },
                { "snippet.location.with.result.type.format", new java.text.MessageFormat("{0} {1} {2}") },
                { "snippet.result.type.note", "笔记" }, 
                { "snippet.result.type.highlight", "标注" }, 
   
                { "snippet.format.dnt.notes", new java.text.MessageFormat("<html>" + 
                        " <head><title>x-snippet</title></head>" + 
                        " <body>" + 
                        "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" + 
                        "   <p id=\"location\"> {2} <br/> </p>" + 
                        "  </font>" + 
                        "  <x-textsnippet id=\"snippet\"" +
                        "   textpositions=\"{3}\"" + 
                        "   maxwords=\"{4}\"" + 
                        "   rewind=\"{5}\"" + 
                        "   path=\"{6}\"" +
                        "   text=\"{8}\" dir=\"{9}\" />" +
                        " </body>" + 
                        "</html>")},
                { "snippet.format.dnt.notes.no.linebreak", new java.text.MessageFormat("<html>" + 
                        " <head><title>x-snippet</title></head>" + 
                        " <body>" + 
                        "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">" + 
                        "   <p id=\"location\"> {2}&nbsp;</p>" + 
                        "  </font>" + 
                        "  <x-textsnippet id=\"snippet\"" +
                        "   textpositions=\"{3}\"" + 
                        "   maxwords=\"{4}\"" + 
                        "   rewind=\"{5}\"" + 
                        "   path=\"{6}\"" +
                        "   text=\"{8}\" dir=\"{9}\" />" +
                        " </body>" + 
                        "</html>")},
                { "snippet.format.dnt.highlight", new java.text.MessageFormat("<html>" + 
                				 " <head><title>x-snippet</title></head>" + 
                				 " <body>" + 
                        "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" + 
                        "   <p id=\"location\"> {2}  <br/> </p>" + 
                        "  </font>" + 
                        "  <x-boundedsnippet id=\"snippet\"" +
                        "   positions=\"{3}\"" + 
                        "   maxwords=\"{4}\"" + 
                        "   rewind=\"{5}\"" + 
                        "   decorate=\"{6}\"" + 
                        "   path=\"{7}\"   minimum=\"{9}\"   maximum=\"{10}\" />" + 
                        " </body>" +
                        "</html>")},
                { "search.font.cellHeight.notes.small", pixVal(43.27f) },
                { "search.font.cellHeight.notes.medium", pixVal(47.77f) },
                { "search.font.cellHeight.notes.large", pixVal(73.96f) },
                { "location.title.margin", new Integer(1) },
                { "search.font.cellHeight.notes.no.linebreak.small", pixVal(31.9f) },
                { "search.font.cellHeight.notes.no.linebreak.medium", pixVal(34.47f) },
                { "search.font.cellHeight.notes.no.linebreak.large", pixVal(57.60f)},
                { "scrollpane.height.port", new Integer( pixVal(279.54f) )}, 
                { "scrollpane.height.land", new Integer( pixVal(180.04f) )},
                { "search.composite.cell.indentation",  new Integer( pixVal(10.90f) )},
                { "snippet.margin.top.small", new Integer( pixVal(5.3f) )},
                { "snippet.margin.top.medium", new Integer( pixVal(5.3f) )},
                { "snippet.margin.top.large", new Integer( pixVal(7.8f) )},
                { "snippet.margin.bottom.small", new Integer( pixVal(5.3f) )},
                { "snippet.margin.bottom.medium", new Integer( pixVal(5.3f) )},
                { "snippet.margin.bottom.large", new Integer( pixVal(5.8f) )},     
                
                { "max.notes.format", new java.text.MessageFormat("max.notes.{0}.{1}")},
                { "max.notes.landscape.small", new Integer(3) },
                { "max.notes.landscape.medium", new Integer(2) },
                { "max.notes.landscape.large", new Integer(1) },
                
                { "max.notes.portrait.small", new Integer(3) },
                { "max.notes.portrait.medium", new Integer(3) },
                { "max.notes.portrait.large", new Integer(2) },
                
                {"empty.label.search.notes.noResult.books", new java.text.MessageFormat("没有找到 \"{0}\" \u7684\u7b14\u8bb0\u548c\u6807\u6ce8\u3002\n\n \u60a8\u53ef\u4ee5\u5728 Kindle \u7535\u5b50\u4e66\u7684\u4efb\u610f\u4f4d\u7f6e\u6dfb\u52a0\u7b14\u8bb0\u548c\u6807\u6ce8\uff0c\u6216\u8fd9\u91cc\u8fdb\u884c\u641c\u7d22\u3002")},
                {"empty.label.search.notes.noResult.periodicals", new java.text.MessageFormat("没有找到 \"{0}\" \u7684\u7b14\u8bb0\u548c\u6807\u6ce8\u3002\n\n \u60a8\u53ef\u4ee5\u5728\u671f\u520a\u7684\u4efb\u610f\u4f4d\u7f6e\u6dfb\u52a0\u6807\u6ce8\u548c\u7b14\u8bb0\uff0c\u5e76\u8fd9\u91cc\u8fdb\u884c\u641c\u7d22\u3002")},
                {"empty.label.search.books.noResult", new java.text.MessageFormat("未找到符合“{0}”电子书结果。")},
                {"empty.label.search.periodicals.noResult", new java.text.MessageFormat("没有找到 \"{0}\" 期刊" )},
                {"empty.label.search.noResult", new java.text.MessageFormat("未找到符合“{0}”的搜索结果。")},
                /* highlights */
                { "search.font.cellHeight.highlights.small", pixVal(54.8f) },
                { "search.font.cellHeight.highlights.medium", pixVal(58.69f) },
                { "search.font.cellHeight.highlights.large", pixVal(100.69f) },
                
                /* indic highlights */
                { "search.font.cellHeight.highlights.indic.small", pixVal(56.8f) },
                { "search.font.cellHeight.highlights.indic.medium", pixVal(63.69f) },
                { "search.font.cellHeight.highlights.indic.large", pixVal(109.69f) },
                
                { "search.font.cellHeight.small", pixVal(54.8f) },
                { "search.font.cellHeight.medium", pixVal(58.69f) },
                { "search.font.cellHeight.large", pixVal(100.69f) },
                
                /* indic */
                { "search.font.cellHeight.indic.small", pixVal(56.8f) },
                { "search.font.cellHeight.indic.medium", pixVal(63.69f) },
                { "search.font.cellHeight.indic.large", pixVal(109.69f) },
                
                { "tabbed.filter.underline.border", 
                    BorderFactory.createCompoundBorder( 
                            new com.amazon.agui.swing.plaf.kindle.FragmentBorder( 
                                    KindleColor.black, 
                                    com.amazon.agui.swing.plaf.kindle.FragmentBorder.BOTTOM,
                                    pixVal(2.02f) ),
                            BorderFactory.createEmptyBorder(
                                    pixVal(8.5f),
                                    pixVal(6.3f),
                                    pixVal(6.5f),
                                    pixVal(6.3f)) )},
                { "vertical.line.horizontal.offset.small", pixVal(5.3f) },
                { "vertical.line.horizontal.offset.medium", pixVal(5.3f) },
                { "vertical.line.horizontal.offset.large", pixVal(7.8f) },
                { "vertical.line.vertical.offset.small", pixVal(2.7f) },
                { "vertical.line.vertical.offset.medium", pixVal(2.7f) },
                { "vertical.line.vertical.offset.large", pixVal(5.5f) },
                
                { "chapter.label.padding.small", new Integer( pixVal(8.17f) ) },
                { "chapter.label.padding.medium", new Integer( pixVal(6.20f) ) },
                { "chapter.label.padding.large", new Integer( pixVal(8.17f) ) },
                
                { "search.highlight.min.lines", new Integer( 3 ) },
                { "search.highlight.max.lines", new Integer( 7 )},
                
                { "search.note.standalone.min.lines", new Integer( 3 ) },
                { "search.note.standalone.max.lines", new Integer( 7 )},
                { "search.note.related.min.lines", new Integer( 2 ) },
                { "search.note.related.max.lines", new Integer( 6 ) },
                
                { "footer.font.size", new Integer( 7 )},
                
                { "snippet.page.display.text", "第…页"}, 

                { "empty.message.label.border", BorderFactory.createEmptyBorder(
                		pixVal(8.17f),  //top margin
                		pixVal(12.91f),  //left margin
          				pixVal(4.42f),  //bottom margin
          				pixVal(12.91f))},	//right margin
          		{ "empty.message.label.font", 
          				com.amazon.ebook.util.text.FontCache.getInstance().getFont( "Amazon Ember Regular", 
          					java.awt.Font.PLAIN, 9)},
				
                { "footer.results.format",
                        new java.text.MessageFormat("第 {0,number,integer}-{1,number,integer} 条/共 {2,number,integer} 条搜索结果")},
                { "footer.results.singular.format",
                            new java.text.MessageFormat("第 {0,number,integer}-{1,number,integer} 条/共 {2,number,integer} 条搜索结果")},
                    { "footer.results.accessible.format",
                        new java.text.MessageFormat("第 {0,number,integer} 至 {1,number,integer} 条/共 {2,number,integer} 条搜索结果")},
                    { "footer.results.singular.accessible.format",
                                new java.text.MessageFormat("第 {0,number,integer} 至 {1,number,integer} 条/共 {2,number,integer} 条搜索结果")},
                        
                    { "tab.header.count.format", new java.text.MessageFormat("{0} ({1,number,integer})")},
                    { "tab.header.count.asr.format", new java.text.MessageFormat("{0} {1}")},
                    { "notes.highlight.mode.title" , "笔记和标注"}
        });
        // The four per-resolution tables are empty, so this class adds no resolution-specific
        // rows. Every key has only the value given in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        // Empty on purpose: no overrides for this resolution.
        CONTENTS_758x1024_212 = new Object[0][];
        // Empty on purpose: no overrides for this resolution.
        CONTENTS_1072x1448_300 = new Object[0][];
        // Empty on purpose. Unlike the annotation dialog bundle, search fonts get no larger size
        // on this resolution.
        CONTENTS_1264x1680_300 = new Object[0][];
    }
}
