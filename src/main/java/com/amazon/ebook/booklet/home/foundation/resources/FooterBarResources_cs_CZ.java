/*
 * Gives the Czech footer bar its font, positions, colors, background image file name and
 * page-count format, as a ListResourceBundle table.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class FooterBarResources_cs_CZ extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    { return contents; }
    
    /**
     * paging.footer.bar.page.format is a ChoiceFormat with one limit, so every number selects the
     * same text. The {1} placeholder comes before {0}, so the argument at index 1 is printed
     * first. The font is fetched when the class initializes.
     */
    static final Object[][] contents = 
{
    { "blank.footer.bar.text",											""   },

    { "footer.bar.x",													new Integer(0)},

    { "footer.font",													FontProvider.getInstance().getFont(275)},

    { "footer.bar.text.x",												new Integer(40)},

    { "footer.bar.draw.color",											Color.white	 },

    { "footer.bar.draw.font.color",										Color.black	},    
    
    { "footer.bar.background.image",									"Home_BttmBarTILE.gif" },

    { "footer.bar.text.margin.y",										new Integer(12)},

	{ "paging.footer.bar.page.format",									new ChoiceFormat("1#Strana {1} z {0}") },

	{ "paging.with.button.footer.bar.button.font.style",			    new Integer(2)},
	
	{ "totally.blank.footer.bar.x",										new Integer(0)   },
    
	{ "totally.blank.footer.bar.draw.color",							Color.white	 },	
	
};
}
