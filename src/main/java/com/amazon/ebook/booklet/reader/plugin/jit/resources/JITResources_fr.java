/*
 * Supplies French text and illustrations for the reader's just-in-time tutorials through a
 * KindleResourceBundle. Everything is assigned in the constructor. Each tutorial topic has a .text
 * key holding the message and, for most topics, a matching .image key holding an icon loaded from
 * the classpath. The three other inherited tables are assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The Just In Time plugin resources.
 */
public class JITResources_fr extends KindleResourceBundle
{
    public JITResources_fr() { 
        CONTENTS_DEFAULT = new Object[][] {
                {"jit.tutorial.turn.page.text", "Pour accéder à la page suivante dans un livre, appuyez sur le bouton du haut. Pour revenir à la page précédente, appuyez sur le bouton du bas."},
                {"jit.tutorial.turn.page.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/page_turn_by_button_press.png"))},
                {"jit.tutorial.bring.toolbar.text", "Touchez en haut de l\u02bcécran pour afficher la barre d\u02bcoutils."},
                {"jit.tutorial.bring.toolbar.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/bring_toolbar.png"))},
                {"jit.tutorial.smartCard.text", "Appuyez longuement sur un mot pour effectuer une recherche dans le dictionnaire, X-Ray ou Wikipédia. Touchez en dehors de la carte pour fermer."},
                {"jit.tutorial.smartCard.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/smart_lookup.png"))}, 
                {"jit.tutorial.highlights.text", "Appuyez longuement puis faites glisser votre doigt pour sélectionner un passage. Vous pourrez ensuite le surligner, y ajouter une note ou le partager."},
                {"jit.tutorial.highlights.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/jitt/selection.png"))}, 
                {"jit.tutorial.font.change.text", "Place holder for Font Change Text"},
                {"jit.tutorial.bookmark.text", "Place holder for Bookmark Tutorial Text"},
                {"jit.tutorial.bookmark.image", ImageUtils.loadImageIcon(getClass().getResource("/com/amazon/ebook/reader/assets/Bookworm.png"))}, 
        };
        
        // No French entries are added to this table or the two that follow.
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
