/*
 * Supplies the Portuguese values for the search-result screens as key-to-value rows filled in by
 * the constructor. These cover tab labels, empty-result messages, footer counters, HTML snippet
 * templates, and many layout sizes, borders and one font. Values mix plain Strings, Integers,
 * Swing borders, a Font and java.text.MessageFormat objects, so code reading a key must cast to
 * the exact type stored under it. Many sizes pass through the inherited pixVal helper while the
 * bundle is being built. Only CONTENTS_DEFAULT receives rows; the four resolution-named tables are
 * assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import javax.swing.BorderFactory;

/**
 * Its only member is the constructor, which assigns the inherited content tables. Several keys
 * share values: every search.font.cellHeight entry repeats the matching highlights entry (54.8,
 * 58.69 and 100.69, and 56.80, 63.69 and 109.69 for indic). snippet.margin.top and
 * vertical.line.horizontal.offset both use 5.3 for small and medium and 7.8 for large. In
 * tabbed.filter.underline.border, createCompoundBorder makes the FragmentBorder the outer border
 * and the empty padding the inner one, so that padding lies between the content and the
 * FragmentBorder.
 */
public class SearchCommonResources_pt extends KindleResourceBundle {

  /**
   * Every value is built once here, so all pixVal conversions, borders, the font and the
   * MessageFormat objects are fixed at construction. The footer patterns take integer arguments:
   * footer.results.format with 11, 20 and 45 gives "Resultados: 11-20 de 45". The singular key
   * holds the same pattern, and the accessible pair reads "Resultados: 11 para 20 de 45".
   * tab.header.count.format with "NOTAS" and 12 gives "NOTAS (12)". empty.label.search.noResult
   * with gato gives Nenhum resultado para "gato" foi encontrado. Style 0 passed to getFont equals
   * Font.PLAIN.
   */
  public SearchCommonResources_pt() {
    // Keys can be built rather than typed: max.notes.format applied to portrait and medium yields
    // "max.notes.portrait.medium", which maps to 3, while landscape and large gives 1. In both
    // notes snippet templates, argument 7 is the font colour, 8 the text and 9 the direction. The
    // no.linebreak one differs only by ending the location paragraph with &nbsp; instead of <br/>.
    // The highlight template moves colour to argument 8, uses 6 and 7 for decorate and path, and
    // takes eleven arguments, 0 through 10.
    CONTENTS_DEFAULT = (new Object[][] {
        {"search.tab.text.books",
            "EBOOK"},

        {"search.tab.text.notes",
            "NOTAS"},

        {"search.tab.text.highlights",
            "DESTAQUES"},
        {"search.tab.text.periodicals",
            "EDIÇÃO"},

        {"search.tab.all.text",
            "TUDO"},

        {"search.tab.accessibility.text.results",
            "Resultados"},

        {"search.tab.accessibility.text.results.no",
            "Nenhum resultado"},

        {"search.tab.accessibility.text.result",
            "Resultado"},

        {"search.tabbedpanel.height",
            new Integer(pixVal(25.8f))},

        {"snippet.rewind.notes.small",
            new Integer(10)},
        {"snippet.rewind.notes.medium",
            new Integer(10)},
        {"snippet.rewind.notes.large",
            new Integer(6)},

        {"footer.border",
            new javax.swing.border.EmptyBorder(
                pixVal(2.5f),  // top
                pixVal(0.0f),  // left
                pixVal(7.6f),  // bottom
                pixVal(10.8f)) // right
            },

        {"snippet.location.format", new java.text.MessageFormat("Pos. {0}")},
        {"snippet.page.format", new java.text.MessageFormat("Página {0}")},
        {"snippet.location.with.result.type.format", new java.text.MessageFormat("{0} {1} {2}")},
        {"snippet.result.type.note",      "Nota"},
        {"snippet.result.type.highlight", "Destaque"},

        // {7} is text colour (notes)
        {"snippet.format.dnt.notes", new java.text.MessageFormat(
            "<html>"                                                         +
            " <head><title>x-snippet</title></head>"                         +
            " <body>"                                                        +
            "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">"               +
            "   <p id=\"location\"> {2} <br/> </p>"                         +
            "  </font>"                                                      +
            "  <x-textsnippet id=\"snippet\"  "                               +
            " textpositions=\"{3}\""                                          +
            "   maxwords=\"{4}\""                                             +
            "   rewind=\"{5}\""                                               +
            "   path=\"{6}\""                                                 +
            "   text=\"{8}\""                                                 +
            " dir=\"{9}\""                                                    +
            " />"                                                             +
            " </body>"                                                        +
            "</html>")},

        // {7} is text colour (notes)
        {"snippet.format.dnt.notes.no.linebreak", new java.text.MessageFormat(
            "<html>"                                                         +
            " <head><title>x-snippet</title></head>"                         +
            " <body>"                                                        +
            "  <font face=\"{0}\" size=\"{1}\" color=\"{7}\">"               +
            "   <p id=\"location\"> {2}&nbsp;</p>"                          +
            "  </font>"                                                      +
            "  <x-textsnippet id=\"snippet\"  "                               +
            " textpositions=\"{3}\""                                          +
            "   maxwords=\"{4}\""                                             +
            "   rewind=\"{5}\""                                               +
            "   path=\"{6}\""                                                 +
            "   text=\"{8}\""                                                 +
            " dir=\"{9}\""                                                    +
            " />"                                                             +
            " </body>"                                                        +
            "</html>")},

        // {8} is text colour (highlight)
        {"snippet.format.dnt.highlight", new java.text.MessageFormat(
            "<html>"                                                         +
            " <head><title>x-snippet</title></head>"                         +
            " <body>"                                                        +
            "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">"               +
            "   <p id=\"location\"> {2}  <br/> </p>"                        +
            "  </font>"                                                      +
            "  <x-boundedsnippet id=\"snippet\"  "                            +
            " positions=\"{3}\""                                              +
            "   maxwords=\"{4}\""                                             +
            "   rewind=\"{5}\""                                               +
            "   decorate=\"{6}\""                                             +
            "   path=\"{7}\""                                                 +
            "   minimum=\"{9}\""                                              +
            "   maximum=\"{10}\""                                             +
            " />"                                                             +
            " </body>"                                                        +
            "</html>")},
        {"search.font.cellHeight.notes.small",
            pixVal(43.27f)},
		{"search.font.cellHeight.notes.medium",
            pixVal(47.77f)},
		{"search.font.cellHeight.notes.large",
            pixVal(73.96f)},
        {"location.title.margin",
            new Integer(1)},
	    {"search.font.cellHeight.notes.no.linebreak.small",
            pixVal(31.9f)},
		{"search.font.cellHeight.notes.no.linebreak.medium",
            pixVal(34.47f)},
		{"search.font.cellHeight.notes.no.linebreak.large",
            pixVal(57.6f)},

        {"scrollpane.height.port",
            new Integer(pixVal(279.54f))},
        {"scrollpane.height.land",
            new Integer(pixVal(180.04f))},

        {"search.composite.cell.indentation",
            new Integer(pixVal(10.9f))},

        {"snippet.margin.top.small",
            new Integer(pixVal(5.3f))},
        {"snippet.margin.top.medium",
            new Integer(pixVal(5.3f))},
        {"snippet.margin.top.large",
            new Integer(pixVal(7.8f))},

        {"snippet.margin.bottom.small",
            new Integer(pixVal(5.3f))},
        {"snippet.margin.bottom.medium",
            new Integer(pixVal(5.3f))},
        {"snippet.margin.bottom.large",
            new Integer(pixVal(5.8f))},

        {"max.notes.format", new java.text.MessageFormat("max.notes.{0}.{1}")},
        {"max.notes.landscape.small", new Integer(3)},
        {"max.notes.landscape.medium", new Integer(2)},
        {"max.notes.landscape.large", new Integer(1)},
        {"max.notes.portrait.small", new Integer(3)},
        {"max.notes.portrait.medium", new Integer(3)},
        {"max.notes.portrait.large", new Integer(2)},


        {"empty.label.search.notes.noResult.books",  new java.text.MessageFormat("Nenhum resultado de notas e destaques para \"{0}\" foi encontrado.\n\n É possível fazer destaques e anotações em qualquer posição em um eBook Kindle e pesquisá-los aqui.")},
        {"empty.label.search.notes.noResult.periodicals", new java.text.MessageFormat("Nenhum resultado de notas e destaques para \"{0}\" foi encontrado.\n\n É possível fazer destaques e anotações em qualquer posição em uma edição e pesquisá-los aqui.")},
        {"empty.label.search.books.noResult",  new java.text.MessageFormat("Nenhum resultado no eBook para \"{0}\" foi encontrado.")},
        {"empty.label.search.periodicals.noResult",new java.text.MessageFormat("Nenhum resultado de edição para \"{0}\" foi encontrado.")},
        {"empty.label.search.noResult", new java.text.MessageFormat("Nenhum resultado para \"{0}\" foi encontrado.")},


        {"search.font.cellHeight.highlights.small",
            pixVal(54.8f)},
		{"search.font.cellHeight.highlights.medium",
            pixVal(58.69f)},
		{"search.font.cellHeight.highlights.large",
            pixVal(100.69f)},
        {"search.font.cellHeight.highlights.indic.small",
            pixVal(56.80f)},
		{"search.font.cellHeight.highlights.indic.medium",
            pixVal(63.69f)},
		{"search.font.cellHeight.highlights.indic.large",
            pixVal(109.69f)},
		{"search.font.cellHeight.small",
            pixVal(54.8f)},
		{"search.font.cellHeight.medium",
            pixVal(58.69f)},
		{"search.font.cellHeight.large",
            pixVal(100.69f)},
        {"search.font.cellHeight.indic.small",
            pixVal(56.80f)},
		{"search.font.cellHeight.indic.medium",
            pixVal(63.69f)},
		{"search.font.cellHeight.indic.large",
            pixVal(109.69f)},



		{"tabbed.filter.underline.border",
            BorderFactory.createCompoundBorder(new FragmentBorder(
                    KindleColor.black,
                    FragmentBorder.BOTTOM,
                    pixVal(2.02f)),
            BorderFactory.createEmptyBorder(
                    pixVal(8.5f),   // top
                    pixVal(6.3f),   // left
                    pixVal(6.5f),   // bottom
                    pixVal(6.3f))   // right
                    )
        },

        {"vertical.line.horizontal.offset.small",
            pixVal(5.3f)},

        {"vertical.line.horizontal.offset.medium",
            pixVal(5.3f)},

        {"vertical.line.horizontal.offset.large",
            pixVal(7.8f)},

        {"vertical.line.vertical.offset.small",
            pixVal(2.7f)},

        {"vertical.line.vertical.offset.medium",
            pixVal(2.7f)},

        {"vertical.line.vertical.offset.large",
            pixVal(5.5f)},

        {"chapter.label.padding.small",
            new Integer(pixVal(8.17f))},

        {"chapter.label.padding.medium",
            new Integer(pixVal(6.2f))},

        {"chapter.label.padding.large",
            new Integer(pixVal(8.17f))},

        {"search.highlight.min.lines",
            new Integer(3)},

		{"search.highlight.max.lines",
            new Integer(7)},

        {"search.note.standalone.min.lines",
            new Integer(3)},

		{"search.note.standalone.max.lines",
            new Integer(7)},

		{"search.note.related.min.lines",
            new Integer(2)},

		{"search.note.related.max.lines",
            new Integer(6)},
        {"footer.font.size",
            new Integer(7)},

        {"snippet.page.display.text",
            "Página "},

        {"empty.message.label.border",
            BorderFactory.createEmptyBorder(
                    pixVal(8.17f),   // top
                    pixVal(12.91f),   // left
                    pixVal(4.42f),   // bottom
                    pixVal(12.91f))   // right
        },
        {"empty.message.label.font", FontCache.getInstance().getFont("Amazon Ember Regular", 0, 9)},

    	{"footer.results.format",new java.text.MessageFormat("Resultados: {0,number,integer}-{1,number,integer} de {2,number,integer}")},
    	{"footer.results.singular.format",new java.text.MessageFormat("Resultados: {0,number,integer}-{1,number,integer} de {2,number,integer}")},

    	{"footer.results.accessible.format",new java.text.MessageFormat("Resultados: {0,number,integer} para {1,number,integer} de {2,number,integer}")},
    	{"footer.results.singular.accessible.format",new java.text.MessageFormat("Resultados: {0,number,integer} para {1,number,integer} de {2,number,integer}")},

        {"tab.header.count.format",new java.text.MessageFormat("{0} ({1,number,integer})")},
    	{"tab.header.count.asr.format",new java.text.MessageFormat("{0} {1}")},
        {"notes.highlight.mode.title", "NOTAS E DESTAQUES"},

    });


    // The 600x800, 758x1024 and 1072x1448 tables are set to empty arrays, so this bundle supplies
    // no rows under any of them; every key above lives only in CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = (new Object[][] {
    });

    // 212
    CONTENTS_758x1024_212 = (new Object[][] {
    });

    // 300
    CONTENTS_1072x1448_300 = (new Object[][] {
    });

    // Also empty, like the three tables before it; a row added here goes into this separate array
    // only and leaves the CONTENTS_DEFAULT row for the same key unchanged.
    CONTENTS_1264x1680_300 = (new Object[][] {
    });
  }
}
