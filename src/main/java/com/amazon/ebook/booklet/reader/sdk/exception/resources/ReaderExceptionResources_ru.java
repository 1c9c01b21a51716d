/*
 * Supplies Russian text for reader error dialogs as a ListResourceBundle, keyed by error codes
 * taken from the ReaderExceptionCodes constants. Each code maps to up to three entries that share
 * a key pattern: a message shown to the user, an optional dialog title, and a log name whose key
 * ends in ".dnt". ResourceBundle lookup picks this class for a Russian locale because of the _ru
 * suffix on the class name, then calls getContents to build its key map. All entries live in one
 * static table, so callers get a string only by building the same key pattern.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes brings its constants into scope without a prefix, which is why
 * the table below can write RENDERING_FAILED and the rest directly. Extending ListResourceBundle
 * means getContents is the only method to supply, while key lookup, parent fallback and keySet
 * come from the superclass. ResourceBundle.getBundle finds bundles by class name, so the name and
 * its _ru suffix must stay as they are, or Russian lookups will no longer reach this class.
 */
public class ReaderExceptionResources_ru extends ListResourceBundle implements ReaderExceptionCodes
{

    /**
     * Each row is a key and value pair. A key joins a prefix to a code by string concatenation:
     * for RENDERING_FAILED the message key is "exception.dialog.message" followed by the
     * constant's string form, and its log key adds ".dnt" after the code. The rows for 0 and 65536
     * write the code out literally, giving keys such as "exception.dialog.message0" and
     * "exception.dialog.title65536". Several codes, such as RENDERING_FAILED, CHANGE_FAILED,
     * TOC_FAILURE and PARSING_FAILURE, have no title row. getString on such a key searches parent
     * bundles and throws MissingResourceException if none of them holds the key.
     */
    static final Object[][] CONTENTS = {
        
            // Non-Recoverable Error
            { "exception.dialog.message0", "Произошла ошибка. Если вы приобрели этот элемент на Amazon, удалите элемент и загрузите его из Облака." },
            { "exception.dialog.title0", "Ошибка" },
            { "exception.dialog.log0.dnt", "NonRecoverableError" },

            // Recoverable Error 
            { "exception.dialog.message65536", "Произошла ошибка. Некоторые функции могут работать некорректно." },
            { "exception.dialog.title65536", "Ошибка" },
            { "exception.dialog.log65536.dnt", "RecoverableWarning" },

        
        
        
            { "exception.dialog.message" + RENDERING_FAILED, "Невозможно отобразить страницу." },
            { "exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed" },                                                    
        
            { "exception.dialog.message" + SIDECAR_LOAD_FAILED, "Не удалось открыть выбранный элемент. Если вы приобрели этот элемент на Amazon, попробуйте загрузить его еще раз из Облака. Чтобы получить помощь, перейдите на веб-сайт www.amazon.com/devicesupport" },
            { "exception.dialog.title" + SIDECAR_LOAD_FAILED, "Не удается загрузить данные" },
            { "exception.dialog.log" + SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed" },                                                    
            
           { "exception.dialog.message" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Не удалось открыть выбранный элемент. Если вы приобрели этот элемент на Amazon, попробуйте загрузить его еще раз из Облака. Чтобы получить помощь, перейдите на веб-сайт www.amazon.com/devicesupport." },
           { "exception.dialog.title" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Файл не поддерживается" },
           { "exception.dialog.log" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt", "OpenItemFailedLocalizedSidecarInvalid" },
           
          { "exception.dialog.message" + BOOK_CLIPPING_LIMIT_REACHED, "Не удается сохранить вырезку. Вы достигли предела вырезок для этой книги." },
          { "exception.dialog.title" + BOOK_CLIPPING_LIMIT_REACHED, "Ошибка при вырезке" },
          { "exception.dialog.log" + BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached" },
          
         { "exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Не удается сохранить вырезку. Вы достигли предела вырезок, установленного издателем{0,choice,0#|1#, {1}}." },
         { "exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Ошибка при вырезке" },
         { "exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached" },
         
          { "exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Невозможно открыть этот элемент, так как лицензия на его использование принадлежит другому пользователю. Удалите этот элемент и загрузите его из Облака или приобретите копию в магазине Kindle." },
          { "exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "Не удается открыть элемент" },
          { "exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense" },
          
          { "exception.dialog.message" + ANNOTATION_ACTION_FAILED, "Не удалось выполнить это {0} действие." },
          { "exception.dialog.title" + ANNOTATION_ACTION_FAILED, "Не удается выполнить действие" },
          { "exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed" },

          { "exception.dialog.message" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "На Kindle недостаточно свободной памяти, поэтому закладка не сохранена. Чтобы освободить память, удалите содержимое с домашнего экрана." },
          { "exception.dialog.title" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Память заполнена" },
          { "exception.dialog.log" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory" },
          
          { "exception.dialog.message" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "На Kindle недостаточно свободной памяти, поэтому заметка не сохранена. Чтобы освободить память, удалите содержимое с домашнего экрана." },
          { "exception.dialog.title" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Память заполнена" },
          { "exception.dialog.log" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory" },
          
          { "exception.dialog.message" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "На Kindle недостаточно свободной памяти, поэтому выделенный отрывок не сохранен. Чтобы освободить память, удалите содержимое с домашнего экрана." },
          { "exception.dialog.title" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Память заполнена" },
          { "exception.dialog.log" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory" },
          
          { "exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "К сожалению, изменить размер текста в Списке разделов невозможно." },
          { "exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "Невозможно изменить размер текста." },
          { "exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed" },

          { "exception.dialog.message" + CHANGE_FAILED, "Не удается выполнить это изменение." },
          { "exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed" },

          { "exception.dialog.message" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "Вы не сможете делиться/добавлять {0} для этого элемента, так как на карте памяти SD недостаточно места. Освободите место на карте памяти SD, удалив элементы." },
          { "exception.dialog.title" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "Недостаточно памяти" },
          { "exception.dialog.log" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },
          
          { "exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID, "Не удалось открыть выбранный элемент. Если вы приобрели этот элемент на Amazon, удалите элемент и загрузите его из Облака с домашнего экрана." },
          { "exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "Не удается открыть элемент" },
          { "exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid" },
          
          { "exception.dialog.message" + ITEM_IS_GONE, "Элемент, который вы читали, удален и больше не доступен на вашем Kindle." },
          { "exception.dialog.title" + ITEM_IS_GONE, "Элемент недоступен" },
          { "exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone" },
          
          { "exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED, "Не удается закрыть предыдущую книгу. Если какие-либо функции работают некорректно, перейдите на домашний экран и снова откройте книгу." },
          { "exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "Не удается закрыть элемент" },
          { "exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed" },          
          
          { "exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Не удалось открыть выбранный элемент. Размер элемента слишком велик для доступной памяти. За помощью обращайтесь в службу поддержки Kindle: www.amazon.com/devicesupport" },
          { "exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "Не удается открыть элемент" },
          { "exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory" },

          { "exception.dialog.message" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Не удалось открыть выбранный элемент. На Kindle недостаточно свободной памяти." },
          { "exception.dialog.title" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Недостаточно памяти" },
          { "exception.dialog.log" + RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory" },

          { "exception.dialog.message" + OPEN_ITEM_FAILED, "Не удалось открыть выбранный элемент. Если вы приобрели этот элемент на Amazon, попробуйте загрузить его еще раз из Облака. За помощью обращайтесь в службу поддержки Kindle: www.amazon.com/devicesupport" },
          { "exception.dialog.title" + OPEN_ITEM_FAILED, "Не удается открыть элемент" },
          { "exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed" },

          { "exception.dialog.message" + METADATA_MISSING, "В выбранном файле отсутствуют важные метаданные. Это может привести к нестабильности системы. За помощью обращайтесь в службу поддержки Kindle: www.amazon.com/devicesupport." },
          { "exception.dialog.title" + METADATA_MISSING, "Элемент не поддерживается" },
          { "exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing" },
          
          { "exception.dialog.message" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Невозможно выполнить поиск, поскольку этот элемент еще не проиндексирован. Повторите попытку позже." },
          { "exception.dialog.title" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "Не удается выполнить поиск" },
          { "exception.dialog.log" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt", "SearchUnavailableItemNotIndexedYet" },

          { "exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Не удалось выполнить поиск из-за недостатка свободной памяти на Kindle. Чтобы освободить память, удалите содержимое с домашнего экрана." },
          { "exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Недостаточно памяти" },
          { "exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory" },

          { "exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "Не удалось отобразить некоторые данные." },
          { "exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable" },

          { "exception.dialog.message" + PARSING_FAILURE, "Не удалось отобразить некоторые данные. " },
          { "exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure" },
          
          { "exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED, "Не удается загрузить необходимые компоненты системы. Если вы приобрели этот элемент на Amazon, удалите элемент и загрузите его из Облака." },
          { "exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "Не удается загрузить компоненты" },
          { "exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed" },
          
          { "exception.dialog.message" + LOAD_SDK_FAILED, "Не удается загрузить необходимые компоненты системы." },
          { "exception.dialog.title" + LOAD_SDK_FAILED, "Не удается загрузить компоненты" },
          { "exception.dialog.log" + LOAD_SDK_FAILED + ".dnt", "LoadSDKFailed" },
          
          { "exception.dialog.message" + TOC_FAILURE, "Не удалось загрузить содержание. " },
          { "exception.dialog.log" + TOC_FAILURE + ".dnt", "TOCFailure" },

          { "exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "Не удается обновить домашний экран." },
          { "exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed" },

          { "exception.dialog.message" + REQUESTED_LOCATION_INVALID, "Не удается перейти в нужное место. " },
          { "exception.dialog.log" + REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid" },

          { "exception.dialog.message" + NO_USER_PREFERENCES, "Не удается загрузить ваши предпочтения. " },
          { "exception.dialog.log" + NO_USER_PREFERENCES + ".dnt", "NoUserPreferences" },
          
          { "exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "Словарь для этой книги не найден. " },
          { "exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Словарь не найден" },
          { "exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook" },

          { "exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Невозможно выполнить это действие в настоящий момент." },
          { "exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime" },

          { "exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA, "Во время обработки данных страницы произошла ошибка. Некоторые функции могут не работать. " },
          { "exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData" },

          { "exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE, "На вашем устройстве нет словарей. Чтобы загрузить словарь, перейдите в Облако." },
          { "exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Словарь не найден" },
          { "exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice" },

          { "exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Не удается выполнить синхронизацию последней прочитанной страницы. " },
          { "exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "Не удается синхронизировать" },
          { "exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed" },                                
          
		    { "exception.dialog.message" + BOOK_OPEN_ERROR, "Не удалось открыть выбранную книгу. Повторите попытку." },
		    { "exception.dialog.title" + BOOK_OPEN_ERROR, "Ошибка при открытии книги" },
		    { "exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError" }		    
		    
            
     };
    
    
    /**
     * ListResourceBundle calls this on its first lookup or keySet request and copies every pair
     * into its own map, so the order of the rows does not matter. A null key or value raises
     * NullPointerException at that point, and if a key appears twice, the later row wins. The same
     * static array is returned on every call, so the bundle serves whatever the rows hold when
     * that first load happens.
     */
    @Override
    public Object[][] getContents() {
        // Values come back unformatted, and several messages are java.text.MessageFormat patterns
        // that the caller must fill in. In the publisher clipping message, {0,choice,0#|1#, {1}}
        // takes the empty branch when the first argument is 0 or below, and takes ", " plus
        // argument {1} when it is 1 or above. For example, arguments (1, "X") end the sentence
        // with ", X". The annotation and SD card messages each take one {0} argument. Strings
        // without placeholders pass through MessageFormat unchanged, since none of them contain
        // apostrophes or braces.
        return CONTENTS;
    }
}
