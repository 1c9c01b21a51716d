/*
 * Supplies the Spanish header bar height, colours and arrow images, plus the setup screen's body
 * font, spacing, status icon and step labels, as one static table returned by getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Spanish header bar resources. The arrow offsets and images match the values in
 * HeaderBarStateResources_es.
 */
public class HeaderBarResources_es extends ListResourceBundle {
    /**
     * The header.bar.height of 45 equals home.view.header.height in HomeGUIResources_es; the two
     * are separate entries, so changing one leaves the other as it is.
     */
    static final Object[][] contents = {
        {"header.bar.height", new Integer(45)},
        {"header.bar.clear.color", Color.white},
        {"header.bar.arrow.x.offset", new Integer(24)},
        {"header.bar.arrow.y.offset", new Integer(14)},
        {"header.bar.left.arrow", "Home_LeftSmArrow.gif"},
        {"header.bar.right.arrow", "Home_RightSmArrow.gif"},
        {"setup.body.font", FontProvider.getInstance().getFont(21)},
        {"setup.header.spacing", new Integer(40)},
        {"header.bar.setup.status.img", "02_WiFi.png"},
        {"setup.status.welcome", "Bienvenido"},
        {"setup.status.wifi", "wifi"},
        {"setup.status.registration", "Registro"}
    };

    public Object[][] getContents() {
        return contents;
    }
}
