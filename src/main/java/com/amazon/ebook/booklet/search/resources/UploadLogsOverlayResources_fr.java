/*
 * Provides the French resources for the upload-logs overlay: portrait size and margins, title and
 * description text, error messages with their title and retry label, form labels, four fonts and
 * spacing values. Its fonts come from the FontProvider singleton while the class initializes, so
 * FontProvider must be usable before the bundle is first loaded. Keys must match exactly,
 * including the wireless-off error key, which alone begins with am. rather than settings.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Localized string resources for the upload logs overlay
 */
public class UploadLogsOverlayResources_fr extends ListResourceBundle {

    /**
     * Private, so callers reach these pairs only through ResourceBundle lookups backed by
     * getContents. Two margin sets coexist: settings.ul.left.margin and settings.ul.right.margin
     * give 30 and 20, while settings.ul.margins.left and settings.ul.margins.right both give 20;
     * they are separate keys, and changing one set does not change the other.
     */
    private static final Object[][] contents = {
        {"settings.ul.height.portrait", new Integer(400)},
        {"settings.ul.width.portrait", new Integer(684)},
        {"settings.ul.left.margin", new Integer(30)},
        {"settings.ul.right.margin", new Integer(20)},
        {"settings.ul.y.margin", new Integer(40)},

        {"settings.ul.main.title", "T\u00e9l\u00e9charger les journaux"},
        {"settings.ul.main.description", "T\u00e9l\u00e9chargez les journaux sur le serveur pour signaler les probl\u00e8mes."},

        {"settings.error.communication", "Votre Kindle ne peut pas se connecter pour le moment. Veuillez r\u00e9essayer ult\u00e9rieurement. Les d\u00e9tails du probl\u00e8me ont \u00e9t\u00e9 sauvegard\u00e9s : vous n\u2019avez donc pas besoin de ressaisir le message."},
        {"am.settings.error.wireless.off", "Le mode avion est activ\u00e9 et vous n\u2019\u00eates pas connect\u00e9 \u00e0 un r\u00e9seau sans fil. Les d\u00e9tails du probl\u00e8me ont \u00e9t\u00e9 enregistr\u00e9s, vous n\u2019avez pas besoin de ressaisir le message."},          {"settings.error.cancelled", "T\u00e9l\u00e9chargement du journal annul\u00e9"},
  
        {"settings.error.unknown", "Impossible de t\u00e9l\u00e9charger les journaux de l\u2019appareil\u00a0; exception inconnue. Si vous souhaitez r\u00e9essayer, les d\u00e9tails du probl\u00e8me ont \u00e9t\u00e9 sauvegard\u00e9s\u00a0: vous n\u2019avez donc pas besoin de ressaisir le message."},
       
        
        // The message to put in the title of the error overlay that appears when an upload log fails
        {"settings.error.title",  "\u00c9chec du t\u00e9l\u00e9chargement des journaux"},
        //The retry button on the error overlay when there is an error
        {"settings.error.overlay.button.retry", "R\u00e9essayer"},

        // Labels on actual form
        {"settings.ul.details.title", "D\u00e9tails du bug"},
        {"settings.ul.details.description","Incluez tous les d\u00e9tails qui vous semblent utiles, tels qu\u2019une description du probl\u00e8me et l\u2019op\u00e9ration que vous \u00e9tiez en train d\u2019ex\u00e9cuter quand le probl\u00e8me est survenu."},

        // Fonts
        {"settings.ul.font.main.title", FontProvider.getInstance().getFont(279)},
        {"settings.ul.font.section.title", FontProvider.getInstance().getFont(277)},
        {"settings.ul.font.section.description", FontProvider.getInstance().getFont(19)},
        {"settings.ul.font.section.input", FontProvider.getInstance().getFont(21)},

        {"settings.ul.spacing.title.and.description", new Integer(20)},
        {"settings.ul.spacing.description.and.input", new Integer(10)},
        {"settings.ul.spacing.input.and.title", new Integer(45)},
        {"settings.ul.spacing.type.gap", new Integer(100)},
                
        {"settings.ul.margins.right", new Integer(20)},
        {"settings.ul.margins.left", new Integer(20)}
    };

    /**
     * Returns the same array each time; ListResourceBundle reads it on first lookup and serves
     * later getObject calls from its cached table, so changes to the array after that are not
     * seen. A null key or value, for example if the font provider returned null, would make that
     * load throw NullPointerException.
     */
    protected Object[][] getContents() {    
        return contents;
    }

}
