/*
 * Supplies the Chinese messages and date and time formatters for the dialogs that sync the reader
 * to a stored reading position. Each message selects on argument 0: the value mrpr picks the
 * last-read wording, and any other value picks the furthest-read wording. getContents hands out
 * the single static table.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.ibm.icu.text.DateFormat;

import java.util.ListResourceBundle;

public class LprResources_zh extends ListResourceBundle
{
	/**
	 * In the perform.sync.message entries, argument 1 is the current position, 2 the target, 4 the
	 * time, and 5 chooses yesterday, today or other. Only the other branch shows the date, in
	 * argument 6. The nodevice variants use only arguments 0 to 2. The ICU formatters are created
	 * once, when the class loads.
	 */
	static final Object[][] CONTENTS_DEFAULT = {
		{"dialog.close.button.label", "关闭"},
		{"dialog.no.annotation.backup.title", "无法同步"},
		{"dialog.no.annotation.backup.message", "{0,select,mrpr{如需同步至上次阅读页，必须启用【备份批注】功能。} other{如需同步至最远阅读页，必须启用【备份批注】功能。}}请从【主页】前往【设置】选项，在【阅读选项】中启用【备份批注】功能。"},
		{"dialog.perform.sync.title", "{0,select,mrpr{上次阅读页} other{最远阅读页}}"},
        {"dialog.perform.sync.waiting", "{0,select,mrpr{正在获取上次阅读页…} other{正在获取最远阅读页…}}"},
		{"dialog.no.perform.sync.title", "同步结果"},      
		{"dialog.no.perform.empty.message", "{0,select,mrpr{无法获取上次阅读位置。} other{无法获取最远阅读位置。}}如果这是第一次翻阅本书，Kindle 将在您关闭本书或设备进入睡眠状态时更新阅读位置信息。"},
        {"dialog.sync.time.format", DateFormat.getTimeInstance(DateFormat.SHORT)},
        {"dialog.sync.date.format", DateFormat.getDateInstance(DateFormat.LONG)},
        {"dialog.no.perform.sync.message", "{0,select,mrpr{您目前处于上次阅读页。} other{您目前处于最远阅读页。}}"},
        {"dialog.perform.sync.message.location", "您的当前位置为 #{1}。{5,select,yesterday{{0,select,mrpr{您的上次阅读位置为“{3}”上昨天{4} 的位置 #{2}。} other{您的最远阅读位置为“{3}”上昨天{4} 的位置 #{2}。}}} today{{0,select,mrpr{您的上次阅读位置为“{3}”上今天{4} 的位置 #{2}。} other{您的最远阅读位置为“{3}”上今天{4} 的位置 #{2}。}}} other{{0,select,mrpr{您的上次阅读位置为“{3}”上 {6} {4} 的位置 #{2}。} other{您的最远阅读位置为“{3}”上 {6} {4} 的位置 #{2}。}}}}是否前往位置 #{2}？"},
		{"dialog.perform.sync.message.page", "您的当前页面为第 {1} 页。{5,select,yesterday{{0,select,mrpr{您的上次阅读页为“{3}”上昨天{4} 的第 {2} 页。} other{您的最远阅读页为“{3}”上昨天{4} 的第 {2} 页。}}} today{{0,select,mrpr{您的上次阅读页为“{3}”上今天{4} 的第 {2} 页。} other{您的最远阅读页为“{3}”上今天{4} 的第 {2} 页。}}} other{{0,select,mrpr{您的上次阅读页为“{3}”上 {6} {4} 的第 {2} 页。} other{您的最远阅读页为“{3}”上 {6} {4} 的第 {2} 页。}}}}是否前往第 {2} 页？"},
		{"dialog.perform.sync.message.nodevice.location", "您的当前位置为 #{1}。{0,select,mrpr{您的上次阅读位置为 #{2}。} other{您的最远阅读位置为 #{2}。}}是否前往位置 #{2}？"},
		{"dialog.perform.sync.message.nodevice.page", "您的当前页面为第 {1} 页。{0,select,mrpr{您的上次阅读页为第 {2} 页。} other{您的最远阅读页为第 {2} 页。}}是否前往第 {2} 页？"},
    };
	
    /**
     * Returns the shared static array itself, not a copy.
     */
    protected Object[][] getContents()
    {   
        return CONTENTS_DEFAULT;
    } 
	
}
