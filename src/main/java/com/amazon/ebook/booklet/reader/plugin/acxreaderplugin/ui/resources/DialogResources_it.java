/*
 * Italian-locale resource bundle that supplies dialog bounds, fonts, borders and translated
 * strings for a registration prompt and a "go to" page/location menu. The constructor fills three
 * inherited key/value tables: one default table and two tables for the 167 and 212 DPI screens,
 * which differ only in the go-to panel sizes and borders.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;

/**
 * Holds no per-instance state beyond the inherited tables, which the constructor assigns.
 */
public class DialogResources_it extends KindleResourceBundle
{

    /**
     * Builds every table again on each instantiation, so each bundle object gets its own
     * Rectangle, Integer and font values.
     */
    public DialogResources_it()
    {
        // Each row is a two-element {key, value} pair, and values mix Rectangle, String, Integer,
        // EmptyBorder, font and Boolean types, so callers must cast to the type each key expects.
        // The go-to input labels are MessageFormat-style patterns, and the "pageempty_location"
        // text uses only {1} and {2}. The caller therefore still passes three arguments, keeping
        // the same order as the "pagerange_location" variant.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "WindowedDialog.dialog.portrait.bounds", new Rectangle(0, 0, 216, 319)
            }, {
                "WindowedDialog.dialog.landscape.bounds", new Rectangle(0, 0, 328, 216)
            }, {
                "WindowedDialog.dialog.portrait.keyboard.bounds", new Rectangle(0, 0, 216, 172)
            }, {
                "WindowedDialog.dialog.landscape.keyboard.bounds", new Rectangle(0, 0, 328, 129)
            }, {
                "WindowedDialog.minidialog.portrait.bounds", new Rectangle(0, 0, 216, 157)
            }, {
                "WindowedDialog.minidialog.landscape.bounds", new Rectangle(0, 0, 216, 157)
            }, {
                "ACXNotRegisteredComponent.text", "Kindle deve essere registrato per poter utilizzare questa funzionalit\340. Effettua la registrazione e riprova."
            }, {
                "ACXNotRegisteredComponent.font.name.dnt", "Helvetica Neue"
            }, {
                "ACXNotRegisteredComponent.title.font.size", new Integer(12)
            }, {
                "ACXNotRegisteredComponent.text.font.size", new Integer(9)
            }, {
                "ACXNotRegisteredComponent.component.border", new EmptyBorder(15, 22, 0, 22)
            }, {
                "ACXNotRegisteredComponent.component.spacing", new Integer(4)
            }, {
                "AcxRegistrationPromptDialog.title", "Registra?"
            }, {
                "AcxRegistrationPromptDialog.message", "Il dispositivo deve essere registrato per usare questa funzionalit\340. Vuoi registrarlo ora?"
            }, {
                "AcxRegistrationPromptDialog.button.cancel", "Annulla"
            }, {
                "AcxRegistrationPromptDialog.button.ok", "OK"
            }, {
                "goto.dialog.title", "Vai a"
            }, {
                "goto.dialog.toc.title", "Sommario"
            }, {
                "goto.menu.text", "Vai a..."
            }, {
                "goto.menu.toc.text", "Indice dei contenuti"
            }, {
                "goto.menu.button.text", "Vai a"
            }, {
                "goto.menu.label.font", FontCache.getInstance().getFont("Serif", 1, 8)
            }, {
                "goto.menu.action.cover", "Copertina"
            }, {
                "goto.menu.action.beginning", "Inizio"
            }, {
                "goto.menu.action.toc", "Sommario"
            }, {
                "goto.menu.action.ending", "Fine"
            }, {
                "goto.menu.action.input.title", "Vai a pagina o posizione"
            }, {
                "goto.menu.action.input", "Pagina o posizione"
            }, {
                "goto.menu.action.button.same_width", Boolean.valueOf(true)
            }, {
                "goto.menu.action.page", "Pagina"
            }, {
                "goto.menu.action.location", "Posizione"
            }, {
                "goto.menu.action.cancel", "Annulla"
            }, {
                "goto.menu.input.label.pagerange_location", "Inserisci una pagina ({0}) o una posizione ({1} - {2})"
            }, {
                "goto.menu.input.label.pagemax_location", "Inserisci una pagina (1 - {0}) o una posizione ({1} - {2})"
            }, {
                "goto.menu.input.label.pageempty_location", "Inserisci una pagina o una posizione ({1} - {2})"
            }, {
                "goto.menu.input.label.pagerange", "Inserisci una pagina ({0})"
            }, {
                "goto.menu.input.label.pagemax", "Inserisci una pagina (1 - {0})"
            }, {
                "goto.menu.input.label.pageempty", "Inserisci una pagina"
            }, {
                "goto.menu.input.label.location", "Inserisci una posizione ({0} - {1})"
            }
        });
        // The static border fields used here are set during class initialization, which finishes
        // before this constructor can run, so these rows never hold null. The guide panel, at
        // 480x550, is larger than the plain menu panel, at 360x460.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "goto.menu.panel.size", new Rectangle(0, 0, 360, 460)
            }, {
                "goto.menu.panel.guide.size", new Rectangle(0, 0, 480, 550)
            }, {
                "goto.menu.panel.border", smallPanelBorder
            }, {
                "goto.menu.label.border", smallLabelBorder
            }, {
                "goto.menu.input.panel.size", new Rectangle(0, 0, 520, 280)
            }
        });
        // Sizes are about 212/167, or roughly 1.27, times the 167 DPI values. For example, 360
        // times 1.27 is about 457, which is rounded to 460 here, and the panel inset of 10 becomes
        // 13.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "goto.menu.panel.size", new Rectangle(0, 0, 460, 580)
            }, {
                "goto.menu.panel.guide.size", new Rectangle(0, 0, 600, 700)
            }, {
                "goto.menu.panel.border", largePanelBorder
            }, {
                "goto.menu.label.border", largeLabelBorder
            }, {
                "goto.menu.input.panel.size", new Rectangle(0, 0, 660, 360)
            }
        });
    }

    /**
     * EmptyBorder takes insets in the order top, left, bottom, right. This border gives 10 pixels
     * on every side of the go-to panel at 167 DPI.
     */
    private static final EmptyBorder smallPanelBorder = new EmptyBorder(10, 10, 10, 10);
    /**
     * Has a zero right inset, so label text is padded only on its left and vertically.
     */
    private static final EmptyBorder smallLabelBorder = new EmptyBorder(4, 6, 4, 0);
    /**
     * Matches smallPanelBorder scaled up for 212 DPI.
     */
    private static final EmptyBorder largePanelBorder = new EmptyBorder(13, 13, 13, 13);
    /**
     * Keeps the zero right inset of smallLabelBorder and scales the other insets from 4 and 6 up
     * to 5 and 8.
     */
    private static final EmptyBorder largeLabelBorder = new EmptyBorder(5, 8, 5, 0);

}
