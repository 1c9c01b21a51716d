/*
 * Supplies five integer pixel settings for a progress bar: a start position, a component width and
 * height, and a spacing. Each value goes through pixVal and is stored in the inherited
 * CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ProgressBarResources_ja extends KindleResourceBundle {
	public ProgressBarResources_ja() {
		// Start x, start y and component height each hold their own copy of 7.20, so changing one
		// leaves the others as they are; the 9.60 spacing is 1.20 more than the 8.40 width.
		Object contents[][] = {
	            {ExtendedKeys.START_X,
	                    new Integer(pixVal(7.20f))},
	            {ExtendedKeys.START_Y,
	                    new Integer(pixVal(7.20f))},
	            {ExtendedKeys.COMPONENT_WIDTH,
	                    new Integer(pixVal(8.40f))},
	            {ExtendedKeys.COMPONENT_HEIGHT,
	                    new Integer(pixVal(7.20f))},
	            {ExtendedKeys.COMPONENT_SPACING,
	                    new Integer(pixVal(9.60f))},
		};
		CONTENTS_DEFAULT = contents;
	}
    /**
     * Allowed as an inner class because every field is a String compile-time constant.
     */
    private final class ExtendedKeys {
        public final static String START_X = "progressBar.start.xPosition";
        public final static String START_Y = "progressBar.start.yPosition";
        public final static String COMPONENT_WIDTH = "progressBar.component.width";
        public final static String COMPONENT_HEIGHT = "progressBar.component.height";
        public final static String COMPONENT_SPACING = "progressBar.component.space";
    }
}
