package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * German spinner resources; the two arrow dimension entries are computed once, from the named
 * image files, when this class loads.
 */
public class GUIFoundationSpinnerResources_de extends ListResourceBundle
{
	public Object[][] getContents()
	{
		return CONTENTS;
	}
	/**
	 * These names feed both the asset-name entries and the Rwb dimension lookups, so they must be
	 * set before CONTENTS is built; static initialisers run in the order they are written.
	 */
	private static String TOP_ARROW_NAME = "Time_Date_TopArrow.gif";
	private static String BOTTOM_ARROW_NAME = "Time_Date_BottomArrow.gif";
	
  /**
   * Unlike its sibling bundles this array is not final, so the field can be reassigned.
   */
  static Object[][] CONTENTS =
  {
  	// name of spinner top arrow resource
    {"spinner.arrow.top.asset.name", TOP_ARROW_NAME },
  	// dimension of spinner top arrow resource
    {"spinner.arrow.top.asset.dimension", UIImageFactory.getInstance().getImageSize(TOP_ARROW_NAME) },
  	// spacing between the top arrow and text box
    {"spinner.arrow.top.and.box.spacing",  new Integer(2) },

  	// name of spinner bottom arrow resource
    {"spinner.arrow.bottom.asset.name", BOTTOM_ARROW_NAME },
  	// dimension of spinner bottom arrow resource
    {"spinner.arrow.bottom.asset.dimension", UIImageFactory.getInstance().getImageSize(BOTTOM_ARROW_NAME) },
  	// spacing between the bottom arrow and the text box
    {"spinner.arrow.bottom.and.box.spacing",  new Integer(2) },

    // spinner text font
    {"spinner.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false) },

    // space between a text box' bottom border and underline
    {"spinner.underline.and.box.offset", new Integer(1)},

    // space between a text box and the cursor
    {"spinner.cursor.and.box.offset", new Integer(2) },

    // spinner cursor thickness
    {"spinner.cursor.thickness", new Integer(5)},

    // spinner box border thickness
    {"spinner.box.border.thickness", new Integer(1)},

    // spinner box insets
    {"spinner.box.insets", new Insets(1,2,0,2) },

  };
}
