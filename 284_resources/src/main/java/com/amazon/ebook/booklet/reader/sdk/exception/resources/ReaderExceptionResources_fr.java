/*
 * Supplies the French text for the reader's error dialogs as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a French locale because of the _fr suffix on the class name.
 * Each error code has up to three entries, keyed by a shared prefix plus the code: a message body,
 * an optional dialog title, and a log name whose key ends in ".dnt" and whose value is an
 * untranslated English identifier. The only behaviour is getContents, which hands the static table
 * to ListResourceBundle. ListResourceBundle reads the table when the bundle first needs its lookup
 * and answers later getString or getObject calls from that lookup.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes lets the table name the code constants unqualified, writing
 * RENDERING_FAILED instead of ReaderExceptionCodes.RENDERING_FAILED. Several codes have only a
 * message row and a log row, with no title row: for example CHANGE_FAILED, TOC_FAILURE,
 * PARSING_FAILURE and NO_USER_PREFERENCES. A getString call for such a title key is not answered
 * by this table. ResourceBundle then tries a parent bundle if one was loaded, and throws
 * MissingResourceException when no bundle in the chain holds the key.
 */
public class ReaderExceptionResources_fr extends ListResourceBundle implements ReaderExceptionCodes
{
    /**
     * Each inner array is one key and value pair. The trailing comma after some values is legal in
     * a Java array initializer and adds no third element. Keys are built by string concatenation,
     * so "exception.dialog.log" + RENDERING_FAILED + ".dnt" is the prefix, then the constant's
     * value as text, then ".dnt". The rows for 0 and 65536 write the number straight into the
     * literal and depend on no constant. Two messages are MessageFormat patterns. In
     * PUBLISHER_CLIPPING_LIMIT_REACHED, a first argument of 0 selects empty text, so the sentence
     * ends "éditeur.". A first argument of 1 or more selects ", " followed by the second argument.
     */
    static final Object[][] CONTENTS = 
    {
        {
            "exception.dialog.message0", "Une erreur sʼest produite. Si vous avez acheté cet élément auprès dʼAmazon, supprimez lʼélément téléchargé et téléchargez-le depuis le Cloud."
        },
        {
            "exception.dialog.title0", "Erreur"
        },
        {
            "exception.dialog.log0.dnt", "NonRecoverableError"
        },
        {
            "exception.dialog.message65536", "Une erreur sʼest produite, certaines fonctionnalités peuvent ne pas fonctionner correctement.",
        },
        {
            "exception.dialog.title65536", "Erreur"
        },
        {
            "exception.dialog.log65536.dnt", "RecoverableWarning"
        },
        {
            "exception.dialog.message" + RENDERING_FAILED, "La page ne peut pas être affichée.",
        },
        {
            "exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed"
        },
        {
            "exception.dialog.message" + SIDECAR_LOAD_FAILED, "Lʼélément sélectionné nʼa pas pu être ouvert. Si vous avez acheté cet élément auprès dʼAmazon, vous pouvez essayer de le télécharger de nouveau depuis le Cloud. Si vous avez besoin dʼaide, rendez-vous sur www.amazon.com/devicesupport",
        },
        {
            "exception.dialog.title" + SIDECAR_LOAD_FAILED, "Impossible de charger les données"
        },
        {
            "exception.dialog.log" + SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed"
        },
        {
            "exception.dialog.message" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Lʼélément sélectionné nʼa pas pu être ouvert. Si vous avez acheté cet élément auprès dʼAmazon, vous pouvez essayer de le télécharger de nouveau depuis le Cloud. Si vous avez besoin dʼaide, rendez-vous sur www.amazon.com/devicesupport",
        },
        {
            "exception.dialog.title" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Fichier non pris en charge"
        },
        {
            "exception.dialog.log" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt", "OpenItemFailedLocalizedSidecarInvalid"
        },
        {
            "exception.dialog.message" + BOOK_CLIPPING_LIMIT_REACHED, "Impossible de sauvegarder lʼextrait. Vous avez atteint la limite maximale dʼextraits pour ce livre.",
        },
        {
            "exception.dialog.title" + BOOK_CLIPPING_LIMIT_REACHED, "Erreur de découpage"
        },
        {
            "exception.dialog.log" + BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached"
        },
        {
            "exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Impossible de sauvegarder lʼextrait. Vous avez atteint la limite maximale dʼextraits autorisés par lʼéditeur{0,choice,0#|1#, {1}}.",
        },
        {
            "exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Erreur de découpage"
        },
        {
            "exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached"
        },
        {
            "exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Cet élément nʼa pas pu être ouvert parce que la licence est attribuée à un utilisateur différent. Supprimez lʼélément et téléchargez-le depuis le Cloud, ou achetez-en une copie dans la boutique Kindle.",
        },
        {
            "exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Impossible dʼouvrir lʼélément"
        },
        {
            "exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense"
        },
        {
            "exception.dialog.message" + ANNOTATION_ACTION_FAILED, "Impossible dʼexécuter lʼaction {0}.",
        },
        {
            "exception.dialog.title" + ANNOTATION_ACTION_FAILED, "Impossible dʼexécuter lʼaction"
        },
        {
            "exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed"
        },
        {
            "exception.dialog.message" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Votre Kindle ne dispose pas de suffisamment de mémoire disponible et votre signet nʼa pas pu être enregistré. Pour libérer de la mémoire, supprimez du contenu à partir de lʼAccueil.",
        },
        {
            "exception.dialog.title" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Mémoire pleine"
        },
        {
            "exception.dialog.log" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory"
        },
        {
            "exception.dialog.message" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Votre Kindle ne dispose pas de suffisamment de mémoire disponible et votre note nʼa pas pu être enregistrée. Pour libérer de la mémoire, supprimez du contenu à partir de lʼAccueil.",
        },
        {
            "exception.dialog.title" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Mémoire pleine"
        },
        {
            "exception.dialog.log" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory"
        },
        {
            "exception.dialog.message" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Votre Kindle ne dispose pas de suffisamment de mémoire disponible et votre surlignement nʼa pas pu être enregistré. Pour libérer de la mémoire, supprimez du contenu à partir de lʼAccueil.",
        },
        {
            "exception.dialog.title" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Mémoire pleine"
        },
        {
            "exception.dialog.log" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory"
        },
        {
            "exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Désolé, vous ne pouvez pas modifier la taille du texte dans la liste des rubriques.",
        },
        {
            "exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Impossible de changer la taille du texte"
        },
        {
            "exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed"
        },
        {
            "exception.dialog.message" + CHANGE_FAILED, "Impossible de faire cette modification.",
        },
        {
            "exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed"
        },
        {
            "exception.dialog.message" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE, "Vous serez incapable dʼajouter/de partager ce {0} sur cet élément, parce que vous nʼavez pas assez de mémoire disponible sur votre carte SD. Veuillez libérer davantage de mémoire sur la carte SD en supprimant des éléments.",
        },
        {
            "exception.dialog.title" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE, "Mémoire insuffisante"
        },
        {
            "exception.dialog.log" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"
        },
        {
            "exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID, "Lʼélément sélectionné nʼa pas pu être ouvert. Si vous avez acheté cet élément auprès dʼAmazon, supprimez lʼélément et téléchargez-le de nouveau depuis le Cloud à partir de lʼAccueil.",
        },
        {
            "exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "Impossible dʼouvrir lʼélément"
        },
        {
            "exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid"
        },
        {
            "exception.dialog.message" + ITEM_IS_GONE, "Lʼélément que vous lisiez a été supprimé et nʼest plus disponible sur votre Kindle.",
        },
        {
            "exception.dialog.title" + ITEM_IS_GONE, "Élément indisponible"
        },
        {
            "exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone"
        },
        {
            "exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED, "Impossible de fermer le livre précédent. Si certaines fonctionnalités ne fonctionnent pas correctement, retournez à lʼAccueil et ouvrez le livre de nouveau.",
        },
        {
            "exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "Impossible de fermer lʼélément"
        },
        {
            "exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed"
        },
        {
            "exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Lʼélément sélectionné nʼa pas pu être ouvert. Le titre est trop volumineux pour la mémoire disponible. Pour obtenir de lʼaide, veuillez contacter le service client Kindle à lʼadresse www.amazon.com/devicesupport.",
        },
        {
            "exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Impossible dʼouvrir lʼélément"
        },
        {
            "exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory"
        },
        {
            "exception.dialog.message" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Impossible dʼouvrir lʼélément sélectionné. Votre Kindle nʼa pas suffisamment de mémoire disponible.",
        },
        {
            "exception.dialog.title" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Mémoire réduite"
        },
        {
            "exception.dialog.log" + RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory"
        },
        {
            "exception.dialog.message" + OPEN_ITEM_FAILED, "Lʼélément sélectionné nʼa pas pu être ouvert. Si vous avez acheté cet élément auprès dʼAmazon, vous pouvez essayer de le télécharger de nouveau depuis le Cloud. Si vous avez besoin dʼaide, veuillez contacter le service client Kindle sur\u00a0: www.amazon.com/devicesupport",
        },
        {
            "exception.dialog.title" + OPEN_ITEM_FAILED, "Impossible dʼouvrir lʼélément"
        },
        {
            "exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed"
        },
        {
            "exception.dialog.message" + METADATA_MISSING, "Des métadonnées importantes manquent à lʼélément sélectionné, ce qui peut causer une instabilité du système. Pour obtenir de lʼaide, veuillez contacter le service client Kindle à lʼadresse www.amazon.com/devicesupport.",
        },
        {
            "exception.dialog.title" + METADATA_MISSING, "Élément non pris en charge"
        },
        {
            "exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing"
        },
        {
            "exception.dialog.message" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Votre recherche ne peut pas aboutir car cet élément nʼa pas encore été indexé. Veuillez réessayer ultérieurement.",
        },
        {
            "exception.dialog.title" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Impossible de terminer la recherche"
        },
        {
            "exception.dialog.log" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt", "SearchUnavailableItemNotIndexedYet"
        },
        {
            "exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "La recherche nʼa pas pu aboutir car la mémoire du Kindle est insuffisante. Pour libérer de lʼespace mémoire, supprimez du contenu de lʼAccueil.",
        },
        {
            "exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Mémoire insuffisante"
        },
        {
            "exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory"
        },
        {
            "exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "Certaines données nʼont pas pu être affichées.",
        },
        {
            "exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable"
        },
        {
            "exception.dialog.message" + PARSING_FAILURE, "Certaines données nʼont pas pu être affichées. ",
        },
        {
            "exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure"
        },
        {
            "exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED, "Impossible de charger les composants du système nécessaires. Si vous avez téléchargé cet élément sur Amazon, supprimez-le et téléchargez-le de nouveau depuis le Cloud.",
        },
        {
            "exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "Impossible de charger les composants"
        },
        {
            "exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed"
        },
        {
            "exception.dialog.message" + LOAD_SDK_FAILED, "Impossible de charger les composants du système nécessaires.",
        },
        {
            "exception.dialog.title" + LOAD_SDK_FAILED, "Impossible de charger les composants"
        },
        {
            "exception.dialog.log" + LOAD_SDK_FAILED + ".dnt", "LoadSDKFailed"
        },
        {
            "exception.dialog.message" + TOC_FAILURE, "Impossible de charger la table des matières. ",
        },
        {
            "exception.dialog.log" + TOC_FAILURE + ".dnt", "TOCFailure"
        },
        {
            "exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "Impossible de mettre à jour lʼAccueil.",
        },
        {
            "exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed"
        },
        {
            "exception.dialog.message" + REQUESTED_LOCATION_INVALID, "Impossible dʼaller à lʼemplacement demandé. ",
        },
        {
            "exception.dialog.log" + REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid"
        },
        {
            "exception.dialog.message" + NO_USER_PREFERENCES, "Impossible de charger vos préférences. ",
        },
        {
            "exception.dialog.log" + NO_USER_PREFERENCES + ".dnt", "NoUserPreferences"
        },
        {
            "exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "Aucun dictionnaire pour ce livre. ",
        },
        {
            "exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Aucun dictionnaire trouvé"
        },
        {
            "exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook"
        },
        {
            "exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Impossible dʼeffectuer cette opération maintenant. ",
        },
        {
            "exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime"
        },
        {
            "exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA, "Une erreur sʼest produite durant le traitement des données de la page. Certaines fonctionnalités peuvent ne pas fonctionner. ",
        },
        {
            "exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData"
        },
        {
            "exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE, "Aucun dictionnaire nʼest présent sur votre appareil. Pour télécharger un dictionnaire, allez dans le Cloud.",
        },
        {
            "exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Aucun dictionnaire trouvé"
        },
        {
            "exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice"
        },
        {
            "exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Impossible de synchroniser la dernière page lue. ",
        },
        {
            "exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Impossible de synchroniser"
        },
        {
            "exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed"
        },
        {
            "exception.dialog.message" + BOOK_OPEN_ERROR, "Le livre sélectionné nʼa pas pu être ouvert. Veuillez réessayer.",
        },
        {
            "exception.dialog.title" + BOOK_OPEN_ERROR, "Erreur lors de lʼouverture du livre"
        },
        {
            "exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError"
        }
    };

    /**
     * ListResourceBundle calls this method and copies every pair into a hash map keyed by the
     * first element. Row order therefore has no effect on lookups. If two constants had the same
     * value, the later row's text would silently replace the earlier one under that key. A null
     * key or value in any row makes that first load throw NullPointerException, so every row must
     * hold two non-null objects. The apostrophes are the modifier letter ʼ, not the ASCII quote.
     * In MessageFormat an ASCII single quote opens quoted text, which would stop "{0}" from being
     * treated as a placeholder in a message that goes through MessageFormat.
     */
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
