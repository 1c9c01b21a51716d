/*
 * A user highlight drawn as an annotation element whose enabled actions depend on whether the
 * navigator's current selection covers exactly this highlight's start and end positions. The
 * action handler for ids carrying bit 0x01 or 0x20 comes from AnnotationPlugin's USER_HIGHLIGHT
 * type. Enabling is split so that bit 0x01 is on only while the highlight is not selected, and bit
 * 0x20 is on once it is selected or the parent element enables action 4. A fixed preferred height
 * applies only in the quick-highlight and edit-highlight selection modes.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.impl.ui.selection.SelectionModeController;
import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Rectangle;

public class UserHighlightElement extends AnnotationElement {

    final ReaderSDK readerSdk;

    private static final int HIGHLIGHT_HEIGHT = 40;

    public UserHighlightElement(Element parentElement, Annotation annotation, Rectangle bounds, ReaderSDK readerSdk) {
        super(parentElement, annotation, bounds);
        this.readerSdk = readerSdk;
    }

    @Override
    public ElementActionHandler getActionHandler(int actionId) {
        // A bit test rather than equality, so 0x01, 0x20 and 0x21 all get the USER_HIGHLIGHT
        // handler while 0x02 gets null.
        if ((actionId & 0x21) != 0) {
            return AnnotationPlugin.getActionHandler(AnnotationPlugin.ActionHandlerType.USER_HIGHLIGHT);
        }
        return null;
    }

    @Override
    public boolean isActionEnabled(int actionId) {

        // Computed on every call, before the action id is examined, so the answer follows the
        // navigator's live selection.
        boolean currentHighlightSelected = isSelected(readerSdk.getNavigator());

        boolean currentHighlightAction = getParentElement().isActionEnabled(4);

        // Bit 0x01 is tested first, so an id with both bits set, such as 0x21, gets the 0x01
        // answer and never reaches the 0x20 rule.
        if ((actionId & 1) != 0) {
            return !currentHighlightSelected;
        }

        if ((actionId & 0x20) != 0) {
            return currentHighlightSelected || currentHighlightAction;
        }

        return false;
    }

    public int getPreferredHeight() {
        boolean condition = SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT.equals(SelectionModeController.getInstance().getMode()) ||
                SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT.equals(SelectionModeController.getInstance().getMode());
        // Outside the two highlight modes the method returns -1 instead of a height.
        return condition ? HIGHLIGHT_HEIGHT : -1;
    }

    /** This highlight is selected when the navigator's selection covers exactly its range. */
    private boolean isSelected(BookNavigator navigator) {
        // A null navigator or one without a selection counts as not selected.
        if (navigator == null || !navigator.hasSelection()) {
            return false;
        }
        Element start = navigator.getSelectionStart();
        Element end = navigator.getSelectionEnd();
        // Both ends must match exactly; a selection that only overlaps the highlight, or has a
        // null element or position, is not a match.
        return start != null && end != null
                && start.getStartPosition() != null && start.getStartPosition().equals(getStartPosition())
                && end.getEndPosition() != null && end.getEndPosition().equals(getEndPosition());
    }
}
