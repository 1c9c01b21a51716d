/*
 * Supplies the annotation dialog's text, fonts, colors and layout sizes as key/value tables, all
 * filled by the constructor in one pass: one default table plus four tables keyed by screen size
 * and density. Three of those resolution tables are empty, and the 1264x1680 table holds only four
 * font entries. Text values are message patterns with numbered placeholders that a formatter fills
 * in when they are shown. Most sizes come from passing a float to pixVal and boxing the result as
 * an Integer. Fonts are requested from the shared FontCache instance, while the composite,
 * borders, insets and dimensions are created new for each instance.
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
 * Resource bundle for the annotation dialog, its tabs, export-notes alerts and note markers. Every
 * entry is a key/value pair whose value may be text, a font, a color, a size, an inset or a
 * border. Callers must cast each value to the type stored under its key, for example Integer for
 * "annotation.dialog.maxrows" and Font for the "*.font" keys. Changing the type of a value breaks
 * those casts.
 */
public class AnnotationDialogResources_sq extends KindleResourceBundle
{
    /**
     * All tables are filled in the constructor, so every instance builds its own fonts, borders
     * and composites.
     */
    public AnnotationDialogResources_sq()
    {
        // The snippet header pattern chooses a branch from {0}: with {1}=12, false picks Page 12,
        // true picks Loc 12, and any other value picks nothing. The popular-highlight footer
        // chooses a branch from the count in {0}: 0 gives nothing, 1 gives 1 highlighter, and 5
        // gives 5 highlighters. The highlight composite paints SRC_OVER at alpha 0.3, so the drawn
        // color covers 30 percent and the content underneath still shows through 70 percent. The
        // row limits are 4 for maxrows and 2 for maxrows.landscape. Both tabbeddialog preferred
        // sizes are 0.
        this.CONTENTS_DEFAULT = new Object[][] {
            { "annotation.dialog.dialog.title", "07471「Nòtès & Hìghlíghts」" },
            { "annotation.dialog.tab.yours.text", "63861「Yóùrs」" },
            { "annotation.dialog.tab.public.text", "21013「Públîc」" },
            { "annotation.dialog.tab.popular.text", "32693「Pôpûlàr」" },
            { "annotation.dialog.maxrows", new Integer(4) },
            { "annotation.dialog.maxrows.landscape", new Integer(2) },
            { "annotation.dialog.separator.color", KindleColor.GRAY_03 },
            { "annotation.dialog.widget.foreground.color", KindleColor.black },
            { "annotation.dialog.widget.background.color", KindleColor.white },
            { "annotation.dialog.widget.label.font", FontCache.getInstance().getFont( "02346\u300cD\u00ef\u00e1l\u00f5g\u300d", Font.BOLD, 8 ) },
            { "annotation.dialog.widget.label.chapter.text", "59560\u300cCh\u00e2pt\u00e9r\u300d" },
            { "annotation.dialog.widget.label.chapter.message.format", "{0} {1}" },
            { "annotation.dialog.widget.label.note.text", "43440\u300cN\u00f6t\u00ea\u300d" },
            { "annotation.dialog.public.note.label", "57640「{0}’s Nøtë」" },
            { "annotation.dialog.widget.label.separator.text", " · " },
            { "snippet.widget.snippet.font", FontCache.getInstance().getFont( "64287「dìãlòg」", Font.PLAIN, 8 ) },
            { "snippet.widget.snippet.linespacing", new Integer( pixVal( 0.88f ) ) },
            { "annotation.snippet.text.separator.text", " " },
            { "annotation.snippet.maxlines", new Integer( 3 ) },
            { "annotation.snippet.highlight.alpha", AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.3f ) },
            { "annotation.dialog.widget.header.edit.text", "01367「Èdít」" },
            { "annotation.dialog.widget.header.delete.text", "08215「Dèlétê」" },
            { "annotation.dialog.widget.header.share.text", "29067「Shärë」" },
            { "annotation.dialog.widget.header.view.text", "43475\u300cV\u00ee\u00e8w\u300d" },
            { "annotation.dialog.widget.header.separator.text", " | " },
            { "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont( "62563「Dïålóg」", Font.PLAIN, 6 ) },
            { "annotation.dialog.note.snippet.font", FontCache.getInstance().getFont( "04083\u300cD\u00ec\u00e0l\u00f4g\u300d", Font.BOLD, 8 ) },
            { "annotation.dialog.snippet.header.label.text", "41320「{0,select, false{Page {1}} true{Loc {1}} other {}}」" },
            { "annotation.dialog.public.note.goto.text", "34550\u300cG\u00f5 t\u00f6 L\u00f8c\u00e1t\u00ed\u00f2n\u300d" },
            { "annotation.dialog.widget.footer.font", FontCache.getInstance().getFont( "38489「Dîâlóg」", Font.PLAIN, 6 ) },
            { "annotation.dialog.widget.footer.popular.highlight", "04673「{0,plural,=0 {} =1 {1 highlighter} other {{0,number,integer} highlighters}}」" },
            { "annotation.dialog.widget.footer.public.highlight", "14951「{0}’s Hïghlìght」" },
            { "annotation.dialog.widget.footer.public.note", "56473「{0}’s Nôté」" },
            { "tabbeddialog.preffered.width", new Integer( 0 ) },
            { "tabbeddialog.preffered.height", new Integer( 0 ) },
            { "tabbeddialog.nonselectedborder.size", new Integer( 2 ) },
            { "tabbeddialog.selectedborder.size", new Integer( pixVal( 1.36f ) ) },
            { "tabbeddialog.border.color", KindleColor.BLACK },
            { "annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05 },
            { "annotationtab.tabbutton.active.color", KindleColor.BLACK },
            { "annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK },
            { "annotationtab.tabbutton.background.color", KindleColor.WHITE },
            { "annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE },
            { "annotationtab.tabbutton.font.color", KindleColor.BLACK },
            { "exportnotes.preferred.height", new Integer(pixVal(69.81f)) },
            { "exportnotes.alertdialog.padding", new Integer(pixVal(6.79f)) },
            { "exportnotes.alertdialog.message.font", FontCache.getInstance().getFont( "27271「Díãlõg」", Font.PLAIN, 9 ) },
            { "exportnotes.sendnotes.alertdialog.message", "43964\u300cW\u00ea w\u00eell s\u00ebnd y\u00f6\u00fbr n\u00f8t\u00e8s \u00e4nd h\u00efghl\u00ecghts t\u00f2 th\u00e9 \u00eam\u00e5\u00edl \u00e0ddr\u00ebss \u00f3n y\u00f4\u00f9r \u00c0m\u00e1z\u00f5n \u00e2cc\u00f6\u00fant.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exportnotes.unabletoexportnotes.noemail.alertdialog.message", "08268\u300cS\u00f8rry! W\u00e8 d\u00f2n't h\u00e3v\u00e9 \u00e4n \u00eam\u00e5\u00eel \u00e0ddr\u00ebss f\u00f3r y\u00f4\u00fbr \u00c1m\u00e1z\u00f5n \u00e2cc\u00f6\u00fbnt.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exportnotes.unabletoexportnotes.alertdialog.error.message", "62005\u300cS\u00f8rry, w\u00e8 \u00e3r\u00e9 h\u00e4v\u00efng tr\u00f2\u00f9bl\u00ea \u00ebxp\u00f3rt\u00ecng y\u00f4\u00far n\u00f5t\u00e8s r\u00edght n\u00f6w. Pl\u00e9\u00e5s\u00ea try \u00e0g\u00e1\u00een l\u00e2t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "exportnotes.sendnotes.alertdialog.title", "59267「Éxpørt Nòtès」" },
            { "exportnotes.notesexported.alertdialog.title", "62447\u300cN\u00f3t\u00e9s \u00caxp\u00f4rt\u00ead\u300d" },
            { "exportnotes.unabletoexportnotes.alertdialog.title", "38909\u300c\u00d9n\u00e3bl\u00eb t\u00f5 \u00cbxp\u00f6rt N\u00f8t\u00e8s\u2014\u300d" },
            { "exportnotes.footer.cancel.text", "45595「Cäncél」" },
            { "exportnotes.footer.send.text", "35335「Sênd」" },
            { "spinner.exportnotes.processing.text", "59619\u300c\u00c8xp\u00f2rt\u00efng N\u00f3t\u00ebs...\u300d" },
            { "spinner.exportnotes.success.text", "33963\u300cTh\u00e5nks \u2013 th\u00e8 \u00e9m\u00e0\u00ecl w\u00edth y\u00f4\u00fbr n\u00f5t\u00eas \u00ees \u00f6n \u00efts w\u00e1y.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "spinner.exportnotes.failure.text", "30468\u300c\u00dan\u00e2bl\u00eb t\u00f8 \u00c9xp\u00f2rt N\u00f3t\u00e8s\u2014\u300d" },
            { "annotationtab.panel.empty.message.yours", "02996\u300cY\u00f4\u00fb d\u00f5 n\u00f6t h\u00e3v\u00e9 \u00e4ny n\u00f8t\u00eas \u00f2r h\u00ecghl\u00edghts.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "annotationtab.panel.empty.message.public", "33265\u300cY\u00f3\u00f9 d\u00f4 n\u00f5t h\u00e5v\u00eb \u00e0ny n\u00f6t\u00e8s \u00f8r h\u00eeghl\u00efghts.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "annotationtab.panel.empty.message.popular", "55533\u300cY\u00f2\u00fa d\u00f3 n\u00f4t h\u00e1v\u00e9 \u00e2ny n\u00f5t\u00eas \u00f6r h\u00ecghl\u00edghts.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "annotationtab.panel.empty.message.default", "64469\u300cY\u00f8\u00fb d\u00f2 n\u00f3t h\u00e3v\u00eb \u00e4ny n\u00f4t\u00e8s \u00f5r h\u00eeghl\u00efghts.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
            { "annotationtab.panel.empty.label.font", FontCache.getInstance().getFont( "39002「dìålög」", Font.ITALIC, 8 ) },
            { "annotation.decoration.public.note.marker.text", "@" },
            { "annotation.decoration.note.marker.color", KindleColor.WHITE },
            { "annotation.decoration.note.marker.border.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.text.color", KindleColor.BLACK },
            { "annotation.decoration.note.marker.font", FontCache.getInstance().getFont( "02176\u300cd\u00ed\u00e0l\u00f8g\u300d", Font.BOLD, 5 ) },
            { "annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont( "61035\u300cd\u00ee\u00e1l\u00f2g\u300d", Font.PLAIN, 5 ) },
            { "spinner.timeout", new Integer( 60000 ) }, //60 seconds
            { "tabbeddialog.vertical.inset", new Integer( pixVal( 13.58f ) ) },
            { "tabbeddialog.horizontal.inset", new Integer( pixVal( 3.0f ) ) },
            { "annotation.dialog.widget.size", new Dimension( pixVal( 218.72f ), pixVal( 63.85f ) ) },
            { "annotation.dialog.widget.label.insets", new Insets( 0, pixVal( 10.19f ), 0, pixVal( 3.4f ) ) },
            { "annotation.dialog.widget.label.creator.insets", new Insets( 0, pixVal( 10.19f ), pixVal( 1.7f ), pixVal( 3.4f ) ) },
            { "annotation.dialog.widget.actions.insets", new Insets( 0, pixVal( 10.19f ), 0, pixVal( 3.4f ) ) },
            { "annotation.dialog.note.snippet.insets", new Insets( 0, pixVal( 10.19f ), 0, pixVal( 3.4f ) ) },
            { "annotation.dialog.footer.actionbutton.insets", new Insets( pixVal(1.02f), pixVal(6.79f), pixVal(0.0f), pixVal(6.79f) ) },
            { "annotation.dialog.footer.actionbutton.border", new MatteBorder(0, pixVal(0.68f), 0, 0, KindleColor.BLACK) },
            { "snippet.widget.snippet.preferred.height", new Integer( pixVal( 169.81f ) ) },
            { "snippet.widget.snippet.yoffset", new Integer( pixVal( 2.04f ) ) },
            { "snippet.widget.insets", new Insets( 0, pixVal(10.19f), 0, pixVal(3.4f) ) },
            { "annotation.dialog.note.panel.border", new EmptyBorder( pixVal(10.19f), pixVal(10.19f), pixVal(0.0f), pixVal(10.19f) ) },
            { "annotation.dialog.note.panel.portrait.dimension", new Dimension( pixVal(237.74f), pixVal(169.81f) ) },
            { "annotation.dialog.note.panel.landscape.dimension", new Dimension( pixVal(305.66f), pixVal(129.06f) ) },
            { "annotationtab.tabbutton.height", new Integer( pixVal(30.57f) ) },
            { "annotationtab.panel.empty.insets", new Insets( pixVal(27.17f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f) ) },
            { "annotationtab.tabbar.crumbbar.insets", new Insets( 0, pixVal(10.19f), pixVal(0f), pixVal(10.19f) ) },
            { "annotation.decoration.note.marker.padding.horizontal", new Integer( pixVal( 1.02f ) ) },
            { "annotation.decoration.note.marker.padding.vertical", new Integer( pixVal( 0.34f ) ) },
            { "annotation.decoration.note.marker.rounding.arc", new Integer( pixVal( 1.7f ) ) },
            { "annotation.decoration.note.marker.fudge.horizontal", new Integer( pixVal( 0.68f ) ) },
            { "annotation.decoration.note.marker.fudge.vertical", new Integer( pixVal( 2.04f ) ) },
            { "annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer( pixVal( 0.68f ) ) },
            { "annotation.dialog.widget.separator.thickness", new Integer( KindleResourceBundle.pixVal( 0.64f ) )},
            { "annotation.dialog.widget.separator.insets", new Integer( KindleResourceBundle.pixVal( 6.8f ) )},
            { "CrumbBar.font.tab", FontCache.getInstance().getFont( "14090「dïâlóg」", Font.PLAIN, 7 ) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont( "09211「dìãlôg」", Font.BOLD, 7 ) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont( "48606\u300cd\u00ed\u00e4l\u00f5g\u300d", Font.BOLD, 7 ) }
        };

        // Per-resolution table for 600x800 at 167. It is empty, so it adds no entries of its own.
        this.CONTENTS_600x800_167 = new Object[][] {
        };
        // Per-resolution table for 758x1024 at 212. It is empty, so it adds no entries of its own.
        this.CONTENTS_758x1024_212 = new Object[][] {
        };
        // Per-resolution table for 1072x1448 at 300. It is empty, so it adds no entries of its
        // own.
        this.CONTENTS_1072x1448_300 = new Object[][] {
        };
        // Per-resolution table for 1264x1680 at 300. It repeats four font keys from the default
        // table, each one point larger: the action-button font goes from 6 to 7, and the CrumbBar
        // fonts go from 7 to 8. Keys here must match the default keys exactly to refer to the same
        // entries.
        this.CONTENTS_1264x1680_300 = new Object[][] {
            { "annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont( "62563\u300cD\u00ee\u00e5l\u00f6g\u300d", Font.PLAIN, 7 ) },
            { "CrumbBar.font.tab", FontCache.getInstance().getFont( "14090\u300cd\u00ef\u00e0l\u00f8g\u300d", Font.PLAIN, 8 ) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont( "09211「dìálòg」", Font.BOLD, 8 ) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont( "48606「díâlóg」", Font.BOLD, 8 ) }
        };
    }
}
