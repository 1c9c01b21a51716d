/*
 * A user note placed as an annotation element that reports the USER_NOTE element type and answers
 * action id 1 with AnnotationPlugin's NOTE handler.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;

import java.awt.Rectangle;

public class UserNotesElement extends AnnotationElement {

    public UserNotesElement(Element parentElement, Annotation annotation, Rectangle bounds) {
        super(parentElement, annotation, bounds);
    }

    @Override
    public ElementActionHandler getActionHandler(int actionId) {
        // Exact equality, not a bit test, so a combined id such as 0x21 gets null here.
        if (actionId == 1) {
            return AnnotationPlugin.getActionHandler(AnnotationPlugin.ActionHandlerType.NOTE);
        }

        return null;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.USER_NOTE;
    }

}
