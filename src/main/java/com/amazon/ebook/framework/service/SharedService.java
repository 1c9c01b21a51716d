package com.amazon.ebook.framework.service;

/**
 * A framework service shared by all booklets (the navigation history).
 */
public interface SharedService {
}
