/*
 * Maps the page turn and toolbar tutorials to their text and images in one default table. Four
 * text keys cover turnPageByTap, turnPageByButton, turnPageByWhishperTouch and bring.toolbar.
 * Twelve image keys give classpath-style paths for three of those tutorials, one for each
 * handedness and orientation. The images are stored as plain path strings, not icons, so no image
 * is loaded when the bundle is built. Text and image entries sit side by side and differ only in
 * their keys.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_sq extends KindleResourceBundle
{
  public PageTurnToolBarTutorialResources_sq()
  {
    // Image keys follow jitt.tutorial.<tutorial>.image.<handedness>.<orientation>, and each path
    // repeats the last two parts as folders. For example, turnPageByButton with right_handed and
    // vertical maps to jitt/right_handed/vertical/page_turn_forward_by_button_press.png. The file
    // names do not copy the key names: tap maps to page_turn_forward_by_tap, button to
    // page_turn_forward_by_button_press, and bring.toolbar to bring_toolbar. Three tutorials times
    // two handedness values times two orientations gives the twelve image entries.
    // turnPageByWhishperTouch has text but no image key, so a key built from that pattern for it
    // finds no entry in this bundle.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.turnPageByTap.text",
            "25382\u300cY\u00f8\u00fb'v\u00e8 t\u00fbrn\u00e9d y\u00f2\u00f9r f\u00efrst p\u00e3g\u00ea! T\u00f3 c\u00f4nt\u00ecn\u00fa\u00eb r\u00e8\u00e4d\u00edng, t\u00e5p \u00f5n th\u00e9 r\u00eeght s\u00efd\u00ea \u00f6f th\u00eb scr\u00e8\u00e9n t\u00f8 t\u00fbrn th\u00ea n\u00ebxt p\u00e0g\u00e8. T\u00e1p \u00f2n th\u00e9 l\u00eaft s\u00ecd\u00eb \u00f3f th\u00e8 scr\u00e9\u00ean t\u00f4 g\u00f5 b\u00e2ck \u00e3 p\u00e4g\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.turnPageByButton.text",
            "05716\u300cT\u00f6 p\u00e5g\u00e8 f\u00f8rw\u00e0rd \u00edn \u00e1 b\u00f2\u00f3k, pr\u00e9ss th\u00ea t\u00f4p b\u00fbtt\u00f5n. T\u00f6 g\u00f8 t\u00f2 th\u00eb pr\u00e8v\u00ee\u00f3\u00f9s p\u00e2g\u00e9, pr\u00eass th\u00eb b\u00f4tt\u00f5m b\u00fatt\u00f6n.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.turnPageByWhishperTouch.text",
            "00191\u300cG\u00e8ntly pr\u00e9ss \u00ea\u00efth\u00ebr s\u00ecd\u00e8 \u00f8f th\u00e9 scr\u00ea\u00ebn t\u00f2 t\u00fbrn p\u00e3g\u00e8s \u00fbs\u00edng P\u00e4g\u00e9Pr\u00eass. Pr\u00ebss th\u00e8 l\u00een\u00e9 t\u00f3 p\u00e5g\u00ea f\u00f4rw\u00e0rd. Pr\u00ebss th\u00e8 d\u00f5t t\u00f6 p\u00e1g\u00e9 b\u00e2ckw\u00e3rd.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.bring.toolbar.text",
            "22295\u300cT\u00e4p th\u00ea t\u00f8p \u00f2f th\u00eb scr\u00e8\u00e9n t\u00f3 d\u00efspl\u00e5y th\u00ea t\u00f4\u00f5lb\u00e0r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png" },
        { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.left_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png" },
        { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png" },
        { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png" },
        { "jitt.tutorial.turnPageByButton.image.right_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png" },
        { "jitt.tutorial.bring.toolbar.image.right_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png" } };
    // The size-specific tables are empty arrays, so every entry here, paths included, is given
    // once in the default table with no per-size variant.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
