package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/** Contient la chaîne localisée qui sera utilisée dans l’écran affiche
  * le texte d’information pour la classe TextEntryBar utilisée
  * dans l’écran des collections.
  */
public class TextEntryBarResources_fr extends ListResourceBundle {

    /**
     * The contents field is declared after this method, which is fine in Java because static
     * fields are initialized before any call to getContents can happen.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The two prefill entries are empty, so the text bar starts blank for both creating and
     * editing a collection. The add and edit alerts share the same wording but stay under separate
     * keys so they can differ. The font comes from FontProvider.getInstance() and is evaluated at class load.
     */
    static final Object[][] contents = {

        // chaine affichée sur le bouton pour créer une nouvelle collection
        {"teb.addcollection.button.label", "cr\u00E9er"},

        // chaîne affichée dans la barre de texte lorsqu’on ajoute une nouvelle collection
        {"teb.addcollection.bar.shortcut.text", "Commencez la saisie pour cr\u00E9er une collection"},

        // chaine affichée dans l'alerte comme titre lorsqu’on ajoute une nouvelle collection
        {"teb.addcollection.already.added.alert.title", "Ce nom de collection existe d\u00E9j\u00E0"},

        // chaîne affichée dans le corps de l’alerte lorsqu’on ajoute une nouvelle collection
        {"teb.addcollection.already.added.alert.body", "Une collection avec ce nom existe d\u00E9j\u00E0. Veuillez saisir un autre nom."},

        // chaine de text rentré dans la barre de texte lorsqu’on ajoute une nouvelle collection
        {"teb.addcollection.prefill.title", ""},

        // chaine affichée sur le bouton pour sauver les modifications lorsqu’on édite(change) une collection
        {"teb.editcollection.button.label", "sauvegarder"},

        // chaine affichée dans l'alerte comme titre lorsqu’on sauve les modifications à une collection existante
        {"teb.editcollection.already.added.alert.title", "Ce nom de collection existe d\u00E9j\u00E0"},

        // chaîne affichée dans le corps de l’alerte lorsqu’on sauve les modifications sur une collection existante
        {"teb.editcollection.already.added.alert.body", "Une collection avec ce nom existe d\u00E9j\u00E0. Veuillez saisir un autre nom."},

        // fontes à utiliser pour la barre de texte
        {"teb.font", FontProvider.getInstance().getFontWithAntialias(279, true)},

        // chaine de text rentré dans la barre de texte lorsqu’on sauve les modifications à une collection existante
        {"teb.prefill.title", ""},
    };

}
