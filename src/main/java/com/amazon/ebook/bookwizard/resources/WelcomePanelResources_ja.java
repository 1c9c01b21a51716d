/*
 * Builds the Japanese resource table for the welcome panel. The constructor pairs each key string
 * from the nested ExtendedKeys class with a font, border, size, text or formatter, and assigns the
 * array to the inherited CONTENTS_DEFAULT field. The values cover the chrome header title, the
 * greeting line, the secondary explanatory text and two buttons, one framed by a
 * RoundBorderWithCaret and one with only an empty border. Value types differ by key: two rows hold
 * MessageFormat objects, one holds a select pattern as a plain String, and the rest hold fonts,
 * borders, Dimensions or Integers.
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
 * Japanese layout and text for the welcome panel.
 */
public class WelcomePanelResources_ja extends KindleResourceBundle {
	/**
	 * Font sizes are literals (10 bold, 9, 10 and 8 bold), while every inset, width and size
	 * passes through pixVal.
	 */
	public WelcomePanelResources_ja() {
		// PRIMARY_TEXT_FORMAT and HOMEPAGE_USER_PRIMARY_TEXT_FORMAT are stored as MessageFormat
		// objects rather than strings. Callers of those keys therefore get a formatter, not text.
		Object contents[][] = {
	            // Top label
		        {ExtendedKeys.CHROME_HEADER_LABEL_TEXT, 
		                "ブックウィザード"},
	            {ExtendedKeys.PRIMARY_TEXT_FONT, 
	                FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
	            {ExtendedKeys.SECONDARY_TEXT_FONT, 
	                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
	            {ExtendedKeys.LAUNCH_BUTTONS_FONT,
	            	FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
	            {ExtendedKeys.PARTIAL_REGISTRATION_DONE_FONT, 
	            	FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

	            {ExtendedKeys.TOP_WIDGET_BORDER, 
	                BorderFactory.createEmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
	            {ExtendedKeys.TOP_WIDGET_TEXT_PADDING, 
	                new Dimension(pixVal(72f), pixVal(51.84f))},
	            {ExtendedKeys.PRIMARY_TEXT_FORMAT,
	            	new MessageFormat("{0}さん、Kindleへようこそ！")},
	            {ExtendedKeys.HOMEPAGE_USER_PRIMARY_TEXT_FORMAT, 
	            	new MessageFormat("こんにちは、{0}さん")},
	            {ExtendedKeys.SECONDARY_PANEL_TEXT,
	            	"簡単な2つのステップで、あなたにおすすめの本をご紹介します。"},
	            {ExtendedKeys.SECONDARY_TEXT_FORMAT,
	            	"{0,select,true{" +
	            	"簡単な2つのステップで、お好きなジャンルのおすすめの本の無料サンプルをダウンロードできます。" +
	            	"} other{" +
	            	"簡単な2つのステップで、お好きなジャンルのおすすめの本をご紹介します。" +
	            	"}}"},
	            {ExtendedKeys.SECONDARY_TEXT_MAX_WIDTH,
	                new Integer(pixVal(236.263f))},
	            {ExtendedKeys.SECONDARY_TEXT_MAX_ROWS,
	        		new Integer(10)},
	            {ExtendedKeys.FINISH_BUTTON_TEXT,
	            	"開始する"},
	            {ExtendedKeys.PARTIAL_REGISTRATION_DONE_TEXT,
	            	"必要ありません"},
	            {ExtendedKeys.FINISH_BUTTON_BORDER,
	                    BorderFactory.createCompoundBorder(
	                            new RoundBorderWithCaret(pixVal(1.1f),
	                            pixVal(1.1f), pixVal(1.1f),
	                            KindleColor.BLACK,
	                            KindleColor.BLACK, 0,
	                            0),
	                            BorderFactory.createEmptyBorder(
	                            pixVal(4.8f), pixVal(6.2f),
	                            pixVal(4.8f), pixVal(6.2f)))
	            },
	            {ExtendedKeys.BUTTON_PANEL_SIZE,
	                new Dimension(pixVal(84f), pixVal(26.88f))},
	            {ExtendedKeys.PARTIAL_REGISTRATION_DONE_BORDER,
                BorderFactory.createEmptyBorder(
                        pixVal(4.8f), pixVal(2.4f),
                        pixVal(2.4f), pixVal(2.4f))
            },
            {ExtendedKeys.SECONDARY_MESSAGE_PADDING,
                new Dimension(pixVal(72f), pixVal(11.52f))},
        	{ExtendedKeys.FINISH_BUTTON_PADDING,
        		new Dimension(pixVal(72f), pixVal(18.24f))},
		};
		// Publishes the table as this bundle's contents.
		CONTENTS_DEFAULT = contents;
	}
    /**
     * Several constant names differ from their key strings. For example, FINISH_BUTTON maps to
     * startedButton and PARTIAL_REGISTRATION_DONE maps to thankYouButton. Only the strings have to
     * match the lookup.
     */
    private final class ExtendedKeys {

        /**
         * The key string is in the chromeHeader namespace rather than welcomePanel.
         */
        public final static String CHROME_HEADER_LABEL_TEXT = 
            "chromeHeader.primaryTitle";

        public final static String PRIMARY_TEXT_FONT = 
            "welcomePanel.primaryText.font";
        
        public final static String SECONDARY_TEXT_FONT = 
            "welcomePanel.secondaryText.font";
        
        public final static String LAUNCH_BUTTONS_FONT = 
            "welcomePanel.launchButtons.font";
        
        public final static String PARTIAL_REGISTRATION_DONE_FONT = 
            "welcomePanel.thankYouButton.font";
        
        /**
         * Its value insets 11.04 on the left and right and nothing at top or bottom.
         */
        public final static String TOP_WIDGET_BORDER =
                "welcomePanel.topWidget.border";
        
        /**
         * Despite the word padding, the value is a 72 by 51.84 Dimension, not an Integer.
         */
        public final static String TOP_WIDGET_TEXT_PADDING = 
            "welcomePanel.topWidget.text.padding";

        /**
         * Argument 0 comes before さん, so a caller passing a user name gets the greeting with that
         * name first.
         */
        public final static String PRIMARY_TEXT_FORMAT =
            "welcomePanel.topWidget.primaryText.format";
        
        /**
         * Holds a separate MessageFormat with the same single argument, keyed under
         * switchedFromHome.
         */
        public final static String HOMEPAGE_USER_PRIMARY_TEXT_FORMAT =
            "welcomePanel.topWidget.switchedFromHome.primaryText.format";
        
        /**
         * A plain String with no arguments. Its wording differs from both branches of
         * SECONDARY_TEXT_FORMAT.
         */
        public final static String SECONDARY_PANEL_TEXT =
            "welcomePanel.secondaryPanel.text";
        
        /**
         * The value for this key is a select pattern: argument 0 equal to true picks the
         * free-sample wording, and any other value picks the general wording.
         */
        public final static String SECONDARY_TEXT_FORMAT =
            "welcomePanel.secondaryText.format";
        
        /**
         * pixVal(236.263) as an Integer, used together with the 10-row limit below.
         */
        public final static String SECONDARY_TEXT_MAX_WIDTH =
            "welcomePanel.secondaryText.maxWidth";
        
        /**
         * The value 10 is stored as written, with no pixVal scaling.
         */
        public final static String SECONDARY_TEXT_MAX_ROWS =
            "welcomePanel.secondaryText.maxRows";

        public final static String FINISH_BUTTON_TEXT =
            "welcomePanel.startedButton.text";
        
        public final static String PARTIAL_REGISTRATION_DONE_TEXT =
            "welcomePanel.thankYouButton.text";

        /**
         * Its value is a RoundBorderWithCaret of width 1.1 wrapped around an empty border that
         * pads 4.8 at top and bottom and 6.2 at left and right.
         */
        public final static String FINISH_BUTTON_BORDER = 
            "welcomePanel.startedButton.border";

        /**
         * 84 by 26.88.
         */
        public final static String BUTTON_PANEL_SIZE = 
            "welcomePanel.buttonPanel.size";

        /**
         * The padding is uneven, 4.8 on top and 2.4 on the other three sides, and the value has no
         * line border.
         */
        public final static String PARTIAL_REGISTRATION_DONE_BORDER = 
            "welcomePanel.thankYouButton.border";

        /**
         * A Dimension 72 wide, the same width as TOP_WIDGET_TEXT_PADDING and
         * FINISH_BUTTON_PADDING. Only the heights differ: 11.52 here against 18.24 for the button.
         */
        public final static String SECONDARY_MESSAGE_PADDING = 
            "welcomePanel.secondaryMessage.padding";

        public final static String FINISH_BUTTON_PADDING = 
            "welcomePanel.startedButton.padding";

    }

}
