package com.amazon.ebook.readersharing.SharedContentValidator;

import java.util.Map;

/**
 * Shared content validator that does the shared entity input validation. It
 * validates the shared note and the shared text of the input parameters.
 * 
 */
public class SharedContentInputValidator implements SharedContentValidator {

    private final SharedTextValidator textValidator = new SharedTextValidator();
    private final SharedNoteValidator noteValidator = new SharedNoteValidator();

    /**
     * Checks the note before the text. The first failure throws, so the text is not checked when
     * the note fails.
     */
    @Override
    public void validate(Map sharedContentMap) {
        noteValidator.validate(sharedContentMap);
        textValidator.validate(sharedContentMap);
    }

}
