package com.amazon.ebook.framework.kos.content;

/**
 * Names one property asked of a content item or handler; see {@link ContentKeys}.
 */
public interface ContentRequest {

    /**
     * The label names the property. ContentKeys.Key equality goes by it.
     */
    String getLabel();
}
