/*
 * Holds Spanish labels, headline formats, fonts and pixel sizes for public highlights, public
 * notes and their see-more dialog, as KindleResourceBundle tables filled in the constructor. Only
 * CONTENTS_DEFAULT has entries, so every key is defined the same way for all screen sizes.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

public class PublicNotesResources_es extends KindleResourceBundle
{
   public PublicNotesResources_es()
   {
      super();
      // Both headline formats take the user name as {0}, and the dialog width depends on
      // orientation; the spacing, border, widths and maximum height all go through pixVal.
      CONTENTS_DEFAULT = new Object[][]{   
         { "public.highlight.label", new MessageFormat("Subrayado de {0}") },   // label for Public highlight
         { "public.note.label", new MessageFormat("Nota de {0}") },              // Label for Public note

			{ "see.more.dialog.username.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9) },
			{ "see.more.dialog.note.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7) },
			{ "see.more.dialog.highlight.headline", new MessageFormat("{0} ha subrayado este pasaje.") },
			{ "see.more.dialog.note.headline", new MessageFormat("Notas p\u00fablicas de {0}.") },
 			{ "see.more.dialog.space.between.notes", new Integer(pixVal(10.870f)) },
			{ "see.more.dialog.title", "Notas p\u00fablicas" },
			{ "see.more.dialog.border", new EmptyBorder(pixVal(4.420f), pixVal(4.420f), pixVal(4.420f), pixVal(4.420f)) },
			{ "see.more.dialog.portrait.width", new Integer(pixVal(215.827f)) },
			{ "see.more.dialog.landscape.width", new Integer(pixVal(291.607f)) },
			{ "see.more.dialog.max.height", new Integer(pixVal(319.250f)) },
      };

        // Left empty, so this size adds no keys beyond the default table.
        CONTENTS_600x800_167 = new Object[][]{  // resources specific to the 600x800 screen     
        };
        CONTENTS_758x1024_212 = new Object[][]{  // resources specific to the 758x1024 screen     
        };           
        CONTENTS_1072x1448_300 = new Object[][]{  // resources specific to the 1072x1448 screen    
        };           
   }
}
