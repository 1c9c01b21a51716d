/*
 * Holds text and layout values for a cover image box, four dialogs (generic error, partial
 * download, slow network, network error) and a NEXT action button. Sizes pass through the
 * inherited pixVal; a few plain integers, such as the 400 for the button's xor time, are stored as
 * they are. The class only fills the inherited CONTENTS_DEFAULT field and defines nothing else.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Carries no fields or methods beyond its constructor; the content lives in the inherited table.
 */
public class BWCommonResources_en_GB extends KindleResourceBundle
{

	/**
	 * Rebuilds the whole table on each construction, so fonts are fetched from FontCache at that
	 * time.
	 */
	public BWCommonResources_en_GB()
	{
		// Each row is a key and its value. The NEXT button border nests a 0.7 GRAY_06 line outside
		// padding of 12.91 on the left and right only, so its text keeps clear of the line at the
		// sides while top and bottom stay flush; its 257.43 width matches the header panel size in
		// the header bundle. The network error dialog keeps long and short messages under separate
		// keys. CoverImage.accessibility.label fills {0} and {1} in order, giving "X by Y".
		CONTENTS_DEFAULT = new Object[][] {
            {"CoverImage.dim",                  new Dimension(pixVal(67.92f), pixVal(101.89f))},
            {"CoverImage.internal.padding",     new Gap(pixVal(0.5f),pixVal(0.5f))},
            {"description.font",                FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"ErrorDialog.title",               "Error"},
            {"ErrorDialog.message",             "An unexpected error has occurred. Please try again. If the problem persists, please contact Amazon Customer Service at www.amazon.com/devicesupport."},
            {"ErrorDialog.yes.text",            "OK"},
            {"PartialDownloadErrorDialog.message", "Not all of the selected books could be borrowed at this time. Please try again from the Kindle Store. If the problem persists, please contact Amazon Customer Service at www.amazon.com/devicesupport."},
			{"SlowNetworkDialog.title",			"Slow Network"},
			{"SlowNetworkDialog.message",		"Unable to get data due to slow network"},
			{"SlowNetworkDialog.yes.text",		"OK"},
			{"NetworkErrorDialog.title",		"Network Error"},
			{"NetworkErrorDialog.message.long",	"A network error has occurred. Please check your connection and try again."},
			{"NetworkErrorDialog.message.short","Please check your connection and try again."},
			{"NetworkErrorDialog.yes.text",		"OK"},
            {"NextAction.button.text",          "NEXT"},
            {"NextAction.button.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"NextAction.button.dim",           new Dimension(pixVal(257.43f), pixVal(27.66f))},
            {"NextAction.button.default.border", BorderFactory.createCompoundBorder(
                                                         BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)),
                                                         BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f)))},
            {"NextAction.button.xor.time",      new Integer(400)},
            {"CoverImage.info.icon.padding",     new Integer(pixVal(4.0f))},
            {"CoverImage.checkbox.icon.padding", new Integer(pixVal(2.1f))},
            {"CoverImage.accessibility.label",   "{0} by {1}"},
            {"CoverImage.grayScale.width",       new Integer(pixVal(120.0f))},
            {"CoverImage.grayScale.height",      new Integer(pixVal(120.0f))},
            {"CoverImage.grayScale.quality",     new Integer(pixVal(12.0f))}
		};
	}

}
