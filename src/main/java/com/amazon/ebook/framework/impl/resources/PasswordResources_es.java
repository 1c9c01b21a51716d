/*
 * Provides the Spanish strings and offsets for the password prompt: hint offsets, prompts, help
 * text, a hint header pattern, and ChoiceFormat objects that pick a prompt or a warning from a
 * number. Entries are fetched through the standard ResourceBundle lookup, which reads the table
 * returned by getContents.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class PasswordResources_es extends java.util.ListResourceBundle
{
    /**
     * Both ChoiceFormat entries use the limits 0 and 1. Any number below 1, including negatives,
     * selects the first string, and any number of 1 or more selects the second. So formatting 0
     * gives "Introduce la contraseña", while 1 or 3 gives the retry message. The phone entry is a
     * String[], read with getStringArray. The hint header fills {0} with the passed text, so
     * "azul" becomes "Pista: azul".
     */
    static final Object[][] CONTENTS = new Object[][] {
        {"hint.xoffset", new Integer(0)},                                     // offset of the hint text
        {"hint.yoffset", new Integer(-6)},
        {"close.keyboard.for.hint.string", "Cierra el teclado para ver la pista de tu contraseña."},
        {"move.five.way.string", "Pulsa la tecla de Flecha abajo en \uF811 para ver una pista sobre tu contraseña."},
        {"move.five.way.string.bricked", "Pulsa Flecha Abajo en \uF811 si deseas más información."},
        {"password.dialog.body.pattern", "Si has olvidado la contraseña, ponte en contacto con el servicio de Atención al cliente de Kindle en www.soporte.example/ayuda para que te ayuden a restablecer el dispositivo."},
        {"password.dialog.default.phone.array.dnt", new String[] {"1-555-010-0001", "1-555-010-0002"}},
        {"password.reset.to.factory.defaults", "resetmykindle"},
        {"password.hint.header.pattern", "Pista: {0}"},
        {"enter.password.choices", new ChoiceFormat(new double [] {0, 1},
                                                    new String[] {"Introduce la contraseña",
                                                                  "Contraseña incorrecta. Vuelve a intentarlo."})},
        {"enter.password.warnings", new ChoiceFormat(new double [] {0, 1},
                                                     new String[] {"Si se introducen datos incorrectos una vez más, se restablecerán los valores predeterminados de fábrica.",
                                                                   "Si se introducen datos incorrectos en los dos próximos intentos, se restablecerán los valores predeterminados de fábrica."})},
       {"device.bricked.message", "Este dispositivo se ha desactivado de forma remota."},
       {"password.bricked.body.pattern", "Para recibir ayuda para restablecer los valores predeterminados del dispositivo, ponte en contacto con el servicio de Atención al cliente de Kindle en www.soporte.example/ayuda."},
      };

    /**
     * Returns the shared static table itself; ListResourceBundle reads it once to build its key
     * lookup.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
