/*
 * Records the reader's current display settings to the reading streams service: font size, font
 * family, boldness, line spacing, text alignment and margins, plus several fixed-layout flags.
 * Most publish methods look up the service, log and return if it is absent, and otherwise hand a
 * Runnable to rss.i. Inside that Runnable they check renderer capabilities, read the live value
 * from the reader UI or current book, and record it under a setting name. publishAll runs the six
 * display-setting publishers with finalRegistration false, both when a book is shown and on
 * selected reading events.
 */
package com.amazon.ebook.booklet.reader.impl.ui.font;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.restricted.device.KindleSystemServices;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;

/**
 * Publishes the settings when user applies them.
 * Note for all settings the interface now will be application
 * controlled. Meaning the reader will be given valid values
 * and just need to do "index" - index mapping.
 */
public class FontReadingStreamsPublisher implements ReadingEventHandler, ShownBookHandler<Book> {
    //TODO: the reading stream should pass the indices used by Kindle font and margin menu
    //      so we don't need the dirty "mapping" here

    /** Default log for this class. */
    private final static Log LOG = Log.uf("FontReadingStreamsPublisher");

    /** Instance of the reader UI. **/
    private final ReaderUI readerUi;

    /** Instance of the reader SDK. **/
    private final ReaderSDK readerSdk;

    /** Small font size string */
    static final String SIZE_SMALL = "SMALL";

    /** Medium font size string */
    static final String SIZE_MEDIUM = "MEDIUM";

    /** Large font size string */
    static final String SIZE_LARGE = "LARGE";

    /** UNKNOWN string, used when no known value matches */
    static final String SIZE_UNKNOWN = "UNKNOWN";

    /** Text alignment: NON-JUSTIFIED **/
    private static final String ALIGN_NON_JUSTIFIED = "NON_JUSTIFIED";

    /** Text alignment: JUSTIFIED **/
    private static final String ALIGN_JUSTIFIED = "JUSTIFIED";

    /**
     * Display Info
     */
    private static final String DISPLAY_INFO_TAG = "Display Info";

    /**
     * Constructor.
     *
     * @param readerSdk The SDK used in the application.
     * @param readerUi The UI of the reader application.
     */
    public FontReadingStreamsPublisher(ReaderSDK readerSdk, ReaderUI readerUi) {
        Validate.requireNonNull(readerSdk);
        Validate.requireNonNull(readerUi);

        this.readerSdk = readerSdk;
        this.readerUi = readerUi;
    }


    /**
     * Records the boldness setting under "BoldControl" as a string. The value comes from
     * readerUi.getBoldness() passed through UIUtils.gO. Nothing is recorded when the renderer
     * lacks boldness support or no renderer capabilities are available.
     */
    public void publishBoldIndex(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect font bold index to reading streams, no reading streams service available");
            return;
        }

