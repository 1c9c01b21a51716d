/*
 * Presents a single annotation as a Viewport. The start and first positions come from the
 * annotation's start, and the end, anchor, middle and last positions come from its position. With
 * no annotation set, each of these getters returns null. Width and height are 0, page numbers and
 * labels are null, every position counts as contained, and clear and refresh do nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

public class AnnotationViewport implements Viewport {

    Book book;
    Annotation annotation;
    
    public void setBookAndAnnotation(Book book, Annotation annotation) {
        this.book = book;
        this.annotation = annotation;
    }

    /**
     * Same as setBookAndAnnotation under another name.
     */
    public void setBookAnnotation(Book book, Annotation annotation) {
        setBookAndAnnotation(book, annotation);
    }

    public void clear() {

    }

    @Override
    public Book getBook() {
        return this.book;
    }

    public Position getFirstPosition() {
        return this.annotation == null ? null : this.annotation.getStart();
    }

    public Position getAnchorPosition() {
        return this.getLastPosition();
    }

    public Position getLastPosition() {
        return this.annotation == null ? null : this.annotation.getPosition();
    }

    /**
     * Ignores pos and the annotation, so contains is true for any position, including null.
     */
    public boolean isPositionVisible(Position pos) {
        return true;
    }

    @Override
    public int[] getPageNumbers() {
        return null;
    }

    @Override
    public String[] getPageLabels() {
        return null;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Position getStartPosition() {
        return this.getFirstPosition();
    }

    @Override
    public Position getEndPosition() {
        return this.getLastPosition();
    }

    @Override
    public Position getMiddlePosition() {
        return this.getLastPosition();
    }

    @Override
    public boolean contains(Position position) {
        return isPositionVisible(position);
    }

    @Override
    public void refresh() {
        clear();
    }

    @Override
    public String[] getTexts() {
        // Texts and offsets reuse the page label and number getters, so both are null.
        return getPageLabels();
    }

    @Override
    public int[] getOffsets() {
        return getPageNumbers();
    }

}
