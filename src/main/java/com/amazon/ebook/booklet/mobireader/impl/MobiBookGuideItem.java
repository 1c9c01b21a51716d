/*
 * Wraps a Mobipocket library guide item as the SDK's GuideItem, passing the item's title to the
 * superclass as its label and keeping the original item for callers.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;

/**
 * Concrete implementation of GuideItem for a Mobipocket-based SDK. {@link GuideItem}
 */
public class MobiBookGuideItem extends GuideItem {
    com.mobipocket.common.library.reader.GuideItem guideItem;

    public MobiBookGuideItem(com.mobipocket.common.library.reader.GuideItem item) {
        super(item.getTitle());
        guideItem = item;
    }

    public String getLabel() {
        return this.label;
    }

    public com.mobipocket.common.library.reader.GuideItem getGuideItem() {
        return guideItem;
    }
}
