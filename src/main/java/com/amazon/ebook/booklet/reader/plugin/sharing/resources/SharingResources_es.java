package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Spanish sharing-plugin resources. Sizes go through pixVal with fractional inputs so one table
 * can serve several screen densities, and the per-resolution tables are left empty so every
 * resolution uses these defaults.
 */
public class SharingResources_es extends KindleResourceBundle
{
    /**
     * All tables are assigned in the constructor rather than in static initializers, because the
     * values call the inherited instance method pixVal and construct fonts, borders and formats
     * per bundle instance.
     */
    public SharingResources_es()
    {
        // Keys must match the lookups exactly. A key dropped here is simply absent from this
        // bundle's table, and any fallback is left to the base class.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Title and text displayed at the top of the dialog in which the user enters the sharing message to go along with the annotation
            { "annotation.share.request.title", "Escribe el mensaje" }, //$NON-NLS-1$
            { "annotation.share.request.description", "En el mensaje aparecerá un enlace al fragmento." }, //$NON-NLS-1$

            // Title and text displayed at the top of the dialog in which the user enters the sharing message to go along with the book event
            { "book.event.share.request.title", "Escribe el mensaje" }, //$NON-NLS-1$
            { "book.event.share.request.description", "En el mensaje aparecerá un enlace a tu libro." }, //$NON-NLS-1$

            // Subtitle Font
            { "input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            // Text for the Share button
            { "input.dialog.share.text", "Compartir" }, //$NON-NLS-1$

            // Text for the Cancel button
            { "input.dialog.cancel.text", "Cancelar" }, //$NON-NLS-1$

            // Message format for the remaining number of characters counter
            { "input.dialog.counter.format", new MessageFormat(
                    "{0,select, left {{1,plural, =0 {No quedan caracteres} one {queda {1} carácter} other {quedan {1} caracteres}}} over {{1,plural, one {sobra {1} carácter} other {sobran {1} caracteres}}} other {}}") }, //$NON-NLS-1$

            // Maximum number of rows (lines) in the message text area
            { "input.dialog.message.max.rows", new Integer(5) },

            // Message text area border
            { "input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68f), false) },

            // Label for the Share menu entry
            { "share.menu.title", "Compartir" }, //$NON-NLS-1$

            // Timeout for creating a shared item (milliseconds)
            { "spinner.timeout", new Integer(60000) },

            // Flag for same width buttons
            { "error.dialog.command.button.same_width", Boolean.TRUE },

            // Manage button text
            { "error.dialog.manage.accounts.button", "Gestionar" }, //$NON-NLS-1$

            // Register button text
            { "error.dialog.register.button", "Registrar" }, //$NON-NLS-1$

            // Close button text
            { "error.dialog.close.button", "Cerrar" }, //$NON-NLS-1$

            // Cancel button text
            { "error.dialog.cancel.button", "Cancelar" }, //$NON-NLS-1$

            // Title for success dialog
            { "error.dialog.success.title", "Mensaje compartido" }, //$NON-NLS-1$

            // Text displayed in dialog that indicates success
            { "error.dialog.success.message", "" }, //$NON-NLS-1$

            // Title for dialog telling user that the Kindle is not registered on any external accounts
            { "error.dialog.no.external.accounts.title", "Redes sociales no registradas" }, //$NON-NLS-1$

            // Text displayed in dialog telling user that the Kindle is not registered on any external accounts
            { "error.dialog.no.external.accounts.message", "El Kindle no está registrado en ninguna red social. Si seleccionas Registrar a continuación, se abrirá la página web Gestionar mis redes sociales para que puedas introducir los datos de tu cuenta. Cuando hayas completado el registro, selecciona Continuar leyendo para regresar al contenido." }, //$NON-NLS-1$

            // Title for authentication error dialog
            { "error.dialog.authentication.error.title", "Redes sociales no válidas" }, //$NON-NLS-1$

            // Text displayed in dialog when authentication error occurs
            { "error.dialog.authentication.error.message", "Alguna de las redes sociales registradas en el Kindle no está correctamente configurada. Si seleccionas Gestionar a continuación, se abrirá la página web Gestionar mis redes sociales para que puedas introducir los datos de tu cuenta. Cuando hayas completado el registro, selecciona Continuar leyendo para regresar al contenido." }, //$NON-NLS-1$

            // Title for server unavailable dialog
            { "error.dialog.server.unavailable.title", "Compartir no está disponible" }, //$NON-NLS-1$

            // Text for server unavailable dialog
            { "error.dialog.server.unavailable.message", "El servicio Compartir no está disponible en este momento. Vuelve a intentarlo más tarde." }, //$NON-NLS-1$

            // Title for 'sharing not supported' dialog
            { "error.dialog.sharing.not.supported.title", "No es posible Compartir" }, //$NON-NLS-1$

            // Text for 'sharing not supported' dialog
            { "error.dialog.sharing.not.supported.message", "No es posible compartir este contenido." }, //$NON-NLS-1$

            // Title for unknown error dialog
            { "error.dialog.unknown.error.title", "Error de comunicación" }, //$NON-NLS-1$

            // Text displayed in dialog when unknown error occurs
            { "error.dialog.unknown.error.message", "Ha surgido un error de comunicación con el servicio para compartir. Vuelve a intentarlo más tarde." }, //$NON-NLS-1$

            // Title for failure dialog
            { "error.dialog.failure.title", "Error al compartir" }, //$NON-NLS-1$

            // Text displayed in dialog to indicate failure
            { "error.dialog.failure.message", "El servicio para compartir ha sufrido un error irreparable. Se ha cancelado la acción." }, //$NON-NLS-1$

            // Title for dialog telling user that clippings limit was reached on the content
            { "error.dialog.sharing.limit.reached.title", "Error de recorte" }, //$NON-NLS-1$

            // Text displayed in dialog telling user that clippings limit was reached on the content
            { "error.dialog.sharing.limit.reached.message", "No se puede compartir. Has llegado al límite de recortes de este contenido." }, //$NON-NLS-1$

            // Text displayed in dialog telling user that clippings limit was reached for the content
            // with unknown publisher
            { "error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "No se puede compartir. Has llegado al límite de recortes fijado por la editorial para este elemento." }, //$NON-NLS-1$

            // Text displayed in dialog telling user that clippings limit was reached for the content
            // with given publisher, format argument: publisher name
            { "error.dialog.sharing.limit.by.publisher.reached.message", "No se puede compartir. Has llegado al límite de recortes fijado por la editorial para este elemento ({0})." }, //$NON-NLS-1$

            // Dialog vertical gap between dialog border and the canvas
            { "input.dialog.panel.gap", new Integer(pixVal(4.42f)) },

            // Size of the Sharing dialog canvas in portrait orientation
            { "input.dialog.panel.portrait.size", new Rectangle( pixVal(4.42f), pixVal(25.47f), pixVal(237.74f), pixVal(152.83f)) },

            // Size of the Sharing dialog canvas in landscape orientation
            { "input.dialog.panel.landscape.size", new Rectangle( pixVal(4.42f), pixVal(25.47f), pixVal(312.45f), pixVal(129.06f)) },

            // Border for input dialog
            { "input.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f)) },

            // Position of an error dialog canvas panel relative to the dialog
            { "error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f)) },

            // Width of an error dialog canvas panel
            { "error.dialog.panel.width", new Integer(pixVal(237.74f)) },

            // Maximum height of an error dialog canvas panel
            { "error.dialog.panel.maxheight", new Integer(pixVal(135.85f)) },

            // Border for error dialog
            { "error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f)) },

        };

        // An empty table adds no overrides for this resolution, so lookups come from
        // CONTENTS_DEFAULT. Adding a key here changes only this resolution.
        CONTENTS_600x800_167 = new Object[][] {};

        // Same rule as the other empty resolution tables: keep it empty unless a value must differ
        // for this screen.
        CONTENTS_758x1024_212 = new Object[][] {};

        // Empty on purpose, like the other per-resolution tables, so the default sizes above apply
        // unchanged.
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
