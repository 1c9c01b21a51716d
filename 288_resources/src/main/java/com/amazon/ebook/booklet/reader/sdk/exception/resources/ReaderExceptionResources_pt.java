/*
 * Supplies the Portuguese text for the reader's error dialogs as a java.util.ListResourceBundle
 * backed by one table of key and value pairs. Each key is a prefix (exception.dialog.message,
 * exception.dialog.title or exception.dialog.log) followed by an error code, and log keys also end
 * in .dnt. Codes come from the ReaderExceptionCodes constants, apart from two literal codes, 0 and
 * 65536. ResourceBundle picks this class through its _pt suffix for a locale whose language is pt.
 * It then reads the table once through getContents and answers getString and getObject calls from
 * its own map.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes brings its constants into scope, so the table can write
 * RENDERING_FAILED without qualifying it. The superclass does the lookup, key listing and parent
 * fallback, so getContents is the only method defined here. Not every code has all three entries:
 * RENDERING_FAILED, CHANGE_FAILED, PARSING_FAILURE and several others have a message and a log
 * entry but no title. A lookup for such a missing key goes on to the parent bundle. getString
 * throws MissingResourceException if no bundle in the chain holds the key, so callers asking for a
 * title must expect that case.
 */
public class ReaderExceptionResources_pt extends ListResourceBundle implements ReaderExceptionCodes
{
    static final Object[][] CONTENTS = new Object[][] { 
        { "exception.dialog.message0", "Houve um erro. Caso tenha comprado este item da Amazon, exclua-o e baixe-o da nuvem." }, 
        { "exception.dialog.title0", "Erro" }, 
        { "exception.dialog.log0.dnt", "NonRecoverableError" },
        { "exception.dialog.message65536", "Ocorreu um erro. Alguns recursos podem n\u00e3o funcionar corretamente." }, 
        { "exception.dialog.title65536", "Erro" }, 
        { "exception.dialog.log65536.dnt", "RecoverableWarning" },
        
        { "exception.dialog.message" + RENDERING_FAILED, "N\u00e3o \u00e9 poss\u00edvel exibir a p\u00e1gina." }, 
        { "exception.dialog.log" + RENDERING_FAILED + ".dnt", "RenderingFailed" },
        { "exception.dialog.message" + SIDECAR_LOAD_FAILED, "N\u00e3o foi poss\u00edvel abrir o item selecionado. Caso tenha comprado este item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente da nuvem. Para mais ajuda, acesse www.amazon.com/devicesupport" }, 
        { "exception.dialog.title" + SIDECAR_LOAD_FAILED, "N\u00e3o \u00e9 poss\u00edvel carregar os dados" }, 
        { "exception.dialog.log" + SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed" },
        { "exception.dialog.message" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "N\u00e3o foi poss\u00edvel abrir o item selecionado. Caso tenha comprado este item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente da nuvem. Para mais ajuda, acesse www.amazon.com/devicesupport" }, 
        { "exception.dialog.title" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "Arquivo n\u00e3o suportado" }, 
        { "exception.dialog.log" + OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt", "OpenItemFailedLocalizedSidecarInvalid" },
        
        { "exception.dialog.message" + BOOK_CLIPPING_LIMIT_REACHED, "N\u00e3o \u00e9 poss\u00edvel salvar o recorte. Voc\u00ea atingiu o limite de recortes para este eBook." }, 
        { "exception.dialog.title" + BOOK_CLIPPING_LIMIT_REACHED, "Erro ao recortar" }, 
        { "exception.dialog.log" + BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached" },
        { "exception.dialog.message" + PUBLISHER_CLIPPING_LIMIT_REACHED, "N\u00e3o \u00e9 poss\u00edvel salvar o recorte. O limite de recortes permitido pela editora foi atingido{0,choice,0#|1#, {1}}." }, 
        { "exception.dialog.title" + PUBLISHER_CLIPPING_LIMIT_REACHED, "Erro ao recortar" }, 
        { "exception.dialog.log" + PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached" },
        
        { "exception.dialog.message" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "N\u00e3o \u00e9 poss\u00edvel abrir este item porque est\u00e1 licenciado para um usu\u00e1rio diferente. Exclua o item e baixe-o da nuvem ou compre uma c\u00f3pia na Loja Kindle." }, 
        { "exception.dialog.title" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "N\u00e3o \u00e9 poss\u00edvel abrir o item" }, 
        { "exception.dialog.log" + OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense" },
        
        { "exception.dialog.message" + ANNOTATION_ACTION_FAILED, "N\u00e3o foi poss\u00edvel executar a a\u00e7\u00e3o {0}." }, 
        { "exception.dialog.title" + ANNOTATION_ACTION_FAILED, "N\u00e3o \u00e9 poss\u00edvel executar a a\u00e7\u00e3o" }, 
        { "exception.dialog.log" + ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed" },
        
        { "exception.dialog.message" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e n\u00e3o foi poss\u00edvel salvar seu marcador. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da tela inicial." }, 
        { "exception.dialog.title" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Mem\u00f3ria cheia" }, 
        { "exception.dialog.log" + SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory" },
        
        { "exception.dialog.message" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e n\u00e3o foi poss\u00edvel salvar sua nota. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da tela inicial." }, 
        { "exception.dialog.title" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Mem\u00f3ria cheia" }, 
        { "exception.dialog.log" + SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory" },
         
        { "exception.dialog.message" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Seu Kindle n\u00e3o tem mem\u00f3ria suficiente e n\u00e3o foi poss\u00edvel salvar seu destaque. Para disponibilizar mais mem\u00f3ria, remova conte\u00fado da tela inicial." }, 
        { "exception.dialog.title" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Mem\u00f3ria cheia" }, 
        { "exception.dialog.log" + SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory" },
        
        { "exception.dialog.message" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "N\u00e3o \u00e9 poss\u00edvel alterar o tamanho do texto na Lista de se\u00e7\u00f5es." }, 
        { "exception.dialog.title" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "N\u00e3o \u00e9 poss\u00edvel alterar o tamanho do texto" }, 
        { "exception.dialog.log" + CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed" },
        
        { "exception.dialog.message" + CHANGE_FAILED, "N\u00e3o \u00e9 poss\u00edvel fazer esta altera\u00e7\u00e3o." }, 
        { "exception.dialog.log" + CHANGE_FAILED + ".dnt", "ChangeFailed" },
        
        { "exception.dialog.message" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "N\u00e3o ser\u00e1 poss\u00edvel adicionar ou compartilhar {0} a este item, pois voc\u00ea n\u00e3o tem espa\u00e7o suficiente dispon\u00edvel no cart\u00e3o de mem\u00f3ria SD. Libere mais espa\u00e7o no cart\u00e3o de mem\u00f3ria SD atrav\u00e9s da remo\u00e7\u00e3o de itens." }, 
        { "exception.dialog.title" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "Mem\u00f3ria insuficiente" }, 
        { "exception.dialog.log" + ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },
        
        { "exception.dialog.message" + OPEN_ITEM_FAILED_BOOK_INVALID, "N\u00e3o foi poss\u00edvel abrir o item selecionado. Caso voc\u00ea tenha comprado este item da Amazon, exclua-o e baixe-o novamente da nuvem na tela inicial." }, 
        { "exception.dialog.title" + OPEN_ITEM_FAILED_BOOK_INVALID, "N\u00e3o \u00e9 poss\u00edvel abrir o item" }, 
        { "exception.dialog.log" + OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid" },
        
        { "exception.dialog.message" + ITEM_IS_GONE, "O item que voc\u00ea estava lendo foi removido e n\u00e3o est\u00e1 mais dispon\u00edvel no seu Kindle." }, 
        { "exception.dialog.title" + ITEM_IS_GONE, "Item indispon\u00edvel" }, 
        { "exception.dialog.log" + ITEM_IS_GONE + ".dnt", "ItemIsGone" },
        
        { "exception.dialog.message" + CLOSE_PREVIOUS_BOOK_FAILED, "N\u00e3o \u00e9 poss\u00edvel fechar o eBook anterior. Caso alguns recursos n\u00e3o funcionem corretamente, acesse a tela inicial e abra o eBook novamente." }, 
        { "exception.dialog.title" + CLOSE_PREVIOUS_BOOK_FAILED, "N\u00e3o \u00e9 poss\u00edvel fechar o item" }, 
        { "exception.dialog.log" + CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed" },
        
        { "exception.dialog.message" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "N\u00e3o foi poss\u00edvel abrir o item selecionado. O t\u00edtulo \u00e9 muito grande para a mem\u00f3ria dispon\u00edvel. Para ajuda, entre em contato com o Servi\u00e7o de atendimento ao cliente do Kindle em www.amazon.com/devicesupport." }, 
        { "exception.dialog.title" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "N\u00e3o \u00e9 poss\u00edvel abrir o item" }, 
        { "exception.dialog.log" + OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory" },
        
        { "exception.dialog.message" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "N\u00e3o foi poss\u00edvel abrir o item selecionado. Seu Kindle n\u00e3o tem mem\u00f3ria livre suficiente." }, 
        { "exception.dialog.title" + RENDERING_FAILURE_INSUFFICIENT_MEMORY, "Pouca mem\u00f3ria" }, 
        { "exception.dialog.log" + RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory" },
        
        { "exception.dialog.message" + OPEN_ITEM_FAILED, "N\u00e3o foi poss\u00edvel abrir o item selecionado. Caso tenha comprado esse item da Amazon, \u00e9 poss\u00edvel baix\u00e1-lo novamente da nuvem. Para ajuda, entre em contato com o Servi\u00e7o de atendimento ao cliente do Kindle em www.amazon.com/devicesupport." }, 
        { "exception.dialog.title" + OPEN_ITEM_FAILED, "N\u00e3o \u00e9 poss\u00edvel abrir o item" }, 
        { "exception.dialog.log" + OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed" },
        
        { "exception.dialog.message" + METADATA_MISSING, "O item selecionado n\u00e3o apresenta metadados importantes e pode causar instabilidade no sistema. Para ajuda, entre em contato com o Servi\u00e7o de atendimento ao cliente do Kindle em www.amazon.com/devicesupport." }, 
        { "exception.dialog.title" + METADATA_MISSING, "Item n\u00e3o suportado" }, 
        { "exception.dialog.log" + METADATA_MISSING + ".dnt", "MetadataMissing" },
        
        { "exception.dialog.message" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "N\u00e3o \u00e9 poss\u00edvel concluir sua pesquisa porque este item ainda n\u00e3o foi indexado. Tente novamente mais tarde." }, 
        { "exception.dialog.title" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "N\u00e3o \u00e9 poss\u00edvel concluir sua pesquisa." }, 
        { "exception.dialog.log" + SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt", "SearchUnavailableItemNotIndexedYet" },
        
        { "exception.dialog.message" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "N\u00e3o foi poss\u00edvel concluir a pesquisa porque seu Kindle n\u00e3o possui mem\u00f3ria livre o suficiente. Para disponibilizar mais mem\u00f3ria, remova o conte\u00fado da tela inicial." }, 
        { "exception.dialog.title" + SEARCH_FAILED_INSUFFICIENT_MEMORY, "Mem\u00f3ria insuficiente" }, 
        { "exception.dialog.log" + SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory" },
        
        { "exception.dialog.message" + DISPLAY_FAILED_DATA_UNAVAILABLE, "N\u00e3o foi poss\u00edvel exibir alguns dados."}, 
        { "exception.dialog.log" + DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable" },
        
        { "exception.dialog.message" + PARSING_FAILURE, "N\u00e3o foi poss\u00edvel exibir alguns dados. "}, 
        { "exception.dialog.log" + PARSING_FAILURE + ".dnt", "ParsingFailure" },
        
        { "exception.dialog.message" + LOAD_SYSTEM_COMPONENTS_FAILED, "N\u00e3o \u00e9 poss\u00edvel carregar os componentes necess\u00e1rios do sistema. Caso voc\u00ea tenha comprado este item da Amazon, exclua-o e baixe-o novamente da nuvem." }, 
        { "exception.dialog.title" + LOAD_SYSTEM_COMPONENTS_FAILED, "N\u00e3o foi poss\u00edvel carregar os componentes" },
        { "exception.dialog.log" + LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed" },
        
        { "exception.dialog.message" + LOAD_SDK_FAILED, "N\u00e3o \u00e9 poss\u00edvel carregar os componentes de sistema necess\u00e1rios." }, 
        { "exception.dialog.title" + LOAD_SDK_FAILED, "N\u00e3o foi poss\u00edvel carregar os componentes" },
        { "exception.dialog.log" + LOAD_SDK_FAILED + ".dnt", "LoadSDKFailed" },
        
        { "exception.dialog.message" + TOC_FAILURE, "N\u00e3o foi poss\u00edvel carregar o \u00edndice. "},
        { "exception.dialog.log" + TOC_FAILURE + ".dnt", "TOCFailure" },
        
        { "exception.dialog.message" + UPDATE_CONTENT_CATALOG_FAILED, "N\u00e3o \u00e9 poss\u00edvel atualizar a tela inicial."},
        { "exception.dialog.log" + UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed" },
        
        { "exception.dialog.message" + REQUESTED_LOCATION_INVALID, "N\u00e3o \u00e9 poss\u00edvel ir para a posi\u00e7\u00e3o solicitada. " }, 
        { "exception.dialog.log" + REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid" },
        
        { "exception.dialog.message" + NO_USER_PREFERENCES, "N\u00e3o \u00e9 poss\u00edvel carregar suas prefer\u00eancias. "},
        { "exception.dialog.log" + NO_USER_PREFERENCES + ".dnt", "NoUserPreferences" },
        
        { "exception.dialog.message" + NO_DICTIONARY_FOR_BOOK, "N\u00e3o foi encontrado o dicion\u00e1rio para este eBook. "}, 
        { "exception.dialog.title" + NO_DICTIONARY_FOR_BOOK, "Dicion\u00e1rio n\u00e3o encontrado" },
        { "exception.dialog.log" + NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook" },
        
        { "exception.dialog.message" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "Esta opera\u00e7\u00e3o n\u00e3o pode ser executada agora. "},
        { "exception.dialog.log" + OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime" },
        
        { "exception.dialog.message" + NO_ELEMENTS_IN_PAGE_DATA, "Ocorreu um erro durante o processamento de dados da p\u00e1gina. Alguns recursos podem n\u00e3o funcionar. "}, 
        { "exception.dialog.log" + NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData" },
        
        { "exception.dialog.message" + NO_DICTIONARIES_ON_DEVICE, "N\u00e3o h\u00e1 dicion\u00e1rios em seu dispositivo. Para baixar um dicion\u00e1rio, acesse a Nuvem." },
        { "exception.dialog.title" + NO_DICTIONARIES_ON_DEVICE, "Dicion\u00e1rio n\u00e3o encontrado" }, 
        { "exception.dialog.log" + NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice" },
        
        { "exception.dialog.message" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "N\u00e3o foi poss\u00edvel sincronizar com a \u00faltima p\u00e1gina lida. "},
        { "exception.dialog.title" + SYNC_TO_FURTHEST_PAGE_READ_FAILED, "N\u00e3o \u00e9 poss\u00edvel sincronizar" }, 
        { "exception.dialog.log" + SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed" },
        
        { "exception.dialog.message" + BOOK_OPEN_ERROR, "N\u00e3o foi poss\u00edvel abrir o eBook selecionado. Tente novamente."}, 
        { "exception.dialog.title" + BOOK_OPEN_ERROR, "Falha ao abrir o eBook" },
        { "exception.dialog.log" + BOOK_OPEN_ERROR + ".dnt", "BookOpenError" },
    };
    
    /**
     * ListResourceBundle calls this lazily, at the first lookup or key enumeration on a bundle
     * instance, and copies every row into a hash map. Later lookups read that map and never come
     * back here. Because of this, the order of rows has no effect on lookups except that a
     * repeated key resolves to the row that appears later. Several values hold
     * java.text.MessageFormat placeholders such as {0} (the annotation action and the SD card
     * rows). A caller that formats them must pass the matching arguments.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance of this bundle starts from the
        // same rows. In the PUBLISHER_CLIPPING_LIMIT_REACHED message, the pattern {0,choice,0#|1#,
        // {1}} chooses its text by the first argument. Formatted with arguments 0 and "X", it
        // inserts nothing, so the sentence ends right after atingido. With arguments 1 and "X", or
        // any first argument of at least 1, it inserts a comma, a space and X before the final
        // period.
        return CONTENTS;
    }

}
