/*
 * Puts downloaded annotation sidecars in place and applies them to the open book.
 * onDownloadComplete moves the sidecar file from its download path into the book's directory and,
 * when the event's content key and type match the current book, hands that book to ReaderUtils to
 * consume it. Construction also registers the handler for reading events, so opening, changing or
 * reloading a document schedules a background check that consumes a sidecar already on disk. Both
 * paths rely on readerSdk, which registerHandlers fills in during construction.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.file.FileNameUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.util.HashMap;

/**
 * A {@code SidecarDownloadCompleteHandler} that moves the downloaded annotation sidecar next to the
 * book and consumes it if that book is the one currently open.
 */
public class AnnotationSidecarDownloadCompleteHandler implements SidecarDownloadCompleteHandler, ReadingEventHandler {
    private static final Log LOG = Log.getLog("AnnotationSidecarDownloadCompleteHandler");
    private static final LogMessage deleteSidecarMessage = 
    		new LogMessage ("DeleteAnnotationSidecarSinceBookNotFound", new String [] {"cdeKey", "cdeType"});
    private static final LogMessage moveFailedMessage = 
    		new LogMessage ("AnnotationSidecarFileMoveFailed", new String [] {"cdeKey", "cdeType"});
    /**
     * When true, a sidecar whose book directory is gone is deleted instead of moved; when false,
     * the move is still attempted.
     */
    private final boolean deleteIfBookMissing;
    /**
     * Serves both as the tag passed to buildContentPath and as the name given to
     * generateSidecarPath when looking for a placed sidecar.
     */
    private final static String defaultTag = "han";
    private ReaderSDK readerSdk;

    public AnnotationSidecarDownloadCompleteHandler(final boolean deleteIfBookMissing) {
        this.deleteIfBookMissing = deleteIfBookMissing;
        registerHandlers();
    }

    /**
     * No payload is built here; callers get null for every item.
     */
    @Override
    public SidecarTodoItemPayload getTodoItemPayload(final HashMap itemPayload) {
        return null;
    }

    @Override
    public boolean onDownloadComplete(final SidecarDownloadEvent downloadEvent) {
        final File sidecarFile = new File(downloadEvent.getSidecarPath());

        // Nothing was downloaded to move, so the event is reported as not handled.
        if (!sidecarFile.exists()) {
            return false;
        }

        final File destDir = new File(downloadEvent.getBookPath());

        // The file is removed and false is returned; the result of delete is not checked, so a
        // file that cannot be deleted stays where it was.
        if (deleteIfBookMissing && !destDir.exists()) {
            if (Log.isMessageLoggingEnabled()) LOG.logInfo (deleteSidecarMessage, new String [] {downloadEvent.getCdeKey(),
            		downloadEvent.getCdeType()}, "");
            LOG.warning("DELETING_ANNOTATION_BOOK_NOT_FOUND");
            sidecarFile.delete();
            return false;
        }

        final String srcFileName = sidecarFile.getName();
        // The destination comes from the book directory's absolute path and the downloaded file's
        // own name; an empty or null result stops the move.
        final String destFileName = FileNameGenerator.generateSidecarPath(destDir.getAbsolutePath(), srcFileName);

        if (StringUtil.isEmpty(destFileName)) {
            if (Log.isMessageLoggingEnabled()) LOG.logInfo (moveFailedMessage, new String [] {downloadEvent.getCdeKey(), 
            		downloadEvent.getCdeType()}, "Unable to find destination location for annotation sidecar.");
            LOG.error("Unable to find destination location for annotation sidecar.");
            return false;
        }

        // renameTo reports failure with false rather than an exception, and the sidecar then stays
        // at its download path.
        if (!sidecarFile.renameTo(new File(destFileName))) {
            if (Log.isMessageLoggingEnabled()) LOG.logInfo (moveFailedMessage, new String [] {downloadEvent.getCdeKey(), 
            		downloadEvent.getCdeType()}, "Could not move annotation sidecar to final lcoation.");
            LOG.error("Could not move annotation sidecar to final lcoation.");
            return false;
        }

        // The move has succeeded by this point, so true is returned whether or not the sidecar is
        // consumed now.
        final Book book = readerSdk.getCurrentBook();

        if (book != null) {
            final BookMetadata bookMetadata = book.getMetadata();

            // Key and type must both be non-null and equal to the event's; a book with the same
            // key but another type is left alone, and the boolean from consumeAnnotationSidecar is
            // not used here.
            if ((bookMetadata != null) && (bookMetadata.getCdeKey() != null) &&
                    bookMetadata.getCdeKey().equals(downloadEvent.getCdeKey()) &&
                    (bookMetadata.getCdeType() != null) && bookMetadata.getCdeType().equals(
                    downloadEvent.getCdeType())) {
                ReaderUtils.consumeAnnotationSidecar(book);
            }
        } else {
            LOG.error("Book is null, annotation sidecar file cannot be consumed for current book on sidecar download");
        }

        return true;
    }

    /**
     * Consumes the annotation sidecar of the current book, if one is present, on the matching
     * reading events.
     */
    @Override
    public void onReadingEvent(final Integer eventCode, final Integer eventType) {
        // Document events: a book was opened, switched to or reloaded.
        if ((eventCode == ReadingEventHandler.EVENT_TYPE_DOCUMENT) && ((eventType == ReadingEventHandler.DOCUMENT_OPENED) ||
                (eventType == ReadingEventHandler.DOCUMENT_CHANGED) || (eventType == ReadingEventHandler.DOCUMENT_RELOADED))) {
            // Only the three document events above reach this point; book and metadata are checked
            // on the calling thread, and a null for either logs an error and schedules nothing.
            final Book book = readerSdk.getCurrentBook();

            if (book == null) {
                LOG.error("Book is null, sidecar file cannot be consumed for current book");
                return;
            }

            final BookMetadata metadata = book.getMetadata();

            if (metadata == null) {
                LOG.error("Metadata is null, sidecar file cannot be consumed for current book");
                return;
            }

            // File access and consumption run on a pool thread named ConsumeAnnotationSidecar, so
            // the event callback returns without waiting; book and metadata are captured as final
            // locals.
            ThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The content path is built from title, key, type and the tag,
                                // then turned into the sidecar path with the tag again;
                                // consumption is tried only when that file exists.
                                final String baseHanDir = FileNameGenerator.generateSidecarPath(ContentToDoHandler.buildContentPath(metadata
                                                        .getTitle(), metadata.getCdeKey(), metadata.getCdeType(),
                                                AnnotationSidecarDownloadCompleteHandler.defaultTag),
                                        AnnotationSidecarDownloadCompleteHandler.defaultTag);

                                if (new File(baseHanDir).exists()) {
                                    if (ReaderUtils.consumeAnnotationSidecar(book)) {
                                        LOG.info("Annotation sidecar is consumed successfully");
                                    }
                                } else if (Log.isMessageLoggingEnabled()) {
                                    LOG.debug("Annotation sidecar is not available for consumption");
                                }
                            } catch (Exception e) {
                                LOG.error("Exception while consuming annotations " +
                                        e.getMessage());
                            }
                        }
                    }, "ConsumeAnnotationSidecar");
        }
    }

    /**
     * Fetches the ReaderSDK service from the framework and adds this instance as a reading event
     * listener; the same readerSdk is later used for getCurrentBook in both callbacks.
     */
    private void registerHandlers() {
        readerSdk = Framework.getService(ReaderSDK.class);
        readerSdk.getReadingEventManager().addReadingEventHandler(this);
    }
}
