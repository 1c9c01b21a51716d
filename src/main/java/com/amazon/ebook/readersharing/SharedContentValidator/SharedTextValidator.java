/*
 * Checks the entry under the TEXT key of a shared-content map when that key is present. The value
 * and its start and end positions must be non-null, the text must not be empty, and the start
 * offset must not exceed the end offset. A null map or an absent key passes unchecked.
 */
package com.amazon.ebook.readersharing.SharedContentValidator;

import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Map;

/**
 * The text validator does some basic validation on the Shared Text
 * 
 */
public class SharedTextValidator implements SharedContentValidator {

    @SuppressWarnings("unchecked")
    @Override
    public void validate(Map sharedContentMap) {
        if (sharedContentMap != null && sharedContentMap.containsKey(SharedContentTypeKey.TEXT)) {
            SharedText sharedText = (SharedText)sharedContentMap.get(SharedContentTypeKey.TEXT);
            Validate.notNull(sharedText, "Shared text is null against the key " + SharedContentTypeKey.TEXT.name());

            // Empty text is rejected here as well as null text, with an IllegalArgumentException,
            // before any position is read.
            if (StringUtil.isNullOrEmpty(sharedText.getText())) {
                throw new IllegalArgumentException("Text cannot be null or empty in Shared text");
            }

            Validate.notNull(sharedText.getStartPosition(), "Start position for the text cannot be null in Shared text");
            Validate.notNull(sharedText.getEndPosition(), "End position for the text cannot be null in Shared text");

            // Start position must not be greater than end position
            if (sharedText.getStartPosition().getOffset() > sharedText.getEndPosition().getOffset()) {
                // Equal offsets pass: a start and an end at offset 10 are accepted, while a start
                // at 11 and an end at 10 throw.
                throw new IllegalArgumentException("Start position cannot be greater than End position for Shared text");
            }
        }
    }
}
