/*
 * Supplies the Italian text, colors, fonts and pixVal-computed geometry for the annotation dialog,
 * its snippet widgets, the export-notes alerts and spinner, and the note markers, by assigning the
 * tables inherited from KindleResourceBundle in the constructor. CONTENTS_DEFAULT holds every key.
 * Of the four profile tables, three are empty and the 1264x1680 one replaces four font entries.
 * Values are typed objects the caller casts, including Insets, Dimension, MatteBorder,
 * EmptyBorder, an AlphaComposite and KindleColor constants. Several message patterns are kept as
 * plain String rather than MessageFormat, so the caller decides how they are formatted.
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
 * Italian resources for the annotation dialog, covering tabs, snippet widgets, the export-notes
 * alerts and note markers. Keys must match the ones the dialog code looks up. Values are typed
 * objects such as fonts, insets, dimensions and borders, as well as strings.
 */
public class AnnotationDialogResources_it extends KindleResourceBundle
{

    /**
     * As in the other bundles, the tables are filled per instance so that pixVal scaling runs at
     * construction time.
     */
    public AnnotationDialogResources_it ()
    {
        // Geometry follows the AWT argument orders. Insets and EmptyBorder take top, left, bottom
        // and right, and Dimension takes width then height, so the portrait note panel is
        // pixVal(237.74f) wide and pixVal(169.81f) tall. The footer action-button MatteBorder
        // draws only a left edge, pixVal(0.68f) wide. The highlight alpha uses SRC_OVER at 0.3,
        // drawing its source at 30 percent opacity. The select and plural patterns work as
        // follows: true with 120 gives Pos. 120, and false gives Pagina 120; a count of 0 gives
        // nothing, 1 gives 1 lettore, and 5 gives 5 lettori.
        CONTENTS_DEFAULT = new Object[][]{
                {"annotation.dialog.dialog.title", "Note ed Evidenziazioni"},
                {"annotation.dialog.tab.yours.text", "Tue"},
                {"annotation.dialog.tab.public.text", "Pubbliche"},
                {"annotation.dialog.tab.popular.text", "Frequenti"},
                {"annotation.dialog.maxrows", new Integer(4)},
                {"annotation.dialog.maxrows.landscape", new Integer(2)},
                {"annotation.dialog.separator.color", KindleColor.GRAY_03},
                {"annotation.dialog.widget.foreground.color", KindleColor.black},
                {"annotation.dialog.widget.background.color", KindleColor.white},
                {"annotation.dialog.widget.label.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog", Font.BOLD, 8)},
                {"annotation.dialog.widget.label.chapter.text", "Capitolo"},
                {"annotation.dialog.widget.label.chapter.message.format", "{0} {1}"},
                {"annotation.dialog.widget.label.note.text", "Nota"},
                {"annotation.dialog.public.note.label", "Nota di {0}"},
                {"annotation.dialog.widget.label.separator.text", " \u00b7 "},
                {"snippet.widget.snippet.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog",Font.PLAIN,8)},
                {"snippet.widget.snippet.linespacing", new Integer(pixVal(0.88f))},
                {"annotation.snippet.text.separator.text"," "},
                {"annotation.snippet.maxlines", new Integer(3)},
                {"annotation.snippet.highlight.alpha", java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, 0.3f)},
                {"annotation.dialog.widget.header.edit.text", "Modifica"},
                {"annotation.dialog.widget.header.delete.text", "Elimina"},
                {"annotation.dialog.widget.header.share.text", "Condividi"},
                {"annotation.dialog.widget.header.view.text", "Visualizza"},
                {"annotation.dialog.widget.header.separator.text", " | "},
                {"annotation.dialog.widget.footer.actionbutton.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)},
                {"annotation.dialog.note.snippet.font",  com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog",Font.BOLD,8)},
                {"annotation.dialog.snippet.header.label.text", "{0,select, false{Pagina {1}} true{Pos. {1}} other {}}"},
                {"annotation.dialog.public.note.goto.text", "Vai alla posizione"},
                {"annotation.dialog.widget.footer.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog",Font.PLAIN,6)},
                {"annotation.dialog.widget.footer.popular.highlight", "{0,plural,=0 {} =1 {1 lettore} other {{0,number,integer} lettori}}"},
                {"annotation.dialog.widget.footer.public.highlight", "Evidenziazione di {0}"},
                {"annotation.dialog.widget.footer.public.note", "Nota di {0}"},
                {"tabbeddialog.preffered.width", new Integer(0)},
                {"tabbeddialog.preffered.height", new Integer(0)},
                {"tabbeddialog.nonselectedborder.size", new Integer(2)},
                {"tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f))},
                {"tabbeddialog.border.color", KindleColor.BLACK},
                {"annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05},
                {"annotationtab.tabbutton.active.color", KindleColor.BLACK},
                {"annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK},
                {"annotationtab.tabbutton.background.color", KindleColor.WHITE},
                {"annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE},
                {"annotationtab.tabbutton.font.color", KindleColor.BLACK},
                {"exportnotes.preferred.height", new Integer(pixVal(69.81f))},
                {"exportnotes.alertdialog.padding", new Integer(pixVal(6.79f))},
                {"exportnotes.alertdialog.message.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog",Font.PLAIN,9)},
                {"exportnotes.sendnotes.alertdialog.message","Invieremo le tue Note ed Evidenziazioni all\u02bcindirizzo e-mail del tuo account Amazon."},
                {"exportnotes.unabletoexportnotes.noemail.alertdialog.message", "Non abbiamo un indirizzo e-mail per il tuo account Amazon."},
                {"exportnotes.unabletoexportnotes.alertdialog.error.message", "Stiamo riscontrando dei problemi nell\u02bcesportare le tue note. Riprova pi\u00f9 tardi."},
                {"exportnotes.sendnotes.alertdialog.title", "Esporta note"},
                {"exportnotes.notesexported.alertdialog.title", "Note esportate"},
                {"exportnotes.unabletoexportnotes.alertdialog.title", "Impossibile esportare le note"},
                {"exportnotes.footer.cancel.text", "Annulla"},
                {"exportnotes.footer.send.text", "Invia"},
                {"spinner.exportnotes.processing.text", "Esportazione note..."},
                {"spinner.exportnotes.success.text", "Grazie, l\u02bc e-mail con le tue note \u00e8 in arrivo."},
                {"spinner.exportnotes.failure.text", "Impossibile esportare le note"}, 
                {"annotationtab.panel.empty.message.yours", "Non hai note o evidenziazioni."},
                {"annotationtab.panel.empty.message.public", "Non hai note o evidenziazioni."},
                {"annotationtab.panel.empty.message.popular", "Non hai note o evidenziazioni."},
                {"annotationtab.panel.empty.message.default", "Non hai note o evidenziazioni."},
                {"annotationtab.panel.empty.label.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.ITALIC, 8)},
                {"annotation.decoration.public.note.marker.text", "@"},
                {"annotation.decoration.note.marker.color", KindleColor.WHITE},
                {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.font",  com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
                {"annotation.decoration.public.note.marker.font",  com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
                {"spinner.timeout",new Integer(60*1000)},
                {"tabbeddialog.vertical.inset",new Integer(pixVal(13.58f))},
                {"tabbeddialog.horizontal.inset",new Integer(pixVal(3.0f))},

                // Annotation
                {"annotation.dialog.widget.size", new Dimension(pixVal(218.72f), pixVal(63.85f))},
                {"annotation.dialog.widget.label.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.widget.label.creator.insets", new Insets(0, pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
                {"annotation.dialog.widget.actions.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.note.snippet.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.footer.actionbutton.insets", new Insets(pixVal(1.02f), pixVal(6.79f), pixVal(0f), pixVal(6.79f))},
                {"annotation.dialog.footer.actionbutton.border", new MatteBorder(0, pixVal(0.68f), 0, 0, KindleColor.BLACK)},

                // Snippet
                {"snippet.widget.snippet.preferred.height", new Integer(pixVal(169.81f))},
                {"snippet.widget.snippet.yoffset", new Integer(pixVal(2.04f))},
                {"snippet.widget.insets", new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},            

                // Note panel
                {"annotation.dialog.note.panel.border", new EmptyBorder(pixVal(10.19f), pixVal(10.19f), pixVal(0f), pixVal(10.19f))},
                {"annotation.dialog.note.panel.portrait.dimension", new Dimension(pixVal(237.74f), pixVal(169.81f))},
                {"annotation.dialog.note.panel.landscape.dimension", new Dimension(pixVal(305.66f), pixVal(129.06f))},

                {"annotationtab.tabbutton.height", new Integer(pixVal(30.57f))}, // Height of TabButton
                {"annotationtab.panel.empty.insets", new Insets(pixVal(27.17f), pixVal(6.79f), pixVal(6.79f),  pixVal(6.79f))}, 
                {"annotationtab.tabbar.crumbbar.insets", new Insets(0, pixVal(10.19f), pixVal(0f), pixVal(10.19f))},

                {"annotation.decoration.note.marker.padding.horizontal", new Integer(pixVal(1.02f))},
                {"annotation.decoration.note.marker.padding.vertical",new Integer(pixVal(0.34f))},
                {"annotation.decoration.note.marker.rounding.arc", new Integer(pixVal(1.7f))},
                {"annotation.decoration.note.marker.fudge.horizontal", new Integer(pixVal(0.68f))},
                {"annotation.decoration.note.marker.fudge.vertical", new Integer(pixVal(2.04f))},
                {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", new Integer(pixVal(0.68f))},

                {"annotation.dialog.widget.separator.thickness", new Integer(pixVal(0.64f))},
                {"annotation.dialog.widget.separator.insets", new Integer(pixVal(6.8f))},
                {"CrumbBar.font.tab", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
                {"CrumbBar.font.tab.selected", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"CrumbBar.font.default", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},

        };

        // These profiles define no overrides and use the defaults unchanged.
        CONTENTS_600x800_167 =  new Object[][]{
        };
        // Font sizes here are literal point sizes that do not go through pixVal, unlike the insets
        // and dimensions. A profile that needs different font sizes must list those keys itself,
        // as the last table does.
        CONTENTS_758x1024_212 = new Object[][]{
        };
        // Plain integer constants in the default table are literals not passed through pixVal,
        // such as spinner.timeout at 60*1000, which is 60000, and annotation.dialog.maxrows at 4,
        // or 2 for the landscape key. Any of them could be changed for this profile only by
        // repeating its key here.
        CONTENTS_1072x1448_300 = new Object[][]{
        };
        // On this largest profile only the footer action-button font and the CrumbBar fonts are
        // overridden. Each goes up by one point, from 6 to 7 and from 7 to 8, presumably to stay
        // legible on the denser screen. Every other key still comes from the default table. An
        // override must reuse the exact default key for it to take effect.
        CONTENTS_1264x1680_300 = new Object[][]{                
                //footer buttons
                {"annotation.dialog.widget.footer.actionbutton.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7)},
                {"CrumbBar.font.tab", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"CrumbBar.font.tab.selected", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                {"CrumbBar.font.default", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        };
    }
}
