/*
 * Supplies sizes, text and fonts for loading screens as key and value rows in the inherited
 * CONTENTS_DEFAULT table. There are two: a LoadingPanel with a progress spinner, and a
 * KuPayOffLoadingPanel showing a message above a loading icon. Lengths pass through pixVal to
 * become ints.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class LoadingResources_en_GB extends KindleResourceBundle
{
    public LoadingResources_en_GB()
    {
        // The spinner size is square, 25.47 by 25.47, and so is the loading icon, 24 by 24. The
        // message "Getting recommendations..." is given 1 row, at most 188.88 wide, in the size 10
        // font.
        CONTENTS_DEFAULT = new Object[][]
        {
         {"LoadingPanel.top.widget.dim", new Dimension(pixVal(257.28f), pixVal(347.52f))},
         {"LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f))},
         {"LoadingPanel.progress.spinner.size",  new Dimension(pixVal(25.47f), pixVal(25.47f))},
         {"LoadingPanel.progress.spinner.height", new Integer(pixVal(3.4f))},
         {"LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f))},
         {"LoadingPanel.progress.spinner.accessibility.label",  "Loading"},
         {"KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.7f))},
         {"KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.6f))},
         {"KuPayOffLoadingPanel.top.widget.message.text", "Getting recommendations..."},
         {"KuPayOffLoadingPanel.top.widget.message.font",FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
         {"KuPayOffLoadingPanel.top.widget.message.maxWidth", new Integer(pixVal(188.88f))},
         {"KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1)},
         {"KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f))},
         {"KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24f),pixVal(24f))}
        };
    }

}
