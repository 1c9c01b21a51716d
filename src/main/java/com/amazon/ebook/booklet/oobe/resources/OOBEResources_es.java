/*
 * Supplies the Spanish-locale resources for the setup screens as a table of keys and objects:
 * colors, fonts, image file names, layout integers and user-facing strings. ResourceBundle lookup
 * with a Spanish locale finds this class by its _es suffix and reads the pairs through
 * getContents. Keys absent here fall back to the parent bundle. The fonts are fetched from the
 * FontProvider singleton while the static table is built, so that provider must be usable before
 * this bundle is first loaded. Values are of mixed types, so each caller must cast to the type its
 * key holds.
 */
package com.amazon.ebook.booklet.oobe.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so only getContents needs overriding, and the superclass builds its
 * key lookup from the returned pairs.
 */
public class OOBEResources_es extends ListResourceBundle
{
    /**
     * Each row is a pair of a String key and its value. Integer rows must be read with getObject,
     * because getString on them throws ClassCastException. Several strings embed \n line breaks.
     * The wifi-complete and already-complete bodies hold {0} and {1} slots that the code showing
     * them must fill. Keys must match the ones the setup screens request. Otherwise lookups fall
     * through to the parent bundle or fail with MissingResourceException. The font entries are
     * built once, when the class initializes, and are not rebuilt on later lookups.
     */
    static final Object CONTENTS[][] = { 
        {"setup.draw.color", Colors.f},
        {"setup.clear.color", Colors.K},
        {"setup.gray.color", Colors.l},
        {"setup.header.font", FontProvider.getInstance().getFontWithFlags(279, true, true)},
        {"setup.body.font", FontProvider.getInstance().getFont(21)},

        // Images
        {"setup.wifi.img", "01_LANGUAGE.png"},
        {"setup.registration.img", "02_WiFi.png"},
        {"setup.complete.img", "03_REGISTRATION.png"},

        // Layout properties
        {"setup.line.width", new Integer(520)},

        {"setup.line.spacing", new Integer(42)}, 
        {"setup.line.spacing.offset", new Integer(3)}, 
        {"setup.line.left.margin", new Integer(40)},

        {"setup.button.spacing", new Integer(10)}, 
        {"setup.header.spacing", new Integer(50)}, 
        {"setup.button.fixed.width", new Integer(-1)},
        
        // Spanish string resources.
        {"setup.title", "Configurar mi Kindle"}, 
        {"setup.wifi.header", "Bienvenido a Kindle"}, 
        {"setup.wifi.body", "Para comprar libros y usar la mayoría de las funciones, debes conectarte a \u0075na red wifi y registrar el Kindle. Sólo tienes que seguir unas sencillas instrucciones.\n"},
        {"setup.wifi.button.connect", "conectarse a wifi"}, 
        {"setup.wifi.button.skip", "configurar más tarde"}, 
        //whenever user selects skip button in wifi page, we will prompt the message
        {"setup.wifi.skipped.header", "Configurar más tarde"}, 
        {"setup.wifi.skipped.skip.button", "configurar más tarde"}, 
        {"setup.wifi.skipped.body", "Puedes completar la configuración más tarde seleccionando \"Configurar mi Kindle\" desde Inicio.\n\n¿Seguro que deseas om\u0069tir la configuración?"}, 
        {"setup.wifi.skipped.cancel", "cancelar"}, 
        
        // Displayed after user connects to a network.
        {"setup.wifi.complete.header", "Wifi conectada"}, 
        {"setup.wifi.complete.body", "Has configurado correctamente tu conexi\u00f3n wifi y ahora est\u00e1s conectado a {0}.\n\n Haz clic en \"registrar mi kindle\" para seguir configurando el Kindle."},
        {"setup.wifi.complete.button.next", "registrar mi Kindle"},
        
        // Displayed if Amazon cannot be reached.
        {"setup.wifi.error.title", "No se puede conectar con Amazon"}, 
        {"setup.wifi.error.body", "Puedes\u0020registrar tu dispositivo más tarde seleccionando \"Configurar mi Kindle\" desde el menú de Inicio, o a través de la \u0070ágina de Configuración."},
        
        //completed the setup for this Kindle device this is the last page of the setup.
        {"setup.complete.header", "Configuración completada"}, 
        {"setup.complete.body", "Enhorabuena, se ha completado la configuración.\n\nAhora puedes comenzar por explorar la Tienda Kindle o informarte sobre cómo usar el dispositivo leyendo la Guía del usuario de Kindle. Pulsa el botón \uf810 para ir a la pantalla de Inicio y acceder a tu Contenido archivado."},
        {"setup.complete.button.viewguide", "más información"}, 
        {"setup.complete.button.shop", "visita la Tienda Kindle"}, 
        
        // Displayed when setup has already been completed.
        {"setup.complete.already.body", "Se ha completado la configuración. Puedes cambiar las redes de wifi o los datos de registro en la página Configuración. Para acceder a ella, pulsa {0} seguido de {1}, y luego selecciona \"Configuración\"."},
        
        // Button returning to Home.
        {"setup.complete.already.button", "volver a Inicio"},
        
        // Navigation status bar.
        {"setup.status.welcome", "Bienvenido"}, 
        {"setup.status.wifi", "wifi"}, 
        {"setup.status.registration", "Registro"}, 
        
        //This message will be displayed if tap on User guide item is unsuccessful (User guide is not present).
        {"setup.userguide.error.title", "No se encuentra la Guía del \u0075suario"},
        {"setup.userguide.error.body", "La Guía del usuario de Kindle no se pudo a\u0062rir porque se ha eliminado del Kindle. Para leerla, ve a Contenido archivado y descárgala."},
        {"setup.userguide.error.button", "ir a Inicio"},
        //airplane dialog messages.
        {"setup.wifi.off.title", "Se necesita conexión wifi"},
        {"setup.wifi.off.message", "Tu Kindle está en Modo vuelo. Para desactivar el Modo vuelo y conectarte a una red wifi, selecciona conectar."},
        {"setup.wifi.off.cancel", "cerrar"},
        {"setup.wifi.off.connect", "conectar"},
        {"setup.loading.message", "Abriendo Configurar mi Kindle, espera un momento\u2026"},
        {"setup.loading.margin", new Integer(40)},
        {"setup.loading.font", FontProvider.getInstance().getFontWithFlags(791, true, true)}, 
    };

    /**
     * Called by the ListResourceBundle superclass when it builds its lookup table, not per lookup.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so a caller that alters it
        // changes what every later reader of this class sees.
        return CONTENTS;
    }
}
