// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.jitt;

public interface JITTutorial {
    boolean canShow();
    boolean getActionGap();
    String getTutorialName();
    boolean isFeatureUsed();
    boolean isShown();
    boolean isValid();
    boolean isValidForSoftwareVersion();
    void show();
    java.util.Comparator COMPARATOR = new java.util.Comparator() {
        public int compare(Object a, Object b) { return 0; }
    };
}
