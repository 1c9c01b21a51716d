/*
 * Provides the Italian-language sizes, spacing, font and texts for two loading screens: a plain
 * spinner panel, and a Kindle Unlimited panel that shows a one-line message about fetching
 * suggestions above an icon. The constructor fills the inherited CONTENTS_DEFAULT table once and
 * scales the measurements with the inherited pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

/**
 *
 * This resource bundle contains resources for the class LoadingPanel.
 *
*/

public class LoadingResources_it extends KindleResourceBundle
{

/**
 * The message's maxRows of 1 is a count and is not scaled, unlike its 188.88 width limit. The
 * spinner is a square, 25.47 on each side, inside a top widget of 257.28 by 347.52.
 */
public LoadingResources_it()
{
// My default values
CONTENTS_DEFAULT = new Object[][]
{
	{ "LoadingPanel.top.widget.dim", new Dimension( pixVal(257.28f), pixVal(347.52f) ) },
	{ "LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f)) },
	{ "LoadingPanel.progress.spinner.size", new Dimension( pixVal(25.47f), pixVal(25.47f) ) },
	{ "LoadingPanel.progress.spinner.height", new Integer(pixVal(3.40f)) },
	{ "LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f)) },
	{ "LoadingPanel.progress.spinner.accessibility.label", "Caricamento" },

	// Kindle Unlimited payoff loading panel
	{ "KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.7f)) },
	{ "KuPayOffLoadingPanel.top.widget.message.dim",new Dimension(pixVal(257.28f), pixVal(21.6f)) },
	{ "KuPayOffLoadingPanel.top.widget.message.text", "Ottenere consigli..." },
	{ "KuPayOffLoadingPanel.top.widget.message.font",FontCache.getInstance().getFont("dialog", 0, 10) },
	{ "KuPayOffLoadingPanel.top.widget.message.maxWidth",new Integer(pixVal(188.88f)) },
	{ "KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1) },
	{ "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f)) },
	{ "KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24f), pixVal(24f)) }
};
}

}
