/*
 * Supplies the Chinese strings, fonts, borders and spacing for a welcome panel that greets the
 * user and offers a start button and a decline button. The constructor fills the inherited
 * CONTENTS_DEFAULT table. Pixel sizes pass through pixVal, while font point sizes and the row
 * limit do not.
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

public class WelcomePanelResources_zh extends KindleResourceBundle {

	public WelcomePanelResources_zh() {
		// The two primary-text greetings are stored as ready MessageFormat objects whose {0} takes
		// a name. secondaryText.format is a plain select pattern: an argument of true gives the
		// free-sample wording, and any other value gives the recommendation wording. The start
		// button border is a compound border, with the rounded caret border drawn outside and
		// empty padding of 4.8 by 6.2 inside. maxRows is a raw count of 10, unlike maxWidth, which
		// is scaled.
		CONTENTS_DEFAULT = new Object[][] {
			{ "chromeHeader.primaryTitle", "图书向导" },
			{ "welcomePanel.primaryText.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
			{ "welcomePanel.secondaryText.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
			{ "welcomePanel.launchButtons.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
			{ "welcomePanel.thankYouButton.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
			{ "welcomePanel.topWidget.border",
				BorderFactory.createEmptyBorder( 0, pixVal( 11.04f ), 0, pixVal( 11.04f ) ) },
			{ "welcomePanel.topWidget.text.padding", new Dimension( pixVal( 72.0f ), pixVal( 51.84f ) ) },
			{ "welcomePanel.topWidget.primaryText.format", new MessageFormat( "{0}，您好，欢迎使用 Kindle！" ) },
			{ "welcomePanel.topWidget.switchedFromHome.primaryText.format", new MessageFormat( "嗨，{0}，" ) },
			{ "welcomePanel.secondaryPanel.text", "我们将通过两个简单步骤，帮助您获得个性读书推荐。" },
			{ "welcomePanel.secondaryText.format", "{0,select,true{我们将通过两个简单步骤，帮助您从最喜爱的类型中获得免费个性图书样章。} other{我们将通过两个简单步骤，帮助您从最喜爱的类型中获得个性读书推荐。}}" },
			{ "welcomePanel.secondaryText.maxWidth", new Integer( pixVal( 236.263f ) ) },
			{ "welcomePanel.secondaryText.maxRows", new Integer( 10 ) },
			{ "welcomePanel.startedButton.text", "新手入门" },
			{ "welcomePanel.thankYouButton.text", "谢绝" },
			{ "welcomePanel.startedButton.border", BorderFactory.createCompoundBorder(
				new RoundBorderWithCaret( pixVal( 1.1f ), pixVal( 1.1f ), pixVal( 1.1f ), KindleColor.BLACK, KindleColor.BLACK, 0, 0 ),
				BorderFactory.createEmptyBorder( pixVal( 4.8f ), pixVal( 6.2f ), pixVal( 4.8f ), pixVal( 6.2f ) )
			)},
			{ "welcomePanel.buttonPanel.size", new Dimension( pixVal( 84 ), pixVal( 26.88f ) )},
			{ "welcomePanel.thankYouButton.border",
					BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(2.4f), pixVal(2.4f), pixVal(2.4f) ) },
			{ "welcomePanel.secondaryMessage.padding", new Dimension(pixVal(72f), pixVal(11.52f) ) },
            { "welcomePanel.startedButton.padding", new Dimension( pixVal( 72.0f ), pixVal( 18.24f ) ) },
		};
	}

}
