/*
 * Supplies the Japanese text shown for reader error dialogs, as a standard java.util resource
 * bundle keyed by exception code. Each code maps to up to three strings, under keys made by
 * appending the code to "exception.dialog.message", "exception.dialog.title" or
 * "exception.dialog.log" (the last also gets ".dnt"). A caller therefore needs only the code and
 * the kind of string to find a text. Some codes, such as RENDERING_FAILED and CHANGE_FAILED, have
 * no title row. A title lookup for them falls through to the parent bundle, if there is one;
 * otherwise getString throws MissingResourceException.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Japanese locale through the _ja suffix on the
 * base name ReaderExceptionResources. Codes 0 and 65536 are written into the keys as literals,
 * giving keys such as "exception.dialog.title0". The other keys are concatenated from constants,
 * so a key matches only if the caller builds it with the same prefix and the same string form of
 * the code. Messages are MessageFormat-style patterns. Under MessageFormat, the publisher-limit
 * pattern {0,choice,0#|1#, {1}} yields nothing when argument 0 is 0 or below. When argument 0 is 1
 * or more, it yields a comma, a space and argument 1, so arguments (1, "X") insert ", X".
 */
public class ReaderExceptionResources_ja extends ListResourceBundle implements ReaderExceptionCodes {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, with one two-element row per key and
        // value. ListResourceBundle reads this array once, on the first lookup, to build its key
        // map. There, every key must be a String and no key or value may be null, or building the
        // map fails. If a key appeared twice, the later row would replace the earlier one in that
        // map.
        return CONTENTS;
    }

    /*
     * This static property defines the text for all exceptions within the
     * Reader SDK for Japanese
     */
    static final Object[][] CONTENTS = {
            // LABEL, VALUE
            { "exception.dialog.message0", "エラーが発生しました。このアイテムをAmazonで購入された場合は、アイテムを削除してクラウドからダウンロードしてください。" },
            { "exception.dialog.title0", "エラー" },
            { "exception.dialog.log0.dnt", "NonRecoverableError" },
          
            { "exception.dialog.message65536", "エラーが発生しました。一部の機能が正しく動作しない可能性があります。" },
            { "exception.dialog.title65536", "エラー" },
            { "exception.dialog.log65536.dnt", "RecoverableWarning" },
          
            { "exception.dialog.message" + ReaderExceptionCodes.RENDERING_FAILED, "ページを表示できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.RENDERING_FAILED + ".dnt", "RenderingFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED, "選択したアイテムを開けません。このアイテムをAmazonで購入された場合は、クラウドから再度ダウンロードしてください。さらにサポートが必要な場合は、 www.amazon.com/devicesupportをご覧ください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED, "データを読み込めません" },
            { "exception.dialog.log" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED + ".dnt", "SidecarLoadFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "選択したアイテムを開けません。このアイテムをAmazonで購入された場合は、クラウドから再度ダウンロードしてください。さらにサポートが必要な場合は、 www.amazon.com/devicesupportをご覧ください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID, "ファイルはサポートされていません" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_LOCALIZED_SIDECAR_INVALID + ".dnt", "OpenItemFailedLocalizedSidecarInvalid" },

            { "exception.dialog.message" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED, "クリップを保存できません。この本のクリップの上限に達しました 。" },
            { "exception.dialog.title" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED, "クリップエラー" },
            { "exception.dialog.log" + ReaderExceptionCodes.BOOK_CLIPPING_LIMIT_REACHED + ".dnt", "BookClippingLimitReached" },
            { "exception.dialog.message" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED, "クリップを保存できません。出版者{0,choice,0#|1#, {1}}が設定したクリップの上限に達しました。" },
            { "exception.dialog.title" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED, "クリップエラー" },
            { "exception.dialog.log" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMIT_REACHED + ".dnt", "PublisherClippingLimitReached" },

            { "exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "このアイテムは別のユーザーにライセンス登録されているため開くことができません。アイテムを削除してクラウドからダウンロードするか、Kindleストアで購入してください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE, "アイテムを開けません" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt", "OpenItemFailedDifferentUseLicense" },

            { "exception.dialog.message" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED, "{0}を実行できません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED, "操作を実行できません" },
            { "exception.dialog.log" + ReaderExceptionCodes.ANNOTATION_ACTION_FAILED + ".dnt", "AnnotationActionFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "Kindleのメモリ不足のため、ブックマークを保存できませんでした。ホームからコンテンツを削除してメモリの空き容量を増やしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveBookmarkFailedInsufficientMemory" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "Kindleのメモリ不足のため、メモを保存できませんでした。ホームからコンテンツを削除してメモリの空き容量を増やしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveNoteFailedInsufficientMemory" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "Kindleのメモリ不足のため、ハイライトを保存できませんでした。ホームからコンテンツを削除してメモリの空き容量を増やしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SaveHighlightFailedInsufficientMemory" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "セクションリストの文字サイズは変更できません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED, "文字サイズを変更できません" },
            { "exception.dialog.log" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_SIZE_FAILED + ".dnt", "ChangeSectionListTextSizeFailed" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.CHANGE_FAILED, "この変更は実行できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.CHANGE_FAILED + ".dnt", "ChangeFailed" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "SDメモリカードの容量が不足しているため、この{0}を追加/共有できません。アイテムを削除して、SDメモリカードの容量を増やしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SD_MEMORY_CARD_SPACE_AVAILABLE + ".dnt", "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID, "選択したアイテムを開けません。このアイテムをAmazonで購入された場合は、一度端末から削除してクラウドから再度ダウンロードしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID, "アイテムを開けません" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_BOOK_INVALID + ".dnt", "OpenItemFailedBookInvalid" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.ITEM_IS_GONE, "お読みになっていたアイテムはこのKindleから削除されたため使用できません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.ITEM_IS_GONE, "アイテムは使用できません" },
            { "exception.dialog.log" + ReaderExceptionCodes.ITEM_IS_GONE + ".dnt", "ItemIsGone" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED, "前の本を閉じることができません。機能が正しく動作しない場合は、ホーム画面でもう一度本を開いてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED, "アイテムを閉じることができません" },
            { "exception.dialog.log" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED + ".dnt", "ClosePreviousBookFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "選択したアイテムを開けません。このタイトルに必要なメモリがありません。サポートが必要な場合はKindleカスタマーサービス（www.amazon.com/devicesupport）にお問い合わせください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY, "アイテムを開けません" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt", "OpenItemFailedInsufficientMemory" },

            { "exception.dialog.message" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY, "選択されたアイテムを開けません。Kindleのメモリ空き容量が足りません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.RENDERING_FAILURE_INSUFFICIENT_MEMORY + ".dnt", "RenderingFailureInsufficientMemory" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.OPEN_ITEM_FAILED, "選択したアイテムを開けません。このアイテムをAmazonで購入された場合は、クラウドから再度ダウンロードすることができます。サポートが必要な場合は、Kindleカスタマーサービス（www.amazon.com/devicesupport）までご連絡ください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.OPEN_ITEM_FAILED, "アイテムを開けません" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPEN_ITEM_FAILED + ".dnt", "OpenItemFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.METADATA_MISSING, "選択したアイテムは重要なメタデータが欠けているため、システムを不安定にする可能性があります。サポートが必要な場合はKindleカスタマーサービス（www.amazon.com/devicesupport）にお問い合わせください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.METADATA_MISSING, "アイテムはサポートされていません" },
            { "exception.dialog.log" + ReaderExceptionCodes.METADATA_MISSING + ".dnt", "MetadataMissing" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "このアイテムはインデックスが作成されていないため検索できません。後でもう一度実行してください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET, "検索を完了できません" },
            { "exception.dialog.log" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt", "SearchUnavailableItemNotIndexedYet" },

            { "exception.dialog.message" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY, "Kindleに十分なメモリがないために検索を完了できません。ホームからコンテンツを削除して、メモリを増やしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY, "メモリ不足です" },
            { "exception.dialog.log" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt", "SearchFailedInsufficientMemory" },

            { "exception.dialog.message" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE, "データを完全に表示できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt", "DisplayFailedDataUnavailable" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.PARSING_FAILURE, "データを完全に表示できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.PARSING_FAILURE + ".dnt", "ParsingFailure" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED, "必要なシステムコンポーネントを読み込めません。このアイテムをAmazonで購入された場合は、アイテムを一度端末から削除して、クラウドから再度ダウンロードしてください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED, "コンポーネントを読み込めません" },
            { "exception.dialog.log" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt", "LoadSystemComponentsFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.LOAD_SDK_FAILED, "必要なシステムコンポーネントを読み込めません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.LOAD_SDK_FAILED, "コンポーネントを読み込めません" },
            { "exception.dialog.log" + ReaderExceptionCodes.LOAD_SDK_FAILED + ".dnt", "LoadSDKFailed" },
           
            { "exception.dialog.message" + ReaderExceptionCodes.TOC_FAILURE, "目次を読み込めません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.TOC_FAILURE + ".dnt", "TOCFailure" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.UPDATE_CONTENT_CATALOG_FAILED, "ホームを更新できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.UPDATE_CONTENT_CATALOG_FAILED + ".dnt", "UpdateContentCatalogFailed" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID, "指定された位置No.に移動できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID + ".dnt", "RequestedLocationInvalid" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.NO_USER_PREFERENCES, "設定情報を読み込めません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.NO_USER_PREFERENCES + ".dnt", "NoUserPreferences" },

            { "exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK, "この本の辞書が見つかりません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK, "辞書が見つかりません" },
            { "exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK + ".dnt", "NoDictionaryForBook" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME, "この操作は現在実行できません。" },
            { "exception.dialog.log" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt", "OperationCouldNotBeExecutedAtThisTime" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA, "ページデータの処理中にエラーが発生しました。一部の機能が動作しない可能性があります。" },
            { "exception.dialog.log" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA + ".dnt", "NoElementsInPageData" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE, "端末に辞書がありません。辞書はクラウドからダウンロードできます。" },
            { "exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE, "辞書が見つかりません" },
            { "exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE + ".dnt", "NoDictionariesOnDevice" },
            
            { "exception.dialog.message" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED, "読み進めた最後のページに同期できません。" },
            { "exception.dialog.title" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED, "同期できません" },
            { "exception.dialog.log" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt", "SyncToFurthestPageReadFailed" },

            { "exception.dialog.message" + ReaderExceptionCodes.BOOK_OPEN_ERROR, "選択された本を開けませんでした。もう一度お試しください。" },
            { "exception.dialog.title" + ReaderExceptionCodes.BOOK_OPEN_ERROR, "本を開けません" },
            { "exception.dialog.log" + ReaderExceptionCodes.BOOK_OPEN_ERROR + ".dnt", "BookOpenError" }, };
}
