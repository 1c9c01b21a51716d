package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.util.State;
import com.amazon.ebook.util.text.LanguageTag;

import java.awt.Dimension;
import java.io.IOException;

/**
 * A loaded book: metadata, positions, text access, and sidecar state. Side-car reads can throw
 * InvalidSideCarFileException.
 */
public interface Book
{

    /**
     * Book type codes returned by getType.
     */
    public static final int TYPE_UNKNOWN = -1;

    public static final int TYPE_NONE = 0;

    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    public static final int TYPE_THIRD = 3;

    public abstract String getIdentifier();

    public abstract BookMetadata getMetadata();

    public abstract Index getIndexManager();

    public abstract String getPath();

    public abstract int getType();

    public abstract int getBookLength();

    public abstract LanguageTag.TextDirection getReadingDirection();

    public abstract TableOfContents getTOC();

    public abstract int getTotalPages();

    public abstract Position getStartPosition();

    public abstract Position getEndPosition();

    public abstract Position getLastWordPosition();

    public abstract Position getTOCPosition();

    public abstract Position getStartReadingPosition();

    public abstract SearchHandler getSearchWithinBookHandler();

    public abstract WordIterator getWordIterator(Position position);

    public abstract WordIterator getWordIterator(Position position, int i, boolean flag);

    /**
     * Variant taking a start boundary, filter flags and a reverse direction.
     */
    public abstract WordIterator getWordIterator(Position position, int startBoundary, int filterFlags, boolean reverse);

    public abstract String getWords(Position position, Position position1);

    public abstract String getWords(Position pos, int maxCharCnt);

    public abstract java.awt.Image getImageCover(Dimension dimension);

    public abstract String getFreqUpdateSidecarExtension();

    public abstract State getFreqUpdateBookState()
        throws InvalidSideCarFileException;

    public abstract AnnotationProvider getLegacyAnnotationProvider();

    public abstract State getRareUpdateBookState()
        throws InvalidSideCarFileException;

    public abstract LastPageRead getLPR()
        throws InvalidSideCarFileException;

    /**
     * Persists the book state stored in sidecar files; failures surface as IOException.
     */
    public abstract void saveSideCars()
        throws IOException;

    /**
     * Releases the book; it may throw IOException.
     */
    public abstract void close()
        throws IOException;

    public abstract String getDataFilePath(String s)
        throws IOException;
}
