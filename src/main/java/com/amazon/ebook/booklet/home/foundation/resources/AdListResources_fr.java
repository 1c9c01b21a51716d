/*
 * Supplies the French special offers list with one static key/value table that ListResourceBundle
 * turns into lookups by key. Values mix Strings for text and spoken feedback, Integers for pixel
 * layout, a Dimension for the thumbnail bound, Font objects from FontProvider, one ChoiceFormat
 * and Colors constants, so each caller must cast to the type stored under its key. The
 * ChoiceFormat takes the branch with the largest limit not above the count: 0 or any negative
 * count gives the first text, 1 and 1.5 give the singular, and 2 and 7 give the third. Its result
 * keeps {0,number,integer} as literal text until a MessageFormat using it as a subformat fills in
 * the number.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * French bundle for the special offers list: strings, fonts, layout in pixels, cursor geometry and
 * colours.
 */
public class AdListResources_fr extends ListResourceBundle {
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents () {
        // ListResourceBundle calls this when it first builds its lookup table and copies every row
        // into a hash map, where a null key or value throws NullPointerException and a key listed
        // twice keeps only its last row. If any FontProvider call above returned null, that
        // exception would come on the first lookup of any key, not only the font key. The static
        // array is filled during class initialization, before any instance exists, so declaring it
        // below this method does no harm.
        return contents;
    }
    
    /**
     * adList.filter.format holds a ready ChoiceFormat object, while other bundles store the
     * pattern as a string. Callers of this key must therefore expect a Format, not a String. The
     * headline left margin of 160 equals the icon left margin of 40 plus the 100-pixel thumbnail
     * maximum plus 20. The line top margin of 129 sits one pixel inside the 130-pixel row height.
     */
    static final Object[][] contents = {

                        //Strings
                        {"adList.header.text", "Offres spéciales et sponsors"}, 
                        {"adList.header.pending.transactions.text", "Commandes en cours"}, 
                        {"adList.wireless.notice.text", "(le choix d’un élément active la connexion sans fil)"}, 

                        
                        //Constants
                        {"adList.bottom.margin", new Integer(11)}, 
                        
                        {"adList.wireless.notice.font", FontProvider.getInstance().getFontWithFlags(17, true, true)}, 
                        
                        {"adList.filter.format", new ChoiceFormat("0#Affichage de {0,number,integer} éléments|" + 
                                                                  "1#Affichage de {0,number,integer} élément|" + 
                                                                  "2#Affichage des {0,number,integer} éléments")}, 

                        {"adList.pause.sound", ", "}, 
                        {"adList.view.sound", "Special offers and sponsors, choosing an item turns wireless on"}, 
                        {"adList.additem.sound", "Show Detail Page"}, 
                        {"adList.item.position.sound.template", "élément {0,number,integer} sur {1,number,integer}"}, 

                        // Standard widget dimensions
                        {"adList.row.height", new Integer(130)}, 
                        {"adList.icon.left.margin", new Integer(40)}, 
                        {"adList.icon.top.margin", new Integer(15)}, 
                        {"adList.headline.left.margin", new Integer(160)}, 
                        {"adList.headline.top.margin", new Integer(32)}, 
                        {"adList.headline.right.margin", new Integer(40)}, 
                        {"adList.headline.row.height", new Integer(29)}, 
                        {"adList.subheadline.left.margin", new Integer(160)}, 
                        {"adList.subheadline.top.margin", new Integer(90)}, 
                        {"adList.subheadline.row.height", new Integer(21)},
                        {"adList.thumbnail.dimension.max", new Dimension(100, 100)}, 
                        {"adList.headline.underline.dotspacing.x", new Integer(2)}, 
                        {"adList.headline.font", FontProvider.getInstance().getFontWithFlags(277, true, false)}, 
                        {"adList.subheadline.font", FontProvider.getInstance().getFontWithFlags(17, true, false)}, 

                        // Standard widget text strings
                        {"adList.widget.pending.transactions.headline", "Commandes en cours\u00a0: il faut vous connecter à Amazon pour valider votre achat."}, 
                        {"adList.widget.pending.transactions.subheadline", "Cliquez pour voir vos commandes en cours."}, 

                        {"adList.widget.click.to.connect.headline", "Cliquez pour vous connecter à Amazon et valider les commandes ci-dessous."}, 
                        {"adList.widget.click.to.connect.subheadline", "(Active la connexion sans fil)"}, 

                        {"adList.widget.no.pending.transactions.headline", "Toutes les commandes ont été envoyées"}, 
                        {"adList.widget.no.pending.transactions.subheadline", "Cliquez pour afficher les offres spéciales."}, 

                        // Overlay
                        {"adList.overlay.unable.to.connect.title", "Impossible de se connecter"}, 
                        {"adList.overlay.unable.to.connect.body", "Nous sommes dans l’incapacité de valider votre commande pour le moment. Veuillez réessayer ultérieurement."}, 

                        // Cursor orientation
                        {"adList.item.screen.cursor.x", new Integer(60)}, 
                        {"adList.item.screen.cursor.height", new Integer(4)}, 
                        {"adList.item.cursor.spacing", new Integer(6)}, 
                        {"adList.item.line.width.margin", new Integer(5)}, 
                        {"adList.item.line.top.margin", new Integer(129)}, 

                        
                        {"text.color", Colors.I},
                        {"divider.color", Colors.h},
                        {"highlight.color", Colors.I}, 
                        {"clear.color", Colors.C},

                    };
        
}
