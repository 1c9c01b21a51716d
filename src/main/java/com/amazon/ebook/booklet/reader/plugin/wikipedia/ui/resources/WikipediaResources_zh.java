package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 *  
 *  Chinese localization of the strings and layout values used by the Wikipedia plugin
 *
 */
public class WikipediaResources_zh extends KindleResourceBundle2 {

    /**
     * Fills the two tables that the KindleResourceBundle2 base class reads. Most sizes pass
     * through pixVal, so they are written as float design values rather than device pixels. A few
     * values skip that scaling: the 50 for the repeated text-area height, and the zero width of
     * the vertical scrollbar dimension. Those stay raw whatever the screen density.
     */
    public WikipediaResources_zh() {
        CONTENTS_DEFAULT = new Object[][] {
            // search action name
            {"selection.action.name", "维基百科"},
            {"dialog.title", "维基百科"},

            /* Wikipedia tab separation */
            // the height of the tab button
            {"dialog.tabarea.tabbutton.height", new Integer(pixVal((float) 34.0))},

            // the height of the disabled title bar
            {"dialog.titlebar.disabled.yPadding", new Integer(pixVal((float) 18.48))},

            // open Wikipedia command bar button preferred size
            {"CommandBar.dialog.buttonPreferredSize", new java.awt.Dimension(pixVal((float) 94.42),
                    pixVal((float) 27.17))},

            // repeated height of the middle part
            {"dialog.scrolling.repeated.height", new Integer(pixVal((float) 15.0))},

            /* Wikipedia content text dimension and margin */
            // portrait text area dimension
            {"dialog.textarea.dimension.portrait", new java.awt.Dimension(pixVal((float) 216.00),
                    pixVal((float) 110.00))},

            // landscape Wikipedia text area dimension
            {"dialog.textarea.dimension.landscape", new java.awt.Dimension(pixVal((float) 328.00),
                    pixVal((float) 90.00))},

            // portrait text area border
            {"dialog.textarea.border.insets", new java.awt.Insets(pixVal((float) 5.00), pixVal((float) 5.00),
                    pixVal((float) 5.00), pixVal((float) 2.00))},

            // document margin
            {"dialog.textarea.doc.border.insets", new java.awt.Insets(pixVal((float) 7.00), pixVal((float) 7.00),
                    pixVal((float) 10.00), pixVal((float) 10.00))},

            // a hardcoded padding inside the text area
            {"dialog.textarea.padding.hardcoded", new java.awt.Insets(pixVal((float) 4.00), pixVal((float) 1.00),
                    pixVal((float) 4.00), pixVal((float) 1.00))},

            //fading height
            {"dialog.textarea.fading.height", new Integer(pixVal((float) 12.00))},

            //repeated height of the middle part
            {"dialog.textarea.repeated.height", new Integer(50)},

            // the amount Wikipedia text area needs to move left
            {"dialog.textarea.left.offset", new Integer(pixVal((float) 23.774))},

            // vertical scrollbar dimension
            {"dialog.scrollbar.vertical.dimension", new java.awt.Dimension(pixVal((float) 7.00), 0)},

            // vertical scrollbar border and padding
            {"dialog.scrollbar.vertical.border.padding", new java.awt.Insets(pixVal((float) 10.00),
                    pixVal((float) 10.00), pixVal((float) 10.00), pixVal((float) 10.00))},

            // inline font style attribute: family, size, style
            {"html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; "},

            // the div tag which hosts the dialog content
            {"html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>"},

            // style block for the html header
            {"html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>"},

            // the html body template
            {"html.tag.body", "<html lang=\"zh\"><head>{0}</head><body>{1}</body></html>"},


            {"html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25B6\">打开维基百科 &#x25B6</a></strong>"},

            // font related in received html
            // the wikipedia content text
            {"html.content.font", new Object[] {"dialog, serif", "9pt", "normal"}},

            // font used for license text
            {"html.license.font", new Object[] {"dialog, serif", "5pt", "normal"}},
            
            // link font
            {"html.wikilink.font", new Object[] {"dialog, sans-serif", "9pt", "bold"}},

            // the searching message font
            {"html.message.searching.font", new Object[] {"dialog, serif", "9pt", "italic"}},

            // the errors and alert messages font
            {"html.message.errors.font", new Object[] {"dialog, serif", "9pt", "normal"}},

            // displayed when loading Wikipedia page
            {"searching.message", "在维基百科中搜索…"},


            // displayed when freetime is active
            {"wikipedia.disabled.in.freetime", "使用 FreeTime 时无法使用维基百科进行查询。"},
            {"wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "使用 Kindle for Kids 时无法查维基百科。"},

            // the font used by messages, errors, labels for the Wikipedia tab
            {"wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

            // freetime: the dialog content side border
            {"wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal((float) 10), pixVal((float) 10), pixVal((float) 10), pixVal((float) 10))},

            // no selection title
            {"wikipedia.no.selection.title", "未选择"},

            // no selection
            {"wikipedia.no.selection", "在维基百科中未找到符合您所选条件的结果。"},

            /*
             * network alert fail messages
             */
            {"network.disable.airplane.mode.message", "必须关闭【飞行模式】才能使用该功能。"},
            {"network.disable.airplane.mode.button", "关闭飞行模式"},

            {"network.turn.on.wireless.message", "必须打开无线连接才能使用该功能。"},
            {"network.turn.on.wireless.button", "打开无线连接"},

            {"network.waiting.for.connection", "等待连接…"},
            {"network.not.detected", "未检测到网络。请检查您的网络连接，然后重试。"},
            {"response.cannot.contact.server", "无法联络服务器。请稍后再试。"},
            {"response.generic.error", "出现错误，请重试。"},
            
        };

        // For 300 dpi.
        CONTENTS_1264x1680_300 = new Object[][] {
            // the wikipedia content text
            {"html.content.font", new Object[] {"dialog, serif", "10pt", "normal"}},

            // font used for license text
            {"html.license.font", new Object[] {"dialog, serif", "6pt", "normal"}},
            
            // link font
            {"html.wikilink.font", new Object[] {"dialog, sans-serif", "10pt", "bold"}},

            // the searching message font
            {"html.message.searching.font", new Object[] {"dialog, serif", "10pt", "italic"}},

            // the errors and alert messages font
            {"html.message.errors.font", new Object[] {"dialog, serif", "10pt", "normal"}},
            
        };
    }
}
