/*
 * Supplies the German strings and layout values for the content-error reporting dialog, each
 * stored under a dotted key. These cover titles, button captions, tab labels, error-type
 * descriptions, fonts, borders, sizes and offsets. The constructor fills one two-column table
 * whose first column is the key and whose second is the value. Numeric sizes are passed through
 * the inherited pixVal before being wrapped in AWT and Swing objects. Keys are grouped by prefix:
 * dialog, correctionType, feedbackView and confirmationBox.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Declares no fields of its own; all content lives in the inherited CONTENTS_DEFAULT table. Keys
 * are plain strings that nothing checks at compile time, so each must match exactly the spelling
 * the reading code asks for.
 */
public class CorrectionsResources_de extends KindleResourceBundle
{
	/**
	 * Builds the table per instance, so every construction creates fresh Border, Dimension,
	 * Rectangle and Integer objects and asks FontCache for its fonts at that moment rather than
	 * when the class loads.
	 */
	public CorrectionsResources_de()
	{
		// Runs the superclass constructor before the table is assigned, so whatever
		// CONTENTS_DEFAULT held after it is replaced by the assignment below.
		super();
		// Each row is {key, value}, and the value's type differs by key, so whatever reads a key
		// gets an Object that must be treated as the type stored here. Rectangles start at the
		// origin and carry only width and height: the dialog bounds are 216 by 169 in portrait and
		// 316 by 129 in landscape. Insets and EmptyBorder take top, left, bottom, right. Counts
		// and gaps, such as maxrows 4 and the hgap and vgap of 0, are stored raw, while heights go
		// through pixVal first. Each errortype entry is a three-string array. The first string is
		// the tab label. The second is a phrase starting with a space, or empty for the plot,
		// factual and other errors. The third repeats the key's suffix with underscores, so
		// correctionType.errortype.text.typo gives error_text_typo. Both selectedText formats wrap
		// their placeholders in quotes: the ellipsis format puts {0}{1} in straight quotes, and
		// the plain format puts {0} in German low and high quotes.
		CONTENTS_DEFAULT = new Object[][] {

// StringTable Content:
		{"selection.action.name",					"Inhaltsfehler melden"},
		{"dialog.bounds.portrait",					new Rectangle(0, 0, pixVal(216), pixVal(169))},
		{"dialog.bounds.landscape",					new Rectangle(0, 0, pixVal(316), pixVal(129))},
		{"dialog.submitfeedback.title",				"Inhaltsfehler melden"},
		{"dialog.thankyou.title",              					"Vielen Dank"},
		{"dialog.component.insets",                		new Insets(pixVal(5.28f), pixVal(12), 0, pixVal(12))},
		{"feedbackView.textbox.portrait", 		new Dimension(pixVal(216.1f), pixVal(71.07f))},
		{"feedbackView.textbox.landscape",		new Dimension(pixVal(312), pixVal(50))},
// Font Content:
		{"dialog.title.font",				FontCache.getInstance().getFont ("dialog", 1, 10) },
		{"dialog.commandbar.submit",				"SENDEN"},
		{"dialog.commandbar.close",				"OK"},
		{"dialog.thankyou.message",				"Ein Kundenservice-Experte wird sich diesen Fehler anschauen."},
		{"dialog.thankyou.message.default",				"Ein Kundenservice-Experte wird sich diesen Fehler anschauen."},
		{"dialog.content.font",							FontCache.getInstance().getFont ("dialog", 0, 9)},
		{"commandbar.button.border",		new CompoundBorder(new ThinBorder(pixVal(2.2f),pixVal(2.2f)),  new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },
		{"correctionType.tab.text",			"TEXT"},
		{"correctionType.tab.image",			"BILD"},
		{"correctionType.tab.more",			"SONSTIGES"},
		{"correctionType.menupanel.bottommargin",						new Integer(0)},
		{"correctionType.menupanel.maxrows",							new Integer(4)},
		{"correctionType.filter.height",				new Integer(pixVal(18.72f))},
		{"correctionType.text.border.panel",		BorderFactory.createEmptyBorder(pixVal(2.09f),0,0,0)},
		{"correctionType.pagelayout.border", 			BorderFactory.createEmptyBorder(pixVal(3),pixVal(0),pixVal(15.36f),pixVal(0))},
		{"correctionType.title.border",					new EmptyBorder(pixVal(8.7f), pixVal(8), pixVal(3.3f), pixVal(12))},
		{"correctionType.landscape.size",				new Rectangle(0, 0, pixVal(291.607f), pixVal(129))},    
		{"correctionType.portrait.size",				new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f))},
		{"correctionType.menupanel.basecell.height",						new Integer(pixVal(30))},
		{"correctionType.menu.icon.normal",						"/com/amazon/ebook/reader/assets/rightArrowMenuButton.png"},
		{"correctionType.menu.icon.XOR",					"/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png"},
		{"correctionType.text.typo.defaulttext",  			"Vorschlag"},
		{"correctionType.text.redundancy.defaulttext",			"Zusätzliche Kommentare"},
		{"correctionType.more.formatting.defaulttext",			"Vorschlag"},
		{"correctionType.more.ploterror.defaulttext",			"Bitte teilen Sie uns Ihre Kommentare mit"},
		{"correctionType.image.poorquality.defaulttext", 		"Zusätzliche Kommentare"},
		{"correctionType.image.inaccurate.defaulttext",  		"Bitte teilen Sie uns Ihre Kommentare mit"},
		{"correctionType.errortype.text.typo", 							new String[]{"Tippfehler", " sollte lauten:", "error_text_typo"} },
		{"correctionType.errortype.text.missingtext", 					new String[]{"Fehlender Text", " fehlt Text:", "error_text_missingtext"} },
		{"correctionType.errortype.text.redundancy", 					new String[]{"Doppelter Text", " wird nicht gebraucht.", "error_text_redundancy"} },
		{"correctionType.errortype.text.punctuation", 					new String[]{"Interpunktion", " sollte lauten:", "error_text_punctuation"} },
		{"correctionType.errortype.image.poorquality",					new String[]{"Schlechte Qualität", " sollte verbessert werden.", "error_image_poorquality"} },
		{"correctionType.errortype.image.illegible",						new String[]{"Unleserlicher Text", " ist schwer zu lesen.", "error_image_illegible"} },
		{"correctionType.errortype.image.missingimage",					new String[]{"Fehlendes Bild", " wird nicht angezeigt.", "error_image_missingimage"} }, 
		{"correctionType.errortype.image.inaccurate",					new String[]{"Ungenau", " ist nicht richtig, weil:", "error_image_inaccurate"} }, 
		{"correctionType.errortype.more.formatting",						new String[]{"Formatierung", " sollte lauten:", "error_more_formatting"} },
		{"correctionType.errortype.more.ploterror",						new String[]{"Handlungsfehler", "", "error_more_ploterror"} }, 
		{"correctionType.errortype.more.factualerror",					new String[]{"Sachfehler", "", "error_more_factualerror"} },
		{"correctionType.errortype.more.other",							new String[]{"Sonstiges", "", "error_more_other"} },
		{"feedbackView.selectedText.label",   		"Ausgewählter Inhalt"},        
		{"feedbackView.selectedImage.label",  		"Bild"},
		{"feedbackView.supportiveText.label.font",          FontCache.getInstance().getFont ("dialog", 0, 9)},
		{"feedbackView.selectedText.label.font",            FontCache.getInstance().getFont ("dialog", 1, 9)},
		{"feedbackView.commentbox.font",                FontCache.getInstance().getFont ("dialog", 0, 9)},
		{"feedbackView.commandbar.submitButton.size",            new Dimension(pixVal(48.02f), pixVal(26.89f))},
		{"feedbackView.textfield.matteborder",         BorderFactory.createMatteBorder(pixVal(0.48f),pixVal(0),pixVal(0),pixVal(0),Color.DARK_GRAY )},  //only top edge needed 
		{"feedbackView.textfield.emptyborder.default",        BorderFactory.createEmptyBorder(0,pixVal(8),0,pixVal(0f))},  //only left edge needed 
		{"feedbackView.textfield.emptyborder",        BorderFactory.createEmptyBorder(0,pixVal(4),0,pixVal(0f))},  //only left edge needed 
		{"feedbackView.commandbar.matteborder",           	BorderFactory.createMatteBorder(pixVal(0.48f),pixVal(0f),pixVal(0),pixVal(0f),Color.DARK_GRAY )},
     	{"feedbackView.commandbar.border",           			new CompoundBorder(new MatteBorder(pixVal(0.48f),pixVal(0f),pixVal(0f),pixVal(0f),Color.DARK_GRAY ),
                														new EmptyBorder(0, 0, 0, pixVal(11.52f)))},
		{"feedbackView.labelpanel.emptyborder",         BorderFactory.createEmptyBorder(pixVal(6),pixVal(9.6f),pixVal(5.76f),pixVal(9.6f))},
		{"feedbackView.backbutton.size",                  	new Dimension(pixVal(26.89f),pixVal(26.89f))},
		{"feedbackView.backbutton.border",          		BorderFactory.createEmptyBorder(pixVal(0.24f),pixVal(0.24f),pixVal(0.24f),pixVal(0.24f))},
		{"feedbackView.title.border",			new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12))},
		{"feedbackView.title.size.height",		new Integer(pixVal(35.05f))},
		{"feedbackView.commandbar.height.portrait",  	new Integer(pixVal(40.819f))},
		{"feedbackView.commandbar.height.landscape", 	new Integer(pixVal(34.819f))},
		{"feedbackView.commandbar.height.landscape", 	new Integer(pixVal(34.819f))},

		{"feedbackView.selectedText.stringformatEllipses", 				"\"{0}{1}\""},
		{"feedbackView.selectedText.stringformat", 		"„{0}“"},
		{"feedbackView.selectedText.label.safeOffset",  new Integer(10)},

		{"confirmationBox.commandbar.closeButton.size",					new Dimension(pixVal(28.33f),pixVal(26.89f))},
		{"confirmationBox.landscape.content.label.offset",	new Integer(pixVal(0.4802f))},
		{"confirmationBox.commandbar.border",			 BorderFactory.createEmptyBorder(0,0,0,pixVal(11.52f))},
		{"confirmationBox.labelpanel.layout.hgap",			 		new Integer(0)},
		{"confirmationBox.labelpanel.layout.vgap",			 		new Integer(0)},

		};
	}
}
