/*
 * Chinese page-turn and toolbar tutorial texts, plus image paths keyed by handedness and
 * orientation. The paths are plain strings, so loading each image is left to the code that reads
 * the key, unlike BookmarkResources_zh, which loads its icon in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_zh extends KindleResourceBundle
{
    public PageTurnToolBarTutorialResources_zh()
    {
        // Four text keys and twelve image keys: tap, button and toolbar each have left- and
        // right-handed, horizontal and vertical variants named
        // jitt.tutorial.<topic>.image.<hand>.<orientation>, so right-handed vertical tap maps to
        // .../right_handed/vertical/page_turn_forward_by_tap.png. turnPageByWhishperTouch has text
        // but no image, and a key matches only as spelled.
        CONTENTS_DEFAULT = new Object[][] {
            {"jitt.tutorial.turnPageByTap.text", "您翻开了第一页。点击屏幕右侧翻开下一页。点击屏幕左侧返回上一页。"},
            {"jitt.tutorial.turnPageByButton.text", "若需翻往下一页，请按顶键。翻回上一页，请按底键。"},
            {"jitt.tutorial.turnPageByWhishperTouch.text", "轻轻按压屏幕侧边的翻页键即可翻页。按下条状按键以翻往下一页，按下点状按键以翻回上一页。"},
            {"jitt.tutorial.bring.toolbar.text", "点击屏幕顶端以显示工具栏。"},
            // left_handed
            {"jitt.tutorial.turnPageByTap.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png"},
            {"jitt.tutorial.turnPageByTap.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png"},
            // right_handed
            {"jitt.tutorial.turnPageByTap.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png"},
            {"jitt.tutorial.turnPageByTap.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png"},
            {"jitt.tutorial.turnPageByButton.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png"},
            {"jitt.tutorial.bring.toolbar.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png"},
        };

        // The three resolution-named tables are set to empty arrays, so this class supplies
        // entries only through the default table.
        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
