/*
 * Italian resources for the experimental-items screen, looked up by string key: labels,
 * descriptions, fonts, pixel offsets, colors and format patterns for the browser, MP3 and
 * text-to-speech entries. The class extends DeviceResourceBundle. getDefaultContents hands out the
 * full CONTENTS table, while each other getter hands out a one-entry table that holds only
 * feedback.email. All tables are static and built once when the class initializes, so every
 * instance shares them.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

public class ExperimentalResources_it extends DeviceResourceBundle {
    /**
     * Main key/value table. Fonts are requested from FontProvider.getInstance() during static
     * initialization, so the provider must be able to serve them before this class is first
     * loaded, or class initialization fails. Integers are boxed because the values are Objects, so
     * a lookup returns the boxed value and the caller casts it. The exp.text.message.format
     * MessageFormat is built from a pattern with no {n} argument, so formatting it returns the
     * sentence unchanged whatever arguments are passed, whereas the plain exp.text string keeps a
     * {0} slot. experimental.list.item.prompt.format joins two values with a comma: "A" and "B"
     * give "A, B".
     */
    static final Object[][] CONTENTS = {
            { "exp.label", "Sperimentale" },
            { "exp.text", "We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear what you think, so please send your comments to {0}" }, 
            { "exp.text.message.format", new MessageFormat("Stiamo lavorando su questi prototipi sperimentali. Sono utili? Dovremmo continuare a lavorarci? Vorremmo conoscere le opinioni degli utenti, vi invitiamo a visitare www.reader.example/support per inviare commenti.") }, 
            { "exp.font", FontProvider.getInstance().getFontWithFlags(21, true, true) },
            { "exp.text.x", new Integer(50) }, 
            { "exp.text.margin", new Integer(30) }, 
            { "exp.text.spacing", new Integer(24) }, 
            { "exp.text.offset", new Integer(54) }, 
            { "exp.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
            { "exp.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true) },
            { "exp.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true) },
            { "exp.widget.desc.y", new Integer(34) }, 
            { "exp.widget.desc.spacing", new Integer(20) }, 
            { "exp.widget.base.buffer", new Integer(55) }, 
            { "exp.widget.left.margin", new Integer(65) }, 
            { "exp.widget.right.margin", new Integer(40) }, 
            { "exp.widget.offset", new Integer(174) }, 
            { "exp.link.line.offset", new Integer(0) },
            { "feedback.email", "contact@device.example" },
            { "exp.cursor.disabled.color", Colors.l },
            { "bw.widget.label", "Web Browser" },
            { "bw.widget.cursor.label", "avvia browser" },
            { "bw.widget.desc", "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL." },
            { "bw.widget.desc.pattern", "Stiamo lavorando su un browser Web sperimentale. È utile? Dovremmo continuare a lavorarci? Vorremmo conoscere le opinioni degli utenti, vi invitiamo a visitare www.reader.example/support per inviare commenti." },
            
            { "mp3.widget.label", "Riproduci MP3" },
            { "mp3.widget.cursor.label.play", "riproduci musica" },
            { "mp3.widget.cursor.label.pause", "metti in pausa musica" },
            { "mp3.widget.desc", "Selezionare questo elemento per ascoltare musica o podcast durante la lettura. Tenere premuto il tasto ’ALT’ e premere la barra spaziatrice per interrompere o avviare la riproduzione oppure premere il tasto ’F’ per passare alla traccia successiva. Per utilizzare questa funzione è necessario copiare i file MP3 dal computer alla cartella ’musica’ di Kindle." },
            { "mp3.not.found.alert.text", "Nessun file MP3 trovato\n\nPer riprodurre i file MP3 è necessario copiarli dal computer alla cartella \"music\" di Kindle." },

            { "t2s.widget.label", "Da Testo a Voce" },
            { "t2s.widget.cursor.label", "" },
            { "t2s.widget.desc", "Start Text-to-Speech in the Text menu while you are reading and your Kindle will start reading to you (where allowed by the rights holder). Hold down the 'Shift' key and press the 'SYM' key to stop or play." },
            
            { "exp.view.sound", "Experimental Items" },
            { "exp.pause.sound", ", " },
            { "exp.menu.initial.focus", new Integer(0) },

            { "exp.widget.height.default", new Integer(0) },
            { "exp.widget.cursor.height", new Integer(5) },
        	{ "exp.widget.cursor.draw.color", Colors.f},
        	{ "exp.widget.cursor.erase.color", Colors.K},
			{ "experimental.list.item.prompt.format", "{0}, {1}" },

    };
    /**
     * The three DX tables each hold a single feedback.email entry with the same alternative
     * address; getGeneralContents, getNavigationContents and getDialogContents return them in that
     * order.
     */
    static final Object[][] DX_FEEDBACK_A = {
        { "feedback.email", "contact2@device.example" },
    };
    static final Object[][] DX_FEEDBACK_B = {
        { "feedback.email", "contact2@device.example" },
    };
    static final Object[][] DX_FEEDBACK_C = {
        { "feedback.email", "contact2@device.example" },
    };
    /**
     * The four COM_UK tables each hold feedback.email as one string naming two addresses joined by
     * "or"; getErrorContents through getStatusContents return them.
     */
    static final Object[][] COM_UK_FEEDBACK_A = {
        { "feedback.email", "contact@device.example or contact@device2.example" },
    };
    static final Object[][] COM_UK_FEEDBACK_B = {
        { "feedback.email", "contact@device.example or contact@device2.example" },
    };
	static final Object[][] COM_UK_FEEDBACK_C = {
		{ "feedback.email", "contact@device.example or contact@device2.example" },
    };
    static final Object[][] COM_UK_FEEDBACK_D = {
        { "feedback.email", "contact@device.example or contact@device2.example" },
    };
    /**
     * The KINDLE tables repeat the feedback.email value found in CONTENTS.
     */
    static final Object[][] KINDLE_FEEDBACK_A = {
        { "feedback.email", "contact@device.example" },
    };
    static final Object[][] KINDLE_FEEDBACK_B = {
        { "feedback.email", "contact@device.example" },
    };
    static final Object[][] KINDLE_FEEDBACK_C = {
        { "feedback.email", "contact@device.example" },
    };
    /**
     * Each getter returns the shared static array itself, not a copy, so a caller that writes into
     * it changes the value for every later lookup.
     */
    public Object[][] getGeneralContents() {
        return DX_FEEDBACK_A;
    }
    public Object[][] getNavigationContents() {
        return DX_FEEDBACK_B;
    }
    public Object[][] getDialogContents() {
        return DX_FEEDBACK_C;
    }
    
    public Object[][] getErrorContents() {
        return COM_UK_FEEDBACK_A;
    }
    public Object[][] getMenuContents() {
        return COM_UK_FEEDBACK_B;
    }
	public Object[][] getToolbarContents() {
		return COM_UK_FEEDBACK_C;
	}
    public Object[][] getStatusContents() {
        return COM_UK_FEEDBACK_D;
    }
    
	/**
	 * Label and tooltip lookups therefore get the same address text that CONTENTS holds.
	 */
	public Object[][] getLabelContents() {
		return KINDLE_FEEDBACK_B;
	}
	public Object[][] getTooltipContents() {
		return KINDLE_FEEDBACK_C;
	}
	
    /**
     * Only this getter exposes the full table; the others expose feedback.email alone.
     */
    public Object[][] getDefaultContents() {
        return CONTENTS;
    }
}
