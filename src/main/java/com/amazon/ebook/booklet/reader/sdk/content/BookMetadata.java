package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageRecognizer;
import com.amazon.ebook.util.text.LanguageTag;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;

/**
 * Abstraction of the book content's metadata. Gives access to all the metadata of a book.
 *
 */
public abstract class BookMetadata implements com.amazon.kindle.reader.commons.interfaces.IBookMetadata {
    /**
     * Number of words taken from the reading start and handed to the language recognizer.
     */
    public static final int WORD_LIMIT = 1200;
    /**
     * A failed attempt is counted only after the first record exists. With 3, the fifth failed
     * call pushes the count to 4 and replaces the tag with the system default.
     */
    public static final int MAX_LANGUAGE_ATTEMPTS = 3;
    protected final Book book;

    /** The book this metadata describes. */
    public Book nI() { return book; }
    private static final Log LOG = Log.getInstance("BookMetaData");
    private static BookLanguageFactory languageFactory = null;
    /**
     * If the top recognizer result scores below this, the book is treated as "und".
     */
    private static final int MIN_CONFIDENCE = 50;
    /**
     * Not restrictive / restrictive content
     */
    public static final int CONTENT_TYPE_1 = 1;
    /**
     * Paid subscription based content
     */
    public static final int CONTENT_TYPE_2 = 2;
    /**
     * Sample+
     */
    public static final int CONTENT_TYPE_3 = 3;
    /**
     * Sample
     */
    public static final int CONTENT_TYPE_4 = 4;
    /**
     * Short books
     */
    public static final int CONTENT_TYPE_5 = 5;
    /**
     * General category - books
     */
    public static final int CONTENT_TYPE_6 = 6;

    protected BookMetadata(Book bk, ReaderSDK sdk) {
        book = bk;
        // The factory is created and registered once, by the first BookMetadata. If sdk is null at
        // that moment, the factory is kept but never registered, and later instances don't retry.
        if (languageFactory == null) {
            languageFactory = new BookLanguageFactory();
            if (sdk != null) {
                sdk.getRegistry().addRareUpdateBookStateFactory(languageFactory);
            } else {
                LOG.error("Failed to load readerSDK, unable to create BookMetadata.");
            }

        }
    }

    /**
     * @return the file system path to the book represented by this metadata
     */
    public String getPath() {
        return book.getPath();
    }

    public String getTitle() {
        return null;
    }

    /**
     * Returns the title but in lowercase, removing all the non alphanumeric characters.
     */
    public String getSortTitle() {
        return null;
    }

    public String getAuthors() {
        return null;
    }

    /**
     * @return Book authors in display friendly format
     */
    public String getDisplayFriendlyAuthors() {
        return null;
    }

    public String getPublicationDate() {
        return null;
    }

    public String getRights() {
        return null;
    }

    public String getGroup() {
        return null;
    }

    public String getASIN() {
        return null;
    }

    /**
     * @return the Content Delivery Engine key for this book if available
     */
    public String getCdeKey() {
        return null;
    }

    /**
     * @return the Content Delivery Engine type for this book if available
     */
    public String getCdeType() {
        return null;
    }

    /**
     * @return content type of the book, one of the CONTENT_TYPE_* constants
     */
    public int getContentType() {
        // The base class reports the general book category.
        return CONTENT_TYPE_6;
    }

    /**
     * @return the publisher of this content
     */
    public String getPublisher() {
        return null;
    }

    /**
     * @return the GUID of this content
     */
    public String getGUID() {
        return null;
    }

    /**
     * @return the book length
     */
    public Position getBookLength() {
        return null;
    }

    public int getVersion() {
        return -1;
    }

    /**
     *@return last access time of the book in milliseconds since 1970
     */
    public long getLastAccessTime() {
        // Prefers the modification time of the frequently updated sidecar, falls back to the book
        // file, and returns 0 when neither exists.
        File file = null;

        // An IOException leaves file null, so the book file is checked instead.
        try {
            file = new File(book.getDataFilePath(book.getFreqUpdateSidecarExtension()));
        } catch (IOException e) {
            LOG.error("Unable to create new File handle for book sidecar");
        }

        if (file != null && file.exists()) {
            return file.lastModified();
        }

        file = new File(book.getPath());

        if (file.exists()) {
            return file.lastModified();
        }

        LOG.error("attmpting to get last access time for non-existent book");

        return 0;
    }


