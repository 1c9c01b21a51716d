/*
 * Gives Dutch labels for the go-to dialog, contrast toggle, text-only and original views and font
 * dialog buttons, plus one flag, all in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_nl extends KindleResourceBundle {
	
	public PDFResources_nl() {
		
		// The flag is a boxed Boolean because the table holds only objects; here it is false.
		CONTENTS_DEFAULT = new Object[][]{
			{"pdf.reflow.enabled", new Boolean(false)},
			
			{"font.toggle.contrast", "Contrast"},
			{"goto.dialog.title", "Ga naar"},
			{"goto.dialog.toc.title",  "Inhoudsopgave"},
			{"goto.menu.text", "Ga naar..."},
			{"goto.menu.toc.text", "Inhoudsopgave..."},
			
			{"pdf.reflow.on", "Alleen tekst weergeven"}, 
	        {"pdf.reflow.off", "Oorspronkelijke weergave"},
	        	
	        {"font.action.cancel", "Annuleren"},
	        {"font.action.ok", "OK"}

		};
		
		CONTENTS_600x800_167 = new Object[][]{
        	
        };

        CONTENTS_758x1024_212 = new Object[][]{
        	
        };

        CONTENTS_1072x1448_300 = new Object[][]{
        		
        };
	}
}
