/*
 * French PDF-reader resources mixing numeric layout and search settings with message patterns for
 * page counters, opening messages and debug descriptions of positions.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import java.util.ListResourceBundle;

public class PDFResources_fr extends ListResourceBundle
{
    /**
     * Widened to public, which Java allows when overriding a protected method.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Numbered placeholders match argument positions: the position pattern uses arguments 0 to 7
     * and the text-position pattern uses 0 to 5, so callers must pass arrays at least that long.
     */
    static final Object[][] contents = {
        {
            "pdf.search.vertical.margin.percent",
            new Double( 0.15d )
        },
        {
            "pdf.search.vertical.move.percent",
            new Double( 0.15d )
        },
        {
            "pdf.continuous.overlap",
            new Integer( 40 )
        },
        {
            "landscape.left.border.width",
            new Integer( 2 )
        },
        {
            "landscape.top.border.height",
            new Integer( 2 )
        },
        { "currentpage.with.pagename.pattern",
        "Page actuelle : {0} sur {1}" },
        { "currentpage.without.pagename.pattern",
        "Page en cours {0,number,integer} sur {1,number,integer}" },
        {
        "opening.msg.choice.pattern",
        "0#Ouverture de la page {0,number,integer}"
        + "|"
        + "1#Ouverture de la page {0,number,integer}"
        + " sur {1,number,integer}"  },
        {
        "metadata.delimiters",
		   " /" + 
         ( ( char )0x3e ) +
         ( ( char )0x3c )
		},
		{
		   "custom.end.location.label.pattern",
		   "{0,number,integer} sur {1,number,integer}"
		},
		{
	         "position.toString.pattern",
	         "{0}.{1} ({2} {3}) : {4} {5}, {6} {7}"
		},
        {
           "text.position.toString.pattern",
           "PDFTextPositionData x = {0} y = {1} w = {2} h = {3} word -{4}- loc = {5}"
        }
    };
    
    
}