        // The capability check and the value read sit inside the Runnable. The recorded value is
        // therefore whatever the UI holds when the Runnable runs, not when publishBoldIndex was
        // called.
        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish font bold index to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsBoldness()) {
                    LOG.debug("Not publishing font bold index data to reading streams since it is disabled in the book.");
                    return;
                }

                String boldIndex = Integer.toString(UIUtils.gO(readerUi.getBoldness()));
                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                // The Display Info debug line is written only for non-final registrations on a
                // device whose system services report pre-GMC. A missing KindleSystemServices only
                // skips the log line; the setting is still recorded below.
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Font Bold Index" });
                    LOG.logDebug(message, new String[] { boldIndex }, null);
                }
                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "BoldControl", boldIndex, finalRegistration);
            }
        });
    }

    /**
     * Records font size twice: the UI's index under "FontSize" and the point size looked up from
     * the UI's mapping table under "FontSizePoints".
     */
    public void publishFontSize(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect font size to reading streams, no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish font size to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsFontSize()) {
                    LOG.debug("Not publishing font size data to reading streams since it is disabled in the book.");
                    return;
                }

                float[] fontSizeTable = readerUi.getFontSizeMapping();
                int fontSizeIndex = readerUi.getFontSize();
                // The index from getFontSize must lie within the array from getFontSizeMapping,
                // since it is used directly as an array index. For example, index 2 with a table
                // of {7.0, 9.0, 12.0} gives 12.0.
                float fontSize = fontSizeTable[fontSizeIndex];

                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Font Size Index", "Font Size" });
                    LOG.logDebug(message, new String[] { Integer.toString(fontSizeIndex), Float.toString(fontSize) },
                            null);
                }

                // The index is recorded through rss.f as an int. The point size is turned into a
                // string with String.valueOf, so 12.0f is recorded as "12.0".
                rss.f(ReadingStreamsIdentifiers.dmb, "FontSize", fontSizeIndex, finalRegistration);
                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "FontSizePoints", String.valueOf(fontSize), finalRegistration);
            }
        });
    }

    /**
     * Records the UI's font family string unchanged under "FontFace", provided the renderer
     * reports font-family support.
     */
    public void publishFontFamily(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect font family to reading streams, no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish font family to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsFontFamily()) {
                    LOG.debug("Not publishing font family data to reading streams since it is disabled in the book.");
                    return;
                }


                String fontface = readerUi.getFontFamily();
                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Font Family" });
                    LOG.logDebug(message, new String[] { fontface }, null);
                }

                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "FontFace", fontface, finalRegistration);
            }
        });
    }

    /**
     * Records line spacing as a size word rather than a number. getLineSpacing is mapped through
     * fontSizeName, so 0 becomes SMALL, 1 MEDIUM, 2 LARGE, and any other value UNKNOWN.
     */
    public void publishLineSpacing(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect line spacing to reading streams, " +
                "no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish line spacing to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsLineSpacing()) {
                    LOG.debug("Not publishing line spacing data to reading streams since it is disabled in the book.");
                    return;
                }

                int lineSpacing = readerUi.getLineSpacing();
                String lineSpacingStr = fontSizeName(lineSpacing);
                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Line spacing" });
                    LOG.logDebug(message, new String[] { lineSpacingStr }, null);
                }
                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "LineSpacing", lineSpacingStr, finalRegistration);
            }
        });
    }

    /**
     * Unlike the other publishers, this one makes no renderer or book check. It only passes the
     * "ShowAlignmentNotSupported" name to rss.gB inside the Runnable.
     */
    public void publishAlignmentNotSupported() {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not publish Alignment not supported message to reading streams, " +
                "no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                rss.gB(ReadingStreamsIdentifiers.dmb, "ShowAlignmentNotSupported");
            }
        });
    }

    /**
     * These one-line methods forward to the real publishers. publish covers boldness only, and
     * both the crop-margin and auto-crop variants end up in publishAutoCrop.
     */
    public void publish(final boolean finalRegistration) { publishBoldIndex(finalRegistration); }
    public void publishCropMarginChanged(final boolean finalRegistration) { publishAutoCrop(finalRegistration); }
    public void publishAutoCropChanged(final boolean finalRegistration) { publishAutoCrop(finalRegistration); }
    public void publishRefreshChanged(final boolean finalRegistration) { publishFixedLayoutPageRefresh(finalRegistration); }
    public void publishDualPageSpreadChanged(final boolean finalRegistration) { publishDualPageSpread(finalRegistration); }
    public void publishVirtualPanelChanged(final boolean finalRegistration) { publishVirtualPanel(finalRegistration); }
    public void publishAnimateChanged(final boolean finalRegistration) { publishFixedLayoutAnimation(finalRegistration); }
    public void publishMarginChanged(final boolean finalRegistration) { publishMargins(finalRegistration); }
    public void publishFontFaceChanged(final boolean finalRegistration) { publishFontFamily(finalRegistration); }
    /** The page layout (alignment) changed. */
    public void publishPageLayoutChange(final boolean finalRegistration) { publishTextAlignment(finalRegistration); }


    /**
     * Text alignment is published only when ReaderUtils.isYjFixedLayout accepts the current book.
     * That check runs before the service lookup, so for other books nothing is logged and no
     * Runnable is queued.
     */
    public void publishTextAlignment(final boolean finalRegistration) {
        if (!ReaderUtils.isYjFixedLayout(readerSdk.getCurrentBook())) {
            return;
        }

        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect text alignment to reading streams, " +
                "no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish text alignment to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsJustification()) {
                    LOG.debug("Not publishing text alignment data to reading streams since it is disabled in the book.");
                    return;
                }

                // getJustification is turned into a word by alignmentName: 0 becomes
                // NON_JUSTIFIED, 1 becomes JUSTIFIED, and anything else UNKNOWN.
                int alignment = readerUi.getJustification();
                String alignmentStr = alignmentName(alignment);
                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Text Alignment" });
                    LOG.logDebug(message, new String[] { alignmentStr }, null);
                }
                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "Alignment", alignmentStr, finalRegistration);
            }
        });
    }

    /**
     * Records the margin setting as a size word. The UI's margin value is matched against a list
     * from the reader resource bundle, and the matching position is named through fontSizeName.
     */
    public void publishMargins(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.warning("Could not collect line spacing to reading streams, " +
                "no reading streams service available");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                RendererCapabilities rendererCapabilities = getRendererCapabilities();
                if (rendererCapabilities == null) {
                    LOG.warning("Could not publish content margin to reading streams, no renderer capabilities");
                    return;
                }

                if (!rendererCapabilities.supportsMargins()) {
                    LOG.debug("Not publishing font size data to reading streams since it is disabled in the book now.");
                    return;
                }

                //get margin settings from the reader properties
                int[] wordsPerLineList = null;
                // getObject returns an Object that is cast to int[], so each margin key in this
                // bundle must hold an int array. ResourceBundle throws MissingResourceException
                // when the bundle or a key cannot be found.
                ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

                // book type 3 uses the PDF margin list
                if ((readerSdk.getCurrentBook() != null) && (readerSdk.getCurrentBook().getType() == 3)) {
                    // Books whose getType() is 3 use the separate ".pdf" margin list; a null
                    // current book falls through to the general list.
                    wordsPerLineList = (int [])bundle.getObject("font.wordsperline.margin.list.pdf");
                }
                else {
                    wordsPerLineList = (int [])bundle.getObject("font.wordsperline.margin.list");
                }

                // The larger of the left and top margins is the value searched for. For example,
                // left 3 and top 5 give 5; with a list of {3, 5, 7} that is position 1, which is
                // recorded as MEDIUM.
                int wordsPerLine = Math.max(readerUi.getMarginLeft(), readerUi.getMarginTop());

                // set margins
                int marginIndex = -1;
                // The first equal entry wins if the list has duplicates. With no match,
                // marginIndex stays -1, and fontSizeName turns that into UNKNOWN.
                for (int i = 0; i < wordsPerLineList.length; ++i) {
                    if (wordsPerLine == wordsPerLineList[i]) {
                        marginIndex = i;
                        break;
                    }
                }

                // Only list positions 0 to 2 get a size word. In a longer list, position 3 or
                // later is recorded as UNKNOWN, the same as no match.
                String contentMargins  = fontSizeName(marginIndex);

                KindleSystemServices ksc = Framework.getService(KindleSystemServices.class);
                if (!finalRegistration && ksc != null && ksc.isPreGMC()) {
                    LogMessage message = new LogMessage(DISPLAY_INFO_TAG, new String[] { "Margins" });
                    LOG.logDebug(message, new String[] { contentMargins },
                            null);
                }
                rss.recordStringSetting(ReadingStreamsIdentifiers.dmb, "Margins", contentMargins, finalRegistration);
            }
        });
    }

    /**
     * Records the fixed-layout page refresh flag as a boolean under the "FixedLayoutAction" group.
     * There is no renderer-capability check here, only the service lookup.
     */
    public void publishFixedLayoutPageRefresh(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.a(Log.ul, new String[] {"ReadingStreamsService"},
                    "Not able to send fixed layout actions state to reading streams");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                // The current book is fetched inside the Runnable, so the flag belongs to
                // whichever book is current when the Runnable runs.
                boolean isPageRefresh = ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getPageRefresh();
                rss.c("FixedLayoutAction", "PageRefresh", isPageRefresh, finalRegistration);
            }
        });
    }

    /**
     * Virtual panel, dual page spread and auto crop go through the static ReadingStreams.c
     * instead. There is no service lookup and no Runnable, so the flag is read from the current
     * book at call time.
     */
    public void publishVirtualPanel(final boolean finalRegistration) {
        ReadingStreams.c("FixedLayoutAction", "VirtualPanel", ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getVirtualPanel(), finalRegistration);
    }

    public void publishDualPageSpread(final boolean finalRegistration) {
        ReadingStreams.c("FixedLayoutAction", "DualPageSpread", ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getDualPageSpread(), finalRegistration);
    }

    public void publishFixedLayoutAnimation(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.a(Log.ul, new String[] {"ReadingStreamsService"},
                    "Not able to send fixed layout actions state to reading streams");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                boolean isAnimation = ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getAnimate();
                rss.c("FixedLayoutAction", "Animation", isAnimation, finalRegistration);
            }
        });

    }

    /**
     * Fit-to-screen follows the same queued pattern as page refresh and animation. None of the
     * shown methods call it, and publishAll leaves it out.
     */
    public void publishFitToScreen(final boolean finalRegistration) {
        final ReadingStreamsService rss = (ReadingStreamsService)readerSdk.getService(ReadingStreamsService.class);
        if (rss == null) {
            LOG.a(Log.ul, new String[] {"ReadingStreamsService"},
                    "Not able to send fixed layout actions state to reading streams");
            return;
        }

        rss.i(new Runnable() {
            public void run() {
                boolean isFitToScreen = ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getFitToScreen();
                rss.c("FixedLayoutAction", "FitToScreen", isFitToScreen, finalRegistration);
            }
        });
    }

    public void publishAutoCrop(final boolean finalRegistration) {
        ReadingStreams.c("FixedLayoutAction", "AutoCrop", ReaderUtils.fixedLayoutDataFor(readerSdk.getCurrentBook()).getAutoCrop(), finalRegistration);
    }

    /**
     * Reacts to reading events. Any group other than duV returns at once; within that group, the
     * events duX, duZ and dvf trigger publishAll, and all other events are ignored.
     */
    public void b(Integer eventGroup, Integer event)
    {
        if(eventGroup != ReadingEventHandler.duV) {
            return;
        }

        if(event == ReadingEventHandler.duX ||
                event == ReadingEventHandler.duZ ||
                event == ReadingEventHandler.dvf) {
            publishAll();
        }
 
    }

    /**
     * Returns null when there is no current controller or when the controller's IL() yields null.
     * Every caller treats null as a reason to log a warning and skip recording.
     */
    private RendererCapabilities getRendererCapabilities() {
        BookController bookController = readerSdk.getCurrentController();
        if (bookController == null) {
            return null;
        }

        RendererCapabilities renderer = bookController.IL();
        if (renderer == null) {
            return null;
        }

        return renderer;
    }

    /**
     * Shared by the line spacing and margin publishers to turn a 0-2 position into SMALL, MEDIUM
     * or LARGE. Any other value, including -1, gives SIZE_UNKNOWN.
     */
    private String fontSizeName(int i) {
        final String result;
        switch(i) {
        case 0:
            result = SIZE_SMALL;
            break;
        case 1:
            result = SIZE_MEDIUM;
            break;
        case 2:
            result = SIZE_LARGE;
            break;
        default:
            result = SIZE_UNKNOWN;
        }

        return result;
    }

    private String alignmentName(int alignment) {
        final String result;
        switch(alignment) {
        case 0:
            result = ALIGN_NON_JUSTIFIED;
            break;
        case 1:
            result = ALIGN_JUSTIFIED;
            break;
        default:
            // An unrecognised alignment reuses SIZE_UNKNOWN, so alignment and size settings share
            // the same "UNKNOWN" text.
            result = SIZE_UNKNOWN;
        }

        return result;
    }

    /**
     * called when a book is shown
     */
	public void onBookShown(Book book) {
            // Showing a book republishes every display setting as a non-final registration. On
            // pre-GMC devices this also writes the Display Info debug lines.
            publishAll();
	}

	public int cf() {
            return 100;
	}

	public long cg() {
            return 0;
	}

	/**
	 * Publishes, in this order: font size, font family, line spacing, text alignment, margins,
	 * boldness. Each call queues its own Runnable, and text alignment is skipped for books that
	 * are not YJ fixed layout. Fixed-layout flags are not part of this batch.
	 */
	private void publishAll() {
            publishFontSize(false);
            publishFontFamily(false);
            publishLineSpacing(false);
            publishTextAlignment(false);
            publishMargins(false);
            publishBoldIndex(false);
        }

	/**
	 * Passes the "DisplaySettings" name to ReadingStreams.gA under the bBf identifier and then to
	 * ReadingStreams.LI. stopDisplaySettings passes the same name to LJ, so the two strings must
	 * stay identical.
	 */
	public void startDisplaySettings(){
        	ReadingStreams.gA(ReadingStreamsIdentifiers.bBf, "DisplaySettings");
		ReadingStreams.LI("DisplaySettings");
    	}

    	public void stopDisplaySettings(){
        	ReadingStreams.LJ("DisplaySettings");
    	}

	/**
	 * called when a book is shown
	 */
	public void b(final IBook book) {
	    // Adapts the IBook callback to onBookShown by casting to Book. An IBook that is not a Book
	    // causes a ClassCastException here.
	    onBookShown((Book)book);
	}
}
