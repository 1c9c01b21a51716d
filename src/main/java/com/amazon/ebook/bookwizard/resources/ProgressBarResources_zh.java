/*
 * Supplies five pixVal-scaled integers that place and size the progress bar's pieces: a start x
 * and y of 7.2 each, a piece width of 8.4 and height of 7.2, and a spacing of 9.6.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ProgressBarResources_zh extends KindleResourceBundle
{
    public ProgressBarResources_zh()
    {
        CONTENTS_DEFAULT = new Object[][] {

                { "progressBar.start.xPosition", new Integer(pixVal(7.2f)) },
                { "progressBar.start.yPosition", new Integer(pixVal(7.2f)) },
                { "progressBar.component.width", new Integer(pixVal(8.4f)) },
                { "progressBar.component.height", new Integer(pixVal(7.2f)) },
                { "progressBar.component.space", new Integer(pixVal(9.6f)) }, };
    }
}
