/*
 * Chinese tutorial text for quick page-flipping, with separate versions for books that do and do
 * not allow multi-page browsing.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_zh extends KindleResourceBundle
{
    public BEVTutorialResources_zh()
    {
        // The tooltip gap is stored as an Integer, so the lookup must cast to Integer.
        CONTENTS_DEFAULT = new Object[][] {
            {"jit.tutorial.bev.text", "点击此处打开〖快速翻书〗来浏览全书，而不用担心找不到之前的阅读位置。"},
            {"jit.tutorial.bev.text.not_supported", "本书不支持多页面浏览，但您仍可通过〖快速翻书〗来浏览全书，而不用担心找不到之前的阅读位置。"},
            {"jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7F))},
        };

        CONTENTS_600x800_167 = new Object[0][];

        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_1072x1448_300 = new Object[0][];
    }

}
