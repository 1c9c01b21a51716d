package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Contain the resources for the UploadLogsOverlayScreen screen This class has
 * the <b>german</b> strings.
 */
public class UploadLogsOverlayResources_de extends ListResourceBundle
{

    /**
     * CONTENTS is private, so these pairs are reachable only through this method and
     * ResourceBundle lookups. Keys missing here fall back to the parent bundle chain. Two other
     * rules follow from ListResourceBundle: a null key or value makes the load fail, and a
     * duplicate key keeps the last value.
     */
    @Override
    protected Object[][] getContents()
    {
        // All four fonts come from FontProvider.getInstance() during class initialization. A failure there
        // makes the class fail to initialize, so every later attempt to load this bundle fails
        // too. Values are stored as Integer objects, so callers must cast to Integer rather than
        // read them as strings. The error texts are plain strings with no MessageFormat
        // placeholders, so they contain no braces to escape.
        return CONTENTS;
    }

    /* @formatter:off */
    private static final Object[][] CONTENTS = {
        {"settings.ul.height.portrait",    new Integer(400)},
        {"settings.ul.width.portrait",      new Integer(684)},
        
        {"settings.ul.left.margin", new Integer(30)},
        {"settings.ul.right.margin", new Integer(20)},
        {"settings.ul.y.margin", new Integer(40)},

        {"settings.ul.main.title", "Protokolle hochladen"},
        {"settings.ul.main.description", "Laden Sie Protokolle auf den Server hoch, um Probleme zu melden."},
        
        {"settings.error.communication", "Eine Verbindung ist derzeit nicht m\u00f6glich. Bitte versuchen Sie es sp\u00e4ter erneut. Die Fehlerdetails wurden gespeichert; " +
                                                           "Sie m\u00fcssen die Nachricht nicht erneut eingeben."},
        {"am.settings.error.wireless.off", "Flugmodus ist eingeschaltet und Sie sind nicht mit einem drahtlosen Netzwerk verbunden. Die Fehlerdetails wurden gespeichert; " +
                                                                 "Sie m\u00fcssen die Nachricht nicht erneut eingeben."},
        
        {"settings.error.cancelled", "Hochladen von Protokoll abgebrochen"},  
        {"settings.error.unknown", "Unbekannter Ausnahmefehler, Ger\u00e4teprotokolle k\u00f6nnen nicht hochgeladen werden. Falls Sie es erneut versuchen m\u00f6chten, wurden die Fehlerdetails gespeichert; Sie m\u00fcssen die Nachricht nicht erneut eingeben."},  

        {"settings.error.title", "Hochladen von Protokollen fehlgeschlagen"},
        {"settings.error.overlay.button.retry", "Erneut versuchen"},
        
        {"settings.ul.details.title", "Fehlerdetails"},
        {"settings.ul.details.description", "Bitte erw\u00e4hnen Sie alle Details, die hilfreich sein k\u00f6nnten, z. B. eine Beschreibung des Problems und " +
                                                            "der Schritte, die zu diesem Problem gef\u00fchrt haben."},
        
        {"settings.ul.font.main.title", FontProvider.getInstance().getFont(279)}, 
        {"settings.ul.font.section.title", FontProvider.getInstance().getFont(277)},
        {"settings.ul.font.section.description", FontProvider.getInstance().getFont(19)},
        {"settings.ul.font.section.input", FontProvider.getInstance().getFont(21)},

        {"settings.ul.spacing.title.and.description", new Integer(20)},
        {"settings.ul.spacing.description.and.input", new Integer(10)},
        {"settings.ul.spacing.input.and.title", new Integer(45)},
        {"settings.ul.spacing.type.gap", new Integer(100)},
        {"settings.ul.margins.right", new Integer(8)},
        {"settings.ul.margins.left", new Integer(8)}, 


    };
    /* @formatter:on */
}
