/*
 * Supplies default sizes, colours, margins and spacing for overlay widgets as a ListResourceBundle
 * table keyed by overlay-feature strings.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Default resources for overlay widgets.
 */
public class OverlayResources extends ListResourceBundle {
    /**{@inheritDoc}*/
    public Object[][] getContents() {
        // Returns the shared static table. The margin Insets(8, 10, 8, 10) mean 8 above and below
        // and 10 at each side. The background is white and the foreground black, and input
        // overlays at width 584 are 144 wider than message overlays at 440.
        return overlayDefaults;
    }

    // ////////////////////////////////////////////////////////////////////
    // STATIC DATA
    // ////////////////////////////////////////////////////////////////////

    private final static Object[][] overlayDefaults = { { "featuredriven.message.overlay.width", Integer.valueOf(440) }, { "featuredriven.input.overlay.width", Integer.valueOf(584) }, {
            "text.input.content.pane.title.spacing", Integer.valueOf(50) }, { "text.input.feature.default.selection", "" }, { "text.input.feature.default.btn.size", Integer.valueOf(100) }, {
            "text.input.feature.alt.left.margin", Integer.valueOf(50) }, { "three.action.left.action.width", Integer.valueOf(70) }, { "three.action.right.action.width", Integer.valueOf(70) },
            { "overlay.background.color", Color.WHITE }, { "overlay.foreground.color", Color.BLACK }, { "overlay.default.corner.size", Integer.valueOf(20) }, {
                    "overlay.default.border.size", Integer.valueOf(4) }, { "multibutton.overlay.default.margins", new Insets(8, 10, 8, 10) }, { "multibutton.overlay.default.spacing", Integer.valueOf(10) }, {
                    "page.properties.overlay.bottom.space", Integer.valueOf(43) }, { "page.properties.overlay.border", Integer.valueOf(2) }, { "page.properties.overlay.top", Integer.valueOf(10) }, {
                    "page.properties.overlay.bottom", Integer.valueOf(10) } };

}
