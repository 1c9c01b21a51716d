/*
 * Fills, in its constructor, the default key-to-value table for the touch-control dialog under the
 * zh locale suffix. The entries are a title, two alternative message texts, cancel and confirm
 * labels and a menu item name, all plain strings.
 */
package com.amazon.ebook.booklet.reader.plugin.touchscreen.dialog;

import com.amazon.ebook.util.KindleResourceBundle;

public class ReaderTouchControlResources_zh extends KindleResourceBundle
{
    public ReaderTouchControlResources_zh()
    {
        // Only CONTENTS_DEFAULT is assigned here; unlike the systemcards bundles, the size-named
        // tables are not set, so they keep whatever the base class gives them. Of the two message
        // keys, the one with physicalbutton in its name is a separate text that a caller picks by
        // key.
        CONTENTS_DEFAULT = new Object[][] {
            {"reader.touch.control.dialog.title", "\u89e6\u5c4f\u5173\u95ed\u6a21\u5f0f"}, {"reader.touch.control.physicalbutton.dialog.message", "\u9009\u62e9\u8be5\u8bbe\u7f6e\u53ef\u6682\u65f6\u7981\u7528\u89e6\u63a7\u5c4f\u3002\u60a8\u4ecd\u53ef\u4f7f\u7528 Kindle \u4e0a\u7684\u7269\u7406\u6309\u952e\u8fdb\u884c\u7ffb\u9875\u64cd\u4f5c\u3002\u5982\u9700\u518d\u6b21\u542f\u7528\u89e6\u63a7\u5c4f\uff0c\u8bf7\u5148\u77ed\u6309\u7535\u6e90\u952e\u4f7f Kindle \u8fdb\u5165\u7761\u7720\u6a21\u5f0f\uff0c\u7136\u540e\u518d\u6b21\u6309\u7535\u6e90\u952e\u5373\u53ef\u6062\u590d\u5c4f\u5e55\u7684\u89e6\u63a7\u529f\u80fd\u3002"}, {"reader.touch.control.dialog.message", "\u9009\u62e9\u8be5\u8bbe\u7f6e\u53ef\u6682\u65f6\u7981\u7528\u89e6\u63a7\u5c4f\u3002\u60a8\u4ecd\u53ef\u901a\u8fc7\u5728 Kindle \u5c4f\u5e55\u4e0a\u8fdb\u884c\u6ed1\u52a8\u6765\u7ffb\u9875\u3002\u5982\u9700\u518d\u6b21\u542f\u7528\u89e6\u63a7\u5c4f\uff0c\u8bf7\u5148\u77ed\u6309\u7535\u6e90\u952e\u4f7f Kindle \u8fdb\u5165\u7761\u7720\u6a21\u5f0f\uff0c\u7136\u540e\u518d\u6b21\u6309\u7535\u6e90\u952e\u5373\u53ef\u6062\u590d\u5c4f\u5e55\u7684\u89e6\u63a7\u529f\u80fd\u3002"},
            {"reader.touch.control.cancel.label", "\u53d6\u6d88"}, {"reader.touch.control.confirm.label", "\u786e\u5b9a"}, {"reader.touch.control.menuitem.name", "\u89e6\u5c4f\u5173\u95ed\u6a21\u5f0f"}
        };
    }
}
