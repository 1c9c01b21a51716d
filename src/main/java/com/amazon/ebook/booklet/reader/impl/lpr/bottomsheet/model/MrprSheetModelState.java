package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model;

/**
 * State for the MRPR Sheet Model. Model will be in the following state:
 *  1) Initially NOT_INITIALIZED
 *  2) After a successful initialization -> LOCAL
 *  3) When the user toggles location on sheet - model will switch state between MRPR and LOCAL.
 */
public enum MrprSheetModelState {
    NOT_INITIALIZED,    // Yet to initialize
    AT_LOCAL,           // Indicates user is at local page
    AT_MRPR             // Indicates user is at MRPR Page.
}
