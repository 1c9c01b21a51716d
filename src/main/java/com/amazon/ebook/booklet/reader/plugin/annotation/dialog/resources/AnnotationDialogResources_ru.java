/*
 * Supplies the Russian text and the layout values for the annotation dialog: its tabs, annotation
 * widgets, snippet view, note markers, export-notes alerts and spinner, and crumb bar. All of the
 * work happens in the constructor, which assigns five two-column key/value tables inherited from
 * KindleResourceBundle. CONTENTS_DEFAULT holds every key. Of the four screen-specific tables,
 * three are empty and one replaces only font entries. Pixel sizes are passed through pixVal rather
 * than written as raw numbers, and fonts come from the shared FontCache. Several strings are
 * patterns with numbered placeholders such as {0} and {1}, which are filled in when they are
 * formatted.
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
 * Russian resource bundle for the annotation dialog. It fills only the content tables. The base
 * bundle decides which table applies and how lookups resolve, so every key here must match a key
 * the annotation dialog code asks for. Values are not only strings: fonts, colors, sizes, insets,
 * borders and composites share the same tables.
 */
public class AnnotationDialogResources_ru extends KindleResourceBundle {

  /**
   * All tables are built in the constructor rather than as static data. Each FontCache lookup and
   * pixVal conversion therefore runs once per bundle instance. Any value that depends on the
   * screen is fixed when the bundle is created.
   */
  public AnnotationDialogResources_ru() {

    // Each row is a {key, value} pair. Font style integers follow java.awt.Font, where 0 is plain,
    // 1 is bold and 2 is italic, so the empty-panel label font is italic at size 8. Insets take
    // top, left, bottom, right, so most widget insets give a 10.19 left and a 3.4 right margin
    // before pixVal is applied. The footer MatteBorder draws only a left rule. SRC_OVER at 0.3f
    // blends the highlight at 30 percent opacity. The snippet header picks its text by argument 0:
    // false with 42 gives "Стр. 42", and true gives "Место 42". In the plural footer, 0 gives
    // empty text, 1 or 21 gives "выделивший", and 3 or 5 gives "выделивших".
    CONTENTS_DEFAULT = new Object[][] { { "annotation.dialog.dialog.title",
        "Заметки и выделенное" }, { "annotation.dialog.tab.yours.text",
        "Ваши" }, { "annotation.dialog.tab.public.text",
        "Общедоступные" }, { "annotation.dialog.tab.popular.text",
        "Популярные" }, { "annotation.dialog.maxrows", new Integer(4) }, {
        "annotation.dialog.maxrows.landscape", new Integer(2) }, {
        "annotation.dialog.separator.color", KindleColor.GRAY_03 }, {
        "annotation.dialog.widget.foreground.color", KindleColor.black }, {
        "annotation.dialog.widget.background.color", KindleColor.white }, {
        "annotation.dialog.widget.label.font", FontCache.getInstance().getFont("Dialog", 1, 8) }, {
        "annotation.dialog.widget.label.chapter.text", "Глава" }, {
        "annotation.dialog.widget.label.chapter.message.format",
        "{0} {1}" }, { "annotation.dialog.widget.label.note.text",
        "Заметка" }, { "annotation.dialog.public.note.label",
        "Заметка пользователя {0}" }, {
        "annotation.dialog.widget.label.separator.text", " · " }, {
        "snippet.widget.snippet.font", FontCache.getInstance().getFont("dialog", 0, 8) }, {
        "snippet.widget.snippet.linespacing", new Integer( KindleResourceBundle.pixVal(0.88f) ) }, {
        "annotation.snippet.text.separator.text", "" }, {
        "annotation.snippet.maxlines", new Integer(3) }, {
        "annotation.snippet.highlight.alpha",
        AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f) }, {
        "annotation.dialog.widget.header.edit.text",
        "Редактировать" }, {
        "annotation.dialog.widget.header.delete.text",
        "Удалить" }, {
        "annotation.dialog.widget.header.share.text",
        "Поделиться" }, {
        "annotation.dialog.widget.header.view.text",
        "Просмотр" }, {
        "annotation.dialog.widget.header.separator.text",
        " | " }, {
        "annotation.dialog.widget.footer.actionbutton.font",
        FontCache.getInstance().getFont("Dialog", 0, 6) }, {
        "annotation.dialog.note.snippet.font",
        FontCache.getInstance().getFont( "Dialog", 1, 8 ) }, {
        "annotation.dialog.snippet.header.label.text",
        "{0,select, false{Стр. {1}} true{Место {1}} other {}}" }, {
        "annotation.dialog.public.note.goto.text",
        "Перейти к месту" }, {
        "annotation.dialog.widget.footer.font",
        FontCache.getInstance().getFont("Dialog", 0, 6 ) }, {
        "annotation.dialog.widget.footer.popular.highlight",
        "{0,plural,=0 {} one {{0,number,integer} выделивший} few {{0,number,integer} выделивших} many {{0,number,integer} выделивших} other {{0,number,integer} выделивших}}" }, {
        "annotation.dialog.widget.footer.public.highlight",
        "Выделенный отрывок пользователя {0}" }, {
        "annotation.dialog.widget.footer.public.note",
        "Заметка пользователя {0}" }, {
        "tabbeddialog.preffered.width", new Integer(0) }, {
        "tabbeddialog.preffered.height", new Integer( 0 ) }, {
        "tabbeddialog.nonselectedborder.size", new Integer( 2 ) }, {
        "tabbeddialog.selectedborder.size", new Integer( KindleResourceBundle.pixVal(1.36f) ) }, {
        "tabbeddialog.border.color", KindleColor.BLACK }, {
        "annotationtab.tabbutton.inactive.color",
            KindleColor.GRAY_05 }, {
        "annotationtab.tabbutton.active.color",
            KindleColor.BLACK }, {
        "annotationtab.tabbutton.background.onclick.color",
            KindleColor.BLACK }, {
        "annotationtab.tabbutton.background.color",
            KindleColor.WHITE }, {
        "annotationtab.tabbutton.font.onclick.color", 
            KindleColor.WHITE }, {
        "annotationtab.tabbutton.font.color", 
            KindleColor.BLACK }, {
        "exportnotes.preferred.height", new Integer( KindleResourceBundle.pixVal( 69.81f ) ) }, {
        "exportnotes.alertdialog.padding", new Integer( KindleResourceBundle.pixVal( 6.79f ) ) }, {
        "exportnotes.alertdialog.message.font", 
            FontCache.getInstance().getFont( "Dialog", 0, 9 )}, {
        "exportnotes.sendnotes.alertdialog.message", 
            "Ваши заметки и выделенные отрывки будут отправлены на адрес электронной почты, указанный в вашей учетной записи Amazon."}, {
        "exportnotes.unabletoexportnotes.noemail.alertdialog.message", 
            "Для вашей учетной записи Amazon не указан адрес электронной почты."}, {
        "exportnotes.unabletoexportnotes.alertdialog.error.message", 
            "Не удалось экспортировать заметки. Повторите попытку позже."}, {
        "exportnotes.sendnotes.alertdialog.title", 
            "Экспорт заметок"}, {
        "exportnotes.notesexported.alertdialog.title", 
            "Заметки экспортированы"}, {
        "exportnotes.unabletoexportnotes.alertdialog.title", 
            "Не удалось экспортировать заметки"}, {
        "exportnotes.footer.cancel.text", 
            "Отмена"}, {
        "exportnotes.footer.send.text", 
            "Отправить"}, {
        "spinner.exportnotes.processing.text", 
            "Экспорт заметок..."}, {
        "spinner.exportnotes.success.text", 
            "Сообщение с заметками отправлено."}, {
 	  "spinner.exportnotes.failure.text", 
            "Не удалось экспортировать заметки"}, {                         
        "annotationtab.panel.empty.message.yours", 
                "У вас нет заметок и выделенных отрывков." }, {
        "annotationtab.panel.empty.message.public", 
                "У вас нет заметок и выделенных отрывков." }, {
        "annotationtab.panel.empty.message.popular",
                "У вас нет заметок и выделенных отрывков." }, {  
        "annotationtab.panel.empty.message.default",
                "У вас нет заметок и выделенных отрывков." }, {
        "annotationtab.panel.empty.label.font", 
                FontCache.getInstance().getFont( "dialog", 2, 8 ) }, {
        "annotation.decoration.public.note.marker.text", 
                "@" }, {      
        "annotation.decoration.note.marker.color", 
                KindleColor.WHITE }, {
        "annotation.decoration.note.marker.border.color", 
                KindleColor.BLACK }, {
        "annotation.decoration.note.marker.text.color", 
                KindleColor.BLACK }, {
        "annotation.decoration.note.marker.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 5) }, {
        "annotation.decoration.public.note.marker.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },{
        "spinner.timeout", new Integer(60000) }, {
        "tabbeddialog.vertical.inset", new Integer( KindleResourceBundle.pixVal( 13.58f ) ) }, {
        "tabbeddialog.horizontal.inset", new Integer( KindleResourceBundle.pixVal( 3.0f ) ) }, {
        "annotation.dialog.widget.size",
                new Dimension( KindleResourceBundle.pixVal( 218.72f ), KindleResourceBundle.pixVal( 63.85f ) ) }, {
        "annotation.dialog.widget.label.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), 0, KindleResourceBundle.pixVal( 3.4f ) ) }, {
        "annotation.dialog.widget.label.creator.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), KindleResourceBundle.pixVal( 1.7f ), KindleResourceBundle.pixVal( 3.4f ) ) }, {
        "annotation.dialog.widget.actions.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), 0, KindleResourceBundle.pixVal( 3.4f ) ) }, {
        "annotation.dialog.note.snippet.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), 0, KindleResourceBundle.pixVal( 3.4f ) ) }, {
        "annotation.dialog.footer.actionbutton.insets",
                new Insets( KindleResourceBundle.pixVal( 1.02f ), KindleResourceBundle.pixVal( 6.79f ), KindleResourceBundle.pixVal( 0.0f ), KindleResourceBundle.pixVal( 6.79f ) ) }, {
        "annotation.dialog.footer.actionbutton.border",
                new MatteBorder( 0, KindleResourceBundle.pixVal( 0.68f ), 0, 0, KindleColor.BLACK ) }, {
        "snippet.widget.snippet.preferred.height", new Integer( KindleResourceBundle.pixVal( 169.81f ) ) }, {
        "snippet.widget.snippet.yoffset", new Integer( KindleResourceBundle.pixVal( 2.04f ) ) }, {
        "snippet.widget.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), 0, KindleResourceBundle.pixVal( 3.4f ) ) }, {
        "annotation.dialog.note.panel.border",
                new EmptyBorder( KindleResourceBundle.pixVal( 10.19f ), KindleResourceBundle.pixVal( 10.19f ), KindleResourceBundle.pixVal( 0.0f ), KindleResourceBundle.pixVal( 10.19f ) ) }, {
        "annotation.dialog.note.panel.portrait.dimension",
                new Dimension( KindleResourceBundle.pixVal( 237.74f ), KindleResourceBundle.pixVal( 169.81f ) ) }, {
        "annotation.dialog.note.panel.landscape.dimension",
                new Dimension( KindleResourceBundle.pixVal( 305.66f ), KindleResourceBundle.pixVal( 129.06f ) ) }, {
        "annotationtab.tabbutton.height", new Integer( KindleResourceBundle.pixVal( 30.57f ) ) }, {
        "annotationtab.panel.empty.insets",
                new Insets( KindleResourceBundle.pixVal( 27.17f ), KindleResourceBundle.pixVal( 6.79f ), KindleResourceBundle.pixVal( 6.79f ), KindleResourceBundle.pixVal( 6.79f ) ) }, {
        "annotationtab.tabbar.crumbbar.insets",
                new Insets( 0, KindleResourceBundle.pixVal( 10.19f ), KindleResourceBundle.pixVal( 0.0f ), KindleResourceBundle.pixVal( 10.19f ) ) }, {
        "annotation.decoration.note.marker.padding.horizontal", new Integer( KindleResourceBundle.pixVal( 1.02f ) ) }, {
        "annotation.decoration.note.marker.padding.vertical", new Integer( KindleResourceBundle.pixVal( 0.34f ) ) }, {
        "annotation.decoration.note.marker.rounding.arc", new Integer( KindleResourceBundle.pixVal( 1.7f ) ) }, {
        "annotation.decoration.note.marker.fudge.horizontal", new Integer( KindleResourceBundle.pixVal( 0.68f ) ) }, {
        "annotation.decoration.note.marker.fudge.vertical", new Integer( KindleResourceBundle.pixVal( 2.04f ) ) }, {
        "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer( KindleResourceBundle.pixVal( 0.68f ) ) }, {
        "annotation.dialog.widget.separator.thickness", new Integer( KindleResourceBundle.pixVal( 0.64f ) ) }, {
        "annotation.dialog.widget.separator.insets", new Integer( KindleResourceBundle.pixVal( 6.8f ) ) }, {
        "CrumbBar.font.tab",
                FontCache.getInstance().getFont( "dialog", 0, 7 ) }, {
        "CrumbBar.font.tab.selected",
                FontCache.getInstance().getFont( "dialog", 1, 7 ) }, {
        "CrumbBar.font.default",
                FontCache.getInstance().getFont( "dialog", 1, 7 ) }
    };