    /**
     * @return true if the book is encrypted, false otherwise
     */
    public boolean isEncrypted() {
        return false;
    }

    /**
     * @return true if the book is sample, false otherwise
     */
    public boolean isSample() {
        return false;
    }

    /**
     * A book will be considered to be new if it has never been opened before
     * @return true if the book is new, false otherwise
     */
    public boolean isNew() {
        // A book counts as new only while its frequently updated sidecar is absent; if the path
        // can't be built, it is reported as not new.
        File file = null;
        try {
            file = new File(book.getDataFilePath(book.getFreqUpdateSidecarExtension()));
        } catch (IOException e) {
            LOG.error("Unable to create new File handle for book sidecar");
            return false;
        }

        return !file.exists();
    }

    /**
     * @return true if this book can provide a large cover image.
     */
    public boolean hasLargeCover() {
        return false;
    }

    /**
     * @return the original cover image for this book, limited to the reader's preferred large cover size, or
     *         null if not available
     */
    public java.awt.Image getCoverImage() {
        return null;
    }

    /**
     * @return the original cover image for this book, up to the requested maximum size, or
     *         null if not available
     */
    public java.awt.Image getCoverImage(Dimension maxSize) {
        return null;
    }

    public int getClippingLimit() {
        return -1;
    }

    public boolean isPublisherLimit() {
        return false;
    }

    public boolean hasPassword() {
        return false;
    }

    public void setIsPasswordProtected() {
    }

    /**
     * @return the font preferences for this book, if any were stored in the sidecar
     */
    public FontPreferences getFontPreferences() {
        return null;
    }

    /**
     * Sets the font preferences for this book.
     *
     * @param fontPrefs font preferences to store in the sidecar for this book
     */
    public boolean setFontPreferences(FontPreferences fontPrefs) {
        // Returns whether the reader's app-wide preferences should store the change too: this base
        // keeps no per-book preferences, so they should (formats that store them override this).
        return true;
    }

    /**
     * @return whether this book has embedded fonts or not
     */
    public boolean hasEmbeddedFont() {
        return false;
    }

    protected String getContentLanguageFromMetaData() {
        return getLanguageTag();
    }

    /** The language tag the format stores (formats name it getLanguageTag or getBaseLanguage); null here. */
    protected String getLanguageTag() {
        return getBaseLanguage();
    }

    protected String getBaseLanguage() {
        return null;
    }

    /**
     * Finds the right language of the content.
     *
     * @param recognizeLanguageFromText true if we want to recognize the language from the content. false otherwise.
     * @return Content language (e.g., en, ja, fr-FR.)
     */
    public String getContentLanguage(boolean recognizeLanguageFromText) {
        // Resolution order: the metadata tag, then a tag stored in the sidecar, then recognition
        // from the text.
        String langFromMetaData = getContentLanguageFromMetaData();

        if (langFromMetaData != null && langFromMetaData.length() != 0) {
            return langFromMetaData;
        } else if (!recognizeLanguageFromText) {
            // A null or empty metadata tag is returned as-is when recognition isn't wanted.
            return langFromMetaData;
        }
        // langFromMetaData is null or empty and recognizeLanguageFromText is true.

        BookLanguage bookLang = null;
        State bookState = null;
        try {
            bookState = book.getRareUpdateBookState();
            bookLang = (BookLanguage) bookState.get(BookLanguage.STORE_KEY);
        } catch (InvalidSideCarFileException e) {
            LOG.error("Side car error", e);
        }

        // Language has been guessed before.
        if ((bookLang != null) && !"und".equals(bookLang.getLanguage())) {
            // A stored tag other than "und" is either an earlier successful guess or the fallback
            // default, so no recognition runs.
            return bookLang.getLanguage();
        }

        // Guess the language now.
        String langFromText = recognizeContentLanguage();

        // A recognized tag creates a new record with zero attempts.
        if ((langFromText != null) && !"und".equals(langFromText)) {
            // Language is recognized, saves it to the sidecar when it could be read.
            bookLang = new BookLanguage(langFromText);
            if (bookState != null) {
                bookState.add(bookLang);
            }
            return langFromText;
        } else {
            // Still cannot guess the language from the text.
            if (bookLang != null) {
                bookLang.incAttempts();

                // The count is incremented before the comparison, so the fallback happens once it
                // exceeds MAX_LANGUAGE_ATTEMPTS.
                if (bookLang.getAttempts() > (MAX_LANGUAGE_ATTEMPTS)) {
                    // Reach the max attempts limit. Set the language to system default.
                    bookLang.setLanguage(LanguageTag.getDefault());
                }
            } else {
                // First attempt, saves it to the sidecar when it could be read.
                bookLang = new BookLanguage(langFromText);
                // langFromText is null or "und" here, so the first record stores "und" with zero
                // attempts.
                if (bookState != null) {
                    bookState.add(bookLang);
                }
            }
            // Every failed recognition answers the system default for this call, whether or not
            // the stored tag changed.
            return LanguageTag.getDefault();
        }
    }

