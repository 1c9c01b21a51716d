package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PageTurnToolBarTutorialResources_ja extends KindleResourceBundle
{
    public PageTurnToolBarTutorialResources_ja()
    {
        // Image entries hold classpath path strings rather than loaded icons, so the images are
        // loaded only where these paths are used.
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jitt.tutorial.turnPageByTap.text",
                        "最初のページが開きました! 次のページに進むには画面の右側をタップします。前のページに戻るには画面の左側をタップします。" },
                // Popup nurnik text
                { "jitt.tutorial.turnPageByButton.text", "次のページに進むには上のボタン、前のページに戻るには下のボタンを押します。" },
                // Popup nurnik text
                { "jitt.tutorial.turnPageByWhishperTouch.text",
                        "ページめくりボタンでページをめくるには、画面の両側の枠を押します。ラインの部分を押すと次のページへ進み、点の部分を押すと前のページに戻ります。" },
                // Popup nurnik text
                { "jitt.tutorial.bring.toolbar.text", "ツールバーを開くには、画面の一番上をタップします。" },

                // Horizontal landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByTap.image.left_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_tap.png" },
                // Horizontal landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByButton.image.left_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/page_turn_forward_by_button_press.png" },
                // Horizontal landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.bring.toolbar.image.left_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/bring_toolbar.png" },

                // Vertical landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByTap.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_tap.png" },
                // Vertical landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByButton.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/page_turn_forward_by_button_press.png" },
                // Vertical landscape, Left Handed -- Popup nurnik image
                { "jitt.tutorial.bring.toolbar.image.left_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/bring_toolbar.png" },

                // Horizontal landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByTap.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_tap.png" },
                // Horizontal landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByButton.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/page_turn_forward_by_button_press.png" },
                // Horizontal landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.bring.toolbar.image.right_handed.horizontal",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/bring_toolbar.png" },

                // Vertical landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByTap.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_tap.png" },
                // Vertical landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.turnPageByButton.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/page_turn_forward_by_button_press.png" },
                // Vertical landscape, Right Handed -- Popup nurnik image
                { "jitt.tutorial.bring.toolbar.image.right_handed.vertical",
                        "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/bring_toolbar.png" } };

        // No resolution overrides; all screen sizes share these paths and strings.
        Object[][] contents600x800_167 =
        {};

        Object[][] contents758x1024_212 =
        {};

        Object[][] contents1072x1448_300 =
        {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
