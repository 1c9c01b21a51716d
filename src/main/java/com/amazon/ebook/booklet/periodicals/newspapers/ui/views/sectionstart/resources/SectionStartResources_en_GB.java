package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 * Resource bundle for section start screens Defines possible format of section start screen. Containing headers and number of
 * widgets in the screen.
 */
public class SectionStartResources_en_GB extends KindleResourceBundle
{

    /**
     * Grid sizes, spans and the first widget ratio must agree with each other. With a 2 by 2
     * portrait grid, a ratio of 0.5 and a masthead spanning 2 columns, changing one value without
     * the others leaves widgets that no longer fit the grid.
     */
    public SectionStartResources_en_GB()
    {
        /**
         * Resources for section start screen.
         * 
         * 1.Define the number of widgets present in the different orientations of the screen.
         * 2.Footer definitions including the format to be used for the footer.
         * 3.Masthead style definitions. Numbers given for the number of column spans to be taken by masthead.
         * 4.Color background for the screen.
         * 5.Color definitions for separators in the screen.
         * 6.Section navigation definitions
         * 7.Space definitions for different views in the section start screen view.
         * 8.Long wait string.
         */
        CONTENTS_DEFAULT = new Object[][] {

                //Defines grid size in portrait mode. Portrait mode can be 2 rows * 2 columns. Affects widget check condition in xml files
                { "portrait.rows", new Integer(2) }, 
                { "portrait.columns", new Integer(2) },
                
                //Defines grid size in landscape mode. Landscape mode can be 1 row * 2 column. Affects widget check condition in xml files
                { "landscape.rows", new Integer(1) },
                { "landscape.columns", new Integer(2) },
                
                //Footer definitions.Format for the footer message in pagination screen. Example : Article 1 of 9 Or Articles 2 - 3 of 9
                { "footer.articleInfo.text", new MessageFormat("{0,plural,=0 {} one {Article {1,number,integer} of {3,number,integer}} other {Articles {1,number,integer} - {2,number,integer} of {3,number,integer}}}") },
                
                //Number of column to be used for masthead. So that section title can be displayed besides/above the image. Affects widget check condition in xml files and style
                { "masthead.span.column", new Integer(2) },
                
                //Background color.
                { "color.background", Color.WHITE },
                
                //Colour of vertical lines between widgets.
                { "separator.vertical.color", Color.BLACK },
                
                //Colour of horizontal lines between widgets.
                { "separator.horizontal.color", Color.BLACK },
                { "event.gesture.flick.east", "east" }, 
                { "event.gesture.flick.west", "west" },
                { "event.gesture.section.next", "north" },
                { "event.gesture.section.previous", "south" },
                { "event.gesture.tap", "tap" }, 
                
                //Ratio of widget space occupied by widget in portrait mode. Range is between 0 to 1. If there are 2 rows 2 columns then 0.5 indicates, 1st widget occupy 2 rows and 1 column.
                { "first.widget.size.ratio", new Double(0.5) }, 
                
                //Number of rows occupied by a widget in landscape mode. Affects widget check condition in xml files
                { "landscape.widget.span.row", new Integer(2) },
                
                //Number of Columns occupied by a widget in landscape mode. Affects widget check condition in xml files
                { "landscape.widget.span.column", new Integer(1) }, 
                
                //Long break text to be spoken when there is a gap between two items in section. A long wait period usually indicates to a user that TTS stopped functioning. So to prevent that a pause is given.
                { "pause.long", ". " } 

        };

        /**
         * Resources for DPI 167:
         * 
         * 1. Masthead style definitions.
         * 2. Margin definitions
         * 3. Height of footer, masthead and masthead image.
         * 4. All vertical lines spacing definitions.
         * 5. All horizontal lines spacing definitions.
         * 6. Width of vertical and horizontal lines definitions.
         */
        CONTENTS_DPI_167 = new Object[][] { 
                
                //Masthead height
                { "masthead.height", new Integer(98) }, 
                
                //Masthead Image height
                { "masthead.image.height", new Integer(55) }, 
                
                //Screen Left Margin
                { "margin.left", new Integer(31) },
                
                //Screen Right Margin
                { "margin.right", new Integer(31) }, 
                
                //Footer height
                { "footer.height", new Integer(39) },
                
                //Thickness of vertical spacers
                { "separator.vertical.thickness", new Integer(1) },
                
                //Margin between vertical spacers
                { "separator.vertical.margin", new Integer(10) },
                
                //Thickness of horizontal spacers
                { "separator.horizontal.thickness", new Integer(1) },
                
                //Margin between horizontal spacers
                { "separator.horizontal.margin", new Integer(10) },
                
                //Space indicates space between widget or push from widget when user hits the extreme right widget. Only the 4 end points has
                // actual values. For remaining, 0 values are provided.
                { "widget.right.padding.insets", new Insets(0, 16, 16, 0) },
                
                //Space indicates space between widget or push from widget when user hits the extreme left widget. Only the 4 end points has
                // actual values. For remaining, 0 values are provided.
                { "widget.left.padding.insets", new Insets(0, 0, 16, 16) }, 
                
                //Horizontal Space indicates space between two widgets when user clicks on top or bottom region of an intermediate widget.
                { "widget.internal.horizontal.padding", new Integer(16) },
                
                //Vertical Space indicates space between two widgets when user clicks on one of the intermediate widget.
                { "widget.internal.vertical.padding", new Integer(16) } };

        /**
         * Resources for DPI 212
         * 
         * Check description of attributes on similar resources given for "DPI_167".
         */
        CONTENTS_DPI_212 = new Object[][] { 
                { "masthead.height", new Integer(125) }, 
                { "masthead.image.height", new Integer(70) }, 
                { "margin.left", new Integer(40) },
                { "margin.right", new Integer(40) }, 
                { "footer.height", new Integer(50) }, 
                { "separator.vertical.thickness", new Integer(1) },
                { "separator.vertical.margin", new Integer(13) }, 
                { "separator.horizontal.thickness", new Integer(1) },
                { "separator.horizontal.margin", new Integer(13) }, 
                { "widget.right.padding.insets", new Insets(0, 20, 20, 0) }, 
                { "widget.left.padding.insets", new Insets(0, 0, 20, 20) },
                { "widget.internal.horizontal.padding", new Integer(20) }, 
                { "widget.internal.vertical.padding", new Integer(20) }, };
    }

}
