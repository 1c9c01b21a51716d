/*
 * Supplies the Simplified Chinese text for the read-aloud player, download and Bluetooth screens
 * as a key-to-value table filled in by the constructor. A synchronized static accessor loads one
 * shared ResourceBundle by this class's own name and caches it for all later callers.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 * Simplified Chinese strings for the text-to-speech reader UI.
 */
public class TTSReaderUIResources_zh extends KindleResourceBundle2
{
    /**
     * The base name is this class's own qualified name, so getBundle can resolve to this class as
     * the bundle.
     */
    private static final String     BUNDLE_NAME      = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_zh";
    /**
     * Stays null until the first getResourceBundle call stores the loaded bundle.
     */
    private static ResourceBundle   resourceBundle   = null;

    /**
     * Get a bundle of resource collection.
     * 
     * @return A resource collection.
     */
    public synchronized static ResourceBundle getResourceBundle()
    {
        // Synchronization on the class means concurrent first calls load the bundle once; later
        // calls return the same object.
        if (null == resourceBundle)
        {
            // If getBundle throws MissingResourceException, the field stays null, so the next call
            // tries again.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    /**
     * Fills the table of locale-sensitive strings.
     */
    public TTSReaderUIResources_zh()
    {
        // Each row pairs a key with its value; most values are strings, some are templates with
        // numbered placeholders such as {0} and {1} for megabytes, minutes or a device name, and
        // the cancel-labels entry is a two-element String array.
        CONTENTS_DEFAULT = new Object[][] { 
            { "text.to.speech", "Kindle 朗读" },
            
            { "mini.player.title.label.error.text", "下载出错" },
            { "mini.player.download.button.default.text", "点击下载语音包" },
            { "mini.player.download.button.retry.text", "点击重试" },
            { "mini.player.download.button.cancel.text", "点击取消" },
            { "mini.player.download.queued.text", "下载队列" },
            { "mini.player.download.connection.required.text", "需要网络连接" },
            { "mini.player.download.insufficient.space.text", "空间不足" },
            { "mini.player.download.progress.format", "已下载 {0}MB/{1}MB" },
            { "mini.player.download.installing.text", "正在安装" },
            { "mini.player.download.installing.hint.text", "安装可能需要几分钟时间。" },
            { "mini.player.download.consistency.check.text", "正在验证语音文件" },
            { "mini.player.download.consistency.check.hint.text", "这可能需要 1 分钟左右的时间。" },
            { "insufficient.space.dialog.message.template", "Kindle 朗读语音包需要 {0}MB 存储空间，为了确保顺利下载并完成安装，我们建议您保留 {1}MB 存储空间。请从您设备的存储空间内移除图书，以便继续下载。" },
            { "insufficient.space.dialog.cancel.labels", new String[] { "取消", "设置" } },
            { "full.player.reading.speed.label.text", "朗读语速" },
            { "full.player.sleep.timer.label.text", "睡眠定时器" },
            { "full.player.no.bluetooth.connect.text", "未连接蓝牙" },
            { "time.format.minutes.format", "{0} 分钟" },
            { "sleep.timer.off", "关闭"},
            { "sleep.timer.dialog.title", "睡眠定时器" },
            { "narration.speed.dialog.title", "朗读语速" },
            { "jit.tutorial.description", "您现在可以通过配对蓝牙耳机/音箱并下载语音包，聆听您的 kindle 图书。" },
            
            { "bluetooth.device.off", "蓝牙已关闭" },
            { "bluetooth.device.no.connected", "未连接蓝牙" },
            { "bluetooth.device.connected.format", "已连接到 {0}" } };
    }
}
