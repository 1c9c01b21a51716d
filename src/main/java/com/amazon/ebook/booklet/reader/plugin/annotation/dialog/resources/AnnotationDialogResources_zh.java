/*
 * Supplies the Chinese text and the layout values for the annotation dialog as key-value rows. It
 * covers the dialog's tabs and widgets, the note markers drawn in the book, and the notes-export
 * alerts and spinner. The constructor fills a default table in which every key appears, then four
 * tables named for screen sizes: three are empty and one holds four font rows. Text rows pair a
 * key with a plain string or a placeholder pattern. The other rows hold ready-made objects such as
 * colors, fonts from the shared FontCache, a composite, dimensions, insets and borders, all built
 * once when the bundle is created.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Writes only to the table fields it inherits from KindleResourceBundle and adds no fields or
 * methods of its own. A key is matched by its exact text, so keys such as the two tabbeddialog
 * "preffered" rows must keep their spelling as it stands.
 */
public class AnnotationDialogResources_zh extends KindleResourceBundle {
	
	/**
	 * Each row is a two-element array holding a String key and its value. Lengths are given as
	 * floats passed through the inherited pixVal, then boxed as Integer or packed into Dimension,
	 * Insets or a border. For example, pixVal(10.19f) is the left inset and pixVal(3.40f) the
	 * right inset in several widget rows, so changing one number in a single row shifts only that
	 * widget against the others. The four annotationtab.panel.empty.message rows carry the same
	 * sentence, so every tab shows the same empty text. The highlight composite blends with
	 * SRC_OVER at 0.3 alpha.
	 */
	public AnnotationDialogResources_zh() {
		// Worked patterns, read as ICU-style message syntax. The chapter format "{0} 小时 {1} 分钟"
		// with arguments 2 and 15 gives "2 小时 15 分钟" (hours, minutes). The snippet header selects
		// on argument 0: "false" with 12 gives "第 12 页" (page 12), "true" gives "位置 #12" (location
		// 12), and any other value gives empty text. The popular footer pluralizes: 0 gives empty
		// text, 1 gives "1 人标注", and 37 gives "37 人标注". In the public note and highlight rows, {0}
		// takes the creator's name ahead of "的笔记" or "的标注".
		CONTENTS_DEFAULT = new Object[][] { 
				{ "annotation.dialog.dialog.title", "笔记" },
				{ "annotation.dialog.tab.yours.text", "我的" }, 
				{ "annotation.dialog.tab.public.text", "公开" },
				{ "annotation.dialog.tab.popular.text", "热门" }, 

				{ "annotation.dialog.maxrows", new Integer(4) },
				{ "annotation.dialog.maxrows.landscape", new Integer(2) },
				{ "annotation.dialog.separator.color", KindleColor.GRAY_03 },
				{ "annotation.dialog.widget.foreground.color", KindleColor.black },
				{ "annotation.dialog.widget.background.color", KindleColor.white },
				{ "annotation.dialog.widget.label.font",
						FontCache.getInstance().getFont( "Dialog", Font.BOLD, 8) },
				{ "annotation.dialog.widget.label.chapter.text", "章节" },
				{ "annotation.dialog.widget.label.chapter.message.format", "{0} 小时 {1} 分钟" },
				{ "annotation.dialog.widget.label.note.text", "笔记" },
				{ "annotation.dialog.public.note.label", "{0}的笔记" },

				{ "annotation.dialog.widget.label.separator.text", " · " },
				{ "snippet.widget.snippet.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
				{ "snippet.widget.snippet.linespacing", new Integer(pixVal(0.88f) ) },
				{ "annotation.snippet.text.separator.text", " " },
				{ "annotation.snippet.maxlines", new Integer(3) },
				{ "annotation.snippet.highlight.alpha",
						AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f) },
				{ "annotation.dialog.widget.header.edit.text", "编辑" },
				{ "annotation.dialog.widget.header.delete.text", "删除" },
				{ "annotation.dialog.widget.header.share.text", "分享" },
				{ "annotation.dialog.widget.header.view.text", "查看" },
				{ "annotation.dialog.widget.header.separator.text", " | " },
				{ "annotation.dialog.widget.footer.actionbutton.font",
						FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },
				{ "annotation.dialog.note.snippet.font",
						FontCache.getInstance().getFont("Dialog", Font.BOLD, 8) },

				{ "annotation.dialog.snippet.header.label.text",
						"{0,select, false{第 {1} 页} true{位置 #{1}} other {}}" },
				{ "annotation.dialog.public.note.goto.text", "前往位置" },
				{ "annotation.dialog.widget.footer.font",
						FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },

				{ "annotation.dialog.widget.footer.popular.highlight",
						"{0,plural,=0 {} =1 {1 人标注} other {{0,number,integer} 人标注}}" },

				{ "annotation.dialog.widget.footer.public.highlight",
						"{0}的标注" },
				{ "annotation.dialog.widget.footer.public.note",
						"{0}的笔记" },
				{ "tabbeddialog.preffered.width", new Integer( 0 ) },
				{ "tabbeddialog.preffered.height", new Integer( 0 ) },
				{ "tabbeddialog.nonselectedborder.size",
						new Integer( 2 ) },
				
				{ "tabbeddialog.selectedborder.size",
						new Integer( pixVal( 1.36f ) ) },
				{ "tabbeddialog.border.color", KindleColor.BLACK },
				
				{ "annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05 },
				{ "annotationtab.tabbutton.active.color", KindleColor.BLACK },
				{ "annotationtab.tabbutton.background.onclick.color",
						KindleColor.BLACK },
				{ "annotationtab.tabbutton.background.color", KindleColor.WHITE },
				{ "annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE },
				{ "annotationtab.tabbutton.font.color", KindleColor.BLACK },
				
				{ "exportnotes.preferred.height",
						new Integer( pixVal( 69.81f ) ) },
				{ "exportnotes.alertdialog.padding",
						new Integer( pixVal( 6.79f ) ) },
				{ "exportnotes.alertdialog.message.font",
						FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9) },
				{ "exportnotes.sendnotes.alertdialog.message",
						"我们会将您的笔记和标注发送到您的亚马逊帐户列出的电子邮件地址。" },
				{ "exportnotes.unabletoexportnotes.noemail.alertdialog.message",
						"很抱歉！您的亚马逊帐户未列出任何电子邮件地址。" },
				{ "exportnotes.unabletoexportnotes.alertdialog.error.message",
						"很抱歉，暂时无法导出您的笔记，请稍后重试。" },
				{ "exportnotes.sendnotes.alertdialog.title", "导出笔记" },
				{ "exportnotes.notesexported.alertdialog.title", "已导出笔记" },
				{ "exportnotes.unabletoexportnotes.alertdialog.title", "无法导出笔记" },
				{ "exportnotes.footer.cancel.text", "取消" },
				{ "exportnotes.footer.send.text", "发送" },
				{ "spinner.exportnotes.processing.text",
						"正在导出笔记..." },
				{ "spinner.exportnotes.success.text",
						"谢谢 – 您将很快通过邮件收到您的笔记。" },
				{ "spinner.exportnotes.failure.text",
						"无法导出笔记" },

				{ "annotationtab.panel.empty.message.yours",
						"您没有任何笔记或标注。" },
				{ "annotationtab.panel.empty.message.public",
						"您没有任何笔记或标注。" },
				{ "annotationtab.panel.empty.message.popular",
						"您没有任何笔记或标注。" },
				{ "annotationtab.panel.empty.message.default",
						"您没有任何笔记或标注。" },
				{ "annotationtab.panel.empty.label.font",
						FontCache.getInstance().getFont("dialog", Font.ITALIC, 8) },

				{ "annotation.decoration.public.note.marker.text", "@" },
				// Background.
				{ "annotation.decoration.note.marker.color", KindleColor.WHITE },
				{ "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
				// Text.
				{ "annotation.decoration.note.marker.text.color", KindleColor.BLACK },

				{ "annotation.decoration.note.marker.font",
						FontCache.getInstance().getFont("dialog", Font.BOLD, 5) },
				{ "annotation.decoration.public.note.marker.font",
						FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
				{ "spinner.timeout", new Integer( 60000 ) },
				{ "tabbeddialog.vertical.inset",
						new Integer( pixVal( 13.58f ) ) },
				{ "tabbeddialog.horizontal.inset",
						new Integer( pixVal( 3.00f ) ) },
				{ "annotation.dialog.widget.size",
						new Dimension( pixVal( 218.72f ),
								pixVal( 63.85f ) ) },
				{ "annotation.dialog.widget.label.insets",
						new Insets( pixVal( 3.40f ),
										pixVal( 10.19f ),
										pixVal( 3.40f ),
										pixVal( 3.40f ) ) },
				{ "annotation.dialog.widget.label.creator.insets",
						new Insets( 0,
										pixVal( 10.19f ),
										pixVal( 1.70f ),
										pixVal( 3.40f ) ) },
				{ "annotation.dialog.widget.actions.insets",
						new Insets(	0,
										pixVal( 10.19f ),
										0, pixVal( 3.40f ) ) },
				{ "annotation.dialog.note.snippet.insets",
						new Insets( 0, pixVal( 10.19f ),
										0, pixVal( 3.40f ) ) },
				{ "annotation.dialog.footer.actionbutton.insets",
						new Insets( pixVal( 1.02f ),
										pixVal( 6.79f ),
										pixVal( 0.00f ),
										pixVal( 6.79f ) ) },
				{ "annotation.dialog.footer.actionbutton.border",
						new MatteBorder( 0,
										pixVal( 0.68f ), 0, 0,
										KindleColor.BLACK ) },
				{ "snippet.widget.snippet.preferred.height",
						new Integer( pixVal( 169.81f ) ) },
				{ "snippet.widget.snippet.yoffset",
						new Integer( pixVal( 2.04f ) ) },
				{ "snippet.widget.insets",
						new Insets( 0,
										pixVal( 10.19f ),
										0, pixVal( 3.40f ) ) },
				{ "annotation.dialog.note.panel.border",
						new EmptyBorder( pixVal( 10.19f ),
										pixVal( 10.19f ),
										pixVal( 0.00f ),
										pixVal( 10.19f ) ) },
				{ "annotation.dialog.note.panel.portrait.dimension",
						new Dimension( pixVal( 237.74f ),
								pixVal( 169.81f ) ) },
				{ "annotation.dialog.note.panel.landscape.dimension",
						new Dimension(
										pixVal( 305.66f ),
										pixVal( 129.06f ) ) },
				{ "annotationtab.tabbutton.height",
						new Integer( pixVal( 30.57f ) ) },
				{ "annotationtab.panel.empty.insets",
						new Insets(	pixVal( 27.17f ),
										pixVal( 6.79f ),
										pixVal( 6.79f ),
										pixVal( 6.79f ) ) },
				{ "annotationtab.tabbar.crumbbar.insets", new Insets( 0,
								pixVal( 10.19f ),
										pixVal( 0.00f ),
										pixVal( 10.19f ) ) },
				{ "annotation.decoration.note.marker.padding.horizontal",
						new Integer( pixVal( 1.02f ) ) },
				{ "annotation.decoration.note.marker.padding.vertical",
						new Integer( pixVal( 0.34f ) ) },
				{ "annotation.decoration.note.marker.rounding.arc",
						new Integer( pixVal( 1.70f ) ) },
				{ "annotation.decoration.note.marker.fudge.horizontal",
						new Integer( pixVal( 0.68f ) ) },
				{ "annotation.decoration.note.marker.fudge.vertical",
						new Integer( pixVal( 2.04f ) ) },
				{ "annotation.decoration.note.marker.fudge.horizontal.stringWidth",
						new Integer( pixVal( 0.68f ) ) },
				{ "annotation.dialog.widget.separator.thickness",
						new Integer( KindleResourceBundle.pixVal( 0.64f ) ) },
				{ "annotation.dialog.widget.separator.insets",
						new Integer( KindleResourceBundle.pixVal( 6.8f ) ) },
				{ "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
				{ "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
				{ "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)}
		};
		// A zero-row table adds no entries for this screen size. The default rows are then the
		// only values this bundle defines for it.
		CONTENTS_600x800_167 = new Object[0][];
		// Also empty, so this size takes no values other than the default rows.
		CONTENTS_758x1024_212 = new Object[0][];
		// Empty as well; no key here differs from the default table.
		CONTENTS_1072x1448_300 = new Object[0][];
		// Raises four font sizes for this screen size. The footer action-button font goes from 6
		// to 7 points and the three CrumbBar fonts go from 7 to 8, each keeping the family and
		// style of its default row. Every other key appears only in the default table.
		CONTENTS_1264x1680_300 = new Object[][] {
			{ "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7) },
			{ "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
			{ "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
			{ "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)}
		};
	}
}
