/*
 * Supplies the Portuguese text, fonts, borders and spacing for the wizard's welcome screen, from
 * the greeting header through the explanatory text to the start and decline buttons. The greeting
 * comes as ready MessageFormat objects that each take one argument, with a shorter variant for
 * users who return from Home. The explanatory text comes both as a fixed string and as a select
 * pattern. All values sit in one key-value table that is filled when the bundle is constructed.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.RoundBorderWithCaret;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * The secondary-text select pattern picks the free-samples wording when its argument reads true,
 * and the recommendations wording for any other value. The text limits are a width scaled by
 * pixVal and a row count of 10 that is not scaled. The start button gets a rounded outline, and an
 * empty border inside it adds the padding. The decline button has only an empty border, whose top
 * inset is larger than its other three sides.
 */
public class WelcomePanelResources_pt extends KindleResourceBundle {

    /**
	 * Constructor
	 */
	public WelcomePanelResources_pt()
	{
		// Contents
		CONTENTS_DEFAULT = new Object[][] {

			{"chromeHeader.primaryTitle",
				"Assistente de eBooks"},

			{"welcomePanel.primaryText.font",
				FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

			{"welcomePanel.secondaryText.font",
				FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

			{"welcomePanel.launchButtons.font",
				FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

			{"welcomePanel.thankYouButton.font",
				FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

			// topWidget (header)
			{"welcomePanel.topWidget.border",
				BorderFactory.createEmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},

			{"welcomePanel.topWidget.text.padding",
				new java.awt.Dimension(pixVal(72.0f), pixVal(51.84f))},

			{"welcomePanel.topWidget.primaryText.format",
				new MessageFormat("Oi {0}, seja bem-vindo(a) ao Kindle!")},

			// For users who have used once and switched back to Home
			{"welcomePanel.topWidget.switchedFromHome.primaryText.format",
				new MessageFormat("Oi {0},")},

			// secondaryPanel
			{"welcomePanel.secondaryPanel.text",
			"Em duas etapas fáceis, o ajudaremos para que você obtenha recomendações personalizadas de eBooks."},

			{"welcomePanel.secondaryText.format",
			"{0,select,true{Em duas etapas fáceis, o ajudaremos para que você obtenha amostras grátis personalizadas de eBooks nos seus gêneros favoritos.} other{Em duas etapas fáceis, o ajudaremos para que você obtenha recomendações personalizadas de eBooks nos seus gêneros favoritos.}}"
			},

			{"welcomePanel.secondaryText.maxWidth",
				new Integer(pixVal(236.263f))},

			{"welcomePanel.secondaryText.maxRows",
				new Integer(10)},

			{"welcomePanel.startedButton.text", "INICIAR"},

			// The "No thank you" button does not look like
			// the start button, so its border is set separately
			{"welcomePanel.thankYouButton.text", "NÃO, OBRIGADO"},

			{"welcomePanel.startedButton.border",
				BorderFactory.createCompoundBorder(
						new RoundBorderWithCaret(pixVal(1.1f),pixVal(1.1f),pixVal(1.1f),KindleColor.BLACK,KindleColor.BLACK,0,0),
						BorderFactory.createEmptyBorder(pixVal(4.8f),pixVal(6.2f),pixVal(4.8f),pixVal(6.2f))
					)},

					{"welcomePanel.buttonPanel.size",
						new java.awt.Dimension(pixVal(84.0f), pixVal(26.88f))},

					{"welcomePanel.thankYouButton.border",
						BorderFactory.createEmptyBorder(pixVal(4.8f),pixVal(2.4f),pixVal(2.4f),pixVal(2.4f))},

			{"welcomePanel.secondaryMessage.padding",
				new java.awt.Dimension(pixVal(72.0f), pixVal(11.52f))},

			{"welcomePanel.startedButton.padding",
				new java.awt.Dimension(pixVal(72.0f), pixVal(18.24f))},

		};
	}



}
