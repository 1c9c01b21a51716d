package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/** Contient les chaînes et ressources localisées utilisées par
 * les utilitaires de l’interface utilisateur.
 * 
 */
public class UtilResources_fr extends ListResourceBundle
{
    /**
     * Delimiters are treated as single characters: space, newline, carriage return, tab and form
     * feed. The ellipsis string is appended after a line is cut short, so its length reduces the
     * room left for text. Colors use java.awt.Color constants directly. The button font is built
     * once, through FontProvider.getInstance(), when the class loads.
     */
    static final Object[][] contents =
    {
        // les marges latérales des petits et grands boutons,
        // et le seuil pour les grands boutons
        {"home.button.side.margin.sm", new Integer(11)},
        {"home.button.side.margin.lg", new Integer(5)},
        {"home.button.lg.threshold", new Integer(8)},

         // les images pour le coin gauche et droite des boutons HomePage.
        {"home.button.left.cap", "Butn_LeftBlkCap.gif"},
        {"home.button.right.cap", "Butn_RightBlkCap.gif"},

        // la couleur de fond pour les boutons HomePage.
        {"home.button.background.color", Color.black},

        // la couleur du texte pour les boutons HomePage.
         {"home.button.text.color", Color.white},

         // les fontes pour l’affichage d’un bouton Homepage.
        {"home.button.font",
            FontProvider.getInstance().getFontWithFlags(273, true, true)},
        
        // extra hover height pour la tâche de surlignage pour HomePage.
        {"hover.task.hover.extra.height", new Integer(6)},

        // Les couleurs de dessins où la ligne formatée est dessinée
        {"drawing.utils.dotted.line.draw.color", Color.black},

        {"drawing.utils.cursor.repair.color", Color.white},

        {"drawing.utils.hover.extra.height", new Integer(6)},

        // la couleur du texte d’un élément de liste surligné
        {"drawing.utils.list.item.with.hover.text.draw.color", Color.white},

        // Les couleurs de dessins pour un image effacé
        {"drawing.utils.image.erase.color", Color.white},

        // Le texte parsé et ses delimiters
        // les delimiters définit ce qui sont utilisés pour
        // le parsing des mots
        {"line.parsing.delimiters", " \n\r\t\f"},

        // le texte qui indique qu’une ligne a été tronquée
        {"line.parsing.ellipses", " ..."},

        // Le texte utilisé pour les  données inconnues dans les informations de l’enregistrement
        {"reg.info.util.unknown.data", "inconnu"},
    
        }; // end contents

    /** Obtenir les paires de clef/valeur des utilitaires
    *
    */
    public Object[][] getContents()
    {
        // Returns the static table without copying it.
        return contents;

    } // end public getContents

} // end public class UtilResources_fr
