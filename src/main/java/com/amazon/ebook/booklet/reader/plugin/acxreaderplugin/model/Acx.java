package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model;

/**
 * An installed ACX (a content experience the reader can launch), as the launcher sees it.
 */
public interface Acx {

    /** @return the ACX identifier */
    String getAcxId();

    /** @return true when the ACX may only be launched on a registered device */
    boolean requiresRegistration();
}
