package com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.border.EmptyBorder;

/**
 * Chinese (Simplified) resources for the Annotation plugin.
 */
public class AnnotationResources_zh extends KindleResourceBundle
{
    /**
     * Fills the default table with every key this bundle supplies. Sizes go through pixVal, so the
     * numbers are not raw pixels. The three filter arrays (list.display, buttons.display,
     * list.index) each hold seven entries in the same order, so entry i of one matches entry i of
     * the others. Adding, removing or reordering a filter means changing all three together, or
     * labels and indexes go out of step. The title and filter patterns use {n,number,integer} and
     * expect numeric arguments. The range title takes three arguments and the single title takes
     * two. Each annotation.view.rows.* array has eight entries, one per row option. The
     * MessageFormat objects are built once here and shared by everything that reads them.
     */
    public AnnotationResources_zh()
    {
        // Default values for all screen sizes
        CONTENTS_DEFAULT = new Object[][] {

            // Selection images
            {"selection.image.caret", "/com/amazon/ebook/reader/assets/selectionCaret.png"},
            {"selection.image.handle", "/com/amazon/ebook/reader/assets/selectionSecondHandle.png"},

            // Menu and button text
            {"annotation.view.menu.text", "查看笔记和标注"},
            {"annotation.view.button.text", "笔记和标注"},
            {"annotation.view.button.goto", "前往"},

            // Header info
            {"annotation.view.column", new Integer(1)},
            {"annotation.view.separator.color", KindleColor.GRAY_03},
            {"annotation.view.title.range", "第 {0,number,integer}-{1,number,integer} 项/共 {2,number,integer} 项"},
            {"annotation.view.title.single", "第 {0,number,integer} 项/共 {1,number,integer} 项"},
            {"annotation.view.location.message.format", new MessageFormat("{0} - {1}")},
            {"annotation.view.location_page.message.format", new MessageFormat("{0} \u00b7第 {1} - {2} 页")},
            {"annotation.view.name.text", "{0} - {1}"},
            {"annotation.info.page", "{0,number,integer} / {1,number,integer}"},

            // Filter dialog
            {"annotation.filter.menu.text", "显示…"},
            {"annotation.filter.title", "显示"},
            {"annotation.filter.text", "笔记和标注（{0,number,integer}）·"},
            {"annotation.filter.list.display", new String[] {"全部笔记和标注（{0,number,integer}）", "我的笔记和标注（{0,number,integer}）", "我的笔记（{0,number,integer}）",
                    "我的书签（{0,number,integer}）", "我的标注（{0,number,integer}）", "公开笔记（{0,number,integer}）", "热门标注（{0,number,integer}）"}},
            {"annotation.filter.buttons.display", new String[] {"全部", "您的", "笔记", "书签", "标注", "公开笔记", "热门标注"}},
            {"annotation.filter.list.index", new int[] {0,  1,  2,  3,  4, 5, 6}},

            // All dialogs
            {"annotation.dialog.panel.width.percent", new Integer(80)},

            // Note and public note dialogs
            {"annotation.dialog.button.same_width", Boolean.TRUE},
            {"annotation.dialog.button.rows", new int[] { 1 }},
            {"annotation.dialog.button.goto", "前往"},
            {"annotation.dialog.button.delete", "删除"},
            {"annotation.dialog.button.edit", "编辑"},
            {"annotation.dialog.public.note.label", "{0}的笔记"},
            {"annotation.dialog.note.label", "笔记 {0}"},
            {"annotation.dialog.note.goto.text", "前往位置"},

            // See More dialogs
            {"public.highlight.label", new MessageFormat("{0}的标注")},
            {"public.note.label", new MessageFormat("{0}的笔记")},
            {"see.more.dialog.username.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"see.more.dialog.note.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"see.more.dialog.highlight.headline", new MessageFormat("{0}标注了本段。")},
            {"see.more.dialog.note.headline", new MessageFormat("{0}的公开笔记。")},

            // The vertical center of the left triangle for multiplage selections
            {"selection.multiplage.triangle.center", new Integer(pixVal(5.77f))},

            // How much margin to place around the text in the selection handle
            {"selection.handle.margin.padding", new Integer(pixVal(1.7f))},

            // The increase in width of the selection handle area
            {"selection.handle.area.grow.horizontal", new Integer(pixVal(10.19f))},

            // The base increase in height of the selection handle area
            {"selection.handle.area.grow.base", new Integer(pixVal(5.77f))},

            // The number of rows for the various screen DPIs
            {"annotation.view.rows.600", new int[] { 4, 3, 3, 3, 2, 2, 1, 1 }},
            {"annotation.view.rows.800", new int[] { 4, 4, 3, 3, 3, 3, 2, 1 }},
            {"annotation.view.rows.1200", new int[] { 6, 6, 5, 5, 5, 4, 4, 3 }},

            // The height used for the lower number of rows per page view option
            {"annotation.view.rows.low", new Integer(pixVal(271.70f))},

            // The height used for the higher number of rows per page view option
            {"annotation.view.rows.high", new Integer(pixVal(373.58f))},

            // The gap between rows in the vertical direction
            {"annotation.view.gap", new Integer(pixVal(3.06f))},

            // The amount of space around the view dialog
            {"annotation.view.margin", new Integer(pixVal(13.58f))},

            // The margin for the location label
            {"annotation.view.location.margin", new Integer(pixVal(16.98f))},

            // The height of the area for the location display
            {"annotation.view.location.height", new Integer(pixVal(10.19f))},

            // The vertical gap between the location text and the name
            {"annotation.view.location.gap", new Integer(pixVal(1.7f))},

            // The border around the annotation info
            {"annotation.info.border", new EmptyBorder(pixVal(1.70f), pixVal(8.49f), pixVal(1.70f), pixVal(8.49f))},

            // Explicit heights of the note and public note panels
            {"annotation.dialog.note.panel.height", new Integer(pixVal(156.23f))},
            {"annotation.dialog.public.note.panel.height", new Integer(pixVal(129.06f))}
        };

        // No customizations for specific screen sizes
        CONTENTS_600x800_167 = new Object[][] { };
        // Left empty like the other size tables, so this screen size gets every value from
        // CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[][] { };
        // Also empty, so this screen size uses only the defaults, including the rows.1200 array
        // defined there.
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
