/*
 * Lets a row expose the components whose taps the dialog's glass panel listener should route.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import java.util.List;

public interface ClickTargets
{
    public List getClickTargets();
}
