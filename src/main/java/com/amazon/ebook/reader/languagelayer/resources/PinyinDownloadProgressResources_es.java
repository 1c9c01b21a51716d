/*
 * Holds Spanish titles, messages, button labels and layout for four dialogs shown when a Pinyin
 * download cannot go on: low memory, a failed download, airplane mode on and no wifi. The
 * low-memory dialog has only a title and text here. The other three each use one prefix, such as
 * wifi.dialog, with the same suffixes for bounds, text font, text border, close label and an
 * upper-case action label.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Spanish dialogs for Pinyin download problems: low memory, a paused or failed download, airplane
 * mode and no Wi-Fi.
 */
public class PinyinDownloadProgressResources_es extends KindleResourceBundle
{
    /**
     * Creates the tables on construction, with every size scaled through pixVal.
     */
    public PinyinDownloadProgressResources_es()
    {
        // All three rectangles start at 0,0 and are 223.94 wide. The wifi one is 121.9 tall, 20
        // more than the 101.9 of the others, to fit its longer message. Font size 8 and the 9.72
        // border on every side are repeated per dialog, so a change to either must be made in each
        // of the three rows.
        CONTENTS_DEFAULT = new Object[][] {
            { "lowmemory.dialog.title", "La memoria est\u00E1 llena" },
            { "lowmemory.dialog.text",
              "No es posible descargar Pinyin para este libro porque no hay suficiente espacio libre en la memoria del Kindle. " +
              "Puedes liberar espacio eliminando contenido desde Inicio."},
            { "downloadpaused.dialog.title", "Fallo en la descarga" },
            { "downloadpaused.dialog.text", "Ha surgido un error al descargar Pinyin para este libro. " +
                                            "\u00BFQuieres volver a intentarlo?"},
            { "downloadpaused.dialog.bounds", new Rectangle( pixVal( 0.0f ), pixVal( 0.0f ),
                                                             pixVal( 223.94f ), pixVal( 101.9f ) ) },
            { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder( pixVal( 9.72f ), pixVal( 9.72f ),
                                                                                    pixVal( 9.72f ), pixVal( 9.72f ) ) },
            { "downloadpaused.dialog.closebutton", "Cerrar" },
            { "downloadpaused.dialog.retrybutton", "INTENTAR DE NUEVO" },
            { "airplanemode.dialog.title", "Modo vuelo" },
            { "airplanemode.dialog.text", "No se puede descargar Pinyin para este libro porque el Modo vuelo est\u00E1 " +
                                          "activado. \u00BFQuieres desactivar el Modo vuelo y reanudar la descarga?" },
            { "airplanemode.dialog.bounds", new Rectangle( pixVal( 0.0f ), pixVal( 0.0f ),
                                                           pixVal( 223.94f ), pixVal( 101.9f ) ) },
            { "airplanemode.dialog.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder( pixVal( 9.72f ), pixVal( 9.72f ),
                                                                                  pixVal( 9.72f ), pixVal( 9.72f ) ) },
            { "airplanemode.dialog.closebutton", "Cerrar" },
            { "airplanemode.dialog.offbutton", "DESACTIVAR" },
            { "wifi.dialog.title", "Se requiere wifi" },
            { "wifi.dialog.text", "No se puede descargar la actualizaci\u00F3n gratuita necesaria para activar Pinyin " +
                                  "sin conexi\u00F3n wifi. \u00BFQuieres conectarte a una red wifi para continuar la descarga?" },
            { "wifi.dialog.bounds", new Rectangle( pixVal( 0.0f ), pixVal( 0.0f ),
                                                   pixVal( 223.94f ), pixVal( 121.9f ) ) },
            { "wifi.dialog.text.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "wifi.dialog.text.border", BorderFactory.createEmptyBorder( pixVal( 9.72f ), pixVal( 9.72f ),
                                                                          pixVal( 9.72f ), pixVal( 9.72f ) ) },
            { "wifi.dialog.closebutton", "Cerrar" },
            { "wifi.dialog.connectbutton", "CONECTARSE" },
        };

        // No overrides for the 1072x1448 screen at 300, so the dialogs keep their default sizes.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Empty for the 758x1024 screen at 212.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty for the 600x800 screen at 167.
        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
