package com.amazon.ebook.ttsreader.model;

import com.amazon.ebook.ttsreader.content.ContentBlock;
import com.amazon.ebook.ttsreader.content.ContentProvider;
import com.amazon.ebook.ttsreader.content.SynthesisContentBlock;
import com.amazon.kindle.krx.IKindleReaderSDK;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Model class stores information about current reading session
 */
public class TTSReaderModel {
    /**
     * Reader SDK
     */
    private IKindleReaderSDK readerSdk;

    /**
     * The current handling book
     */
    private IBook book;

    /**
     * Provide book contents
     */
    private ContentProvider contentProvider;

    /**
     * Holds the current synthesis block
     */
    private SynthesisContentBlock synthesisBlock;

    /**
     * Holds the current sentence block
     */
    private ContentBlock sentenceBlock;

    /**
     * Number of seeks currently running.
     */
    private AtomicInteger seekDepth = new AtomicInteger(0);

    /**
     * @param readerSdk the reader SDK
     */
    public TTSReaderModel(IKindleReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    public void d(IBook book) { setBook(book); }

    /**
     * set the book in the model.
     * Clean the cache if the book change.
     * @param book the book to set
     */
    public void setBook(IBook book) {
        // Reference comparison: only a different book object discards the content provider and
        // blocks.
        if (this.book != book) {
            reset();
            this.book = book;
            this.contentProvider = new ContentProvider(this.book);
        }
    }

    public IBook getActiveBook() { return getBook(); }

    /**
     * Return the book in the model
     * @return the current book
     */
    public IBook getBook() {
        return book;
    }


    public int startSeeking() { return beginSeek(); }

    /**
     * A counter rather than a flag, so overlapping seeks keep isSeeking true until the last one
     * ends.
     */
    public int beginSeek() {
        return seekDepth.incrementAndGet();
    }

    public int stopSeeking() { return endSeek(); }

    /**
     * Must be paired with each beginSeek; an extra call leaves the depth at zero, which reads as
     * not seeking.
     */
    public int endSeek() {
        return seekDepth.updateAndGet(depth -> depth > 0 ? depth - 1 : 0);
    }

    public boolean isSeeking() {
        return seekDepth.get() > 0;
    }

    public void a(SynthesisContentBlock synthesisBlock) { setSynthesisBlock(synthesisBlock); }

    /**
     * Set block in the model.
     * {@link #synthesisBlock} always represent current playing block.
     * @param synthesisBlock synthesizer block to set in model
     */
    public void setSynthesisBlock(SynthesisContentBlock synthesisBlock) {
        this.synthesisBlock = synthesisBlock;
    }

    /**
     * Invalidate current playing block if its text matches the given text.
     *
     * @param string text representing currently played block
     */
    public void invalidateSynthesis(String string) {

        // A null text never invalidates anything.
        if (string != null) {
            Optional.ofNullable(synthesisBlock)
                    .map(SynthesisContentBlock::baF)
                    .map(ContentBlock::getText)
                    .filter(text -> text.compareTo(string) == 0)
                    .ifPresent(c -> synthesisBlock.withinSizeLimit = false);
        }
    }

    public SynthesisContentBlock getSynthesisBlock() {
        return synthesisBlock;
    }

    public void a(ContentBlock block) { setSentenceBlock(block); }

    public void setSentenceBlock(ContentBlock block) {
        this.sentenceBlock = block;
    }

    public ContentBlock getSentenceBlock() {
        return this.sentenceBlock;
    }

    /**
     * Clear the content blocks data
     *
     */
    public void clearBlocks() {
        this.synthesisBlock = null;
        this.sentenceBlock = null;
    }

    /**
     * Returns current block reference
     *
     * @return Current sentence block
     */
    public ContentBlock getCurrentBlock() {
        // Null when no book has been set yet or after reset.
        ContentBlock block = null;
        if (contentProvider != null) {
            block = contentProvider.nextBlock();
        }

        return block;
    }

    public void d(IPosition position) { setPosition(position); }

    /**
     * Sets position of content provider
     *
     * @param position Position to set
     */
    public void setPosition(IPosition position) {
        if (contentProvider != null) {
            contentProvider.seek(position);
        }
    }

    /**
     * Updates the start location in the content provider.
     *
     * @param curPosition the current reading position
     * @param delta offset passed to the content provider
     */
    public void updateStart(final IPosition curPosition, long delta) {
        // Null positions are ignored rather than passed on.
        if (contentProvider != null && curPosition != null) {
            contentProvider.rewind2(curPosition, delta);
        }
    }

    /**
     * Updates the end location in the content provider.
     *
     * @param curPosition the current reading position
     * @param delta offset passed to the content provider
     */
    public void updateEnd(final IPosition curPosition, long delta) {
        if (contentProvider != null && curPosition != null) {
            contentProvider.a(curPosition, delta);
        }
    }

    /**
     * Reset model status
     */
    public void reset() {
        this.book = null;
        if (contentProvider != null) {
            contentProvider.dispose();
            contentProvider = null;
        }
        clearBlocks();
        // Forces any in-flight seek count back to zero; an endSeek arriving later leaves it at
        // zero.
        this.seekDepth.set(0);
    }
}
