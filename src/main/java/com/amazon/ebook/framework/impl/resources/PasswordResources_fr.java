/*
 * French text and hint-popup offsets for the password dialog, served by key through getContents.
 * Besides strings, the table holds a String[] of two phone numbers and two ChoiceFormat objects
 * that pick a message from a number. Callers must call format on those two rather than cast them
 * to String.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * The resources for the password dialog.
 */
public class PasswordResources_fr extends ListResourceBundle {

    /**
     * A ChoiceFormat with limits 0 and 1 returns its first text for any number below 1 and its
     * second for 1 or more. Formatting enter.password.choices with 0 gives "Saisissez votre mot de
     * passe"; with 1 or 3 it gives "Mot de passe incorrect. Veuillez réessayer."
     * password.hint.header.pattern puts its argument after a no-break space and a colon.
     */
    static final Object[][] contents = {
        //Set key name and value in the bundle
        // hintPopup
        { "hint.xoffset", new Integer(0) },
        { "hint.yoffset", new Integer(-6) },

        // strings related to hint text
        { "close.keyboard.for.hint.string", "Fermez le clavier pour voir votre indice de mot de passe." },

        { "move.five.way.string", "Appuyez sur la flèche vers le bas sur \uf811 pour afficher l’indice de votre mot de passe." },
        { "move.five.way.string.bricked", "Appuyez sur la flèche vers le bas sur \uf811 pour plus d’informations." },

        { "password.dialog.body.pattern", "Si vous avez oublié votre mot de passe, veuillez contacter le service client Kindle à l’adresse www.help-desk.example/aide pour réinitialiser votre appareil." },
        { "password.dialog.default.phone.array.dnt", new String[] { "1-555-010-0100", "1-555-010-0199" } },
        { "password.reset.to.factory.defaults", "resetmykindle" },

        { "password.hint.header.pattern", "Indice\u00a0: {0}" },
        { "enter.password.choices", new ChoiceFormat( new double[] { 0, 1 }, new String[] {
            "Saisissez votre mot de passe",
            "Mot de passe incorrect. Veuillez réessayer." }) },
        { "enter.password.warnings", new ChoiceFormat( new double[] { 0, 1 }, new String[] {
            "Réinitialisation des paramètres par défaut après une nouvelle tentative échouée.",
            "Réinitialisation des paramètres par défaut après 2 autres tentatives échouées." }) },

        { "device.bricked.message", "Cet appareil a été désactivé à distance." },
        { "password.bricked.body.pattern", "Pour obtenir de l’aide pour réinitialiser votre appareil, veuillez contacter le service client Kindle à l’adresse www.help-desk.example/aide." }
    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        return contents;
    }

}
