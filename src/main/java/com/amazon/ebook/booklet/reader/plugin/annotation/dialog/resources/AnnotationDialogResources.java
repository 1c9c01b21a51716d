/*
 * Supplies the annotation notes dialog and its related panels with the display values they read by
 * key: label and message text, message patterns, colors, fonts, row limits, sizes, insets and
 * borders. The constructor fills the inherited tables once. It builds a default table that holds
 * every key, and four tables named by screen size and density, of which only the 1264x1680 one has
 * entries. The tables store plain objects of mixed types, so each reader must cast to the type
 * stored here: an Integer for counts and pixel values, or a Font, Insets, Dimension,
 * AlphaComposite or Border. Fonts come from the shared FontCache, and pixel measurements pass
 * through pixVal while the bundle is being built.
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
 * ResourceBundle object for the Annotation Dialog
 */
public class AnnotationDialogResources extends KindleResourceBundle {

    /**
     * Builds the default table and four per-screen tables when the bundle is created. Keys are
     * matched by exact string, so every key must be spelled the same here as where it is read.
     * That includes the tabbeddialog.preffered entries, so a corrected spelling on only one side
     * breaks the lookup.
     */
    public AnnotationDialogResources(){
        // Every value is created here at construction, so each FontCache lookup and pixVal call
        // runs once per bundle instance, even for entries that are never read. The message
        // patterns take positional arguments. In the snippet header pattern, argument 0 set to
        // true with 42 gives "Loc 42", false with 12 gives "Page 12", and any other value gives
        // empty text. The popular footer pattern gives empty text for 0, "1 highlighter" for 1 and
        // "5 highlighters" for 5. Many insets share a left of 10.19 and a right of 3.4 before
        // pixVal, which lines labels, actions and snippets up in one column, so change those
        // together.
        CONTENTS_DEFAULT = new Object[][] {
                {"annotation.dialog.dialog.title", "Notes"},
                // Annotation Types
                {"annotation.dialog.tab.yours.text", "Yours"},
                {"annotation.dialog.tab.public.text", "Public"},
                {"annotation.dialog.tab.popular.text", "Popular"},
                // Max # of Annotations in the Dialog
                {"annotation.dialog.maxrows", new Integer(4)},
                {"annotation.dialog.maxrows.landscape", new Integer(2)},
                // Annotation Widget ------------------------------------------
                {"annotation.dialog.separator.color", KindleColor.GRAY_03},
                {"annotation.dialog.widget.foreground.color", KindleColor.black},
                {"annotation.dialog.widget.background.color", KindleColor.white},
                
                //Header Section
                {"annotation.dialog.widget.label.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8)},
                {"annotation.dialog.widget.label.chapter.text", "Chapter"},
                {"annotation.dialog.widget.label.chapter.message.format", "{0} {1}"},
                {"annotation.dialog.widget.label.note.text", "Note"},
                {"annotation.dialog.public.note.label", "{0}\u2019s Note"},
                {"annotation.dialog.widget.label.separator.text", " \u00b7 "},
                
                // Snippet
                {"snippet.widget.snippet.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"snippet.widget.snippet.linespacing", new Integer(pixVal(0.88f))},
                {"annotation.snippet.text.separator.text", " "},
                {"annotation.snippet.maxlines", new Integer(3)},
                {"annotation.snippet.highlight.alpha", AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f)},
                
                // Note panels (edit, share, delete)
                {"annotation.dialog.widget.header.edit.text","Edit"},
                {"annotation.dialog.widget.header.delete.text","Delete"},
                {"annotation.dialog.widget.header.share.text","Share"},
                {"annotation.dialog.widget.header.view.text","View"},
                {"annotation.dialog.widget.header.separator.text"," | "},

                {"annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)},

                // Note panel (edit)
                {"annotation.dialog.note.snippet.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 8)},
                {"annotation.dialog.snippet.header.label.text", "{0,select, false{Page {1}} true{Loc {1}} other {}}"},

                // Public Note Goto text
                {"annotation.dialog.public.note.goto.text", "Go to Location"},

                // Footer
                {"annotation.dialog.widget.footer.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 6)},
                {"annotation.dialog.widget.footer.popular.highlight", "{0,plural,=0 {} =1 {1 highlighter} other {{0,number,integer} highlighters}}"},
                {"annotation.dialog.widget.footer.public.highlight", "{0}\u2019s Highlight"},
                {"annotation.dialog.widget.footer.public.note", "{0}\u2019s Note"},

                // Tab Button Panel ------------------------------------------
                {"tabbeddialog.preffered.width", new Integer(0)},
                {"tabbeddialog.preffered.height", new Integer(0)},
                {"tabbeddialog.nonselectedborder.size", new Integer(2)},
                {"tabbeddialog.selectedborder.size", new Integer(pixVal(1.36f))},
                {"tabbeddialog.border.color", KindleColor.BLACK},
                // Tab Button ------------------------------------------------
                {"annotationtab.tabbutton.inactive.color", KindleColor.GRAY_05},
                {"annotationtab.tabbutton.active.color", KindleColor.BLACK},
                {"annotationtab.tabbutton.background.onclick.color", KindleColor.BLACK},
                {"annotationtab.tabbutton.background.color", KindleColor.WHITE},
                {"annotationtab.tabbutton.font.onclick.color", KindleColor.WHITE},
                {"annotationtab.tabbutton.font.color", KindleColor.BLACK},

                // Export Notes Panel ----------------------------------------
                {"exportnotes.preferred.height",new Integer(pixVal((float)69.81))},
                {"exportnotes.alertdialog.padding",  new Integer(pixVal((float)6.79))},
                {"exportnotes.alertdialog.message.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 9)},
                {"exportnotes.sendnotes.alertdialog.message","We will send your notes and highlights to the email address on your Amazon account."},
                {"exportnotes.unabletoexportnotes.noemail.alertdialog.message","Sorry! We don't have an email address for your Amazon account."},
                {"exportnotes.unabletoexportnotes.alertdialog.error.message","Sorry, we are having trouble exporting your notes right now. Please try again later."},
                {"exportnotes.sendnotes.alertdialog.title", "Export Notes"},
                {"exportnotes.notesexported.alertdialog.title", "Notes Exported"},
                {"exportnotes.unabletoexportnotes.alertdialog.title", "Unable to Export Notes"},
                {"exportnotes.footer.cancel.text", "Cancel"},
                {"exportnotes.footer.send.text", "Send"},
                {"spinner.exportnotes.processing.text","Exporting Notes..."},
                {"spinner.exportnotes.success.text","Thanks \u2013 the email with your notes is on its way."},
                {"spinner.exportnotes.failure.text","Unable to Export Notes"},

                // Annotation tab panel
                {"annotationtab.panel.empty.message.yours","You do not have any notes or highlights."},
                {"annotationtab.panel.empty.message.public","You do not have any notes or highlights."},
                {"annotationtab.panel.empty.message.popular","You do not have any notes or highlights."},
                {"annotationtab.panel.empty.message.default","You do not have any notes or highlights."},
                {"annotationtab.panel.empty.label.font", FontCache.getInstance().getFont("dialog", Font.ITALIC, 8)},

                // Annotation decorations
                {"annotation.decoration.public.note.marker.text", "@"},
                {"annotation.decoration.note.marker.color", KindleColor.WHITE},
                {"annotation.decoration.note.marker.border.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.text.color", KindleColor.BLACK},
                {"annotation.decoration.note.marker.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
                {"annotation.decoration.public.note.marker.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},

                {"spinner.timeout",  new Integer(60000)},

                //
                // Pixel Value Parameters: ------------------------------------------------------------------
                //
                {"tabbeddialog.vertical.inset", new Integer(pixVal(13.58f))},
                {"tabbeddialog.horizontal.inset", new Integer(pixVal(3.0f))},

                // Annotation Overview Dialog (private)
                {"annotation.dialog.widget.size", new Dimension(pixVal(218.72f),pixVal(63.85f))},
                {"annotation.dialog.widget.label.insets", new Insets(0,pixVal(10.19f),0,pixVal(3.4f))},
                {"annotation.dialog.widget.label.creator.insets", new Insets(0,pixVal(10.19f),pixVal(1.7f),pixVal(3.4f))},
                {"annotation.dialog.widget.actions.insets", new Insets(0,pixVal(10.19f),0,pixVal(3.4f))},
                {"annotation.dialog.note.snippet.insets", new Insets(0,pixVal(10.19f),0,pixVal(3.4f))},
                {"annotation.dialog.footer.actionbutton.insets", new Insets(pixVal(1.02f),pixVal(6.79f),pixVal(0f),pixVal(6.79f))},
                {"annotation.dialog.footer.actionbutton.border", new MatteBorder(0, pixVal(0.68f), 0 ,0 ,KindleColor.BLACK)},

                {"snippet.widget.snippet.preferred.height", new Integer(pixVal(169.81f))},
                {"snippet.widget.snippet.yoffset", new Integer(pixVal(2.04f))},
                {"snippet.widget.insets", new Insets(0,pixVal(10.19f),0,pixVal(3.4f))},

                {"annotation.dialog.note.panel.border", new EmptyBorder(pixVal(10.19f),pixVal(10.19f),pixVal(0f),pixVal(10.19f))},
                {"annotation.dialog.note.panel.portrait.dimension", new Dimension(pixVal((float)237.74),pixVal((float)169.81))},
                {"annotation.dialog.note.panel.landscape.dimension", new Dimension(pixVal((float)305.66),pixVal((float)129.06))},
                {"annotationtab.tabbutton.height", new Integer(pixVal((float)30.57))},

                // Annotation Tab Panel
                {"annotationtab.panel.empty.insets", new Insets(pixVal(27.17f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
                {"annotationtab.tabbar.crumbbar.insets", new Insets(0,pixVal(10.19f),pixVal(0f),pixVal(10.19f))},

                // Annotation decorations
                {"annotation.decoration.note.marker.padding.horizontal",new Integer(pixVal((float)1.02))},
                {"annotation.decoration.note.marker.padding.vertical",new Integer(pixVal((float)0.34))},
                {"annotation.decoration.note.marker.rounding.arc",new Integer(pixVal((float)1.7))},
                {"annotation.decoration.note.marker.fudge.horizontal",new Integer(pixVal((float)0.68))},
                {"annotation.decoration.note.marker.fudge.vertical",new Integer(pixVal((float)2.04))},
                {"annotation.decoration.note.marker.fudge.horizontal.stringWidth",new Integer(pixVal((float)0.68))},

                //Header separator
                {"annotation.dialog.widget.separator.thickness", new Integer(KindleResourceBundle.pixVal(0.64f))},
				{"annotation.dialog.widget.separator.insets", new Integer(KindleResourceBundle.pixVal(6.8f))},

                // CrumbBar fonts
                {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
                {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
        };

        // This table and the next two are empty, so no key gets a value specific to these screen
        // sizes.
        CONTENTS_600x800_167 = new Object[][] {

        };
        // An entry placed in this table or either empty neighbour must reuse a default key with
        // identical spelling. It must also hold the value type that readers cast to, as the
        // 1264x1680 table does by storing Font objects under font keys. A value of the wrong type
        // would fail only at the point where it is read and cast.
        CONTENTS_758x1024_212 = new Object[][] {

        };
        // This table has the same 300 suffix as the 1264x1680 table, but none of that table's
        // larger fonts are repeated here. Giving this screen the bigger action button and CrumbBar
        // fonts would mean copying those four entries into this table.
        CONTENTS_1072x1448_300 = new Object[][] {

        };
        // Only this screen table has entries. Each one repeats a default key with a font size one
        // larger: the footer action button goes from 6 to 7, and the three CrumbBar fonts go from
        // 7 to 8. Family and style stay as in the default table, so any style change must be made
        // in both places.
        CONTENTS_1264x1680_300 = new Object[][] {
                {"annotation.dialog.widget.footer.actionbutton.font", FontCache.getInstance().getFont("Dialog", Font.PLAIN, 7)},
                {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        };
    }
}
