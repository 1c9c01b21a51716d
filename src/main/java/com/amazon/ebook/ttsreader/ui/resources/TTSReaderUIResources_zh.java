package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 * Resource Bundle for supported Simplified Chinese locales
 */
@SuppressWarnings("serial")
public class TTSReaderUIResources_zh extends KindleResourceBundle2
{
    /** This is the resource bundle resource. */
    private static final String BUNDLE_NAME = TTSReaderUIResources_zh.class.getName();

    /**
     * Shared by all instances and set only through getResourceBundle(); null until that method is
     * first called.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Just a helper method for instance access of resource bundle.
     *
     * @return <code>ResourceBundle</code> instance
     */
    public synchronized static ResourceBundle getResourceBundle()
    {
        // Lazily loaded on first call and then cached for the class's lifetime; the method is
        // synchronized so concurrent first calls cannot both load and race on the field.
        if(resourceBundle == null)
        {
            // Looks the bundle up by this class's own fully qualified name, so the base name
            // already carries the "_zh" suffix; ResourceBundle.getBundle throws
            // MissingResourceException if no bundle with that name can be found.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_zh()
    {
        // Each row is a key and its value. Keys ending in ".format" or ".template" hold
        // MessageFormat-style placeholders such as {0} and {1}, filled by the caller, e.g. "已下载
        // {0}MB/{1}MB" with 12 and 40 gives "已下载 12MB/40MB". Keys ending in ".labels" map to a
        // String array, one entry per dialog button, so callers must read those values as arrays,
        // not strings.
        CONTENTS_DEFAULT = new Object[][] {
            // Mini Player
            {"text.to.speech", "Kindle 朗读"},
            {"text.to.speech.update", "语音朗读更新可用"},
            /** the following make up the download button states */
            {"mini.player.title.label.error.text", "下载出错"},
            {"mini.player.download.button.default.text", "点击下载语音包"},
            {"mini.player.download.button.retry.text", "点击重试"},
            {"mini.player.download.button.cancel.text", "点击取消"},
            {"mini.player.download.queued.text", "下载队列"},
            {"mini.player.download.connection.required.text", "需要网络连接"},
            {"mini.player.download.insufficient.space.text", "空间不足"},
            {"mini.player.download.progress.format", "已下载 {0}MB/{1}MB"},
            {"mini.player.download.installing.text", "正在安装"},
            {"mini.player.download.installing.hint.text", "安装可能需要几分钟时间。"},
            {"mini.player.download.consistency.check.text", "正在验证语音文件"},
            {"mini.player.download.consistency.check.hint.text", "这可能需要 1 分钟左右的时间。"},
            /** the following make up the update button states */
            {"mini.player.title.label.update.error.text", "下载更新时出错"},
            {"mini.player.download.button.update.text", "点击以更新语音包"},
            {"mini.player.download.update.progress.format", "正在下载更新 {0}MB/{1}MB"},
            {"mini.player.download.update.available.text", "需要更新"},
            {"mini.player.download.update.queued.text", "更新下载已排队"},
            {"mini.player.download.update.installing.text", "正在安装更新"},
            /** the following are used for dialog triggered by download button click */
            {"insufficient.space.dialog.message.template", "Kindle 朗读语音包需要 {0}MB 存储空间，为了确保顺利下载并完成安装，我们建议您保留 {1}MB 存储空间。请从您设备的存储空间内移除图书，以便继续下载。"},
            {"insufficient.space.dialog.cancel.labels", new String[] { "取消", "设置" }},
            {"update.available.dialog.message.template", "语音朗读需要更新。请下载此更新以继续使用语音朗读。"},
            {"update.available.dialog.confirm.labels", new String[] { "确定" }},
    
            // Full Player
            {"full.player.reading.speed.label.text", "朗读语速"},
            {"full.player.sleep.timer.label.text", "睡眠定时器"},
            {"full.player.no.bluetooth.connect.text", "未连接蓝牙"},
            /** the following are used for the time, formatted as minutes **/
            {"time.format.minutes.format", "{0} 分钟"},
    
            {"sleep.timer.off", "关闭"},
            {"sleep.timer.dialog.title", "睡眠定时器"},
            {"narration.speed.dialog.title", "朗读语速"},
                
            // Just-in-time introduction
            {"jit.tutorial.description", "您现在可以通过配对蓝牙耳机/音箱并下载语音包，聆听您的 kindle 图书。"},
    
            {"bluetooth.device.off", "蓝牙已关闭"},
            {"bluetooth.device.no.connected", "未连接蓝牙"},
            {"bluetooth.device.connected.format", "已连接到 {0}"},
        };
    }
}
