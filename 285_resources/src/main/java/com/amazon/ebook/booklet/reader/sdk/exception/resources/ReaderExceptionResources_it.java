/*
 * Supplies Italian text for reader exception dialogs as a ListResourceBundle, so ResourceBundle
 * lookups for an Italian locale resolve to this class through its _it name suffix. Each row of
 * CONTENTS pairs a key with a string, and the key is a fixed prefix followed by an exception code.
 * Each code gets a message row, most get a title row, and each gets a log row. The code constants
 * are used unqualified because the class implements ReaderExceptionCodes and so inherits its
 * fields. The class has no logic beyond getContents, which hands the table to ListResourceBundle;
 * that class builds its lookup map from the table on first use.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Italian version of the ReaderExceptionResources.
 * <p>
 * Keys are built from a prefix ("exception.dialog.message", "exception.dialog.title" or
 * "exception.dialog.log") followed by the exception code; log keys end in ".dnt".
 */
public class ReaderExceptionResources_it extends ListResourceBundle implements ReaderExceptionCodes
{       
    /**
     * Each row must be a two-element {key, value} array with a non-null String key and a non-null
     * value, because ListResourceBundle casts the first element to String when it loads the rows.
     * A key built by concatenation, such as the message prefix plus dwD, is the prefix followed by
     * the constant's string form. The 0x10000 rows show this with a literal: hexadecimal 0x10000
     * is decimal 65536, so the key is spelled exception.dialog.message65536. Keys must stay
     * distinct across the table, since two constants with the same value would produce identical
     * keys and the loaded map would keep only one of those rows.
     */
    static final Object[][] CONTENTS = {                              	  
        {"exception.dialog.message0", "Si è verificato un errore. Se l\u02bcelemento è stato acquistato su Amazon, elimina l\u02bcelemento e scaricalo dal Cloud."},
        {"exception.dialog.title0", "Errore"},
        {"exception.dialog.log0.dnt", "NonRecoverableError"},

        // 0x10000
        {"exception.dialog.message65536", "Si è verificato un errore. Alcune funzionalità potrebbero non essere eseguite correttamente."},
        {"exception.dialog.title65536", "Errore"},
        {"exception.dialog.log65536.dnt", "RecoverableWarning"},

        // Codes from ReaderExceptionCodes
        {"exception.dialog.message" + dwD, "Impossibile visualizzare la pagina."},
        {"exception.dialog.log" + dwD + ".dnt", "RenderingFailed"},
        
        {"exception.dialog.message" + dwK, "Impossibile aprire l\u02bcelemento selezionato. Se l\u02bcelemento è stato acquistato su Amazon, puoi provare a scaricarlo nuovamente dal Cloud. Per assistenza, visita il sito www.amazon.com/devicesupport"},
        {"exception.dialog.title" + dwK, "Impossibile caricare i dati"},
        {"exception.dialog.log" + dwK + ".dnt", "SidecarLoadFailed"},
        
        {"exception.dialog.message" + dxc, "Impossibile aprire l\u02bcelemento selezionato. Se l\u02bcelemento è stato acquistato su Amazon, puoi provare a scaricarlo nuovamente dal Cloud. Per assistenza, visita il sito www.amazon.com/devicesupport"},
        {"exception.dialog.title" + dxc, "File non supportato"},
        {"exception.dialog.log" + dxc + ".dnt", "OpenItemFailedLocalizedSidecarInvalid"},
        
        {"exception.dialog.message" + dwS, "Impossibile salvare il ritaglio. Hai raggiunto il limite di ritagli per questo libro."},
        {"exception.dialog.title" + dwS, "Errore di ritaglio"},
        {"exception.dialog.log" + dwS + ".dnt", "BookClippingLimitReached"},
        {"exception.dialog.message" + dwT, "Impossibile salvare il ritaglio. Hai raggiunto il limite di ritagli impostato dall\u02bceditore{0,choice,0#|1#, {1}}."}, // {1} is appended only when {0} is 1
        {"exception.dialog.title" + dwT, "Errore di ritaglio"},
        {"exception.dialog.log" + dwT + ".dnt", "PublisherClippingLimitReached"},

        {"exception.dialog.message" + dwE, "Impossibile aprire l\u02bcelemento poiché è concesso in licenza a un altro utente. Elimina l\u02bcelemento e scaricalo dal Cloud oppure acquista una copia nel Kindle Store."},
        {"exception.dialog.title" + dwE, "Impossibile aprire l\u02bcelemento"},
        {"exception.dialog.log" + dwE + ".dnt", "OpenItemFailedDifferentUseLicense"},
        
        {"exception.dialog.message" + dwU, "Impossibile eseguire l\u02bcazione {0}."},
        {"exception.dialog.title" + dwU, "Impossibile eseguire l\u02bcazione"},
        {"exception.dialog.log" + dwU + ".dnt", "AnnotationActionFailed"},
                
        {"exception.dialog.message" + dxe, "Kindle non dispone di memoria sufficiente e non è possibile salvare il segnalibro. Per liberare spazio, rimuovi contenuti dalla schermata iniziale."},
        {"exception.dialog.title" + dxe, "Memoria piena"},
        {"exception.dialog.log" + dxe + ".dnt", "SaveBookmarkFailedInsufficientMemory"},
                
        {"exception.dialog.message" + dxf, "Kindle non dispone di memoria sufficiente e non è possibile salvare la nota. Per liberare spazio, rimuovi contenuti dalla schermata iniziale."},
        {"exception.dialog.title" + dxf, "Memoria piena"},
        {"exception.dialog.log" + dxf + ".dnt", "SaveNoteFailedInsufficientMemory"},
        
        {"exception.dialog.message" + dxg, "Kindle non dispone di memoria sufficiente e non è possibile salvare l\u02bcevidenziazione. Per liberare spazio, rimuovi contenuti dalla schermata iniziale."},
        {"exception.dialog.title" + dxg, "Memoria piena"},
        {"exception.dialog.log" + dxg + ".dnt", "SaveHighlightFailedInsufficientMemory"},
                
        {"exception.dialog.message" + dwX, "Impossibile modificare le dimensioni del testo nell\u02bcElenco delle sezioni."},
        {"exception.dialog.title" + dwX, "Impossibile modificare la dimensione del testo"},
        {"exception.dialog.log" + dwX + ".dnt", "ChangeSectionListTextSizeFailed"},
                
        {"exception.dialog.message" + dwY, "Impossibile eseguire la modifica."},
        {"exception.dialog.log" + dwY + ".dnt", "ChangeFailed"},
        
        {"exception.dialog.message" + dwW, "Impossibile aggiungere/condividere l\u02bcelemento {0} perché lo spazio nella scheda di memoria SD è insufficiente. Libera spazio nella scheda di memoria SD rimuovendo elementi."},
        {"exception.dialog.title" + dwW, "Memoria insufficiente"},
        {"exception.dialog.log" + dwW + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"},
                
        {"exception.dialog.message" + dwH, "Impossibile aprire l\u02bcelemento selezionato. Se l\u02bcelemento è stato acquistato su Amazon, elimina l\u02bcelemento e scaricalo nuovamente dal Cloud nella schermata iniziale."},
        {"exception.dialog.title" + dwH, "Impossibile aprire l\u02bcelemento"},
        {"exception.dialog.log" + dwH + ".dnt", "OpenItemFailedBookInvalid"},
                
        {"exception.dialog.message" + dwG, "L\u02bcelemento che stavi leggendo è stato rimosso e non è più disponibile sul tuo Kindle."},
        {"exception.dialog.title" + dwG, "Elemento non disponibile"},
        {"exception.dialog.log" + dwG + ".dnt", "ItemIsGone"},
        
        {"exception.dialog.message" + dxm, "Impossibile chiudere il libro precedente. Se alcune funzionalità non sono eseguite correttamente, vai alla schermata iniziale e riapri il libro."},
        {"exception.dialog.title" + dxm, "Impossibile chiudere l\u02bcelemento"},
        {"exception.dialog.log" + dxm + ".dnt", "ClosePreviousBookFailed"},
           
        {"exception.dialog.message" + dwI, "Impossibile aprire l\u02bcelemento selezionato. Il titolo è troppo grande per la memoria disponibile. Per ricevere assistenza, contatta il Servizio Clienti Kindle consultando il sito www.amazon.com/devicesupport."},
        {"exception.dialog.title" + dwI, "Impossibile aprire l\u02bcelemento"},
        {"exception.dialog.log" + dwI + ".dnt", "OpenItemFailedInsufficientMemory"},
        
        {"exception.dialog.message" + dwP, "Impossibile aprire l\u02bcelemento selezionato. Lo spazio disponibile su Kindle è insufficiente."},
        {"exception.dialog.title" + dwP, "Memoria insufficiente"},
        {"exception.dialog.log" + dwP + ".dnt", "RenderingFailureInsufficientMemory"},
    
        {"exception.dialog.message" + dwF, "Impossibile aprire l\u02bcelemento selezionato. Se l\u02bcelemento è stato acquistato su Amazon, prova a scaricarlo nuovamente dal Cloud. Per assistenza, contatta il Servizio Clienti Kindle su www.amazon.com/devicesupport"},
        {"exception.dialog.title" + dwF, "Impossibile aprire l\u02bcelemento"},
        {"exception.dialog.log" + dwF + ".dnt", "OpenItemFailed"},
            
        {"exception.dialog.message" + dxj, "L\u02bcelemento selezionato non dispone di alcuni metadati importanti e potrebbe rendere instabile il sistema. Per ricevere assistenza, contatta il Servizio Clienti Kindle al sito www.amazon.com/devicesupport."},
        {"exception.dialog.title" + dxj, "Elemento non supportato"},
        {"exception.dialog.log" + dxj + ".dnt", "MetadataMissing"},
                        
        {"exception.dialog.message" + dxk, "Impossibile completare la ricerca perché questo elemento non è stato ancora indicizzato. Riprova più tardi."},
        {"exception.dialog.title" + dxk, "Impossibile completare la ricerca"},
        {"exception.dialog.log" + dxk + ".dnt", "SearchUnavailableItemNotIndexedYet"},
        
        {"exception.dialog.message" + dwL, "Impossibile completare la ricerca per mancanza di memoria su Kindle. Per liberare spazio, rimuovi contenuti dalla schermata iniziale."},
        {"exception.dialog.title" + dwL, "Memoria insufficiente"},
        {"exception.dialog.log" + dwL + ".dnt", "SearchFailedInsufficientMemory"},

        {"exception.dialog.message" + dxl, "Impossibile visualizzare alcuni dati."},
        {"exception.dialog.log" + dxl + ".dnt", "DisplayFailedDataUnavailable"},
        
        {"exception.dialog.message" + dxa, "Impossibile visualizzare alcuni dati. "},
        {"exception.dialog.log" + dxa + ".dnt", "ParsingFailure"},
        
        {"exception.dialog.message" + dwM, "Impossibile caricare alcuni componenti indispensabili di sistema. Se l\u02bcelemento è stato acquistato su Amazon, elimina l\u02bcelemento e scaricalo nuovamente dal Cloud."},
        {"exception.dialog.title" + dwM, "Impossibile caricare componenti"},
        {"exception.dialog.log" + dwM + ".dnt", "LoadSystemComponentsFailed"},
        
        {"exception.dialog.message" + dxi, "Impossibile caricare i componenti di sistema necessari."},
        {"exception.dialog.title" + dxi, "Impossibile caricare componenti"},
        {"exception.dialog.log" + dxi + ".dnt", "LoadSDKFailed"},
        
        {"exception.dialog.message" + dxn, "Impossibile caricare il sommario. "},
        {"exception.dialog.log" + dxn + ".dnt", "TOCFailure"},
        
        {"exception.dialog.message" + dxo, "Impossibile aggiornare la schermata iniziale."},
        {"exception.dialog.log" + dxo + ".dnt", "UpdateContentCatalogFailed"},
        
        {"exception.dialog.message" + dxb, "Impossibile raggiungere la posizione richiesta. "},
        {"exception.dialog.log" + dxb + ".dnt", "RequestedLocationInvalid"},
        
        {"exception.dialog.message" + dxp, "Impossibile caricare le tue preferenze. "},
        {"exception.dialog.log" + dxp + ".dnt", "NoUserPreferences"},
        
        {"exception.dialog.message" + dxq, "Impossibile trovare il dizionario per questo libro. "},
        {"exception.dialog.title" + dxq, "Nessun dizionario trovato"},
        {"exception.dialog.log" + dxq + ".dnt", "NoDictionaryForBook"},
            
        {"exception.dialog.message" + dwZ, "Impossibile eseguire l\u02bcoperazione in questo momento. "},
        {"exception.dialog.log" + dwZ + ".dnt", "OperationCouldNotBeExecutedAtThisTime"},
           
        {"exception.dialog.message" + dxr, "Si è verificato un errore durante l\u02bcelaborazione dei dati della pagina. Alcune funzionalità potrebbero non essere disponibili. "},
        {"exception.dialog.log" + dxr + ".dnt", "NoElementsInPageData"},
        
        {"exception.dialog.message" + dwO, "Nessun dizionario trovato sul dispositivo. Per scaricare un dizionario, vai nel Cloud."},
        {"exception.dialog.title" + dwO, "Nessun dizionario trovato"},
        {"exception.dialog.log" + dwO + ".dnt", "NoDictionariesOnDevice"},
            
        {"exception.dialog.message" + dxd, "Impossibile sincronizzare con l\u02bcultima pagina letta. "},
        {"exception.dialog.title" + dxd, "Impossibile sincronizzare"},
        {"exception.dialog.log" + dxd + ".dnt", "SyncToFurthestPageReadFailed"},

        {"exception.dialog.message" + dwR, "Impossibile aprire il libro selezionato. Riprova."},
        {"exception.dialog.title" + dwR, "Errore apertura libro"},
        {"exception.dialog.log" + dwR + ".dnt", "BookOpenError"},        
                              
    };
    
    /**
     * ListResourceBundle calls this method on the first lookup and copies the rows into its own
     * map, and later getString or getObject calls read that map. A key with no row here, such as
     * the title of a code that has only message and log rows, is looked up next in the parent
     * bundle of the same family if one is set. If no bundle in the chain has the key, getString
     * throws MissingResourceException, so callers asking for an optional title must expect that
     * outcome. Apostrophes in the values are written as U+02BC instead of ASCII. This matters for
     * texts with {0} placeholders that are formatted with MessageFormat, where an ASCII single
     * quote starts a quoted span in which placeholders are left unreplaced.
     */
    @Override
    public Object[][] getContents() {
        // Every instance returns the same static CONTENTS array, so all Italian bundle objects
        // read one shared table. Edits to the rows are seen only by bundles that have not yet
        // loaded their map.
        return CONTENTS;
    }
}
