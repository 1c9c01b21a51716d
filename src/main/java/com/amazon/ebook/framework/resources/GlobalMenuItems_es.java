/*
 * Spanish labels and settings for the global menu. These cover the store, settings, search, home
 * and reset entries, the factory-reset confirmation, shipping-mode errors, three command-line
 * symbols, and the rotation labels, icon file names and spoken names. Rotation entries come in
 * parallel groups per orientation: landscape has rotation.landscape, rotation.landscape.imagename,
 * rotation.landscape.disabled.imagename and rotation.landscape.spoken. The inverted orientations
 * have icon and spoken keys but no plain label key. Every value is a String, so callers can read
 * any entry with getString.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Contains global main menu items ids and their text bodies.
 *  
 */
public class GlobalMenuItems_es extends ListResourceBundle
{
    /**
     * Hands ListResourceBundle the shared static array, not a copy.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * A null key or value in this array makes ListResourceBundle throw NullPointerException when
     * it loads the entries. The command-line symbols map "@" to public, ";" to semiprivate and "~"
     * to private. The spoken rotation names are English words, while the displayed names are
     * Spanish. Disabled icon names add a trailing b to the enabled name, for example
     * ScrnRotate_Icon_Landscpe1.gif and ScrnRotate_Icon_Landscpe1b.gif.
     */
    final static Object[][] contents = { 
            { "store.body", "Visita la Tienda Kindle" },
            { "settings.body", "Configuraci\u00f3n" },
            { "view.special.offers.body", "Ver ofertas especiales" },
            { "exp.body", "Experimental" },
            { "reset.body", "Restablecer" },

            { "factory.reset.body", "Predeterminados" },
            { "factory.reset.confirm.body",
                    "Est\u00e1s a punto de restablecer los valores " +
                    "predeterminados de f\u00e1brica en tu Kindle, lo que eliminar\u00e1 " +
                    "todos los diccionarios y el contenido " +
                    "descargado o transferido al dispositivo. A\u00fan as\u00ed, podr\u00e1s descargar contenido archivado. \u00bfDeseas continuar?" },
            
            { "shipping.mode.failed.alert", 
                    "Error 2: faltan diccionarios. No se puede activar el modo de env\u00edo." },
            { "shpm.battery.optimal.msg", "Error 3: el nivel de " +
                    "la bater\u00eda no es \u00f3ptimo para el Modo env\u00edo." },
                    
              { "command.line.public.symbol", "@" },

            { "command.line.semiprivate.symbol", ";" },

            { "command.line.private.symbol", "~" },

            { "search.body", "Buscar" },
            { "check.body", "Sincronizar y detectar contenido" },
            { "home.body", "Inicio" },
            { "sove.for.later.body", "Contenido \"Guardar para m\u00e1s tarde\"" },
            
            {"lock.rotation", "bloqueado"},
            {"unlock.rotation", "desbloqueado"},
            
            {"rotation.auto", "autom\u00e1tico"},
            {"rotation.landscape", "horizontal"},
            {"rotation.portrait", "vertical"},
            
            {"rotation.landscape.imagename", "ScrnRotate_Icon_Landscpe1.gif"},
            {"rotation.portrait.imagename", "ScrnRotate_Icon_Portrait1.gif"},
            {"rotation.invlandscape.imagename", "ScrnRotate_Icon_Landscpe2.gif"},
            {"rotation.invportrait.imagename",  "ScrnRotate_Icon_Portrait2.gif"},
            
            {"rotation.landscape.disabled.imagename", "ScrnRotate_Icon_Landscpe1b.gif"},
            {"rotation.portrait.disabled.imagename", "ScrnRotate_Icon_Portrait1b.gif"},
            {"rotation.invlandscape.disabled.imagename", "ScrnRotate_Icon_Landscpe2b.gif"},
            {"rotation.invportrait.disabled.imagename", "ScrnRotate_Icon_Portrait2b.gif"},

            {"rotation.landscape.spoken", "landscape"},
            {"rotation.portrait.spoken", "portrait"},
            {"rotation.invlandscape.spoken", "inverted landscape"},
            {"rotation.invportrait.spoken", "inverted portrait"},
            
            {"rotation.header", "Rotaci\u00f3n"}
            
    };

}
