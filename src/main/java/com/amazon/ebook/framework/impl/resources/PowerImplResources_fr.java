/*
 * French battery warning messages for the power implementation, plus a two-entry String[] of
 * customer service phone numbers, all served by key from one static table through getContents.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the Power implementation
 */
public class PowerImplResources_fr extends ListResourceBundle {

    /**
     * The error and temprange keys hold identical text. Despite their .pattern names, neither
     * contains a {n} placeholder, so formatting them with MessageFormat leaves the text unchanged.
     */
    static final Object[][] contents = {
        { "pb.battery.low.wanoff.msg", "Votre batterie est presque déchargée. Veuillez recharger votre Kindle." },
        { "pb.battery.depleted.msg", "Votre batterie est presque épuisée et votre Kindle va bientôt s’arrêter. Pour continuer à utiliser votre Kindle, connectez-le à une source d’alimentation." },
        { "pb.battery.error.msg.pattern", "Votre batterie fonctionne hors de sa plage de température recommandée ou a besoin d’être remplacée. Si le problème persiste, contactez le service client Kindle : www.help-desk.example/aide." },
        { "pb.battery.temprange.msg.pattern", "Votre batterie fonctionne hors de sa plage de température recommandée ou a besoin d’être remplacée. Si le problème persiste, contactez le service client Kindle : www.help-desk.example/aide." },
        { "pb.battery.default.cs.phone.array.dnt", new String[] { "1-555-010-0100", "1-555-010-0199" } }
    };

    /**
     * Returns list of contents
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        return contents;
    }
}
