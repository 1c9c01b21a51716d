/*
 * Supplies the reader's Chinese UI text and its per-screen layout values as key/value rows. The
 * constructor builds four Object[][] tables, one default and three screen-specific ones, and reads
 * none of them back. Each row pairs a String key with a value. The value may be a translated
 * string or a {0}-style pattern, or a size scaled through pixVal. It may also be a Dimension,
 * Insets, Rectangle or Point, a Swing border, a FontCache font, an icon from createImageIcon, or
 * an int or float array. The screen tables repeat only a few font-size and margin keys.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.RoundBorder;
import com.amazon.agui.swing.plaf.kindle.ThinBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Chinese resource bundle for the reader UI. It holds localized strings plus the layout values,
 * fonts, borders and icon paths the reader looks up by key. It fills the three resolution tables
 * and the default table, all declared in KindleResourceBundle. Keys must match the ones used by
 * the reader code and by the other language bundles. A misspelled key here is not caught at
 * compile time.
 */
public class ReaderResources_zh extends KindleResourceBundle {

    /**
     * All tables are built in the constructor, not in static initializers, so every pixVal,
     * createImageIcon and FontCache call runs each time the bundle is constructed. Any failure in
     * those calls surfaces when the bundle is constructed, not when a key is looked up.
     */
    public ReaderResources_zh() {
    // Several rows have to line up with each other. font.menu.size.list, each font.size.mapping
    // array and font.size.slider.levels all count 14 steps. font.contrast.list and
    // font.contrast.value.list each hold five entries, so the third label, 默认, sits opposite
    // contrast value 0. In goto.menu.action.button.border, pixVal(4.32f*2) doubles the size before
    // scaling, so it is pixVal(8.64f). whisperTouch.deltax scales first, then multiplies by 0.7
    // and truncates: a pixVal result of 257 gives 179.9, which becomes 179.
    CONTENTS_DEFAULT = new Object[][] {
    		{ "ContentPanel.manual.spinner.ring.height", new Integer(pixVal(3.4f)) },

			{ "ContentPanel.spinner.gap", new Integer(pixVal(5.77f)) },

	     	{ "ContentPanel.manual.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },

            { "menu.dialog.title", "菜单" },
            { "menu.dialog.rows.portrait", new Integer(10) },
            { "menu.dialog.rows.landscape", new Integer(6) },

			{ "menu.button.text", "菜单" },

	    	{ "toolbar.button.same_width", Boolean.TRUE },
    		{ "toolbar.border",
				BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.GRAY_06)},

	    	{ "toolbar.button.border",
				BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(5.1f), pixVal(3.4f), pixVal(5.1f))
	    	},
	    	{ "toolbar.button.size.width", new Integer(pixVal(23.75f)) },
	    	{ "toolbar.button.size.height", new Integer(pixVal(23.75f)) },
	    	{ "toolbar.button.padding", new Integer(pixVal(11f)) },

            { "toolbar.separator.size", new Dimension(pixVal(0.68f), pixVal(6f)) },
    		// thickness should be same as: "toolbar.border"
    		{ "toolbar.separator.thickness", new Integer(pixVal(0.68f)) },

    		{ "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(4.45f)) },
    		{ "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(8.75f)) },
    		{ "toolbar.panel.rigidarea.left", new Dimension(pixVal(0f), pixVal(0f)) },
            { "toolbar.panel.rigidarea.right", new Dimension(pixVal(0f), pixVal(0f)) },

            { "menu.button.store.text", "从 Kindle 商店选购" },
            { "menu.button.buy.text", "立即购买" },
            { "menu.button.details.text", "图书简介" },
            { "menu.button.viewstore.text", "在商店中查看" },
            { "menu.button.settings.text", "设置" },

            { "mobireader.default.font.size.list", new int[] {
                        7,
                        8,
                        9,
                        11,
                        13,
                        14,
                        16,
                        17,
                        19,
                        20,
                        25,
                        27,
                        28,
                        30,
                        37,
                        39,
                        40,
                        43
                    }
            },

			{"font.menu.title", "页面显示"},
            {"font.menu.title.pdf", "PDF 显示设置"},
            {"font.toggle.contrast", "对比度"},

            {"font.action.cancel", "取消"},

			{"font.action.ok", "确定"},

            { "vertical.separator.min.size",
                  new Dimension(pixVal(0.68f),pixVal(10f))
            },

            {"fontdialog.title.border", new EmptyBorder(pixVal(1.35f), pixVal(10.1f), pixVal(1.5f), pixVal(2.5f)) },
            {"fontdialog.filter.height", new Integer(pixVal(22.1f)) },
            {"fontdialog.close_icon.size", new Dimension(pixVal(11.37f), pixVal(11.37f)) },
            {"fontdialog.close_icon.margin", new Insets(pixVal(2f), pixVal(2f), pixVal(2f), pixVal(2f)) },
            {"fontdialog.close_icon.border", new EmptyBorder(0, pixVal(10.19f), pixVal(2.68f), pixVal(10.19f)), },
            {"fontdialog.no_title.close_icon.border", new EmptyBorder(0, 0, pixVal(2.5f), 0), },
			{ "fontdialog.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
			{"fontdialog.title.height", new Integer(pixVal(23.77f)) },
			{"fontdialog.title.close.gap", new Integer(pixVal(8.49f)) },
			{ "tabbed.filter.font.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
			{"tabbed.filter.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{"tabbed.filter.underline.border",
				BorderFactory.createCompoundBorder(new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(2.02f)),
						BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.3f), pixVal(4.5f), pixVal(6.3f)))
			},
			{"tabbed.filter.disabled.color", KindleColor.GRAY_06 },
			{ "tabbed.filter.padding", new Integer(pixVal(4.9f)) },
			{ "tabbed.margin.small", new Integer(pixVal(3.4f)) },
			{"tabbed.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},

			{"configure.button.insets", new Insets(0, pixVal(6.8f), pixVal(7.68f), pixVal(6.8f)) },
            { "configure.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            { "configure.button.horizontal.alignment", new Integer(10)},

            { "chrome.font.button.aria.label", "页面显示"},

            { "font.menu.img", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions.png")},
            { "font.menu.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/viewOptionsXOR.png")},
            { "font.menu.img.disabled", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_disabled.png")},
            { "font.menu.vertical.margin.pdf", new Integer(pixVal(7.7f))},

            { "font.Aa.error.title", "初始化软件" },
            { "font.Aa.error.text", "系统错误 - 您选择了 Aa 菜单对话框，但未正常工作。请重新启动设备，然后重试。" },

            { "font.dropdown.title", "字体菜单下拉对话框" },
            { "font.dropdown.label.compact", "紧凑" },
            { "font.dropdown.label.standard", "标准尺寸" },
            { "font.dropdown.label.large", "大" },
            { "font.dropdown.label.lowVision", "低视力" },
            { "font.dropdown.label.dyslexic", "诵读困难" },
            { "font.dropdown.label.custom", "自定义" },
            { "font.dropdown.label.fontSettings", "字体和页面设置" },
			{ "font.dropdown.label.fontSettings.spacer", new Integer(pixVal(20f)) },
            { "font.dropdown.border",
                BorderFactory.createCompoundBorder(
                    new FragmentBorder(KindleColor.BLACK, FragmentBorder.ALL,
                        pixVal(.64f)),
                    BorderFactory.createEmptyBorder(pixVal(5.5f), 0, pixVal(5.5f), 0))
            },
            { "font.presets.icon.compact", createImageIcon("/com/amazon/ebook/reader/assets/presets/compact.png") },
            { "font.presets.icon.standard", createImageIcon("/com/amazon/ebook/reader/assets/presets/standard.png") },
            { "font.presets.icon.large", createImageIcon("/com/amazon/ebook/reader/assets/presets/large.png") },
            { "font.presets.icon.lowVision", createImageIcon("/com/amazon/ebook/reader/assets/presets/lowVision.png") },
            { "font.presets.icon.dyslexic", createImageIcon("/com/amazon/ebook/reader/assets/presets/dyslexic.png") },
            { "font.presets.custom.icon", createImageIcon("/com/amazon/ebook/reader/assets/presets/custom.png") },
            { "font.presets.user.icon", createImageIcon("/com/amazon/ebook/reader/assets/presets/user.png") },
            { "font.presets.icon.compactInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/compact_inverted.png") },
            { "font.presets.icon.standardInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/standard_inverted.png") },
            { "font.presets.icon.largeInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/large_inverted.png") },
            { "font.presets.icon.lowVisionInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/lowVision_inverted.png") },
            { "font.presets.icon.dyslexicInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/dyslexic_inverted.png") },
            { "font.presets.user.iconInvert", createImageIcon("/com/amazon/ebook/reader/assets/presets/user_inverted.png") },
            { "font.presets.dropdown.iconString", "{0}  {1}" },
            { "font.presets.aa.iconString", "{0}   {1} {2}" },
            { "font.presets.icon.chevron", FontCache.getInstance().getFont("dialog", Font.BOLD, 12)},
            { "font.presets.icon.chevron.y_descent_shift", new Integer(pixVal(2.25f)) },

