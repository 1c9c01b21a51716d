/*
 * Provides the default lookup table for the content-error reporting dialog: captions, dialog and
 * panel geometry, fonts, borders, icon paths and error categories, each stored under a dotted key.
 * The constructor builds the table and assigns it to the CONTENTS_DEFAULT field inherited from
 * KindleResourceBundle. Most pixel measurements pass through the inherited pixVal, which takes a
 * float and yields the int that the AWT and Swing constructors require. Pure counts, gaps and
 * offsets such as maxrows, bottommargin, safeOffset, hgap and vgap are stored as plain Integers
 * and are not scaled.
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
 * The constructor is the class's only member, so every value lives in the inherited table. Keys
 * are grouped by prefix: dialog.* for the outer dialog, correctionType.* for the category menu and
 * tabs, feedbackView.* for the comment view, and confirmationBox.* for the thank-you box. Sizes
 * that depend on orientation come in portrait and landscape pairs. Fonts are fetched from the
 * shared FontCache when the constructor runs, at size 10 bold for titles and size 9 for body text.
 */
public class CorrectionsResources extends KindleResourceBundle {

	/**
	 * Fills CONTENTS_DEFAULT from the constructor rather than a static initializer, presumably so
	 * pixVal is applied whenever an instance is created. Entries that a display-specific subclass
	 * does not override fall back to this table.
	 */
	public CorrectionsResources() {
		// Each row is a two-element array of key and value. An errortype value is a three-element
		// String array holding a caption, a phrase with a leading space such as " should be:", and
		// an underscore identifier; ploterror, factualerror and other carry an empty phrase. The
		// EmptyBorder, Insets and createMatteBorder arguments run top, left, bottom, right, so the
		// matte borders draw only a scaled 0.48 dark-gray line along the top edge. A
		// CompoundBorder's insets are the outer plus the inner; for example, the button border
		// adds the ThinBorder to padding of 6.955 top and bottom and 4.055 left and right before
		// scaling. The selectedText format strings wrap {0}, or {0}{1}, in literal double quotes.
		CONTENTS_DEFAULT = new Object[][] {
				{ "selection.action.name", "Report Content Error" },

				// Default dialog bounds (Whole Dialog)
				{ "dialog.bounds.portrait", new Rectangle(0, 0, pixVal(216f), pixVal(169f)) },
				{ "dialog.bounds.landscape", new Rectangle(0, 0, pixVal(316f), pixVal(129f)) },

				{ "dialog.submitfeedback.title", "Report Content Error" }, { "dialog.thankyou.title", "Thank you" },
				{ "dialog.component.insets", new Insets(pixVal(5.28f), pixVal(12f), 0, pixVal(12f))}, 

				{ "feedbackView.textbox.portrait", new Dimension(pixVal(216.1f), pixVal(71.07f)) },
				{ "feedbackView.textbox.landscape", new Dimension(pixVal(312f), pixVal(50f)) },

				{ "dialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

				{ "dialog.commandbar.submit", "SUBMIT" }, { "dialog.commandbar.close", "OK" },

				{ "dialog.thankyou.message", "A customer support specialist will look into this error." },
				{ "dialog.thankyou.message.default", "A customer support specialist will look into this error." },
				{ "dialog.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },


				{ "commandbar.button.border", new CompoundBorder(new ThinBorder(pixVal(2.2f),pixVal(2.2f)), new EmptyBorder(pixVal(6.955f), pixVal(4.055f),pixVal(6.955f), pixVal(4.055f))) },

				// Text/Image/More Tabs for the filter in the correction dialog
				{ "correctionType.tab.text", "TEXT" }, { "correctionType.tab.image", "IMAGE" },
				{ "correctionType.tab.more", "MORE" },

				// controls the gap from the bottom edge of the menu cell to the
				// base (bottom) edge of the menu panel
				{ "correctionType.menupanel.bottommargin", new Integer(0) },

				// maximum number of rows that can be displayed within the
				// filter.
				{ "correctionType.menupanel.maxrows", new Integer(4) },

				// default height of the filter portion of the panel
				{ "correctionType.filter.height", new Integer(pixVal(18.72f)) },

				{ "correctionType.text.border.panel", BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0) },

				{ "correctionType.pagelayout.border", BorderFactory.createEmptyBorder(pixVal(3f), pixVal(0f), pixVal(15.36f), pixVal(0f)) },
				{ "correctionType.title.border", new EmptyBorder(pixVal(8.7f), pixVal(8.0f), pixVal(3.3f), pixVal(12.0f)) },

				{ "correctionType.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(129.0f)) },
				{ "correctionType.portrait.size", new Rectangle(0, 0, pixVal(216.1f), pixVal(173.36f)) }, 

				// controls the height of the menu items. changing this value
				// will require updating the filter height attribute
				{ "correctionType.menupanel.basecell.height", new Integer(pixVal(30f)) },
				{ "correctionType.menu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrowMenuButton.png" },
				{ "correctionType.menu.icon.XOR", "/com/amazon/ebook/reader/assets/rightArrowMenuButton_XOR.png" },

				// default text for the menu options
				{ "correctionType.text.typo.defaulttext", "Suggestion" },
				{ "correctionType.text.redundancy.defaulttext", "Add optional comments" },
				{ "correctionType.more.formatting.defaulttext", "Suggestion" },
				{ "correctionType.more.ploterror.defaulttext", "Please share your comments" },
				{ "correctionType.image.poorquality.defaulttext", "Add optional comments" },
				{ "correctionType.image.inaccurate.defaulttext", "Please share your comments" },

				// the default categories for each section
				{ "correctionType.errortype.text.typo", new String[] {"Typo", " should be:", "error_text_typo" } },
				{ "correctionType.errortype.text.missingtext", new String[] {"Missing Text", " is missing text:", "error_text_missingtext" } },
				{ "correctionType.errortype.text.redundancy", new String[] {"Duplicate Text", " is not needed.", "error_text_redundancy" } },
				{ "correctionType.errortype.text.punctuation", new String[] {"Punctuation", " should be:", "error_text_punctuation" } },
				{ "correctionType.errortype.image.poorquality", new String[] {"Poor quality", " needs improvement.", "error_image_poorquality" } },
				{ "correctionType.errortype.image.illegible", new String[] {"Illegible Text", " is hard to read.", "error_image_illegible" } },
				{ "correctionType.errortype.image.missingimage", new String[] {"Missing image", " is not shown.", "error_image_missingimage" } },
				{ "correctionType.errortype.image.inaccurate", new String[] {"Inaccurate", " is not correct, because:", "error_image_inaccurate" } },
				{ "correctionType.errortype.more.formatting", new String[] {"Formatting", " should be:", "error_more_formatting" } },
				{ "correctionType.errortype.more.ploterror", new String[] {"Plot error", "", "error_more_ploterror" } },
				{ "correctionType.errortype.more.factualerror", new String[] {"Factual error", "", "error_more_factualerror" } },
				{ "correctionType.errortype.more.other", new String[] {"Other", "", "error_more_other" } },
				
				//////////////////////////////////////////////////////////////Feedback View fields////////////////////
				{ "feedbackView.selectedText.label", "Selected Content" }, { "feedbackView.selectedImage.label", "Image" },
				{ "feedbackView.supportiveText.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
				{ "feedbackView.selectedText.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
				{ "feedbackView.commentbox.font",
						FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

				{ "feedbackView.commandbar.submitButton.size", new Dimension(pixVal(48.02f),pixVal(26.89f)) },
				{ "feedbackView.textfield.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f),pixVal(0f), pixVal(0f),pixVal(0f), Color.DARK_GRAY) },
		        { "feedbackView.textfield.emptyborder.default", BorderFactory.createEmptyBorder(0, pixVal(8f), 0, pixVal(0f)) },
		        { "feedbackView.textfield.emptyborder", BorderFactory.createEmptyBorder(0, pixVal(4f), 0, pixVal(0f)) },
		        { "feedbackView.commandbar.matteborder", BorderFactory.createMatteBorder(pixVal(0.48f),pixVal(0f), pixVal(0f),pixVal(0f), Color.DARK_GRAY) },
		        { "feedbackView.commandbar.border", new CompoundBorder(new MatteBorder(pixVal(0.48f),pixVal(0f), pixVal(0f),pixVal(0f), Color.DARK_GRAY), new EmptyBorder(0, 0, 0, pixVal(11.52f))) },

		        
		        { "feedbackView.labelpanel.emptyborder", BorderFactory.createEmptyBorder(pixVal(6f), pixVal(9.6f), pixVal(5.76f), pixVal(9.6f)) },
				{ "feedbackView.backbutton.size", new Dimension(pixVal(26.89f),pixVal(26.89f)) },

				{ "feedbackView.backbutton.border", BorderFactory.createEmptyBorder(pixVal(0.24f), pixVal(0.24f), pixVal(0.24f), pixVal(0.24f)) },
				{ "feedbackView.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12.0f)) },
				{ "feedbackView.title.size.height", new Integer(pixVal(35.05f)) }, 
				{ "feedbackView.commandbar.height.portrait", new Integer(pixVal(40.819f)) },
				{ "feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f)) },

				{ "feedbackView.commandbar.height.landscape", new Integer(pixVal(34.819f)) },

				{ "feedbackView.selectedText.stringformatEllipses", "\"{0}{1}\"" },
				{ "feedbackView.selectedText.stringformat", "\"{0}\"" },


				{ "feedbackView.selectedText.label.safeOffset", new Integer(10) },

				////////////////////////////////////////////////////////FeedbackConfimation box fields////////////////////////

				{ "confirmationBox.commandbar.closeButton.size", new Dimension(pixVal(28.33f), pixVal(26.89f)) },
				{ "confirmationBox.landscape.content.label.offset", new Integer(pixVal(0.4802f)) },
				{ "confirmationBox.commandbar.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(11.52f)) },

				{ "confirmationBox.labelpanel.layout.hgap", new Integer(0) }, { "confirmationBox.labelpanel.layout.vgap", new Integer(0) } };
	}

}