    /* Saves the given language tag to the rare update book state. */
    protected void saveLanguage(String langTag) throws InvalidSideCarFileException, IOException {
        BookLanguage bookLang;
        State state;

        // Unlike getContentLanguage, sidecar errors reach the caller here.
        state = book.getRareUpdateBookState();
        bookLang = (BookLanguage) state.get(BookLanguage.STORE_KEY);

        if (bookLang == null) {
            bookLang = new BookLanguage(langTag);
            state.add(bookLang);
        } else {
            // setLanguage ignores null, so a null tag leaves an existing record as it is; a new
            // record stores "und".
            bookLang.setLanguage(langTag);
        }
    }
    
    /**
     * @return the dictionary language, empty by default
     */
    public String getDictionaryLanguage() {
        return "";
    }

    /**
     * Recognizes the language from the first words of the book.
     *
     * @return the language of the book
     */
    public String recognizeContentLanguage() {
        // Recognition samples from the start-reading position when the book has one, otherwise
        // from the book start.
        Position startPosition = book.getStartReadingPosition();

        if (startPosition == null) {
            startPosition = book.getStartPosition();
        }

        String wordsFromStart = book.getWords(startPosition, WORD_LIMIT);
        LanguageRecognizer parser = LanguageRecognizer.getInstance();
        StringReader textReader = new StringReader(wordsFromStart);
        LanguageRecognizer.Result[] results = null;
        parser.setText(textReader);
        results = parser.recognize();

        // A low-confidence result is returned as "und", which getContentLanguage counts as a
        // failed attempt.
        if (results[0].getConfidence() < MIN_CONFIDENCE) {
            LOG.warning("Confidence was below threshold, returning undetermined language");

            return "und";
        }

        String language = results[0].getLanguage();
        if ((results == null) || (results.length == 0) || (language == "und")) {
            LOG.error("Failed to recognize content language");
        }

        // The debug line names the book by ASIN, or by the hash code of its path when there is no
        // ASIN.
        if (Log.isDebugOn()) {
            String bookIdentifier = "";

            if (book.getMetadata() != null) {
                bookIdentifier = book.getMetadata().getASIN();
            }

            if ((bookIdentifier == null) || (bookIdentifier.length() == 0)) {
                bookIdentifier = (book.getPath() == null) ? "" : String.valueOf(book.getPath().hashCode());
            }

            LOG.debug("Recognizing content language for book identifier: " + bookIdentifier);
        }

        return language;
    }

    /**
     *@return true if the book is rental(physical or digital), false if it is not
     */
    public boolean isRental() {
        // The base class always throws, so a subclass that doesn't override this fails at the
        // call.
        LOG.error("Failed to implement isRental method");
        throw new RuntimeException("");
    }

    /**
     *@return true if the book is borrowed(physical or digital), false if it is not
     */
    public boolean isBorrowed() {
        // The base class always throws, so a subclass that doesn't override this fails at the
        // call.
        LOG.error("Failed to implement isBorrowed method");
        throw new RuntimeException("");
    }

    /**
     *@return true if annotation is enabled on the book, false if not
     */
    public boolean isAnnotationEnabled() {
        return !isSample(); // if it is a Sample book then the annotation is disabled
    }

    /**
     *@return true if Bookmark is enabled on the book, false if not
     */
    public boolean isBookmarksEnabled() {
        return true;
    }
    
    /**
     * Checks whether TTS is Allowed for current book.
     * 
     * @return true TTS is allowed, false TTS is not allowed
     */
    public boolean isTTSAllowedForCurrentBook() {
        // TTS is allowed when the book carries no TTS metadata; otherwise the publisher flag
        // decides.
        if (isTTSMetdataPresent()) {
            return isTTSAllowed();
        }
        else {
            return true;
        }
    }
    
