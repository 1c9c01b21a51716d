package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/** Contient les chaînes localisées qui seront utilisées dans
 * l’interface utilisateur pour les mises à jour.
 * 
 */
public class UpdatingActiveContentResources_fr extends ListResourceBundle
{
   // Contient la table de départ de clef/valeur.
    static final Object[][] contents =
    {
    	    // Les données affichées dans le dialogue de mise à jour d’application
    	    {"update.dialog.title.application", "Mettre \u00E0 jour"},
    	    {"update.dialog.text.application", "Voulez-vous effectuer une mise \u00E0 jour \u00E0 l\u2019aide de la version la plus r\u00E9cente ?"},
    	    {"update.dialog.additionalheight", new Integer(33)},
    	    {"update.dialog.releasenotes", "voir les d\u00E9tails"},
    	    {"update.dialog.releasenotes.highlight.height", new Integer(4)},
    	    {"update.dialog.releasenotes.font",
    	    	FontProvider.getInstance().getFontWithFlags(273, true, true)},
    	    {"update.dialog.releasenotes.margin.top", new Integer(173)},
    	    {"update.dialog.releasenotes.margin.left", new Integer(28)},
    	    
    	    // Les données affichées dans le dialogue qui informe qu’il n’y a pas de connexion sans fil
    	    {"update.connect.disallowed.dialog.title", "Connexion sans fil requise"},
    	    {"am.update.connect.disallowed.dialog.text", "Le contenu actif ne peut pas \u00EAtre mis \u00E0 jour lorsque la connexion sans fil est inactive. D\u00E9sactivez le mode avion et r\u00E9essayez."},
    	    
    	    // Les données pour le dialogue qui affiche une erreur lors de la connexion (dialog connect error)   
    	    {"update.connect.error.dialog.title", "Connexion impossible"},
    	    {"update.connect.error.dialog.text", "Votre Kindle ne peut pas se connecter pour l\u2019instant. Veuillez r\u00E9essayer ult\u00E9rieurement."},
    	    
    	    // Les données relatives à la vue de l’information Updating message
    	    {"updating.message.header", "Mise \u00E0 jour en cours..." }, //Updating header
    	    {"updating.message.full", "Vous ne pouvez pas acc\u00E9der \u00E0 cet \u00E9l\u00E9ment tant que la mise \u00E0 jour n\u2019est pas termin\u00E9e. Vous pouvez retourner \u00E0 la page d\u2019accueil, ou l\u2019\u00E9l\u00E9ment mis \u00E0 jour s\u2019ouvrira automatiquement si vous choisissez de rester sur cette page." }, // Updating message

    	    // Updating view sound 
    	    {"updating.view.spoken", "Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically."},

    }; 


    /** Retourne les paires de clef/valeur de l’interface des mises à jour.
    *
    */
    public Object[][] getContents()
    {
        // Returns the shared static table to ListResourceBundle.
        return contents;

    } // end public Object[][] getContents

} // end class UpdatingActiveContentResources_fr
