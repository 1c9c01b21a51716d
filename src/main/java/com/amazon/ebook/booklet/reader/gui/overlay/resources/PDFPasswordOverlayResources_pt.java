/*
 * Gives the PDF password overlay its Portuguese prompts, Integer margins and sizes, two fonts and
 * a foreground colour. Two title strings separate the first prompt from the retry after a wrong
 * password.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PDFPasswordOverlayResources_pt extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	/**
	 * Both fonts come from FontProvider when this class initializes, so FontProvider must be
	 * usable before this bundle is first loaded.
	 */
	static final Object[][] contents = {
	    { "x.margin",    new Integer(15)            },
	    { "y.margin",    new Integer(15)            },
	    { "line.space",  new Integer(5)             },
	    { "title.first.time", "Este PDF está protegido por senha."    },
	    { "title.try.again",  "Senha incorreta. Tente novamente."     },
	    { "password.label",   "Insira a senha: "      },
	    { "title.font",       FontProvider.getInstance().getFont(279) },
	    { "password.font",    FontProvider.getInstance().getFont(277) },
	    { "overlay.height",   new Integer(70)            },
	    { "maximum.chars",    new Integer(32) },
	    { "foreground.color", Colors.I }
	};
}
