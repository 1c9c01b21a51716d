package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The bundle of key-value pairs specifying the priority of fonts for each lang
 * 
 */
public class FontUtilResources_en_GB extends ListResourceBundle {

  /**
   * This field is not final, so the reference could be reassigned. Each "fonts.default.*" value
   * must name a key in the matching "fonts.include.*" list. The empty defaults for hi, mr, gu, ta
   * and ml go with their empty include lists.
   */
  private static Object[][] contents = {
      { "languages.default",
        new String[] { "de", "fr", "en", "es", "it", "ko", "pt", "ja",
                       "zh-Hans", "zh-Hant", "hi", "mr", "gu", "ta", "ml", "ar"}
      },
      { "matcher.languages.default",
        "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar",
      },
      { "display.name.baskerville", "Baskerville" },
      { "display.name.futura", "Futura" },
      { "display.name.amazon ember", "Amazon Ember" },
      { "display.name.amazon ember bold", "Amazon Ember Bold" },
      { "display.name.bookerly", "Bookerly" },
      { "display.name.caecilia regular", "Caecilia" },
      { "display.name.helvetica neue lt", "Helvetica"},
      { "display.name.condensed", "Caecilia Condensed" },
      { "display.name.palatino" , "Palatino" },
      { "display.name.opendyslexic", "OpenDyslexic" },
      { "display.name.diwan muna", "منى" },
      { "display.name.sakkal kitab", "صقال  كتاب" },
      { "display.name.stsong", "宋体" },
      { "display.name.stheiti", "黑体" },
      { "display.name.mying hei s", "黑体" },
      { "display.name.stsongtc", "宋體" },
      { "display.name.stheititc",  "黑體" },
      { "display.name.tbmincho", "明朝" },
      { "display.name.tbgothic", "ゴシック" },
      { "display.name.notoserifkr", "본명조" },
      { "display.name.notosanskr", "본고딕" },
      {
        "exclusion.list", new String[] {
             "serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput",
             "code2000", "kindle symbol", "monospaced", "monospace",
             "kindleblackboxc", "kindle monospacesymbol"
        },
      },
      {
        "fonts.other", new String[] {
             "tbmincho", "tbgothic", "notoserifkr", "notosanskr", "stheiti",
             "stheititc", "stsong", "stsongtc"
        },
      },
      {
        "fonts.include.default", new String[] {
        "amazon ember" , "condensed", "amazon ember bold", "futura", "baskerville",
        "helvetica neue lt", "bookerly", "opendyslexic",  "caecilia regular",
        "palatino"
        },
      },
      {
         "fonts.include.default.noemberbold", new String[] {
                 "amazon ember" , "futura", "baskerville",
                 "helvetica neue lt", "bookerly", "opendyslexic",  "caecilia regular",
                 "palatino", "condensed"
         },
      },
      {
         "fonts.include.ja", new String[] {
                 "tbmincho", "tbgothic"
         },
      },
      {
        "fonts.include.zh-Hans", new String[] {
               "stsong", "stheiti"
        },
      },
      {
        "fonts.include.zh-Hant", new String[] {
                "stsongtc", "stheititc"
        },
      },
      {
         "fonts.include.ko", new String[] {
            "notoserifkr", "notosanskr"
         },
      },
      {
         "fonts.include.ar", new String[] {
                 "diwan muna", "sakkal kitab"
         },
      },
      {
         "fonts.include.hi", new String[] {
         },
      },
      {
           "fonts.include.mr", new String[] {
           },
      },
      {
           "fonts.include.gu", new String[] {
           },
      },
      {
           "fonts.include.ta", new String[] {
           },
      },
      {
           "fonts.include.ml", new String[] {
           },
      },
      {
          /* Shoud be one of above font keys */
          "fonts.default.ja", "tbmincho",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.zh-Hans", "stsong",                
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.zh-Hant", "stheititc", 
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.ko", "notosanskr",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default", "bookerly",         
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.ar", "sakkal kitab",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.hi", "",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.mr", "",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.gu", "",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.ta", "",
      },
      {
         /* Shoud be one of above font keys */
         "fonts.default.ml", "",
      }
  };

  /*
   * (non-Javadoc)
   *
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  protected Object[][] getContents() {
      // The shared static array is returned as it is, so entries edited by a caller stay edited
      // for every later lookup.
      return contents;
  }
}
