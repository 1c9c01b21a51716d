/*
 * Fills CONTENTS_DEFAULT with a dialog's title, Dimension bounds, empty border, close and button
 * labels, a GlossWidgetElement, three text entries and an enable.text.pattern row. The three other
 * inherited tables are empty. No fonts are created here.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_sq extends KindleResourceBundle {

  public NativeHintsResources_sq() {
    // The split literals for button.label and for the enable.text.pattern key are compile-time
    // constants, so each concatenation yields a single string and the key matches
    // enable.text.pattern exactly. The dialog border (4.80 top and bottom, 9.72 left and right)
    // and the widget.element.dnt arguments are the same as in FTUXResources_sq.
    this.CONTENTS_DEFAULT = new Object[][] { { "dialog.title", "46703\u300cW\u00f4rd W\u00ees\u00ea n\u00f5w s\u00fapp\u00f6rts Ch\u00efn\u00ebs\u00e8 h\u00ecnts\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "dialog.bounds", new Dimension(pixVal(223.94f), pixVal(176.40f)) },
        { "dialog.border",
            BorderFactory
                .createEmptyBorder(pixVal(4.80f), pixVal(9.72f), pixVal(4.80f), pixVal(9.72f)) },
        { "dialog.close.text", "60129\u300cCl\u00f8s\u00e9\u300d" }, { "button.label", "20523「Ënãbl" +
            "ê」" },
        { "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
        {
            "header.pattern",
            "47771\u300cG\u00ebt h\u00e8lp w\u00edth ch\u00e4ll\u00e9ng\u00eeng w\u00f2rds\u2014\u2014\u2014\u2014\u300d" }, {
            "explanation.text",
            "26154\u300cW\u00f3rd W\u00efs\u00ea h\u00eblps r\u00e8\u00e5d\u00e9rs l\u00ea\u00e0rn\u00ecng \u00c8ngl\u00edsh by pr\u00f4v\u00eed\u00efng h\u00ecnts f\u00f5r th\u00eb m\u00f6st ch\u00e1ll\u00e8ng\u00edng w\u00f8rds \u00een th\u00e9 b\u00f2\u00f3k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        {
            "how_to_use.text",
            "13844\u300cT\u00e2p \u00f4n \u00e3 w\u00f5rd t\u00f6 s\u00ea\u00eb \u00e4 d\u00e8f\u00efn\u00ect\u00ed\u00f8n, s\u00eem\u00efl\u00e5r w\u00f2rds, \u00e0nd m\u00f3r\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, { "enable.text" +
            ".pattern", "" }, };
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
