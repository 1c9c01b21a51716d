/*
 * Holds the sizes and Chinese text for two loading screens. One is a general panel with a progress
 * spinner and its accessibility label. The other is a recommendations-loading panel with a
 * one-line message and an icon. Measurements pass through pixVal to ints, while the message font
 * size and row count stay plain ints.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class LoadingResources_zh extends KindleResourceBundle
{
    public LoadingResources_zh()
    {
        // The spinner sits at the vertical middle of the 347.52-tall panel: 161.03 plus half of
        // 25.47 gives 173.765, about half of 347.52 (173.76). The message is limited to one row
        // within a width of 188.88, so longer text must still fit on that single line.
        CONTENTS_DEFAULT = new Object[][] {

                // Loading panel
                { "LoadingPanel.top.widget.dim",
                        new Dimension(pixVal(257.28f), pixVal(347.52f)) },

                // Loading Spinner
                { "LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f)) },
                { "LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f),
                        pixVal(25.47f)) },
                { "LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f)) },
                { "LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f)) },
                { "LoadingPanel.progress.spinner.accessibility.label", "正在加载" },
                { "KuPayOffLoadingPanel.top.widget.message.padding.top",
                        new Integer(pixVal(128.7f)) },
                { "KuPayOffLoadingPanel.top.widget.message.dim",
                        new Dimension(pixVal(257.28f), pixVal(21.6f)) },
                { "KuPayOffLoadingPanel.top.widget.message.text", "正在获取推荐..." },
                { "KuPayOffLoadingPanel.top.widget.message.font",
                        FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
                { "KuPayOffLoadingPanel.top.widget.message.maxWidth",
                        new Integer(pixVal(188.88f)) },
                { "KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1) },

                { "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top",
                        new Integer(pixVal(12.96f)) },
                {
                "KuPayOffLoadingPanel.top.widget.loadingIcon.dim",
                        new Dimension(pixVal(24.0f), pixVal(24.0f)), } };
    }
}
