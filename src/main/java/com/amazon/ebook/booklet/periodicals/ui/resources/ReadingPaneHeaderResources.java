/*
 * Holds the reading-pane header's font, colours, margins, notification texts and message formats;
 * ReadingPaneHeader reads the font, margins, colour, tap key, default string and clip-label
 * values. The float constants go through pixVal, and the sized tables are left empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneHeaderResources extends KindleResourceBundle
{
    // Resources (virtual pixels)
    private static final float LABEL_MARGIN_VP = 13.58f;
    private static final float CLIP_LABEL_MARGIN_TOP_VP = 2.04f;
    private static final float CLIP_LABEL_MAX_WIDTH_VP = 128.72f;
    private static final float CLIP_LABEL_MAX_HEIGHT_VP = 12.91f;
    private static final float CLIP_LABEL_SHADOW_WIDTH_VP = 2.04f;

    public ReadingPaneHeaderResources()
    {
        // message.complete joins two arguments with a bullet. The blog formats use argument 0 as
        // both a date and a time, and message.blog.complete adds argument 1 after them. The tap
        // key "tap" is where ReadingPaneHeader registers its tap action in the action map.
        CONTENTS_DEFAULT = new Object[][] {
                {"color.foreground", KindleColor.black},
                {"label.font", FontCache.getInstance().getFont("dialog", 0, 6)},
                {"message.default.string", ""},
                {"message.complete", new MessageFormat("{0} \u2022 {1}")},
                {"message.section", new MessageFormat("{0}")},
                {"message.start.article", new MessageFormat("{0}")},
                {"message.blog.start.article",
                        new MessageFormat("{0,date,medium} \u2022 {0,time,short}")},
                {"message.blog.complete",
                        new MessageFormat("{0,date,medium} \u2022 {0,time,short} \u2022 {1}")},
                {"message.blog.article", new MessageFormat("{0}")},
                {"event.gesture.tap", "tap"},
                {"clip.label.success", "Article Clipped to Your Clippings"},
                {"clip.label.fail", "Article was not Clipped"},
                {"clip.label.color_border", KindleColor.black},
                {"label.margin",
                        new Insets(0, pixVal(LABEL_MARGIN_VP), 0,
                                pixVal(LABEL_MARGIN_VP))},
                {"clip.label.margin",
                        new Insets(pixVal(CLIP_LABEL_MARGIN_TOP_VP), pixVal(LABEL_MARGIN_VP), 0,
                                pixVal(LABEL_MARGIN_VP))},
                {"clip.label.shadow_thickness",
                        new Integer(pixVal(CLIP_LABEL_SHADOW_WIDTH_VP))},
                {"clip.label.max_size",
                        new Dimension(pixVal(CLIP_LABEL_MAX_WIDTH_VP),
                                pixVal(CLIP_LABEL_MAX_HEIGHT_VP))}};

        // Left empty, so the header values come only from CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] { };
        
        CONTENTS_758x1024_212 = new Object[][] { };
        
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
