/*
 * Turns reader, book-shown and annotation events into Reading Streams records for the annotations
 * scope. Book open, resume and rotate events, and book-shown callbacks, configure the annotations
 * scope, with collection turned off only for books whose CDE type is "EBSP"; book-shown also
 * records a backup action. Added, deleted and updated annotations are routed by their type code
 * (0, 1 or 2) to private publishers. Each publisher looks up the ReadingStreamsService from the
 * SDK, logs and gives up when positions or the service are missing, and otherwise queues a
 * Runnable on the service that builds a data map and records a positioned action. The ReaderSDK is
 * the only instance state, and every callback shares it.
 */
package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.impl.ui.SelectionModeController;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotations reading streams publisher class is responsible for publishing
 * all reading streams data related to annotation functionality.
 */
public class AnnotationReadingStreamsPublisher implements AnnotationEventHandler,
        ReadingEventHandler, ShownBookHandler<Book>
{
	/**
	 * Source of the Reading Streams service and of the current book. Each queued Runnable reads
	 * the current book again when it runs, so the CDEKey is the ASIN of the book that is current
	 * at run time, not necessarily the one current when the event fired.
	 */
	private final ReaderSDK               readerSdk;
	/**
	 * Base scope for all annotation records. Highlight records append ":" and the selection mode
	 * name to it (see getSelectionScope), while bookmark and note records use it unchanged.
	 */
	public static final String            annotationsScope      = ScopeBuilder.build(
		new String[] { ReadingStreamsIdentifiers.READER_SCOPE, "Annotations" });

	/**
	 * Action names passed to recordPositionedAction and, for highlights, also used as the metric
	 * name in DeviceMetricsCapture.
	 */
	public static final String            addHighlightAction    = "AddHighlight";
	public static final String            deleteHighlightAction = "DeleteHighlight";
	public static final String            addBookmarkAction     = "AddBookmark";
	public static final String            deleteBookmarkAction  = "DeleteBookmark";
	/**
	 * Save and edit of a note share one publisher, which picks SaveNote or EditNote from its
	 * isSave flag.
	 */
	public static final String            saveNoteAction        = "SaveNote";
	public static final String            editNoteAction        = "EditNote";
	public static final String            deleteNoteAction      = "DeleteNote";
	/**
	 * Recorded under the backup scope rather than annotationsScope, and through the static
	 * ReadingStreams API instead of the service.
	 */
	public static final String            annotationsBackupAction = "AnnotationsBackup";

	private static final Log              LOG                   = Log
	                                                                .getLog("AnnotationReadingStreamsPublisher");

	public AnnotationReadingStreamsPublisher(ReaderSDK readerSdk)
	{
		this.readerSdk = readerSdk;
	}

	/**
	 * Public entry used by both onReadingEvent and onBookShown. A null book is logged and ignored.
	 * The scope configuration itself runs later, inside the service's execute.
	 */
	public void publishBookStreams(final Book book)
	{
		if (book == null)
		{
			LOG.error("Could not publish reading streams data for a null book.");
			return;
		}
		final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
				.getService(ReadingStreamsService.class);
		if (readingStreamsService == null)
		{
			LOG.error("Could not get Reading Streams Service.");
		}
		else
		{
			readingStreamsService.execute(
				new Runnable()
				{
					@Override
					public void run()
					{
						// The literal is compared against the CDE type, so a null CDE type counts
						// as a non-"EBSP" book and collection stays enabled.
						boolean canStreamsBeCollected = !"EBSP".equals(book.getBookInfo().getCdeType());
						readingStreamsService.configureScope(annotationsScope,
						        canStreamsBeCollected, true, true, true);
					}
				});
		}
	}

	/**
	 * A missing start or end position only logs a warning; nothing is recorded and no metric is
	 * reported.
	 */
	private void publishAddHighlight(final Position start, final Position end,
			final AnnotationMetadata metadata)
	{
		if ((start == null) || (end == null))
		{
			LOG.warning("Could not publish adding a highlight to reading streams "
			    + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
					.getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService.execute(
					new Runnable()
					{
						@Override
						public void run()
						{
							// The map holds at most three keys: actionEntryPoint,
							// HighlightMenuSetting and CDEKey.
							final Map data = new HashMap(3);
							if ((metadata != null) && (metadata.get("actionEntryPoint") != null))
							{
								data.put("actionEntryPoint",
								        metadata
								                .get("actionEntryPoint"));
								// The menu setting is added only when the entry point is exactly
								// "Reader". For example, entry point "Reader" with the menu
								// service reporting enabled gives actionEntryPoint=Reader,
								// HighlightMenuSetting=On, CDEKey=ASIN. Any other entry point
								// gives only actionEntryPoint and CDEKey.
								final String highlightMenuSetting = getHighlightMenuSetting();
								if ((highlightMenuSetting != null)
								        && metadata
								                .get("actionEntryPoint")
								                .equals("Reader"))
								{
									data.put("HighlightMenuSetting",
									        highlightMenuSetting);
								}
							}
							data.put("CDEKey", readerSdk.getCurrentBook().getBookInfo()
							        .getASIN());
							// Highlights are recorded under the selection-mode scope, so the same
							// highlight action is split by the mode that is active when the task
							// runs.
							readingStreamsService.recordPositionedAction(getSelectionScope(),
							        addHighlightAction,
							        start.serialize(), end.serialize(), data);
							// Counts one add-highlight under that same selection-mode scope.
							DeviceMetricsCapture.reportMetric(addHighlightAction,
							        getSelectionScope(), 1,
							        false);
						}
					});
			}
		}
	}

	/**
	 * Builds annotationsScope + ":" + the enum constant name of the current selection mode. A mode
	 * constant named M would give annotationsScope + ":M".
	 */
	private String getSelectionScope()
	{
		final SelectionModeController.SelectionModeEnum selectionMode = SelectionModeController
		        .getInstance().getSelectionMode();
		return new StringBuffer(annotationsScope).append(":")
		        .append(selectionMode.name()).toString();
	}

	/**
	 * Returns "On" or "Off" from the framework's highlight menu service. It returns null when that
	 * service is unavailable, and callers then leave the HighlightMenuSetting key out.
	 */
	private String getHighlightMenuSetting()
	{
		HighLightMenuService highlightMenuService = Framework
		        .getService(HighLightMenuService.class);
		if (highlightMenuService != null)
		{
			return highlightMenuService.isHighlightMenuEnabled() ? "On" : "Off";
		}
		return null;
	}

	/**
	 * Records under the plain annotationsScope with no metric. CDEKey is added only when both the
	 * current book and its book info are present.
	 */
	private void publishAddBookmark(final Position start, final Position end)
	{
		if ((start == null) || (end == null))
		{
			LOG
			        .warning("Could not publish adding a bookmark to reading streams "
			                + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
			        .getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService
				        .execute(
				                new Runnable()
				                {
					                @Override
					                public void run()
					                {
						                final Map data = new HashMap(1);
						                if ((readerSdk.getCurrentBook() != null)
						                        && (readerSdk.getCurrentBook()
						                                .getBookInfo() != null))
						                {
							                data.put("CDEKey",
							                        readerSdk.getCurrentBook()
							                                .getBookInfo()
							                                .getASIN());
						                }
						                readingStreamsService
						                        .recordPositionedAction(annotationsScope,
						                                addBookmarkAction,
						                                start.serialize(),
						                                end.serialize(), data);
					                }
				                });
			}
		}
	}

	/**
	 * Same shape as publishAddBookmark, but records DeleteBookmark.
	 */
	private void publishDeleteBookmark(final Position start, final Position end)
	{
		if ((start == null) || (end == null))
		{
			LOG
			        .warning("Could not publish deleting a note to reading streams "
			                + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
			        .getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService
				        .execute(
				                new Runnable()
				                {
					                @Override
					                public void run()
					                {
						                final Map data = new HashMap(1);
						                if ((readerSdk.getCurrentBook() != null)
						                        && (readerSdk.getCurrentBook()
						                                .getBookInfo() != null))
						                {
							                data.put("CDEKey",
							                        readerSdk.getCurrentBook()
							                                .getBookInfo()
							                                .getASIN());
						                }
						                readingStreamsService
						                        .recordPositionedAction(annotationsScope,
						                                deleteBookmarkAction,
						                                start.serialize(),
						                                end.serialize(), data);
					                }
				                });
			}
		}
	}

	/**
	 * Called with isSave true from onAnnotationAdded and false from onAnnotationEdited. Unlike the
	 * add-highlight publisher, it adds the menu setting whatever the entry point.
	 */
	private void publishSaveNote(final Position start, final Position end, final boolean isSave)
	{
		if ((start == null) || (end == null))
		{
			LOG.warning("Could not publish saving a note to reading streams "
			    + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
			        .getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService.execute(
					new Runnable()
					{
						@Override
						public void run()
						{
							final Map data = new HashMap(1);
							final String highlightMenuSetting = getHighlightMenuSetting();
							if (highlightMenuSetting != null)
							{
								data.put("HighlightMenuSetting",
								        highlightMenuSetting);
							}
							if ((readerSdk.getCurrentBook() != null)
							        && (readerSdk.getCurrentBook().getBookInfo() != null))
							{
								data.put("CDEKey", readerSdk.getCurrentBook().getBookInfo()
								        .getASIN());
							}
							// For example, a note edit arrives with isSave false and is recorded
							// as EditNote.
							final String action = isSave ? saveNoteAction
							        : editNoteAction;
							readingStreamsService.recordPositionedAction(annotationsScope,
							        action, start.serialize(), end.serialize(), data);
						}
					});
			}
		}
	}

	/**
	 * Records DeleteNote under the plain annotationsScope. CDEKey is added only when the current
	 * book and its info are present.
	 */
	private void publishDeleteNote(final Position start, final Position end)
	{
		if ((start == null) || (end == null))
		{
			LOG.warning("Could not publish deleting a note to reading streams "
			    + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
			        .getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService
				        .execute(
				                new Runnable()
				                {
					                @Override
					                public void run()
					                {
						                final Map data = new HashMap(1);
						                if ((readerSdk.getCurrentBook() != null)
						                        && (readerSdk.getCurrentBook()
						                                .getBookInfo() != null))
						                {
							                data.put("CDEKey",
							                        readerSdk.getCurrentBook()
							                                .getBookInfo()
							                                .getASIN());
						                }
						                readingStreamsService.recordPositionedAction(annotationsScope,
						                        deleteNoteAction, start.serialize(),
						                        end.serialize(), data);
					                }
				                });
			}
		}
	}

	/**
	 * Mirrors publishAddHighlight but never adds HighlightMenuSetting. It also records under the
	 * selection-mode scope and reports a delete-highlight metric.
	 */
	private void publishDeleteHighlight(final Position start,
			final Position end, final AnnotationMetadata metadata)
	{
		if ((start == null) || (end == null))
		{
			LOG.warning("Could not publish deleting a highlight to reading streams "
			    + "without start and end position");
		}
		else
		{
			final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk
					.getService(ReadingStreamsService.class);
			if (readingStreamsService == null)
			{
				LOG.error("Could not get Reading Streams Service.");
			}
			else
			{
				readingStreamsService.execute(
					new Runnable()
					{
						@Override
						public void run()
						{
							final Map data = new HashMap(2);
							if ((metadata != null)
									&& (metadata.get(
									"actionEntryPoint") != null))
							{
								data.put("actionEntryPoint",
										metadata.get("actionEntryPoint"));
							}
							data.put("CDEKey", readerSdk.getCurrentBook().getBookInfo().getASIN());
							readingStreamsService.recordPositionedAction(getSelectionScope(), deleteHighlightAction,
									start.serialize(), end.serialize(), data);
							DeviceMetricsCapture.reportMetric(deleteHighlightAction, getSelectionScope(),
									1, false);
						}
					});
			}
		}
	}

	/**
	 * Only a BOOK_EVENT in the OPENED, RESUMED or ROTATED state re-configures the scope for the
	 * current book; every other event and state is ignored.
	 */
	@Override
	public void onReadingEvent(final Integer event, final Integer state)
	{
		if (event == ReadingEventHandler.BOOK_EVENT
				&& (state == ReadingEventHandler.BOOK_OPENED
						|| state == ReadingEventHandler.BOOK_RESUMED
						|| state == ReadingEventHandler.BOOK_ROTATED))
		{
			publishBookStreams(readerSdk.getCurrentBook());
		}
	}

	/**
	 * Routing by type code: 0 goes to the bookmark publisher, 1 to the highlight publisher and 2
	 * to the note-save publisher. Any other code records nothing.
	 */
	@Override
	public void onAnnotationAdded(final Annotation annotation)
	{
		switch (annotation.getType())
		{
		case 0:
			publishAddBookmark(annotation.getStartPosition(), annotation.getEndPosition());
			break;
		case 1:
			publishAddHighlight(annotation.getStartPosition(), annotation.getEndPosition(), annotation.getMetadata());
			break;
		case 2:
			publishSaveNote(annotation.getStartPosition(), annotation.getEndPosition(), true);
			break;
		}
	}

	/**
	 * Uses the same type-code routing as onAnnotationAdded, but sends each code to the matching
	 * delete publisher.
	 */
	@Override
	public void onAnnotationDeleted(Annotation annotation)
	{
		switch (annotation.getType())
		{
		case 0:
			publishDeleteBookmark(annotation.getStartPosition(), annotation.getEndPosition());
			break;
		case 1:
			publishDeleteHighlight(annotation.getStartPosition(), annotation.getEndPosition(), annotation.getMetadata());
			break;
		case 2:
			publishDeleteNote(annotation.getStartPosition(), annotation.getEndPosition());
			break;
		}
	}

	/**
	 * Updates are handled exactly like edits.
	 */
	@Override
	public void onAnnotationUpdated(Annotation annotation)
	{
		onAnnotationEdited(annotation);
	}

	/**
	 * Only type 2 is published, as an EditNote action. Edits of any other type record nothing.
	 */
	public void onAnnotationEdited(Annotation annotation)
	{
		switch (annotation.getType())
		{
		case 2:
			publishSaveNote(annotation.getStartPosition(), annotation.getEndPosition(), false);
			break;
		}
	}

	/**
	 * Configures the scope, then records the backup action. The backup runs even when the book is
	 * null or the service is missing, because backupAnnotations uses neither.
	 */
	public void onBookShown(Book book)
	{
		publishBookStreams(book);

		//Now back up annotations to this books.
		backupAnnotations();
	}

	@Override
	public int getPriority()
	{
		return 100;
	}

	@Override
	public long getDelay()
	{
		return 0;
	}

	/**
	 * Backup annotations
	 */
	private void backupAnnotations() {
		// Records the action under BACKUP_SCOPE with the reader context and a false flag.
		com.amazon.kindle.readingstreams.common.ReadingStreams.recordActionData(ReadingStreamsIdentifiers.BACKUP_SCOPE,
				annotationsBackupAction, ReaderUtils.getContext(), false);

	}

	/**
	 * Casts to Book, so an IBook that is not a Book throws ClassCastException before any
	 * publishing happens.
	 */
	@Override
	public void onShownBook(IBook book)
	{
		onBookShown((Book) book);
	}
}
