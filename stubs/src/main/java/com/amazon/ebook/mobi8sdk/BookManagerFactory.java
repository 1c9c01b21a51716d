// Stand-in for the device's native KF8 book engine (absent on this host): opens a book file through the reader's file
// access (the Mobi reader's PDB readers, read by the stand-in of the Mobi engine) and gives its header data and its
// words with their positions. Plain: no layout, images, links or table of contents; a protected book's content does
// not open without a PID that opens it, and none does (the engine holds no book keys).
package com.amazon.ebook.mobi8sdk;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.InvalidBookException;
import com.mobipocket.common.library.reader.book.ExtraHeaderDataItem;
import com.mobipocket.common.library.reader.bookreader.EBook;

import java.util.ArrayList;
import java.util.List;

public class BookManagerFactory {
    /** Error code: the book could not be opened. */
    public static final int ENGINE_UNAVAILABLE = 1;
    /** Error code: the book has no such header record. */
    static final int NOT_FOUND = 21;

    /** Positions per user location. */
    private static final int LOCATION_SIZE = 150;

    public BookManager getBookManager(String path) throws Mobi8SDKException {
        final MobiFileSystem files = new MobiFileSystem(new FileSystemImpl());
        final BookItem item;
        try {
            item = new BookItem(path, files);
        } catch (InvalidBookException e) {
            throw new Mobi8SDKException("Cannot open " + path + ": " + e.getMessage(), ENGINE_UNAVAILABLE);
        }
        return new BookManager() {
            public MetadataProvider getMetadataProvider() {
                return new Metadata(item);
            }

            public ContentProvider getContentProvider(BookSecurityManager securityManager) throws Mobi8SDKException {
                final List pids = ((Security) securityManager).pids;
                try {
                    return new Content(new EBook(path, files, new com.amazon.system.security.Security() {
                        public String getPid() {
                            return pids.isEmpty() ? "" : (String) pids.get(0);
                        }
                    }));
                } catch (InvalidBookException e) {
                    throw new Mobi8SDKException(e.getMessage(), ENGINE_UNAVAILABLE);
                }
            }

            public long getUserLocationForPosition(long position) {
                return position / LOCATION_SIZE + 1;
            }

            public long getPositionForUserLocation(long userLocation) {
                return Math.max(0, userLocation - 1) * LOCATION_SIZE;
            }

            public void dispose() {
            }
        };
    }

    public BookSecurityManager getBookSecurityManager() {
        return new Security();
    }

    /** The PIDs a protected book is opened with. */
    private static class Security implements BookSecurityManager {
        final List pids = new ArrayList();

        public void addMachinePID(String pid) {
            pids.add(pid);
        }

        public void dispose() {
        }
    }

    /** The book's header: its extra header records. */
    private static class Metadata implements MetadataProvider, BookMetadata {
        private final BookItem item;

        Metadata(BookItem item) {
            this.item = item;
        }

        /** The record of the type, or null. */
        private ExtraHeaderDataItem find(int type) {
            ExtraHeaderDataItem[] items = item.duM();
            for (int i = 0; items != null && i < items.length; i++) {
                if (items[i].dBc() == type) {
                    return items[i];
                }
            }
            return null;
        }

        /** The record of the type; a book without one gives the engine's "not found" error (code 21). */
        private ExtraHeaderDataItem extra(int type) throws Mobi8SDKException {
            ExtraHeaderDataItem e = find(type);
            if (e == null) {
                throw new Mobi8SDKException("No extra header record " + type, NOT_FOUND);
            }
            return e;
        }

        /** The record's value as a number, -1 when the book has none. */
        private long number(int type) {
            ExtraHeaderDataItem e = find(type);
            if (e == null) {
                return -1;
            }
            long value = 0;
            byte[] b = e.getBinaryValue();
            for (int i = 0; i < b.length; i++) {
                value = (value << 8) | (b[i] & 0xff);
            }
            return value;
        }

