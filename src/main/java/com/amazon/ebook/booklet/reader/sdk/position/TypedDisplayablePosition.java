/*
 * Binds a position to the kind it is shown as and to the manager that formats it. Each text getter
 * asks that manager again on every call, so nothing is cached and a changed manager yields new
 * text.
 */
package com.amazon.ebook.booklet.reader.sdk.position;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

public class TypedDisplayablePosition {
    private final PositionType positionType;
    private final Position position;
    private final PositionManager positionManager;

    /**
     * The three checks run in this order, so when several arguments are null the exception names
     * the type first.
     */
    public TypedDisplayablePosition(PositionType positionType, Position position, PositionManager positionManager) {
        if (positionType == null) {
            throw new IllegalArgumentException("Must provide a non-null position type");
        }
        if (position == null) {
            throw new IllegalArgumentException("Must provide a non-null position");
        }
        if (positionManager == null) {
            throw new IllegalArgumentException("Must provide a non-null position manager");
        }
        this.position = position;
        this.positionType = positionType;
        this.positionManager = positionManager;
    }

    public String getText() {
        // With PositionManager's defaults, this runs formatPosition, then getPositionTextForType,
        // then getPositionText(position, 0). The type travels along but is ignored unless an
        // implementation overrides one of those steps.
        return positionManager.formatPosition(position, positionType);
    }

    /** The formatted position value (the same text as {@link #getText()}). */
    public String getDisplayValue() {
        return getText();
    }

    /** The type, and the text as the label. */
    public PositionType getType() {
        return getPositionType();
    }

    public String getLabel() {
        return getText();
    }

    public String getDisplayText() {
        return getText();
    }

    public PositionType getPositionType() {
        return positionType;
    }
}
