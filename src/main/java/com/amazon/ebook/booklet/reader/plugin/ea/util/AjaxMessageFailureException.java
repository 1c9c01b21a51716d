/*
 * Checked exception that AjaxMessagingManager.sendRequest throws when a reply cannot be turned
 * into a JSON object.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

public class AjaxMessageFailureException extends Exception {
    public AjaxMessageFailureException() {
        super();
    }

    public AjaxMessageFailureException(String message) {
        super(message);
    }

    public AjaxMessageFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
