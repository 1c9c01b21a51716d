package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * A reader action that switches a display feature (clock, progress, ...) on and off. The display
 * settings list shows it checked while isActive is true; performing it toggles the feature.
 */
public abstract class DisplayToggleAction extends ReaderAction {

    private final int priority;

    /**
     * The priority is kept as given, with no range check. getType answers 0 for every toggle.
     */
    protected DisplayToggleAction(String name, int priority) {
        super(name);
        this.priority = priority;
    }

    /** True while the feature is on. */
    public abstract boolean isActive();

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return 0;
    }
}
