/*
 * Supplies French text, fonts, scaled sizes and a font-size list for the reader's text panes,
 * network and registration prompts, and font-change dialogs. The constructor places every value in
 * the default table and sets the three resolution-specific tables to empty arrays. Sizes pass
 * through the inherited pixVal, so their final pixel values come from that method rather than
 * being fixed here. Callers reach each value by its string key, so keys must stay unchanged and
 * each value must keep the type callers expect, such as Integer, Dimension or a nested int array.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * French-locale resources for reader text panes, network and registration prompts, and font-change
 * dialogs.
 */
public class ReaderUtilsResources_fr extends KindleResourceBundle
{
    public ReaderUtilsResources_fr()
    {
        // Text values use Unicode escapes for accented letters so the source stays ASCII; keep
        // that form when editing.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "reader.text.ellipses", new Character('\u2026')
            }, {
                "font.menu.size.list", (
                    new int[][] {
                        {
                            7, 8, 9, 11, 13, 
                            14, 16, 17, 21, 25, 
                            27, 32, 37, 43
                        }
                    }
                )
            }, {
                "pane.text.paged.insets.top", new Integer(pixVal(10F))
            }, {
                "pane.text.paged.insets.bottom", new Integer(pixVal(7.33F))
            }, {
                "pane.text.paged.insets.left", new Integer(pixVal(10F))
            }, {
                "pane.text.paged.insets.right", new Integer(pixVal(2.33F))
            }, {
                "network.disable.airplane.mode.message", "Le mode avion doit \u00EAtre d\u00E9sactiv\u00E9 pour utiliser cette fonctionnalit\u00E9."
            }, {
                "network.disable.airplane.mode.button", "D\u00E9sactiver le mode avion"
            }, {
                "network.turn.on.wireless.message", "La connexion sans fil doit \u00EAtre activ\u00E9e pour utiliser cette fonctionnalit\u00E9."
            }, {
                "network.turn.on.wireless.button", "Activer la connexion sans fil"
            }, {
                "network.message.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "network.disable.airplane.mode.message.dimension", new Dimension(pixVal(203.7F), pixVal(33.9F))
            }, {
                "user.registration.message", "Votre appareil doit \u00EAtre enregistr\u00E9 pour utiliser cette fonctionnalit\u00E9. Voulez-vous vous enregistrer maintenant\u00A0?"
            }, {
                "user.registration.link.message", "Enregistrer"
            }, {
                "user.registration.link.text.color", KindleColor.BLACK
            }, {
                "registration.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "registration.button.text.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10F), pixVal(10F), pixVal(10F), pixVal(10F))
            }, {
                "register.button.size", new Dimension(pixVal(30F), pixVal(30F))
            }, {
                "landscape.mode.not.supported.message.accessibility", "Le lecteur d\u02BC\u00E9cran ne prend pas enti\u00E8rement en charge ce mode d\u02BCaffichage. Veuillez passer au mode portrait pour b\u00E9n\u00E9ficier d\u02BCune meilleure exp\u00E9rience."
            }, {
                "dialog.ember.bold.to.ember.plus.bold.title", "Nouveau param\u00E8tre de mise en gras"
            }, {
                "dialog.ember.bold.to.ember.plus.bold.text", "Vous pouvez maintenant modifier le niveau de mise en gras du texte pour toutes vos polices. Le param\u00E8tre de caract\u00E8res gras actuel correspond \u00E0 votre choix pr\u00E9c\u00E9dent de police Amazon Ember Bold."
            }, {
                "dialog.embolden.to.ember.bold.title", "Mise en gras indisponible"
            }, {
                "dialog.embolden.to.ember.bold.text", "Ce livre ne prend pas en charge le param\u00E8tre de mise en gras pour votre police. Vous pouvez s\u00E9lectionner Amazon Ember Bold dans les param\u00E8tres d\u02BCaffichage du menu pour lire un texte avec des caract\u00E8res plus gras."
            }, {
                "dialog.custom.font.not.avail.title", "Police personnalis\u00E9e non disponible"
            }, {
                "dialog.custom.font.not.avail.text", "Les polices personnalis\u00E9es ne sont pas prises en charge dans ce livre. Votre pr\u00E9c\u00E9dente police Kindle est maintenant s\u00E9lectionn\u00E9e."
            }
        });
        // The per-resolution tables are empty, so all densities fall back to the defaults.
        CONTENTS_600x800_167 = (new Object[0][]);
        // Each table is its own field and nothing reads them inside the constructor, so the order
        // of these three assignments carries no meaning.
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