    public boolean isTTSMetdataPresent() {
        return true;       
    }
    
    /**
     * Checks if TTS is explicitly disabled by publisher.
     * 
     * @return true TTS is not disabled, false TTS is disabled
     */
    public boolean isTTSAllowed() {
        return true;
    }

    /**
     * True for fixed-layout content (pages laid out by the publisher); formats that support it
     * override this.
     */
    public boolean isFixedLayout() {
        return false;
    }

    /** The content language without recognition from the text; formats that store it override this. */
    public String getLanguage() {
        return getContentLanguage(false);
    }

    public String getLanguage(boolean recognizeLanguageFromText) { return getContentLanguage(recognizeLanguageFromText); }
    public String getLanguageTag(boolean recognizeLanguageFromText) { return getLanguage(recognizeLanguageFromText); }
    /** Books that keep their own font weight (the bold setting does not apply) override this. */
    public boolean isFontWeightFixed() { return false; }
    /** The reader can show the book (a format that cannot says so by overriding this). */
    public boolean isSupported() { return true; }
    public boolean isFixedFormat() { return isFixedLayout(); }
    /** Whether the book is fixed layout (the text-to-speech reader skips such books). */
    public boolean ny() { return isFixedLayout(); }
    /** Free-form content is laid out by the publisher (fixed layout). */
    public boolean isFreeForm() { return isFixedLayout(); }
    public String getAuthor() { return getAuthors(); }
    /** Where the content came from (a source name the format records); null when the format has none. */
    public String getSource() { return null; }
    public String getGuid() { return getGUID(); }
    /** The GUID; the metadata holds it, so there is nothing further to look up whatever the flag says. */
    public String getGuid(boolean lookUp) { return getGUID(); }
    public String getPublishDate() { return getPublicationDate(); }
    public boolean isPasswordProtected() { return hasPassword(); }
    public boolean hasEmbeddedFonts() { return hasEmbeddedFont(); }
    public boolean supportsAnnotations() { return isAnnotationEnabled(); }
    public boolean isAnnotationSupported() { return isAnnotationEnabled(); }
    public boolean isAnnotatable() { return isAnnotationEnabled(); }

    /**
     * Catalog attributes that only some formats record; the base answers "not recorded" and the
     * formats that store them override these.
     */
    public int getBookType() { return 0; }
    public String getBookTypeString() { return null; }
    public String getTitle(boolean forDisplay) { return getTitle(); }
    public String getFilePath() { return getPath(); }
    public String getContentTypeName() { return String.valueOf(getContentType()); }
    public int getContentSubType() { return 0; }
    public int getContentCategory() { return 0; }
    public int getLanguageId() { return 0; }
    /** The orientation the publisher asks for ("portrait", "landscape"), or null. */
    public String getOrientation() { return null; }
    public String getOrientationLock() { return getOrientation(); }
    public int getFixedLayoutType() { return 0; }
    public int getFixedLayoutMode() { return 0; }
    public int getOwnershipType() { return 0; }
    public long getOwnershipTimestamp() { return 0; }
    /** The book's catalog key; with the type, "key_type" (as the book-open metrics write it). */
    public String getBookKey(boolean withType) {
        String type = getCdeType();
        return withType && type != null ? getCdeKey() + "_" + type : getCdeKey();
    }
    /** Bought outright: not a sample, a rental or a loan. */
    public boolean isOwned() { return !isSample() && !isRental() && !isBorrowed(); }
    public long getExpirationTime() { return 0; }
    public String getSubtitle() { return null; }
    public Position getEndPosition() { return getBookLength(); }
    public boolean isFlagged() { return false; }
    public boolean isIndic() { return false; }
    public boolean isIndicLanguage() { return isIndic(); }
    public boolean isCjk() { return false; }
    public boolean isRightToLeft() { return false; }
    public boolean isLocationCompatible() { return false; }
    public boolean hasLockedLayout() { return false; }
    public boolean isEnhancedLayout() { return false; }
    public boolean isYjop() { return false; }
    public boolean ignoresHeuristics() { return false; }
    public boolean isTTSMetadataPresent() { return isTTSMetdataPresent(); }
    /** Makes the book's own font settings agree with the given preferences; true if they changed. */
    public boolean syncFontPreferences(FontPreferences preferences) { return false; }
    public boolean isPreviewable() { return false; }
    public boolean isReadable() { return true; }
    public String getFixedOrientation() { return getOrientation(); }
    public boolean isYjFlagged() { return isFlagged(); }
    public boolean hasBigCover() { return hasLargeCover(); }
    public boolean isReflowable() { return !isFixedLayout(); }
    public boolean isBookmarkEnabled() { return isBookmarksEnabled(); }
    /** Notes can be exported where the book takes annotations. */
    public boolean isExportNotesSupported() { return isAnnotationEnabled(); }
    /** The text direction code the format records (0 when it records none). */
    public int getTextDirection() { return 0; }

