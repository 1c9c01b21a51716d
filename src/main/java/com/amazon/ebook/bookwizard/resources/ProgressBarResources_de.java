/*
 * Supplies the positions and sizes for the progress bar's pieces, each a float passed through
 * pixVal to an int and boxed as an Integer in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * ProgressBar resources for German Language
 */
public class ProgressBarResources_de extends KindleResourceBundle {
    public ProgressBarResources_de() {
        super();
        
        CONTENTS_DEFAULT = new Object[][] {
            {"progressBar.start.xPosition", new Integer(pixVal(7.2f))},
            {"progressBar.start.yPosition", new Integer(pixVal(7.2f))},
            {"progressBar.component.width", new Integer(pixVal(8.4f))},
            {"progressBar.component.height", new Integer(pixVal(7.2f))},
            {"progressBar.component.space", new Integer(pixVal(9.6f))}
        };
    }
}
