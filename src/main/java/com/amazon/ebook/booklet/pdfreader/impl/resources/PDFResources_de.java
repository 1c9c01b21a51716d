package com.amazon.ebook.booklet.pdfreader.impl.resources;

import java.util.ListResourceBundle;

public class PDFResources_de extends ListResourceBundle
{

    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * {0,number,integer} formats with German digit grouping, so page 1234 shows as "1.234". The
     * page-name pattern uses a plain {0}, so a name such as "iv" prints as is. In the opening
     * choice, 0 selects the single-page text and 1 or more adds the total. The debug pattern fills
     * {0} to {7} in the order listed above. The delimiter value is four characters rather than
     * German text, so it must stay unchanged.
     */
    static final Object[][] contents = {
        /*
         * The PDFSearchEngine options
         */
        { "pdf.search.vertical.margin.percent", new Double(0.15d) },
        { "pdf.search.vertical.move.percent", new Double(0.15d) },
        
        /*
         * PDF pdfreader continuous scroll
         * - maximum overlap (in pixels) between pages in non-paged rendering mode
         */
        {"pdf.continuous.overlap", new Integer(40) },
        
        /*
         * Make sure rotated pages don't follow the triangle area on the landscape
         * rendering. Define margins around the area where the page rendering will never
         * be placed. Add a 2 pixel buffer in both width and height padding
         */
        { "landscape.left.border.width", new Integer(2) }, 
        { "landscape.top.border.height", new Integer(2) }, 
        
        /*
         * UI string 
         */
        {"currentpage.with.pagename.pattern", "Aktuelle Seite {0} von {1}" },
        {"currentpage.without.pagename.pattern", "Aktuelle Seite {0,number,integer} von {1,number,integer}" },
        
        {"opening.msg.choice.pattern", "0#Seite {0,number,integer} wird ge\u00f6ffnet" +
                "|1#Seite {0,number,integer} von {1,number,integer} wird ge\u00f6ffnet"
        },
        
        /*
         * PDFReflowLocationOps.METADATA_SPLITTER_* constants
         * used to split page position numbers in metadata that is used in browse items between 
         * pagination units
         */
        {"metadata.delimiters", " /><" },
        
        /*
         * PDFCustomPageRange.DEFAULT_END_PAGE_TEXT_PATTERN
         * used to indicate the text displayed for the end location. NB this is made up of
         * displayed page followed by last page
         */ 
        {"custom.end.location.label.pattern", "{0,number,integer} von {1,number,integer}" },
        
        /*
         * Debug strings for the PDFPositionData.toString() method
         * p0.p1 (p2 p3) : x1 y1, x2 y2
         * where
         * p0 == pagination unit at start of text block
         * p1 == index in pagination unit.  at the start of text block
         * p2 == pagination unit at end of text block
         * p3 == index in pagination unit.  at the end of text block
         * x1, y1 == top left point in the text block
         * x2, y2 == bottom right point in the text block
         */
        {"position.toString.pattern", "{0}.{1} ({2} {3}) : {4} {5}, {6} {7}" },
        {"text.position.toString.pattern", "PDFTextPositionData x = {0} y = {1} w = {2} h = {3} word -{4}- loc = {5}" },
    };


}
