package com.amazon.ebook.framework.kos.annotation;

import java.io.IOException;

/**
 * Records the user's annotations in the journal that is uploaded to the account.
 */
public abstract class AnnotationManager {

    protected static AnnotationManager instance = null;

    /** @return the annotation manager, or null before the framework set it up */
    public static AnnotationManager getInstance() {
        return instance;
    }

    public abstract void setEnabled(boolean flag);

    public abstract BookHandle createBookKey(String account, String key, String type, int version, String guid);

    public abstract Annotation createAnnotation(AnnotationSource source, SourceType sourceType,
            int startOffset, int endOffset, String annot, int state, byte[] snippetData);

    public abstract Annotation createEmptyAnnotation(AnnotationSource source, SourceType sourceType,
            int startOffset, int endOffset, String annot);

    /** @return the journal to upload, or null when it is empty */
    public abstract JournalReader readJournal() throws IOException;

    public abstract boolean isJournalEmpty();

    public abstract void addAnnotation(BookHandle bookKey, Annotation annot);
}
