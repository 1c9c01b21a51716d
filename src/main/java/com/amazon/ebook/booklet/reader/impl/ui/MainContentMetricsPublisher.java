/*
 * Turns reader events into reading-stream and metrics records. Opening or resuming reading posts
 * book metadata and orientation, and stopping or ending the book scope closes the "Book" context
 * and flushes. Viewport and fixed-format page updates go first to the Swing thread, then to a pool
 * thread that reads the current screen, and finally to the reading-streams executor, which
 * publishes the visible span, its annotations and any chapter boundaries. The lastViewport field
 * stops an unchanged page from being published twice. It is cleared on reading start, book-scope
 * end and UI context switches, so the next screen is not treated as a repeat.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.impl.utils.ReadingPresetUtils;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * One instance is registered for several SDK event interfaces. Every callback feeds the same
 * private publish methods, and the deferred tasks share this instance's readerSdk and
 * lastViewport.
 */
public class MainContentMetricsPublisher implements  ContextSwitchHandler, FixedFormatPageUpdateEventHandler, 
        ReadingEventHandler, RenderingCompleteHandler, CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book>
{

    /**
     * Public labels sent as the content or point type of records; numWordsKey and wordsCountKey
     * are the keys for the visible word count in the reading-stream and metrics payloads
     * respectively.
     */
    public final static String TEXT_TYPE = "Text";
    public final static String numWordsKey = "numWords";
    public final static String wordsCountKey = "words_count";
    public final static String bookmarkType = "Bookmark";
    public final static String highlightType = "Highlight";
    public final static String noteType = "Note";
    public final static String phlType = "PHL";
    public final static String publicHighlightType = "PublicHighlight";
    public final static String publicNoteType = "PublicNote";
    public final static String chapterStartType = "ChapterStart";
    public final static String chapterEndType = "ChapterEnd";

    /**
     * UI context name accepted, besides the reader view, as a context in which screens are
     * published.
     */
    private static final String periodicalsDetailViewName ="periodicals.detail.view";
    private static final String hdAssetsPresentKey ="isHDAssetsPresent";
    private static final String largerModeKey ="Larger_Mode";

    private static final Log LOG = Log.getLogger(MainContentMetricsPublisher.class.getSimpleName());

    private final ReaderSDK readerSdk;
    /**
     * Annotation type value that publishAnnotations reports under the PHL label.
     */
    private static final int phlAnnotationType = 5;
    /**
     * Viewport of the last published content span. It is written by publishContentSpan on the
     * reading-streams executor and nulled by start events, endBookScope and context switches so
     * that the next screen is published again.
     */
    private Viewport lastViewport;
    
    /**
     * The parameter is typed as ReaderSDKImpl because later code casts readerSdk back to it for
     * getReaderStateData and getController.
     */
    public MainContentMetricsPublisher(ReaderSDKImpl readerSdk) {
        Validate.notNull(readerSdk);
        this.readerSdk = readerSdk;
    }

    /**
     * Only a start with open, resume or foreground, or a stop with close, pause or background,
     * does anything; other pairs are ignored. A start also clears lastViewport, so reopening on
     * the same page still publishes that page.
     */
    @Override
    public void onReadingEvent(Integer type, Integer action) {

        if (type == ReadingEventHandler.EVENT_START) {
            if (action == ReadingEventHandler.ACTION_OPEN || action == ReadingEventHandler.ACTION_RESUME ||
                    action == ReadingEventHandler.ACTION_FOREGROUND) {
                publishBookMetrics();
                publishOrientation();
                lastViewport = null;
            }
        } else if (type == ReadingEventHandler.EVENT_STOP) {
            if (action == ReadingEventHandler.ACTION_CLOSE || action == ReadingEventHandler.ACTION_PAUSE ||
                    action == ReadingEventHandler.ACTION_BACKGROUND) {
                // Runs on the calling thread, unlike the executor task in endBookScope.
                endBookStreams();
            }
        }
    }

    /**
     * Queues a task on the reading-streams executor that reads the current book when it runs, not
     * when it is scheduled; with no current book nothing is sent. Missing positions count as
     * offset 0.
     */
    private void publishBookMetrics() {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                Book book = readerSdk.getCurrentBook();
                if (book != null) {
                    BookMetadata metadata = book.getMetadata();
                    
                    int firstPageNumber = toPositionOffset(metadata == null ? null : metadata.getFirstPagePosition());
                    int startPosition = toPositionOffset(book.getStartPosition());
                    int endPosition = toPositionOffset(book.getEndPosition());
                    
                    // For type 3 books, cdeType becomes "PDOC" only when the catalog entry for the
                    // book path has content state 1, and stays null otherwise. All other types
                    // take the metadata's CDE type, or null without metadata.
                    String cdeType = null;
                    if(book.getType() == 3) {
                        String bookId = book.getPath();
                         
                        if(CatalogEntryFactory.createCatalogEntry(Framework.getService(CatalogService.class), bookId)
                                .getContentState() == 1) {
                            cdeType = "PDOC"; 
                        }
                    } else {
                        cdeType = metadata == null ? null : metadata.getCdeType();
                    }
                    
                    // The payload stays null except for type 4 books, where it carries whether HD
                    // assets exist at the book's path.
                    Map<String, Object> eventData = null;
                    if(book.getType() == 4)
                    {
                        eventData = new HashMap<String,Object>();
                        eventData.put(hdAssetsPresentKey, YJFileUtil.isHDAssetsPresent(book.getPath()));                        
                    }
                    ReadingStreams.openBook(cdeType, metadata == null ? null : metadata.getCdeKey(),
                            metadata == null ? null : metadata.getGUID(), startPosition, endPosition, firstPageNumber, eventData);
                    
                    // The cast holds because the constructor accepts only ReaderSDKImpl. Preset
                    // metrics go out only when the active preset name resolves to a preset.
                    ReaderStateData readerStateData = ((ReaderSDKImpl) readerSdk).getReaderStateData();

                    ReadingPreset readingPreset = ReadingPresetUtils.getPresetByName(readerStateData.getActivePreset());
                    if (readingPreset != null)
                    {
                        readingPreset.publishMetrics("SelectedPreset");
                    }
                }
            }

        };

        ReadingStreams.execute(task);
    }


    /**
     * Portrait is checked when the task runs, and any non-portrait state is reported as Landscape
     * under the device context's Orientation setting.
     */
    private void publishOrientation() {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                String orientation;
                if (FrameworkUtil.isPortrait(readerSdk)) {
                    orientation = "Portrait";
                } else {
                    orientation = "Landscape";
                }

                ReadingStreams.setContextSetting(ReadingStreamsIdentifiers.DEVICE_CONTEXT, "Orientation", orientation, false);
            }

        };

        ReadingStreams.execute(task);
    }

    /**
     * Maps a null position to 0, unlike the -1 used by the span publishers; a book without a first
     * page position therefore reports firstPageNumber 0.
     */
    private int toPositionOffset(Position position) {
        int offset;
        if (position == null) {
            offset = 0;
        } else {
            offset = position.getOffset();
        }
        return offset;
    }

    /**
     * wasStartPending is not read. Without a reading-streams service the method logs and returns,
     * so neither context is closed and lastViewport keeps its value. The task closes the main
     * content context before closing "Book" and flushing.
     */
    @Override
    public void endBookScope(Book book, boolean wasStartPending) {
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) this.readerSdk.getService(
                ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Could not collect end main content scope due to reading streams, no reading streams service available");
            return;
        }
        Runnable task = new Runnable() {

            @Override
            public void run() {
                readingStreamsService.closeContext(ReadingStreamsIdentifiers.MAIN_CONTENT);
                endBookStreams();
                lastViewport = null;
            }

        };

        readingStreamsService.execute(task);
    }

    /**
     * Flushing after the close sends the records of the just-closed context.
     */
    private void endBookStreams() {

        ReadingStreams.closeContext("Book");
        ReadingStreams.flush();
    }

    /**
     * The passed viewport is not read; the screen is fetched again from the book view.
     */
    public void onViewportUpdated(Viewport viewport) {
        scheduleScreenInfoPublish();
    }

    /**
     * The Swing task only hands the work to the shared thread pool under the name "Reading Stream
     * screen info". The pool thread reads the current screen from the controller's book view and
     * passes it on, so the published screen is whatever is current at that moment, not at event
     * time.
     */
    private void scheduleScreenInfoPublish() {
        Runnable runnable =new Runnable() {
            public void run() {
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ScreenInfo screenInfo =((ReaderSDKImpl)readerSdk).getController().getBookView().getCurrentScreen();
                        publishScreenInfo(screenInfo);
                    }
                   }, "Reading Stream screen info");
            }
        };
        SwingUtilities.invokeLater(runnable);
    }
    
    /**
     * Publishes only when a ReaderUI exists, its context name is the READER_VIEW enum name or the
     * periodicals detail view, and both viewport ends are non-null.
     */
    private void publishScreenInfo(final ScreenInfo screenInfo) {
        ReadingStreams.execute(new Runnable() {

            @Override
            public void run() {
                ReaderUI readerUI = readerSdk.getReaderUI();
                if (readerUI != null &&
                        (readerUI.getCurrentContext().getName().equals(ReaderUIContext.ReaderUIContextType.READER_VIEW.name()) || readerUI.getCurrentContext().getName().equals(periodicalsDetailViewName))) {
                    Position viewportStartPosition = screenInfo.getViewport().getStartPosition();
                    Position viewportEndPosition = screenInfo.getViewport().getEndPosition();
                    if ((viewportStartPosition != null) && (viewportEndPosition != null)) {
                        // the same page has already been published
                        if ((lastViewport != null) &&
                            (lastViewport.getStartPosition().equals(viewportStartPosition) && lastViewport.getEndPosition().equals(viewportEndPosition))) {
                            return;
                        }
                        // publishContentSpan stores this viewport in lastViewport before
                        // annotations and chapters are handled, so a later screen with the same
                        // start and end is skipped by the check above.
                        publishContentSpan(screenInfo);
                        publishAnnotations(screenInfo);
                        publishChapterBoundaries(screenInfo);
                    }
                }
                

            }


        });
    }
    
    /**
     * Sends the same span to two sinks: reading streams with the word count as a String under
     * numWords, and the metrics publisher as an int under words_count. For example, a viewport
     * from 1200 to 1450 with 60 words sends numWords "60", words_count 60 and span 1200 to 1450 to
     * both.
     */
    private void publishContentSpan(ScreenInfo screenInfo)
    {
    	Position viewportStartPosition = screenInfo.getViewport().getStartPosition();
        Position viewportEndPosition = screenInfo.getViewport().getEndPosition();
        int wordCount =  screenInfo.getWords().length ;
        Map<String, Object> eventData = new HashMap<String, Object>();
        eventData.put(numWordsKey, String.valueOf(wordCount));
        ReadingStreams.consumeContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT, TEXT_TYPE,
                viewportStartPosition == null ? -1 : viewportStartPosition.getOffset(),
                viewportEndPosition == null ? -1 : viewportEndPosition.getOffset(),eventData);
        
        Map<String, Object> moduleFields = new HashMap<String, Object>(); 
    	moduleFields.put(wordsCountKey, wordCount);

    	MetricsPublisherUtils.consumeContentSpan("ereader_book_consume_content", 0, MetricsIdentifiers.BOOK_CONTENT_TYPE, TEXT_TYPE,
    			viewportStartPosition == null ? -1 : viewportStartPosition.getOffset(),
    			viewportEndPosition == null ? -1 : viewportEndPosition.getOffset(), moduleFields);
        // Recorded only after both records are sent, for the duplicate check in publishScreenInfo.
        this.lastViewport = screenInfo.getViewport();
    }

    /**
     * Finds the TOC entry that findEntry returns for the page start. ChapterStart is sent when the
     * page starts exactly at that entry, and ChapterEnd when the next entry starts exactly at the
     * page end. For example, with chapters at 5000 and 5800, a page from 5000 to 5300 sends
     * ChapterStart 5000, and a page from 5500 to 5800 sends ChapterEnd 5800. One page can send
     * both.
     */
    private void publishChapterBoundaries(ScreenInfo screenInfo) {
        try {

            Viewport viewport = screenInfo.getViewport();
            Book currentBook = readerSdk.getCurrentBook();

            // Books without a table of contents send no chapter points.
            if (!currentBook.hasTableOfContents() || viewport == null) {
                return;
            }

            TableOfContents toc = currentBook.getTableOfContents();
            
            Position start = viewport.getStartPosition();
            TableOfContentsEntry currentChapter = toc.findEntry(start);
            
            if(currentChapter == null) {
            	return;
            }
            
            // we're at the beginning of a chapter
            if (currentChapter.getPosition().isSameLocation(start)) {
            	MetricsPublisherUtils.consumeContentPoint(MetricsIdentifiers.CONSUME_CONTENT_SCHEMA, MetricsIdentifiers.SCHEMA_VERSION,
            			 MetricsIdentifiers.BOOK_CONTENT_TYPE, chapterStartType,
            			currentChapter.getPosition().getOffset());
            }

            Position end = viewport.getEndPosition();
            // When getNextEntry yields null, no ChapterEnd is sent for this page.
            TableOfContentsEntry nextChapter = TOCUtils.getNextEntry(toc, currentChapter);
            // the next chapter starts where this page ends
            if (nextChapter != null) {
            	
                if (nextChapter.getPosition().isSameLocation(end)){
                	MetricsPublisherUtils.consumeContentPoint(MetricsIdentifiers.CONSUME_CONTENT_SCHEMA, MetricsIdentifiers.SCHEMA_VERSION,
                			MetricsIdentifiers.BOOK_CONTENT_TYPE, chapterEndType,
                			end.getOffset());
                }
            }

        } catch (TOCException e) {
            // Only TOCException is caught here; any other exception from the TOC calls leaves the
            // method.
            LOG.warning("Could not collect chapter info data, no reading streams service available", e);
        }

    }

    /**
     * Asks the annotation manager for the current book's annotations between the viewport ends and
     * reports each one by type. Type 0 becomes a point at its start offset; types 1, 2 and 5
     * become spans; types 7 and 8 become spans only outside a child profile; other types are
     * skipped.
     */
    private void publishAnnotations(ScreenInfo screenInfo) {

        Viewport viewport = screenInfo.getViewport();
        List annotations = readerSdk.getContentService().getAnnotationManager().getAnnotations(readerSdk.getCurrentBook(), viewport.getStartPosition(), viewport.getEndPosition());

        if (annotations == null || annotations.isEmpty()) {
            return;
        }

        int length = annotations.size();
        for (int i = 0; i < length; ++i) {
            Annotation annotation = (Annotation) annotations.get(i);
            
            Position start = annotation.getStartPosition();
            Position end = annotation.getEndPosition();
            
            // A missing start or end is reported as -1 in span records.
            int startOffset = start == null ? -1 : start.getOffset();
            int endOffset = end == null ? -1 : end.getOffset();

            switch (annotation.getType()) {
                case 0:
                    // Bookmarks use the start position directly rather than startOffset.
                    ReadingStreams.showContentPoint(ReadingStreamsIdentifiers.MAIN_CONTENT, bookmarkType,
                            annotation.getStartPosition().getOffset());
                    break;
                case 1:
                    ReadingStreams.showContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT, highlightType, startOffset,
                            endOffset);
                    break;
                case 2:
                    ReadingStreams.showContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT, noteType, startOffset,
                            endOffset);
                    break;
                case MainContentMetricsPublisher.phlAnnotationType:
                    ReadingStreams.showContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT, phlType, startOffset,
                            endOffset);
                    break;
                case 7:
                    // The profile is checked for each annotation, not once per screen.
                    if (!ProfileManager.getInstance().isChildProfile()) {
                        ReadingStreams.showContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT,
                                publicHighlightType, startOffset, endOffset);
                    }
                    break;
                case 8:
                    if (!ProfileManager.getInstance().isChildProfile()) {
                        ReadingStreams.showContentSpan(ReadingStreamsIdentifiers.MAIN_CONTENT, publicNoteType,
                                startOffset, endOffset);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Static, so link events can be reported without an instance. A null SDK or link, or no
     * current book, sends nothing. External links go to reading streams as ExternalURLNavigation
     * with their URL; internal links are reported only as a metrics action with fixed identifiers.
     */
    public static void publishLinkNavigation(ReaderSDK readerSDK, Link link, Position destination) {

        if (readerSDK == null || link == null) {
            return;
        }

        Book book = readerSDK.getCurrentBook();
        if (book != null) {

            // Sized for the five entries the longest path stores: CDEKey, CDEType, Position,
            // Location and URL.
            Map<String, Object> eventData = new HashMap<String, Object>(5);

            // PDFs are identified by file format. Other books use their CDE key and type, and fall
            // back to the file format only when metadata is missing.
            if (IBook.BookType.PDF.equals(book.getBookType())) {
                eventData.put("FileFormat", book.getBookType().toString());
            } else {

                BookMetadata metadata = book.getMetadata();
                if (metadata != null) {
                    eventData.put("CDEKey", metadata.getCdeKey());
                    eventData.put("CDEType", metadata.getCdeType());
                } else {
                    eventData.put("FileFormat", book.getBookType().toString());
                }

            }

            if (destination != null) {
                eventData.put("Position", destination.getOffset());
                eventData.put("Location", destination.getUIString());
            }

            if (link.isExternal()) {
                String event = "ExternalURLNavigation";
                eventData.put("URL", link.getUri().toString());
                ReadingStreams.performAction(ReadingStreamsIdentifiers.MAIN_CONTENT, event, eventData);
            }
            else {
            	MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.BOOK_CONTENT_TYPE, "InternalLinkNavigation");            }        

        }

    }


    /**
     * Closes the stream context named by the old UI context's interface id, then opens the new
     * one, on the service's executor. Either side may be null. Clearing lastViewport lets the
     * first screen in the new context publish. Without a service nothing runs, including that
     * reset.
     */
    @Override
    public void onContextSwitch(ReaderUIContext fromContext, final ReaderUIContext toContext) {

        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) this.readerSdk.getService(
                ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Could not collect context switch data, no reading streams service available");
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (fromContext != null) {
                    String fromInterfaceId = fromContext.getInterfaceId();
                    readingStreamsService.closeContext(fromInterfaceId);
                }

                if (toContext != null) {
                    String toInterfaceId = toContext.getInterfaceId();
                    readingStreamsService.openContext(toInterfaceId);
                }

                lastViewport = null;
            }

        };

        readingStreamsService.execute(task);

    }


    /**
     * Orientation is sent again here, along with larger mode, once the book is shown.
     */
    @Override
    public void onBookReady(Book book) {
        publishOrientation();
        publishLargerMode();
    }

    /**
     * Runs on the caller's thread through the service, unlike the executor-based publishers.
     * Larger mode is true when DisplayInfo reports display mode 1.
     */
    private void publishLargerMode()
    {
       boolean isLargerMode = DisplayInfo.getDisplayMode() == 1;
        ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Could not publish larger mode, no reading streams service available");
            return;
        }
        readingStreamsService.setContextSetting
        (ReadingStreamsIdentifiers.DEVICE_CONTEXT, largerModeKey, isLargerMode, false);
    }

	/**
	 * Fixed values returned to the event framework when it queries this handler's priority and
	 * timeout.
	 */
	@Override
	public int getPriority() {
		return 100;
	}

	@Override
	public long getTimeout() {
		return 0L;
	}

	/**
	 * Both arguments are ignored; this queues the same metadata task as a reading start.
	 */
	@Override
	public void bookOpened(Book p0, boolean p1) throws EventInvalidException {
		publishBookMetrics();
	}

	/**
	 * The update type is ignored; fixed-format page changes follow the same screen publishing path
	 * as viewport updates.
	 */
	@Override
	public void onFixedFormatPageUpdate(FixedFormatPageUpdateType updateType) {
	    scheduleScreenInfoPublish();
		
	}

    /**
     * These three entry points delegate unchanged to publishLinkNavigation.
     */
    public static void recordLinkFollowed(ReaderSDK readerSDK, Link link, Position destination) { publishLinkNavigation(readerSDK, link, destination); }
    public static void publishLinkSelected(ReaderSDK readerSDK, Link link, Position destination) { publishLinkNavigation(readerSDK, link, destination); }
    public static void publishLinkMetrics(ReaderSDK readerSDK, Link link, Position destination) { publishLinkNavigation(readerSDK, link, destination); }
}
