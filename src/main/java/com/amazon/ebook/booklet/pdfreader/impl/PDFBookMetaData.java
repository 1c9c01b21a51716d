package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Random;

/**
 * Container for content metadata.
 */
public class PDFBookMetaData extends BookMetadata
{
    /**
     * Logger for metadata
     */
    private static final Log LOG = Log.getLogger("PDFBookMetaData");
    
    /**
     * The pdf book for which this class collects metadata
     */
    private PDFBook _book;
    /** The book: it keeps the sidecar states the preferences are read from. */
    private final Book bookStateManager;
    
    /**
     * Whether clipping is disabled
     */
    private boolean clippingDisabled = false;
    
    /**
     * Book name from the file's name, without path and extension but including
     * key if any.
     */
    private String cachedBookName = null;
    
    /**
     * PDF filename extension (including leading dot)
     */
    public static final String PDF_EXTENSION = ".pdf";
    
    /**
     * Marker for the key in pdf book file names
     */
    private static final String SIDECAR_KEY_MARKER = "-cdeKey_";
    
    /**
     * Minimum length for accepting a key in a file name.
     */
    private static final int MIN_SIDECAR_KEY_LENGTH = 10;
    
    /**
     * Maximum length for accepting a key in a file name.
     */
    private static final int MAX_SIDECAR_KEY_LENGTH = 32;
    
    /**
     * Supplies the default PDF margins when the sidecar has no font preferences.
     */
    private final PDFBookController controller;

    /**
     * Constructor
     * @param book the current book
     * @param controller the pdf book controller
     */
    public PDFBookMetaData(final Book book, final PDFBookController controller) {
        
        // Passes whatever content SDK the controller holds, which is null until attachSdks has
        // run.
        super(book, controller.getReaderContentSdk());
        _book = (PDFBook)book;
        bookStateManager = book;
        this.controller = controller;
    }
    
    protected String getCoverPath() {
        return null;
    }
    
    public String getLanguage() {
        final PDFDocument doc = _book.getDocument();
        String lang = "und";
        
        if (doc != null && !doc.isUnavailable()) {
            final PDFPage page = doc.getPage(new Random().nextInt(doc.getPageCount()));
            lang = page.getPageContent().getContentLanguage();
        }
        return lang;
    }
    

    /**
     * Decodes an url-encoded UTF-8 string. If it can't be decoded using UTF-8,
     * then it uses ISO-8859-1, and lastly the string as is.
     */
    private String decodeName(String name) {
        // Malformed % escapes throw IllegalArgumentException, which triggers the ISO-8859-1 retry.
        // If that also fails, the raw name is kept. A "+" decodes to a space, so "a+b.pdf" becomes
        // "a b.pdf".
        String decoded = name;
        try {
            decoded = URLDecoder.decode(name, "UTF-8");
        } catch (final UnsupportedEncodingException ex1) {
            // Keep the name as is
        } catch (final IllegalArgumentException ex2) {

            try {
                decoded = URLDecoder.decode(name, "ISO-8859-1");
            } catch (final UnsupportedEncodingException ex3) {
                // Keep the name as is
            } catch (final IllegalArgumentException ex4) {
                // Keep the name as is
            }
        }
        return decoded;
    }

    /**
     * Get the book name from the file's name, without path and extension but
     * including key if any. If the file name is encoded, tries to decode it
     * into the best readable form. It is not necessary to try to be unique.
     * @return the title of the book, or {@code null} if a file name is not available.
     */
    private String getBookName() {
        
        // The name is cached only once computed; a null path is not cached, so it is tried again
        // on the next call.
        if (cachedBookName == null) {
            if (_book.getPath() == null) {
                //No path available so cannot obtain book name, just give back a null book name
                return null;
            }
            
            final File file = new File(_book.getPath());
            final String name = decodeName(file.getName());
            cachedBookName = stripKeyAndExtension(name);
        }
        return cachedBookName;
    }

    /**
     * Strip any key suffix and the extension usual on pdf books
     */
    private static String stripKeyAndExtension(final String name) {
        
        // With a valid key, the name is cut at the last marker, so
        // "Report-cdeKey_0123456789ABCDEF.pdf" gives "Report". Without one, only a ".pdf" suffix
        // is removed, in any case.
        int end = name.length();

        if (extractSidecarKey(name) != null) {
            end = name.lastIndexOf(PDFBookMetaData.SIDECAR_KEY_MARKER);
        }
        else {
            //If no key is embedded just strip extension
            if (name.toLowerCase(Locale.US).endsWith(PDF_EXTENSION)) {
               end = name.length() - PDF_EXTENSION.length();
            }
        }

        String shortFileName = name.substring(0, end);
        // Also strips a ".pdf" left in front of the marker, so "Report.pdf-cdeKey_0123456789.pdf"
        // gives "Report".
        if (shortFileName.toLowerCase(Locale.US).endsWith(PDF_EXTENSION)) {
            end = shortFileName.length() - PDF_EXTENSION.length();
            shortFileName = shortFileName.substring(0, end);
        }

        return shortFileName;
    }
    
