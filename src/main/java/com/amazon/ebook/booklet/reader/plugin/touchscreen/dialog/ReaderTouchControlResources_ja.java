/*
 * Japanese text for a dialog that temporarily turns off the touchscreen and for its menu item,
 * stored in the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_ja extends KindleResourceBundle
{
    public ReaderTouchControlResources_ja()
    {
        // The physicalbutton message points to the page-turn buttons, while the other message says
        // swiping still turns pages; the title and the menu item share one text.
        CONTENTS_DEFAULT = new Object[][] {
            {"reader.touch.control.dialog.title",               "タッチスクリーン オフ"},
            {"reader.touch.control.physicalbutton.dialog.message", "タッチスクリーンを一時的に無効にします。ページをめくるには、Kindleのページめくりボタンを使用します。タッチスクリーンを再び有効にするには、電源ボタンを押して一旦Kindleをスリープモードにし、もう一度押して画面をオンにします。"},
            {"reader.touch.control.dialog.message",             "タッチスクリーンを一時的に無効にします。Kindleの画面をスワイプしてページをめくることはできます。タッチスクリーンを再び有効にするには、電源ボタンを押して一旦Kindleをスリープモードにし、もう一度押して画面をオンにします。"},
            {"reader.touch.control.cancel.label",               "キャンセル"},
            {"reader.touch.control.confirm.label",              "OK"},
            {"reader.touch.control.menuitem.name",              "タッチスクリーン オフ"}
        };
    }
}
