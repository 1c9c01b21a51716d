/*
 * Holds one landmark's position, label and type as plain mutable fields, filled from an SDK
 * navigation unit when built by the three-argument constructor.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;
import com.amazon.yjreadersdk.ELandmarkType;

/**
 * Represents an entry in the {@link com.amazon.ebook.yjsdk.YJSDKLandmarks}
 */
public class YJLandmarkEntry {

    private YJPosition position;

    private String label;

    private ELandmarkType landmarkType;

    private YJBook book;

    YJLandmarkEntry() {
    }

    /**
     * If the type or unit is null, this returns at once and leaves every field null, so callers
     * get an entry whose getters all return null.
     */
    YJLandmarkEntry(final ELandmarkType landmarkType, final YJSDKNavigationUnit unit, final YJBook book) {
        if ((landmarkType == null) || (unit == null)) {
            return;
        }
        this.book = book;
        // The position is resolved against the given book through the unit's start position.
        setPosition(unit.getStartPosition(book));
        setLabel(unit.getLabel());
        setType(landmarkType);
    }

    public YJPosition getPosition() {
        return position;
    }

    public void setPosition(final YJPosition position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public ELandmarkType getType() {
        return landmarkType;
    }

    public void setType(final ELandmarkType landmarkType) {
        this.landmarkType = landmarkType;
    }

}
