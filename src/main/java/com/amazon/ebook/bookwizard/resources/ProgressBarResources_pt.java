/*
 * Sets the progress bar's start position and its component width, height and spacing as
 * pixVal-derived Integers in the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Layout values for the progress bar.
 */
public class ProgressBarResources_pt extends KindleResourceBundle {

    public ProgressBarResources_pt() {
        // Start x and start y are both 7.2 before pixVal, and the component height uses the same
        // 7.2.
        CONTENTS_DEFAULT = new Object[][] {
            { "progressBar.start.xPosition", new Integer(pixVal(7.2f)) },
            { "progressBar.start.yPosition", new Integer(pixVal(7.2f)) },
            { "progressBar.component.width", new Integer(pixVal(8.4f)) },
            { "progressBar.component.height", new Integer(pixVal(7.2f)) },  
            { "progressBar.component.space", new Integer(pixVal(9.6f)) } 
        };
    }
}
