/*
 * Supplies the Spanish-locale table of text, fonts, colours and layout numbers for the device
 * registration screens, the computer instruction steps, the account widgets and the wifi-off
 * prompt. ResourceBundle.getBundle picks this class for a Spanish locale by its _es suffix.
 * ListResourceBundle turns the array from getContents into a key lookup the first time a key is
 * asked for. A key missing here is searched in the parent bundles that getBundle chained in, and a
 * key found nowhere makes getObject throw MissingResourceException.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, and every instance hands back the same static array, so all lookups
 * share one set of font objects and Integer values. Some text values carry formatter syntax that
 * the caller fills in. registration.bullet.format is a MessageFormat pattern where 3 gives "3. ".
 * registration.instruction.view.text.2 takes one argument at {0}. The registered setup subtitle
 * embeds two newline characters, so whatever draws it has to honour line breaks. An exception from
 * FontProvider while the class initialises surfaces as ExceptionInInitializerError, and the class
 * stays unusable afterwards.
 */
public class RegistrationResources_es extends ListResourceBundle {

    /**
     * The whole table is built once, when the class is loaded, so every FontProvider.getInstance() call below
     * runs at that time and not on each lookup. Values mix strings, Integer sizes in pixels or
     * counts, font objects and colour constants. Callers must cast each value to the type that key
     * holds.
     */
    static final Object[][] CONTENTS = {

            { "registration.view.header.text",                "Configuración" },
            { "registration.view.header.text.setup",          "Configurar mi Kindle" },

            { "registration.view.title.text",                 "Registro" },
            { "registration.view.setup.title.text",           "Registrar mi Kindle" },
            { "registration.view.title.font",                 FontProvider.getInstance().getFont(279) },

            { "registration.view.subtitle.text",              "Necesitas tener una cuenta en Amazon para registrar tu Kindle." },
            { "registration.view.setup.subtitle.text",        "Ahora que ya te has conectado a la red wifi, registra tu Kindle en una cuenta de Amazon para comprar libros y utilizar otras funciones." },

            { "registration.view.desc.text",                  "Al registrarte aceptas el Acuerdo de Licencia y los Términos de uso de Kindle, que se encuentran en www.kindle.com/support." },
            { "registration.view.desc.font",                  FontProvider.getInstance().getFont(18) },
            { "registration.view.draw.color",                Colors.f },
            { "registration.view.x.offset.dnt",              new Integer(40) },
            { "registration.view.footer.button.text",        "terminar" },

            { "registration.view.registered.setup.subtitle.text",       "Te has conectado a una red wifi.\n\nTu Kindle está registrado a nombre de:" },
            { "registration.view.user.name.font",                       FontProvider.getInstance().getFont(279) },

            { "registration.button.spacing",                  new Integer(20) },
            { "registration.button.width",                    new Integer(-1) },

            { "registration.line.spacing.dnt",                new Integer(1) },

            { "registration.bullet.format",                   "{0,number,#0}. " },
            { "registration.bullet.line.spacing",             new Integer(3) },

            { "registration.instruction.view.title.text",      "Crear una cuenta nueva desde un ordenador" },
            { "registration.instruction.view.text.1",         "En un navegador web, ve a: www.kindle.com/account" },
            { "registration.instruction.view.text.2",         "Cuando se te pida el número de serie de tu dispositivo, introduce este: {0}" },
            { "registration.instruction.view.text.3",         "Sigue las instrucciones para crear tu cuenta. El Kindle se registrará con ella automáticamente. " },
            { "registration.instruction.view.text.4",         "Una vez completados estos pasos en tu ordenador, selecciona el botón \"terminar\" (abajo)." },
            { "registration.instruction.view.cancel.text",    "cancelar" },

            { "registration.not.registered.title",            "No se ha encontrado ningún registro" },
            { "registration.not.registered.message",          "Verifica que hayas completado los pasos 1 - 3." },

            { "registration.view.widget.title.font",          FontProvider.getInstance().getFontWithFlags(279, true, true) },
            { "registration.view.widget.draw.color",          Colors.f },
            { "registration.view.widget.dotted.line.draw.color", Colors.f },
            { "registration.view.widget.desc.font",           FontProvider.getInstance().getFont(18) },
            { "registration.view.widget.x.offset",            new Integer(12) },
            { "registration.view.widget.y.padding.dnt",       new Integer(15) },
            { "register.device.widget.title.text",           "Si ya tienes una cuenta en Amazon" },
            { "register.device.widget.setup.title.text",     "Utiliza una cuenta de Amazon existente" },
            { "register.device.widget.desc.text",            "Si ya tienes una cuenta en Amazon, introduce la dirección de e-mail y la contraseña asociadas a esa cuenta." },
            { "register.device.widget.setup.desc.text",      "" },
            { "register.device.widget.preregistered.title.text","Usar esta cuenta" },
            
            { "create.account.widget.title.text",            "Si aún no tienes una cuenta de Amazon" },
            { "create.account.widget.setup.title.text",      "Crea una cuenta desde tu Kindle" },
            { "create.account.widget.empty.text",            "" },
            { "create.account.widget.desc.text",             "Crea una cuenta y registra tu Kindle." },
            { "create.account.widget.setup.desc.text",       "Si no tienes acceso a un ordenador, también puedes crear una cuenta directamente desde tu Kindle." },
            
            { "computer.widget.title.text",                   "Crea una cuenta desde un ordenador" },
            { "computer.widget.desc.text",                    "Si no tienes una cuenta en Amazon, es más fácil crear una desde un ordenador." },
            
            { "create.new.account.widget.title.text",         "Crear una cuenta nueva" },
            { "create.new.account.widget.desc.text",          "Si no tienes una cuenta en Amazon, puedes crearla ya." },
            
            { "change.registration.widget.title.text",        "Volver a registrar con una cuenta distinta" },

            { "setup.wifi.off.title",                         "Se necesita conexión wifi" },
            { "setup.wifi.off.message",                       "Tu Kindle está en Modo vuelo. Para desactivar el Modo vuelo y conectarte a una red wifi, selecciona conectar." },
            { "setup.wifi.off.cancel",                        "cerrar" },
            { "setup.wifi.off.connect",                       "conectar" },

        };

    /**
     * ListResourceBundle calls this when it builds its lookup and reads each row as a key at index
     * 0 and a value at index 1. A null key or null value in a row makes that load throw
     * NullPointerException. The static array itself is returned, not a copy, so it has to be
     * treated as read-only. Reading a font, colour or Integer key through getString fails with
     * ClassCastException, so callers use getObject and cast the result.
     */
    protected Object[][] getContents() { return CONTENTS; }

}
