package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for sharing notes, highlights and reading status. Keys are read by name and many are
 * grouped as title/message pairs. Each instance builds its own array, along with new MessageFormat
 * objects and fonts.
 */
public class SocializerResources_es extends ListResourceBundle
{
    // ----- String resources -----
    private Object[][] contents = 
    {
        
        // ----- generic success message -----
        { "share.note.success", "Mensaje compartido" },
        { "share.note.processing", "" },
        { "share.highlight.success", "Mensaje compartido" },
        { "share.highlight.processing", "" },
        { "share.finished.reading.status.success", "Mensaje compartido" },
        { "share.finished.reading.status.processing", "" },
        
        { "first.time.sharing.title", "Redes sociales no registradas" },
        
        { "first.time.sharing.message", "Puede que no te hayas registrado en ninguna red social. Selecciona \u2019registrar\u2019 (abajo) para abrir la p\u00e1gina web de gesti\u00f3n de tus redes sociales e introducir los datos de tu cuenta. Cuando termines de registrarte, selecciona la opci\u00f3n de reanudar lectura a fin de volver a este contenido. " },
        
        // used when there are no external accounts to share to.
        { "no.external.accounts.title", "Redes sociales no registradas" }, 
        { "no.external.accounts.message", "Tu Kindle no est\u00e1 registrado en ninguna red social. Selecciona \u2019registrar\u2019 (abajo) para abrir la p\u00e1gina web de gesti\u00f3n de tus redes sociales e introducir los datos de tu cuenta. Cuando termines de registrarte, selecciona la opci\u00f3n de reanudar lectura a fin de volver a este contenido." }, 

        // Authentication failed.  user has accounts but they are
        // not setup correctly.
        { "authentication.error.title", "Redes sociales no v\u00e1lidas" },
        { "authentication.error.message", "Alguna de las redes sociales registradas en tu Kindle no est\u00e1 correctamente configurada. Selecciona \u2019gestionar cuentas\u2019 (abajo) para abrir la p\u00e1gina web de gesti\u00f3n de tus redes sociales e introducir los datos de tu cuenta. Cuando termines de introducir cambios, selecciona la opci\u00f3n de reanudar lectura para volver a este contenido." },
        
        // temporary error
        { "server.unavailable.title", "No se puede compartir. Vuelve a intentarlo m\u00e1s tarde" },
        { "server.unavailable.message", "El servicio Compartir no est\u00e1 disponible en este momento. Vuelve a intentarlo m\u00e1s tarde." },
        
        { "sharing.not.supported.title", "No es posible Compartir" },
        { "sharing.not.supported.message", "No es posible Compartir este contenido." },
        
        { "sharing.limit.reached.title", "Se ha alcanzado el l\u00edmite de recortes" },
        { "sharing.limit.reached.message", "No se puede compartir. Has llegado al l\u00edmite de recortes de este contenido." },
        
        { "sharing.pdf.password.protected.title", "Archivo PDF protegido por contrase\u00f1a" },
        { "sharing.pdf.password.protected.message", "No se puede compartir. Este archivo PDF est\u00e1 protegido por contrase\u00f1a." },
        
        { "sharing.limit.by.publisher.reached.message.no.publisher.name", "No se puede compartir. Has llegado al l\u00edmite de recortes fijado por la editorial para este contenido." },
                  
        { "sharing.limit.by.publisher.reached.message", "No se puede compartir. Has llegado al l\u00edmite de recortes fijado por la editorial para este contenido ({0})." },
           
        // this is in place just to catch some unknown
        // error case
        { "unknown.error.title", "Error de comunicaci\u00f3n. Vuelve a intentarlo m\u00e1s tarde" },
        { "unknown.error.message", "El servicio Compartir est\u00e1 experimentando un error de comunicaci\u00f3n. Vuelve a intentarlo m\u00e1s tarde." },
        
        { "failure.title", "Error al compartir" },
        { "failure.message", "Ha surgido un error irreparable con el servicio Compartir. Se ha interrumpido la operaci\u00f3n de compartir." },
        
        // trying to share an empty note
        { "empty.note.title", "Mensaje vac\u00edo" },
        { "empty.note.message", "No se puede compartir un mensaje vac\u00edo o que s\u00f3lo contenga espacios en blanco." },
        
        // wireless is not available
        { "wireless.unavailable.title", "Conexi\u00f3n inal\u00e1mbrica no disponible. Vuelve a intentarlo m\u00e1s tarde" },
        { "wireless.unavailable.message", "La conexi\u00f3n inal\u00e1mbrica no est\u00e1 disponible en este momento. Vuelve a intentarlo m\u00e1s tarde." },
        
        // the user selected text is exceeding the maximum size
        // value is a number indicating how many characters too large
        { "note.too.long", new MessageFormat("{0,choice,1#Tu mensaje es demasiado largo para compartirse. Elimina un car\u00e1cter.|2#Tu mensaje es demasiado largo para compartirse. Elimina {0} caracteres.}") },
        
        // browser button text.
        { "browser.return.menu.button.text", "Continuar leyendo" },
        
        { "register.button.text", "registrar" },
        { "manage.accounts.button.text", "gestionar cuentas" },
        { "cancel.button.text", "cancelar" },
        { "close.button.text", "cerrar" },
        
        { "append.to.shortened.string", "..." },
        
        // default is 200 chars, 20 words
        { "note.context.char.size", new Integer( 200 ) },
        { "note.context.word.size", new Integer( 20 ) },
        
        // ----- social message resources -----
        
        // The text for the share button
        { "share.button.text", "compartir" },
      
        // The width of the share button
        { "social.message.button.width", new Integer( 150 ) },
      
        // The line number of the input text box
        { "social.message.input.line.num", new Integer( 3 ) },
        
        // The panel title
        { "social.message.title", "Introduce tu mensaje" },
        
        // The hyperlink text for book.
        { "social.message.subtitle.book.type", "Se a\u00f1adir\u00e1 un enlace al libro en el mensaje." },
        
        // The hyperlink text for highlight.
        { "social.message.subtitle.highlight.type", "Se a\u00f1adir\u00e1 un enlace a tu subrayado en el mensaje." },
        
        // The message counter display format string
        { "social.message.counter.format", new MessageFormat( "{0,choice,-2#sobran {1} caracteres |-1#sobra {1} car\u00e1cter | 0#quedan {1} caracteres | 1#queda {1} car\u00e1cter | 2#quedan {1} caracteres}" ) },
        
        { "title.subtitle.content.panel.default.font", FontProvider.getInstance().getFont( 19 ) },

        // The margin between the title and subtitle fields. 
        { "title.subtitle.content.panel.title.subtitle.spacing", new Integer( 7 ) },
             
        // The margin between the title label and text field. 
        { "title.subtitle.content.panel.title.text.spacing", new Integer( 13 ) }, 

        // Extra space below the text input field. 
        { "title.subtitle.content.panel.input.bottom.margin", new Integer( 0 ) },
        
        // default margin
        { "left.corner.message.feature.panel.left.margin", new Integer( 20 ) }, 
        
        // default color
        { "left.corner.message.feature.panel.color", Colors.l },
        
        // default font
        { "left.corner.message.feature.panel.font", FontProvider.getInstance().getFont( 19 ) }
                
        // ----- end of the resources -----
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns this instance's array. Callers get the same MessageFormat objects, which are not
        // thread-safe, so formatting from several threads at once needs care. The processing texts
        // are empty strings, and "note.too.long" uses a choice format: 1 gives the singular
        // sentence, while 2 or more gives the plural with the count. The counter format picks its
        // branch from {0} and prints {1}; any value of 2 or more falls into the last branch.
        return contents;
    }

}
