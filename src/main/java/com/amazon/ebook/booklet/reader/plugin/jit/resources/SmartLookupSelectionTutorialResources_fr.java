/*
 * Supplies the French tutorial texts for smart lookup, passage selection and quick highlighting,
 * plus their illustration icons, as a key/value table built in the constructor. The text keys come
 * in variants that differ in which services they name (dictionary, X-Ray, Wikipedia) or in whether
 * sharing is mentioned, so the caller picks the key that fits its case. Unlike the page-turn
 * bundle, the images are loaded as ImageIcon objects at construction, one per tutorial, handedness
 * and orientation. The CONTENTS_600x800_167, CONTENTS_758x1024_212 and CONTENTS_1072x1448_300
 * tables are then set to zero-row arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Extends KindleResourceBundle, which provides the CONTENTS_DEFAULT and other table fields
 * assigned in the constructor.
 */
public class SmartLookupSelectionTutorialResources_fr extends KindleResourceBundle
{
  /**
   * All twelve image loads run here, each time an instance is constructed, whether or not the
   * tutorial that uses them is ever shown.
   */
  public SmartLookupSelectionTutorialResources_fr()
  {
    // The keys spelled quick.higlight and quick.highlight are distinct entries with different
    // texts, so a lookup must use the exact spelling. The texts use U+02BC for apostrophes and a
    // no-break space U+00A0 before the exclamation mark, which keeps the mark on the same line as
    // the word before it. The image paths begin with a slash, so getResource resolves them from
    // the classpath root and not from this class's package.
    this.CONTENTS_DEFAULT = new Object[][] { 
        { "jitt.tutorial.smartCard.text.dict.xray.wiki", 
            "Appuyez longuement sur un mot pour effectuer une recherche dans le dictionnaire, X-Ray ou Wikipédia. Touchez en dehors de la carte pour fermer." }, 
        { "jitt.tutorial.smartCard.text.dict.xray", 
            "Appuyez longuement sur un mot pour effectuer une recherche dans le dictionnaire ou X-Ray. Touchez en dehors de la carte pour fermer." }, 
        { "jitt.tutorial.smartCard.text.dict.wiki", 
            "Appuyez longuement sur un mot pour effectuer une recherche dans le dictionnaire ou Wikipédia. Touchez en dehors de la carte pour fermer." }, 
        { "jitt.tutorial.smartCard.text.dict", 
            "Appuyez longuement sur un mot pour effectuer une recherche dans le dictionnaire. Touchez en dehors de la carte pour fermer." }, 
        { "jitt.tutorial.selection.text", 
            "Appuyez longuement puis faites glisser votre doigt pour sélectionner un passage. Vous pourrez ensuite le surligner ou y ajouter une note." }, 
        { "jitt.tutorial.selection.text.share", 
            "Appuyez longuement puis faites glisser votre doigt pour sélectionner un passage. Vous pourrez ensuite le surligner, y ajouter une note ou le partager." }, 
        { "jitt.tutorial.quick.highlight.text", 
            "Appuyez longuement, puis déplacez votre doigt sur une phrase pour la surligner automatiquement. Vous pouvez y ajouter une note." }, 
        { "jitt.tutorial.quick.highlight.text.share", 
            "Appuyez longuement, puis déplacez votre doigt sur une phrase pour la surligner automatiquement. Vous pouvez y ajouter une note ou partager le surlignement." }, 
        { "jitt.tutorial.quick.higlight.title", "Surlignement plus rapide" }, 
        { "jitt.tutorial.quick.higlight.text", 
            "Pour surligner une phrase, appuyez longuement, puis déplacez votre doigt sur plusieurs mots à la fois. Vous pouvez également ajouter une note et plus encore." }, 
        { "jitt.tutorial.quick.higlight.text.share", 
            "Pour surligner une phrase, appuyez longuement, puis déplacez votre doigt sur plusieurs mots à la fois. Vous pouvez également ajouter une note, partager et plus encore." }, 
        { "jitt.tutorial.first.quick.highlight.text", 
            "Vous venez de réaliser un surlignement\u00a0! Vous pouvez le supprimer en touchant Annuler. Touchez à nouveau le surlignement pour ajuster la sélection." }, 
        { "jitt.tutorial.first.quick.highlight.close", "OK" }, 
        { "jitt.tutorial.smartCard.image.left_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/smart_lookup.png")) }, 
        { "jitt.tutorial.selection.image.left_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/selection.png")) }, 
        { "jitt.tutorial.smartCard.image.left_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/smart_lookup.png")) }, 
        { "jitt.tutorial.selection.image.left_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/selection.png")) }, 
        { "jitt.tutorial.smartCard.image.right_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/smart_lookup.png")) }, 
        { "jitt.tutorial.selection.image.right_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/selection.png")) }, 
        { "jitt.tutorial.smartCard.image.right_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/smart_lookup.png")) }, 
        { "jitt.tutorial.selection.image.right_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/selection.png")) }, 
        { "jitt.tutorial.quick.highlight.image.left_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/quick_highlight.png")) }, 
        { "jitt.tutorial.quick.highlight.image.left_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/quick_highlight.png")) }, 
        { "jitt.tutorial.quick.highlight.image.right_handed.horizontal", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/quick_highlight.png")) }, 
        { "jitt.tutorial.quick.highlight.image.right_handed.vertical", 
            ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/quick_highlight.png")) } };

    // Assigned a zero-row array, so this table holds no entries of its own in this bundle.
    this.CONTENTS_600x800_167 = new Object[0][];

    // Like CONTENTS_600x800_167, this table and the next are left with zero rows.
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
