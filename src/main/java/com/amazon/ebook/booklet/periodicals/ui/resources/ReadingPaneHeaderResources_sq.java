/*
 * Configures the reading pane header. It holds the foreground color, label font, title formats for
 * regular and blog articles, clip success and failure labels with their border color, and margin,
 * shadow and maximum-size values passed through pixVal. Only the default table has rows, and the
 * three size-specific tables are empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;

public class ReadingPaneHeaderResources_sq extends KindleResourceBundle
{

    public ReadingPaneHeaderResources_sq()
    {
        // message.complete joins its two arguments with a bullet, so "Section" and "Article" give
        // "Section • Article". The blog formats read argument 0 twice, first as a medium date and
        // then as a short time, so argument 0 must be a Date or a Number. In the complete form,
        // argument 1 follows after a second bullet. clip.label.margin differs from label.margin
        // only by its top inset, and max_size gives width first, then height.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "color.foreground", KindleColor.black
            }, {
                "label.font", FontCache.getInstance().getFont("19557\u300cd\u00ec\u00e0l\u00f2g\u300d", 0, 6)
            }, {
                "message.default.string", ""
            }, {
                "message.complete", new MessageFormat("{0} \u2022 {1}")
            }, {
                "message.section", new MessageFormat("{0}")
            }, {
                "message.start.article", new MessageFormat("{0}")
            }, {
                "message.blog.start.article", new MessageFormat("39879\u300c{0,date,medium} \u2022 {0,time,short}\u300d")
            }, {
                "message.blog.complete", new MessageFormat("32501\u300c{0,date,medium} \u2022 {0,time,short} \u2022 {1}\u300d")
            }, {
                "message.blog.article", new MessageFormat("{0}")
            }, {
                "event.gesture.tap", "tap"
            }, {
                "clip.label.success", "41425\u300c\u00c0rt\u00edcl\u00e8 Cl\u00eepp\u00e9d t\u00f3 Y\u00f4\u00f9r Cl\u00efpp\u00ecngs\u2014\u2014\u2014\u2014\u300d"
            }, {
                "clip.label.fail", "22307\u300c\u00c1rt\u00edcl\u00ea w\u00e1s n\u00f5t Cl\u00eepp\u00ebd\u2014\u300d"
            }, {
                "clip.label.color_border", KindleColor.black
            }, {
                "label.margin", new Insets(0, pixVal(13.58F), 0, pixVal(13.58F))
            }, {
                "clip.label.margin", new Insets(pixVal(2.04F), pixVal(13.58F), 0, pixVal(13.58F))
            }, {
                "clip.label.shadow_thickness", new Integer(pixVal(2.04F))
            }, {
                "clip.label.max_size", new Dimension(pixVal(128.72F), pixVal(12.91F))
            }
        });
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
