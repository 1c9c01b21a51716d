/*
 * Supplies the Dutch texts for reader error dialogs as a locale-specific resource bundle, keyed by
 * the numeric error codes this class inherits from the interface it implements. Each code maps to
 * up to three entries: a message, usually a title, and a log name. ListResourceBundle asks
 * getContents for the table on first use and serves every later lookup from its own map. Some
 * codes, such as RENDERING_FAILED, have no title row. A title lookup for such a code falls through
 * to a parent bundle if one is set; otherwise ResourceBundle.getString throws
 * MissingResourceException. If the interface codes are compile-time constants, the keys are folded
 * into this class when it is compiled, so renumbering a code means rebuilding this class as well.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

// Dutch exception resources
public class ReaderExceptionResources_nl extends ListResourceBundle implements ReaderExceptionCodes
{
    /**
     * Each row pairs a key with its Dutch text. A key is exception.dialog.message,
     * exception.dialog.title or exception.dialog.log followed by a code, and the log key also ends
     * in .dnt. Code 65536, for example, yields exception.dialog.message65536,
     * exception.dialog.title65536 and exception.dialog.log65536.dnt. Some texts use MessageFormat
     * syntax. In the publisher clipping text, {0,choice,0#|1#, {1}} adds nothing when argument 0
     * is below 1. When it is 1 or more, it adds a comma, a space and argument 1, so the arguments
     * 1 and X end the sentence with "uitgever, X.". A single quote added to such a text would be
     * taken as MessageFormat quoting.
     */
    static final Object[][] CONTENTS = {
            // NonRecoverableError
            {"exception.dialog.message0", "Er is een fout opgetreden. Verwijder het item en download het uit de cloud als je dit item van Amazon hebt gekocht."},
            {"exception.dialog.title0", "Fout"},
            {"exception.dialog.log0.dnt", "NonRecoverableError"},
            // RecoverableWarning
            {"exception.dialog.message65536", "Er is een fout opgetreden, sommige functies werken wellicht niet juist."},
            {"exception.dialog.title65536", "Fout"},
            {"exception.dialog.log65536.dnt", "RecoverableWarning"},
            // RenderingFailed
            {"exception.dialog.message" + RENDERING_FAILED, "Pagina kan niet worden weergegeven"},
            {"exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed"},
            // SidecarLoadFailed
            {"exception.dialog.message" + SIDECAR_LOAD_FAILED, "Het geselecteerde item kan niet worden geopend. Als je dit item van Amazon hebt gekocht, kun je proberen het item opnieuw te downloaden uit de cloud. Ga voor meer hulp naar www.amazon.com/devicesupport."},
            {"exception.dialog.title" + SIDECAR_LOAD_FAILED, "Kan gegevens niet laden"},
            {"exception.dialog.log" + SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed"},
            // OpenItemFailedLocalizedSidecarInvalid
            {"exception.dialog.message" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Het geselecteerde item kan niet worden geopend. Als je dit item van Amazon hebt gekocht, kun je proberen het item opnieuw te downloaden uit de cloud. Ga voor meer hulp naar www.amazon.com/devicesupport."},
            {"exception.dialog.title" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Bestand niet ondersteund"},
            {"exception.dialog.log" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt", "OpenItemFailedLocalizedSidecarInvalid"},
            // BookClippingLimitReached
            {"exception.dialog.message" + BOOK_CLIPPING_LIMIT_REACHED, "Kan knipsel niet opslaan. Je hebt de knipsellimiet bereikt voor dit boek."},
            {"exception.dialog.title" + BOOK_CLIPPING_LIMIT_REACHED, "Knipselfout"},
            {"exception.dialog.log" + BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached"},
            // PublisherClippingLimitReached, {0} chooses whether {1} is appended
            {"exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Kan knipsel niet opslaan. Je hebt de knipsellimiet bereikt die is ingesteld door de uitgever{0,choice,0#|1#, {1}}."},
            {"exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Knipselfout"},
            {"exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached"},
            // OpenItemFailedDifferentUseLicense
            {"exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Dit item kan niet worden geopend omdat een andere gebruiker de licentie heeft. Verwijder het item en download het uit de cloud of koop een exemplaar in de Kindle Store."},
            {"exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Kan item niet openen"},
            {"exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense"},
            // AnnotationActionFailed, 1 param ({0})
            {"exception.dialog.message" + ANNOTATION_ACTION_FAILED, "Deze {0}-actie kan niet worden uitgevoerd."},
            {"exception.dialog.title" + ANNOTATION_ACTION_FAILED, "Actie kan niet worden uitgevoerd"},
            {"exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed"},
            // SaveBookmarkFailedInsufficientMemory
            {"exception.dialog.message" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Je Kindle heeft onvoldoende vrij geheugen, waardoor je bladwijzer niet kan worden opgeslagen. Verwijder content van Home om meer geheugen beschikbaar te maken."},
            {"exception.dialog.title" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Geheugen vol"},
            {"exception.dialog.log" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory"},
            // SaveNoteFailedInsufficientMemory
            {"exception.dialog.message" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Je Kindle heeft onvoldoende vrij geheugen, waardoor je notitie niet kan worden opgeslagen. Verwijder content van Home om meer geheugen beschikbaar te maken."},
            {"exception.dialog.title" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Geheugen vol"},
            {"exception.dialog.log" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory"},
            // SaveHighlightFailedInsufficientMemory
            {"exception.dialog.message" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Je Kindle heeft onvoldoende vrij geheugen, waardoor je highlight niet kan worden opgeslagen. Verwijder content van Home om meer geheugen beschikbaar te maken."},
            {"exception.dialog.title" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Geheugen vol"},
            {"exception.dialog.log" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory"},
            // ChangeSectionListTextSizeFailed
            {"exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Je kunt de grootte van de tekst in de sectielijst niet wijzigen."},
            {"exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Tekstgrootte kan niet worden gewijzigd"},
            {"exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed"},
            // ChangeFailed
            {"exception.dialog.message" + CHANGE_FAILED, "Deze wijziging kan niet worden uitgevoerd."},
            {"exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed"},
            // AddOrShareFailedInsufficientSDMemoryCardSpace, 1 param ({0})
            {"exception.dialog.message" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE, "Je kan {0} niet toevoegen aan/delen met dit item omdat je onvoldoende ruimte hebt op de SD-geheugenkaart. Maak meer ruimte vrij op de SD-geheugenkaart door items te verwijderen."},
            {"exception.dialog.title" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE, "Onvoldoende geheugen"},
            {"exception.dialog.log" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"},
            // OpenItemFailedBookInvalid
            {"exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID, "Het geselecteerde item kan niet worden geopend. Verwijder het item en download het opnieuw uit de cloud vanuit Home als je dit item van Amazon hebt gekocht."},
            {"exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "Kan item niet openen"},
            {"exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid"},
            // ItemIsGone
            {"exception.dialog.message" + ITEM_IS_GONE, "Het item dat je aan het lezen was, is verplaatst en is niet langer beschikbaar op je Kindle."},
            {"exception.dialog.title" + ITEM_IS_GONE, "Item niet beschikbaar"},
            {"exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone"},
            // ClosePreviousBookFailed
            {"exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED, "Het vorige boek kan niet worden gesloten. Ga naar Home en heropen het boek wanneer bepaalde functies niet juist werken."},
            {"exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "Item kan niet worden gesloten"},
            {"exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed"},
            // OpenItemFailedInsufficientMemory
            {"exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Het geselecteerde item kan niet worden geopend. De titel is te groot voor het beschikbare geheugen. Neem voor hulp contact op met de klantenservice van Kindle op www.amazon.com/devicesupport."},
            {"exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Kan item niet openen"},
            {"exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory"},
            // RenderingFailureInsufficientMemory
            {"exception.dialog.message" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Het geselecteerde item kan niet worden geopend. Je Kindle heeft onvoldoende vrij geheugen."},
            {"exception.dialog.title" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Weinig geheugen"},
            {"exception.dialog.log" + RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory"},
            // OpenItemFailed
            {"exception.dialog.message" + OPEN_ITEM_FAILED, "Het geselecteerde item kan niet worden geopend. Als je dit item van Amazon hebt gekocht, kun je proberen het item opnieuw te downloaden uit de cloud. Neem voor hulp contact op met de klantenservice van Kindle op www.amazon.com/devicesupport."},
            {"exception.dialog.title" + OPEN_ITEM_FAILED, "Kan item niet openen"},
            {"exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed"},
            // MetadataMissing
            {"exception.dialog.message" + METADATA_MISSING, "Belangrijke metagegevens ontbreken voor het geselecteerde item, wat systeeminstabiliteit kan veroorzaken. Neem voor hulp contact op met de klantenservice van Kindle op www.amazon.com/devicesupport."},
            {"exception.dialog.title" + METADATA_MISSING, "Item niet ondersteund"},
            {"exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing"},
            // SearchUnavailableItemNotIndexedYet
            {"exception.dialog.message" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Je zoekopdracht kan niet worden voltooid omdat dit item nog niet is geïndexeerd. Probeer het later nogmaals."},
            {"exception.dialog.title" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Zoekopdracht kan niet worden voltooid"},
            {"exception.dialog.log" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt", "SearchUnavailableItemNotIndexedYet"},
            // SearchFailedInsufficientMemory
            {"exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "De zoekopdracht kan niet worden voltooid omdat je Kindle onvoldoende vrij geheugen heeft. Verwijder content van Home om meer geheugen beschikbaar te maken."},
            {"exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Onvoldoende geheugen"},
            {"exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory"},
            // DisplayFailedDataUnavailable
            {"exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "Sommige gegevens kunnen niet worden weergegeven."},
            {"exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable"},
            // ParsingFailure
            {"exception.dialog.message" + PARSING_FAILURE, "Sommige gegevens kunnen niet worden weergegeven. "},
            {"exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure"},

            // LoadSystemComponentsFailed
            {"exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED, "Benodigde systeemcomponenten kunnen niet worden geladen. Verwijder het item en download het opnieuw uit de cloud als je dit item van Amazon hebt gekocht."},
            {"exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "Componenten kunnen niet worden geladen"},
            {"exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed"},
            // LoadSDKFailed
            {"exception.dialog.message" + LOAD_SDK_FAILED, "Benodigde systeemcomponenten kunnen niet worden geladen."},
            {"exception.dialog.title" + LOAD_SDK_FAILED, "Componenten kunnen niet worden geladen"},
            {"exception.dialog.log" + LOAD_SDK_FAILED + ".dnt", "LoadSDKFailed"},
            // TOCFailure
            {"exception.dialog.message" + TOC_FAILURE, "Inhoudsopgave kan niet worden geladen. "},
            {"exception.dialog.log" + TOC_FAILURE + ".dnt", "TOCFailure"},
            // UpdateContentCatalogFailed
            {"exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "Home kan niet worden geüpdatet."},
            {"exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed"},
            // RequestedLocationInvalid
            {"exception.dialog.message" + REQUESTED_LOCATION_INVALID, "Kan niet naar de gevraagde locatie gaan. "},
            {"exception.dialog.log" + REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid"},
            // NoUserPreferences
            {"exception.dialog.message" + NO_USER_PREFERENCES, "Je voorkeuren kunnen niet worden geladen. "},
            {"exception.dialog.log" + NO_USER_PREFERENCES + ".dnt", "NoUserPreferences"},
            // NoDictionaryForBook
            {"exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "Woordenboek niet gevonden voor dit boek. "},
            {"exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Geen woordenboek gevonden"},
            {"exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook"},
            // OperationCouldNotBeExecutedAtThisTime
            {"exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Deze handeling kan nu niet worden uitgevoerd. "},
            {"exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime"},
            // NoElementsInPageData
            {"exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA, "Er is een fout opgetreden bij het verwerken van paginagegevens. Sommige functies werken mogelijk niet. "},
            {"exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData"},
            // NoDictionariesOnDevice
            {"exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE, "Er zijn geen woordenboeken op je apparaat. Ga naar de cloud om een woordenboek te downloaden."},
            {"exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Geen woordenboek gevonden"},
            {"exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice"},
            // SyncToFurthestPageReadFailed
            {"exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Kan niet synchroniseren tot de verst gelezen pagina. "},
            {"exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Kan niet synchroniseren"},
            {"exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed"},
            // BookOpenError
            {"exception.dialog.message" + BOOK_OPEN_ERROR, "Het geselecteerde boek kan niet worden geopend. Probeer het nogmaals."},
            {"exception.dialog.title" + BOOK_OPEN_ERROR, "Fout bij openen boek"},
            {"exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError"}};

    /**
     * ListResourceBundle calls this on the bundle's first lookup and copies every pair into a hash
     * map. Each key must therefore be a String, and no key or value may be null; otherwise that
     * first lookup fails with ClassCastException or NullPointerException. If two rows produce the
     * same key, for instance through two code constants with equal values, the lower row wins
     * because its put overwrites the earlier one.
     */
    @Override
	public Object[][] getContents()
    {
        // The shared array itself is returned, not a copy. Because the lookup map is built only
        // once, edits to CONTENTS made before the first lookup are picked up, while edits made
        // afterwards never reach callers of this bundle.
        return CONTENTS;
    }
}
