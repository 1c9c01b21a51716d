/*
 * Supplies one locale's resource bundle: the constructor fills a default key/value table with
 * message patterns, a font, borders, divider characters and line metrics, and leaves every
 * screen-specific table empty.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import javax.swing.border.EmptyBorder;

public class ReaderSDKResources_sq extends KindleResourceBundle
{
    public ReaderSDKResources_sq() {
        // Each pixel measure is passed through the inherited pixVal with a fractional input, and
        // both label patterns take a single {0} argument.
        this.CONTENTS_DEFAULT = new Object[][] { { "position.label.message.format.pattern", new String("33900「Løcãtìòn {0}」") }, { "position.short.label.message.format.pattern", new String("03415「Lóc {0}」") }, { "link.panel.button.font", FontCache.getInstance().getFont("02635「díälôg」", 1, 10) }, { "link.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(6.79f), pixVal(0.0f), pixVal(6.79f)) }, { "link.panel.button.border", new EmptyBorder(pixVal(6.79f), pixVal(0.0f), pixVal(6.79f), pixVal(0.0f)) }, { "accessibility.pause", ". " }, { "word.divider", "·" }, { "word.divider.v2", "•" }, { "default.vertical.line.default.stroke", pixVal(2.1f) }, { "default.vertical.line.horizontal.offset", pixVal(3.4f) }, { "default.vertical.line.vertical.offset", pixVal(2.7f) } };
        // This per-resolution table and the two that follow hold no entries.
        this.CONTENTS_600x800_167 = new Object[0][0];
        this.CONTENTS_758x1024_212 = new Object[0][0];
        this.CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