			{ "font.menu.tab.themes", "主题" },
			{ "font.menu.themes.title", "管理页面显示主题" },
			{ "font.menu.themes.msg.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "font.menu.themes.theme.width", new Integer(pixVal(110.38f)) },
			{ "font.menu.themes.theme.height", new Integer(pixVal(20.4f)) },
			{ "font.menu.themes.theme.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
			{ "font.menu.themes.theme.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
			{ "font.menu.themes.spacer", new Integer(pixVal(4.8f)) },
			{ "font.menu.themes.save.msg", "将您当前的设置保存至一个新主题。" },
			{ "font.menu.themes.save.msg.max", "已达到最大主题数量。请删除一个现有的主题以创建新主题。" },
			{ "font.menu.themes.save.msg.size", new Dimension(pixVal(140f), pixVal(31f)) },
			{ "font.menu.themes.save.msg.max.size", new Dimension(pixVal(170f), pixVal(31f)) },
			{ "font.menu.themes.save.button", "保存" },
			{ "font.menu.themes.manage.msg", "管理页面显示主题。" },
			{ "font.menu.themes.update.button", "更新" },
			{ "font.menu.themes.updatePreset.title", "更新主题" },
			{ "font.menu.themes.update.delete", "您确定要将您当前的设置保存至“{0}”吗？这一操作将会覆盖此主题中以前的设置。" },
			{ "font.menu.themes.savePreset.title", "保存当前设置" },
			{ "font.menu.themes.savePreset.description", "将当前设置保存为新主题。新主题将显示在【页面显示】下方。" },
			{ "font.menu.themes.savePreset.namePrompt", "主题 {0}" },
			{ "font.menu.themes.preset.duplicate", "您输入的主题名称已存在。请输入其他主题名称。" },
			{ "font.menu.themes.cancel.button", "取消" },
			{ "font.menu.themes.saveLowerCase.button", "保存" },
			{ "font.menu.themes.show.button", "显示" },
			{ "font.menu.themes.hide.button", "隐藏" },
			{ "font.menu.themes.overflow.border", BorderFactory.createLineBorder(KindleColor.lightGray, pixVal(.68f)) },
			{ "font.menu.themes.overflow.yOffset", new Integer(pixVal(87.6f)) },
			{ "font.menu.themes.overflow.xOffset", new Integer(pixVal(11.5f)) },
			{ "font.menu.themes.overflow.rename.button", "重命名" },
			{ "font.menu.themes.overflow.delete.button", "删除" },
			{ "font.menu.themes.overflow.show.button", "显示" },
			{ "font.menu.themes.overflow.hide.button", "隐藏" },
			{ "font.menu.themes.renamePreset.title", "重命名主题" },
			{ "font.menu.themes.renamePreset.description", "为您的主题输入一个新名称。" },
			{ "font.menu.themes.deletePreset.title", "删除主题" },
			{ "font.menu.themes.overflow.delete", "您确定要删除“{0}”吗？" },
			{ "font.menu.themes.scrollbar.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
			{ "font.menu.themes.save.button.accessibility", "将当前设置保存至一个新主题" },
			{ "font.menu.themes.update.button.accessibility", "{0} {1} {2}" },
			{ "font.menu.themes.update.button.accessibility.0", "使用当前" },
			{ "font.menu.themes.update.button.accessibility.2", "设置更新这一主题" },
			{ "font.menu.themes.ellipsis.button.accessibility", "{0} {1} {2}" },
			{ "font.menu.themes.ellipsis.button.accessibility.0", "为此主题提供重命名、删除和隐藏/显示" },
			{ "font.menu.themes.ellipsis.button.accessibility.2", "选项" },
			{ "font.menu.themes.showHide.button.accessibility", "{0} {1} {2}" },
			{ "font.menu.themes.showHide.button.accessibility.0", "选择在 Aa 下拉菜单上" },
			{ "font.menu.themes.showHide.button.accessibility.2", "隐藏或显示这一主题" },

            { "font.menu.label.embedded", "出版方字体" },
            { "font.menu.button.horizontal.gap", new Integer(pixVal(.5f)) },
            { "font.menu.label.linespacing", "行间距" },
            { "font.menu.label.wordsperline", "页边距" },
            { "font.menu.label.pageorientation", "方向" },
            { "font.menu.label.alignment", "对齐" },
            { "font.menu.label.contrast", "对比度" },

			{ "font.menu.typeface.hgap", new Integer(pixVal(0f)) },
			{ "font.menu.typeface.vgap", new Integer(pixVal(6.02f)) },

            { "font.menu.button.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(5.7f))},
            { "font.menu.vgap.fixedlayout", new Dimension(pixVal(0f), pixVal(9f))},

            { "font.menu.contentpanel.size", new Dimension(pixVal(235.2f), pixVal(230.32f))},
			{ "font.menu.contentpanel.size.pdf", new Dimension(pixVal(235.2f), pixVal(130f))},
            { "font.menu.contentpanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(180.28f))},
            { "font.menu.titlepanel.size", new Dimension(pixVal(235.2f), pixVal(43.8f))},
            { "font.menu.titlepanel.size.fixedlayout", new Dimension(pixVal(235.2f), pixVal(37.1f))},

			{ "font.menu.typeface.button.size", new Dimension(pixVal(108.56f), pixVal(15f))},

			{ "font.menu.bold.default", new Integer(0) },
			{ "font.menu.size.default", new Integer(4) },
			{ "font.linespacing.default", new Integer(1) },
			{ "font.orientation.default", new Integer(1) },
			{ "font.textalignment.button.default", new Integer(0) },
			{ "font.justification.index.mapping", new int[]{1, 0} },
			{ "font.default.linespacing.values", new int[]{1, 2, 3} },
			{ "font.html.linespacing.values", new int[]{1, 2, 3} },
			{ "font.topaz.linespacing.values", new int[]{0, 1, 2} },
			{ "font.mobi.linespacing.values", new int[]{1, 2, 3} },

			{ "font.wordsperline.default", new Integer(2) },
			{ "font.contrast.list", new String[]{"最低", "较低", "默认", "较高", "最高"} },
			{ "font.contrast.value.list", new int[]{2, 1, 0, -1, -2} },
			{ "font.contrast.default", new Integer(2) },
			{ "font.radio.button.size", new Integer(9) },
			{ "fontdialog.text.fixedlayout", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
			{ "fontdialog.text.fixedlayout.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

			{ "font.menu.action.animate", "动画效果"},
			{ "font.menu.action.virtualpanel", "虚拟面板"},
			{ "font.menu.action.cropmargin", "适应屏幕"},
			{ "font.menu.action.autocrop", "裁剪边距"},
			{ "font.menu.action.pagerefresh", "页面刷新"},
			{ "font.menu.action.dualpagespread", "预览双页平展"},
			{ "font.menu.fontsize.border",
				BorderFactory.createEmptyBorder(pixVal(0f), pixVal(3f), pixVal(3f), pixVal(3f))},

            {"font.menu.tab.font", "字体"},
            {"font.menu.tab.page", "页面设置"},
            {"font.menu.tab.readingprogress", "正在阅读"},
			{"font.menu.readingprogress.title", "阅读进度"},
			{"font.menu.readingprogress.bottom.border", new Integer(pixVal(.48f))},
			{"font.menu.toggle.dimension", new Dimension(pixVal(72.29f),pixVal(20.74f))},
			{"font.menu.toggle.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

			{ "goto.dialog.title", "前往" },
			{ "goto.dialog.toc.title", "目录"},
			{ "goto.menu.text", "前往…" },

			{ "goto.menu.toc.text", "目录…" },

			{ "goto.menu.button.text", "前往" },
            { "goto.menu.label.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            { "goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            { "goto.menu.action.cover", "封面" },
            { "goto.menu.action.beginning", "开始" },
            { "goto.menu.action.toc", "目录" },
            { "goto.menu.action.ending", "结束" },

            {"goto.menu.action.input.title", "前往页码或位置"},
            {"goto.menu.action.input", "页码或位置"},
			{ "goto.menu.action.button.same_width", Boolean.TRUE },
            { "goto.menu.action.page", "页码" },
            { "goto.menu.action.location", "位置" },
            { "goto.menu.action.cancel", "取消" },

            { "goto.menu.input.label.pagerange_location", "输入页码（{0}）或位置（#{1} - {2}）" },
            { "goto.menu.input.label.pagemax_location", "输入页码（1 - {0}）或位置（#{1} - {2}）" },
            { "goto.menu.input.label.pageempty_location", "输入页码或位置（#{1} - {2}）" },
            { "goto.menu.input.label.pagerange", "输入页码（{0}）" },
            { "goto.menu.input.label.pagemax", "输入页码（1 - {0}）" },
            { "goto.menu.input.label.pageempty", "输入页码" },
            { "goto.menu.input.label.location", "输入位置（#{0} - {1}）" },
            { "goto.menu.input.commandbar.border",
                    new EmptyBorder(pixVal(17.28f), pixVal(0f), pixVal(7.2f), pixVal(0f)) },
            { "goto.menu.action.button.border",
                new CompoundBorder(
                    new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                    new EmptyBorder(pixVal(4.32f*2), pixVal(5.24f), pixVal(4.32f*2), pixVal(5.24f))
                )
            },
            { "goto.menu.action.buttonPreferredSize", new Dimension(pixVal(94.42f),pixVal(27.17f))},
            { "annotation.dialog.public.note.goto.text", "查看笔记" },
            { "notescard.view.annotation.text", "查看笔记" },
            { "link.panel.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            { "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")},

            { "select.dialog.border.radius", new Integer(pixVal(0f))},

            { "select.dialog.border.thickness", new Integer(pixVal(.72f))},

			{ "reader.text.ellipses", new Character('…')},

            { "reader.progressbar.pattern", "{0} \u00B7 {1}" },
            { "reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6) },
            { "reader.progressbar.percentage", NumberFormat.getPercentInstance() },
            { "reader.progressbar.short.location", "位置 #{0}" },
            { "reader.progressbar.short.pagename", "第 {0} 页" },
            { "reader.progressbar.short.max.location", "位置 #{0}/{1}" },
            { "reader.progressbar.short.max.page", "第 {0} 页/共 {1} 页" },

            { "reader.progressbar.color.background", KindleColor.white },
            { "reader.progressbar.scrubber.text", "▲"},
            { "reader.progressbar.color.gray", KindleColor.darkGray },
            { "reader.progressbar.color.default", KindleColor.black },

            { "snippet.widget.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 8)},
            { "snippet.widget.snippet.font", FontCache.getInstance().getFont("Palatino", Font.PLAIN, 7)},
            { "snippet.widget.snippet.linespacing", new Integer(0)},
            { "reader.content.font_size_index", new Integer(4) },
            { "reader.content.line_spacing", new Integer(1) },
			{ "reader.content.letter_spacing", new Integer(1) },
			{ "reader.content.contrastLevel", new Integer(0) },
			{ "reader.content.justification", new Integer(1) },

            { "reader.content.fontBoldIndex", new Integer(0) },
            { "reader.content.zeroMargin.leftMargin", new Integer(0) },
            { "reader.content.zeroMargin.rightMargin", new Integer(0) },
            { "reader.content.zeroMargin.topMargin", new Integer(0) },
            { "reader.content.zeroMargin.bottomMargin", new Integer(0) },

            { "topaz.line.spacing.default", new Integer(0) },

            { "select.command.button.same_width", Boolean.TRUE },
			{ "select.more.label", "更多" },
			{ "select.more.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more.png")},
			{ "select.more.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_active.png")},
			{ "select.more.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_more_disabled.png")},
			{ "select.more.portrait.size", new Rectangle(0, 0, pixVal(215.817f), pixVal(235.7f)) },
			{ "select.more.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(235.7f)) },
			{ "select.more.dialog.title", "更多选项" },
            { "select.more.dialog.title.border", new EmptyBorder(pixVal(8.7f), pixVal(4.326f), pixVal(3.3f), pixVal(12f)) },

			{"select.note.label", "添加笔记"},
			{"select.note.edit", "编辑"}, 
			{"select.note.edit.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"select.note.delete", "删除"}, 
			{"select.highlight.label", "标注"},
			{"select.highlight.remove", "删除"},

            { "select.dialog.maxtabs", new Integer(2) },

            { "smartcard.dialog.padding", new Integer(pixVal(10.19f)) },

            { "selection.filtering.default.delta", new Integer(pixVal(20f)) },
            { "selection.filtering.optimal.delta", new Integer(pixVal(12f)) },

            { "selection.panel.bounds", new Rectangle(0, 0, 1, 1)},

			{ "selection.underline.height", new Integer(pixVal(1.5f)) },
			{ "selection.underline.marker.side.width", new Integer(pixVal(3f)) },
			{ "selection.underline.marker.side.margin", new Integer(pixVal(3f)) },
			{ "selection.underline.marker.top.width", new Integer(pixVal(2f)) },
			{ "selection.underline.marker.top.margin", new Integer(pixVal(5f)) },

            { "header.height", new Integer(pixVal(19.7f))},

			{"sync.lpr.menu.text",
				"{0,select,mrpr{同步至上次阅读页} other{同步至最远阅读页}}"},
			{"sync.lpr.button.text", "同步"},

            {"passworddialog.prompt.enterpassword", "输入密码"},
            {"passworddialog.buttontext.cancel", "取消"},
            {"passworddialog.buttontext.ok", "确定"},

            // Dimension for the PasswordDialog.
            { "passworddialog.portrait.size", new Rectangle(0, 0, pixVal(215.827f), pixVal(144.845f)) },
            { "passworddialog.landscape.size", new Rectangle(0, 0, pixVal(291.607f), pixVal(132.379f)) },

            // PasswordDialog border.
            { "passworddialog.panel.border", new EmptyBorder(0, pixVal(10.8f), 0, pixVal(10.8f)) },

            // Size of the password field.
            { "passworddialog.panel.passwordfield.size", new Dimension(pixVal(237.74f), pixVal(17.746f)) },

            // Border of the password field.
            { "passworddialog.panel.passwordfield.border", new CompoundBorder(
                    new LineBorder(Color.black, 2),
                    new EmptyBorder(pixVal(1.481f), pixVal(3.837f), pixVal(1.481f), 0)) },

            { "passworddialog.panel.gap", new Integer(pixVal(8.49f)) },

            { "passworddialog.enterpasswordfield.length", new Integer(10) },

            {"noteeditor.button.same_width", Boolean.TRUE},
            {"noteeditor.title", "笔记"},
            {"noteeditor.save", "保存"},
            {"noteeditor.cancel", "取消"},
            {"noteeditor.delete", "删除"},
            { "noteeditor.dialog.dimension", new Dimension(pixVal(24f), pixVal(24f))},
            { "reader.commandbar.button.border",
                    new CompoundBorder(
                            new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                            new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f))
                    )
            },
            { "reader.commandbar.button.border.ru",
                    new CompoundBorder(
                            new RoundBorder(pixVal(1.19f), pixVal(1.19f), 1, KindleColor.white, KindleColor.white),
                            new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))
                    )
            },
            { "reader.commandbar.landscape.border", new EmptyBorder(pixVal(13.43f), pixVal(12f), pixVal(6.236f), pixVal(12f)) },
            { "noteeditor.commandbar.button.border",
                    new CompoundBorder(
                            new ThinBorder(pixVal(2.2f), pixVal(2.2f)),
                            new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))
                    )
            },
            { "caretdialog.caret.padding", new Integer(pixVal(2.4f))},

            { "reader.state.global", "reader.glb" },
            { "menu.common.action.rotation.lock.text", "锁定屏幕方向"},
            { "menu.common.action.rotation.unlock.text", "解锁屏幕方向"},

            { "pdf.lightest.text", "最亮" },
            { "pdf.darkest.text", "最暗" },
            { "pdf.normal.text", "正常" },
            { "pdf.contrast.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "gui.alert.low_disk_space_for_annotation.text", "Kindle 内存不足，无法添加或编辑本文档的笔记或标注。请删除【主页】上部分内容以释放更多 Kindle 可用内存。" },
            { "gui.alert.low_disk_space_for_annotation.title", "内存不足" },
            { "gui.alert.low_disk_space_for_annotation.log.dnt", "CannotAddOrEditNotesOrMarksLowMemory" },

            { "sharing.dialog.button.text", "分享" },
            { "sharing.dialog.button.aria.label", "分享" },
		    { "sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share.png")},
			{"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled.png")},
			{"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR.png")},
			{"sharing.dialog.title", "共享笔记和标注"},

			{ "sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            {"sharing.button.text", "分享"},

			{"font.button.text", "页面显示"},
            {"font.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"aamenu.button.text.kpp", "Aa"},
            { "aamenu.button.font.kpp", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},

            { "menu.button.horizontal.margin", new Integer(pixVal(4.42F)) },
			{ "menu.button.icon.margin", new Insets(pixVal(5.09f), pixVal(5.09f), pixVal(5.09f), pixVal(5.09f)) },
			{ "platform.screen.dpi", new Integer(pixVal(72f)) },

			{ "font.menu.margin.hgap", new Integer(pixVal(3.3962f)) },
			{ "font.menu.margin.leftgap", new Integer(pixVal(61.1321f)) },
			{ "font.menu.margin.rightgap", new Integer(pixVal(74.717f)) },
            { "font.menu.panel.width", new Integer(pixVal(234.95f)) },
            { "font.menu.panel.border", new EmptyBorder(pixVal(7.6f), 0, 0, 0) },
            { "font.menu.panel.border.pdf", new EmptyBorder(0, 0, 0, 0) },
			{ "font.menu.panel.border.fixedlayout", new EmptyBorder(0, 0, 0, 0) },

			{ "font.menu.horizontal.margin", new Integer(pixVal(4.42F)) },
			{ "font.menu.readingprogress.vertical.margin", new Integer(pixVal(6.12F)) },
			{ "font.menu.border.panel", BorderFactory.createEmptyBorder(pixVal(2.09f), 0, 0, 0) },
			/**
			 * Typeface panel border
			**/
			{ "font.menu.typefacepanel.border",
               BorderFactory.createEmptyBorder(pixVal(5.5f),pixVal(0.0f),pixVal(0.0f),pixVal(0.0f))
            },

		{ "font.menu.displaypanel.border",
		            BorderFactory.createEmptyBorder(pixVal(5.28f),pixVal(5.76f),pixVal(9.6f),pixVal(10.32f)) },

            { "font.menu.pagelayout.border",
               BorderFactory.createEmptyBorder(pixVal(3.0f),pixVal(0.0f),pixVal(15.36f),pixVal(0.0f))
            },
            { "font.menu.pagelayout.columns", new Integer(2)}, //number of columns for this panel.

            { "font.menu.displaypanel.border.pdf",
                    BorderFactory.createEmptyBorder(0,pixVal(4.31f),pixVal(3.36f),pixVal(9.32f)) },

            { "font.menu.displaypanel.border.fixedlayout",
                    BorderFactory.createEmptyBorder(0,pixVal(10.32f),pixVal(7.36f),pixVal(7.32f)) },
            { "font.menu.orientationpanel.border.fixedlayout",
				BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(4.32f), pixVal(0f), pixVal(7.32f))},

            { "font.menu.border.spacing", BorderFactory.createEmptyBorder(pixVal(2.72f),0,0,0)},

			{ "font.menu.border.button",
				BorderFactory.createEmptyBorder(pixVal(13.32f) ,0,
					pixVal(10.78f),0)
			},

            { "font.menu.border.button.pdf", BorderFactory.createEmptyBorder(pixVal(2.8f),0, pixVal(5.0f),0)
            },

			{ "font.menu.pagelayout.button.hgap", new Integer(pixVal(7f)) },

            /**
	         * Notypeface panel vertical gap
	         */
            { "font.menu.notypeface.panel.vgap", new Integer(pixVal(150f))},

			{ "font.menu.image.margin", new Insets(pixVal(4.42f),pixVal(4.42f),pixVal(0f),pixVal(0f))},

			{ "font.menu.readingprogress.title.border",
				BorderFactory.createEmptyBorder(pixVal(5.5f), pixVal(6.0f), 0, 0)
			},
			{ "font.menu.readingprogress.panel.top.border", new Integer(pixVal(9.6f))},
			{ "font.menu.readingprogress.panel.bottom.border", new Integer(pixVal(4.8f))},

			{ "font.menu.readingsettings.border",
	     			BorderFactory.createEmptyBorder(pixVal(4.81f), 0, 0, 0)
            },

			{ "font.menu.left.border", new Integer(pixVal(6f)) },
            { "font.menu.left.border.pdf", new Integer(pixVal(6.46f)) },
			/**
			 * Dimension for toggle panels.
			**/
			{ "font.menu.togglepanel.size", new Dimension(pixVal(213.6f),pixVal(24f)) },

			{ "font.menu.togglepanel.vgap", new Integer(pixVal(9.84f)) },
			{ "font.menu.pagepanel.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

			{ "font.menu.pagepanel.vgap.pdf", new Integer(pixVal(15.36f)) },
			{ "font.menu.slider.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

	     	{"font.menu.size.list", new int[][]{{7, 8, 9, 11, 13, 14, 16, 17, 21, 25, 27, 32, 37, 43}}},
	        {"font.size.mapping.indic", new float[]{8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.0f, 22.0f, 25.0f, 29.21f}},
			{"font.size.mapping.cjk", new float[]{7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
			/*default*/
			{ "font.size.mapping", new float[]{7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},

			{ "font.wordsperline.margin.list", new int[]{pixVal(50.94f), pixVal(33.96f), pixVal(16.98f)}},
			{ "font.wordsperline.margin.list.pdf", new int[]{pixVal(16.9811f), pixVal(11.8868f), pixVal(6.7925f)}},

			{ "font.embedded.button.border", new EmptyBorder(0,0,0,0) },
			{ "font.embedded.button.size", new Dimension(pixVal(64.53f), pixVal(21.74f)) },
			/**
			 * Display images for the line spacing sliders
			**/
			{"font.linespacing.image.list", (new String[]{
					"/com/amazon/ebook/reader/assets/lineSpace_Small.png", "/com/amazon/ebook/reader/assets/lineSpace_Medium.png",
					"/com/amazon/ebook/reader/assets/lineSpace_Large.png"})},
			{"font.wordsperline.image.list", (new String[]{
					"/com/amazon/ebook/reader/assets/margin_Fewest.png", "/com/amazon/ebook/reader/assets/margin_Fewer.png",
					"/com/amazon/ebook/reader/assets/lineSpace_Medium.png"})},
			{"font.screenorientation.image.list", (new String[]{
					"/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/landscape.png"})},

			{"font.textalignment.image.list.ltr", (new String[]{
                "/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/alignment_left.png"})},
			{"font.textalignment.image.list.rtl", (new String[]{
			    "/com/amazon/ebook/reader/assets/lineSpace_Medium.png", "/com/amazon/ebook/reader/assets/alignment_right.png"})},

			{"font.size.label.accessibility", "{0} 号"},

    		{"font.linespacing.label.accessibility", new String[]{
    			"窄", "默认", "宽"
    			} },
    		{"font.wordsperline.label.accessibility", new String[]{
    			"宽", "默认", "窄"
    			} },
    		{ "font.orientation.label.accessibility", new String[]{
    			"portrait",
    			"landscape",
    			} },
			{"font.textalignment.label.accessibility.ltr", new String[]{
				"两端对齐", "向左对齐"
				} },
			{"font.textalignment.label.accessibility.rtl", new String[]{
				"两端对齐", "向右对齐"
				} },

    		{"font.size.option.label.accessibility", "字体大小选项"},
    		{"font.face.option.label.accessibility", "字体选项"},
    		{"font.line_space.option.label.accessibility", "行间距选项"},
    		{"font.alignment.option.label.accessibility", "对齐选项"},
    		{"font.margin.option.label.accessibility", "页边距选项"},
    		{"font.reading_progress.option.label.accessibility", "阅读进度选项"},

            { "font.alignment.messaging.dialog.description","此电子书不支持持左对齐和其他增强的排版选项。"},

	    	{ "font.menu.label.userFont", "自定义：" },
	    	{ "font.menu.list.custom.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_menu_list_custom.png") },
	    	{ "font.menu.list.custom.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_menu_list_custom_inverted.png") },

			{"font.button.select.sideloaded.accessibility.first", "您尚未从旁加载字体中选用字体。"},
			{"font.button.select.sideloaded.accessibility.subsequent", "您当前选择的自定义旁加载字体是 "},
			{"font.button.caret.sideloaded.accessibility.menu", "请前往自定义旁加载字体【菜单】"},

			{"font.sideloaded.button.size", new Dimension(pixVal(20.5f),pixVal(20.5f))},
			{"font.sideloaded.heading.userFont", "自定义字体 ({0})"},
			{"font.sideloaded.heading.border",
				new EmptyBorder(pixVal(8.7f),pixVal(4.326f),pixVal(3.3f),pixVal(12f))},
			{"font.sideloaded.heading.height", new Integer(pixVal(34.5f))},

			{"font.sideloaded.margins.padding", BorderFactory.createEmptyBorder(0, pixVal(3.5f), 0, pixVal(3.5f))},
			{"font.sideloaded.fontnamebutton.insets", new Insets(0,0,0,0)},
			{"font.sideloaded.userfontpanel.horizontalstrut", new Integer(pixVal(200f))},

			{"font.bold.slider.panel.size", new Dimension(pixVal(190f), pixVal(26.88f))},
			{"font.bold.entireLine.panel.size", new Dimension(pixVal(250f), pixVal(26.88f))},
			{"font.bold.entireLine.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
			{"font.bold.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
			{"font.boldandsize.label.size", new Dimension(pixVal(41.58f), pixVal(25.87f))},
			{"font.slider.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
			{"font.slider.label.size", new Dimension(0, pixVal(17.25f))},
			{"font.slider.height", new Integer(pixVal(25.87f))},

			{"font.bold.slider.levels", new Integer(5)},
			{"font.bold.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
			{"font.bold.label", "粗体"},

			{ "font.bold.label.accessibility", "粗体控制滑块使用加减按键" },
			{"font.size.slider.levels", new Integer(14)},
			{"font.size.slider.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0)},
			{"font.size.label", "大小"},

			{"font.size.label.accessibility", "字体大小控制滑块使用加减按键"},

			{ "font.menu.panel.size.onlySize", new Rectangle(0, pixVal(23.77f), pixVal(215.66f),pixVal(64.53f))},
			{"font.resize.menu.panel.border",
					new EmptyBorder(0, 0, 0, 0)},
			{"font.resize.dialog.label.size", new Dimension(pixVal(150f), pixVal(25.87f))},

			{"font.size.label.resize.dialog", "字体大小"},
			{"font.minusPlus.button.size", new Dimension(pixVal(20.5f), pixVal(20.5f))},

			{"font.plus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus.png")},
			{"font.plus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_disabled.png")},
			{"font.plus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_plus_inverted.png")},

			{"font.minus.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus.png")},
			{"font.minus.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_disabled.png")},
			{"font.minus.button.icon.pressed", createImageIcon("/com/amazon/ebook/reader/assets/font_slider_minus_inverted.png")},
			{"font.minusPlus.button.font", FontCache.getInstance().getFont("Serif", Font.BOLD, 16)},
			{"font.minusPlus.border.insets", new Insets(pixVal(4f), pixVal(8f), pixVal(6.4f), pixVal(8f))},

			{"font.plus.button.text", "+"},
			{"font.bold.plus.button.accessibility", "立即加粗字体"},
			{"font.size.plus.button.accessibility", "立即放大字体"},

			{"font.button.accessibility.of", "/"},
			{"font.minus.button.text", "\u2012"},
			{"font.bold.minus.button.accessibility", "立即减弱粗体"},
	    	{"font.size.minus.button.accessibility", "立即缩小字体"},
			
	    	{"Contrast.plus.button.accessibility", "立即增加对比度"},
	    	{"Contrast.minus.button.accessibility", "立即降低对比度"},
	    	{"Contrast.label.accessibility", "对比度控制滑块使用加减按键"},

			{ "goto.menu.panel.size", new Rectangle(0, 0, pixVal(156.23f), pixVal(196.98f)) },
			{ "goto.menu.panel.guide.size", new Rectangle(0, 0, pixVal(203.77f), pixVal(237.74f)) },
			{ "goto.menu.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(4.42f), pixVal(4.42f), pixVal(4.42f))},

			{ "reader.progressbar.height", new Integer(pixVal(8.49f))},
			{ "reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
			{ "reader.progressbar.footer.tap.padding", new Integer(pixVal(6.8f))},
			{ "reader.progressbar.gap", new Integer(pixVal(4.42f))},
			{ "reader.progressbar.margin", new Integer(pixVal(13.58f))},
			{ "reader.progressbar.padding", new Integer(pixVal(6.79f))},
			{ "reader.progressbar.filler", new Integer(pixVal(44.15f))},
			{ "reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
			{ "reader.progressbar.name.margin", new Integer(pixVal(42.45f))},
			{"goto.menu.label.border",
		    		new EmptyBorder(pixVal(1.7f), pixVal(2.72f), pixVal(1.7f), pixVal(0f))},
		    	{"goto.menu.input.panel.size",
		    		new Rectangle(0, 0, pixVal(224.15f), pixVal(122.26f))},
			{ "reader.progressbar.height", new Integer(pixVal(8.49f))},
			{ "reader.progressbar.footer.height", new Integer(pixVal(13.58f))},
			{ "reader.progressbar.gap", new Integer(pixVal(4.42f))},
			{ "reader.progressbar.margin", new Integer(pixVal(13.58f))},
			{ "reader.progressbar.padding", new Integer(pixVal(6.79f))},
			{ "reader.progressbar.filler", new Integer(pixVal(44.15f))},
			{ "reader.progressbar.page.margin", new Integer(pixVal(84.91f))},
			{ "reader.progressbar.name.margin", new Integer(pixVal(42.45f))},
			{ "scrubber.tap.width", new Integer(pixVal(101.89f))},
			{ "snippet.widget.label.height", new Integer(pixVal(13.58f))},
			{ "snippet.widget.gap", new Integer(pixVal(8.49f))},
			{ "snippet.widget.dialog.gap", new Integer(pixVal(6.79f))},
			{ "snippet.widget.margin", new Integer(pixVal(13.58f))},
			{ "snippet.widget.gap.cjk", new int[]{pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(5.09f), pixVal(5.09f), pixVal(6.79f), pixVal(6.79f)} },
			{"reader.content.leftMargin.pdf", new Integer(pixVal(6.7925f))},
			{"reader.content.rightMargin.pdf", new Integer(pixVal(6.7925f))},
			{"reader.content.topMargin.pdf", new Integer(pixVal(6.7925f))},
			{"reader.content.bottomMargin.pdf", new Integer(pixVal(13.58f))},
			{"reader.content.leftMargin", new Integer(pixVal(16.98f))},
			{"reader.content.rightMargin", new Integer(pixVal(16.98f))},
			{"reader.content.topMargin", new Integer(pixVal(13.58f))},
			{"reader.content.topMarginOffset", new Integer(pixVal(4.08f))},
			{"reader.content.bottomMargin", new Integer(pixVal(13.58f))},
			{"reader.content.yMargin", new Integer(pixVal(6.79f))},

			{ "select.insets", new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f))},
            { "select.insets.tableviewer", new Insets(pixVal(1.2f), pixVal(1.2f), pixVal(1.2f), pixVal(1.2f))},

			{ "select.minimum.height", new Integer(pixVal(132.45f))},
			{ "select.minimum.width", new Integer(pixVal(222.452f))},
			{"select.minimum.width.mini", new Integer(pixVal(120.452f))},

			{ "select.caret.height", new Integer(pixVal(5.77358f))},

			{ "select.no.commandbar.border", new EmptyBorder(0, 0, pixVal(8.49f), 0) },
			{ "select.dialog.percentage", new Integer(70)},
			{ "select.dialog.handle.offset", new Integer(pixVal(13.58f))},
			{ "select.dialog.handle.offset.vertical", new Integer(pixVal(6.79f))},

			{ "select.dialog.padding", new Integer(pixVal(1.7f))},
			{ "select.commandbar.height", new Integer(pixVal(33.84f))},
			{ "noteeditor.border", new CompoundBorder(
					new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP|FragmentBorder.BOTTOM, 2),
					new EmptyBorder(pixVal(8.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f))) },
			{ "noteeditor.gap", new Integer(pixVal(4.42f))},
			{ "noteeditor.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(173.623f)) },
			{ "noteeditor.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(129.06f))
			},
             { "viewnote.contentpanel.border", new CompoundBorder(
                       new FragmentBorder(KindleColor.GRAY_05, FragmentBorder.TOP|FragmentBorder.BOTTOM, 2),
                       new EmptyBorder(pixVal(7.634f), pixVal(11.99f), pixVal(0f), pixVal(11.99f))) },
            { "viewnote.allnotes.button.border", new CompoundBorder(
                        new EmptyBorder(pixVal(7.674f), pixVal(7.195f), pixVal(7.674f), pixVal(6.955f)),
                        new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM))},
			{ "viewnote.allnotespanel.border", new EmptyBorder(0, pixVal(4.797f), 0, 0) },
            { "viewnote.scrollpane.scrollbar.border", new EmptyBorder(0, pixVal(7.195f), pixVal(3.837f), 0) },
            { "viewnote.panel.portrait.size", new Dimension(pixVal(215.827f), pixVal(171.51f))
            },
            { "viewnote.panel.landscape.size", new Dimension(pixVal(291.607f), pixVal(127.003f))
            },
            { "viewnote.commandbar.border.landscape", new EmptyBorder(pixVal(5.516f), pixVal(12f), pixVal(5.516f), pixVal(12f)) },
            { "viewnote.commandbar.border.portrait", new EmptyBorder(pixVal(7.195f), pixVal(10f), pixVal(7.195f), pixVal(10f)) },
            { "viewnote.commandbar.button.prefsize", new Dimension(pixVal(47.962f), pixVal(24.138f)) },
            { "font.contrast.panel.size", new Rectangle(0, 0, pixVal(210.57f), pixVal(74.72f))},
            { "pdfconrast.panel.border", new EmptyBorder(0, pixVal(1.7f), 0, 0) },
            { "pdfconrast.panel.size", new Dimension(pixVal(230f),pixVal(26.88f))},

			{ "chrome.footer.insets", new Insets(pixVal(.68f), 0, 0, 0) },
			{ "chrome.footer.border.thickness", new Integer(pixVal(.68f))},
			{ "chrome.footer.border.color", KindleColor.GRAY_06},

			{ "moremenu.icon.normal", "/com/amazon/ebook/reader/assets/rightArrow.png" },
			{ "moremenu.icon.disabled", "/com/amazon/ebook/reader/assets/rightArrow_disabled.png" },
			{ "moremenu.icon.pressed", "/com/amazon/ebook/reader/assets/rightSelectedArrow.png" },

			{ "moremenu.backbutton.iconchar", "<" },
			{ "moremenu.backbutton.iconchar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 16) },
			{ "moremenu.backbutton.width", new Integer(pixVal(23.77f)) },
			{"moremenu.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

			{ "tabbeddialog.tabbutton.height", new Integer(pixVal(22.42f)) },
			{ "tabbeddialog.preffered.width", new Integer(0) },
			{ "tabbeddialog.preffered.height", new Integer(0) },
			{ "tabbeddialog.nonselectedborder.size", new Integer(pixVal(0.68f)) },
			{ "tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f)) },
			{ "tabbeddialog.border.color", KindleColor.BLACK },
			{ "tabbeddialog.inactive.tab.color", KindleColor.GRAY_05 },
			{ "tabbeddialog.vertical.inset", new Integer(pixVal(13.58f)) },
			{ "tabbeddialog.horizontal.inset", new Integer(pixVal(3.4f)) },
			{ "tabbeddialog.selected.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
			{ "tabbeddialog.unselected.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

			{ "launchmore.bar.height", new Integer(pixVal(30.57f)) },
			{"launchmore.bar.border.size", new Integer(pixVal(.34f))},
			{"launchmore.bar.inner.margin.border", new EmptyBorder(pixVal(1.02f), 0, pixVal(1.02f), 0)},
			{"launchmore.bar.button.middle.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
			{"launchmore.bar.button.right.margin.border", new EmptyBorder(0, pixVal(10.19f), 0, pixVal(3.4f))},
			{"launchmore.bar.button.left.margin.border", new EmptyBorder(0, pixVal(3.4f), 0, pixVal(10.19f))},

			{"launchmore.bar.empty.border", new FragmentBorder(KindleColor.WHITE, FragmentBorder.LEFT|FragmentBorder.RIGHT, pixVal(6.79f))},
			{"launchmore.bar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },

			{"table.header.close.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon.png")},
			{"table.header.close.xor.icon", createImageIcon("/com/amazon/ebook/reader/assets/close_icon_inverted.png")},
			{ "table.header.close.size", new Dimension(pixVal(17.2f),pixVal(17.2f))},

			{ "table.header.bounds.portrait", new Rectangle(0, 0, pixVal(258.94f), pixVal(20f))},
			{ "table.header.bounds.landscape", new Rectangle(0, 0, pixVal(349.76f), pixVal(21f)) },

			{ "table.viewer.panning.selection.min.bounds", new Integer(pixVal(25.0f))},
			{ "table.viewer.panning.selection.max.x.bounds", new Integer(pixVal(232.0f))},
			{ "table.viewer.panning.selection.max.y.bounds", new Integer(pixVal(323.0f))},
			{ "table.viewer.panning.selection.positive", new Integer(pixVal(25.0f))},
			{ "table.viewer.panning.selection.negative", new Integer(pixVal(25.0f))},
			{ "table.viewer.panning.selection.neutral", new Integer(pixVal(0.0f))},
			{ "table.viewer.panning.selection.min.pan.value", new Integer(pixVal(4.5f)) },
			{ "table.viewer.pan.whisperTouch.deltax", new Integer((int)(pixVal(257.28f)*0.7))},

			{ "viewer.closebutton.icon", createImageIcon("/com/amazon/ebook/reader/assets/iconClose.png")},

			{ "viewer.closebutton.icon.portrait.point.topLeft", new Point(pixVal(229.2f), pixVal(10.56f)) },
            { "viewer.closebutton.icon.landscape.point.topLeft", new Point(pixVal(319.44f), pixVal(10.56f)) },
            { "viewer.closebutton.tapzone.portrait.rectangle", new Rectangle(pixVal(229.2f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},
	    	{ "viewer.closebutton.tapzone.landscape.rectangle", new Rectangle(pixVal(319.44f), pixVal(10.56f), pixVal(16.98f), pixVal(16.98f))},

			{ "table.viewer.screen.start.coordinate", new Integer(pixVal(0.0f))},
			{ "table.viewer.static.cab.position.start", new Integer(pixVal(24.0f))},

            { "ReaderConfirmationDialog.width", new Integer(pixVal(214.64f))},
            { "ReaderConfirmationDialog.insets",  new Insets(pixVal(21.4f), pixVal(21.74f), pixVal(21.4f), pixVal(21.74f))},
            { "ReaderConfirmationDialog.border.insets",  new Insets(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            { "ReaderConfirmationDialog.content.insets",  new Insets(pixVal(8.49f), pixVal(8.83f), pixVal(8.49f), pixVal(8.83f))},
            // Inner description panel insets.
            { "ReaderConfirmationDialog.description.insets",  new Insets(pixVal(3.4f), 0, 0, 0)},
            { "ReaderConfirmationDialog.message.border.insets",  new Insets(pixVal(6.8f), pixVal(10.19f), pixVal(5.44f), pixVal(10.19f))},

            { "reader.clock.width", new Integer(pixVal(31.2f))},
            { "reader.clock.heigth", new Integer(pixVal(9.6f))},
            { "reader.clock.top.margin", new Integer(pixVal(1.2f))},
            { "reader.clock.label.text", "阅读时显示时钟"},
            { "reader.clock.toggle.dimension", new Dimension(pixVal(58.56f),pixVal(18.24f))},
            { "reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 6)},
            { "reader.clock.height.inset", new Integer(pixVal(2.4f))},

    	};

    // Overrides for the 600x800 at 167 table. It only replaces the three font size mappings, and
    // each must still hold 14 entries to line up with font.menu.size.list. Keys not listed here
    // come from CONTENTS_DEFAULT or from the superclass lookup. The cjk row here is whole-number
    // sizes rising by 1 to 3 per step, from 7.0 to 37.0.
    CONTENTS_600x800_167 = new Object[][] {

	       	 { "font.size.mapping.indic", new float[]{ 9.05f, 9.92f, 10.78f, 11.64f, 12.5f, 13.15f, 13.8f, 15.09f, 16.38f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},
	         { "font.size.mapping.cjk", new float[]{ 7.0f, 8.0f, 9.0f, 11.0f, 13.0f,  14.5f, 16.0f, 19.0f, 22.0f,  25.0f, 28.0f, 31.0f, 34.0f, 37.0f}},
	        /*default*/
             { "font.size.mapping", new float[]{7.33f, 8.19f, 9.05f, 9.92f, 10.78f, 11.64f, 12.93f, 14.23f, 15.95f, 17.68f, 19.83f, 22.42f, 25.87f, 29.75f}},

	};

    // Overrides for the 758x1024 at 212 table. The three mappings equal the defaults, so any
    // change to the default mappings has to be repeated here to keep this table in step. The
    // margin lists here are raw ints (150, 100, 50 and 50, 35, 20) and do not go through pixVal,
    // unlike the default entries. Their values are used as they are written.
    CONTENTS_758x1024_212 = new Object[][] {

    	    {"font.size.mapping.indic", new float[]{8.49f, 9.17f, 10.53f, 11.55f, 12.57f, 13.07f, 13.58f, 14.71f, 15.85f, 16.98f, 19.0f, 22.0f, 25.0f, 29.21f}},
            {"font.size.mapping.cjk", new float[]{7.13f, 8.15f, 8.83f, 9.51f, 10.19f, 11.03f, 11.88f, 13.58f, 15.28f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
            /*default*/
            {"font.size.mapping", new float[]{7.13f, 7.81f, 8.49f, 9.17f, 10.53f, 11.545f, 12.56f, 14.03f, 15.5f, 16.98f, 19.0f, 22.0f, 25.0f, 29.2f}},
            { "font.wordsperline.margin.list", new int[]{150, 100, 50}},
			{ "font.wordsperline.margin.list.pdf", new int[]{50, 35, 20}},

    };

    // Overrides for the 1072x1448 at 300 table, again 14 entries per mapping. Here the default and
    // cjk mappings differ only in the last step, 29.28 against 29.04.
    CONTENTS_1072x1448_300 = new Object[][] {

            {"font.size.mapping.indic", new float[]{8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 12.96f, 13.44f, 14.64f, 15.84f, 17.04f, 19.68f, 22.56f, 25.92f, 29.28f}},
            {"font.size.mapping.cjk", new float[]{6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.04f}},
            /*default*/
            {"font.size.mapping", new float[]{6.96f, 7.92f, 8.4f, 9.36f, 10.56f, 11.52f, 12.48f, 13.92f, 15.36f, 17.04f, 19.2f, 22.08f, 25.2f, 29.28f}},

    };
    }

}
