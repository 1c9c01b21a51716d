/*
 * Supplies the start position and the width, height and spacing of progress bar parts, each a
 * float measure turned into an int by pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ProgressBarResources_en_GB extends KindleResourceBundle
{
    public ProgressBarResources_en_GB()
    {
        // The comma after the last row is legal in a Java array initializer and adds no empty
        // entry.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"progressBar.start.xPosition", new Integer(pixVal(7.2f))},
            {"progressBar.start.yPosition", new Integer(pixVal(7.2f))},
            {"progressBar.component.width", new Integer(pixVal(8.4f))},
            {"progressBar.component.height", new Integer(pixVal(7.2f))},
            {"progressBar.component.space", new Integer(pixVal(9.6f))},

        };
    }
}