    // The empty screen-specific tables add no overrides, so on these screens every lookup falls
    // back to CONTENTS_DEFAULT. They are set to empty arrays rather than left unset.
    CONTENTS_600x800_167 = new Object[][] {};
    // These are three separate zero-row arrays. Adding rows to one of them would override only
    // those keys on its own screen, in the same way as the 1264x1680 table below.
    CONTENTS_758x1024_212 = new Object[][] {};
    CONTENTS_1072x1448_300 = new Object[][] {};
    // On the 1264x1680 screen at 300 dpi, this table overrides only the footer action-button font
    // and the three CrumbBar fonts. Each one is one point larger than its default entry: 7 instead
    // of 6 for the action button, and 8 instead of 7 for the crumb bar. Every other key still
    // comes from the default table. A key added here must also exist in CONTENTS_DEFAULT, or the
    // other screens will have no value for it.
    CONTENTS_1264x1680_300 = new Object[][] {
        {"annotation.dialog.widget.footer.actionbutton.font",
            FontCache.getInstance().getFont( "Dialog", 0, 7 ) }, {
        "CrumbBar.font.tab",
             FontCache.getInstance().getFont( "dialog", 0, 8 ) }, {
        "CrumbBar.font.tab.selected",
            FontCache.getInstance().getFont("dialog", 1, 8 ) }, {
        "CrumbBar.font.default",
            FontCache.getInstance().getFont("dialog", 1, 8 ) } };

  }
}
