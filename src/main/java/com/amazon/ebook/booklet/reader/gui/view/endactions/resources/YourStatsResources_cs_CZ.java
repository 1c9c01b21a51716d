/*
 * Builds the Czech reading-statistics block: a header, three body patterns picked by how many
 * highlights exist, and font and bullet spacing values.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class YourStatsResources_cs_CZ extends ListResourceBundle
{	
	/**
	 * In each body pattern, argument 0 is the note count and picks the Czech plural form through
	 * the choice limits 0, 1, 2 and 5. Argument 1, used only in the many-highlights pattern, is
	 * the highlight count, so formatting that pattern with 1 and 7 gives Máte 7 zvýraznění a 1
	 * poznámku.
	 */
	static final Object[][] contents  =
		{
            { "yourstats.header", "Vaše statistika" },
            { "yourstats.body.no_highlights", new MessageFormat( "{0,choice,0#Nemáte žádné poznámky nebo zvýraznění|1#Máte 1 poznámku|2#Máte {0} poznámky|5#Máte {0} poznámek}" ) },
            { "yourstats.body.one_highlight", new MessageFormat( "{0,choice,0#Máte 1 zvýraznění|1#Máte 1 zvýraznění a 1 poznámku|2#Máte 1 zvýraznění and {0} poznámky|5#Máte 1 zvýraznění and {0} poznámek}" ) },
            { "yourstats.body.many_highlights", new MessageFormat( "{0,choice,0#Máte {1} zvýraznění|1#Máte {1} zvýraznění a 1 poznámku|2#Máte {1} zvýraznění and {0} poznámky|5#Máte {1} zvýraznění and {0} poznámek}" ) },
			{ "font.style", new Integer( 1 ) },
			{ "header.steps.away.from.current.font.size", new Integer( 1 ) },
			{ "bullet.right.padding.adjustment", new Integer( -8 ) },
			{ "bullet.steps.away.from.current.font.size", new Integer( 0 ) }
		};

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
