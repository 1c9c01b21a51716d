/*
 * Holds the Dutch positions and sizes for a progress bar.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ProgressBarResources_nl extends KindleResourceBundle {

  public ProgressBarResources_nl() {
    
    // Every value passes through pixVal. Start x and y are both 7.20, each component is 8.4 by
    // 7.2, and the space value is 9.6.
    CONTENTS_DEFAULT = new Object[][] { 
        { "progressBar.start.xPosition",
          new Integer(pixVal(7.20f)) },
        { "progressBar.start.yPosition",
          new Integer(pixVal(7.20f)) },
        { "progressBar.component.width",
          new Integer(pixVal(8.4f)) },
        { "progressBar.component.height",
          new Integer(pixVal(7.2f)) },
        { "progressBar.component.space",
          new Integer(pixVal(9.6f)) }
    };
  }
}
