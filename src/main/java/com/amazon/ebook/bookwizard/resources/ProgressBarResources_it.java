package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * 
 * This resource bundle contains resources for the progress bar.
 */

public class ProgressBarResources_it extends KindleResourceBundle
{

/**
 * The constructor fills CONTENTS_DEFAULT with the progress bar geometry, scaled by pixVal. The
 * component space, 9.6, is larger than the component width, 8.4, so neighbouring segments leave a
 * gap between them.
 */
public ProgressBarResources_it()
{
// My default values
CONTENTS_DEFAULT = new Object[][]
{
	{ "progressBar.start.xPosition", new Integer(pixVal(7.2f)) },
	{ "progressBar.start.yPosition", new Integer(pixVal(7.2f)) },
	{ "progressBar.component.width", new Integer(pixVal(8.4f)) },
	{ "progressBar.component.height", new Integer(pixVal(7.2f)) },
	{ "progressBar.component.space", new Integer(pixVal(9.6f)) }
};
}

}
