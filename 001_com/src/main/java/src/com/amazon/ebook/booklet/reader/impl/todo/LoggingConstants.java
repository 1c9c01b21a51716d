package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.util.log.LogMessage;

/**
 * This interface houses the logging constants used for content to-do
 * handling.
 */
public interface LoggingConstants
{
    // Handle To-Do Item
    LogMessage HANDLE_TODO_INIT_FAILED = new LogMessage(
            "HandleContentToDoInitFailed", new String[] {
                    "reason"
            });
    /**
     * Same message name as HANDLE_TODO_ID but with status and topic fields; choose the one
     * matching the values passed.
     */
    LogMessage HANDLE_TODO = new LogMessage("HandleContentToDo", new String[] {
            "status", "id", "topic"
    });
    LogMessage HANDLE_TODO_ID = new LogMessage("HandleContentToDo",
            new String[] {
                "id"
        });
    LogMessage HANDLE_TODO_FAILED = new LogMessage("HandleContentToDoFailed",
            new String[] {
                    "reason", "id", "topic"
            });
    /**
     * Shares its name with HANDLE_TODO_FAILED; this form carries only the id.
     */
    LogMessage HANDLE_TODO_FAILED_ID = new LogMessage("HandleContentToDoFailed",
            new String[] {
                "id"
        });
    LogMessage HANDLE_TODO_SUCCEEDED = new LogMessage(
            "HandleContentToDoSucceeded", new String[] {
                    "id", "topic"
            });

    // Miscellaneous Warnings & Errors
    LogMessage NULL_ITEM = new LogMessage("NullItem", null);
    LogMessage NULL_ACTION = new LogMessage("NullAction", null);
    LogMessage UNHANDLED_TOPIC = new LogMessage("UnhandledTopic", new String[] {
            "id", "topic"
    });
    LogMessage PARSE_HEADER_STRING_FAILED =
            new LogMessage("ParseHeaderStringFailed", new String[] {
                    "headerString"
            });
    LogMessage UNKNOWN_EXTENSION = new LogMessage("UnknownExtension",
            new String[] {
                    "mimeType"
            });
    LogMessage CONTENT_DOWNLOAD_FAILED =
            new LogMessage("ContentDownloadFailed", new String[] {
                    "reason", "id", "resourceID"
            });
    // Content updates
    LogMessage NO_GUID_CC_QUERY =
            new LogMessage("NoGuidCCQuery", new String[] {"cdeKey"});
    /**
     * Logged with the key and the CDE types queried.
     */
    LogMessage INVALID_CC_QUERY =
            new LogMessage("InvalidCCQuery", new String[] {"cdeKey",
                "cdeTypes"});
    LogMessage SIDECAR_DOWNLOAD_FAILED =
            new LogMessage("SidecarDownloadFailed", new String[] {"type"});
    LogMessage BUILD_URL_FAILED =
            new LogMessage("BuildURLFailed", new String[] {"cdeKey",
                    "cdeType",
                    "guid"});
    LogMessage BOOK_PATH_FAILED =
            new LogMessage("BookPathFailed", new String[] {"reason",
                    "cdeKey", "cdeType"});
    LogMessage SWITCH_BOOK_ERROR =
            new LogMessage("SwitchBookError", new String[] {"cdeKey"});
    /**
     * Parameter names listed in each array must match, in order, the values supplied when the
     * message is logged.
     */
    LogMessage URL_LOG = new LogMessage("url", new String[] {"url"});
    LogMessage DOWNLOAD_REQUEST_HEADERS =
            new LogMessage("Download request headers",
                    new String[] {"downloadHeaders"});
    /**
     * Five fields in fixed order; supply response, status, headers, error message and error body
     * in that order.
     */
    LogMessage RESPONSE_LOG =
            new LogMessage("response", new String[] {"response", "status",
                    "responseHeaders", "errorMessage",
                    "errorResponseBody"});
    LogMessage CC_UPDATE_BOOK_OPEN_ERROR =
            new LogMessage("CCUpdateBookOpenError", new String[] {"cdeKey"});
    LogMessage CC_UPDATE_SIDECAR_OPEN_ERROR =
            new LogMessage("CCUpdateSidecarOpenError", new String[] {"cdeKey",
                    "cdeType"});
    LogMessage CC_FIND_FAILED =
            new LogMessage("CCatFindFailed", new String[] {"reason"});
    LogMessage CC_UPDATE_IO_ERROR =
            new LogMessage("CCUpdateIOError", new String[] {"reason"});
    LogMessage CONTENT_EXISTS_NOT_SHOWING_MANIFEST =
            new LogMessage("Content exists, not showing manifest",
                    new String[] {"cdeKey"});

    LogMessage IO_FAILURE_PATH =
            new LogMessage("Path that caused IO failure",
                    new String[] {"path"});
    LogMessage MOVE_FILE_FAILURE =
            new LogMessage("Failure when moving file", new String[] {"srcPath",
                    "dstPath"});
    
    LogMessage DOWNLOAD_CANCELED_TMD =
            new LogMessage("Successfully canceled download with TMD",
                    new String[] {"dedupKey"});

    /**
     * These use "CDEKey"/"CDEType" capitalization while others use "cdeKey"/"cdeType"; keep each
     * message's spelling as is so logged field names stay stable.
     */
    LogMessage NEW_TAG =
            new LogMessage("NewTag",
                    new String[] {"CDEKey", "CDEType"});
    
    LogMessage HOME_PROGRESS_DOTS =
            new LogMessage("HomeProgressDots",
                    new String[] {"CDEKey", "CDEType"});
    LogMessage LPR_ANNOTATION_SIDECAR =
            new LogMessage("lprAnnotationSidecar",
                    new String[] {"CDEKey", "CDEType"});
    /**
     * Logs the key, type and updated position together.
     */
    LogMessage UPDATE_LPR =
            new LogMessage("UPD_LPR",
                    new String[] {"CDEKey", "CDEType", "UpdatedLPRPosition"});
    LogMessage ARCHIVED_DOWNLOAD_IN_PROGRESS =
            new LogMessage("IsArchivedDownloadInProgress",
                    new String[] {"cdeKey", "cdeType", "Message"});
    LogMessage CANCELLING_DOWNLOADS =
            new LogMessage("cancellingDownloads",
                    new String[] {"CDEKey", "AssetID"});
    LogMessage REPORT_STATUS =
            new LogMessage("reportStatus",
                    new String[] {"CDEKey", "CDEType"});
    /**
     * Same shape as UPDATE_LPR but with lower-case key and type field names.
     */
    LogMessage UPDATE_FPR =
            new LogMessage("UPD_FPR",
                    new String[] {"cdeKey", "cdeType", "FPRPosition"});
    LogMessage DOWNLOAD_IN_PROGRESS =
            new LogMessage("IsDownloadInProgress",
                    new String[] {"cdeKey", "cdeType"});
}
