/*
 * Provides the Spanish sizes and text for two loading views. One is a spinner; the other is a
 * message saying recommendations are being fetched, shown with a loading icon. The constructor
 * assigns every row to the inherited CONTENTS_DEFAULT array, with sizes passed through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class LoadingResources_es extends KindleResourceBundle {
    
    /**
     * Runs once per instance. The message font is fixed at size 10 and, unlike the other sizes, is
     * not passed through pixVal.
     */
    public LoadingResources_es() {
        // The spinner is square, 25.47 by 25.47 design units, with a separate height value of 3.4
        // and a gap of 5.77. The message is limited to 1 row within 188.88 units, which is 68.4
        // less than its 257.28-wide area.
        CONTENTS_DEFAULT = new Object[][] {
            
            // Top panel dimensions
            {"LoadingPanel.top.widget.dim",
                new Dimension(pixVal(257.28f), pixVal(347.52f))},
                    
            // Loading widget constants
            {"LoadingPanel.progress.spinner.padding.top",
                new Integer(pixVal(161.03f))},
                    
            {"LoadingPanel.progress.spinner.size",
                new Dimension(pixVal(25.47f), pixVal(25.47f))},
                    
            {"LoadingPanel.progress.spinner.height",
                new Integer(pixVal(3.4f))},
                    
            {"LoadingPanel.progress.spinner.gap",
                new Integer(pixVal(5.77f))},

            // Accessibility text for the loading spinner.
            {"LoadingPanel.progress.spinner.accessibility.label", "Cargando"},
                    
            // KU Payoff loading
            {"KuPayOffLoadingPanel.top.widget.message.padding.top",
                new Integer(pixVal(128.70f))},
                    
            {"KuPayOffLoadingPanel.top.widget.message.dim",
                new Dimension(pixVal(257.28f), pixVal(21.60f))},
                    
            {"KuPayOffLoadingPanel.top.widget.message.text",
                "Consiguiendo recomendaciones..."},
                    
            {"KuPayOffLoadingPanel.top.widget.message.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
                    
            {"KuPayOffLoadingPanel.top.widget.message.maxWidth",
                new Integer(pixVal(188.88f))},
                    
            {"KuPayOffLoadingPanel.top.widget.message.maxRows",
                new Integer(1)},
                    
            {"KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top",
                new Integer(pixVal(12.96f))},
                     
            {"KuPayOffLoadingPanel.top.widget.loadingIcon.dim",
                new Dimension(pixVal(24.00f), pixVal(24.00f))}
        };
    }
    
}