    /**
     * Extract the key embedded in the file name after the key marker.
     * Returns null if there is no acceptable key.
     */
    private static String extractSidecarKey(final String name) {
        int keyLimit = name.lastIndexOf(SIDECAR_KEY_MARKER);
        // A missing marker gives -1 and a marker at the start gives 0; neither counts as a key.
        if (keyLimit <= 0) {
            return null;
        }
        keyLimit += SIDECAR_KEY_MARKER.length();
        int valueLimit = name.toLowerCase(Locale.US).lastIndexOf(PDF_EXTENSION);
        // When ".pdf" does not follow the marker, the key runs to the end of the name.
        if (valueLimit < keyLimit) {
            valueLimit = name.length();
        }
        // The key must be 10 to 32 characters, all hex. Anything else means the name is treated as
        // having no key.
        final String guid = name.substring(keyLimit, valueLimit);
        // Ensure key is within a feasible range and hex
        if (guid.length() < MIN_SIDECAR_KEY_LENGTH || guid.length() > MAX_SIDECAR_KEY_LENGTH
                        || !StringUtil.isHexString(guid)) {
            return null;
        }
        return guid;
    }

    @Override
    public String getTitle() {
        return getBookName();
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    public String getAuthor() {
        return "";
    }

    public int getContentType() {
        return 5;
    }

    public String getPublisher() {
        return "";
    }

    public String getSeries() {
        return "";
    }

    public int getClippingLimit() {
        // A disabled book reports a limit of 0, whatever the book itself allows.
        if (clippingDisabled) {
            return 0;
        }
        
        return _book.getBookClippingLimit();
    }

    public void disableClipping() {
        clippingDisabled = true;
    }
  
    public boolean isClippingDisabled() {
        return clippingDisabled;
    }

    @Override
    public boolean syncFontPreferences(final FontPreferences fontPrefs) {
        try {
            // A missing rare-update state is turned into InvalidSideCarFileException, so it is
            // logged and skipped like other sidecar failures.
            final State rareBookState = bookStateManager.getRareUpdateBookState();
            if (rareBookState == null) {
                throw new InvalidSideCarFileException("Returned null rareUpdateBookState");
            }
            //sync available preferences from sidecar
            final FontPreferences oldFontPreferences = (FontPreferences)
                rareBookState.getDataStoreObject("font.prefs");
            if (oldFontPreferences != null) {
                // The stored "font.prefs" entry is removed first so only one copy remains. A null
                // argument leaves no preferences stored.
                rareBookState.removeDataStoreObject(oldFontPreferences);
            }
            if (fontPrefs != null) {
                rareBookState.addDataStoreObject(fontPrefs);
            }
            // Writes the rare-update sidecar on every successful sync.
            rareBookState.persist(true);
        } catch (final InvalidSideCarFileException e) {
            LOG.error("Unable to open a rare updated sidecar, FontPrefs sync skipped: ", e);
        } catch (final IOException e) {
            LOG.error("I/O error when opening a rare updated sidecar, FontPrefs sync skipped: ", e);
        }
        // Returns false on every path, including a successful persist.
        return false;
    }
    

    @Override
    public FontPreferences getFontPreferences() {
        // Never returns null. When the sidecar has no preferences, a default set is built here and
        // is not persisted.
        FontPreferences fontPrefs = null;
        try {
            final State rareBookState = bookStateManager.getRareUpdateBookState();
            if (rareBookState == null) {
                throw new InvalidSideCarFileException("Returned null rareUpdateBookState");
            }
            //load fontPrefs from sidecar
            fontPrefs = (FontPreferences) rareBookState.getDataStoreObject("font.prefs");          
        } catch (final InvalidSideCarFileException e) {
            LOG.error("Unable to open a rare updated sidecar, FontPrefs retrieval skipped: ", e);
        }
        
        //if still null then create a new default set of fontpreferences
        if (fontPrefs == null) {
            fontPrefs = new FontPreferences();
            // Default margins come from the controller's PDF resource values, with the bottom
            // margin clamped to at least 0.
            fontPrefs.setMargin(controller.computePdfMargins());
            // noContrast
            fontPrefs.setContrast(-1);
        }
        
        return fontPrefs;
    }

}
