/*
 * Supplies the Chinese-language text for reader error dialogs as a ListResourceBundle, mapping
 * string keys derived from error codes to dialog strings. Each code may have up to three entries:
 * "exception.dialog.message" plus the code for the body text, "exception.dialog.title" plus the
 * code for the heading, and "exception.dialog.log" plus the code plus ".dnt" for a Latin-letter
 * identifier kept in English. ResourceBundle reads the pairs through getContents, builds its
 * lookup from them and answers getString or getObject by key. Several codes have no title entry,
 * so a title lookup for them goes to any parent bundle and otherwise throws
 * MissingResourceException.
 */
package com.amazon.ebook.booklet.reader.sdk.exception.resources;

import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;

import java.util.ListResourceBundle;

/**
 * Implementing ReaderExceptionCodes lets the table name its constants unqualified, as the final
 * CONTENT_OPENING_ERROR entries do, while the other entries qualify them with the interface name
 * and reach the same values. The "_zh" suffix follows the ResourceBundle naming rule by which
 * getBundle picks this class for a Chinese locale when the base name ending in
 * ReaderExceptionResources is requested. getBundle creates it through the implicit public
 * no-argument constructor, so the class must keep one.
 */
public class ReaderExceptionResources_zh
    extends ListResourceBundle
    implements ReaderExceptionCodes
{

    /**
     * ListResourceBundle calls this to build its key lookup, and each row must be a two-element
     * pair whose first element is a String key and whose second is the value. Every key has to be
     * unique, which holds only while the codes differ from each other and from the literal 0 and
     * 65536 used in the first two groups; a constant equal to 65536, for example, would give a
     * second "exception.dialog.message65536" row, and one row would replace the other.
     */
    @Override
    public Object[][] getContents()
    {
        // The shared static array itself is returned, not a copy, so every instance of this bundle
        // reads the same table.
        return contents;
    }

    /**
     * Keys are formed by concatenating a prefix with the constant's value, so a code of 65536
     * yields "exception.dialog.message65536", the same shape as the literal keys written out for 0
     * and 65536. The PUBLISHER_CLIPPING_LIMITS_REACHED message is a MessageFormat choice pattern:
     * argument 0 at 0 or below inserts nothing, while 1 or more inserts a Chinese comma followed
     * by argument 1, so arguments {1, "X"} add "，X" before the limit wording. The
     * ANNOTATION_FAILED and ADD_OR_SHARE_FAILED_INSUFFICIENT_SDCARD_SPACE messages take their
     * argument through a plain {0} placeholder.
     */
    static final Object[][] contents = {

        {
            "exception.dialog.message0",
            "出现错误。如果您从亚马逊购买了此内容，请从设备删除，并从【云端】重新下载。"
        },
        {
            "exception.dialog.title0",
            "错误"
        },
        {
            "exception.dialog.log0.dnt",
            "NonRecoverableError"
        },

        {
            "exception.dialog.message65536",
            "出现错误，部分功能可能无法正常使用。"
        },
        {
            "exception.dialog.title65536",
            "错误"
        },
        {
            "exception.dialog.log65536.dnt",
            "RecoverableWarning"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.RENDERING_FAILED,
            "页面无法显示。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.RENDERING_FAILED + ".dnt",
            "RenderingFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED,
            "无法打开选定内容。如果您从亚马逊购买了此内容，请尝试从【云端】重新下载。如需帮助，请前往: www.amazon.com/devicesupport。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED,
            "无法加载数据"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SIDECAR_LOAD_FAILED + ".dnt",
            "SidecarLoadFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_FAILED_LOCALIZEDSIDECAR_INVALID,
            "无法打开选定内容。如果您从亚马逊购买了此内容，请尝试从【云端】重新下载。如需帮助，请前往: www.amazon.com/devicesupport。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_FAILED_LOCALIZEDSIDECAR_INVALID,
            "文件不支持"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_FAILED_LOCALIZEDSIDECAR_INVALID + ".dnt",
            "OpenItemFailedLocalizedSidecarInvalid"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.USER_CLIPPING_LIMITS_REACHED,
            "无法保存剪贴内容，因为您已达到本书剪贴上限。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.USER_CLIPPING_LIMITS_REACHED,
            "剪贴错误"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.USER_CLIPPING_LIMITS_REACHED + ".dnt",
            "BookClippingLimitReached"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMITS_REACHED,
            "无法保存剪贴，因为您已达到出版方{0,choice,0#|1#，{1}}所设剪贴上限。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMITS_REACHED,
            "剪贴错误"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.PUBLISHER_CLIPPING_LIMITS_REACHED + ".dnt",
            "PublisherClippingLimitReached"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_FAILED_DIFFERENT_USE_LICENSE,
            "无法打开此内容，因为其许可归其他用户所有。请删除该内容并从【云端】重新下载，或者从 Kindle 商店购买。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_FAILED_DIFFERENT_USE_LICENSE,
            "内容无法打开"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_FAILED_DIFFERENT_USE_LICENSE + ".dnt",
            "OpenItemFailedDifferentUseLicense"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.ANNOTATION_FAILED,
            "无法执行该{0}操作。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.ANNOTATION_FAILED,
            "无法执行操作"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.ANNOTATION_FAILED + ".dnt",
            "AnnotationActionFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY,
            "您的 Kindle 可用内存不足，无法保存您的书签。请从【主页】删除内容以释放更多内存空间。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY,
            "内存已满"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SAVE_BOOKMARK_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "SaveBookmarkFailedInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY,
            "您的 Kindle 可用内存不足，无法保存您的笔记。请从【主页】删除内容以释放更多内存空间。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY,
            "内存已满"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SAVE_NOTE_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "SaveNoteFailedInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY,
            "您的 Kindle 可用内存不足，无法保存您的标注。请从【主页】删除内容以释放更多内存空间。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY,
            "内存已满"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SAVE_HIGHLIGHT_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "SaveHighlightFailedInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_FAILED,
            "很抱歉，您无法调整章节列表中的文字大小。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_FAILED,
            "无法调整文字大小"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.CHANGE_SECTION_LIST_TEXT_FAILED + ".dnt",
            "ChangeSectionListTextSizeFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.CHANGE_FAILED,
            "无法完成此更改。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.CHANGE_FAILED + ".dnt",
            "ChangeFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SDCARD_SPACE,
            "无法向该内容添加/分享此{0}，因为您的 SD 卡可用空间不足。请从 SD 卡删除部分内容以释放更多可用空间。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SDCARD_SPACE,
            "内存不足"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.ADD_OR_SHARE_FAILED_INSUFFICIENT_SDCARD_SPACE + ".dnt",
            "AddOrShareFailedInsufficientSDMemoryCardSpaceAvailable"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_FAILED_BOOK_INVALID,
            "无法打开选定内容。如果您从亚马逊购买了此内容，请从设备删除，并从【云端】重新下载。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_FAILED_BOOK_INVALID,
            "内容无法打开"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_FAILED_BOOK_INVALID + ".dnt",
            "OpenItemFailedBookInvalid"
        },


        {
            "exception.dialog.message" + ReaderExceptionCodes.ITEM_IS_GONE,
            "您正在阅读的内容已被删除，在您的 Kindle 上不再可用。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.ITEM_IS_GONE,
            "内容不可用"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.ITEM_IS_GONE + ".dnt",
            "ItemIsGone"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED,
            "无法关闭上一本书。如果部分功能无法正常使用，请前往【主页】重新打开本书。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED,
            "内容无法关闭"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.CLOSE_PREVIOUS_BOOK_FAILED + ".dnt",
            "ClosePreviousBookFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_FAILED_INSUFFICIENT_MEMORY,
            "无法打开选定内容。该作品大小超过可用内存。如需帮助，请前往: www.amazon.com/devicesupport。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_FAILED_INSUFFICIENT_MEMORY,
            "内容无法打开"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "OpenItemFailedInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_RENDERING_FAILED_INSUFFICIENT_MEMORY,
            "无法打开选定内容，您的 Kindle 可用内存不足。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_RENDERING_FAILED_INSUFFICIENT_MEMORY,
            "内存不足"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_RENDERING_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "RenderingFailureInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPENITEM_FAILED,
            "无法打开选定内容。如果您从亚马逊购买了此内容，请尝试从【云端】重新下载。如需帮助，请联系 Kindle 客服: www.amazon.com/devicesupport。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.OPENITEM_FAILED,
            "内容无法打开"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.OPENITEM_FAILED + ".dnt",
            "OpenItemFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.METADATA_MISSING,
            "选定的内容缺少一些重要的元数据，可能导致系统不稳定。如需帮助，请联系 Kindle 客服: www.amazon.com/devicesupport。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.METADATA_MISSING,
            "内容不支持"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.METADATA_MISSING + ".dnt",
            "MetadataMissing"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET,
            "搜索无法完成，因为尚未就本内容编制索引，请稍后重试。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET,
            "搜索无法完成"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SEARCH_UNAVAILABLE_ITEM_NOT_INDEXED_YET + ".dnt",
            "SearchUnavailableItemNotIndexedYet"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY,
            "搜索无法完成，因为您的 Kindle 内存不足。请从【主页】删除内容以释放更多 Kindle 可用内存。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY,
            "内存不足"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SEARCH_FAILED_INSUFFICIENT_MEMORY + ".dnt",
            "SearchFailedInsufficientMemory"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE,
            "部分数据无法显示。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.DISPLAY_FAILED_DATA_UNAVAILABLE + ".dnt",
            "DisplayFailedDataUnavailable"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.PARSING_FAILURE,
            "部分数据无法显示。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.PARSING_FAILURE + ".dnt",
            "ParsingFailure"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED,
            "无法加载必要的系统组件。如果您从亚马逊购买了此内容，请从设备删除，并从【云端】重新下载。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED,
            "无法加载组件"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.LOAD_SYSTEM_COMPONENTS_FAILED + ".dnt",
            "LoadSystemComponentsFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.LOAD_SDK_FAILED,
            "无法加载一些必要的系统组件。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.LOAD_SDK_FAILED,
            "无法加载组件"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.LOAD_SDK_FAILED + ".dnt",
            "LoadSDKFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.TOC_FAILURE,
            "无法加载目录。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.TOC_FAILURE + ".dnt",
            "TOCFailure"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.UPDATE_HOME_CONTENT_CATALOG_FAILED,
            "无法更新主页。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.UPDATE_HOME_CONTENT_CATALOG_FAILED + ".dnt",
            "UpdateContentCatalogFailed"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID,
            "无法前往请求的位置。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.REQUESTED_LOCATION_INVALID + ".dnt",
            "RequestedLocationInvalid"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.USER_PREFERENCES_NOT_FOUND,
            "无法加载您的偏好设置。"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.USER_PREFERENCES_NOT_FOUND + ".dnt",
            "NoUserPreferences"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK,
            "无法为本书找到字典。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK,
            "无法找到字典"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARY_FOR_BOOK + ".dnt",
            "NoDictionaryForBook"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME,
            "目前无法执行该操作。"
        },

        {
            "exception.dialog.log" + ReaderExceptionCodes.OPERATION_COULD_NOT_BE_EXECUTED_AT_THIS_TIME + ".dnt",
            "OperationCouldNotBeExecutedAtThisTime"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA,
            "处理页面数据时出错，部分功能可能无法正常使用。"
        },

        {
            "exception.dialog.log" + ReaderExceptionCodes.NO_ELEMENTS_IN_PAGE_DATA + ".dnt",
            "NoElementsInPageData"
        },

        {
            "exception.dialog.message" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE,
            "本机上没有字典，请前往【云端】下载。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE,
            "无法找到字典"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.NO_DICTIONARIES_ON_DEVICE + ".dnt",
            "NoDictionariesOnDevice"
        },
        {
            "exception.dialog.message" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED,
            "无法同步至最远阅读页。"
        },
        {
            "exception.dialog.title" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED,
            "无法同步"
        },
        {
            "exception.dialog.log" + ReaderExceptionCodes.SYNC_TO_FURTHEST_PAGE_READ_FAILED + ".dnt",
            "SyncToFurthestPageReadFailed"
        },

        {
            "exception.dialog.message" + CONTENT_OPENING_ERROR,
            "无法打开选定的电子书，请重试。"
        },
        {
            "exception.dialog.title" + CONTENT_OPENING_ERROR,
            "电子书打开出错"
        },
        {
            "exception.dialog.log" + CONTENT_OPENING_ERROR + ".dnt",
            "BookOpenError"
        }
    };
}
