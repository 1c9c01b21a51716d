/*
 * Holds the Portuguese texts, colours, fonts and layout sizes for the annotation dialog: its tab
 * buttons, note and snippet widgets, the export-notes alert and spinner, and the note markers
 * drawn in the text view. The constructor fills inherited key-to-value tables. CONTENTS_DEFAULT
 * carries nearly everything, three resolution-named tables stay empty, and CONTENTS_1264x1680_300
 * repeats four font keys at a larger size. Every pattern here with {0} placeholders is stored as a
 * plain String rather than a MessageFormat object, so callers must format it themselves. Most
 * sizes come from the inherited pixVal helper, evaluated at construction.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Its only member is the constructor, so it adds no lookup logic of its own; every value is
 * reached through the tables assigned there.
 */
public class AnnotationDialogResources_pt extends KindleResourceBundle {

  /**
   * Builds every Font, colour reference, Insets, Dimension, border and AlphaComposite once at
   * construction. Numeric style arguments follow the java.awt.Font constants, so 1 is BOLD and 0
   * is PLAIN, matching the named Font.BOLD and Font.PLAIN used further down. The snippet highlight
   * composite, SRC_OVER at 0.3, paints the highlight at 30 percent opacity over what is already
   * drawn. Insets run top, left, bottom, right, so the widget, snippet, label and actions insets
   * all leave pixVal(10.19f) on the left and pixVal(3.40f) on the right.
   */
  public AnnotationDialogResources_pt() {
    // Some String patterns use branch syntax for a formatter that supports it. In the snippet
    // header, a first argument of false picks "Página {1}", true picks "Posição {1}" and any other
    // value an empty string, so false with 42 reads "Página 42". The popular-highlight pattern
    // gives nothing for 0, "1 destacador" for 1 and "5 destacadores" for 5. The four empty-message
    // variants hold identical text, so each tab shows the same wording. maxrows is 4, while the
    // landscape key allows 2. The action-button MatteBorder has width only on its left edge.
    CONTENTS_DEFAULT = (new Object[][] {
        // DIALOG
        { "annotation.dialog.dialog.title",
            "Notas"
         },

        // TAB TITLES
        { "annotation.dialog.tab.yours.text",
            "Suas notas"
        },

        { "annotation.dialog.tab.public.text",
            "Públicas"
        },

        { "annotation.dialog.tab.popular.text",
            "Populares"
        },

        // CONTROL THE MAXIMUM NUMBER OF ROWS SHOWN IN THE ANNOTATION LIST
        { "annotation.dialog.maxrows",
            new Integer(4)
        },

        { "annotation.dialog.maxrows.landscape",
            new Integer(2)
        },

        // ANNOTATION WIDGET STUFF
        { "annotation.dialog.separator.color",
            com.amazon.agui.swing.KindleColor.GRAY_03
        },

        { "annotation.dialog.widget.foreground.color",
            com.amazon.agui.swing.KindleColor.black
        },

        { "annotation.dialog.widget.background.color",
            com.amazon.agui.swing.KindleColor.white
        },

        { "annotation.dialog.widget.label.font",
            FontCache.getInstance().getFont("Dialog", 1, 8)
        },

        { "annotation.dialog.widget.label.chapter.text",
            "Capítulo"
        },

        { "annotation.dialog.widget.label.chapter.message.format",
            "{0} {1}"
        },

        { "annotation.dialog.widget.label.note.text",
            "Nota"
        },

        { "annotation.dialog.public.note.label",
            "Nota de {0}"
        },

        { "annotation.dialog.widget.label.separator.text",
            " · "
        },

        { "snippet.widget.snippet.font",
            FontCache.getInstance().getFont("dialog", 0, 8)
        },

        { "snippet.widget.snippet.linespacing",
            new Integer(pixVal(0.88f))
        },

        { "annotation.snippet.text.separator.text",
            " "
        },

        { "annotation.snippet.maxlines",
            new Integer(3)
        },

        { "annotation.snippet.highlight.alpha",
            AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f)
        },

        // NOTE HEADER ACTION BUTTONS TEXT
        { "annotation.dialog.widget.header.edit.text",
            "Editar"
        },

        { "annotation.dialog.widget.header.delete.text",
            "Excluir"
        },

        { "annotation.dialog.widget.header.share.text",
            "Compartilhar"
        },

        { "annotation.dialog.widget.header.view.text",
            "Visualizar"
        },

        { "annotation.dialog.widget.header.separator.text",
            " | "
        },

        // ACTION BUTTON FONT
        { "annotation.dialog.widget.footer.actionbutton.font",
            FontCache.getInstance().getFont("Dialog", 0, 6)
        },

        { "annotation.dialog.note.snippet.font",
            FontCache.getInstance().getFont("Dialog", 1, 8)
        },

        { "annotation.dialog.snippet.header.label.text",
            "{0,select, false{Página {1}} true{Posição {1}} other {}}"
        },

        { "annotation.dialog.public.note.goto.text",
            "Ir para a posição"
        },

        { "annotation.dialog.widget.footer.font",
            FontCache.getInstance().getFont("Dialog", 0, 6)
        },

        { "annotation.dialog.widget.footer.popular.highlight",
            "{0,plural,=0 {} =1 {1 destacador} other {{0,number,integer} destacadores}}"
        },

        { "annotation.dialog.widget.footer.public.highlight",
            "Destaque de {0}"
        },

        { "annotation.dialog.widget.footer.public.note",
            "Nota de {0}"
        },

        // LAYOUT PARAMETERS FOR TABBED DIALOG BASE CLASS
        { "tabbeddialog.preffered.width",
            new Integer(0) },

        { "tabbeddialog.preffered.height",
            new Integer(0) },

        { "tabbeddialog.nonselectedborder.size",
            new Integer(2) },

        { "tabbeddialog.selectedborder.size",
            new Integer(pixVal(1.36f)) },

        { "tabbeddialog.border.color",
            com.amazon.agui.swing.KindleColor.BLACK },

        { "annotationtab.tabbutton.inactive.color",
            com.amazon.agui.swing.KindleColor.GRAY_05 },

        { "annotationtab.tabbutton.active.color",
            com.amazon.agui.swing.KindleColor.BLACK },

        { "annotationtab.tabbutton.background.onclick.color",
            com.amazon.agui.swing.KindleColor.BLACK },

        { "annotationtab.tabbutton.background.color",
            com.amazon.agui.swing.KindleColor.WHITE },

        { "annotationtab.tabbutton.font.onclick.color",
            com.amazon.agui.swing.KindleColor.WHITE },

        { "annotationtab.tabbutton.font.color",
            com.amazon.agui.swing.KindleColor.BLACK },

        // our export notes dialog
        { "exportnotes.preferred.height",
            new Integer(pixVal(69.81f)) },

        { "exportnotes.alertdialog.padding",
            new Integer(pixVal(6.79f)) },

        { "exportnotes.alertdialog.message.font",
            FontCache.getInstance().getFont("Dialog", 0, 9) },

        { "exportnotes.sendnotes.alertdialog.message",
            "Os destaques e notas deste eBook serão enviados para o endereço de e-mail da conta da Amazon." },

        { "exportnotes.unabletoexportnotes.noemail.alertdialog.message",
            "Não temos um endereço de e-mail para a conta da Amazon." },

        { "exportnotes.unabletoexportnotes.alertdialog.error.message",
            "No momento, há alguma dificuldade para exportar as notas. Tente novamente mais tarde." },

        { "exportnotes.sendnotes.alertdialog.title",
            "Exportar notas" },

        { "exportnotes.notesexported.alertdialog.title",
            "Notas exportadas" },

        { "exportnotes.unabletoexportnotes.alertdialog.title",
            "Não foi possível exportar notas" },

        { "exportnotes.footer.cancel.text",
            "Cancelar" },

        { "exportnotes.footer.send.text",
            "Enviar" },

        { "spinner.exportnotes.processing.text",
            "Exportando notas…" },

        { "spinner.exportnotes.success.text",
            "O e-mail com as notas está a caminho." },

        { "spinner.exportnotes.failure.text",
            "Não foi possível exportar notas" },

      // empty message variants
      { "annotationtab.panel.empty.message.yours",
          "Você não possui nenhuma nota nem destaque." },

      { "annotationtab.panel.empty.message.public",
          "Você não possui nenhuma nota nem destaque." },

      { "annotationtab.panel.empty.message.popular",
          "Você não possui nenhuma nota nem destaque." },

      { "annotationtab.panel.empty.message.default",
          "Você não possui nenhuma nota nem destaque." },

      { "annotationtab.panel.empty.label.font",
          FontCache.getInstance().getFont("dialog", Font.ITALIC, 8) },

      // annotation decoration stuff for text view
      { "annotation.decoration.public.note.marker.text",
          "@" },

      { "annotation.decoration.note.marker.color",
          com.amazon.agui.swing.KindleColor.WHITE },

      { "annotation.decoration.note.marker.border.color",
          com.amazon.agui.swing.KindleColor.BLACK },

      { "annotation.decoration.note.marker.text.color",
          com.amazon.agui.swing.KindleColor.BLACK },

      { "annotation.decoration.note.marker.font",
          FontCache.getInstance().getFont("dialog", 1, 5) },

      { "annotation.decoration.public.note.marker.font",
          FontCache.getInstance().getFont("dialog", 0, 5) },

      // spinner timeout
      { "spinner.timeout",
               new Integer(60000) },

      // insets
      { "tabbeddialog.vertical.inset",
               new Integer(pixVal(13.58f)) },

      { "tabbeddialog.horizontal.inset",
               new Integer(pixVal(3.0f)) },

      // annotation widget metrics
      { "annotation.dialog.widget.size",
              new java.awt.Dimension(pixVal(218.72f), pixVal(63.85f)) },

      { "annotation.dialog.widget.label.insets",
              new java.awt.Insets(0, pixVal(10.19f), 0, pixVal(3.40f)) },

      { "annotation.dialog.widget.label.creator.insets",
              new java.awt.Insets(0, pixVal(10.19f), pixVal(1.7f), pixVal(3.40f)) },

      { "annotation.dialog.widget.actions.insets",
            new java.awt.Insets(0, pixVal(10.19f), 0, pixVal(3.40f)) },

      { "annotation.dialog.note.snippet.insets",
          new java.awt.Insets(0, pixVal(10.19f), 0, pixVal(3.40f)) },

      { "annotation.dialog.footer.actionbutton.insets",
            new java.awt.Insets(pixVal(1.02f), pixVal(6.79f), pixVal(0.0f), pixVal(6.79f)) },

      { "annotation.dialog.footer.actionbutton.border",
          new javax.swing.border.MatteBorder(0, pixVal(0.68f), 0, 0, com.amazon.agui.swing.KindleColor.BLACK) },

      // snippet widget metrics
      { "snippet.widget.snippet.preferred.height",
              new Integer(pixVal(169.81f)) },

      { "snippet.widget.snippet.yoffset",
              new Integer(pixVal(2.04f)) },

      { "snippet.widget.insets",
              new java.awt.Insets(0, pixVal(10.19f), 0, pixVal(3.40f)) },

      // snippet panel border metrics
      { "annotation.dialog.note.panel.border",
              new javax.swing.border.EmptyBorder(pixVal(10.19f), pixVal(10.19f), pixVal(0.0f), pixVal(10.19f)) },

      { "annotation.dialog.note.panel.portrait.dimension",
              new Dimension( pixVal(237.74f), pixVal(169.81f)) },

      { "annotation.dialog.note.panel.landscape.dimension",
              new Dimension( pixVal(305.66f), pixVal(129.06f)) },

      // annotation tabs metrics
      { "annotationtab.tabbutton.height",
              new Integer(pixVal(30.57f)) },

      // empty panel insets
      { "annotationtab.panel.empty.insets",
              new java.awt.Insets(pixVal(27.17f),pixVal(6.79f),pixVal(6.79f),pixVal(6.79f)) },

      // crumb nav bar insets
      { "annotationtab.tabbar.crumbbar.insets",
              new java.awt.Insets(0,pixVal(10.19f),pixVal(0.0f),pixVal(10.19f)) },

      // decoration
      { "annotation.decoration.note.marker.padding.horizontal",
          new Integer(pixVal(1.02f))
      },
      { "annotation.decoration.note.marker.padding.vertical",
          new Integer(pixVal(0.34f))
      },
      { "annotation.decoration.note.marker.rounding.arc",
          new Integer(pixVal(1.7f))
      },
      { "annotation.decoration.note.marker.fudge.horizontal",
          new Integer(pixVal(0.68f))
      },
      { "annotation.decoration.note.marker.fudge.vertical",
          new Integer(pixVal(2.04f))
      },
      { "annotation.decoration.note.marker.fudge.horizontal.stringWidth",
          new Integer(pixVal(0.68f))
      },

  //
  //        New Annotation dialog stuff
  //
          { "annotation.dialog.widget.separator.thickness",
             new Integer(KindleResourceBundle.pixVal(0.64f)) },

          { "annotation.dialog.widget.separator.insets",
              new Integer(KindleResourceBundle.pixVal(6.8f)) },

          { "CrumbBar.font.tab",
              FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

          { "CrumbBar.font.tab.selected",
              FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

          { "CrumbBar.font.default",
              FontCache.getInstance().getFont("dialog", Font.BOLD, 7) }
      });

    // The 600x800, 758x1024 and 1072x1448 tables are assigned empty arrays, so this bundle gives
    // them no rows of their own.
    CONTENTS_600x800_167 = (new Object[][] {
    });

    // 212
    CONTENTS_758x1024_212 = (new Object[][] {
    });

    // 300
    CONTENTS_1072x1448_300 = (new Object[][] {
    });

    // Repeats four CONTENTS_DEFAULT keys with the point size raised by one. The footer
    // action-button font goes from 6 to 7 and the three CrumbBar fonts from 7 to 8, with styles
    // unchanged: PLAIN for the action button and the plain tab, BOLD for the selected tab and the
    // default. The keys here are spelled exactly as in CONTENTS_DEFAULT, so a font changed in one
    // table must be changed under the same key string in the other to keep the two sizes in step.
    CONTENTS_1264x1680_300 = (new Object[][] {
      
      { "annotation.dialog.widget.footer.actionbutton.font",
          FontCache.getInstance().getFont("Dialog", 0, 7) },
          
      { "CrumbBar.font.tab",
          FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

      { "CrumbBar.font.tab.selected",
          FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

      { "CrumbBar.font.default",
          FontCache.getInstance().getFont("dialog", Font.BOLD, 8) }
    });
  }
}
