/*
 * Holds the German labels, colours, fonts, insets and sizes for the annotation dialog, its tabbed
 * panels, note markers, and the export-notes alert and spinner, all looked up by string key. The
 * constructor fills CONTENTS_DEFAULT and then four resolution-named tables, and only the 1264x1680
 * table has entries: four font keys repeated from the default table at one point larger. Fonts are
 * fetched from FontCache and measurements are computed by pixVal while the constructor runs, so
 * each instance holds the values produced at that moment. Message patterns here are raw strings
 * rather than MessageFormat objects, which leaves compiling them to the code that reads them.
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
 * Values span String, Integer, KindleColor constants, Font, AlphaComposite, Dimension, Insets and
 * borders, so each reader casts to the type its key holds. Several keys share identical values.
 * The four annotationtab.panel.empty.message entries carry the same sentence. The widget label,
 * actions, note snippet and snippet widget insets all use 10.19 on the left and 3.4 on the right,
 * so shifting that column means editing each of those keys.
 */
public class AnnotationDialogResources_de extends KindleResourceBundle {

    /**
     * The select and plural clauses in annotation.dialog.snippet.header.label.text and
     * annotation.dialog.widget.footer.popular.highlight use ICU-style syntax.
     * java.text.MessageFormat rejects these as unknown format types, so these strings need a
     * formatter that understands them. Traced through the select pattern, false with 42 gives
     * Seite 42, true with 42 gives Pos. 42, and any other first value gives an empty string.
     * Traced through the plural pattern, a count of 0 gives an empty string, 1 gives 1 Markierer
     * and 5 gives 5 Markierer.
     */
    public AnnotationDialogResources_de() {
        // Each inner array holds exactly two elements, a String key and its value. The highlight
        // alpha is an AlphaComposite using SRC_OVER at 0.3, so anything drawn with it is
        // composited at 30 percent opacity. Dimension, Insets and MatteBorder take int arguments,
        // so pixVal yields ints here. Insets are ordered top, left, bottom, right: the empty-panel
        // insets therefore put 27.17 above the message and 6.79 on the other three sides, and the
        // action button MatteBorder draws only a left edge 0.68 wide.
        CONTENTS_DEFAULT = (new Object[][] {
                {"annotation.dialog.dialog.title",         "Notizen"},
                {"annotation.dialog.tab.yours.text",       "Meine"},
                {"annotation.dialog.tab.public.text",      "\u00D6ffentlich"},
                {"annotation.dialog.tab.popular.text",     "Beliebt"},
                {"annotation.dialog.maxrows",              4},
                {"annotation.dialog.maxrows.landscape",    2},
                
                {"annotation.dialog.separator.color",           KindleColor.GRAY_03},
                {"annotation.dialog.widget.foreground.color",   KindleColor.black},
                {"annotation.dialog.widget.background.color",   KindleColor.white},
                {"annotation.dialog.widget.label.font",         FontCache.getInstance().getFont("Dialog", Font.BOLD, 8) },
                {"annotation.dialog.widget.label.chapter.text",
                                                                "Kapitel"},
                {"annotation.dialog.widget.label.chapter.message.format",
                                                                "{0} {1}"}, // Chapter N
                {"annotation.dialog.widget.label.note.text",    "Notiz"},
                {"annotation.dialog.public.note.label",         "Notiz von {0}"},
                {"annotation.dialog.widget.label.separator.text",
                                                                " \u00B7 "},
                {"snippet.widget.snippet.font",                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"snippet.widget.snippet.linespacing",          KindleResourceBundle.pixVal(0.88f)},
                {"annotation.snippet.text.separator.text",      " "},
                {"annotation.snippet.maxlines",                 3},
                {"annotation.snippet.highlight.alpha",          AlphaComposite.getInstance(AlphaComposite. 
                                                                    SRC_OVER, 0.3f) },
                {"annotation.dialog.widget.header.edit.text",    "Bearbeiten"},
                {"annotation.dialog.widget.header.delete.text",  "L\u00F6schen"},
                {"annotation.dialog.widget.header.share.text",   "Teilen"},
                {"annotation.dialog.widget.header.view.text",    "Anzeigen"},
                {"annotation.dialog.widget.header.separator.text", " | "},

                {"annotation.dialog.widget.footer.actionbutton.font",
                                                        FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },
                {"annotation.dialog.note.snippet.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8) },
                {"annotation.dialog.snippet.header.label.text",
                                                        "{0,select, false{Seite {1}} true{Pos. {1}} other {}}"}, // MessageFormat:  isBookLink, path value
                {"annotation.dialog.public.note.goto.text", "Zur Position wechseln"},
                {"annotation.dialog.widget.footer.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6) },
                {"annotation.dialog.widget.footer.popular.highlight",           "{0,plural,=0 {} =1 {1 Markierer} other {{0,number,integer} Markierer}}"},//MessageFormat: highlight count
                {"annotation.dialog.widget.footer.public.highlight", "Von {0} markierte Textpassagen"}, // MessageFormat: highlight count
                {"annotation.dialog.widget.footer.public.note",         "Notiz von {0}"}, // MessageFormat: user name
                {"tabbeddialog.preffered.width",                        0},
                {"tabbeddialog.preffered.height",                       0},
                {"tabbeddialog.nonselectedborder.size",                 2},
                {"tabbeddialog.selectedborder.size",                    KindleResourceBundle.pixVal(1.36f)},
                {"tabbeddialog.border.color",                           KindleColor.BLACK},
                {"annotationtab.tabbutton.inactive.color",              KindleColor.GRAY_05},
                {"annotationtab.tabbutton.active.color",                KindleColor.BLACK},
                {"annotationtab.tabbutton.background.onclick.color",    KindleColor.BLACK},
                {"annotationtab.tabbutton.background.color",            KindleColor.WHITE}, 
                {"annotationtab.tabbutton.font.onclick.color",          KindleColor.WHITE},
                {"annotationtab.tabbutton.font.color",                  KindleColor.BLACK},
                {"exportnotes.preferred.height",                        KindleResourceBundle.pixVal(69.81f)},
                {"exportnotes.alertdialog.padding",                     KindleResourceBundle.pixVal(6.79f)},
                {"exportnotes.alertdialog.message.font",                FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9)},
                {"exportnotes.sendnotes.alertdialog.message",           "Wir senden Ihre Notizen und Markierungen an die E-Mail-Adresse Ihres Amazon-Kontos."},
                {"exportnotes.unabletoexportnotes.noemail.alertdialog.message", "Leider haben wir keine E-Mail-Adresse f\u00fcr Ihr Amazon-Konto."},
                {"exportnotes.unabletoexportnotes.alertdialog.error.message", "Leider ist beim Exportieren Ihrer Notizen ein Problem aufgetreten. Bitte versuchen Sie es sp\u00E4ter erneut."},
                {"exportnotes.sendnotes.alertdialog.title",             "Notizen exportieren"},
                {"exportnotes.notesexported.alertdialog.title",         "Notizen wurden exportiert"},
                {"exportnotes.unabletoexportnotes.alertdialog.title",   "Notizen k\u00f6nnen nicht exportiert werden"},
                {"exportnotes.footer.cancel.text",                      "Abbrechen"},
                {"exportnotes.footer.send.text",                        "Senden"},
                {"spinner.exportnotes.processing.text",                 "Notizen werden exportiert..."},
                {"spinner.exportnotes.success.text",                    "Danke \u2013 die E-Mail mit Ihren Notizen ist unterwegs."},
                {"spinner.exportnotes.failure.text",                    "Notizen k\u00f6nnen nicht exportiert werden"},
                {"annotationtab.panel.empty.message.yours",             "Sie haben keine Notizen oder Markierungen."},
                {"annotationtab.panel.empty.message.public",            "Sie haben keine Notizen oder Markierungen."},
                {"annotationtab.panel.empty.message.popular",           "Sie haben keine Notizen oder Markierungen."},
                {"annotationtab.panel.empty.message.default",           "Sie haben keine Notizen oder Markierungen."},
                {"annotationtab.panel.empty.label.font",                FontCache.getInstance().getFont("dialog", Font.ITALIC, 8)},
                {"annotation.decoration.public.note.marker.text",       "@"},
                {"annotation.decoration.note.marker.color",             KindleColor.WHITE},
                {"annotation.decoration.note.marker.border.color",      KindleColor.BLACK},
                {"annotation.decoration.note.marker.text.color",        KindleColor.BLACK},
                {"annotation.decoration.note.marker.font",              FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
                {"annotation.decoration.public.note.marker.font",       FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
                {"spinner.timeout",                                     60000},
                
                // layout values for Tabbed Annotations UI
                {"tabbeddialog.vertical.inset",                         pixVal(13.58f)},
                {"tabbeddialog.horizontal.inset",                       pixVal(3)},
                {"annotation.dialog.widget.size",                       new Dimension(pixVal(218.72f), pixVal(63.85f))},
                {"annotation.dialog.widget.label.insets",               new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.widget.label.creator.insets",       new Insets(0, pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
                {"annotation.dialog.widget.actions.insets",             new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))}, 
                {"annotation.dialog.note.snippet.insets",               new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.footer.actionbutton.insets",        new Insets(pixVal(1.02f), pixVal(6.79f), pixVal(0.0f), pixVal(6.79f))},
                {"annotation.dialog.footer.actionbutton.border",        new MatteBorder(0, pixVal(0.68f), 0, 0, KindleColor.BLACK)},
                {"snippet.widget.snippet.preferred.height",             new Integer(pixVal(169.81f))},
                {"snippet.widget.snippet.yoffset",                      new Integer(pixVal(2.04f))},
                {"snippet.widget.insets",                               new Insets(0, pixVal(10.19f), 0, pixVal(3.4f))},
                {"annotation.dialog.note.panel.border",                 new EmptyBorder(pixVal(10.19f), pixVal(10.19f), pixVal(0.0f), pixVal(10.19f))},
                {"annotation.dialog.note.panel.portrait.dimension",     new Dimension(pixVal(237.74f), pixVal(169.81f))},
                {"annotation.dialog.note.panel.landscape.dimension",    new Dimension(pixVal(305.66f), pixVal(129.06f))},
                {"annotationtab.tabbutton.height",                      pixVal(30.57f)},
                {"annotationtab.panel.empty.insets",                    new Insets(pixVal(27.17f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
                {"annotationtab.tabbar.crumbbar.insets",                new Insets(0, pixVal(10.19f), pixVal(0.0f), pixVal(10.19f))},
                {"annotation.decoration.note.marker.padding.horizontal",    pixVal(1.02f)},
                {"annotation.decoration.note.marker.padding.vertical",      pixVal(0.34f)},
                {"annotation.decoration.note.marker.rounding.arc",          pixVal(1.7f)},
                {"annotation.decoration.note.marker.fudge.horizontal",      pixVal(0.68f)}, 
                {"annotation.decoration.note.marker.fudge.vertical",        pixVal(2.04f)},
                {"annotation.decoration.note.marker.fudge.horizontal.stringWidth", pixVal(0.68f)},
                {"annotation.dialog.widget.separator.thickness",        KindleResourceBundle.pixVal(0.64f)},
                {"annotation.dialog.widget.separator.insets",           KindleResourceBundle.pixVal(6.8f)},
                //crumb bar fonts
                {"CrumbBar.font.tab",                                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
                {"CrumbBar.font.tab.selected",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"CrumbBar.font.default",                               FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                
            }); 
        
        // This table is empty, so the 600x800 screen class gets nothing from this bundle beyond
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        // This table is empty, so the 758x1024 screen class also uses only the default annotation
        // values here.
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // This table is empty; no annotation value is tuned for the 1072x1448 screen class in this
        // bundle.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
        
        // This is the only non-empty resolution table, and it repeats four keys from
        // CONTENTS_DEFAULT with each font one point larger. The footer action button font goes
        // from Dialog plain 6 to 7, and the three crumb bar fonts go from 7 to 8, with family and
        // style unchanged. The other footer font, the label fonts and every measurement are not
        // repeated here.
        CONTENTS_1264x1680_300 = new Object[][] {
            {"annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7) },
            {"CrumbBar.font.tab",                                   FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"CrumbBar.font.tab.selected",                          FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"CrumbBar.font.default",                               FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        };
        
    }

}
