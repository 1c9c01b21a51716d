/*
 * Provides en_GB PDF reader settings and MessageFormat patterns: search and scroll margins,
 * landscape border sizes, page and position labels, and delimiter characters for metadata.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import java.util.ListResourceBundle;

public class PDFResources_en_GB extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates the bundle through this public no-argument constructor.
     */
    public PDFResources_en_GB()
    {

    }


    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The two search values are Doubles (0.15) and the other numbers are Integers. Number,integer
     * slots format with grouping, so 1234 reads "1,234". The opening choice picks its first text
     * for a value below 1 and its second text for 1 or more.
     */
    static final Object[][] contents = {
        {"pdf.search.vertical.margin.percent", new Double(.15)},
        {"pdf.search.vertical.move.percent",new Double(.15)},
        {"pdf.continuous.overlap",new Integer(40)},
        {"landscape.left.border.width",new Integer(2)},
        {"landscape.top.border.height",new Integer(2)},
        {"currentpage.with.pagename.pattern","Current page {0} of {1}"},
        {"currentpage.without.pagename.pattern","Current page {0,number,integer} of {1,number,integer}"},
        {"opening.msg.choice.pattern", "0#Opening Page {0,number,integer}|1#Opening Page {0,number,integer} of {1,number,integer}"},
        {"metadata.delimiters", " /><"},
        {"custom.end.location.label.pattern", "{0,number,integer} of {1,number,integer}"},
        {"position.toString.pattern", "{0}.{1} ({2} {3}) : {4} {5}, {6} {7}"},
        {"text.position.toString.pattern", "PDFTextPositionData x = {0} y = {1} w = {2} h = {3} word -{4}- loc = {5}"}
    };

}
