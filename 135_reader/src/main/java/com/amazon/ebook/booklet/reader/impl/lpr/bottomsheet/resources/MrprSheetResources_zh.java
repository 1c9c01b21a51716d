/*
 * Holds the Chinese message patterns for the reading-position bottom sheet. These cover go-to
 * prompts, footer page and location counts, the reading-info line with its device names and
 * relative-time phrases, and the sheet's title and close text. Only the default table inherited
 * from KindleResourceBundle2 is filled, inside the constructor.
 */
package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class MrprSheetResources_zh extends KindleResourceBundle2
{
    public MrprSheetResources_zh()
    {
        // The {0} and {1} placeholders use MessageFormat syntax. In info.time.format, argument 1
        // is printed before argument 0, so the output order differs from the argument order. The
        // plural time templates hold only a suffix with no placeholder, while the singular ones
        // are complete phrases. The location patterns keep a literal # just before the number.
        CONTENTS_DEFAULT = new Object[][] {
                { "bottomsheet.goto.msg.format.forward.page", "向前翻页至第 {0} 页" },
                { "bottomsheet.goto.msg.format.forward.location", "向前到位置 #{0}" },
                { "bottomsheet.goto.msg.format.backward.page", "向后翻页至第 {0} 页" },
                { "bottomsheet.goto.msg.format.backward.location", "前往位置 #{0}" },
                { "bottomsheet.goto.msg.format.return.page", "返回到第 {0} 页" },
                { "bottomsheet.goto.msg.format.return.location", "返回到位置 #{0}" },
                { "bottomsheet.leftfooter.msg.format.forward.page", "向前翻页 {0} 页" },
                { "bottomsheet.leftfooter.msg.format.backward.page", "向后翻页 {0} 页" },
                { "bottomsheet.leftfooter.msg.format.forward.location", "向前 {0} 个位置" },
                { "bottomsheet.leftfooter.msg.format.backward.location", "向后 {0} 个位置" },
                { "bottomsheet.rightfooter.msg.format.page", "从第 {0} 页到第 {1} 页" },
                { "bottomsheet.rightfooter.msg.format.location", "从位置 #{0} 到 #{1}" },
                { "bottomsheet.info.format", "阅读 {0}" },
                { "bottomsheet.info.time.format", "阅读 {1} 上的 {0}" },
                { "bottomsheet.info.default.mrprstate.devicename", "本机" },
                { "bottomsheet.info.default.localstate.devicename", "其他设备" },
                { "bottomsheet.info.time.template.years", "年前" },
                { "bottomsheet.info.time.template.months", "月前" },
                { "bottomsheet.info.time.template.weeks", "周前" },
                { "bottomsheet.info.time.template.days", "天前" },
                { "bottomsheet.info.time.template.hours", "小时前" },
                { "bottomsheet.info.time.template.minutes", "分钟前" },
                { "bottomsheet.info.time.template.year", "一年前" },
                { "bottomsheet.info.time.template.month", "上个月" },
                { "bottomsheet.info.time.template.week", "上周" },
                { "bottomsheet.info.time.template.day", "昨天" },
                { "bottomsheet.info.time.template.halfday", "今天早先时候" },
                { "bottomsheet.info.time.template.hour", "一小时前" },
                { "bottomsheet.info.time.template.minute", "一分钟前" },
                { "bottomsheet.asr.title.text", "最近阅读的页面" },
                { "bottomsheet.asr.close.text", "关闭" },
        };
    }
}
