/*
 * Supplies German text, sizes and a font for two loading screens: a spinner panel, and a panel
 * with a one-line message above a loading icon. The constructor fills CONTENTS_DEFAULT once, with
 * sizes passed through pixVal while the 10-point font and the one-row limit stay raw.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Loading Widget resources for German Language
 */
public class LoadingResources_de extends KindleResourceBundle {
    
    public LoadingResources_de() {
        super();
        
        // The spinner is 25.47 square with a top padding of 161.03. Adding half its size gives
        // 161.03 + 12.735 ≈ 173.77, about half of the 347.52 widget height.
        CONTENTS_DEFAULT = new Object[][] {
            {"LoadingPanel.top.widget.dim", new Dimension(pixVal(257.28f), pixVal(347.52f))},
            {"LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f))},
            {"LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f))},
            {"LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f))},
            {"LoadingPanel.progress.spinner.accessibility.label", "Wird geladen"},
            {"KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.70f))},
            {"KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.60f))},
            {"KuPayOffLoadingPanel.top.widget.message.text", "Empfehlungen erhalten..."},
            {"KuPayOffLoadingPanel.top.widget.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"KuPayOffLoadingPanel.top.widget.message.maxWidth", new Integer(pixVal(188.88f))},
            {"KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1)},
            {"KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f))},
            {"KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24f), pixVal(24f))},
       };
   }
}
