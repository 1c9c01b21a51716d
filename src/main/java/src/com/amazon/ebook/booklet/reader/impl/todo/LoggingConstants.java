/*
 * Defines one interface of shared LogMessage constants for the content to-do and download
 * handlers, each pairing a message name with the ordered names of the values logged with it. As
 * interface fields they are implicitly public, static and final, built once when the interface is
 * initialized and shared by every class that uses them. Several message names are reused with
 * different parameter lists, and the last few fields only point at constants declared above them.
 * Some messages declare no parameter names at all, through a null array or the one-argument
 * constructor.
 */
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
    /**
     * Takes a single value, the id, so a caller that has no status or topic should log through
     * this field and not through HANDLE_TODO.
     */
    LogMessage HANDLE_TODO_ID = new LogMessage("HandleContentToDo",
            new String[] {
                "id"
        });
    /**
     * The three-field failure form: reason comes first, then id and topic, so the values must be
     * passed in that order.
     */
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
    /**
     * Unlike HANDLE_TODO there is no status field here; only the id and the topic are named.
     */
    LogMessage HANDLE_TODO_SUCCEEDED = new LogMessage(
            "HandleContentToDoSucceeded", new String[] {
                    "id", "topic"
            });

    // Miscellaneous Warnings & Errors
    LogMessage NULL_ITEM = new LogMessage("NullItem", null);
    /**
     * Passes null for the parameter names, as NULL_ITEM does, so only the message name sets it
     * apart from other messages.
     */
    LogMessage NULL_ACTION = new LogMessage("NullAction", null);
    /**
     * Same two fields, in the same order, as UNKNOWN_TOPIC further down, but under a different
     * message name, so output from the two does not group together.
     */
    LogMessage UNHANDLED_TOPIC = new LogMessage("UnhandledTopic", new String[] {
            "id", "topic"
    });
    /**
     * Its one named value is the header string that could not be parsed.
     */
    LogMessage PARSE_HEADER_STRING_FAILED =
            new LogMessage("ParseHeaderStringFailed", new String[] {
                    "headerString"
            });
    /**
     * The only named value is the MIME type for which no extension was found.
     */
    LogMessage UNKNOWN_EXTENSION = new LogMessage("UnknownExtension",
            new String[] {
                    "mimeType"
            });
    /**
     * The third field is spelled resourceID, with a capital ID, unlike the lower-case id field
     * before it.
     */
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
    /**
     * Names only the type; neither the key nor the guid is part of this message.
     */
    LogMessage SIDECAR_DOWNLOAD_FAILED =
            new LogMessage("SidecarDownloadFailed", new String[] {"type"});
    /**
     * Carries the same three fields as SIDECAR_URL_ERROR below but under another message name.
     */
    LogMessage BUILD_URL_FAILED =
            new LogMessage("BuildURLFailed", new String[] {"cdeKey",
                    "cdeType",
                    "guid"});
    /**
     * The reason comes first, ahead of the key and type, as in CONTENT_DOWNLOAD_FAILED.
     */
    LogMessage BOOK_PATH_FAILED =
            new LogMessage("BookPathFailed", new String[] {"reason",
                    "cdeKey", "cdeType"});
    /**
     * Identifies the book by its key alone.
     */
    LogMessage SWITCH_BOOK_ERROR =
            new LogMessage("SwitchBookError", new String[] {"cdeKey"});
    /**
     * Parameter names listed in each array must match, in order, the values supplied when the
     * message is logged.
     */
    LogMessage URL_LOG = new LogMessage("url", new String[] {"url"});
    /**
     * This message name holds spaces, as do the names at the content-exists, IO-path, move-file
     * and TMD-cancel messages, unlike the single-word names used elsewhere.
     */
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
    /**
     * The book-open variant names only the key; the sidecar variant that follows also needs the
     * type.
     */
    LogMessage CC_UPDATE_BOOK_OPEN_ERROR =
            new LogMessage("CCUpdateBookOpenError", new String[] {"cdeKey"});
    LogMessage CC_UPDATE_SIDECAR_OPEN_ERROR =
            new LogMessage("CCUpdateSidecarOpenError", new String[] {"cdeKey",
                    "cdeType"});
    /**
     * Takes only a reason, as does CC_UPDATE_IO_ERROR after it.
     */
    LogMessage CC_FIND_FAILED =
            new LogMessage("CCatFindFailed", new String[] {"reason"});
    LogMessage CC_UPDATE_IO_ERROR =
            new LogMessage("CCUpdateIOError", new String[] {"reason"});
    LogMessage CONTENT_EXISTS_NOT_SHOWING_MANIFEST =
            new LogMessage("Content exists, not showing manifest",
                    new String[] {"cdeKey"});

    /**
     * Names the one path whose IO failed, with no key or type.
     */
    LogMessage IO_FAILURE_PATH =
            new LogMessage("Path that caused IO failure",
                    new String[] {"path"});
    /**
     * Uses srcPath and dstPath, while MOVE_FILE_FAILED below logs the same pair as sourcePath and
     * destinationPath under another name.
     */
    LogMessage MOVE_FILE_FAILURE =
            new LogMessage("Failure when moving file", new String[] {"srcPath",
                    "dstPath"});
    
    /**
     * Names its field dedupKey, while DOWNLOAD_CANCELED below uses deduplicationKey.
     */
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
    /**
     * Adds a third field, Message, spelled with a capital M, on top of the two fields of
     * DOWNLOAD_IN_PROGRESS.
     */
    LogMessage ARCHIVED_DOWNLOAD_IN_PROGRESS =
            new LogMessage("IsArchivedDownloadInProgress",
                    new String[] {"cdeKey", "cdeType", "Message"});
    /**
     * Pairs the key with AssetID, so a cancel can be traced to one asset of the item.
     */
    LogMessage CANCELLING_DOWNLOADS =
            new LogMessage("cancellingDownloads",
                    new String[] {"CDEKey", "AssetID"});
    /**
     * Carries the key and type only; no status value is among its named fields.
     */
    LogMessage REPORT_STATUS =
            new LogMessage("reportStatus",
                    new String[] {"CDEKey", "CDEType"});
    /**
     * Same shape as UPDATE_LPR but with lower-case key and type field names.
     */
    LogMessage UPDATE_FPR =
            new LogMessage("UPD_FPR",
                    new String[] {"cdeKey", "cdeType", "FPRPosition"});
    /**
     * The plain in-progress check, with key and type but without the Message field of the archived
     * form.
     */
    LogMessage DOWNLOAD_IN_PROGRESS =
            new LogMessage("IsDownloadInProgress",
                    new String[] {"cdeKey", "cdeType"});

    // Further messages of the download and to-do handlers (variable parts in the order callers pass them).
    LogMessage ACKNOWLEDGE_ERROR = new LogMessage("AcknowledgeError", new String[] { "event", "key", "assetType" });
    /**
     * Same fields as ACKNOWLEDGE_ERROR except that the last one is named type, not assetType.
     */
    LogMessage ACK_FAILURE_MESSAGE = new LogMessage("AckFailureMessage", new String[] { "event", "key", "type" });
    /**
     * Here event comes last, after the two JSON values, while most messages below put event first.
     */
    LogMessage ARCHIVED_DOWNLOADS = new LogMessage("ArchivedDownloads", new String[] { "json", "json1", "event" });
    LogMessage BOOK_CLOSE_ERROR_LOG = new LogMessage("BookCloseErrorLog", new String[] { "event" });
    LogMessage BOOK_OPEN_LOG = new LogMessage("BookOpenLog", new String[] { "cdeKey" });
    LogMessage BOOK_PATH_LOG = new LogMessage("BookPathLog", new String[] { "contentId" });
    LogMessage CANCEL_DOWNLOAD = new LogMessage("CancelDownload", new String[] { "todoId", "deduplicationKey" });
    LogMessage CANCEL_FAILURE = new LogMessage("CancelFailure", new String[] { "id" });
    LogMessage CONTENT_ALREADY_ON_DEVICE = new LogMessage("ContentAlreadyOnDevice", new String[] { "key" });
    LogMessage CONTENT_DOWNLOAD_HEADERS = new LogMessage("ContentDownloadHeaders", new String[] { "headersMap" });
    LogMessage CONTENT_DOWNLOAD_URL = new LogMessage("ContentDownloadUrl", new String[] { "url" });
    LogMessage CONTENT_REMOVAL_FAILED = new LogMessage("ContentRemovalFailed", new String[] { "event", "key", "type" });
    LogMessage DOWNLOAD_CANCELED = new LogMessage("DownloadCanceled", new String[] { "deduplicationKey" });
    LogMessage DOWNLOAD_ERROR = new LogMessage("DownloadError", new String[] { "event", "key", "assetType" });
    LogMessage DOWNLOAD_EVENT = new LogMessage("DownloadEvent", new String[] { "id" });
    /**
     * Starts with the error message and ends with the status, the reverse of DOWNLOAD_PROGRESS,
     * which starts with event.
     */
    LogMessage DOWNLOAD_FAILURE = new LogMessage("DownloadFailure", new String[] { "errorMessage", "id", "status" });
    LogMessage DOWNLOAD_INFO = new LogMessage("DownloadInfo", new String[] { "event", "key", "id" });
    LogMessage DOWNLOAD_PROGRESS = new LogMessage("DownloadProgress", new String[] { "event", "id", "status" });
    LogMessage ERROR = new LogMessage("Error", new String[] { "event" });
    LogMessage ERROR_MESSAGE = new LogMessage("ErrorMessage", new String[] { "event", "key", "type" });
    LogMessage FAILURE_EVENT = new LogMessage("FailureEvent", new String[] { "event", "cdeKey", "cdeType" });
    LogMessage FPR_STATUS = new LogMessage("FprStatus", new String[] { "key", "type", "position" });
    LogMessage INFO_MESSAGE = new LogMessage("InfoMessage", new String[] { "event", "key", "type" });
    LogMessage INVALID_INPUT = new LogMessage("InvalidInput");
    LogMessage LPR_FAILURE = new LogMessage("LprFailure", new String[] { "event" });
    LogMessage LPR_HEADER_HINT = new LogMessage("LprHeaderHint", new String[] { "cdeKey", "cdeType" });
    LogMessage LPR_HINT = new LogMessage("LprHint", new String[] { "key", "type" });
    LogMessage LPR_STATUS = new LogMessage("LprStatus", new String[] { "key", "type", "position" });
    LogMessage MANIFEST_ACTION_FAILURE = new LogMessage("ManifestActionFailure", new String[] { "event", "id", "itemType" });
    LogMessage MANIFEST_HEADERS = new LogMessage("ManifestHeaders", new String[] { "httpHeaders" });
    LogMessage MANIFEST_URL = new LogMessage("ManifestUrl", new String[] { "url" });
    LogMessage MOVE_FILE_FAILED = new LogMessage("MoveFileFailed", new String[] { "sourcePath", "destinationPath" });
    /**
     * Lower-case cdeKey and cdeType, while NEW_TAG above uses CDEKey and CDEType under a different
     * message name.
     */
    LogMessage NEW_TAG_LOG = new LogMessage("NewTagLog", new String[] { "cdeKey", "cdeType" });
    /**
     * Names the same two fields as NEW_TAG_LOG, so only the message name tells them apart in the
     * log.
     */
    LogMessage PROGRESS_UPDATE_LOG = new LogMessage("ProgressUpdateLog", new String[] { "cdeKey", "cdeType" });
    LogMessage REMOVE_ITEM = new LogMessage("RemoveItem");
    LogMessage REOPEN_BOOK_FAILED = new LogMessage("ReopenBookFailed", new String[] { "key" });
    LogMessage SERVICE_NOT_LOADED = new LogMessage("ServiceNotLoaded", new String[] { "event" });
    LogMessage SIDECAR_DOWNLOAD_INFO = new LogMessage("SidecarDownloadInfo", new String[] { "key", "type" });
    LogMessage SIDECAR_EXTENSION_ERROR = new LogMessage("SidecarExtensionError", new String[] { "contentType" });
    LogMessage SIDECAR_OPEN_BOOK_ERROR = new LogMessage("SidecarOpenBookError", new String[] { "event", "cdeKey", "cdeType" });
    LogMessage SIDECAR_TRANSFER_ERROR = new LogMessage("SidecarTransferError", new String[] { "guidErrorReason" });
    LogMessage SIDECAR_URL_ERROR = new LogMessage("SidecarUrlError", new String[] { "cdeKey", "cdeType", "guid" });
    LogMessage TODO_DOWNLOAD_ERROR = new LogMessage("TodoDownloadError", new String[] { "event", "key", "id" });
    LogMessage TODO_ERROR = new LogMessage("TodoError", new String[] { "event", "key", "type" });
    LogMessage TODO_FAILURE = new LogMessage("TodoFailure", new String[] { "event", "id", "topic" });
    LogMessage TODO_INFO = new LogMessage("TodoInfo", new String[] { "event", "key", "type" });
    LogMessage TODO_INVALID = new LogMessage("TodoInvalid");
    LogMessage TODO_RESULT = new LogMessage("TodoResult", new String[] { "event", "key", "type" });
    LogMessage TODO_STATUS = new LogMessage("TodoStatus", new String[] { "event", "id", "topic" });
    /**
     * Ends with the action, where most three-field messages here end with a type or topic.
     */
    LogMessage TRANSFER_CANCEL_ERROR = new LogMessage("TransferCancelError", new String[] { "event", "id", "action" });
    LogMessage UNKNOWN_CONTENT_TYPE = new LogMessage("UnknownContentType", new String[] { "contentType" });
    LogMessage UNKNOWN_TOPIC = new LogMessage("UnknownTopic", new String[] { "id", "topic" });

    // The NEW tag and progress-update messages, the book-open log and the book-path log.
    LogMessage bgL = NEW_TAG_LOG;
    /**
     * Like bgL, these are initialized from fields declared above them and so refer to the very
     * same objects; Java rejects a forward reference by simple name in an initializer, so they
     * must stay below their targets.
     */
    LogMessage bgM = PROGRESS_UPDATE_LOG;
    LogMessage bgG = BOOK_OPEN_LOG;
    LogMessage bgI = BOOK_PATH_LOG;
}
