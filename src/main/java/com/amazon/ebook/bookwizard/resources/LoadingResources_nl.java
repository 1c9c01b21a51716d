/*
 * Supplies Dutch text and scaled layout values for the book wizard's loading screens: a generic
 * spinner panel and a message-plus-icon variant keyed under KuPayOffLoadingPanel. Each size passes
 * through pixVal once in the constructor, so it follows the display density read when the bundle
 * is built.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

/**
 * Only fills the inherited CONTENTS_DEFAULT table; pixVal comes from KindleResourceBundle.
 */
public class LoadingResources_nl extends KindleResourceBundle {
  
  /**
   * The spinner size and loading icon are square, so the width and height values must change
   * together to keep them round.
   */
  public LoadingResources_nl() {    
    CONTENTS_DEFAULT = new Object[][] {    
      { "LoadingPanel.top.widget.dim", 
          new Dimension(pixVal(257.28f), pixVal(347.52f)) },
      { "LoadingPanel.progress.spinner.padding.top",
          new Integer(pixVal(161.03f)) },
      { "LoadingPanel.progress.spinner.size",
          new Dimension(pixVal(25.47f), pixVal(25.47f)) },
      { "LoadingPanel.progress.spinner.height",
          new Integer(pixVal(3.4f)) },
      { "LoadingPanel.progress.spinner.gap",
          new Integer(pixVal(5.77f)) },
      { "LoadingPanel.progress.spinner.accessibility.label",
          "Laden" },
      
      /******************************************************************
       * Specific to pay off Queue loading panel
       *****************************************************************/
      { "KuPayOffLoadingPanel.top.widget.message.padding.top", 
          new Integer(pixVal(128.70f)) },
      { "KuPayOffLoadingPanel.top.widget.message.dim",
          new Dimension(pixVal(257.28f), pixVal(21.60f)) },
      { "KuPayOffLoadingPanel.top.widget.message.text",
          "Aanbevelingen ophalen\u2026" },
      { "KuPayOffLoadingPanel.top.widget.message.font",
          FontCache.getInstance().getFont("dialog", 0, 10) },
      { "KuPayOffLoadingPanel.top.widget.message.maxWidth",
          new Integer(pixVal(188.88f)) },
      { "KuPayOffLoadingPanel.top.widget.message.maxRows",
          new Integer(1) },
      { "KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top",
          new Integer(pixVal(12.96f)) },
      { "KuPayOffLoadingPanel.top.widget.loadingIcon.dim",
          new Dimension(pixVal(24.00f), pixVal(24.00f)) }
    };
  }
}
