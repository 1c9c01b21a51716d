/*
 * Holds public static final String values that serve as metric names for the export-notes dialog,
 * with no methods or state. Because each is a compile-time constant, Java copies the value into
 * any class that refers to it, so a changed value reaches that class only after it is recompiled.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.metrics;

/**
 * Collection of constants used by Metrics for this booklet plugin.
 */
public class MetricConstants
{
  /**
   * These two are general names, while the fields below name single events in the export flow.
   */
  public static final String exportNotesName = "ExportNotes";
  public static final String countName = "Count";

  public static final String  showedExportNotesButtonName     = "ShowedExportNotesButton";
  public static final String  showedExportNotesDialogName     = "ShowedExportNotesDialog";
  public static final String  clickedExportNotesName          = "ClickedExportNotes";
  /**
   * The same string value is readingWhisperSyncStatusEnabledName in ReadingSteamConstants.
   */
  public static final String  whisperSyncStatusEnabledName    = "IsWhisperSyncStatusEnabled";
  public static final String  sendExportNotesName             = "SendExportNotes";
  public static final String noWirelessConnectivityName = "NoWirelessConnectivity";
  public static final String wsJournalUploadLatencyName = "WSJorunalUploadLatency";
  public static final String wsJournalUploadName        = "WSJournalUpload";
  
  /**
   * These pair a latency name with a request name, like the journal upload pair above.
   */
  public static final String aesResponseLatencyName = "AESResponseLatency";
  public static final String aesRequestName         = "AESRequest";
  public static final String unsuccessfulWsJournalUploadName = "UnsuccessfulWSJournalUpload";
  public static final String successfulWsJournalUploadName   = "SuccessfulWSJournalUpload";

  /**
   * The five outcome names are distinct strings, so a success, a no-email failure, a general
   * failure, a timeout and a retry can each be told apart by value.
   */
  public static final String successfulResponseName        = "SuccessfulResponse";
  public static final String unsuccessfulResponseNoEmailName = "UnsuccessfulResponseNoEmail";
  public static final String unsuccessfulResponseName      = "UnsuccessfulResponse";
  public static final String requestTimedOutName           = "RequestTimedOut";
  public static final String requestRetryName              = "RequestRetry";
  
}
