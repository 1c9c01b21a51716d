/*
 * Supplies the fonts, borders, paddings, labels and message patterns for a welcome screen with a
 * greeting, an explanation and two buttons. The greetings are stored as prebuilt MessageFormat
 * objects, while the secondary text is a pattern string, so a reader of these keys must expect
 * both kinds of value.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Resource file for Welcome Screen
 */
public class WelcomePanelResources extends KindleResourceBundle {

	/**
	 * The secondary text uses a select on argument 0: the value true picks the free-samples
	 * sentence, and any other value picks the recommendations sentence. Each greeting format
	 * places its single argument at {0}, as in 'Hi {0},'.
	 */
	public WelcomePanelResources() {
		// The started button's compound border draws the RoundBorderWithCaret outside a padding of
		// 4.80 top and bottom and 6.20 left and right. The thank-you button has only an empty
		// border, 4.80 on top and 2.40 elsewhere. The padding entries are stored as Dimensions
		// holding a width and a height rather than as single integers.
		CONTENTS_DEFAULT = new Object[][] {

        { "chromeHeader.primaryTitle",    "Book Wizard" },
		
        // Fonts
        { "welcomePanel.primaryText.font",  
				FontCache.getInstance().getFont("dialog", 1, 10) },
		{ "welcomePanel.secondaryText.font",
				FontCache.getInstance().getFont("dialog", 0, 9) },
		{ "welcomePanel.launchButtons.font",
				FontCache.getInstance().getFont("dialog", 0, 10) },
		{ "welcomePanel.thankYouButton.font",
				FontCache.getInstance().getFont("dialog", 1, 8) },
		
		
		{ "welcomePanel.topWidget.border",  BorderFactory.createEmptyBorder(0, pixVal(11.04f),0 ,pixVal(11.04f))},
		{ "welcomePanel.topWidget.text.padding",  new Dimension(pixVal(72.0f), pixVal(51.84f))},	
		
		{ "welcomePanel.topWidget.primaryText.format", new MessageFormat("Hi {0}, welcome to Kindle!") }, 
		{ "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat("Hi {0},") },                 
		{ "welcomePanel.secondaryPanel.text",  "In two easy steps, we'll help you get personalized book recommendations."},       
		{ "welcomePanel.secondaryText.format", "{0,select,true{In two easy steps, we'll help you get free personalized book samples from your favorite genres.} other{In two easy steps, we'll help you get personalized book recommendations from your favorite genres.}}" },       
		{ "welcomePanel.secondaryText.maxWidth",  new Integer(pixVal(236.263f)) },
		{ "welcomePanel.secondaryText.maxRows",  new Integer(10) },  
		{ "welcomePanel.startedButton.text",  "LET'S GET STARTED" },
		{ "welcomePanel.thankYouButton.text",  "NO, THANK YOU" },       
		{ "welcomePanel.startedButton.border",  BorderFactory.createCompoundBorder(
				new RoundBorderWithCaret(pixVal(1.1f), pixVal(1.1f), pixVal(1.1f), KindleColor.BLACK, KindleColor.BLACK, 0, 0), BorderFactory.createEmptyBorder(pixVal(4.80f),pixVal(6.20f), pixVal(4.80f),pixVal(6.20f))) },
		{ "welcomePanel.buttonPanel.size",  new Dimension(pixVal(84f), pixVal(26.88f)) }, 
		
        { "welcomePanel.thankYouButton.border",  BorderFactory.createEmptyBorder(pixVal(4.80f),pixVal(2.40f), pixVal(2.40f),pixVal(2.40f)) },         
        
		{ "welcomePanel.secondaryMessage.padding",  new Dimension (pixVal(72f), pixVal(11.52f)),},      
		{ "welcomePanel.startedButton.padding",  new Dimension (pixVal(72f), pixVal(18.24f)) },
	};
 }
}
