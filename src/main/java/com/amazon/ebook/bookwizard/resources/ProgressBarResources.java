/*
 * Gives the start position, per-component width and height, and spacing for a progress bar, all in
 * units converted by pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resource file for ProgressBar
 */
public class ProgressBarResources extends KindleResourceBundle {
    
    public ProgressBarResources() {
        // The spacing value of 9.6 is larger than the component width of 8.4.
        CONTENTS_DEFAULT = new Object[][] {
                
            { "progressBar.start.xPosition", new Integer(pixVal(7.2f)) },
            { "progressBar.start.yPosition", new Integer(pixVal(7.2f)) },
            { "progressBar.component.width", new Integer(pixVal(8.4f)) },
            { "progressBar.component.height", new Integer(pixVal(7.2f)) },
            { "progressBar.component.space", new Integer(pixVal(9.6f)) },
        };
    }
}
