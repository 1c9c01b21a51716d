/*
 * Supplies the French sizes, strings and fonts for the loading screen: a spinner for the general
 * loading panel, and a message with an icon under the KuPayOffLoadingPanel key prefix.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Locale aware strings and display parameters for the loading screen.
 */
public class LoadingResources_fr extends KindleResourceBundle {

  /**
   * All values are created once per instance, and the font comes from FontCache.
   */
  public LoadingResources_fr() {

    // The spinner sits 161.03 down inside a 347.52-tall widget and measures 25.47 square. The
    // pay-off message is limited to one row of up to 188.88 width.
    CONTENTS_DEFAULT = new Object[][] {

        // @formatter:off
        // Top panel
        {"LoadingPanel.top.widget.dim", new Dimension(pixVal(257.28f), pixVal(347.52f))},
        
        // Progress Spinner
        {"LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f))},
        {"LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
        {"LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f))},
        {"LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f))},
        {"LoadingPanel.progress.spinner.accessibility.label", "Chargement"},
        
         // KuPayOffLoadingPanel Overrides
        // Message
        { "KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.7f)) }, 
        { "KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.6f)) }, 
        { "KuPayOffLoadingPanel.top.widget.message.text", "Obtention des recommandations..." }, 
        { "KuPayOffLoadingPanel.top.widget.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) }, 
        { "KuPayOffLoadingPanel.top.widget.message.maxWidth", new Integer(pixVal(188.88f)) }, 
        { "KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1) },
        
        // Loading Icon
        { "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f)) }, 
        { "KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24f), pixVal(24f)) }, 
            // @formatter:on
    };
  }
}
