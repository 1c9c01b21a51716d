package com.amazon.i18n.text;

import java.util.Collection;

/**
 * Character classes; see CharClassifier.
 */
public final class f {

    private f() {
    }

    public static Collection<Integer> xG(String charClass) {
        return CharClassifier.toCodePoints(charClass);
    }
}
