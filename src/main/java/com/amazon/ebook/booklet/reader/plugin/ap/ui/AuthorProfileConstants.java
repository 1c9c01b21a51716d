/*
 * Holds one shared string constant for the author profile feature.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

public class AuthorProfileConstants
{
    public static final String IS_ACTIVE_PROPERTY = "AuthorProfile.IsActive";
}
