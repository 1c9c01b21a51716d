/*
 * Provides sizes and strings for two loading views in one bundle. One is a generic panel with a
 * square progress spinner; the other is a recommendation-loading panel with a one-row message and
 * an icon.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

/**
 * Resource file for loading panel
 */
public class LoadingResources extends KindleResourceBundle {

    /**
     * The spinner's top padding of 161.03 inside the 347.52-high widget leaves 347.52 - 161.03 -
     * 25.47 = 161.02 below the 25.47 square spinner, roughly centring it. The message has a row
     * count of 1 and a width of 188.88, and both need revisiting if the text grows.
     */
    public LoadingResources() {
        CONTENTS_DEFAULT = new Object[][] {
                { "LoadingPanel.top.widget.dim",
                        new Dimension(pixVal(257.28f), pixVal(347.52f)) },

                { "LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f)) },
                { "LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
                { "LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f)) },
                { "LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f)) },
                { "LoadingPanel.progress.spinner.accessibility.label", "Loading" },

                {"KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.7f))},
                {"KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.6f))},
                {"KuPayOffLoadingPanel.top.widget.message.text", "Getting recommendations..."},
                {"KuPayOffLoadingPanel.top.widget.message.font",
                        FontCache.getInstance().getFont("dialog", 0, 10)},
                {"KuPayOffLoadingPanel.top.widget.message.maxWidth",
                        new Integer(pixVal(188.88f))},
                {"KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1)},
                {"KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f))},
                {"KuPayOffLoadingPanel.top.widget.loadingIcon.dim",
                        new Dimension(pixVal(24f), pixVal(24f))},
        };
    }
}
