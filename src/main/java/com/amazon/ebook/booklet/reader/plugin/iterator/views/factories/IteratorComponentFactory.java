/*
 * Lists the parts a result iterator view asks for: three labels, two button panels and three click
 * listeners, each built for a given controller. Implementations can wrap one another, as the
 * accessible factory does around the default one.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;

import java.awt.event.MouseAdapter;

import javax.swing.JLabel;

/**
 * Defines factory methods relating to sub-components required by
 * {@link com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView}s.
 */
public interface IteratorComponentFactory {
    JLabel createTitleLabel(IteratorController<?> controller);
    MouseAdapter createCloseListener(IteratorController<?> controller);
    XORableButtonPanel createPrimaryButton(IteratorController<?> controller);
    XORableButtonPanel createSecondaryButton(IteratorController<?> controller);
    JLabel createBlankLabel(IteratorController<?> controller);
    MouseAdapter createNavigateListener(IteratorController<?> controller);
    JLabel createPlaceholderLabel(IteratorController<?> controller);
    MouseAdapter createDismissListener(IteratorController<?> controller);
}