        public BookMetadata getBookMetadata() { return this; }
        public String getExtraHeaderValueAsString(int headerId) throws Mobi8SDKException {
            return extra(headerId).dBd();
        }
        public Resource getExtraHeaderValueAsResource(int headerId) throws Mobi8SDKException {
            final ExtraHeaderDataItem e = extra(headerId);
            return new Resource() {
                public byte[] getContent() { return e.getBinaryValue(); }
                public void dispose() { }
            };
        }
        public int getExtraHeaderValueAsUINT32(int headerId) throws Mobi8SDKException {
            extra(headerId);
            return (int) number(headerId);
        }
        public long getExtraHeaderValueAsUINT64(int headerId) throws Mobi8SDKException {
            extra(headerId);
            return number(headerId);
        }
        public boolean hasBigCoverArt() { return false; }
        public Resource getBigCoverArt() { return null; }
        public Resource getCoverArt() { return null; }
        public GuideItem[] getGuideItems() { return new GuideItem[0]; }

        public String getBookTitle() { return item.getTitle(); }
        /** The text of the record of the type, or null. */
        private String text(int type) {
            ExtraHeaderDataItem e = find(type);
            return e == null ? null : e.dBd();
        }

        public String getBookRights() { return text(109); }
        public int getBookSize() { return 0; }
        public ArrayList getAuthors() {
            ArrayList authors = new ArrayList();
            String names = item.dR("\n");
            if (names != null) {
                String[] each = names.split("\n");
                for (int i = 0; i < each.length; i++) {
                    authors.add(each[i]);
                }
            }
            return authors;
        }
        public String getASIN() { return item.getAsin(); }
        public String getCdeKey() { return text(504); }
        public String getCdeType() { return text(501); }
        public String getGUID() { return item.getGUID(); }
        public String getBookPublicationDate() { return text(106); }
        public String getPublisher() { return text(101); }
        public int getVersion() { return item.duO() == null ? 0 : item.duO().nrC; }
        public boolean isSample() { return number(115) == 1; }
        public boolean isTSC() { return false; }
        public boolean isLocationsMatch() { return false; }
        public int getSampleStartLocation() { return -1; }
        public int getSampleEndLocation() { return -1; }
        public int getClippingLimit() { return (int) number(401); }
        public String getWatermark() { return null; }
        public boolean hasDRM() { return item.ni(); }
        public int getContentLanguage() { return item.getLocale(); }
        public boolean isTTSAllowed() { return number(404) == 0; }
        public boolean isTTSMetadataPresent() { return number(404) != -1; }
        public boolean isPublisherLimit() { return number(402) == 1; }
        public int getStartReadingLocation() { return 0; }
        public int getContentType() { return 0; }
        public boolean hasSpecialFeature(int feature) { return false; }
        public void dispose() { }
    }

    /** The book's text, by word. */
    private static class Content implements ContentProvider {
        private final EBook book;

        Content(EBook book) {
            this.book = book;
        }

        public boolean isTableOfContentsAvailable() { return false; }
        public TableOfContents getTableOfContents() { return null; }
        public Fragment getFragment(int position) { return getText(position, position + 1024); }
        public Fragment getFragmentForLink(String target) { return null; }
        public int getLinkType(String target) { return 0; }
        public Skeleton getSkeleton(int skeletonId) { return null; }
        public Fragment getText(final int startPosition, int endPosition) {
            final String text = book.getText(startPosition, endPosition, Integer.MAX_VALUE);
            return new Fragment() {
                public int getPosition() { return startPosition; }
                public int getOffset() { return 0; }
                public String getContent() { return text; }
                public int length() { return text.length(); }
            };
        }
        public WordIterator getWords(final int startPosition) {
            return new WordIterator() {
                private int next = book.wordAt(startPosition);

                public boolean hasNext() { return next < book.getWordCount(); }
                public Word next() {
                    final int i = next++;
                    return new Word() {
                        public String get() { return book.getWord(i); }
                        public long getPosition() { return book.getWordStart(i); }
                        public long getEndPosition() { return book.getWordEnd(i); }
                        public void dispose() { }
                        public boolean hasLeadingSpace() { return i > 0; }
                    };
                }
                public Word[] next(int bufferLength) {
                    List words = new ArrayList();
                    while (hasNext() && words.size() < bufferLength) {
                        words.add(next());
                    }
                    return (Word[]) words.toArray(new Word[words.size()]);
                }
                public void gotoPosition(long position) { next = book.wordAt((int) position); }
                public void dispose() { }
            };
        }
        public void dispose() { }
    }
}
