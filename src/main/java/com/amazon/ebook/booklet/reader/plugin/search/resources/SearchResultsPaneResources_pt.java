/*
 * Supplies Portuguese strings, message formats, fonts, borders, insets and pixel sizes for a
 * search results pane, each stored under a string key. The constructor fills a default table plus
 * four tables named after screen sizes. Three of them are empty, and the fourth holds six
 * text-height entries. Value types differ by key: MessageFormat for headers, locations and snippet
 * markup, and Integer, Float, int[] and Insets for layout. A caller must cast to the type stored
 * under each key. Per-font-size settings come in small, medium and large groups that share the
 * same five key suffixes.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Portuguese layout and text for the search results pane; the 1264x1680 table replaces some
 * snippet and location font sizes.
 */
public class SearchResultsPaneResources_pt extends KindleResourceBundle
{
    /**
     * The header end formats take three integer arguments. For example, 1, 10 and 25 give "1-10 of
     * 25", or "1 a 10 de 25 resultados" in the accessible form; the singular form differs only in
     * its last word. The location-with-page format takes four arguments and puts the literal
     * "Página" before the last one. In every pattern here, an added apostrophe would be read by
     * MessageFormat as a quote and would hide the braces that follow it. The two result-height
     * arrays each hold eight nondecreasing entries, so callers must index them from 0 to 7. The
     * font index thresholds rise 2, 7, then Integer.MAX_VALUE, so the large group has no upper
     * bound. Cell heights and index values are autoboxed Integers, snippet text heights are
     * Floats, and location and chapter heights are Integers. Snippet line spacing for the large
     * size is an unscaled 4, while small and medium go through pixVal.
     */
    public SearchResultsPaneResources_pt()
    {

        // MessageFormat arguments are positional. In "snippet.format.dnt", {0}–{8} are font face,
        // size, location text, positions, maxwords, rewind, decorate, path and color, so callers
        // must pass them in that order. "header.end.format" is still in English ("of").
        CONTENTS_DEFAULT = new Object[][] {

                {"goto.dialog.title", "Ir para"},

                {"spinner.text", "Pesquisando\u2026"},
                {"header.primary.format",
                    new java.text.MessageFormat("RESULTADOS PARA \"{0}\"")
                },
                {"header.end.format",
                    new java.text.MessageFormat("{0,number,integer}-{1,number,integer} of {2,number,integer}")
                },
                {"header.accessible.end.format",
                    new java.text.MessageFormat("{0,number,integer} a {1,number,integer} de {2,number,integer} resultados")
                },
                {"header.accessible.end.singular.format",
                    new java.text.MessageFormat("{0,number,integer} a {1,number,integer} de {2,number,integer} resultado")
                },
                {"header.font.family", "AmazonEmber-Regular"},
                {"header.font.size", new Integer(8)},
                {"header.primary.label.border", new EmptyBorder(pixVal(8.64f), pixVal(11.52f), 0, 0)},
                {"header.end.label.border", new EmptyBorder(pixVal(8.64f), pixVal(18.40f), 0, pixVal(10.8f))},

                {"footer.height", new Integer(pixVal(10.56f))},
                {"chapter.label.padding", new Integer(pixVal(8.17f))},
                {"chapter.label.border", new EmptyBorder(0, 0, pixVal(1.04f), 0)},
                {"location.title.margin", new Integer(4)},

                {"scrollpane.height.port", new Integer(pixVal(279.54f))},
                {"scrollpane.height.land", new Integer(pixVal(189.04f))},

                {"empty.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
                {"empty.label.no_index", "T\u00edtulo n\u00e3o indexado. Tente novamente mais tarde."},
                {"empty.label.search_failure", "Falha ao pesquisar."},
                {"empty.label.search.noResult", "Nenhum resultado encontrado neste eBook."},

                {"snippet.maxwords", new Integer(500)},
                {"snippet.rewind", new Integer(8)},
                {"snippet.rewind.indic", new Integer(3)},
                {"snippet.decorate", new Boolean(true)},
                {"snippet.location.font.family", "dialog"},
                {"snippet.location.with_no_page_number.format",
                    new java.text.MessageFormat("{0}{1}")
                },
                {"snippet.location.with_page_number.format",
                    new java.text.MessageFormat("{0}{1} {2} P\u00e1gina {3}")
                },
                {"snippet.location.display.text", "Loc "},
                {"snippet.location.accessibility.text", "Localiza\u00e7\u00e3o "},

                {"snippet.format.dnt",
                    new java.text.MessageFormat(
                            "<html> " +
                            "<head><title>x-snippet</title></head> " +
                            "<body> " +
                            " <font face=\"{0}\" size=\"{1}\" color=\"{8}\">" +
                            "   <p id=\"location\"> {2} " +
                            " <br/> " +
                            "</p>" +
                            "  </font>" +
                            "  <x-snippet id=\"snippet\" " +
                            "  positions=\"{3}\" " +
                            "  maxwords=\"{4}\" " +
                            "  rewind=\"{5}\" " +
                            "  decorate=\"{6}\" " +
                            "  path=\"{7}\" /> " +
                            "</body>" +
                            "</html>")
                },

                {"panel.border.insets", 
                    new Insets(0, 0, 0, 0),
                },

                {"scrollpane.border.insets", 
                    new Insets(0, pixVal(11.52f), pixVal(2.04f), pixVal(10.8f)),
                },

                {"scrollpane.result.height.land",
                    new int[] {
                    pixVal(49.2f),
                    pixVal(65.76f),
                    pixVal(65.76f),
                    pixVal(65.76f),
                    pixVal(99.80f),
                    pixVal(99.80f),
                    pixVal(198.24f),
                    pixVal(198.24f)
                }
                },
                {"scrollpane.result.height.port",
                    new int[] {
                    pixVal(71.76f),
                    pixVal(71.76f),
                    pixVal(96.0f),
                    pixVal(96.0f),
                    pixVal(96.0f),
                    pixVal(96.0f),
                    pixVal(144.0f),
                    pixVal(288.48f)
                }
                },

                // Small font size
                { "search.font.index.small",                 2                 },  
                { "search.font.cellHeight.small",            pixVal(51.5f)     },
                { "search.font.textHeight.snippet.small",    new Float(8f)     },
                { "search.font.textHeight.location.small",   new Integer(6)    },
                { "search.font.textHeight.chapter.small",    new Integer(9)    },

                // medium font size 
                { "search.font.index.medium",                7                 },
                { "search.font.cellHeight.medium",           pixVal(58.69f)     },
                { "search.font.textHeight.snippet.medium",   new Float(9f)     },
                { "search.font.textHeight.location.medium",  new Integer(7)    },
                { "search.font.textHeight.chapter.medium",   new Integer(10)   },

                // large font size
                { "search.font.index.large",                 Integer.MAX_VALUE },
                { "search.font.cellHeight.large",            pixVal(90.64f)     },
                { "search.font.textHeight.snippet.large",    new Float(16f)    },
                { "search.font.textHeight.location.large",   new Integer(11)   },
                { "search.font.textHeight.chapter.large",    new Integer(13)   },

                { "snippet.font.family", "bookerly"},

                { "snippet.margin.top",    new Integer(pixVal(3.4f))},
                { "snippet.margin.bottom", new Integer(pixVal(1.7f))},

                { "snippet.line.spacing.small",  new Integer(pixVal(0f))},
                { "snippet.line.spacing.medium", new Integer(pixVal(0f))},
                { "snippet.line.spacing.large",  new Integer(4)},

                {"empty.label.border", BorderFactory.createEmptyBorder(pixVal(4.42f), pixVal(12.91f), pixVal(4.42f), pixVal(12.91f))},

                { "search.result.cell.border.insets", new Insets(0, 0, 1, 0),
                },
        };

        // The empty tables mean these screen sizes use the defaults for every key.
        CONTENTS_600x800_167 = new Object[][] {
             
        };
            
        // Every screen table keeps the same Object[][] shape as the default table. An entry added
        // here must be a two-element key/value row whose key exists in the default table and whose
        // value has that key's type. For example, a snippet text height must be a Float, not an
        // Integer.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Left empty even though it shares the 300 in its name with the 1264x1680 table. Its
        // snippet and location text heights therefore stay at the defaults of 8/6, 9/7 and 16/11
        // for small, medium and large, not the larger values set below.
        CONTENTS_1072x1448_300 = new Object[][] {
        	
        };

        // Only snippet and location text heights change here, each one step larger: small 8→9 and
        // 6→7, medium 9→10 and 7→8, large 16→17 and 11→12. Cell heights and chapter sizes stay at
        // the defaults.
        CONTENTS_1264x1680_300 = new Object[][] {
        	
        	{ "search.font.textHeight.snippet.small",    new Float(9f)     },
        	{ "search.font.textHeight.location.small",	 new Integer(7)    },
        	    
        	{ "search.font.textHeight.snippet.medium",   new Float(10f)    },
        	{ "search.font.textHeight.location.medium",  new Integer(8)    },
        	    
        	{ "search.font.textHeight.snippet.large",    new Float(17f)    },
        	{ "search.font.textHeight.location.large",   new Integer(12)   },
        };
    }

}
