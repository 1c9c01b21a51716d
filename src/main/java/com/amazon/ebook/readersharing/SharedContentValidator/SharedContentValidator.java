package com.amazon.ebook.readersharing.SharedContentValidator;

import java.util.Map;

/**
 * Interface that specifies shared content validation.
 */
public interface SharedContentValidator {

    /**
     * Validates the shared content and throws on invalid entries
     * 
     * @param sharedContentMap
     */
    void validate(Map sharedContentMap);

}
