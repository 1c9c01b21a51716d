/*
 * Provides Chinese-locale resources for the reader view. These cover note-marker colours, fonts,
 * paddings and fudge offsets, the touch-area padding, and the alert texts for annotation or
 * bookmarking disabled in sample content, each with a paired .log.dnt entry holding a plain
 * English identifier. They also cover tutorial image paths and the fixed-layout hint texts with
 * their colour, font, height, margin and line gap. The constructor fills CONTENTS_DEFAULT and then
 * gives each of the three resolution tables a single fixedlayout.hint.lineGap entry.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

/**
 * Contains no logic of its own; all of its content is set in the constructor into the tables
 * inherited from KindleResourceBundle.
 */
public class UIResources_zh extends KindleResourceBundle
{
    /**
     * FontCache.getInstance() is called three times while the tables are built, once for each font
     * entry, and each pixVal call is likewise evaluated at construction.
     */
    public UIResources_zh()
    {
        // Each row is a key-value pair. Several string rows end with a trailing comma inside the
        // braces, which Java allows and which still leaves two elements per pair. The marker
        // metrics box pixVal results as Integer, some through new Integer and some through
        // Integer.valueOf, and both give an Integer of the same value. The note-marker font is
        // bold and the public-note marker font plain, both at size 5. The image keys hold path
        // strings rather than loaded icons, and one of them is a bare file name with no directory.
        CONTENTS_DEFAULT = new Object[][] {
                { "annotation.decoration.public.note.marker.text",
                        "@" },

                { "annotation.decoration.note.marker.color",
                        KindleColor.WHITE },
                { "annotation.decoration.note.marker.border.color",
                        KindleColor.BLACK },
                { "annotation.decoration.note.marker.text.color",
                        KindleColor.BLACK },
                {"annotation.decoration.note.marker.font",
                        FontCache.getInstance( ).getFont( "dialog", Font.BOLD, 5 )},
                {"annotation.decoration.public.note.marker.font",
                        FontCache.getInstance( ).getFont( "dialog", Font.PLAIN, 5 )},
                { "annotation.disabled.reason.samplebook",
                        "批注功能在样章中已禁用。",
                },
                {"annotation.disabled.reason.samplebook.log.dnt",
                        "AnnotatingDisabledSampleContent.",
                },
                { "annotation.disabled.alert.title",
                        "批注功能已禁用",
                },
                // Bookmark version of the sample-book entries above.
                { "annotation.disabled.bookmark.reason.samplebook",
                        "书签功能在样章中已禁用。",
                },
                {"annotation.disabled.bookmark.reason.samplebook.log.dnt",
                        "BookmarksDisabledSampleContent",
                },
                { "annotation.disabled.bookmark.alert.title",
                        "添加书签已禁用",
                },
                { "annotation.decoration.note.touchbounds.padding.horizontal",
                        new Integer( pixVal(4.3962f) ) },
                { "annotation.decoration.note.touchbounds.offset.horizontal",
                        new Integer( pixVal(.5f) )},
                { "annotation.decoration.note.touchbounds.padding.vertical",
                        new Integer( pixVal(3.3962f) ) },
                { "table.panning.exit.button",
                        "完成",
                },
                {"image.icon.firstOpen.img",
                        "tipsAndTricksZH.gif",
                },
                { "fixedlayout.hint.text.v2",
                        "双击打开【Kindle 分格视图】，滑动以翻页。",
                },
                { "fixedlayout.hint.text.yjff.comic",
                        "点击并按住即可连续快速翻书。左右拖动可更改速度和方向。",
                },
                {"fixedlayout.hint.text.M8.negative.FPF",
                        "本书尚不支持通过按住来快速持续翻页，但您仍可通过捏放来缩小或放大。",
                },
                { "fixedlayout.hint.color",
                        KindleColor.BLACK },
                {"fixedlayout.hint.font",
                        FontCache.getInstance( ).getFont( "dialog", Font.PLAIN, 9 )},
                {"tipsAndTricks.view.label.accessibility",
                        "跳过教程"},
                {"annotation.decoration.note.marker.rounding.arc",
                        Integer.valueOf( pixVal(1.7f) ) },
                { "annotation.decoration.note.marker.fudge.horizontal",
                        new Integer( pixVal(.68f) ) },
                { "annotation.decoration.note.marker.fudge.vertical",
                        new Integer( pixVal(2.04f) ) },
                {"annotation.decoration.note.marker.fudge.horizontal.stringWidth",
                        new Integer( pixVal(.68f) )},
                { "annotation.decoration.note.marker.padding.horizontal",
                        new Integer( pixVal(1.02f) ) },
                { "annotation.decoration.note.marker.padding.vertical",
                        new Integer( pixVal(.34f) ) },
                {"image.icon.firstOpen.fixedlayout.panel.img",
                        "/com/amazon/ebook/reader/assets/fixedLayoutPanelTips.gif"},
                {"image.icon.firstOpen.fixedlayout.children.img",
                        "/com/amazon/ebook/reader/assets/locales/zh/fixedLayoutChildrenTips.png"},
                {"image.icon.firstOpen.fixedlayout.yj.comic",
                        "/com/amazon/ebook/reader/assets/yjffComicTips.png"},
                {"image.tutorial.M8.negative.FPF",
                        "/com/amazon/ebook/reader/assets/M8NegativeFPFTips.png"},
                { "fixedlayout.hint.height",
                        Integer.valueOf( pixVal(39.4f) ) },
                { "fixedlayout.hint.margin",
                        Integer.valueOf( pixVal(13.58f) ) },
                {"fixedlayout.hint.lineGap",
                        Integer.valueOf( pixVal(1.725f) )}
        };

        // Each resolution table repeats the fixedlayout.hint.lineGap key with the same
        // pixVal(1.725f) argument that the default entry uses.
        CONTENTS_600x800_167 = new Object[][] { {"fixedlayout.hint.lineGap", new Integer( pixVal(1.725f) )} };
        CONTENTS_758x1024_212 = new Object[][] { {"fixedlayout.hint.lineGap", new Integer( pixVal(1.725f) )} };
        CONTENTS_1072x1448_300 = new Object[][] { {"fixedlayout.hint.lineGap", new Integer( pixVal(1.725f) )} };
    }
}
