package com.amazon.ebook.framework.service;

import com.amazon.ebook.util.file.FileInfo;

/**
 * The framework's service a feature setting is stored with: its preferences.
 */
public interface ImplServiceServer {

    /**
     * KindleSystem redeclares this method with the same signature, so one implementation serves
     * both.
     */
    FileInfo getPreferences();
}
