/*
 * Supplies, from its constructor, six String entries in CONTENTS_DEFAULT: a title and a text for
 * each of the nohelpful, hardwords and alreadyknown keys. The other three inherited tables are
 * left empty. Nothing here uses pixVal, fonts or borders.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FeedbackResources_sq extends KindleResourceBundle {

  public FeedbackResources_sq() {
    // Keys pair up by prefix, and each of the three prefixes has exactly one .title row and one
    // .text row, so a lookup of either suffix for a listed prefix finds a String.
    this.CONTENTS_DEFAULT = new Object[][] { { "nohelpful.title",
        "08860\u300cN\u00f4 H\u00ealpf\u00fbl M\u00eb\u00e1n\u00ecngs\u300d" }, {
            "nohelpful.text",
            "19638\u300cTh\u00e2nk y\u00f5\u00fb. W\u00e8'll g\u00edv\u00e9 th\u00ees w\u00f6rd s\u00f8m\u00ea \u00e3dd\u00eft\u00ec\u00f2n\u00e4l r\u00ebv\u00ed\u00e8w t\u00f3 f\u00eend th\u00e9 b\u00east h\u00efnt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "hardwords.title", "04219\u300cF\u00eb\u00e8db\u00e5ck S\u00e9nt\u300d" }, {
            "hardwords.text",
            "37195\u300cTh\u00e0nk y\u00f4\u00f9. W\u00ea'll g\u00ecv\u00eb th\u00eds w\u00f5rd s\u00f6m\u00e8 \u00e1dd\u00eet\u00ef\u00f8n\u00e2l r\u00e9v\u00ec\u00eaw t\u00f2 f\u00ednd th\u00eb b\u00e8st h\u00eent.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, {
            "alreadyknown.title",
            "53926\u300cF\u00e9\u00eadb\u00e3ck S\u00ebnt\u300d" }, {
            "alreadyknown.text",
            "47405\u300cTh\u00e4nk y\u00f3\u00fa. W\u00e8 w\u00f4n't sh\u00f5w y\u00f6\u00fb h\u00efnts f\u00f8r th\u00ecs w\u00f2rd \u00e5g\u00e0\u00edn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" }, };
    // Empty row arrays, so these three tables contribute no entries.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }

}
