/*
 * Chinese tutorial text introducing themes, which let the reader pick an existing theme or create
 * and manage their own from font and page settings.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_zh extends KindleResourceBundle
{
    public FontChangeTutorialResources_zh()
    {
        CONTENTS_DEFAULT = new Object[][] {
        	{"jitt.tutorial.font.change.text",
        		"主题介绍 - 您可以使用主题，轻松定制您的阅读体验。 您既可以从现有主题中进行选择，也可以使用【字体与页面设置】创建和管理您自己的主题。"},
        };

        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
