package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.kindle.util.lipc.helper.DelegatingLipcTarget;

/**
 * LIPC target named "com.torvolor.reader.qa.debug" that hands its calls to delegates.
 */
public class ReaderTestLipcTarget extends DelegatingLipcTarget {
    public static final String TARGET_NAME = "com.torvolor.reader.qa.debug";

    public ReaderTestLipcTarget() {
        super(TARGET_NAME);
    }
}
