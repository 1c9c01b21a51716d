/*
 * Holds one annotation's positions in an older edition and, after a migration call, the positions
 * the mapping service returned for the newer edition. The adapter sets the id to a client key
 * before sending the request, and on a successful response it marks matched annotations as
 * migrated and fills the response fields.
 */
package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.sdk.todo.AMSAnnotationTypeEnum;

public class AnnotationMigration {

    /**
     * A start or end counts as valid in the adapter when its short position is at least zero or
     * its long position is non-null.
     */
    public AnnotationMigration(AMSAnnotationTypeEnum type, int startPosition,
            int endPosition, String startLongPosition, String endLongPosition) {
        annotationType = type;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.startLongPosition = startLongPosition;
        this.endLongPosition = endLongPosition;
    }
    
    public String getId() {
        return id;
    }
    public boolean isMigrated() {
        return migrated;
    }

    public AMSAnnotationTypeEnum getAnnotationType() {
        return annotationType;
    }
    public int getStartPosition() {
        return startPosition;
    }
    public int getEndPosition() {
        return endPosition;
    }
    public String getStartLongPosition() {
        return startLongPosition;
    }
    public String getEndLongPosition() {
        return endLongPosition;
    }
    public int getResponseStartPosition() {
        return responseStartPosition;
    }
    public int getResponseEndPosition() {
        return responseEndPosition;
    }
    public String getResponseStartLongPosition() {
        return responseStartLongPosition;
    }
    public String getResponseEndLongPosition() {
        return responseEndLongPosition;
    }
    /**
     * The adapter overwrites this with sequential client keys "1", "2", … in list order.
     */
    public void setId(String id) {
        this.id = id;
    }
    public void setMigrated(boolean migrated) {
        this.migrated = migrated;
    }
    public void setResponseStartPosition(int responseStartPosition) {
        this.responseStartPosition = responseStartPosition;
    }
    public void setResponseEndPosition(int responseEndPosition) {
        this.responseEndPosition = responseEndPosition;
    }
    public void setResponseStartLongPosition(String responseStartLongPosition) {
        this.responseStartLongPosition = responseStartLongPosition;
    }
    public void setResponseEndLongPosition(String responseEndLongPosition) {
        this.responseEndLongPosition = responseEndLongPosition;
    }
    
    /**
     * Client key used to match this annotation to server-side ids in the response mapping.
     */
    private String id;

    /** True if the annotation has been successfully mapped by the Annotation Mapping services.
     * False if not (either input or output).
     */
    private boolean migrated = false;
    private AMSAnnotationTypeEnum annotationType;
    private int startPosition = -1;
    private int endPosition = -1;
    private String startLongPosition = null;
    private String endLongPosition = null;
    /**
     * These stay -1 or null unless the response carries that position object, so a missing
     * endPosition leaves responseEndPosition at -1.
     */
    private int responseStartPosition = -1;
    private int responseEndPosition = -1;
    private String responseStartLongPosition = null;
    private String responseEndLongPosition = null;
}
