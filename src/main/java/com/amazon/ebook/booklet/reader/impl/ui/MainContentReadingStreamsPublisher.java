/*
 * Turns reader lifecycle, rendering and UI-context events into reading-streams records. Book-level
 * data is published when reading starts, a book opens or a book is shown: the content's identity
 * and page bounds, the selected preset, the orientation and the display mode. Screen-level data is
 * published after rendering completes or a fixed-format page updates: the visible text range with
 * its word count, the annotations in view and chapter boundaries. Most writes are queued through
 * ReadingStreams.execute or the service's execute, so they run later on another thread. The
 * lastViewport field is shared by these tasks; it is cleared on reading start, book close and
 * context switch so the next screen is not taken for a repeat.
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
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Class registered to listen for events that occur during main content to
 * collect data for reading streams.
 * 
 */
public class MainContentReadingStreamsPublisher implements ContextSwitchHandler, FixedFormatPageUpdateEventHandler, ReadingEventHandler, RenderingCompleteHandler, CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book>
{

    /*
     * Reading Streams Type Values
     */
    public final static String TEXT_TYPE = "Text";
    /**
     * Despite sitting among the type values, this is the attribute key that carries the visible
     * word count on Text display records.
     */
    public final static String NUM_WORDS = "numWords";
    public final static String BOOKMARK_TYPE = "Bookmark";
    public final static String HIGHLIGHT_TYPE = "Highlight";
    public final static String NOTE_TYPE = "Note";
    public final static String PHL_TYPE = "PHL";
    public final static String PUBLIC_HIGHLIGHT_TYPE = "PublicHighlight";
    public final static String PUBLIC_NOTE_TYPE = "PublicNote";
    public final static String CHAPTER_START_TYPE = "ChapterStart";
    public final static String CHAPTER_END_TYPE = "ChapterEnd";

    /**
     * Context name that is accepted alongside the main-content context when deciding whether a
     * screen may be published.
     */
    private final static String PERIODICALS_DETAIL_VIEW = "periodicals.detail.view";
    /**
     * Attribute key sent with openContent only for book type 4, holding the result of
     * YJFileUtil.isHDAssetsPresent for the book's path.
     */
    private final static String HD_ASSETS_PRESENT_KEY = "isHDAssetsPresent";

    /**
     * Settings key under which publishLargerMode writes the display-mode flag.
     */
    private final static String LARGER_MODE_KEY = "Larger_Mode";

    private final static Log LOG = Log.getLogger("MainContentReadingStreamsPublisher");

    /**
     * Declared as ReaderSDK, but the constructor only accepts ReaderSDKImpl, which is why
     * publishScreenInfo can cast it back.
     */
    private final ReaderSDK readerSdk;
    private static final int PAGE_LIMIT = 5;

    /**
     * Viewport of the last screen whose text was published; its start and end positions are
     * compared to skip an unchanged screen, and null means the next screen is always compared as
     * new.
     */
    private Viewport lastViewport;

    /**
     * Creates a listener and associates it with a {@code ReaderSDKImpl} instance.
     * 
     * @param readerSdk the non-null {@code ReaderSDKImpl} instance
     */
    public MainContentReadingStreamsPublisher(final ReaderSDKImpl readerSdk)
    {
        // Every handler dereferences readerSdk, so a null instance is rejected here rather than on
        // the first event.
        Validate.notNull(readerSdk);

        this.readerSdk = readerSdk;
    }

    /**
     * Implements {@code ReadingEvent} interface and responds to reading state
     * events.
     * 
     */
    @Override
    public void onReadingEvent(Integer eventType, Integer newState)
    {
        // start collecting data
        if (eventType == ReadingEventHandler.EVENT_READING_START)
        {
            // Only these three states begin collection; a start event carrying any other state is
            // ignored.
            if (newState == ReadingEventHandler.STATE_ACTIVE || newState == ReadingEventHandler.STATE_READING || newState == ReadingEventHandler.STATE_DOCUMENT_RESTORED)
            {
                publishBookInfo();
                publishOrientation();
                // Cleared immediately on the caller's thread, while the two publish calls above
                // only queue tasks, so the first screen after reading starts is published even if
                // it matches the one seen before.
                lastViewport = null;
            }
        }

        // flush all open scopes
        else if (eventType == ReadingEventHandler.EVENT_READING_END)
        {
            // These end states end the Book context and flush, but unlike onBookClosed they do not
            // end the main-content context, and this call runs on the caller's thread rather than
            // through execute.
            if (newState == ReadingEventHandler.STATE_IDLE || newState == ReadingEventHandler.STATE_LIBRARY || newState == ReadingEventHandler.STATE_DOCUMENT_DELETED)
            {
                flushBookScope();
            }
        }
    }

