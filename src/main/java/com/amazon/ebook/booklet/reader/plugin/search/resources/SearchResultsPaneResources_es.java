/*
 * Supplies the Spanish search results pane with its strings, message formats, fonts, borders,
 * insets and size values, all built once in the constructor. Most sizes pass through the inherited
 * pixVal before being wrapped in borders, Insets or Integer objects. A few are literal, such as
 * header.font.size, location.title.margin, snippet.line.spacing.large and the font text heights.
 * The default table holds every key. The 600x800_167, 758x1024_212 and 1072x1448_300 tables are
 * empty, and only the 1264x1680_300 table carries entries, which are six larger font heights.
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
 * The class adds no fields or methods of its own; everything it holds is set into inherited fields
 * by the constructor.
 */
public class SearchResultsPaneResources_es extends KindleResourceBundle
{

    /**
     * Because everything is built here, the FontCache font and the pixVal results are read when
     * the bundle is created, not on each lookup.
     */
    public SearchResultsPaneResources_es()
    {
        // Patterns are parsed into MessageFormat objects using the default locale, so any
        // apostrophe added to them must be written twice, because a single quote starts quoted
        // text. For example, header.end.format given 1, 10 and 25 yields "1-10 de 25", and the
        // singular accessible format differs only by ending in resultado instead of resultados.
        // snippet.format.dnt is an HTML template taking nine arguments: {0} font face, {1} size,
        // {8} color, {2} location text, and {3} to {7} the positions, maxwords, rewind, decorate
        // and path attributes of the x-snippet tag.
        final Object[][] contents = new Object[][] {
                { "goto.dialog.title", "Ir a" },
                // spinner panel
                { "spinner.text", "Buscando…" },
                // The message format for the primary header
                { "header.primary.format", new MessageFormat("RESULTADOS PARA \"{0}\"") },
                // The message format for the end header
                { "header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} de {2,number,integer}") },
                { "header.accessible.end.format", new MessageFormat("{0,number,integer} a {1,number,integer} de "
                        + "{2,number,integer} resultados") },
                { "header.accessible.end.singular.format", new MessageFormat("{0,number,integer} a {1,number,integer} "
                        + "de {2,number,integer} resultado") },
                // The font family to be used for the header
                { "header.font.family", "AmazonEmber-Regular" },
                // Font size to be used for header
                { "header.font.size", new Integer(8) },
                { "header.primary.label.border", new EmptyBorder(pixVal(8.64f), pixVal(11.52f), 0, 0) },
                { "header.end.label.border", new EmptyBorder(pixVal(8.64f), pixVal(18.4f), 0, pixVal(10.8f)) },
                // Footer height
                { "footer.height", new Integer(pixVal(10.56f)) },
                // Padding around chapter and page label
                { "chapter.label.padding", new Integer(pixVal(8.17f)) },
                // Border for bottom border of chapter and page label
                { "chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04f), 0) },
                // Space in between title and ordinal number
                { "location.title.margin", new Integer(4) },
                // height, in pixels
                { "scrollpane.height.port", new Integer(pixVal(279.54f)) },
                { "scrollpane.height.land", new Integer(pixVal(189.04f)) },
                // The empty result label font
                          { "empty.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                // The empty result string for no index
                { "empty.label.no_index", "El título no está indexado. Inténtalo de nuevo más tarde." },
                // The empty result string for query failure
                { "empty.label.search_failure", "Fallo en la búsqueda." },
                // The empty result string for no search result
                { "empty.label.search.noResult", "No se han encontrado resultados en este libro." },
                // Maximum number of words to be displayed in snippet
                { "snippet.maxwords", new Integer(500) },
                // Number of words to be rewound for each snippet
                { "snippet.rewind", new Integer(8) },
                // Size of rewinding indicator for each snippet
                { "snippet.rewind.indic", new Integer(3) },
                // Highlight snippet
                { "snippet.decorate", new Boolean(true) },
                // The font family to be used for the location
                { "snippet.location.font.family", "dialog" },
                // No page number format
                { "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}") },
                // With page number format
                { "snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} Página {3}") },
                // display text format
                { "snippet.location.display.text", "Pos. " },
                // accessibility text format
                { "snippet.location.accessibility.text", "Posición " },
                {
                        "snippet.format.dnt",
                        new MessageFormat(
                                "<html> <head><title>x-snippet</title></head> <body>  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">   <p id=\"location\"> {2}  <br/> </p>  </font>  <x-snippet id=\"snippet\"   positions=\"{3}\"   maxwords=\"{4}\"   rewind=\"{5}\"   decorate=\"{6}\"   path=\"{7}\" /> "
                                        + "</body></html>") },
                { "panel.border.insets", new Insets(0, 0, 0, 0) },
                { "scrollpane.border.insets", new Insets(0, pixVal(11.52f), pixVal(2.04f), pixVal(10.8f)) },
                // height, in pixels
                {
                        "scrollpane.result.height.land",
                        new int[] { pixVal(49.2f), pixVal(65.76f), pixVal(65.76f), pixVal(65.76f), pixVal(99.8f),
                                pixVal(99.8f), pixVal(198.24f), pixVal(198.24f) } },
                // height, in pixels
                {
                        "scrollpane.result.height.port",
                        new int[] { pixVal(71.76f), pixVal(71.76f), pixVal(96.0f), pixVal(96.0f), pixVal(96.0f),
                                pixVal(96.0f), pixVal(144.0f), pixVal(288.48f) } },
                                  { "search.font.index.small", 2 },
                                  { "search.font.cellHeight.small", pixVal( 51.50f ) },
                                  { "search.font.textHeight.snippet.small", new Float( 8.0 ) },
                                  { "search.font.textHeight.location.small", new Integer( 6 ) },
                                  { "search.font.textHeight.chapter.small", new Integer( 9 ) },
                                  { "search.font.index.medium", 7 },
                                  { "search.font.cellHeight.medium", pixVal( 58.69f ) },
                                  { "search.font.textHeight.snippet.medium", new Float( 9.0 ) },
                                  { "search.font.textHeight.location.medium", new Integer( 7 ) },
                                  { "search.font.textHeight.chapter.medium", new Integer( 10 ) },
                                  { "search.font.index.large", Integer.MAX_VALUE },
                                  { "search.font.cellHeight.large", pixVal( 90.64f ) },
                                  { "search.font.textHeight.snippet.large", new Float( 16.0 ) },
                                  { "search.font.textHeight.location.large", new Integer( 11 ) },
                                  { "search.font.textHeight.chapter.large", new Integer( 13 ) },
                { "snippet.font.family", "bookerly" },
                          { "snippet.margin.top", new Integer( pixVal( 3.40f ) ) },
                          { "snippet.margin.bottom", new Integer( pixVal( 1.70f ) ) },
                          { "snippet.line.spacing.small", new Integer( pixVal( 0.0f ) ) },
                          { "snippet.line.spacing.medium", new Integer( pixVal( 0.0f ) ) },
                          { "snippet.line.spacing.large", new Integer( 4 ) },
                { "empty.label.border", BorderFactory.createEmptyBorder( pixVal( 4.42f ), pixVal( 12.91f ), pixVal( 4.42f ), pixVal( 12.91f ) ) },
                          { "search.result.cell.border.insets", new Insets( 0, 0, 1, 0 ) }, };
        // search.font.index small, medium and large are 2, 7 and Integer.MAX_VALUE, ascending,
        // with no int larger than the last. Snippet text heights are Float, while location and
        // chapter heights are Integer. The two scrollpane.result.height entries are eight-element
        // int arrays. A lookup cast to any other type would fail. The empty label font is taken
        // from the shared FontCache instance at construction.
        CONTENTS_DEFAULT = contents;
        // Left empty, as are the two tables after it, so those three tables add no entries.
        final Object[][] contents_600x800_167 = new Object[][] {
            };
        CONTENTS_600x800_167 = contents_600x800_167;
        final Object[][] contents_758x1024_212 = new Object[][] {
            };
        CONTENTS_758x1024_212 = contents_758x1024_212;
        final Object[][] contents_1072x1448_300 = new Object[][] {
            };
        CONTENTS_1072x1448_300 = contents_1072x1448_300;
        // Repeats six font-height keys from the default table, each one point higher: snippet
        // small 8.0 to 9.0, medium 9.0 to 10.0 and large 16.0 to 17.0, and location small 6 to 7,
        // medium 7 to 8 and large 11 to 12. Chapter heights are not repeated. The types match the
        // defaults, Float for snippet and Integer for location, so a cast that works on one table
        // also works on the other.
        final Object[][] contents_1264x1680_300 = new Object[][] {
                                        { "search.font.textHeight.snippet.small", new Float( 9.0 ) },
                                        { "search.font.textHeight.location.small", new Integer( 7 ) },
                                        { "search.font.textHeight.snippet.medium", new Float( 10.0 ) },
                                        { "search.font.textHeight.location.medium", new Integer( 8 ) },
                                        { "search.font.textHeight.snippet.large", new Float( 17.0 ) },
                                        { "search.font.textHeight.location.large", new Integer( 12 ) } };
        // This is the only size-named table in this bundle that is assigned any entries.
        CONTENTS_1264x1680_300 = contents_1264x1680_300;
    }
}
