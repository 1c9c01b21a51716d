/*
 * Sets eight entries in CONTENTS_DEFAULT: menu and footer labels, a select-based downloading
 * pattern, a gloss pattern and three spacing integers. The other three tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_sq extends KindleResourceBundle {

  public LanguageLayerResources_sq() {
    // gloss.pattern prints argument 0 and appends " ▼" only when argument 1 is true, so (word,
    // true) yields the word plus the arrow. layer.linespacing.offset is a raw 4 with no pixVal,
    // unlike the two padding values.
    this.CONTENTS_DEFAULT = new Object[][] { { "layer.menu.label", "63604「Wòrd Wìsê」" },
        { "layer.footer.label", "30152\u300cW\u00f3rd W\u00eds\u00eb\u300d" }, {
            "layer.footer.downloading.pattern",
            "11546「{0,select,true{Downloading...} other{Downloading Word Wise...}}」" },
        { "layer.footer.paused.label", "09806「Dôwnlõád Pâûsèd...」" },
        { "layer.linespacing.offset", new Integer(4) }, { "gloss.pattern", "18069「{0}{1,select,true{ ▼} other{}}」" },
        { "gloss.lowconfidence.padding", new Integer(pixVal(1.92f)) },
        { "gloss.overlap.padding", new Integer(pixVal(2.64f)) }, };
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
