/*
 * Sets the default grid geometry for a periodical grid view as key/value pairs in the inherited
 * tables: widget size in cells, margin spans, grid origin, pixel margins and the two direction
 * strings for horizontal gestures. Everything is assigned in the constructor, and only
 * CONTENTS_DEFAULT has entries.
 */
package com.amazon.ebook.booklet.periodicals.common.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The Class PeriodicalGridViewResources_sq.
 */
public class PeriodicalGridViewResources_sq extends KindleResourceBundle
{

    /**
     * Instantiates a new periodical grid view resources_sq.
     */
    public PeriodicalGridViewResources_sq()
    {
        // Widgets default to 1x1 cells, each side margin spans one column, and the grid starts at
        // cell (0,0). margin.left and margin.right are raw zero Integers that skip pixVal, while
        // margin.bottom is scaled from 6.79 through pixVal. Previous maps to east and next maps to
        // west, and no vertical gesture keys are defined.
        CONTENTS_DEFAULT = new Object[][]
                {
                    new Object[]
                            {
                               "widget.grid.width.default",
                               new Integer(1)
                            },
                    new Object[]
                            {
                        "widget.grid.height.default",
                            new Integer(1)
                            },
                    new Object[]
                            {
                                "margin.left.span.column.default",
                                new Integer(1)
                            },
                    new Object[]
                    {
                            "margin.right.span.column.default",
                            new Integer(1)
                    },
                    new Object[]
                            {
                                "grid.start.x",
                                new Integer(0)
                            },
                    new Object[]
                    {
                            "grid.start.y",
                            new Integer(0)
                    },
                    /*
                     * String constants
                     */
                    new Object[]
                            {
                                "event.gesture.previous",
                                "east"
                            },
                    new Object[]
                    {
                            "event.gesture.next",
                            "west"
                        },
                    /*
                     * Integer constants
                     */
                    new Object[]
                            {
                        "margin.left",
                        new Integer(0)
                            },
                    new Object[]
                    {
                            "margin.right",
                            new Integer(0)
                            },
                    new Object[]
                            {
                                "margin.bottom",
                                new Integer(pixVal(6.79f))
                            }
    };
        // Holds zero rows, so the 600x800_167 table gets no values of its own from this class.
        CONTENTS_600x800_167 = new Object[][]
                                             {
        };
        // Holds zero rows; no entries are set here for the 758x1024_212 table.
        CONTENTS_758x1024_212 = new Object[][]
                                             {
        };
        // Holds zero rows; CONTENTS_DEFAULT is the only table here that holds entries.
        CONTENTS_1072x1448_300 = new Object[][]
                                              {
        };
    }

}
