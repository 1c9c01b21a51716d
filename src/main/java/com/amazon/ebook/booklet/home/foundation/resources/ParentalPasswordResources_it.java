/*
 * Supplies the Italian text, sizes, colours and fonts of the parental control password dialog,
 * including the hint, the support message and the factory-reset warnings. Two entries are
 * ChoiceFormat objects that pick a string from a number. For the prompt, 0 gives the
 * enter-password text and 1 or more gives the wrong-password text. For the warnings, 0 gives the
 * one-more-attempt text and 1 or more gives the two-more-attempts text. Any value below 1,
 * negatives included, selects the first string.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Italian bundle for the parental control password dialog.
 */
public class ParentalPasswordResources_it extends ListResourceBundle {
	/**
	 * Protected, as in ListResourceBundle, so outside the package the table is reached through
	 * ResourceBundle lookups such as getObject and getStringArray.
	 */
	protected Object[][] getContents()
    {
        return CONTENTS;
    }

     static final Object[][] CONTENTS = { { "hint.xoffset", new Integer(0)},
        { "hint.yoffset", new Integer(-6)},
        { "close.keyboard.for.hint.string", "Chiudere la tastiera per il suggerimento della password."},
        { "move.five.way.string", "Premere la freccia in giù in \uF811 per il suggerimento della password."},
        { "move.five.way.string.bricked", "Per ulteriori informazioni, premere la freccia giù su \uF811."},
        { "password.dialog.body.pattern", "Se hai dimenticato la password, contatta il servizio assistenza clienti Kindle all’indirizzo www.device-help.example/support per ricevere assistenza su come ripristinare il dispositivo."},
        { "password.dialog.default.phone.array.dnt", new String[] { "1-555-010-0100", "1-555-010-0199" }},
        { "password.reset.to.factory.defaults", "resetmykindle"},
        { "password.hint.header.pattern", "Suggerimento: {0}"},
        { "enter.password.choices", new ChoiceFormat(new double[] {
            0.0D, 1.0D
        }, new String[] {
            "Inserisci Password Parental Control", "Password errata. Riprovare."
        })
        },
        { "enter.password.warnings", new ChoiceFormat(new double[] {
            0.0D, 1.0D
        }, new String[] {
            "Ripristino impostazioni di fabbrica dopo un altro tentativo non riuscito.", "Ripristino impostazioni di fabbrica dopo altri 2 tentativi non riusciti."
        })
        },
        { "device.bricked.message", "Il dispositivo è stato disattivato in modalità remota."},
        { "password.bricked.body.pattern", "Per assistenza sul ripristino del dispositivo, rivolgersi al servizio di assistenza clienti Kindle all’indirizzo www.device-help.example/support."},
        { "ok.button.text", "ok"},
        { "max.password.characters", new Integer(14)},
        { "window.height", new Integer(246)},
        { "customer.service.text.border", new Integer(27)},
        { "text.entry.height", new Integer(40)},
        { "text.entry.width", new Integer(480)},
        { "ok.button.width", new Integer(100)},
        { "top.text.margin", new Integer(50)},
        { "bottom.text.margin2", new Integer(45)},
        { "customer.service.width", new Integer(550)},
        { "window.background.color", Colors.f},
        { "window.password.area.color", Colors.K},
        { "round.rect.inset", new Integer(16)},
        { "round.rect.corners", new Integer(16)},
        { "hint.textcolor", Colors.f},
        { "password.text.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
        { "password.window.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
        { "password.window.font2", FontProvider.getInstance().getFontWithAntialias(275, false)},
        { "symbols.hint.font", FontProvider.getInstance().getFontWithAntialias(531, false)}
    };
}
