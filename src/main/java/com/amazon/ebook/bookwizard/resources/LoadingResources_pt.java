/*
 * Provides the Portuguese texts and layout values for two loading screens, a generic spinner panel
 * and a panel whose message reports that recommendations are being fetched. Both sets are
 * key/value rows placed in the inherited CONTENTS_DEFAULT field by the constructor, with lengths
 * given as floats passed through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class LoadingResources_pt extends KindleResourceBundle {

    public LoadingResources_pt() {

        // The spinner size is square, 25.47 each way. The message text ends in a single ellipsis
        // character rather than three dots. Its maxRows of 1 is a plain count, not passed through
        // pixVal, and its maxWidth of 188.88 is narrower than the 257.28 message area.
        CONTENTS_DEFAULT = new Object[][] {
                /* loading panel spinner */
                { "LoadingPanel.top.widget.dim", new Dimension(pixVal(257.28f), pixVal(347.52f)) },
                { "LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f)) },
                { "LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
                { "LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f)) },
                { "LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f)) },
                { "LoadingPanel.progress.spinner.accessibility.label", "Carregamento em andamento"},

                /* KU pay off loading panel */
                { "KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.70f)) },
                { "KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.6f)) },
                { "KuPayOffLoadingPanel.top.widget.message.text", "Obtendo recomenda\u00e7\u00f5es\u2026" },
                { "KuPayOffLoadingPanel.top.widget.message.font",
                        FontCache.getInstance().getFont("dialog", 0, 10), },
                { "KuPayOffLoadingPanel.top.widget.message.maxWidth", new Integer(pixVal(188.88f)) },
                { "KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1) },
                { "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f)) },
                { "KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24.0f), pixVal(24.0f)) },
                };

    }

}
