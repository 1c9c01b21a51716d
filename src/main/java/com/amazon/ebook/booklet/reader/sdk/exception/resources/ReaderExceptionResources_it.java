/*
 * Provides the Italian strings for reader error dialogs as a standard Java list resource bundle,
 * which ResourceBundle.getBundle finds through the _it suffix on the class name. Each error code N
 * contributes up to three keys: exception.dialog.messageN with the text shown to the user,
 * exception.dialog.titleN with a heading, and exception.dialog.logN.dnt with an English CamelCase
 * identifier rather than Italian text. getContents hands the static table to ListResourceBundle,
 * which turns it into a lookup map the first time a key is requested. Callers therefore read
 * entries by key, and the order of rows in the table carries no meaning.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import java.util.ListResourceBundle;

/**
 * Apostrophes in the Italian text are written as U+02BC rather than an ASCII single quote. When a
 * string with placeholders is passed through MessageFormat, an ASCII single quote starts quoted
 * text and stops the placeholders after it from being filled. New or edited text should therefore
 * keep the same character. Apart from declaring the ReaderExceptionCodes interface, this class
 * body adds only the constructor, getContents and the table, and refers to no member of that
 * interface.
 */
public class ReaderExceptionResources_it extends ListResourceBundle
    implements ReaderExceptionCodes
{

    /**
     * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor.
     * This constructor must therefore stay public and parameterless even though it does nothing.
     */
    public ReaderExceptionResources_it()
    {
    }

    /**
     * ListResourceBundle calls this when it first needs its lookup map and copies each key-value
     * pair of the returned rows into that map. Each row must therefore hold exactly a String key
     * followed by its value. A null key or value in the table makes that load throw
     * NullPointerException, and the failure surfaces on the first lookup rather than when the
     * class is loaded.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance hands out
        // the same table. Changing the array after the first lookup would not reach the map
        // ListResourceBundle has already built. Messages 8 and 65578 have identical text, as do
        // 65576 and 131140; only their titles or log identifiers tell them apart, so each copy
        // must be edited on its own.
        return contents;
    }

    /**
     * Codes appear in no numeric order, and not every code has all three keys. Codes 1, 65574,
     * 65575, 65576, 65577, 131140, 131142, 131143, 131144 and 131146 have no title entry, so
     * getString for their title key throws MissingResourceException unless a parent bundle
     * supplies it. Messages 65569, 65570 and 65572 use MessageFormat placeholders. In 65569,
     * {0,choice,0#|1#, {1}} adds nothing when argument 0 is 0. When argument 0 is 1 and argument 1
     * is X, it appends a comma, a space and X before the final period.
     */
    static final Object contents[][] = {
        {
            "exception.dialog.message0", "Si \u00E8 verificato un errore. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, elimina l\u02BCelemento e scaricalo dal Cloud."
        }, {
            "exception.dialog.title0", "Errore"
        }, {
            "exception.dialog.log0.dnt", "NonRecoverableError"
        }, {
            "exception.dialog.message65536", "Si \u00E8 verificato un errore. Alcune funzionalit\u00E0 potrebbero non funzionare correttamente."
        }, {
            "exception.dialog.title65536", "Errore"
        }, {
            "exception.dialog.log65536.dnt", "RecoverableWarning"
        }, {
            "exception.dialog.message1", "Impossibile visualizzare la pagina."
        }, {
            "exception.dialog.log1.dnt", "RenderingFailed"
        }, {
            "exception.dialog.message8", "Impossibile aprire l\u02BCelemento selezionato. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, puoi provare a scaricarlo nuovamente dal Cloud. Per ricevere assistenza, visita il sito www.kindle.com/support"
        }, {
            "exception.dialog.title8", "Impossibile caricare i dati"
        }, {
            "exception.dialog.log8.dnt", "SidecarLoadFailed"
        }, {
            "exception.dialog.message65578", "Impossibile aprire l\u02BCelemento selezionato. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, puoi provare a scaricarlo nuovamente dal Cloud. Per ricevere assistenza, visita il sito www.kindle.com/support"
        }, {
            "exception.dialog.title65578", "File non supportato"
        }, {
            "exception.dialog.log65578.dnt", "OpenItemFailedLocalizedSidecarInvalid"
        }, {
            "exception.dialog.message65568", "Impossibile salvare il ritaglio. \u00C8 stato raggiunto il limite di ritaglio per questo libro."
        }, {
            "exception.dialog.title65568", "Errore di ritaglio"
        }, {
            "exception.dialog.log65568.dnt", "BookClippingLimitReached"
        }, {
            "exception.dialog.message65569", "Impossibile salvare il ritaglio. \u00C8 stato raggiunto il limite di ritaglio impostato dall\u02BCeditore{0,choice,0#|1#, {1}}."
        }, {
            "exception.dialog.title65569", "Errore di ritaglio"
        }, {
            "exception.dialog.log65569.dnt", "PublisherClippingLimitReached"
        }, {
            "exception.dialog.message2", "Impossibile aprire l\u02BCelemento poich\u00E9 \u00E8 concesso in licenza a un altro utente. Elimina l\u02BCelemento e scaricalo dal Cloud oppure acquista una copia in Kindle Store."
        }, {
            "exception.dialog.title2", "Impossibile aprire l\u02BCelemento"
        }, {
            "exception.dialog.log2.dnt", "OpenItemFailedDifferentUseLicense"
        }, {
            "exception.dialog.message65570", "Impossibile eseguire l\u02BCazione {0}."
        }, {
            "exception.dialog.title65570", "Impossibile eseguire l\u02BCoperazione"
        }, {
            "exception.dialog.log65570.dnt", "AnnotationActionFailed"
        }, {
            "exception.dialog.message196657", "Kindle non ha memoria sufficiente e non \u00E8 possibile salvare il segnalibro. Per liberare spazio  rimuovi contenuti dalla pagina iniziale."
        }, {
            "exception.dialog.title196657", "Memoria piena"
        }, {
            "exception.dialog.log196657.dnt", "SaveBookmarkFailedInsufficientMemory"
        }, {
            "exception.dialog.message196658", "Kindle non ha memoria sufficiente e non \u00E8 possibile salvare la nota. Per liberare spazio  rimuovi contenuti dalla pagina iniziale."
        }, {
            "exception.dialog.title196658", "Memoria piena"
        }, {
            "exception.dialog.log196658.dnt", "SaveNoteFailedInsufficientMemory"
        }, {
            "exception.dialog.message196659", "Kindle non ha memoria sufficiente e non \u00E8 possibile salvare l\u02BCevidenziazione. Per liberare spazio  rimuovi contenuti dalla pagina iniziale."
        }, {
            "exception.dialog.title196659", "Memoria piena"
        }, {
            "exception.dialog.log196659.dnt", "SaveHighlightFailedInsufficientMemory"
        }, {
            "exception.dialog.message65573", "Impossibile modificare le dimensioni del testo nell\u02BCelenco delle sezioni."
        }, {
            "exception.dialog.title65573", "Impossibile modificare la dimensione del testo"
        }, {
            "exception.dialog.log65573.dnt", "ChangeSectionListTextSizeFailed"
        }, {
            "exception.dialog.message65574", "Impossibile eseguire la modifica."
        }, {
            "exception.dialog.log65574.dnt", "ChangeFailed"
        }, {
            "exception.dialog.message65572", "Impossibile aggiungere/condividere {0} all\u02BCelemento perch\u00E9 lo spazio nella scheda di memoria SD \u00E8 insufficiente. Liberare spazio nella scheda di memoria SD rimuovendo elementi."
        }, {
            "exception.dialog.title65572", "Memoria insufficiente"
        }, {
            "exception.dialog.log65572.dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"
        }, {
            "exception.dialog.message5", "Impossibile aprire l\u02BCelemento selezionato. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, elimina l\u02BCelemento e scaricalo nuovamente dal Cloud nella Pagina Iniziale."
        }, {
            "exception.dialog.title5", "Impossibile aprire l\u02BCelemento"
        }, {
            "exception.dialog.log5.dnt", "OpenItemFailedBookInvalid"
        }, {
            "exception.dialog.message4", "L\u02BCelemento che stavi leggendo \u00E8 stato rimosso e non \u00E8 pi\u00F9 disponibile sul tuo Kindle."
        }, {
            "exception.dialog.title4", "Elemento non disponibile"
        }, {
            "exception.dialog.log4.dnt", "ItemIsGone"
        }, {
            "exception.dialog.message131141", "Impossibile chiudere il libro precedente. Se alcune funzionalit\u00E0 non funzionano correttamente, vai nella Schermata iniziale e riapri il libro."
        }, {
            "exception.dialog.title131141", "Impossibile chiudere l\u02BCelemento"
        }, {
            "exception.dialog.log131141.dnt", "ClosePreviousBookFailed"
        }, {
            "exception.dialog.message6", "Impossibile aprire l\u02BCelemento selezionato. Il titolo \u00E8 troppo lungo per la memoria disponibile. Per ricevere assistenza, contattare il Servizio Clienti Kindle sul sito www.kindle.com/support."
        }, {
            "exception.dialog.title6", "Impossibile aprire l\u02BCelemento"
        }, {
            "exception.dialog.log6.dnt", "OpenItemFailedInsufficientMemory"
        }, {
            "exception.dialog.message13", "Impossibile aprire l\u02BCelemento selezionato. Lo spazio di memoria su Kindle \u00E8 insufficiente."
        }, {
            "exception.dialog.title13", "Memoria insufficiente"
        }, {
            "exception.dialog.log13.dnt", "RenderingFailureInsufficientMemory"
        }, {
            "exception.dialog.message3", "Impossibile aprire l\u02BCelemento selezionato. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, prova a scaricarlo nuovamente dal Cloud. Per assistenza, contatta il Servizio Clienti Kindle al sito www.kindle.com/support"
        }, {
            "exception.dialog.title3", "Impossibile aprire l\u02BCelemento"
        }, {
            "exception.dialog.log3.dnt", "OpenItemFailed"
        }, {
            "exception.dialog.message131138", "L\u02BCelemento selezionato non contiene alcuni dati importanti e potrebbe causare instabilit\u00E0 al sistema. Per ricevere assistenza, contatta il Servizio Clienti Kindle sul sito www.kindle.com/support."
        }, {
            "exception.dialog.title131138", "Elemento non supportato"
        }, {
            "exception.dialog.log131138.dnt", "MetadataMissing"
        }, {
            "exception.dialog.message131139", "Impossibile completare la ricerca perch\u00E9 questo elemento non \u00E8 stato ancora indicizzato. Riprova pi\u00F9 tardi."
        }, {
            "exception.dialog.title131139", "Impossibile completare la ricerca"
        }, {
            "exception.dialog.log131139.dnt", "SearchUnavailableItemNotIndexedYet"
        }, {
            "exception.dialog.message9", "Impossibile completare la ricerca per mancanza di spazio di memoria su Kindle. Per liberare spazio di memoria, rimuovi contenuti dalla Schermata iniziale."
        }, {
            "exception.dialog.title9", "Memoria insufficiente"
        }, {
            "exception.dialog.log9.dnt", "SearchFailedInsufficientMemory"
        }, {
            "exception.dialog.message131140", "Impossibile visualizzare alcuni dati."
        }, {
            "exception.dialog.log131140.dnt", "DisplayFailedDataUnavailable"
        }, {
            "exception.dialog.message65576", "Impossibile visualizzare alcuni dati."
        }, {
            "exception.dialog.log65576.dnt", "ParsingFailure"
        }, {
            "exception.dialog.message10", "Impossibile caricare alcune componenti di sistema indispensabili. Se l\u02BCelemento \u00E8 stato acquistato da Amazon, elimina l\u02BCelemento e scaricalo nuovamente dal Cloud."
        }, {
            "exception.dialog.title10", "Impossibile caricare componenti"
        }, {
            "exception.dialog.log10.dnt", "LoadSystemComponentsFailed"
        }, {
            "exception.dialog.message131137", "Impossibile caricare i componenti di sistema richiesti."
        }, {
            "exception.dialog.title131137", "Impossibile caricare componenti"
        }, {
            "exception.dialog.log131137.dnt", "LoadSDKFailed"
        }, {
            "exception.dialog.message131142", "Impossibile caricare l\u02BCindice dei contenuti."
        }, {
            "exception.dialog.log131142.dnt", "TOCFailure"
        }, {
            "exception.dialog.message131143", "Impossibile aggiornare la Schermata iniziale."
        }, {
            "exception.dialog.log131143.dnt", "UpdateContentCatalogFailed"
        }, {
            "exception.dialog.message65577", "Impossibile raggiungere la posizione richiesta."
        }, {
            "exception.dialog.log65577.dnt", "RequestedLocationInvalid"
        }, {
            "exception.dialog.message131144", "Impossibile caricare le tue preferenze."
        }, {
            "exception.dialog.log131144.dnt", "NoUserPreferences"
        }, {
            "exception.dialog.message131145", "Impossibile trovare il dizionario per questo libro."
        }, {
            "exception.dialog.title131145", "Nessun dizionario trovato"
        }, {
            "exception.dialog.log131145.dnt", "NoDictionaryForBook"
        }, {
            "exception.dialog.message65575", "Impossibile eseguire l\u02BCoperazione in questo momento."
        }, {
            "exception.dialog.log65575.dnt", "OperationCouldNotBeExecutedAtThisTime"
        }, {
            "exception.dialog.message131146", "Si \u00E8 verificato un errore durante l\u02BCelaborazione dei dati della pagina. Alcune funzionalit\u00E0 potrebbero non funzionare."
        }, {
            "exception.dialog.log131146.dnt", "NoElementsInPageData"
        }, {
            "exception.dialog.message12", "Nessun dizionario trovato sul dispositivo. Per scaricare un dizionario, vai nel Cloud."
        }, {
            "exception.dialog.title12", "Nessun dizionario trovato"
        }, {
            "exception.dialog.log12.dnt", "NoDictionariesOnDevice"
        }, {
            "exception.dialog.message196656", "Impossibile eseguire la sincronizzazione con l\u02BCultima pagina letta. "
        }, {
            "exception.dialog.title196656", "Impossibile eseguire la sincronizzazione"
        }, {
            "exception.dialog.log196656.dnt", "SyncToFurthestPageReadFailed"
        }
    };

}
