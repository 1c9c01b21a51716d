package com.amazon.ebook.framework.kos.content;

/**
 * What the catalog manager knows of a pending catalog update.
 */
public class UpdateInfo {
}
