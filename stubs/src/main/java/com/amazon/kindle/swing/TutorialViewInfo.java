// Stand-in for the library app's tutorial page description: a text and its pictures.
package com.amazon.kindle.swing;

import javax.swing.Icon;

/**
 * One page of a tutorial: its text and the pictures for portrait and
 * landscape, left-to-right and right-to-left screens.
 */
public class TutorialViewInfo {

    private final String text;
    private final Icon portraitLtr;
    private final Icon portraitRtl;
    private final Icon landscapeLtr;
    private final Icon landscapeRtl;
    private final String accessibleText;

    public TutorialViewInfo(String text, Icon portraitLtr, Icon portraitRtl, Icon landscapeLtr, Icon landscapeRtl,
                            String accessibleText) {
        this.text = text;
        this.portraitLtr = portraitLtr;
        this.portraitRtl = portraitRtl;
        this.landscapeLtr = landscapeLtr;
        this.landscapeRtl = landscapeRtl;
        this.accessibleText = accessibleText;
    }

    public String getText() {
        return text;
    }

    /**
     * @return the picture for the orientation and reading direction
     */
    public Icon getIcon(boolean landscape, boolean rightToLeft) {
        if (landscape) {
            return rightToLeft ? landscapeRtl : landscapeLtr;
        }
        return rightToLeft ? portraitRtl : portraitLtr;
    }

    public String getAccessibleText() {
        return accessibleText;
    }
}
