/*
 * Holds the Chinese titles, messages, button labels, fonts, borders and bounds for the dialogs
 * shown when a pinyin download cannot continue: low memory, a paused download, airplane mode and a
 * missing WiFi connection. Each dialog's keys share a prefix: lowmemory, downloadpaused,
 * airplanemode or wifi.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_zh extends KindleResourceBundle {
  public PinyinDownloadProgressResources_zh() {
    // The three dialogs that have bounds all sit at origin 0,0 and are 223.94 wide. The WiFi one
    // is 121.9 high instead of 101.9, which is 20 more before pixVal. Each of the three uses the
    // same font call and an empty border of 9.72 on all four sides, while lowmemory defines only a
    // title and a text.
    CONTENTS_DEFAULT = new Object[][] {
        { "lowmemory.dialog.title", "内存已满" },
        { "lowmemory.dialog.text", "无法下载【生字注音】，因为您的 Kindle 可用内存不足。您可以从【主页】删除内容以释放空间。" },
        { "downloadpaused.dialog.title", "下载已暂停" },
        { "downloadpaused.dialog.text", "为本书下载【生字注音】时出错。是否尝试重新下载？" },
        { "downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f)) },
        { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
        { "downloadpaused.dialog.closebutton", "关闭" },
        { "downloadpaused.dialog.retrybutton", "重试" },
        { "airplanemode.dialog.title", "飞行模式" },
        { "airplanemode.dialog.text", "无法下载【生字注音】，因为设备已开启飞行模式。是否关闭飞行模式并恢复下载？" },
        { "airplanemode.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(101.9f)) },
        { "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
        { "airplanemode.dialog.closebutton", "关闭" },
        { "airplanemode.dialog.offbutton", "关闭" },
        { "wifi.dialog.title", "需要 WiFi" },
        { "wifi.dialog.text", "【生字注音】需要安装免费更新才能启用，更新必须通过 WiFi 网络下载。是否要连接 WiFi 网络继续下载？" },
        { "wifi.dialog.bounds", new Rectangle(pixVal(0.0f), pixVal(0.0f), pixVal(223.94f), pixVal(121.9f)) },
        { "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f), pixVal(9.72f), pixVal(9.72f), pixVal(9.72f)) },
        { "wifi.dialog.closebutton", "关闭" },
        { "wifi.dialog.connectbutton", "连接" }
    };

    // This constructor puts keys only in CONTENTS_DEFAULT and sets the per-resolution tables
    // empty.
    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
