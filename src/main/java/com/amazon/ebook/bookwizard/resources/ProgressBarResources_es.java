/*
 * Gives the Spanish bundle five progress bar measurements, each a design size passed through
 * pixVal and boxed as an Integer.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ProgressBarResources_es extends KindleResourceBundle {
    /**
     * Resources for the progress bar.
     */
    public ProgressBarResources_es() {
        
        // Start x and y are both 7.2 units. The component is 8.4 wide and 7.2 tall. The space
        // value, 9.6, is 1.2 more than that width.
        CONTENTS_DEFAULT = new Object[][] {
            /**
             * Progress bar constants
             */
            {"progressBar.start.xPosition",     
                new Integer(pixVal(7.2f))},
            {"progressBar.start.yPosition",  
                new Integer(pixVal(7.2f))},
            {"progressBar.component.width",      
                new Integer(pixVal(8.4f))},
            {"progressBar.component.height",     
                new Integer(pixVal(7.2f))},
            {"progressBar.component.space",      
                new Integer(pixVal(9.6f))}
        };
        
    }
    
}
