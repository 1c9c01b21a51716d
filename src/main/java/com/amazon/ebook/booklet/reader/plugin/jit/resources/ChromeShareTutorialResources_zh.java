/*
 * Chinese prompts inviting the reader to recommend the current book, one per sharing route (cn,
 * email or other); the resolution-named tables are not assigned here.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ChromeShareTutorialResources_zh extends KindleResourceBundle
{
    public ChromeShareTutorialResources_zh()
    {
        CONTENTS_DEFAULT = new Object[][] {
        	{"jitt.tutorial.chrome.share.text.cn",
        		"您现在可以通过微信向好友推荐本书。点击立刻尝试。"},
        	{"jitt.tutorial.chrome.share.text.email",
        		"您现在可以通过电子邮件向好友推荐本书。点击立刻尝试。"},
        	{"jitt.tutorial.chrome.share.text.other",
        		"推荐电子书给好友后，他们可以免费阅读该书开始章节。立即尝试。"}
        };
    }

}
