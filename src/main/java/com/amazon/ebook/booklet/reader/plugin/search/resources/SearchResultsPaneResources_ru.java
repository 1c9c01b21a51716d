/*
 * Builds the Russian resource tables for the search results pane: header titles and result ranges
 * as MessageFormat patterns, empty-state messages, an HTML template for each snippet, and sizes
 * for three font tiers. CONTENTS_DEFAULT holds every key. The 600x800, 758x1024 and 1072x1448
 * tables are assigned empty, and only the 1264x1680 table carries overrides. Values mix String,
 * Integer, Float, Boolean, int[], Insets, Border and MessageFormat, so callers cast per key. Float
 * measures go through the inherited pixVal before storage, while counts such as
 * location.title.margin 4 and snippet.maxwords 500 are stored as written.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * In snippet.format.dnt, argument {0} is the font face, {1} the size and {8} the colour of the
 * location paragraph, whose text is {2}. Arguments {3} to {7} fill the positions, maxwords,
 * rewind, decorate and path attributes of the x-snippet element. A caller must therefore pass at
 * least nine arguments, indexed 0 to 8, or the missing ones are left as their literal
 * placeholders.
 */
public class SearchResultsPaneResources_ru extends KindleResourceBundle
{
    /**
     * Russian search results pane: header formats, snippet layout and font-size tiers, with one
     * override table for the 1264x1680 screen.
     */
    public SearchResultsPaneResources_ru()
    {
        // The header patterns format their numbers as integers in the default locale. For example,
        // header.end.format with 11, 20 and 57 gives "11-20 из 57", and
        // header.accessible.end.format gives "11 до 20 из 57 результатов". The singular variant
        // ends in "результата" instead. header.primary.format wraps the query in double quotes,
        // which MessageFormat leaves as literal characters because only single quotes are special
        // to it.
        super();
        // Each font tier groups a cell height, a Float snippet height, and Integer location and
        // chapter heights. The tier index values rise 2, 7, Integer.MAX_VALUE, so the large tier
        // has no finite upper index. The two scrollpane.result.height arrays each hold eight
        // values in non-decreasing order before conversion: landscape runs from 49.2 to 198.24 and
        // portrait from 71.76 to 288.48. Line spacing is pixVal(0.0f) for the small and medium
        // tiers but a raw 4 for the large tier. The index and cellHeight entries are autoboxed to
        // Integer.
        CONTENTS_DEFAULT = new Object[][] {
                { "goto.dialog.title", "Перейти" },
                { "spinner.text", "Выполняется поиск…" },

                { "header.primary.format", new MessageFormat( "РЕЗУЛЬТАТЫ ПОИСКА ДЛЯ \"{0}\"" ) },
                { "header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} из {2,number,integer}") },
                { "header.accessible.end.format", new MessageFormat( "{0,number,integer} до {1,number,integer} из {2,number,integer} результатов" ) },
                { "header.accessible.end.singular.format", new MessageFormat( "{0,number,integer} до {1,number,integer} из {2,number,integer} результата" ) },
                { "header.font.family", "AmazonEmber-Regular" },
                { "header.font.size", new Integer(8) },
                { "header.primary.label.border", new EmptyBorder(pixVal(8.64f),pixVal(11.52f),0,0) },
                { "header.end.label.border", new EmptyBorder(pixVal(8.64f),pixVal(18.4f),0,pixVal(10.8f)) },

                { "footer.height", new Integer(pixVal(10.56f)) },

                { "chapter.label.padding", new Integer(pixVal(8.17f)) },
                { "chapter.label.border", new EmptyBorder(0,0,pixVal(1.04f),0) },
                { "location.title.margin", new Integer(4) },

                { "scrollpane.height.port", new Integer(pixVal(279.54f)) },
                { "scrollpane.height.land", new Integer(pixVal(189.04f)) },

                 { "empty.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9 ) },
                 { "empty.label.no_index", "Элемент не проиндексирован, повторите попытку позже." },
                 { "empty.label.search_failure", "Не удалось выполнить поиск." },
                 { "empty.label.search.noResult", "Поиск по книге не дал результатов." },

                 { "snippet.maxwords", new Integer(500) },
                 { "snippet.rewind", new Integer(8) },
                 { "snippet.rewind.indic", new Integer(3) },
                 { "snippet.decorate", new Boolean(true) },
                 { "snippet.location.font.family", "dialog" },
                 { "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}") },
                 { "snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} стр. {3}") },
                 { "snippet.location.display.text", "Место " },
                 { "snippet.location.accessibility.text", "Место" },