    /**
     * Publishes book metadata information
     */
    private void publishBookInfo()
    {
        /* Delegating reading streams writing to the reading streams thread. */
        ReadingStreams.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The book is read when the task runs, not when the event fired; if no book is
                // open by then nothing is published.
                Book book = readerSdk.getBook();

                if (book == null)
                {
                    return;
                }

                BookMetadata metadata = book.getMetadata();

                // Missing positions become 0 through toPositionValue, e.g. a book with no metadata
                // reports ordinal 0 while its first and last pages still come from its own start
                // and end positions.
                int ordinal = toPositionValue(metadata == null ? null : metadata.getPosition());
                int firstPage = toPositionValue(book.getStartPosition());
                int lastPage = toPositionValue(book.getEndPosition());

                String cdeType = null;
                
                // Type 3 content takes its CDE type only from the catalog: "PDOC" when the catalog
                // entry's content state is 1, otherwise null. All other types use the metadata's
                // CDE type.
                if(book.getType() == 3)
                {
                    
                    String filepath = book.getPath();
                    CatalogService catalogService = Framework.getService(CatalogService.class);
                    if(CatalogEntryFactory.getCatalogEntry(catalogService, filepath).getContentState() == 1)
                    {
                        cdeType = "PDOC";
                    }
                }
                else
                {
                    cdeType = metadata == null ? null : metadata.getCdeType();
                }

                Map<String, Object> attributes = null;
                // For every other type attributes stays null and openContent receives null.
                if (book.getType() == 4) // Periodicals.
                {
                    attributes = new HashMap<String, Object>();
                    attributes.put(HD_ASSETS_PRESENT_KEY, YJFileUtil.isHDAssetsPresent(book.getPath()));
                }

                // Key and GUID are passed as null when metadata is missing, while the three
                // positions fall back to 0 as computed above.
                ReadingStreams.openContent(cdeType, metadata == null ? null : metadata.getCdeKey(), metadata == null ? null : metadata.getGUID(), firstPage, lastPage, ordinal, attributes);

                // Setting Selected Preset for Reading Streams
                ReaderStateData data = (ReaderStateData)readerSdk.getAppState().get("reader.state.preferences");
                // The preset is looked up from the stored preferences' selected preset, and it is
                // recorded under "SelectedPreset" only when the lookup returns one.
                ReadingPreset presetData = ReadingPresetUtils.getReadingPreset(data.getSelectedPreset());

                if(presetData != null)
                {
                    presetData.recordSetting("SelectedPreset");
                }
            }
        });
    }

    /**
     * Publishes book orientation
     */
    private void publishOrientation()
    {
        /* Delegating reading streams writing to the reading streams thread. */
        ReadingStreams.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Orientation is written as one of two strings, decided by
                // FrameworkUtil.isPortrait at the time the task runs.
                String orientation = FrameworkUtil.isPortrait(readerSdk) ? "Portrait" : "Landscape";
                ReadingStreams.setSetting(ReadingStreamsIdentifiers.SETTINGS, "Orientation", orientation, false);
            }
        });
    }

    /**
     * Null-safe offset extraction shared by the book-info task: a missing position yields 0,
     * otherwise its offset.
     */
    private int toPositionValue(Position pos)
    {
        if (pos == null)
        {
            return 0;
        }

        return pos.getOffset();
    }

    /**
     * Flushes all remaining reading streams items and closes scopes as necessary.
     */
    public void onBookClosed(final Book book, boolean deleted)
    {
        // The service is looked up on each close; if it is missing, a warning is logged and
        // neither the contexts are ended nor the data flushed.
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);

        if (readingStreamsService == null)
        {
            LOG.warning("Could not collect end main content scope due to reading streams, no reading streams service available");
            return;
        }

        readingStreamsService.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The main-content context is ended before the Book context is ended and flushed,
                // so items from both go out in that flush; lastViewport is then cleared so a
                // reopened book republishes its first screen.
                readingStreamsService.endContext(ReadingStreamsIdentifiers.MAIN_CONTENT);

                flushBookScope();

                lastViewport = null;
            }
        });
    }

    /**
     * Shared by the reading-end event and the close task; ending the Book context before flushing
     * lets the flush include that context's close.
     */
    private void flushBookScope()
    {
        // End the top-level book context and flush.
        ReadingStreams.endContext("Book");

        ReadingStreams.flush();
    }

    /**
     * Publishes screen information upon new viewport.
     */
    @Override
    public void onRenderingComplete(Viewport v)
    {
        // Uses the same path as onPageUpdate; screen info is read afresh from the reader view
        // inside publishScreenInfo.
        publishScreenInfo();
    }

    private void publishScreenInfo()
    {
        // Three hops: the Swing event thread runs a task that hands work to the shared thread pool
        // under the name "Reading Stream screen info". That work reads the screen info and queues
        // the compare-and-publish step on the reading-streams executor.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                ThreadPool.getInstance().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The cast holds because the constructor only accepts ReaderSDKImpl.
                        ScreenInfo screenInfo = ((ReaderSDKImpl) readerSdk).getUIManager().getReaderView().getScreenInfo();
                        publishScreenInfoIfChanged(screenInfo);
                    }
                },
                        "Reading Stream screen info");
            }
        });
    }

    private void publishScreenInfoIfChanged(final ScreenInfo screenInfo)
    {
        ReadingStreams.execute(new Runnable()
        {
            @Override
            public void run()
            {
                ReaderUI ui = readerSdk.getReaderUI();

                // Screens are published only when a reader UI exists and its current context is
                // main content or the periodicals detail view; in any other context the screen is
                // dropped and lastViewport is left as it was.
                if (ui == null || !(ui.getCurrentContext().getName().equals(ReaderUIContext.ReaderUIContextType.MAIN_CONTENT.name()) || ui.getCurrentContext().getName().equals(PERIODICALS_DETAIL_VIEW)))
                {
                    return;
                }

                Position start = screenInfo.getViewport().getStartPosition();
                Position end = screenInfo.getViewport().getEndPosition();
                // Both ends are needed for the duplicate check and the text range, so a screen
                // missing either is skipped.
                if (start == null || end == null)
                {
                    return;
                }

                // A screen with the same start and end positions as the last published one, such
                // as a re-render of the same page, produces no text, annotation or chapter
                // records.
                if (lastViewport != null && lastViewport.getStartPosition().equals(start) && lastViewport.getEndPosition().equals(end))
                {
                    return;
                }

                // Text is published first, and that step also updates lastViewport; annotations
                // and chapter marks follow for the same screen.
                publishTextInfo(screenInfo);
                publishAnnotations(screenInfo);
                publishChapterInfo(screenInfo);
            }
        });
    }

    private void publishTextInfo(ScreenInfo screenInfo)
    {
        Position start = screenInfo.getViewport().getStartPosition();
        Position end = screenInfo.getViewport().getEndPosition();
        // The word count is the length of the screen's word array, sent as a string, e.g. 250
        // words gives numWords "250".
        int numWords = screenInfo.getWords().length;

        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put(NUM_WORDS, String.valueOf(numWords));

        // The -1 fallback stands for a missing end, but the only caller has already rejected null
        // ends, so real offsets are sent on this path.
        ReadingStreams.displayContent(ReadingStreamsIdentifiers.MAIN_CONTENT, "Text", start == null ? -1 : start.getOffset(), end == null ? -1 : end.getOffset(), attributes);

        // Stored after publishing so an identical next screen is skipped by
        // publishScreenInfoIfChanged.
        lastViewport = screenInfo.getViewport();
    }

    private void publishChapterInfo(ScreenInfo screenInfo)
    {
        try {
            Viewport vp = screenInfo.getViewport();

            Book book = readerSdk.getBook();
            // A book without a table of contents, or a screen without a viewport, yields no
            // chapter records.
            if (!book.hasTableOfContents() || vp == null)
            {
                return;
            }
            
            TableOfContents toc = book.getTableOfContents();
            Position startTocPosition = vp.getStartPosition();

            // The table-of-contents entry returned for the screen's start position; if none is
            // found, no chapter records are sent.
            TableOfContentsEntry chapter = toc.getEntry(startTocPosition);
            if (chapter == null)
            {
                return;
            }

            // ChapterStart is sent only when the screen starts exactly at the entry's position,
            // and it carries the entry's offset.
            if (chapter.getPosition().matches(startTocPosition))
            {
                ReadingStreams.displayPosition(ReadingStreamsIdentifiers.MAIN_CONTENT, CHAPTER_START_TYPE, chapter.getPosition().getOffset());
            }

            Position endTocPosition = vp.getEndPosition();
            // ChapterEnd is detected when the following entry's position matches the screen's end,
            // and it carries the screen's end offset; when no following entry exists, no
            // ChapterEnd is sent.
            TableOfContentsEntry chapterEnd = TOCUtils.getNextEntry(toc, chapter);

            if (chapterEnd != null)
            {
                if (chapterEnd.getPosition().matches(endTocPosition))
                {
                    ReadingStreams.displayPosition(ReadingStreamsIdentifiers.MAIN_CONTENT, CHAPTER_END_TYPE, endTocPosition.getOffset());
                }
            }
        } catch (TOCException e) {
            // Failures reading the table of contents are logged and swallowed, so the text and
            // annotation records already sent for this screen stand.
            LOG.warning("Could not collect chapter info data, no reading streams service available", e);
        }
    }

    private void publishAnnotations(ScreenInfo screenInfo)
    {
        Viewport vp = screenInfo.getViewport();
        // Fetches the current book's annotations lying between the viewport's start and end
        // positions.
        @SuppressWarnings("unchecked")
        List<Annotation> targetAnnotations = (List<Annotation>) readerSdk.getAnnotationManager().getAnnotations(readerSdk.getCurrentBook(), vp.getStartPosition(), vp.getEndPosition());

        if (targetAnnotations == null || targetAnnotations.isEmpty())
        {
            return;
        }

        int size = targetAnnotations.size();
        for (int i = 0; i < size; i++)
        {
            Annotation targetAnnotation = targetAnnotations.get(i);
            Position start = targetAnnotation.getStartPosition();
            Position end = targetAnnotation.getEndPosition();
            // A missing end becomes -1 for the range types; bookmarks send only the start offset.
            int startPos = start == null ? -1 : start.getOffset();
            int endPos = end == null ? -1 : end.getOffset();

            // Type codes map to records: 0 gives a bookmark position, 1 a highlight, 2 a note, 5 a
            // PHL range, and 7 and 8 public highlight and public note ranges. Codes 7 and 8 are
            // skipped for a child profile, and any other code publishes nothing.
            switch (targetAnnotation.getType())
            {
            case 0:
                ReadingStreams.displayPosition(ReadingStreamsIdentifiers.MAIN_CONTENT, BOOKMARK_TYPE, targetAnnotation.getStartPosition().getOffset());
                break;
            case 1:
                ReadingStreams.displayRange(ReadingStreamsIdentifiers.MAIN_CONTENT, HIGHLIGHT_TYPE, startPos, endPos);
                break;
            case 2:
                ReadingStreams.displayRange(ReadingStreamsIdentifiers.MAIN_CONTENT, NOTE_TYPE, startPos, endPos);
                break;
            case 5:
                ReadingStreams.displayRange(ReadingStreamsIdentifiers.MAIN_CONTENT, PHL_TYPE, startPos, endPos);
                break;
            case 7:
                if (!ProfileManager.getInstance().isChildProfile())
                {
                    ReadingStreams.displayRange(ReadingStreamsIdentifiers.MAIN_CONTENT, PUBLIC_HIGHLIGHT_TYPE, startPos, endPos);
                }
                break;
            case 8:
                if (!ProfileManager.getInstance().isChildProfile())
                {
                    ReadingStreams.displayRange(ReadingStreamsIdentifiers.MAIN_CONTENT, PUBLIC_NOTE_TYPE, startPos, endPos);
                }
                break;
            default:
            }
        }
    }

    /**
     * Publishes reading streams about whenever a link is tapped.
     * 
     * @param sdk the reader sdk.
     * @param link the link object with the navigation information.
     * @param linkStartPosition the start position of link.
     */
    public static void publishLinkNavigation(ReaderSDK sdk, Link link, Position linkStartPosition)
    {
        // Static, so callers need no listener instance; it returns silently when the SDK or link
        // is null or no book is open.
        if (sdk == null || link == null)
        {
            return;
        }

        Book targetBook = sdk.getBook();
        if (targetBook == null)
        {
            return;
        }

        // PDF books are identified only by FileFormat. Other books send CDEKey and CDEType when
        // metadata exists and otherwise fall back to FileFormat.
        Map<String, Object> attributes = new HashMap<String, Object>(5);

        if (IBook.BookType.PDF.equals(targetBook.getBookType()))
        {
            attributes.put("FileFormat", targetBook.getBookType().toString());
        }
        else
        {
            BookMetadata metadata = targetBook.getMetadata();

            if (metadata != null)
            {
                attributes.put("CDEKey", metadata.getCdeKey());
                attributes.put("CDEType", metadata.getCdeType());
            }
            else
            {
                attributes.put("FileFormat", targetBook.getBookType().toString());
            }
        }

        // The link's offset and location are both added only when its start position is known.
        if (linkStartPosition != null)
        {
            attributes.put("Position", linkStartPosition.getOffset());
            attributes.put("Location", linkStartPosition.getLocation());
        }

        String type;

        // External links are recorded as ExternalURLNavigation with the URL attribute; internal
        // links send only the type and the attributes gathered above.
        if (link.isExternal())
        {
            type = "ExternalURLNavigation";
            attributes.put("URL", link.getUrl().toString());
        }
        else
        {
            type = "InternalLinkNavigation";
        }

        ReadingStreams.performAction(ReadingStreamsIdentifiers.MAIN_CONTENT, type, attributes);
    }

    /**
     * Publishes and flushes reading streams data when context changes
     */
    @Override
    public void onContextSwitch(final ReaderUIContext previous, final ReaderUIContext current)
    {
        // If the service is missing, a warning is logged and no contexts are ended or started.
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);

        if (readingStreamsService == null)
        {
            LOG.warning("Could not collect context switch data, no reading streams service available");
            return;
        }

        readingStreamsService.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The previous context is ended before the current one starts. Either may be null;
                // for example, a switch with no previous context only starts the current one.
                if (previous != null)
                {
                    String uiElementName = previous.getContextName();
                    readingStreamsService.endContext(uiElementName);
                }
                
                if (current != null)
                {
                    String uiElementName = current.getContextName();
                    readingStreamsService.startContext(uiElementName);
                }
                
                // Cleared so the first screen in the new context is published even if its viewport
                // has not changed.
                lastViewport = null;
            }
        });
    }

    public void onBookShown(Book book)
    {
        // Showing a book republishes the orientation and display mode without republishing book
        // info.
        publishOrientation();

        publishLargerMode();
    }

    private void publishLargerMode()
    {
        // Display mode 1 is recorded as true and any other value as false.
        boolean mode = DisplayInfo.getDisplayMode() == 1;
        ReadingStreamsService service = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        service.setSetting(ReadingStreamsIdentifiers.SETTINGS, LARGER_MODE_KEY, mode, false);
    }

    @Override
    public int getPriority()
    {
        return 100;
    }

    @Override
    public long getTimeout()
    {
        return 0;
    }
    
    // convenience methods
    public void onBookOpened(Book book, boolean deleted) throws EventInvalidException
    {
        // Opening a book queues the same book-info task as reading start, but without publishing
        // orientation or clearing lastViewport.
        publishBookInfo();
    }

    /**
     * Publishes screen information when a fixed format page is updated.
     */
    @Override
    public void onPageUpdate(FixedFormatPageUpdateType type)
    {
        // Fixed-format page updates take the same screen-publishing path as rendering completion.
        publishScreenInfo();
    }

    /**
     * The listener-interface entry points below delegate to the on* methods, so both names behave
     * the same.
     */
    @Override
    public void bookOpened(Book book, boolean deleted) throws EventInvalidException
    {
        onBookOpened(book, deleted);
    }

    @Override
    public void bookClosed(Book book, boolean deleted)
    {
        onBookClosed(book, deleted);
    }

    @Override
    public void bookShown(Book book)
    {
        onBookShown(book);
    }
}
