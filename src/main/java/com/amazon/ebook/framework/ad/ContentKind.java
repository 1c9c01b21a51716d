/*
 * A content kind that has a text label and an integer code.
 */
package com.amazon.ebook.framework.ad;

public interface ContentKind
{
    String getLabel();
    
    int getCode();
}
