/*
 * Shows the default title and a no-sidecar message in the author profiles dialog. The entry point
 * a delegates to addContent, which resets the dialog, sets the title, then appends one panel
 * wrapping the message label to the caller's list.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NoSidecarView {

    private final AuthorProfilesDialog dialog;

    NoSidecarView(final AuthorProfilesDialog dialog) {
        this.dialog = dialog;
    }

    void a(final ResourceLoader loader, final List cbList) {
        addContent(loader, cbList);
    }

    void addContent(final ResourceLoader loader, final List cbList) {
        dialog.resetContent();

        // Display Title
        dialog.setTitle(loader.getDefaultTitle());

        // Display error message
        final JPanel panel = new JPanel();
        final JLabel errorMessage = new JLabel(loader.getNoSidecarContent());
        panel.add(errorMessage);
        cbList.add(panel);
    }
}
