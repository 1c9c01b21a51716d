/*
 * An untyped list that also carries a suppressed flag fixed at construction.
 */
package com.amazon.ebook.xyml.model;

import java.util.ArrayList;

public class DivInstructions extends ArrayList {

    private boolean suppressed;

    public DivInstructions(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean isSuppressed(){
        return suppressed;
    }
}
