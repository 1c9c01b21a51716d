/*
 * A guide reference with a title, type and resource id. The constants give the type strings for
 * start reading, table of contents and cover page.
 */
package com.amazon.ebook.androidsdk;

public interface  GuideItem extends Disposable {
    public String getTitle();
    public String getType();
    public String getResourceId();
    public static final String START_READING_LOCATION = "text";
    public static final String TABLE_OF_CONTENTS = "toc";
    public static final String COVER_PAGE = "cover";
}
