/*
 * Supplies the Chinese strings and pictures for the reader's tutorial prompts as a table of
 * key/value rows. The constructor fills fields inherited from KindleResourceBundle: a default
 * table, then three further tables named by screen size. Text keys map to strings and image keys
 * map to icons loaded from classpath files.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Chinese text and images for the just-in-time tutorials. Each text key has a matching image key,
 * except font.change, which has no image.
 */
public class JITResources_zh extends KindleResourceBundle {
    /**
     * All five icons are loaded when the bundle is built, and again for each new instance. The
     * paths begin with a slash, so they resolve from the classpath root rather than this package.
     */
    public JITResources_zh() {
        // Each row holds two cells, key first and value second, giving eleven rows. The bookmark
        // image is read from the assets folder itself rather than from jitt.
        CONTENTS_DEFAULT = new Object[][]{
                {"jit.tutorial.turn.page.text", "如需翻往电子书下一页，请按顶部按键。如需返回上一页，请按底部按键"},
                {"jit.tutorial.turn.page.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png"))},
                {"jit.tutorial.bring.toolbar.text", "点击屏幕顶端以显示工具栏。"},
                {"jit.tutorial.bring.toolbar.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png"))},
                {"jit.tutorial.smartCard.text", "按住字词即可使用字典、X-Ray 或维基百科查询。点击智能卡片外面可以将其关闭。"},
                {"jit.tutorial.smartCard.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png"))},
                {"jit.tutorial.highlights.text", "点击、按住并拖动以选择文本段落。选取后即可轻松进行标注、添加笔记或分享。"},
                {"jit.tutorial.highlights.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png"))},
                {"jit.tutorial.font.change.text", "字体更改文本的占位符"},
                {"jit.tutorial.bookmark.text", "书签教程文本占位符"},
                {"jit.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))},
        };

        // The resolution-specific tables are empty, so all devices use the defaults.
        CONTENTS_600x800_167 = new Object[][]{
        };
        // Each size-specific field gets its own empty array rather than being left unassigned.
        CONTENTS_758x1024_212 = new Object[][]{
        };
        CONTENTS_1072x1448_300 = new Object[][]{
        };
    }
}
