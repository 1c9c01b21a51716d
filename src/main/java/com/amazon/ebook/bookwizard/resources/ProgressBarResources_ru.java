package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Russian resources for the progress bar. Every value is an Integer in pixVal units.
 */
public class ProgressBarResources_ru extends KindleResourceBundle {
	/**
	 * Each step sits at start.xPosition plus n times the 9.6 spacing; if the spacing is measured
	 * from step to step, this leaves a 1.2 gap between the 8.4-wide steps.
	 */
	public ProgressBarResources_ru() {
		// Keep component.space at least as large as component.width, or neighbouring steps may
		// overlap.
		CONTENTS_DEFAULT = new Object[][] { 
			// Position, i.e., padding top in the component
			{"progressBar.start.xPosition", new Integer(pixVal(7.2f))},
			{"progressBar.start.yPosition", new Integer(pixVal(7.2f))},
			
			// Width, height and space of the components
			{"progressBar.component.width", new Integer(pixVal(8.4f))},
			{"progressBar.component.height", new Integer(pixVal(7.2f))},
			{"progressBar.component.space", new Integer(pixVal(9.6f))}
		};
	}
}
