/*
 * Supplies the French text and layout values for the search results pane from one constructor.
 * That constructor fills CONTENTS_DEFAULT and then four per-resolution tables, and only the
 * 1264x1680 table has entries. The defaults hold several kinds of value: plain strings,
 * MessageFormat patterns with fixed argument slots, a cached font, borders and insets. They also
 * hold a set of small, medium and large font keys, each with an index, a cell height and three
 * text heights. The result heights for landscape and portrait are eight-entry int arrays, one per
 * orientation. Both arrays have the same length, so any entry added to one should be matched in
 * the other.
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
 * Resources for the SearchResultsPane class.
 */
public class SearchResultsPaneResources_fr extends KindleResourceBundle
{
    /**
     * Sizes wrapped in pixVal are layout units scaled for the screen, while bare integers such as
     * "location.title.margin" 4 and "header.font.size" 8 stay fixed. The MessageFormat patterns
     * are built once here. Their argument numbers must match what the pane passes: header.end
     * takes three integers, start, end and total, for example "1-10 sur 42". "snippet.format.dnt"
     * takes nine arguments, {0} to {8}, and is markup rather than translated text.
     */
    public SearchResultsPaneResources_fr() { 
        /**
         * Default contents to load it into the ResourceBundle 
         */
        
        CONTENTS_DEFAULT = new Object[][] {
                {"goto.dialog.title",                          "Aller à"},

                {"spinner.text",                               "Recherche en cours…"},
                {"header.primary.format",                      new MessageFormat("RÉSULTATS POUR «\u00a0{0}\u00a0»")},
                {"header.end.format",                          new MessageFormat("{0,number,integer}-{1,number,integer} sur {2,number,integer}")}, 

                {"header.accessible.end.format",               new MessageFormat("{0,number,integer} de {1,number,integer} sur {2,number,integer} résultats")}, 
                {"header.accessible.end.singular.format",      new MessageFormat("{0,number,integer} de {1,number,integer} sur {2,number,integer} résultats")}, 
                {"header.font.family",                         "AmazonEmber-Regular"},
                {"header.font.size",                           8},
                {"header.primary.label.border",                new EmptyBorder(pixVal(8.64f),  pixVal(11.52f), 0,              0)}, 
                {"header.end.label.border",                    new EmptyBorder(pixVal(8.64f),  pixVal(18.4f),  0,              pixVal(10.8f))}, 

                {"footer.height",                              pixVal(10.56f)}, 
                {"chapter.label.padding",                      pixVal(8.17f)},
                {"chapter.label.border",                       new EmptyBorder(0,              0,               pixVal(1.04f),  0)},
                {"location.title.margin",                      4},
                {"scrollpane.height.port",                     pixVal(279.54f)}, 
                {"scrollpane.height.land",                     pixVal(189.04f)}, 
                {"empty.label.font",                           FontCache.getInstance().getFont("dialog", Font.BOLD, 9)}, 
                {"empty.label.no_index",                       "Titre pas encore indexé, veuillez réessayer."},
                {"empty.label.search_failure",                 "Échec de la recherche."},
                {"empty.label.search.noResult",                "Aucun résultat n\u02bca été trouvé dans ce livre."},
                
                {"snippet.maxwords",                           500}, 
                {"snippet.rewind",                             8}, 
                {"snippet.rewind.indic",                       3}, 
                {"snippet.decorate",                           Boolean.TRUE}, 
                {"snippet.location.font.family",               "dialog"},
                {"snippet.location.with_no_page_number.format",new MessageFormat("{0}{1}")},
                {"snippet.location.with_page_number.format",   new MessageFormat("{0}{1} {2} Page {3}")},
                {"snippet.location.display.text",              "Empl. "}, 
                {"snippet.location.accessibility.text",        "Position "}, 
                {"snippet.format.dnt",                         new MessageFormat(
                                                                        "<html> <head><title>x-snippet</title></head> <body>" + 
                                                                        "  <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" + 
                                                                        "   <p id=\"location\"> {2}" + 
                                                                        "  <br/> </p>" + 
                                                                        "  </font>" + 
                                                                        "  <x-snippet id=\"snippet\"" + 
                                                                        "   positions=\"{3}\"" + 
                                                                        "   maxwords=\"{4}\"" + 
                                                                        "   rewind=\"{5}\"" + 
                                                                        "   decorate=\"{6}\"" + 
                                                                        "   path=\"{7}\" />"+ 
                                                                        " </body></html>")},

                {"panel.border.insets",                        new Insets(0, 0, 0, 0)}, 
                {"scrollpane.border.insets",                   new Insets(0, pixVal(11.52f),  pixVal(2.04f),  pixVal(10.8f))}, 
                {"scrollpane.result.height.land",              new int [] {pixVal(49.2f),    pixVal(65.76f),   pixVal(65.76f),  pixVal(65.76f),  pixVal(99.8f),   pixVal(99.8f),    pixVal(198.24f),  pixVal(198.24f)}}, 
                {"scrollpane.result.height.port",              new int [] {pixVal(71.76f),   pixVal(71.76f),   pixVal(96.0f),   pixVal(96.0f),   pixVal(96.0f),   pixVal(96.0f),    pixVal(144.0f),   pixVal(288.48f)}},                                

                {"search.font.index.small",                    2}, 
                {"search.font.cellHeight.small",               pixVal(51.5f)}, 
                {"search.font.textHeight.snippet.small",       Float.valueOf(8.0f)}, 
                {"search.font.textHeight.location.small",      Integer.valueOf(6)}, 
                {"search.font.textHeight.chapter.small",       Integer.valueOf(9)}, 
                {"search.font.index.medium",                   7}, 
                {"search.font.cellHeight.medium",              pixVal(58.69f)}, 
                {"search.font.textHeight.snippet.medium",      Float.valueOf(9.0f)}, 
                {"search.font.textHeight.location.medium",     Integer.valueOf(7)}, 
                {"search.font.textHeight.chapter.medium",      Integer.valueOf(10)}, 
                {"search.font.index.large",                    Integer.MAX_VALUE}, 
                {"search.font.cellHeight.large",               pixVal(90.64f)}, 
                {"search.font.textHeight.snippet.large",       Float.valueOf(16.0f)}, 
                {"search.font.textHeight.location.large",      Integer.valueOf(11)}, 
                {"search.font.textHeight.chapter.large",       Integer.valueOf(13)}, 
                {"snippet.font.family",                        "bookerly"}, 
                {"snippet.margin.top",                         pixVal(3.4f)}, 
                {"snippet.margin.bottom",                      pixVal(1.7f)}, 
                {"snippet.line.spacing.small",                 pixVal(0.0f)}, 
                {"snippet.line.spacing.medium",                pixVal(0.0f)}, 
                {"snippet.line.spacing.large",                 4}, 
                {"empty.label.border",                         BorderFactory.createEmptyBorder( pixVal(4.42f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f)) }, 

                {"search.result.cell.border.insets",           new Insets(0,0,1,0)}
        };

        // The three empty tables leave these resolutions on the defaults.
        CONTENTS_600x800_167 = new Object[][] {
        };
        // This table stays empty while the 1264x1680 table overrides six keys. So the text heights
        // here are the default ones: the small snippet uses 8.0 and the large location uses 11,
        // not 9.0 and 12.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        // This key ends in 300, the same as the 1264x1680 table, but the shared number does not
        // bring in that table's larger text heights. Medium location text here stays at 7 from the
        // defaults rather than 8. To give this resolution the same sizes, the six entries would
        // need to be copied in.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
        // The 1264x1680 table raises only the snippet and location text heights, by one step each,
        // for example snippet small goes from 8.0 to 9.0. Chapter heights and the other keys still
        // come from CONTENTS_DEFAULT.
        CONTENTS_1264x1680_300 = new Object[][] {
                {"search.font.textHeight.snippet.small",       Float.valueOf(9.0f)}, 
                {"search.font.textHeight.location.small",      Integer.valueOf(7)}, 
                {"search.font.textHeight.snippet.medium",      Float.valueOf(10.0f)}, 
                {"search.font.textHeight.location.medium",     Integer.valueOf(8)}, 
                {"search.font.textHeight.snippet.large",       Float.valueOf(17.0f)}, 
                {"search.font.textHeight.location.large",      Integer.valueOf(12)},
        };
    }
}
