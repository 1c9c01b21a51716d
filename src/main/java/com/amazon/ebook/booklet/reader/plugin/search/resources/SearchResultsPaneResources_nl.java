/*
 * Supplies the Dutch strings, MessageFormat patterns, fonts, borders and layout sizes for the
 * search results pane as key/value rows of a two-column table. The constructor fills
 * CONTENTS_DEFAULT first, then one table per display resolution. Most lengths pass through pixVal,
 * but a few are raw pixel ints that are never scaled: location.title.margin 4,
 * snippet.line.spacing.large 4 and the cell border insets. Text sizes come in small, medium and
 * large sets that share a key suffix, with font index limits ascending 2, 7, Integer.MAX_VALUE.
 * The snippet.format.dnt pattern needs nine arguments, {0} to {8}, and places {8} (colour) before
 * {2} in the output, so callers must pass them by index rather than by order of appearance. The
 * landscape and portrait result-height arrays each hold eight entries, so lookups into one must
 * stay in range for both.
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
 * Dutch text, formats and layout metrics for the search results pane.
 */
public class SearchResultsPaneResources_nl
extends KindleResourceBundle
{

/**
 * Any key put in a resolution table replaces its default only on that display; here only the
 * 1264x1680 table sets values.
 */
public SearchResultsPaneResources_nl() {
	
  // The MessageFormat placeholders are positional, so translators may reorder text but must keep
  // every {n} index.
  CONTENTS_DEFAULT = new Object[][]{
		{ "goto.dialog.title", "Ga naar" },
		{ "spinner.text", "Zoeken\u2026" },
            
        { "header.primary.format", new MessageFormat("RESULTATEN VOOR \"{0}\"") },
        { "header.end.format", new MessageFormat("{0,number,integer}-{1,number,integer} van {2,number,integer}") },
        { "header.accessible.end.format", new MessageFormat("{0,number,integer} tot {1,number,integer} van {2,number,integer} results") },
        { "header.accessible.end.singular.format", new MessageFormat("{0,number,integer} tot {1,number,integer} van {2,number,integer} result") },

        { "header.font.family", "AmazonEmber-Regular" },
        { "header.font.size", new Integer(8) },
        { "header.primary.label.border", new EmptyBorder(pixVal(8.64f), pixVal(11.52f), 0, 0) },
        { "header.end.label.border", new EmptyBorder(pixVal(8.64f), pixVal(18.40f), 0, pixVal(10.8f)) },
        { "footer.height", new Integer(pixVal(10.56f)) },

        { "chapter.label.padding", new Integer(pixVal(8.17f)) },
        //for the separator between each result
        { "chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04f), 0) },
        { "location.title.margin", new Integer(4) },

        { "scrollpane.height.port", new Integer(pixVal(279.54f)) },
        { "scrollpane.height.land", new Integer(pixVal(189.04f)) },

        { "empty.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
        { "empty.label.no_index", "Titel niet ge\u00efndexeerd, probeer het later opnieuw." },
        { "empty.label.search_failure", "Zoekopdracht mislukt." },
        { "empty.label.search.noResult", "Er zijn geen resultaten gevonden in dit boek." },

        //snippet
        { "snippet.maxwords", new Integer(500) },
        { "snippet.rewind", new Integer(8) },
        { "snippet.rewind.indic", new Integer(3) },
        { "snippet.decorate", new Boolean(true) },

        { "snippet.location.font.family", "dialog" },
        { "snippet.location.with_no_page_number.format", new MessageFormat("{0}{1}") },
        { "snippet.location.with_page_number.format", new MessageFormat("{0}{1} {2} Pagina {3}") },
        { "snippet.location.display.text", "Loc "},
        { "snippet.location.accessibility.text", "Locatie" },

		{ "snippet.format.dnt",
		new MessageFormat("<html>"
                + " <head><title>x-snippet</title></head>"
                + " <body>"
                + "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">"
                + "   <p id=\"location\"> {2}"
                + "  <br/> </p>"
                + "  </font>"
                + "  <x-snippet id=\"snippet\""
                + "   positions=\"{3}\""
                + "   maxwords=\"{4}\""
                + "   rewind=\"{5}\""
                + "   decorate=\"{6}\""
                + "   path=\"{7}\" />"
                + " </body></html>") },

        //sidebar
        { "panel.border.insets", new Insets(0,0,0,0)},
        { "scrollpane.border.insets", new Insets(0, pixVal(11.52f), pixVal(2.04f), pixVal(10.8f)) },
        {"scrollpane.result.height.land", new int[]{pixVal(49.2f),pixVal(65.76f),pixVal(65.76f), pixVal(65.76f), pixVal(99.8f), pixVal(99.8f), pixVal(198.24f), pixVal(198.24f) }},
        {"scrollpane.result.height.port", new int[]{pixVal(71.76f),pixVal(71.76f),pixVal(96.0f), pixVal(96.0f), pixVal(96.0f), pixVal(96.0f), pixVal(144.0f), pixVal(288.48f) }},
        //small
        { "search.font.index.small", 2},
        { "search.font.cellHeight.small", pixVal(51.50f) },
        { "search.font.textHeight.snippet.small", new Float(8f) },
        { "search.font.textHeight.location.small", new Integer(6) },
        { "search.font.textHeight.chapter.small", new Integer(9) },
        //medium
        { "search.font.index.medium", 7},
        { "search.font.cellHeight.medium", pixVal(58.69f) },
        { "search.font.textHeight.snippet.medium", new Float(9f) },
        { "search.font.textHeight.location.medium", new Integer(7) },
        { "search.font.textHeight.chapter.medium", new Integer(10) },
        //large
        { "search.font.index.large", Integer.MAX_VALUE},
        { "search.font.cellHeight.large", pixVal(90.64f)},
        { "search.font.textHeight.snippet.large", new Float(16f) },
        { "search.font.textHeight.location.large", new Integer(11) },
        { "search.font.textHeight.chapter.large", new Integer(13) },

        { "snippet.font.family", "bookerly" },
        { "snippet.margin.top", new Integer(pixVal(3.4f)) },
        { "snippet.margin.bottom", new Integer(pixVal(1.7f)) },

        { "snippet.line.spacing.small", new Integer(pixVal(0f)) },
        { "snippet.line.spacing.medium", new Integer(pixVal(0f)) },
        { "snippet.line.spacing.large", new Integer(4) },
         
        { "empty.label.border",BorderFactory.createEmptyBorder(pixVal(4.42f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) },

        { "search.result.cell.border.insets", new Insets(0, 0, 1, 0) },
	};

   	// The three smaller resolutions change nothing.
   	CONTENTS_600x800_167 = new Object[][]{
	};
	// Each row added here must be a two-element {key, value} pair like those in CONTENTS_DEFAULT,
	// and its key must match a default key exactly for the override to take effect. Use pixVal for
	// any length, as the defaults do, so the new value keeps the same scaling. To give 758x1024
	// screens their own text sizes, copy the search.font.textHeight rows as the 1264x1680 table
	// below does.
	CONTENTS_758x1024_212 = new Object[][]{
	};
	// This display has the same 300 density as the 1264x1680 table below but gets none of its
	// larger text. With this table empty it keeps the default heights, for example snippet small
	// 8f and location small 6, where 1264x1680 uses 9f and 7. Add matching rows here only if this
	// screen should follow the larger sizes as well.
	CONTENTS_1072x1448_300 = new Object[][]{
	};
	// On this display the snippet and location text is one step larger for every size class;
	// chapter heights, cell heights and font indexes still come from the defaults.
	CONTENTS_1264x1680_300 = new Object[][]{
		//Font based properties
        { "search.font.textHeight.snippet.small", new Float(9f) },
        { "search.font.textHeight.location.small", new Integer(7) },
        { "search.font.textHeight.snippet.medium", new Float(10f) },
        { "search.font.textHeight.location.medium", new Integer(8) },
        { "search.font.textHeight.snippet.large", new Float(17f) },
        { "search.font.textHeight.location.large", new Integer(12) },
	};
	
}

}
