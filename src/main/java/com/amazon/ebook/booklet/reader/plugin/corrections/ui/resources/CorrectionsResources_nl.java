/*
 * Supplies the Dutch text and layout values for a content-error reporting dialog as a key-to-value
 * table held in CONTENTS_DEFAULT, which is inherited from KindleResourceBundle. The constructor
 * fills that table in one step. The values it stores are plain strings, string arrays, Integer
 * values, Rectangle and Dimension sizes, Insets, fonts taken from FontCache, and Swing borders.
 * Most lengths are passed through the inherited pixVal before they are stored, while literal
 * zeros, the row count 4 and the offset 10 are stored as they stand. Each value is read back by
 * its key, so a changed key or value type must still match what the reading code expects.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources;

import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Adds only a constructor and keeps all of its state in the inherited CONTENTS_DEFAULT table,
 * which is assigned a new array for each instance.
 */
public class CorrectionsResources_nl extends KindleResourceBundle {
	/**
	 * The whole table is built in the constructor, so all pixVal sizes and fonts are computed each
	 * time this bundle is created.
	 */
	public CorrectionsResources_nl() {
		// Each row pairs a key with one value. Each errortype row holds three strings: a Dutch
		// category label, a follow-on phrase that starts with a space (such as " zou moeten
		// zijn:"), and an underscore identifier. The plot, factual and other rows leave that
		// middle phrase empty. The title font is bold size 10, the selected-text label is bold 9,
		// and the other fonts are plain 9. The submit button border puts a ThinBorder outside an
		// EmptyBorder padding of pixVal(6.955f) at the top and bottom and pixVal(4.055f) at the
		// sides. The pattern "\"{0}{1}\"" wraps two arguments in double quotes, while the plain
		// pattern wraps only one.
		CONTENTS_DEFAULT = new Object[][] { 
				{"selection.action.name",                                    "Contentfout rapporteren"            },
				{"dialog.bounds.portrait"                              ,   new Rectangle(0,0,pixVal(216f),pixVal(169f)) },
		        {"dialog.bounds.landscape"                              ,   new Rectangle(0,0,pixVal(316f),pixVal(129f)) },
		        {"dialog.submitfeedback.title"                          ,   "Contentfout rapporteren"            },
		        {"dialog.thankyou.title"                                ,   "Bedankt"            },
				{"dialog.component.insets"                              ,   new Insets( pixVal(5.28f), pixVal(12f),0, pixVal(12f) ) },
				{"feedbackView.textbox.portrait"                        ,   new Dimension(pixVal(216.1f), pixVal(71.07f) )     },
				{"feedbackView.textbox.landscape"                       ,   new Dimension( pixVal(312f) ,  pixVal(50f)      )     },
		        {"dialog.title.font"                                    ,   FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
		        {"dialog.commandbar.submit"                             ,   "VERZENDEN"  },
		        {"dialog.commandbar.close"                              ,   "OK"  },
		        {"dialog.thankyou.message"                              ,   "Een klantenondersteuningsspecialist zal deze fout bekijken." },
		        {"dialog.thankyou.message.default"                      ,   "Een klantenondersteuningsspecialist gaat aan de slag met deze fout." },
				{"dialog.content.font"                                  ,   FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
    			{"commandbar.button.border",new CompoundBorder(new ThinBorder(pixVal(2.2f),pixVal(2.2f)),new EmptyBorder(pixVal(6.955f),pixVal(4.055f),pixVal(6.955f), pixVal(4.055f)))},
    			{"correctionType.tab.text", "TEKST" },
				{"correctionType.tab.image", "AFBEELDING" },
				{"correctionType.tab.more", "MEER" },
				{"correctionType.menupanel.bottommargin", new Integer(0) },
				{"correctionType.menupanel.maxrows", new Integer(4) },
				{"correctionType.filter.height", new Integer( pixVal(18.72f) ) },
				{"correctionType.text.border.panel", BorderFactory.createEmptyBorder( pixVal(2.09f), 0 , 0, 0) },
				{"correctionType.pagelayout.border", BorderFactory.createEmptyBorder(pixVal(3f), pixVal(0f), pixVal(15.36f), pixVal(0f)) },
				{"correctionType.title.border", new EmptyBorder(pixVal(8.7f),pixVal(8f),pixVal(3.3f), pixVal(12f)) },
				{"correctionType.landscape.size", new Rectangle(0,0,pixVal(291.607f),pixVal(129f))},
				{"correctionType.portrait.size", new Rectangle(0,0,pixVal(216.1f),pixVal(173.36f))},
				{"correctionType.menupanel.basecell.height", new Integer(pixVal(30f))},
				{"correctionType.menu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png"},
				{"correctionType.menu.icon.XOR", "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png"},
				{"correctionType.text.typo.defaulttext", "Suggestie"},
				{"correctionType.text.redundancy.defaulttext", "Optionele opmerkingen toevoegen"},
				{"correctionType.more.formatting.defaulttext", "Suggestie"},
				{"correctionType.more.ploterror.defaulttext", "We zijn benieuwd naar je opmerkingen"},
				{"correctionType.image.poorquality.defaulttext", "Optionele opmerkingen toevoegen"},
				{"correctionType.image.inaccurate.defaulttext", "We zijn benieuwd naar je opmerkingen"},
				{"correctionType.errortype.text.typo", new String[]{"Tikfout", " zou moeten zijn:","error_text_typo"} },
				{"correctionType.errortype.text.missingtext", new String[]{"Ontbrekende tekst", " ontbreekt tekst:","error_text_missingtext"} },
				{"correctionType.errortype.text.redundancy", new String[]{"Dubbele tekst", " is niet nodig.","error_text_redundancy"} },
				{"correctionType.errortype.text.punctuation", new String[]{"Leestekens", " zou moeten zijn:","error_text_punctuation"} },
				{"correctionType.errortype.image.poorquality", new String[]{"Slechte kwaliteit", " moet worden verbeterd.","error_image_poorquality"} },
				{"correctionType.errortype.image.illegible", new String[]{"Onleesbare tekst", " is moeilijk te lezen.","error_image_illegible"} },
				{"correctionType.errortype.image.missingimage", new String[]{"Ontbrekende afbeelding", " wordt niet weergegeven.","error_image_missingimage"} },
				{"correctionType.errortype.image.inaccurate", new String[]{"Onnauwkeurig", " is niet juist, omdat:","error_image_inaccurate"} },
				{"correctionType.errortype.more.formatting", new String[]{"Opmaak", " zou moeten zijn:","error_more_formatting"} },
				{"correctionType.errortype.more.ploterror", new String[]{"Fout in plot", "","error_more_ploterror"} },
				{"correctionType.errortype.more.factualerror", new String[]{"Feitelijke fout", "","error_more_factualerror"} },
				{"correctionType.errortype.more.other", new String[]{"Overig", "","error_more_other"} },
				{"feedbackView.selectedText.label", "Geselecteerde content"},
				{"feedbackView.selectedImage.label", "Afbeelding"},
				{"feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,9) },
				{"feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD,9) },
				{"feedbackView.commentbox.font", FontCache.getInstance().getFont("dialog", Font.PLAIN,9) },
				{"feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02f), pixVal(26.89f)) },
				{"feedbackView.textfield.matteborder",   BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY) },   
				{"feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8f), 0, pixVal(0f)) },
				{"feedbackView.textfield.emptyborder",         BorderFactory.createEmptyBorder(0, pixVal(4f), 0, pixVal(0f) ) },
				{"feedbackView.commandbar.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY) },
				{"feedbackView.commandbar.border", new CompoundBorder ( new MatteBorder(pixVal(0.48f), pixVal(0f), pixVal(0f), pixVal(0f), Color.DARK_GRAY ) , new EmptyBorder(0,0,0, pixVal(11.52f)))},
				{"feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6f), pixVal(9.6f), pixVal(5.76f), pixVal(9.6f))},
				{"feedbackView.backbutton.size", new Dimension( pixVal(26.89f),  pixVal(26.89f)) },
				{"feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f), pixVal(0.24f), pixVal(0.24f)) },
				{"feedbackView.title.border", new EmptyBorder(pixVal(8.7f),pixVal(4.326f),pixVal(3.3f), pixVal(12f)) },
				{"feedbackView.title.size.height", new Integer(pixVal(35.05f))},
				{"feedbackView.commandbar.height.portrait", new Integer(pixVal(40.819f))},
				{"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f))},
				{"feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f))},
				{"feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\""},
				{"feedbackView.selectedText.stringformat", "\"{0}\""},
				{"feedbackView.selectedText.label.safeOffset", new Integer(10) },
				{"confirmationBox.commandbar.closeButton.size", new Dimension( pixVal(28.33f),  pixVal(26.89f)) },
				{"confirmationBox.landscape.content.label.offset", new Integer( pixVal(0.4802f)) }, 
				{"confirmationBox.commandbar.border", BorderFactory.createEmptyBorder(0,0,0, pixVal(11.52f) ) }, 
				{"confirmationBox.labelpanel.layout.hgap",  new Integer(0) },
				{"confirmationBox.labelpanel.layout.vgap",  new Integer(0) }
		}; 
	}
}
