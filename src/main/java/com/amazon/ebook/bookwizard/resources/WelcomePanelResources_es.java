/*
 * Provides Spanish strings, fonts, borders and scaled sizes for the book wizard's welcome panel: a
 * greeting, an explanatory paragraph, a start button and a decline button. The constructor fills
 * CONTENTS_DEFAULT once. The two greeting formats are stored as ready MessageFormat objects, while
 * the secondary text is a plain pattern string.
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

public class WelcomePanelResources_es extends KindleResourceBundle
{

	public WelcomePanelResources_es()
	{
		// Both greeting formats put their single argument {0} right after "Hola". In
		// secondaryText.format the argument true selects the free-samples sentence and any other
		// value selects the recommendations sentence. maxWidth is scaled by pixVal, but maxRows is
		// a plain count of 10. The start button's border puts the caret round border outside and
		// 4.80 by 6.20 padding inside it. The thank-you border has 4.80 at the top and 2.40 on the
		// other sides.
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "chromeHeader.primaryTitle", "Asistente de libros" },
			{ "welcomePanel.primaryText.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 )  },
			{ "welcomePanel.secondaryText.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
			{ "welcomePanel.launchButtons.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 10 ) },
			{ "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
			
			{ "welcomePanel.topWidget.border", BorderFactory.createEmptyBorder( 0, pixVal( 11.04f ), 0, pixVal( 11.04f ) ) },
			{ "welcomePanel.topWidget.text.padding", new Dimension( pixVal( 72.00f ), pixVal( 51.84f ) ) },
			{ "welcomePanel.topWidget.primaryText.format", new MessageFormat( "Hola {0}, ¡te damos la bienvenida a Kindle!" ) },
			{ "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat( "Hola {0}:" ) },
			{ "welcomePanel.secondaryPanel.text", "En dos sencillos pasos te ayudaremos a conseguir recomendaciones de libros personalizadas ." },
			{ "welcomePanel.secondaryText.format", "{0,select,true{En dos pasos te ayudaremos a conseguir de forma gratuita fragmentos de libros personalizados de tus géneros favoritos.} other{En dos pasos te ayudaremos a conseguir recomendaciones personalizadas de libros de tus géneros favoritos.}}" },
			{ "welcomePanel.secondaryText.maxWidth", new Integer( pixVal( 236.263f ) ) },
			{ "welcomePanel.secondaryText.maxRows", new Integer( 10 ) },
			{ "welcomePanel.startedButton.text", "COMENCEMOS" },
			{ "welcomePanel.thankYouButton.text", "NO, GRACIAS." },
			
			{ "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder( new RoundBorderWithCaret( pixVal( 1.1f ), pixVal( 1.1f ), pixVal( 1.1f ),
					KindleColor.BLACK, KindleColor.BLACK, 0, 0 ),
					BorderFactory.createEmptyBorder( pixVal( 4.80f ), pixVal( 6.20f ), pixVal( 4.80f ), pixVal( 6.20f ) ) ) },
			{ "welcomePanel.buttonPanel.size", new Dimension( pixVal( 84.00f ), pixVal( 26.88f ) ) },
			{ "welcomePanel.thankYouButton.border", BorderFactory.createEmptyBorder( pixVal( 4.80f ), pixVal( 2.40f ), pixVal( 2.40f ), pixVal( 2.40f ) ) },
			{ "welcomePanel.secondaryMessage.padding", new Dimension( pixVal( 72.00f ), pixVal( 11.52f ) ) },
			{ "welcomePanel.startedButton.padding", new Dimension( pixVal( 72.00f ), pixVal( 18.24f ) ) }
			
		};
	}
}
