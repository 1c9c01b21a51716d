package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.ui.DisplaySettingActions;
import com.amazon.ebook.booklet.reader.sdk.ui.DisplayToggleAction;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplaySettingActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.DisplayToggleActionProvider;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.control.behavior.event.BookOpenCompletedEvent;
import com.amazon.kindle.device.SystemAlert;
import com.amazon.kindle.kwis.service.KWISService;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.HighLightMenuService;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ReaderUtils {

	private static final Log LOG = Log.getLogger("ReaderUtils");
	
    private static final LogMessage scrubberLogMessage = new LogMessage("Scrubber Supported Info", new String[]{
    		"bookType", "isBookTypeSupported", "contentType", "isContentTypeSupported", "bookMetadataBookType", "isFixedLayout", "isFixedLayoutManga","isScrubberSupportedForBook"
    });

    /**
     * The book types currently supported by the scrubber.
     */
	private static final int[] scrubberBookTypes = {0, 1, 2, 4};
    
    /**
     * The content types currently supported by the scrubber.
     */
    private static final int[] scrubberContentTypes = {5};
    
    /**
     * The book types currently supported to have Header Panel.
     */
    private static final int[] headerPanelBookTypes = {0, 1, 2, 4};

    /**
     * The content types currently supported to have Header Panel.
     */
    private static final int[] headerPanelContentTypes = {5, 6};
    
    /**
     * The layouts currently supported to have Header Panel.
     */
    private static final int[] headerPanelLayouts = {0};

    /**
     * Feature name used in the Header Panel eligibility log messages.
     */
    private static final String headerPanelLabel = "Header panel";
    
    /**
     * The book type for YJ books 
     */
    private static final int yjBookTypeCode = 4;
    
    /**
     * Determines if scrubber is enabled for Fixed Layout books.
     */
    private static final boolean fixedLayoutScrubberEnabled = true;
    
    /**
     * determines the display of the highlight menu
     */
    private static final boolean highlightMenuEnabled = true;

    /**
     * determines bidi support
     */
    private static final boolean bidiSupportEnabled = true;

    /**
     * Thread name for loading the kwis treatment on boot up
     */
    private static final String kwisBootupTreatmentKey = "loadKwisTreatmentOnBootup";
    
    private static boolean treatmentLoadedFlag;
    
    private static boolean bootupPendingFlag = false;

	/**
     * determines sidecar consumption
     */
    private static final boolean sidecarConsumptionEnabled = true;

    /** Feature flags of the translator: version 3 of its service API, Estonian among its languages. */
    private static final boolean translatorApiV3Enabled = true;
    private static final boolean estonianTranslationEnabled = true;

    /**
     * determines whether the public notes feature is gated via DeviceCapabilityManager
     */
    private static final boolean publicNotesEnabled = true;
    
    /**
     * @return The current {@link FixedLayoutDataObjectV3} based on the current book.
     */
    public static FixedLayoutDataObjectV3 currentFixedLayoutData() {
        
        // Unlike most lookups in this class, a missing ReaderSDK service throws here instead of
        // returning a default.
        ReaderSDK reader = Framework.getService(ReaderSDK.class);
        if (reader == null) {
        	throw new RuntimeException("Unable to get readerSDK.");
        }
        return fixedLayoutDataFor(reader.getCurrentBook());
    }
    
    /**
     * @param book the book to get {@link FixedLayoutDataObjectV3} for
     * @return the {@link FixedLayoutDataObjectV3} for the given book
     */
	public static FixedLayoutDataObjectV3 fixedLayoutDataFor(final Book book) {

		ReaderSDK reader = Framework.getService(ReaderSDK.class);
		if (reader == null) {
			throw new RuntimeException("Unable to get readerSDK.");
		}
        // The book controller supplies a per-book registry key. The shared "fixed.layout.data.v3"
        // key is used when there is no book, no controller or no key. The cast assumes the
        // registry holds a FixedLayoutDataObjectV3 under that key.
        String mapKey = null;
        if (book != null) {
            BookController bookController = reader.getBookController(book.getPath());
            if(null != bookController){
                mapKey = bookController.getFixedLayoutDataKey(book);
            }
        }
        if(null == mapKey){
            mapKey = "fixed.layout.data.v3";
        }
        return (FixedLayoutDataObjectV3) reader.getDataObjectRegistry().getDataObject(mapKey);
    }
	
	/**
	 * @param book the book to check
	 * @return whether the scrubber is supported for the given book
	 */
	public static boolean isScrubberSupported(Book book) {
        
        if (book == null) {
            LOG.error("book is null, scrubber is not supported for book");
            return false;
        }
        
        BookMetadata bookMetadata = book.getMetadata();
        
        if (bookMetadata == null) {
            LOG.error("No book metadata, scrubber is not supported for book");
            return false;
        }
        
        boolean isBookTypeSupported = ArrayUtils.contains(book.getType(), scrubberBookTypes);
        
        int contentType = bookMetadata.getContentType();
        
        boolean isContentTypeSupported = ArrayUtils.contains(contentType, scrubberContentTypes);
        
        boolean isFixedLayout = bookMetadata.isFixedLayout();
        
        boolean isFixedLayoutManga = isFixedLayoutScrubbable(book);

		// Non-fixed-layout books need only the type and content type checks. Fixed-layout books
		// also need isFixedLayoutScrubbable and the fixed layout scrubber flag.
		boolean isScrubberSupportedForBook = isBookTypeSupported
				&& isContentTypeSupported
				&& (!isFixedLayout || (isFixedLayoutManga && fixedLayoutScrubberEnabled));

        // The values are gathered only when debug logging is on, yet they are written at info
        // level.
        if (Log.isDebugEnabled()) {
            LOG.infoMessage(scrubberLogMessage, 
                new String[]{
                    Integer.toString(book.getType()),
                    Boolean.toString(isBookTypeSupported),
                    Integer.toString(contentType),
                    Boolean.toString(isContentTypeSupported),
                    Integer.toString(book.getMetadata().getBookType()),
                    Boolean.toString(isFixedLayout),
                    Boolean.toString(isFixedLayoutManga),
                    Boolean.toString(isScrubberSupportedForBook)
                }, null);
        }
        
        return isScrubberSupportedForBook;
	}
	
	/**
	 * Public Notes is supported if the 'publicnotes' device capability is enabled
	 * @return true: if public notes is available; else: false
	 */
	public static boolean isPublicNotesEnabled() {
		if (!publicNotesEnabled) {
			return false;
		}
		final DeviceCapability deviceCapability = DeviceCapabilityManager.getDeviceCapability();
		if (deviceCapability == null) {
			LOG.info("Disabling 'Public Notes' as unable to instantiate DeviceCapabilityManager");
			return false;
		}
		
		return deviceCapability.isEnabled("publicnotes");
	}

	/**
	 * Whether download URLs of DRM vouchers carry the voucher versions the renderer supports. The
	 * renderer reports no versions off the device, so this is off.
	 */
	/** A visual (fixed) layout: the navigator's book keeps its pages' layout. */
	public static boolean isVisualLayout(com.amazon.ebook.booklet.reader.sdk.BookNavigator navigator) {
		return navigator != null && navigator.getBook() != null && navigator.getBook().isFixedLayout();
	}

	/** Whether highlights are selected by whole lines: not on this reader (selections follow words). */
	public static boolean isLineSelectionMode(com.amazon.ebook.booklet.reader.sdk.PageLayout layout) {
		return false;
	}

	/** Whether the scrubber lays the book out compactly: no, it always uses its full layout here. */
	public static boolean isCompactLayout(com.amazon.ebook.booklet.reader.sdk.content.Book book) {
		return false;
	}

	public static boolean isVoucherVersioningEnabled() {
		return false;
	}

	/**
	 * Checks RTL support off of a feature flag
	 * @return RTL layout support flag
	 */
	public static boolean isRtlLayoutSupported() {
		return bidiSupportEnabled;
	}

	/**
	 * Checks if sidecar consumption is enabled
	 * @return sidecar consumption flag
	 */
    public static boolean isSidecarSupported() {
            return sidecarConsumptionEnabled;
    }

	/**
	 * Checks if highlight is supported
	 * @return highlight support flag
	 */
	public static boolean isHighlightSupported() {
		return true;
	}

	/**
	 * Checks if BiDi support is enabled
	 * @return flag to confirm if bidi support is enabled
	 */
	public static boolean isBidiDisplaySupported () {
		return isRtlLayoutSupported();
    }
    
    /**
     * Only mobi8 books with fixed layout and metadata book type 1, or YJ books with fixed layout,
     * qualify. The caller must make sure the book and its metadata are not null.
     */
    private static boolean isFixedLayoutScrubbable(Book book) {
        return (book.getType() == 1 && book.getMetadata().isFixedLayout() && book.getMetadata().getBookType() == 1)
        	|| (book.getType() == 4 && book.getMetadata().isFixedLayout());
    }
    
	public static String getAssetIdFromPath(String path, ReaderSDK reader) {

		if(path == null || reader == null) {
			return null;
		}

		try {
			Book book = reader.getBookManager().getBook(path, ProfileManager.getInstance().getProfileName());
			if (book == null || book.getMetadata() == null) {
				return null;
			}

			return book.getMetadata().getGUID();

		} catch(Exception e) {
			LOG.error("Error while getting asset id from book metadata", e);
		}

		return null;
	}
	
	/**
	 * Returns true when the selection holds at most four words, counting five or more as too long.
	 * A selection whose ends share a start position counts as one word and returns true at once.
	 * Needs a navigator from the reader, and the start and end elements must be non-null whenever
	 * a selection exists.
	 */
	public static boolean isSelectionWithinFourWords(ReaderSDK reader) {
        BookNavigator nav = reader.getNavigator();
        Book book = reader.getCurrentBook();
        Element from = nav.getSelectionStart();
        Element to = nav.getSelectionEnd();
        if (!nav.hasSelection() || StringUtils.isEmpty(from.getText()) 
        	|| StringUtils.isEmpty(to.getText())) {
    		return false;
    	} else if (from.getStartPosition().equals(to.getStartPosition())) {
            return true;
		} else {
			// Words are read forward from the selection start and peeled off the front of the
			// trimmed selected text, one at a time. The loop stops at the first word that does not
			// begin what is left, so text between words that the iterator does not return ends the
			// count early.
			int count = 0;
			WordIterator words = reader.getCurrentBook().getWordIterator(from.getStartPosition());
			String remaining = book.getText(from.getStartPosition(), to.getEndPosition()).trim();
			while (words.hasNext()) {
				String word = words.nextWord().text;
				// This check runs before the word just read is matched, so it fires on the sixth
				// word read, once five have already been counted. For example, a five-word
				// selection counts 5 and then returns false here if the iterator has more words.
				if (count > 4) {
					words.close();
					// If we are more than 4 words before reaching the to position then the selection is more than 4 words
			        return false;
				}
				if (!remaining.startsWith(word)) {
					// We didn't find the word at the current position, move on to the next one
					break;
				}
				// We did find the word at the current position. Remove it from remaining and continue
				remaining = remaining.substring(word.length(), remaining.length()).trim();
				count++;
				
			}
			// The iterator is closed on this path as well as on the early return, so every route
			// out of the loop releases it.
			words.close();
			// Reached when the iterator runs out or a word fails to match; a count of 0 through 4
			// means the selection is short.
			return count <= 4;
		}
    }

	/**
	 * Checks if the current selection is > 4 words.
	 * This function assumes that the selection object exists.
	 * @param reader reader SDK.
	 * @return true if the selection spans more than 4 words.
	 */
	public static boolean hasLongSelection(ReaderSDK reader) {
		BookNavigator nav = reader.getNavigator();
		Element from = nav.getSelectionStart();
		Element to = nav.getSelectionEnd();
		if (nav.hasSelection() && !from.getStartPosition().equals(to.getStartPosition())) {
			int count = 0;
			ScreenInfo screenInfo = reader.getPageManager().getCurrentPage().getScreenInfo();
			// getting the page elements to walk through
			Element[] pageElements = screenInfo.getElements();
			// getting the elements' offset in the page elements
			int from_page_off = screenInfo.indexOf(from.getStartPosition(),
					from.getEndPosition());
			int to_page_off = screenInfo.indexOf(to.getStartPosition(),
					to.getEndPosition());

			// If there is no valid offset for to or from element, walk the words of the book
			if (from_page_off == -1 || to_page_off == -1) {
				WordIterator words = reader.getCurrentBook().getWordIterator(from.getStartPosition());
				while (words.hasNext()) {
					WordEntry word = words.nextWord();
					if (count > 4) {
						words.close();
						return true;
					}
					// A word whose position is past the selection end stops the count. A word with
					// a null position is still counted.
					if (word.position != null && word.position.compareTo(to.getEndPosition()) > 0) {
						break;
					}
					count++;
				}
				words.close();
		    } else {
				// The walk starts at the start element's index on the page and stops at the first
				// element ending after the selection end.
				for (int j = from_page_off; j < pageElements.length
						&& pageElements[j].getEndPosition().compareTo(to.getEndPosition()) <= 0; j++) {
					// Non-word elements are skipped. So is an element that shares its start
					// position with the next element, so that several pieces of one word count
					// once.
					if(pageElements[j].isWord() == false || (j+1 < pageElements.length && pageElements[j].getStartPosition().compareTo(pageElements[j+1].getStartPosition()) == 0)){
						continue;
					}
					// Pre-increment returns as soon as the fifth word is counted, without walking
					// the rest of the page.
					if (++count > 4) {
						return true;
					}
				}
			}
			return count > 4;  
		}
	    return false;
	}

	/**
	 * Debug only helper method to load a fixed ramp of font sizes for the kindle.
	 * This is useful when debugging typesetting issues or to allow the user to edit
	 * the font size ramp through an API or directly in a text file.
	 * 
	 * @param location the location and name of the file to load the font ramp from.
	 *                <p>The file should contain a space delimited list of floats, e.g. 10.0 12.0 14.0 16.0 etc
	 * @return the parsed font size ramp, or null if we could not parse the one we were tried.
	 */
	public static float[] loadFontSizeRamp(String location, int fontRampSize) {
		
		Validate.notNull(location);
		
		File fontRampFile = new File(location).getAbsoluteFile();
		if (!fontRampFile.exists()) {
			// Don't have a file to use
			if (Log.isDebugEnabled()) {
				LOG.debug("No debug font ramp to use");
			}
			return null;
		}
		
		try {
			String contents = FileSystemUtil.readFileToString(location);
		
			// Only single spaces delimit entries. Two spaces in a row leave an empty entry, and
			// that entry then fails to parse as a float.
			String[] sizeStringArray = StringUtil.split(contents, ' ');
			if (sizeStringArray.length != fontRampSize) {
				// Sanity test
				if (Log.isDebugEnabled()) {
					LOG.debug("Need to have " + fontRampSize + " font sizes in the ramp, but got " + sizeStringArray.length);
				}
				return null;
			}
			
			float[] fontRampValues = new float[fontRampSize];
			for (int i = 0; i < sizeStringArray.length; i++) {
				try {
					// The trim removes a trailing newline or tab from the last entry of the file
					// before parsing.
					fontRampValues[i] = Float.parseFloat(sizeStringArray[i].trim());
				}
				catch (NumberFormatException e) {
					if (Log.isDebugEnabled()) {
						LOG.debug("Could not parse float value, got " + sizeStringArray[i], e);
					}
					return null;
				}
			}
			return fontRampValues;
		}
		catch (IOException e) {
			if (Log.isDebugEnabled()) {
				LOG.debug("Could not read file contents while getting font sizes", e);
			}
		}
		return null;
	}	

	/**
	 * Checks whether the book is a YJ book with a fixed layout.
	 * @param book
	 * @return boolean
	 */
	public static boolean isYjFixedLayout(final Book book) {    
		if (book == null || book.getMetadata() == null) {
			return false;
		}
		return book.getType() == 4 && book.getMetadata().isFixedLayout();
	}
	
	public static boolean isYjReflowable(final Book book) {
		if (book == null || book.getMetadata() == null) {
			return false;
		}
		return book.getType() == 4 && !book.getMetadata().isFixedLayout();
	}
	
	public static boolean isHeaderPanelEligible(final Book book) {
		if ((null == book) || (null == book.getMetadata())) {
			return false;
		}
		
		// The && binds tighter than the ||. So a flagged YJ reflowable book or the built-in sample
		// qualifies, and either one must also be horizontal with RTL layout support on.
		return isRtlLayoutSupported() && book.isHorizontal() && (isYjReflowable(book) && book.getMetadata().isFlagged()
			|| isBuiltInSampleBook(book));
	}
	
    public static boolean isCurrentBookBuiltInSample() {
        ReaderSDK reader = Framework.getService(ReaderSDK.class);
        if (reader == null) {
            return false;
        }
        Book book = reader.getCurrentBook();
        return isBuiltInSampleBook(book);
    }

	public static boolean isBuiltInSampleBook(Book book) {
		
		if (book == null) {
			return false;
		}
		
		// Only type 0 books can be the built-in sample, and they match only by exact path under
		// the documents directory.
		if (book.getType() == 0) {
			String path = Const.getInstance().getDocumentsDirectory() + File.separatorChar + MetadataUtils.getSampleBookFileName();
			return path.equals(book.getPath());
		}
		else {
			return false;
		}
	}
	
	public static boolean isYjHorizontal(Book book) {
		return book != null && isYjReflowable(book) && book.isHorizontal();
	}
	
	public static boolean isYjHorizontalRtl(Book book) {
		return book != null && isYjReflowable(book) && book.isHorizontal() && (ReaderBidiUtils.getBookDirection(book) == BidiUtil.Direction.RTL);
	}
	
	public static boolean isYjVerticalRtol(Book book) {
		// isYjVertical already rules out a null book before isLeftToRight is called.
		return isYjVertical(book) && book.isLeftToRight() == false;
	}
	
	public static boolean isYjVertical(Book book) {
		return book != null && isYjReflowable(book) && !book.isHorizontal();
	}
	
	/**
	 * @param book
	 * @return the layout direction key for the given book
	 */
	public static String getLayoutDirectionKey(Book book) {
		StringBuilder key = new StringBuilder();
		
		if (book.isHorizontal()) {
			// Horizontal formatted books
			key.append("h-");
		} else {
			// Vertically formatted books
			key.append("v-");
		}
		
		if (book.isLeftToRight()) {
			key.append("ltor");
		} else {
			key.append("rtol");
		}
		return key.toString();
	}

	/**
	 * Checks whether the book is a fixed layout mobi8 book that is not previewable.
	 * @param book the book to check
	 * @return boolean
	 */
	public static boolean isFixedLayoutNotPreviewable(Book book) {
		return book != null
				&& book.getMetadata() != null
				&& book.getType() == 1
				&& book.getMetadata().isFixedLayout()
				&& book.getMetadata().getBookType() == 1
				&& !book.getMetadata().isPreviewable();
	}

	/**
	 * Portrait always supports orientation. Landscape needs the current book to declare a fixed
	 * orientation.
	 */
	public static boolean isOrientationSupported() {
        ReaderSDK reader = Framework.getService(ReaderSDK.class);
        if (reader == null) {
            return false;
        }
		if (!FrameworkUtil.isLandscape(reader)) {
			return true;
		}
		return hasFixedOrientation(reader);
	}

	/**
	 * @param reader
	 * @return boolean
	 */
	public static boolean hasFixedOrientation(ReaderSDK reader) {
		// Assumes a current book with metadata. A null fixed orientation gives false, because
		// equalsIgnoreCase returns false for null.
		String fixedOrientation = reader.getCurrentBook().getMetadata().getFixedOrientation();
		return "landscape".equalsIgnoreCase(fixedOrientation) || "portrait".equalsIgnoreCase(fixedOrientation); 
	}
	
	
	/**
	 * Checks if the selection overlaps the current viewport
	 * @param reader - ReaderSDK
	 * @return - boolean
	 */
	public static boolean isSelectionInViewport(ReaderSDK reader) {
		BookNavigator nav = reader.getNavigator();
		Viewport vp = nav.getViewport();
		Element from = nav.getSelectionStart();
		Element to = nav.getSelectionEnd();

		if ((from == null) || (to == null)) {
			return false;
		}

		Position fromPosition = from.getStartPosition();
        Position toPosition = to.getEndPosition();
		Position vpFromPosition = vp.getStartPosition();
        Position vpToPosition = vp.getEndPosition();
        
        // The selection is outside only when both of its ends lie before the viewport start, or
        // both lie after the viewport end. A selection that covers the whole viewport still counts
        // as overlapping.
        return !((fromPosition.compareTo(vpFromPosition) < 0 && toPosition.compareTo(vpFromPosition) < 0) 
        		|| (fromPosition.compareTo(vpToPosition) > 0 && toPosition.compareTo(vpToPosition) > 0));
        
	}
	
	public static void reportChromeTap(ReaderSDK reader, int tapX, int tapY) {
		
		Map<String, Object> metricFields = new HashMap<String, Object>();
		
		metricFields.put("chromeTapX", tapX);
		metricFields.put("chromeTapY", tapY);
		metricFields.put("pageHeight", reader.getDisplayManager().getPageSize().getHeight());
		metricFields.put("pageWidth", reader.getDisplayManager().getPageSize().getWidth());
		metricFields.put("contentType",reader.getCurrentBook().getMetadata().getContentType() );
		metricFields.put("bookType",reader.getCurrentBook().getType() );
		
		ReadingStreams.record("ChromeTapUserAction", metricFields);		
	}
	
	/**
	 * The reader argument is not used; eligibility depends only on the book.
	 */
	public static boolean isHeaderPanelAvailable(ReaderSDK reader, Book book) {
		return isEligibleForFeature(book, headerPanelBookTypes, headerPanelLayouts, headerPanelContentTypes, headerPanelLabel);
	}

	/**
	 * Checks whether a non fixed layout book matches the given book types, layouts and content types.
	 * @param book the book to check
	 * @param checkType the supported book types
	 * @param checkLayout the supported layouts
	 * @param checkContent the supported content types
	 * @param logToken the feature name used in log messages
	 * @return boolean 
	 */
	public static boolean isEligibleForFeature(Book book, int[] checkType, int[] checkLayout, int[] checkContent, String logToken) 
	{
		if (book == null) {
            LOG.error("book is null, " + logToken + " is not supported for book");
            return false;
        }
        
        BookMetadata bookMetadata = book.getMetadata();

        if (bookMetadata == null) {
            LOG.error("No book metadata, " + logToken + " is not supported for book");
            return false;
        }
        
        return (!bookMetadata.isFixedLayout() 
        		&& ArrayUtils.contains(book.getType(), checkType) 
        		&& ArrayUtils.contains(bookMetadata.getBookType(), checkLayout)
        		&& ArrayUtils.contains(bookMetadata.getContentType(), checkContent));
	    
	}

	/**
	 * Consumes the annotation sidecar of the given book.
	 * @param book the book for which sidecar needs to be consumed.
	 * @return true if the sidecar was consumed
	 */
	public static boolean consumeAnnotationSidecar(Book book) {
    	if (null == book) {
    		LOG.error("Book is null, sidecar file cannot be consumed");
    		return false;
    	}
    	
    	// Any exception from consumption, including a missing reader service, is logged and
    	// reported as false.
    	ReaderSDK reader = Framework.getService(ReaderSDK.class);
        if (Log.isDebugEnabled()) {
	        LOG.debug("Annotation sidecar file is being consumed for the book");
		}
		try {
			State annotationState = book.getAnnotationState();
			reader.getBookManager().consumeSidecar(book, annotationState, book.isSidecarEnabled());
			return true;
		} catch (Exception e) {
			LOG.error("Annotation sidecar file consumption failed for book");
			return false;
		}
	}
	
	/**
	 * Get the format name of the given book type.
	 * 
	 * @return String
	 * @param bookType - the book type
	 */
	public static String getBookFormatName(int bookType) {
		String ret;
		switch (bookType) {
			case 0: // Case for mobi7
				ret = "mobi7";
				break;
			case 1: // Case for mobi8
				ret = "mobi8";
				break;
			case 2: // Case for topaz
				ret = "topaz";
				break;
			case 3: // Case for pdf
				ret = "pdf";
				break;
			case 4: // Case for yj
				ret = "yj";
				break;
			// Unknown types are logged and then named "yj", so the caller always gets a usable
			// format name.
			default:
				LOG.error("FONTMENU - getBookFormatAsString() specified " + bookType +
					" is an invalid book type so default to YJ.");
				ret = "yj";
				break;	
		}
		
		return ret;
	}
	
	/**
	 * Get the string representation of an int passed in as a parameter
	 * @param bookType - An int for which a string representation is to be returned
	 * @return String
	 */
	public static String getBookTypeLabel(int bookType) {
		String ret;
		switch (bookType) {
			case 1:
				ret = "Newspaper";
				break;
			case 2:
				ret = "Magazine";
				break;
			case 3:
				ret = "Feed";
				break;
			case 4:
				ret = "Dictionary";
				break;
			case 5:
				ret = "Ebook";
				break;
			case 6:
				// Type 6 and every unmapped value give the same "Unknown" label.
				ret = "Unknown";
				break;
			default: 
				ret = "Unknown";
				break;	
		}
		
		return ret;
	}
	
	public static boolean isHighlightMenuAvailable() {
		if (!highlightMenuEnabled) {
			return false;
		}
		
		HighLightMenuService highlightMenuService = Framework.getService(HighLightMenuService.class);        
        return ((highlightMenuService != null) && (!highlightMenuService.isDisabled()));
    }
    
    public static boolean isCurrentBookFlagged(ReaderSDK reader) {
        return (reader.getCurrentBook() != null) && (reader.getCurrentBook().getMetadata() != null)
                    && reader.getCurrentBook().getMetadata().isFlagged();
    }
    
    public static boolean hasBookInfo(Book book) {
    	return book.getBookInfo() != null;
    }
    
    public static boolean isBookLtr(Book book){
    	if(isRtlLayoutSupported()){
    		return (ReaderBidiUtils.getBookDirection(book) == BidiUtil.Direction.LTR);
    	}    	
    	return true;
    }

	public static String getReaderExceptionMessage(int key) {
		// The key is used as an ordinal of the exception enum. A key outside its range throws
		// ArrayIndexOutOfBoundsException.
		return ReaderExceptionCodes.ReaderExceptionEnum.values()[key].getMessage();
	}
	
	/**
     * Registers an extra identifier for KWIS.
     * @param value value to be used for registering extra identifier
     */
    public static boolean registerKWISExtraIdentifier(String value) {
		if (StringUtil.isEmpty(value)) {
			return false;
		}
        boolean isSuccess = false;
        KWISService kwisService = Framework.getService(KWISService.class);
        if(kwisService == null)
        {
            LOG.error("Kwis service is null and hence couldn't registerKwisExtraId");
            return isSuccess;
        }
        isSuccess = kwisService.registerExtraIdentifier(value);
        if(Log.isDebugEnabled()){
            LOG.debug("Registration for kwis extra id"+value+"is success = "+ isSuccess);
        }
        return  isSuccess;
    }
	
	/**
	 * Loads a kwis treatment on a background thread during boot up.
	 * @param extrId The extra identifier to get kwis treatment for
	 * @param expId The experiment identifier to get kwis treatment for
	 */
	public static void loadBootupTreatment(final String extrId, final String expId) {
		if (StringUtil.isEmpty(extrId) || StringUtil.isEmpty(expId)) {
			LOG.error("Either extra identifier or experiment id is invalid and hence couldn't getKWISTreatment");
			return;
		}
		final KWISService kwisService = Framework.getService(KWISService.class);
        if(kwisService == null)
        {
            LOG.error("KWIS service is null and hence couldn't get KWIS Treatment on bootup");
            return;
        }
        // The treatment is loaded only for its side effects in the service. The result is only
        // logged, and the method returns before the load ends.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Profiler prof = new Profiler("Load Treatment on Bootup", LOG);

                final String treatmentFromKwis = kwisService.loadTreatment(extrId, expId);
                if (Log.isDebugEnabled()) {
                    LOG.debug("KWIS treatment received for extra identifier " + extrId +
                            " and experiment " + expId + "is " + treatmentFromKwis);
                }
                prof.dump("loaded");
            }

        }, kwisBootupTreatmentKey);
	}
	
	/**
	 * Convenience Method to check whether feature is turned on in KWIS or not.
	 * 
	 * @param extrId The value to be used for extra identifier
	 * @param experiment The experiment identifier
	 * @param defaultTreatment The default treatment to be used if KWIS returns null for treatment
	 * @param onString The treatment identifier to check, if the feature is into this treatment then
	 * it is considered as turned on
	 * @param timeoutMs The time/ms, after which kwis treatment returned to default
	 * @return true if the treatment equals onString, false otherwise
	 */
	public static boolean isFeatureOnInKWIS(final String extrId, final String experiment,
			final String defaultTreatment, final String onString, final long timeoutMs) 
	{
		// Objects.equals makes a null treatment equal to a null onString. An empty id gives null,
		// and that then counts as on when onString is also null.
		return Objects.equals(onString, getKWISTreatment(extrId, experiment, defaultTreatment, timeoutMs));
	}

	/**
	 * Method for using connection with KWIS service to get treatment for a device using extrId and experiment Id
	 * @param extrId The extra identifier to be used to get the treatment
	 * @param experiment The experiment identifier
	 * @param defaultTreatment The default treatment to be set if KWIS returns null for treatment
	 * @param timeoutMs The time/ms, after which kwis treatment returned to default
	 * @return {@code String} treatment from KWISService
	 */
	public static String getKWISTreatment(final String extrId, final String experiment,
			final String defaultTreatment, final long timeoutMs) {
		if (StringUtil.isEmpty(extrId) || StringUtil.isEmpty(experiment)) {
			LOG.error("Either extra identifier or experiment id is invalid and hence couldn't getKWISTreatment");
			return null;
		}
		String treatmentFromKwis = null;
        KWISService kwisService = Framework.getService(KWISService.class);
        if(kwisService == null)
        {
            LOG.error("Kwis service is null and hence couldn't getKWISTreatment");
            return null;
        }
        // get treatment from the service
        treatmentFromKwis = kwisService.getTreatment(extrId, experiment, timeoutMs);
        if (Log.isDebugEnabled()) {
            LOG.debug("KWIS treatment received for extra identifier " + extrId +
                " and experiment " + experiment + "is " + treatmentFromKwis);
        }
        // The default is applied only when the service answers null. An invalid id or a missing
        // service returns null before this point.
        if(null == treatmentFromKwis){
            treatmentFromKwis = defaultTreatment;
            LOG.info("KWIS treatment received is null, setting default treatment.");
        }
		return treatmentFromKwis;
	}

	public static boolean isRendererCapable() {
		ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
		RendererCapabilities capabilities = readerSDK.getRendererCapabilities();
		// A missing capabilities object counts as capable. The ReaderSDK service itself must be
		// present.
		return capabilities == null ? true : capabilities.isCapable();
	}

	public static boolean isPageSwipeSupported() {
		return true;
	}
	
	public static boolean isTextSelectionSupported() {
		return true;
	}

	public static boolean isCurrentYjBookFlagged(ReaderSDK reader) {
		return (reader.getCurrentBook() != null) && (reader.getCurrentBook().getMetadata() != null)
				&& (reader.getCurrentBook().getType() == yjBookTypeCode) && reader.getCurrentBook().getMetadata().isYjFlagged();
	}
	
	public static boolean isLanguageRtl(ReaderSDK reader) {
		return LanguageUtils.isRtlLanguage(reader.getLanguage());
	}
	
	/**
	 * Checks whether the reader language is RTL and the book's language id is 4.
	 * @return true if we're in a configuration to display RTL format books
	 */
	private static boolean isRtlFormatBook(ReaderSDK reader) {
		boolean isBookLanguageRtl = isLanguageRtl(reader);
		if (!isBookLanguageRtl) {
			return false;
		}
		
		Book book = reader.getCurrentBook();
		if (book != null) {
		    // Language id 4 marks the book as RTL format, and only when the reader language is
		    // already RTL.
		    if (book.getMetadata() != null && book.getMetadata().getLanguageId() == 4) {
		    	return true;
		    }
		}
		return false;
	}

	public static boolean needsAlternateNavigation(Book book) {
		// Topaz, PDF and any fixed-layout book need alternate navigation. The
		// isFixedLayoutScrubbable case is already covered by the fixed-layout test.
		return book != null 
            && book.getMetadata() != null
            && ((2 == book.getType()) ||
                (3 == book.getType()) ||
                (book.getMetadata().isFixedLayout()) ||
				isFixedLayoutScrubbable(book));
	}

	public static boolean isDisplayToggleActive(ReaderSDK reader) {
        // Only the first action of the first provider decides the result. Any missing piece gives
        // false.
        List<DisplayToggleActionProvider> actionProviders = new ArrayList<DisplayToggleActionProvider>(
                 reader.getActionProviders().getDisplayToggleActionProviders());
        if (!actionProviders.isEmpty()) {
            DisplayToggleActionProvider toggleAction = actionProviders.get(0);
            List<DisplayToggleAction> actions = toggleAction.getActions();
            if (!actions.isEmpty()) {
                DisplayToggleAction action = actions.get(0);
                if (action != null) {
                    return action.isActive();
                }
            }
        }
        return false;
    }
	 
	 /**
		 * Reading progress display types.
		 */
		public enum ReadingProgressDisplay {
			PAGE_IN_BOOK, TIME_LEFT_IN_CHAPTER, TIME_LEFT_IN_BOOK, LOCATION_IN_BOOK, NONE
		}

		/**
		 * Maps the stored setting string to a code that matches the ReadingProgressDisplay
		 * ordinals. Keep the two in the same order when adding entries.
		 */
		private static final Map<String, Integer> readingProgressTypeCodes = new HashMap<String, Integer>() {
			{
				put("page", 0);
				put("timeLeftInSection", 1);
				put("timeLeftInBook", 2);
				put("location", 3);
				put("hidden", 4);
			}
		};

		public static final String readingProgressTypeKey = "readingProgressType";
		
		public static final String readingTimerTarget = "com.torvolor.reader.readingtimer";
		
	    /**
		 * Get readingProgressType code
		 *
		 * @return readingProgressType code
		 */
		public static int getReadingProgressDisplayCode() {
			try {
				String readingProgressDispayType = LipcService.getInstance().getDefaultSource()
						.getTarget(readingTimerTarget).getStringProperty(readingProgressTypeKey);
				// A missing, unknown or unreadable setting falls back to the page-in-book code.
				if (readingProgressDispayType == null) {
					return ReadingProgressDisplay.PAGE_IN_BOOK.ordinal();
				}
				Integer readingProgressTypeCode = readingProgressTypeCodes.get(readingProgressDispayType);
				if (readingProgressTypeCode == null) {
					return ReadingProgressDisplay.PAGE_IN_BOOK.ordinal();
				} else {
					return readingProgressTypeCode;
				}
			} catch (LipcException e) {
				LOG.errorMessage(Log.ERROR_CODE, new String[] {
						Integer.toString(e.getErrorCode())
						}, "Could not get LIPC target for ReaderTimer", e);
			}
			return ReadingProgressDisplay.PAGE_IN_BOOK.ordinal();
		}
	    
    
	public static void setDisplayToggle(ReaderSDK reader, boolean to) {
		List<DisplayToggleActionProvider> actionProviders = 
				new ArrayList<DisplayToggleActionProvider>(reader.getActionProviders().getDisplayToggleActionProviders());

		if (!actionProviders.isEmpty()) {
			DisplayToggleActionProvider toggleAction = actionProviders.get(0);
			List<DisplayToggleAction> actions = toggleAction.getActions();
			if (!actions.isEmpty()) {
				DisplayToggleAction action = actions.get(0);
				if (action != null) {
					// The action is used as a toggle and is performed only when its state differs
					// from the target, so repeated calls do not flip it back.
					if (action.isActive() == to) {
						return;
					} else {
						action.actionPerformed(null);
					}
				}
			}
		}
	}
	
	public static void invokeDisplaySettingAction(int actionType, ReaderSDK reader) {
		List<DisplaySettingActionProvider> actionProviders = 
                reader.getActionProviders().getDisplaySettingActionProviders();
		List<DisplaySettingActions> actionList = new ArrayList<DisplaySettingActions>();
		for (DisplaySettingActionProvider actionProvider: actionProviders) {
			// Collect the actions of this provider whose scope is 1
			DisplaySettingActions[] actions = actionProvider.getActions();
			// Providers may return null action arrays. actionType indexes the scope-1 actions in
			// provider order, and an index past the end throws rather than returning.
			for (int j = 0; actions != null && j < actions.length; j++) {
				if (1 == actions[j].getScope()) {
					actionList.add(actions[j]);
				}
			}
		}
		if(actionList.get(actionType) != null) {
			actionList.get(actionType).actionPerformed(null);
		}
	}
	
	/**
	 * Check if the book is RTL
	 */
	public static boolean isRtlDisplay(ReaderSDK reader) {
		boolean isBookRtl = isRtlFormatBook(reader);
		
        // The && binds before the ||, so an RTL format book counts as RTL display even when RTL
        // layout support is off.
        return ((isRtlLayoutSupported()) && (ReaderBidiUtils.getLanguageDirection(reader.getLanguage()) == BidiUtil.Direction.RTL))
        		|| isBookRtl;
	}
	
	/**
	 * Checks if current book has been prepared and can be read.
	 * @param reader ReaderSDK
	 * @return boolean of readiness
	 */
	public static boolean isCurrentBookReadable(ReaderSDK reader) {
		Book book = reader.getCurrentBook();
		if (book != null) {
			BookMetadata metadata = book.getMetadata();
			if (metadata != null) {
				return metadata.isReadable();
			}
		}
		return false;
	}

	/** Restricted mode is the child profile; social restriction is the device policy on social networks. */
	public static boolean isRestrictedModeSupported() {
		return true;
	}

	public static boolean isRestrictedModeOn(ReaderSDK reader) {
		return ProfileManager.getInstance().isChildProfile();
	}

	public static boolean isSocialRestrictionSupported() {
		return true;
	}

	public static boolean isSocialRestrictionOn(ReaderSDK reader) {
		return com.amazon.kindle.util.devicecontrols.DevicePolicyUtils.getControlStatusForAction("isSocialNetworksDisabled")
				!= com.amazon.kindle.util.devicecontrols.DevicePolicyUtils.ControlStatus.NO_CONTROLS;
	}

	/** Tutorials and tips are offered on an open book that can be read. */
	public static boolean isSupportedContent(Book book) {
		return book != null && book.getMetadata() != null && book.getMetadata().isReadable();
	}

	/**
	* Report metrics for book open success
	* @return whether the metrics is successful        
 	*/
	public static boolean reportBookOpenMetrics(Viewport viewPort, long bookOpenedTime) {
		// The viewport must not be null. Missing book or metadata gives false, and no event is
		// published.
		if (viewPort.getBook() == null) {
			return false;
		}
		BookMetadata bookMetadata = viewPort.getBook().getMetadata();
		if (bookMetadata != null) {
			Map<String, Object> metricFields = new HashMap<String,Object>(4); 
			metricFields.put("Asin", bookMetadata.getASIN());
			metricFields.put("RenderStatus", Boolean.toString(true));
			metricFields.put("BookOpenedTime", Long.toString(bookOpenedTime));
			metricFields.put("cdekey", bookMetadata.getCdeKey()+"_"+bookMetadata.getCdeType());
			metricFields.put("BookFormat", DeviceMetricsCapture.getBookFormat(viewPort.getBook().getType()));
			BookOpenCompletedEvent.getInstance().publish(metricFields);
			LOG.info("Book open metrics emmited successfully");
			return true;
		}
		return false;
	}

	public static void reportBookOpenFailure() {
		Map<String, Object> metricFields = new HashMap<String,Object>(1); 
		metricFields.put("RenderStatus", Boolean.toString(false));
		BookOpenCompletedEvent.getInstance().publish(metricFields);
		LOG.error("Book open metrics failed");
	}

	 public static void showSystemAlert(String message) {
	   SystemAlert service = Framework.getService(SystemAlert.class);
	   if (service != null) {
	       service.show(message, true);
	   }
	}

	public static boolean isBidiEnabled() { return isBidiDisplaySupported(); }
	public static boolean isBidiSupported() { return isBidiDisplaySupported(); }
	public static boolean isBidiScreenEnabled() { return isBidiDisplaySupported(); }
	public static boolean isRtlEnabled() { return isBidiDisplaySupported(); }
	public static boolean isRtlSupported() { return isRtlLayoutSupported(); }
	public static boolean isRightToLeftSupported() { return isRtlLayoutSupported(); }
	public static boolean isBidiLayoutEnabled() { return isRtlLayoutSupported(); }
	public static boolean isPublicAnnotationsEnabled() { return isPublicNotesEnabled(); }
	public static boolean isCapabilityCheckRequired() { return isRendererCapable(); }
	public static boolean isFixedLayoutSettingsSupported() { return isRendererCapable(); }
	public static boolean isGenericFixedLayoutSupported() { return isRendererCapable(); }
	public static boolean usesExtendedElementInfo() { return isRendererCapable(); }
	public static boolean isExtendedTtsSupported() { return isRendererCapable(); }
	public static boolean useFullPageThreshold() { return isRendererCapable(); }
	public static boolean isFacingPagesMode() { return isRendererCapable(); }
	public static boolean isColumnModeEnabled() { return isRendererCapable(); }
	public static boolean isLineBeforeColumnEnabled() { return isRendererCapable(); }
	public static boolean useLocationsForProgress() { return isRendererCapable(); }
	public static boolean useLanguageLineSpacing() { return isRendererCapable(); }
	public static boolean isTableViewerEnabled() { return isRendererCapable(); }
	public static boolean isAnimationSupported() { return isRendererCapable(); }
	public static boolean isAnimationUnrestricted() { return isRendererCapable(); }
	/** The fixed-layout settings of the book (its "component" in the renderer). */
	public static FixedLayoutDataObjectV3 getBookComponent(final Book book) { return fixedLayoutDataFor(book); }
	public static FixedLayoutDataObjectV3 getFixedLayoutData(final Book book) { return fixedLayoutDataFor(book); }
	/** Readies a book before its first-open screen: nothing to do here, its fixed-layout data is read when asked. */
	public static void prepareBook(final Book book) { }
	/** The per-book display settings (page animation, refresh, margin crop). */
	public static FixedLayoutDataObjectV3 getBookSettings(final Book book) { return getFixedLayoutData(book); }
	public static boolean supportsScrubber(Book book) { return isScrubberSupported(book); }
	public static boolean isRightToLeft(Book book) { return !isBookLtr(book); }
	public static FixedLayoutDataObjectV3 getPresentationSettings(final Book book) { return fixedLayoutDataFor(book); }
	/** The book's reading order as the metrics name it: "rtl" or "ltr". */
	public static String getReadingOrder(Book book) { return isRightToLeft(book) ? "rtl" : "ltr"; }
	public static boolean isRightToLeft(ReaderSDK reader) { return isRtlDisplay(reader); }
	public static boolean isLeftToRight(ReaderSDK reader) { return !isRtlDisplay(reader); }
	public static boolean isOrientationLocked(ReaderSDK reader) { return hasFixedOrientation(reader); }
	public static boolean isClockEnabled(ReaderSDK reader) { return isDisplayToggleActive(reader); }
	public static void setClockEnabled(ReaderSDK reader, boolean to) { setDisplayToggle(reader, to); }
	public static void setClockShown(ReaderSDK reader, boolean to) { setDisplayToggle(reader, to); }
	public static int getReadingProgressIndex() { return getReadingProgressDisplayCode(); }
	public static int getReadingProgressValue() { return getReadingProgressDisplayCode(); }
	public static int getReadingProgressDisplaySetting() { return getReadingProgressDisplayCode(); }
	public static void setReadingProgressDisplay(int actionType, ReaderSDK reader) { invokeDisplaySettingAction(actionType, reader); }
	public static void setReadingProgress(int actionType, ReaderSDK reader) { invokeDisplaySettingAction(actionType, reader); }
	public static boolean isSelectionEnabled(ReaderSDK reader) { return isTextSelectionSupported(); }
	public static boolean isSelectionModeEnabled(ReaderSDK reader) { return isTextSelectionSupported(); }
	public static boolean canHighlight(ReaderSDK reader) { return hasLongSelection(reader); }
	public static boolean isQuickHighlightEnabled(ReaderSDK reader) { return isHighlightSupported(); }
	public static boolean isQuickHighlightFeedbackEnabled() { return !isHighlightMenuAvailable(); }
	public static void loadKWISTreatmentInBackground(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void loadKWISTreatment(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void loadTreatmentAsync(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void preloadKWISTreatment(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void registerKWISWeblab(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void refreshKWISFeature(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static void registerFeatureFlag(final String extrId, final String expId) { loadBootupTreatment(extrId, expId); }
	public static String getAssetId(String path, ReaderSDK reader) { return getAssetIdFromPath(path, reader); }
	public static float[] readFloatRamp(String location, int fontRampSize) { return loadFontSizeRamp(location, fontRampSize); }
	public static void logChromeTap(ReaderSDK reader, int tapX, int tapY) { reportChromeTap(reader, tapX, tapY); }
	public static void updateGestureLocation(ReaderSDK reader, int tapX, int tapY) { reportChromeTap(reader, tapX, tapY); }
	public static boolean handleRenderedView(Viewport viewPort, long bookOpenedTime) { return reportBookOpenMetrics(viewPort, bookOpenedTime); }
	public static void clearRenderState() { reportBookOpenFailure(); }
	public static String getBookFormatType(int bookType) { return getBookFormatName(bookType); }
	public static String getContentTypeName(int bookType) { return getBookTypeLabel(bookType); }
	public static boolean a(Book book, int[] checkType, int[] checkLayout, int[] checkContent, String logToken) { return isEligibleForFeature(book, checkType, checkLayout, checkContent, logToken); }
	public static boolean deleteContents(File directory) { return FileSystemUtil.deleteContents(directory); }

	/** @return whether the book has fixed layout data */
	public static boolean hasFixedLayoutData(final Book book) {
		return fixedLayoutDataFor(book) != null;
	}

	/** @return the bytes taken by the files under the folder */
	public static long getFolderSize(File folder) {
		long size = 0;
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
		}
		return size;
	}

	/** Keys of the books whose download the user started with one tap. */
	private static final Set<String> downloadInitiatedBooks = Collections.synchronizedSet(new HashSet<String>());

	public static void addDownloadInitiatedBook(String bookKey) {
		downloadInitiatedBooks.add(bookKey);
	}

	public static void removeDownloadInitiatedBook(String bookKey) {
		downloadInitiatedBooks.remove(bookKey);
	}

	/** @return whether the device speaks Arabic */
	public static boolean isArabicLocale() {
		return "ar".equals(Locale.getDefault().getLanguage());
	}

	/**
	 * Re-reads a device setting. The reader reads device policy settings (such as the store being
	 * disabled) live on every check, so no cached copy needs dropping.
	 */
	public static void reloadSetting(String key) {
	}

	/** @return whether the translator uses version 3 of its service API (a feature flag) */
	public static boolean isApiV3Supported() {
		return translatorApiV3Enabled;
	}

	/** @return whether Estonian is offered among the translator's languages (a feature flag) */
	public static boolean isEstonianEnabled() {
		return estonianTranslationEnabled;
	}

	/** @return whether the device language is Chinese in its traditional script */
	public static boolean isTraditionalChinesePreferred() {
		Locale locale = Locale.getDefault();
		return "zh".equals(locale.getLanguage())
				&& ("TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) || "Hant".equals(locale.getScript()));
	}
	public static float[] readFontRamp(String location, int fontRampSize) { return loadFontSizeRamp(location, fontRampSize); }
	public static String errorCodeToString(int key) { return getReaderExceptionMessage(key); }
	public static boolean isSampleFooterSuppressed(Book book) { return isBuiltInSampleBook(book); }
	public static boolean hasAlternateViewport(Book book) { return needsAlternateNavigation(book); }
	public static boolean usesReadingView(Book book) { return needsAlternateNavigation(book); }
	/** Whether the book has a table of contents (its chapters). */
	public static boolean hasChapters(Book book) { return book != null && book.getTOC() != null; }
	public static boolean isSupportedBook(Book book) { return hasBookInfo(book); }
	/**
	 * Whether a transfer was started by a sync (the book is then cached by the sync itself). The transfers
	 * seen here come from the on-demand asset downloads, which are not syncs.
	 */
	public static boolean isSyncedTransfer(final String transferId) { return false; }
	/** The book is written vertically. */
	public static boolean isVerticalText(final Book book) { return book != null && book.hasVerticalText(); }
	/** The book's annotation sidecar file (the older per-book one), or null when it has none. */
	public static java.io.File getAnnotationFile(final Book book) {
		if (book == null || book.getPath() == null) {
			return null;
		}
		final java.io.File file = new java.io.File(com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator.getSidecarPath(book.getPath()));
		return file.isFile() ? file : null;
	}
	/** The book's information (its metadata); null without a book. */
	public static com.amazon.ebook.booklet.reader.sdk.content.BookMetadata getBookInfo(final Book book) { return book == null ? null : book.getBookInfo(); }
	public static boolean isAutoShelvingAllowed(Book book) { return hasBookInfo(book); }
	public static boolean isNegativeFpfBook(Book book) { return isFixedLayoutNotPreviewable(book); }
	public static boolean supportsAlignment(Book book) { return isYjReflowable(book); }
	public static boolean supportsVirtualPanels(final Book book) { return isYjFixedLayout(book); }
	public static boolean hasTableImages(final Book book) { return isYjFixedLayout(book); }

	/** @return whether the book is a PDF (book type 3) */
	public static boolean isPdfBook(Book book) {
		return book != null && book.getType() == 3;
	}

	/** @return whether the open book is in Chinese written in its traditional script */
	public static boolean isTraditionalChineseBook(ReaderSDK reader) {
		return LanguageUtils.isTraditionalChinese(reader.getLanguage());
	}

	/** Whether the open book carries its own (publisher) fonts, so the publisher font can be chosen. */
	public static boolean isPublisherFontSupported(ReaderSDK sdk) {
		final com.amazon.ebook.booklet.reader.sdk.content.Book book = sdk == null ? null : sdk.getCurrentBook();
		return book != null && book.getMetadata() != null && book.getMetadata().hasEmbeddedFont();
	}
}
