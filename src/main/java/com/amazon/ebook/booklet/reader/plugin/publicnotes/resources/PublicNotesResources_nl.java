/*
 * Supplies Dutch labels, fonts and layout sizes for public highlights and notes and for the dialog
 * that shows more of them. The label and headline formats each take a single argument in {0}, and
 * the dialog has separate portrait and landscape widths but one maximum height. All entries are in
 * the default table, and the resolution-named tables are empty.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_nl extends KindleResourceBundle 
{
    public PublicNotesResources_nl() 
    {
        // These are java.text.MessageFormat instances, so formatting Notitie van {0} with one
        // argument puts that value in place of {0}. The border uses the same pixVal(4.42f) on all
        // four sides.
        CONTENTS_DEFAULT = new Object[][] 
        {
			{ "public.highlight.label", new MessageFormat( "Highlight van {0}" ) },
            { "public.note.label", new MessageFormat( "Notitie van {0}" ) },            
            { "see.more.dialog.username.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
            { "see.more.dialog.note.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
            { "see.more.dialog.highlight.headline", new MessageFormat( "{0} heeft deze passage gehighlight." ) },
            { "see.more.dialog.note.headline", new MessageFormat( "Openbare notities van {0}." ) },
            { "see.more.dialog.space.between.notes", new Integer( pixVal( 10.87f ) ) },
            { "see.more.dialog.title", "Openbare notities" },    
            { "see.more.dialog.border", new EmptyBorder( pixVal( 4.42f ), pixVal( 4.42f ), pixVal( 4.42f ), pixVal( 4.42f ) ) },
            { "see.more.dialog.portrait.width", new Integer( pixVal( 215.827f ) ) },
            { "see.more.dialog.landscape.width", new Integer( pixVal( 291.607f ) ) },
            { "see.more.dialog.max.height", new Integer( pixVal( 319.25f ) ) }                 
            
        };

        CONTENTS_600x800_167 = new Object[][] 
        {
        };

        CONTENTS_758x1024_212 = new Object[][] 
        {
        };

	    CONTENTS_1072x1448_300 = new Object[][]{
	    };
    }
}
