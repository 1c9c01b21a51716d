/*
 * Supplies the defaults for the content-view footer. These are a non-opaque flag, the previous and
 * next button text, plural message patterns for the article and section counts, a black separator
 * colour and a tap binding. They also include Futura fonts and button sizes and insets passed
 * through pixVal. The three resolution tables are empty and add nothing to the defaults.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/**
 * This class provides an interface to resources related to the <code>ContentViewFooter</code>
 */
public class ContentViewFooterResources_nl extends KindleResourceBundle
{
	/**
	 * The article and section patterns are identical, and argument 0 picks the branch. A value of
	 * 0 gives an empty string. "one" gives text such as "3 van 10", from arguments 1 and 3. Any
	 * other count gives "3 t/m 5 van 10", from arguments 1, 2 and 3. The button heights pass
	 * 30.58f - 13.60f, which is 16.98f. The horizontal insets pass 8f + 5.58f, which is 13.58f.
	 */
	public ContentViewFooterResources_nl()
	{

		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {

		/*
		 * Whether the component is opaque
		 */
		{ "this.property.opaque", new Boolean( false ) },

		{ "button.previous.text", "\uF837" },
		{ "button.next.text", "\uF836" },

		/**
		 * The article number informational text
		 */
		{ "footer.articleInfo.text", new MessageFormat(
				"{0,plural,=0 {} " + "one {{1,number,integer} van {3,number,integer}} "
						+ "other {{1,number,integer} t/m {2,number,integer} " + "van {3,number,integer}}" + "}" ) },

		/**
		 * The section number informational text
		 */
		{ "footer.sectionInfo.text", new MessageFormat(
				"{0,plural,=0 {} " + "one {{1,number,integer} van {3,number,integer}} "
						+ "other {{1,number,integer} t/m {2,number,integer} " + "van {3,number,integer}}" + "}" ) },

		/**
		 * The colour of the '|' separator between the article and section numbers
		 */
		{ "footer.separator.color", KindleColor.black },

		/**
		 * Event bindings
		 */
		{ "event.gesture.tap", "tap" },

		/*
		 * Fonts
		 */
		{ "button.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 9 ) },
		{ "footer.info.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 7 ) },

		/*
		 * Buttons
		 */
		{ "button.previous.dimension", new Dimension( pixVal( 27.17f ), pixVal( 30.58f - 13.60f ) ) },
		{ "button.next.dimension", new Dimension( pixVal( 27.17f ), pixVal( 30.58f - 13.60f ) ) },

		/*
		 * Widget insets
		 */
		{ "footer.article.button.previous.inset", new Insets( 0, pixVal( 10.19f ), 0, 0 ) },
		{ "footer.article.button.next.inset", new Insets( 0, 0, 0, pixVal( 3.4f ) ) },
		{ "footer.section.button.previous.inset", new Insets( 0, pixVal( 3.4f ), 0, 0 ) },
		{ "footer.section.button.next.inset", new Insets( 0, 0, 0, pixVal( 10.19f ) ) },
		
		{ "footer.separator.horizontal.inset", new Integer( pixVal( 8f + 5.58f ) ) },
		{ "footer.widget.inset", new Insets( pixVal( 3.4f ), 0, pixVal( 3.4f ), 0 ) },
		
		{ "footer.article.inset", new Insets( 0, 0, 0, pixVal( 8f + 5.58f ) ) },
		{ "footer.section.inset", new Insets( 0, pixVal( 8f + 5.58f ), 0, 0 ) },
		
		{ "footer.separator.thickness", new Integer( pixVal( 0.34f ) ) }
		};

		// Left empty, so this table adds no entries.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// Left empty, so this table adds no entries.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Left empty, so this table adds no entries.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
