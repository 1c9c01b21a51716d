package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/** Contient les ressources qui seront utilisées pour les invites
 * d’action à droite.
 *
 */
public class RightActionResources_fr extends ListResourceBundle
{
    /**
     * Signed pixel offsets for the right-action image. A negative x such as -24 places the image
     * left of its anchor.
     */
    static final Object[][] contents =
    {
        // les offsets (coordonnées) auxquelles l’image est dessinée

        // x offset of the image
        {"right.action.x.offset", new Integer(-24)},
        // y offset of the image
        {"right.action.y.offset", new Integer(38)},

        {"right.action.default.image", "Home_RightSmArrow.gif"},
    };

    /** Retournent des paires de clef/valeur de l’invite de l’action à droite.
     *
     */
    public Object[][] getContents()
    {
        // retourner la table de valeur clef
        return contents;
    } // end public getContents

} // end public class RightActionResources_fr