                 { "snippet.format.dnt", new MessageFormat("<html>" +
                         " <head><title>x-snippet</title></head>" +
                         " <body>" +
                         "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" +
                         "   <p id=\"location\"> {2}" +
                         "  <br/> </p>" +
                         "  </font>" +
                         "  <x-snippet id=\"snippet\"" +
                         "   positions=\"{3}\"" +
                         "   maxwords=\"{4}\"" +
                         "   rewind=\"{5}\"" +
                         "   decorate=\"{6}\"" +
                         "   path=\"{7}\" />" +
                         " </body>" +
                         "</html>") },

                 { "panel.border.insets", new Insets( 0, 0, 0, 0 ) },
                 { "scrollpane.border.insets", new Insets(0,pixVal(11.52f), pixVal(2.04f),pixVal(10.8f)) },

                 { "scrollpane.result.height.land", new int[] { pixVal(49.2f), pixVal(65.76f), pixVal(65.76f), pixVal(65.76f),
                                                                pixVal(99.8f), pixVal(99.8f), pixVal(198.24f), pixVal(198.24f) } },
                 { "scrollpane.result.height.port", new int[] { pixVal(71.76f), pixVal(71.76f), pixVal(96.0f), pixVal(96.0f),
                                                                pixVal(96.0f), pixVal(96.0f), pixVal(144.0f), pixVal(288.48f) } },
                 
                 { "search.font.index.small", 2 },
                 { "search.font.cellHeight.small", pixVal(51.5f) },
                 { "search.font.textHeight.snippet.small", new Float(8.0f) },
                 { "search.font.textHeight.location.small", new Integer(6) },
                 { "search.font.textHeight.chapter.small", new Integer(9) },
                 
                 { "search.font.index.medium", 7 },
                 { "search.font.cellHeight.medium", pixVal(58.69f) },
                 { "search.font.textHeight.snippet.medium", new Float(9.0f) },
                 { "search.font.textHeight.location.medium", new Integer(7) },
                 { "search.font.textHeight.chapter.medium", new Integer(10) },
                 
                 { "search.font.index.large", Integer.MAX_VALUE },
                 { "search.font.cellHeight.large", pixVal(90.64f) },
                 { "search.font.textHeight.snippet.large", new Float(16.0f) },
                 { "search.font.textHeight.location.large", new Integer(11) },
                 { "search.font.textHeight.chapter.large", new Integer(13) },
                 
                 { "snippet.font.family", "bookerly" },
                 { "snippet.margin.top", new Integer(pixVal(3.40f)) },
                 { "snippet.margin.bottom", new Integer(pixVal(1.70f)) },
                 
                 { "snippet.line.spacing.small", new Integer(pixVal(0.0f)) },
                 { "snippet.line.spacing.medium", new Integer(pixVal(0.0f)) },
                 { "snippet.line.spacing.large", new Integer(4) },
                 
                 { "empty.label.border", BorderFactory.createEmptyBorder(pixVal(4.42f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) },
                 
                 { "search.result.cell.border.insets", new Insets( 0, 0, 1, 0 ) }
                };
        
        
        //low-resolution
        CONTENTS_600x800_167 = new Object[][]{};

        //med-resolution
        CONTENTS_758x1024_212 = new Object[][]{};
        
        //high-resolution
        CONTENTS_1072x1448_300 = new Object[][]{};

        // Only the snippet and location text heights change on this screen, each raised by one,
        // for example small 8.0 to 9.0 and 7 to 8. Chapter heights and the remaining keys fall
        // back to CONTENTS_DEFAULT.
        CONTENTS_1264x1680_300 = new Object[][] {
            { "search.font.textHeight.snippet.small", new Float(9.0f) },
            { "search.font.textHeight.location.small", new Integer(7) },
            { "search.font.textHeight.snippet.medium", new Float(10.0f) },
            { "search.font.textHeight.location.medium", new Integer(8) },
            { "search.font.textHeight.snippet.large", new Float(17.0f) },
            { "search.font.textHeight.location.large", new Integer(12) }
        };
    }
}
