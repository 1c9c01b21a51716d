/*
 * Supplies Chinese text and layout values for the reader plugin's dialogs and its go-to menu as
 * key/value pairs, all built by the constructor. It fills three tables inherited from
 * KindleResourceBundle: a default table with strings, fonts, sizes and borders, and two tables for
 * screen densities of 167 and 212. The two density tables hold the same five go-to menu keys, with
 * larger values in the 212 table.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;

public class DialogResources_zh extends KindleResourceBundle
{
    /**
     * Shared border instances used by the 167 table; EmptyBorder takes its insets in top, left,
     * bottom, right order, so the label border has no right inset.
     */
    private static final EmptyBorder panelBorder = new EmptyBorder(10, 10, 10, 10);
    private static final EmptyBorder labelBorder = new EmptyBorder(4, 6, 4, 0);
    /**
     * Larger borders used by the 212 table, about a third wider than the smaller pair above (10
     * becomes 13, and 6 becomes 8).
     */
    private static final EmptyBorder largePanelBorder = new EmptyBorder(13, 13, 13, 13);
    private static final EmptyBorder largeLabelBorder = new EmptyBorder(5, 8, 5, 0);
    
    public DialogResources_zh()
    {
        // Each row is a key followed by its value. Every Rectangle here starts at 0,0, so only its
        // width and height carry information. The go-to input labels use numbered placeholders:
        // the page-empty variants skip {0} but still use {1} and {2}, so one argument list of page
        // range, first location and last location fits every variant. The menu label font is
        // fetched from FontCache once, when this bundle is constructed.
        this.CONTENTS_DEFAULT = (new Object[][] {
                // Dialog sizes
                { "WindowedDialog.dialog.portrait.bounds", new Rectangle(0, 0, 216, 319) },
                { "WindowedDialog.dialog.landscape.bounds", new Rectangle(0, 0, 328, 216) },
                { "WindowedDialog.dialog.portrait.keyboard.bounds", new Rectangle(0, 0, 216, 172) },
                { "WindowedDialog.dialog.landscape.keyboard.bounds", new Rectangle(0, 0, 328, 129) },
                { "WindowedDialog.minidialog.portrait.bounds", new Rectangle(0, 0, 216, 157) },
                { "WindowedDialog.minidialog.landscape.bounds", new Rectangle(0, 0, 216, 157) },

                // Not Registered dialog
                { "ACXNotRegisteredComponent.text", "需注册Kindle后才能使用此功能，请注册并重试。" },
                { "ACXNotRegisteredComponent.font.name.dnt", "Helvetica Neue" },
                { "ACXNotRegisteredComponent.title.font.size", new Integer(12) },
                { "ACXNotRegisteredComponent.text.font.size", new Integer(9) },
                { "ACXNotRegisteredComponent.component.border", new EmptyBorder(15, 22, 0, 22) },
                { "ACXNotRegisteredComponent.component.spacing", new Integer(4) },
                
                // AcxRegistrationPromptDialog
                { "AcxRegistrationPromptDialog.title", "注册?" },
                { "AcxRegistrationPromptDialog.message", "需注册您的设备，才可以使用本功能。现在就注册？" },
                { "AcxRegistrationPromptDialog.button.cancel", "取消" },
                { "AcxRegistrationPromptDialog.button.ok", "确定" },

                // Goto Dialog
                { "goto.dialog.title", "前往" },
                { "goto.dialog.toc.title", "目录" },

                // Goto Menu    
                { "goto.menu.text", "前往…" },
                { "goto.menu.toc.text", "目录…" },
                { "goto.menu.button.text", "前往" },

                { "goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8) },
                { "goto.menu.action.cover", "封面" },
                { "goto.menu.action.beginning", "开始" },
                { "goto.menu.action.toc", "目录" },
                { "goto.menu.action.ending", "结束" },
                { "goto.menu.action.input.title", "前往页码或位置" },
                { "goto.menu.action.input", "页码或位置" },
                { "goto.menu.action.button.same_width", Boolean.TRUE },

                // Goto Menu - Input Panel
                { "goto.menu.action.page", "页码" },
                { "goto.menu.action.location", "位置" },
                { "goto.menu.action.cancel", "取消" },
                
                { "goto.menu.input.label.pagerange_location", "输入页码({0})或位置({1} - {2})" },
                { "goto.menu.input.label.pagemax_location", "输入页码(1 - {0})或位置({1} - {2})" },
                { "goto.menu.input.label.pageempty_location", "输入页码或位置({1} - {2})" },
                { "goto.menu.input.label.pagerange", "输入页码({0})" },
                { "goto.menu.input.label.pagemax", "输入页码(1 - {0})" },                
                { "goto.menu.input.label.pageempty", "输入页码" },
                { "goto.menu.input.label.location", "输入位置({0} - {1})" },

            });

        // Go-to menu dimensions for the 167 density; the two borders are the shared static
        // instances, not copies.
        this.CONTENTS_DPI_167 = (new Object[][]
        {
                // Goto Menu Dimensions
                { "goto.menu.panel.size", new Rectangle(0, 0, 360, 460) },
                { "goto.menu.panel.guide.size", new Rectangle(0, 0, 480, 550) },              
                { "goto.menu.panel.border", panelBorder },
                { "goto.menu.label.border", labelBorder },
                { "goto.menu.input.panel.size", new Rectangle(0, 0, 520, 280) },
        });

        // The same five keys as the 167 table, scaled up: for example, the panel grows from 360 by
        // 460 to 460 by 580, and the input panel from 520 by 280 to 660 by 360.
        this.CONTENTS_DPI_212 = (new Object[][]
        {
                // Goto Menu Dimensions
                { "goto.menu.panel.size", new Rectangle(0, 0, 460, 580) },
                { "goto.menu.panel.guide.size", new Rectangle(0, 0, 600, 700) },     
                { "goto.menu.panel.border", largePanelBorder },
                { "goto.menu.label.border", largeLabelBorder },
                { "goto.menu.input.panel.size", new Rectangle(0, 0, 660, 360) },
        });
    }
}
