package com.amazon.ebook.framework.ad;

/**
 * An ad unit held by the ad manager.
 */
public interface AdUnit extends AdItem {
}
