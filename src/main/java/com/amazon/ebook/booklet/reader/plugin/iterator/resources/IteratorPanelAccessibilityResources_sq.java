/*
 * Supplies the accessibility strings for the result iterator panel as key/value pairs in the
 * default table: names for the east and west result buttons, panel names for search and x-ray
 * navigation, and a progress label.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class IteratorPanelAccessibilityResources_sq extends KindleResourceBundle
{
  public IteratorPanelAccessibilityResources_sq()
  {
    // The progress label holds two %s placeholders, filled in order when formatted, so whoever
    // formats it must pass two arguments.
    CONTENTS_DEFAULT = new Object[][] {
        { "result.east.button.name", "39552\u300cn\u00e8xt r\u00e9s\u00f9lt\u300d" },
        { "result.west.button.name",
            "31698\u300cpr\u00eav\u00ec\u00f2\u00fas r\u00ebs\u00fblt\u300d" },
        { "aria.panel.name.search",
            "03527\u300cs\u00e8\u00e0rch r\u00e9s\u00fblts n\u00e1v\u00edg\u00e2t\u00ee\u00f3n\u2014\u2014\u300d" },
        { "aria.panel.name.xray",
            "64354\u300cx-r\u00e3y r\u00eas\u00f9lts n\u00e4v\u00efg\u00e5t\u00ec\u00f4n\u2014\u2014\u300d" },
        { "aria.progress.label.text",
            "46070\u300cR\u00ebs\u00falt %s \u00f5f %s. D\u00f6\u00fbbl\u00e8 t\u00e0p t\u00f8 n\u00e1v\u00edg\u00e2t\u00e9 t\u00f2 r\u00eas\u00fblt l\u00eest\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" } };
    // The three size-specific tables are set to empty arrays rather than null, so this bundle adds
    // no entries for those screen profiles.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
