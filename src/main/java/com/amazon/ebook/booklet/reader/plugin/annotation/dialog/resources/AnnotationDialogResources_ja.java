/*
 * Supplies the Japanese text and the layout values for the annotation dialog as key/value pairs
 * for a KindleResourceBundle subclass. This covers its tabs, snippet widgets, note markers and
 * export-notes alerts. The constructor fills one default table and four further tables, three of
 * which stay empty. Entries mix translated labels, message patterns, colors, fonts fetched from
 * FontCache, an alpha composite, and sizes, insets and borders whose pixel numbers come from
 * pixVal. A caller has to know which type is stored under a key before casting what it gets back.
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
 * Declares no fields of its own; every table it fills is a field declared outside this class and
 * assigned in the constructor below.
 */
public class AnnotationDialogResources_ja extends KindleResourceBundle
{
    /**
     * All the work happens here, so each new instance builds fresh Integer, Dimension, Insets and
     * border objects and repeats every FontCache.getInstance().getFont call. The highlight entry
     * is an AlphaComposite using SRC_OVER at 0.3, so anything painted through it is blended over
     * what is already drawn at 30 percent opacity. The chapter format "{0} {1}" simply joins its
     * two arguments with one space.
     */
    public AnnotationDialogResources_ja()
    {
    // Two patterns need a formatter that understands select and plural. The snippet header matches
    // the text of its first argument: (false, 12) gives 12ページ, (true, 350) gives 位置No.350, and any
    // other value gives an empty string. The popular-highlight footer gives an empty string for 0,
    // 1人がハイライト for 1, and 7人がハイライト for 7. Sizes and insets pass float literals through pixVal, so
    // the stored integers depend on that method, not on the literals alone. The four empty-panel
    // messages carry identical text under separate keys.
    CONTENTS_DEFAULT = new Object[][] { 
		
    // Annotation dialog-related resources
    { "annotation.dialog.dialog.title", "メモ" },
	{ "annotation.dialog.tab.yours.text", "自分のメモ" },
	{ "annotation.dialog.tab.public.text", "公開" },
	{ "annotation.dialog.tab.popular.text", "ポピュラー" },
   
	{ "annotation.dialog.maxrows", new Integer( 4 ) },
	{ "annotation.dialog.maxrows.landscape", new Integer( 2 ) },
	{ "annotation.dialog.separator.color", KindleColor.GRAY_03 },

	{ "annotation.dialog.widget.foreground.color", KindleColor.black },
	{ "annotation.dialog.widget.background.color", KindleColor.white },
	{ "annotation.dialog.widget.label.font", FontCache.getInstance().getFont( "Dialog", Font.BOLD, 8 ) },
	{ "annotation.dialog.widget.label.chapter.text", "章" },
	{ "annotation.dialog.widget.label.chapter.message.format", "{0} {1}" },
	{ "annotation.dialog.widget.label.note.text", "メモ" },
    // Annotation title display for public notes.
    // {0} is the user name.
	{ "annotation.dialog.public.note.label", "{0}さんのメモ" },
	{ "annotation.dialog.widget.label.separator.text", " · " }, 
	{ "snippet.widget.snippet.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
	{ "snippet.widget.snippet.linespacing", new  Integer( pixVal( 0.88f ) )},
	{ "annotation.snippet.text.separator.text", "" },
	{ "annotation.snippet.maxlines", new Integer( 3 ) },
	{ "annotation.snippet.highlight.alpha", AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.3f ) },
    { "annotation.dialog.widget.header.edit.text", "編集" },
    { "annotation.dialog.widget.header.delete.text", "削除" },
    { "annotation.dialog.widget.header.share.text", "シェア" },
    { "annotation.dialog.widget.header.view.text", "表示" },
    { "annotation.dialog.widget.header.separator.text", " | " },
	{ "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 6 ) },
    { "annotation.dialog.note.snippet.font", FontCache.getInstance().getFont( "Dialog", Font.BOLD, 8 ) },
	{ "annotation.dialog.snippet.header.label.text", "{0,select, false{{1}ページ} true{位置No.{1}} other {}}" },
    { "annotation.dialog.public.note.goto.text", "位置No.に移動" },
    { "annotation.dialog.widget.footer.font", FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 6 ) },
	{ "annotation.dialog.widget.footer.popular.highlight",
	  "{0,plural,=0 {} =1 {1人がハイライト} other {{0,number,integer}人がハイライト}}" },
	{ "annotation.dialog.widget.footer.public.highlight", "{0}さんのハイライト" },
	{ "annotation.dialog.widget.footer.public.note", "{0}さんのメモ" },

	{ "tabbeddialog.preffered.width", new Integer( 0 )},
	{ "tabbeddialog.preffered.height", new Integer( 0 )},
	{ "tabbeddialog.nonselectedborder.size", new Integer( 2 )},
	{ "tabbeddialog.selectedborder.size", new Integer( pixVal( 1.36f ) )},
	{ "tabbeddialog.border.color", KindleColor.BLACK },
	{ "annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05 },
	{ "annotationtab.tabbutton.active.color", KindleColor.BLACK },
	{ "annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK },
	{ "annotationtab.tabbutton.background.color", KindleColor.WHITE },
	{ "annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE },
	{ "annotationtab.tabbutton.font.color", KindleColor.BLACK },
	{ "exportnotes.preferred.height", new Integer( pixVal( 69.81F ) )},

	{ "exportnotes.alertdialog.padding", new Integer( pixVal( 6.79F ) ) },
	{ "exportnotes.alertdialog.message.font", FontCache.getInstance().getFont( "Dialog", Font.PLAIN, 9 ) },
	{ "exportnotes.sendnotes.alertdialog.message", "この本のハイライトとメモは、AmazonアカウントのEメールアドレスに送信されます。" },
	{ "exportnotes.unabletoexportnotes.noemail.alertdialog.message", "お客様のAmazonアカウントではEメールアドレスが登録されていません。" },
	{ "exportnotes.unabletoexportnotes.alertdialog.error.message", "メモのエクスポート中に問題が発生しました。後でもう一度お試しください。" },
	{ "exportnotes.sendnotes.alertdialog.title", "メモをエクスポート" },
	{ "exportnotes.notesexported.alertdialog.title", "メモをエクスポートしました" },
	{ "exportnotes.unabletoexportnotes.alertdialog.title", "メモをエクスポートできません" },
	{ "exportnotes.footer.cancel.text", "キャンセル" },
	{ "exportnotes.footer.send.text", "送信" },
	{ "spinner.exportnotes.processing.text", "メモをエクスポート中..." },
	{ "spinner.exportnotes.success.text", "メモがお客様のEメールアドレスに送信されました。" },
	{ "spinner.exportnotes.failure.text", "メモをエクスポートできません" },
	{ "annotationtab.panel.empty.message.yours", "メモまたはハイライトがありません。" },
	{ "annotationtab.panel.empty.message.public", "メモまたはハイライトがありません。" },
	{ "annotationtab.panel.empty.message.popular", "メモまたはハイライトがありません。" },
	{ "annotationtab.panel.empty.message.default", "メモまたはハイライトがありません。" },
	{ "annotationtab.panel.empty.label.font", FontCache.getInstance().getFont("dialog", Font.ITALIC, 8) },
	{ "annotation.decoration.public.note.marker.text", "@" },
	{ "annotation.decoration.note.marker.color", KindleColor.WHITE },
	{ "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
	{ "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
	{ "annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5) },
	{ "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },

	// 60 second timeout.
    { "spinner.timeout", new Integer( 60000 ) },
	
	{ "tabbeddialog.vertical.inset", new Integer( pixVal( 13.58F ) )},
	{ "tabbeddialog.horizontal.inset", new Integer( pixVal( 3F ) )},

	{ "annotation.dialog.widget.size", new Dimension( pixVal( 218.72F ), pixVal( 63.85F ) )},
	{ "annotation.dialog.widget.label.insets", new Insets( pixVal( 3.4F ), pixVal( 10.19F ), pixVal( 3.4F ), pixVal( 3.4F ) ) },
	{ "annotation.dialog.widget.label.creator.insets", new Insets( 0, pixVal( 10.19F ), pixVal( 1.7F ), pixVal( 3.4F ) ) },
	{ "annotation.dialog.widget.actions.insets", new Insets( 0, pixVal( 10.19F ), 0, pixVal( 3.4F ) ) },
	{ "annotation.dialog.note.snippet.insets", new Insets( 0, pixVal( 10.19F ), 0, pixVal( 3.4F ) ) },
	{ "annotation.dialog.footer.actionbutton.insets", new Insets( pixVal( 1.02F ), pixVal( 6.79F ), pixVal( 0F ), pixVal( 6.79F ) ) },
	{ "annotation.dialog.footer.actionbutton.border", new MatteBorder( 0, pixVal( 0.68F ), 0, 0, KindleColor.BLACK ) },
	{ "snippet.widget.snippet.preferred.height", new Integer( pixVal( 169.81F ) ) }, 
	{ "snippet.widget.snippet.yoffset", new Integer( pixVal( 2.04F ) ) }, 
	{ "snippet.widget.insets", new Insets( 0, pixVal( 10.19F ), 0, pixVal( 3.4F ) ) }, 
	{ "annotation.dialog.note.panel.border",
		new EmptyBorder( pixVal( 10.19F ), pixVal( 10.19F ), pixVal( 0F ), pixVal( 10.19F ) ) }, 
	{ "annotation.dialog.note.panel.portrait.dimension",
		new Dimension( pixVal( 237.74F ), pixVal( 169.81F ) ) },
	{ "annotation.dialog.note.panel.landscape.dimension",
		new Dimension( pixVal( 305.66F ), pixVal( 129.06F ) ) },
	{ "annotationtab.tabbutton.height", new Integer( pixVal( 30.57F ) ) },
	{ "annotationtab.panel.empty.insets",
		new Insets(pixVal(27.17F), pixVal(6.79F), pixVal(6.79F), pixVal(6.79F) )}, 
	{ "annotationtab.tabbar.crumbbar.insets", new Insets( 0, pixVal( 10.19F ), pixVal( 0F ), pixVal( 10.19F ) ) },
	{ "annotation.decoration.note.marker.padding.horizontal", new Integer( pixVal( 1.02F ) ) },
	{ "annotation.decoration.note.marker.padding.vertical", new Integer( pixVal( 0.34F ) ) },
	{ "annotation.decoration.note.marker.rounding.arc", new Integer( pixVal( 1.7F ) ) },
	{ "annotation.decoration.note.marker.fudge.horizontal", new Integer( pixVal( 0.68F ) ) },
	{ "annotation.decoration.note.marker.fudge.vertical", new Integer( pixVal( 2.04F ) ) },
	{ "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer( pixVal( 0.68F ) ) },
    { "annotation.dialog.widget.separator.thickness", new Integer( pixVal( 0.64F ) ) },
	{ "annotation.dialog.widget.separator.insets", new Integer( pixVal( 6.8F ) ) },
	{ "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
	{ "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
	{ "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) }
    };
    
    // Empty, like the two tables that follow, so it adds no entries of its own.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };

    // The only non-empty extra table. It repeats four default keys with larger sizes: the footer
    // action-button font is 7 points here instead of 6, and the three CrumbBar fonts are 8 points
    // instead of 7. Each font keeps its family and style (PLAIN, PLAIN, BOLD, BOLD), so only the
    // size differs from the default table.
    CONTENTS_1264x1680_300 = new Object[][] {
    		{ "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7) },
    		{ "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
    		{ "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
    		{ "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }
    };
    }
}