    // Further properties callers ask of the metadata; formats that record them override these.
    /** Whether the book is laid out with no page margins. */
    public boolean hasZeroMargins() { return false; }
    public boolean isGotoSupported() { return true; }
    /** The position of the first page (null: the beginning of the book). */
    public Position getFirstPagePosition() { return null; }
    /** Whether a sample's locations match those of the full book (formats that know say so). */
    public boolean isLocationsMatch() { return false; }
    /** The position at the end of the content (the book length). */
    public Position getPosition() { return getBookLength(); }
    public boolean isHighlightingAllowed() { return isAnnotationEnabled(); }
    public boolean isReflowDisabled() { return isFixedLayout(); }
    public int getOrientationMode() { return 0; }
    public String getPreferredOrientation() { return getOrientation(); }
    public boolean isArabicScript() { return hasLanguage("ar"); }
    public boolean isJapanese() { return hasLanguage("ja"); }
    public int getContentFormat() { return 0; }
    public boolean usesMarginAlignment() { return false; }
    /** Dictionaries: the language looked up (by default the content language). */
    public String getSourceLanguage() { return getLanguage(); }
    /** Dictionaries: the language of the definitions (by default the content language). */
    public String getTargetLanguage() { return getLanguage(); }
    public String getRevision() { return String.valueOf(getVersion()); }
    /** The locale of the content language (recognised from the text when asked); the default locale when unknown. */
    public java.util.Locale getLocale(boolean recognizeLanguageFromText) {
        final String language = getLanguage(recognizeLanguageFromText);
        if (language == null || language.length() == 0) {
            return java.util.Locale.getDefault();
        }
        final String[] parts = language.replace('_', '-').split("-");
        return parts.length > 1 ? new java.util.Locale(parts[0], parts[1]) : new java.util.Locale(parts[0]);
    }
    /** Periodicals: the issue date shown in the masthead. */
    public String getIssueDate() { return getPublicationDate(); }
    public String getDate() { return getIssueDate(); }
    /** Periodicals: the line of information under the masthead (the publisher by default). */
    public String getInfo() { return getPublisher(); }
    public boolean hasCover() { return hasLargeCover(); }
    public boolean hasHyperlinks() { return true; }
    public boolean isPrintReplica() { return false; }
    public int getPanelMode() { return 0; }
    /** Whether the content is HTML: the book is of the HTML (MOBI8) type. */
    public boolean hasHtml() { return book != null && book.getType() == com.amazon.kindle.reader.commons.interfaces.IBook.BookType.MOBI8.getType(); }
    /** Whether the book offers a panel view: it names a panel mode (0 is none). */
    public boolean isPanelViewSupported() { return getPanelMode() != 0; }
    /** Re-reads the metadata from the book (nothing to do for formats that read it once). */
    public void refresh() { }
    public boolean isSearchable() { return true; }
    public boolean isBookmarkingSupported() { return isBookmarksEnabled(); }
    public int getDocumentType() { return 0; }
    public FootnoteDetectionMode getFootnoteDetectionMode() { return FootnoteDetectionMode.LINK_HEURISTICS; }
    public boolean isTtsAllowed() { return isTTSAllowed(); }
    public boolean isRestricted() { return false; }
    /** Whether the book is excluded from the language layer (and similar per-book features). */
    public boolean isExcluded() { return false; }
    public int getSourceType() { return 0; }

    private boolean hasLanguage(String code) {
        final String language = getLanguage();
        return language != null && (language.equals(code) || language.startsWith(code + "-") || language.startsWith(code + "_"));
    }
}
