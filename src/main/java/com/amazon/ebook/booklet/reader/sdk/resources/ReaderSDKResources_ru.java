/*
 * Supplies Russian-locale values for reader SDK keys: two one-argument message patterns, a bold
 * 10-point dialog font, link-panel borders, divider glyphs and vertical-line sizes, with each
 * pixel size passed through the inherited pixVal. The three per-screen tables stay empty, so only
 * the default table adds entries.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Fills table fields inherited from KindleResourceBundle and declares no members of its own.
 */
public class ReaderSDKResources_ru extends KindleResourceBundle {

    /**
     * EmptyBorder takes top, left, bottom and right in that order. So the link panel is padded on
     * every side but the bottom, and its buttons only above and below.
     */
    public ReaderSDKResources_ru() {
        // DEFAULT
        CONTENTS_DEFAULT = new Object[][] {
            { "position.label.message.format.pattern",          new String("\u041c\u0435\u0441\u0442\u043E {0}") },
            { "position.short.label.message.format.pattern",    new String("\u041c\u0435\u0441\u0442\u043E {0}") },
            { "link.panel.button.font",                         FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "link.panel.border",                              new EmptyBorder(pixVal(4.42f), pixVal(6.79f), pixVal(0.0f), pixVal(6.79f)) },
            { "link.panel.button.border",                       new EmptyBorder(pixVal(6.79f), pixVal(0.0f), pixVal(6.79f), pixVal(0.0f)) },
            { "accessibility.pause",                            ". " },
            { "word.divider",                                   "\u00B7" },
            { "word.divider.v2",                                "\u2022" },
            { "default.vertical.line.default.stroke",           pixVal(2.1f) },
            { "default.vertical.line.horizontal.offset",        pixVal(3.4f) },
            { "default.vertical.line.vertical.offset",          pixVal(2.7f) },
        };

        // 600x800 - 167ppi
        CONTENTS_600x800_167 = new Object[][] {
        };

        // 758x1024 - 212ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // 1072x1448 - 300ppi
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
