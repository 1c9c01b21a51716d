package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;

/**
 * Implementation of a launch command which opens an url in the browser
 */
public class OpenUrlInBrowserCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {
    /**
     * The url of the page to display
     */
    private final String url;

    /**
     * Create a new command for opening an url in the browser
     *
     * @param url The url of the page to show
     */
    public OpenUrlInBrowserCommand(final String url) {
        this.url = url;
    }

    @Override
    public void execute() {
        // The url is forwarded as given; no check is made here for null or empty values.
        SwitchAppUtils.openUrlInBrowser(this.url);
    }
}
