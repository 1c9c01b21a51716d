package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Locale aware display parameters for the progress bar.
 */
public class ProgressBarResources_fr extends KindleResourceBundle {

  /**
   * Progress bar geometry measured from the header origin.
   */
  public ProgressBarResources_fr() {

    // Each step begins one component width plus spacing after the previous one, so with width 8.4
    // and space 9.6 the steps are 18 units apart, assuming the space is measured between the
    // starts of steps.
    CONTENTS_DEFAULT = new Object[][] {

        // @formatter:off
        /*
         * Position and dimension of the progress bar in the header panel
         */
        { "progressBar.start.xPosition", new Integer(pixVal(7.2f)) }, 
        { "progressBar.start.yPosition", new Integer(pixVal(7.2f)) }, 
        { "progressBar.component.width", new Integer(pixVal(8.4f)) }, 
        { "progressBar.component.height", new Integer(pixVal(7.2f)) }, 
        { "progressBar.component.space", new Integer(pixVal(9.6f)) }, 

        // @formatter:on

    };
  }
}
