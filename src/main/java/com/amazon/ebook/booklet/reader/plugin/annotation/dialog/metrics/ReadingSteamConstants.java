/*
 * Defines String constants that name reading stream events and attributes for export notes, with
 * no state or methods. Three values repeat strings from MetricConstants under different field
 * names: ExportNotes, ClickedExportNotes and IsWhisperSyncStatusEnabled.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog.metrics;

/**
 * Contains constants for reading stream metrics
 */
public class ReadingSteamConstants
{
  /**
   * This group names user actions on the export notes dialog and the success or failure of a
   * WhisperSync journal upload.
   */
  public static final String  readingExportNotesName                 = "ExportNotes";
  public static final String  readingExportNotesDialogName           = "ExportNotesDialog";
  public static final String  readingClickedExportNotesName          = "ClickedExportNotes";
  public static final String  readingClickedSendExportNotesName      = "ClickedSendExportNotes";
  public static final String  readingClickedCancelExportNotesName    = "ClickedCancelExportNotes";
  public static final String  readingDismissedExportNotesName        = "DismissedExportNotes";
  public static final String  successfulWhisperSyncJournalUploadName = "SuccessfulWhisperSyncJournalUpload";
  public static final String  failedWhisperSyncJournalUploadName     = "FailedWhisperSyncJournalUpload";
  public static final String  contentAsinName                        = "ContentASIN";

  /**
   * This group names attributes rather than events: wireless connectivity, a response code, a
   * displayed entry and the WhisperSync status setting.
   */
  public static final String  isWirelessConnectedName                = "IsWirelessConnected";
  public static final String  responseCodeName                       = "ResponseCode";
  public static final String  displayedExportNotesEntryName          = "DisplayedExportNotesEntry";
  public static final String  readingWhisperSyncStatusEnabledName    = "IsWhisperSyncStatusEnabled";
}
