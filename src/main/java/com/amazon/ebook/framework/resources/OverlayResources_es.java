/*
 * Widths, spacing, colors, corner and border sizes and margins for overlay dialogs in the Spanish
 * locale. The entries cover message and input overlays, text-input panels, three-action rows,
 * multi-button overlays and the page-properties overlay.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

public class OverlayResources_es extends ListResourceBundle
{
    /**
     * Insets(8,10,8,10) is top, left, bottom, right, giving 8 above and below and 10 on each side.
     * That Insets object is mutable and shared by every caller.
     */
    private final static Object[][] contents = {           

            {"featuredriven.message.overlay.width", new Integer(460) },
            {"featuredriven.input.overlay.width", new Integer(584) },
            {"text.input.content.pane.title.spacing", new Integer(50) },
            {"text.input.feature.default.selection", "" },
            {"text.input.feature.default.btn.size", new Integer(100) },
            {"text.input.feature.alt.left.margin", new Integer(50)},
            {"three.action.left.action.width", new Integer(70)},
            {"three.action.right.action.width", new Integer(70)},
            {"overlay.background.color", Color.white},
            {"overlay.foreground.color", Color.black},
            {"overlay.default.corner.size", new Integer(20)},
            {"overlay.default.border.size", new Integer(4)},
            {"multibutton.overlay.default.margins", new Insets(8,10,8,10) },
            {"multibutton.overlay.default.spacing", new Integer(10) },
            
            {"page.properties.overlay.bottom.space", new Integer(43) },
            {"page.properties.overlay.border", new Integer(2)},
            {"page.properties.overlay.top", new Integer(10)},
            {"page.properties.overlay.bottom", new Integer(10)}

    };
    public Object[][] getContents()
    {
        return contents;
    }

}
