/*
 * Supplies the Japanese text for the text-to-speech reader's mini player, full player, dialogs and
 * Bluetooth status. Each key maps to a display string or, for dialog buttons, an array of label
 * strings. A static accessor loads the bundle under this class's own name once and caches it for
 * later callers, while each instance fills its table in the constructor.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_ja extends KindleResourceBundle2 {

    //===========================================
    //
    //               Constants
    //
    //===========================================
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_ja";
    
    /**
     * Stays null until the first successful call to getResourceBundle; it is shared by all callers
     * afterwards.
     */
    private static ResourceBundle resourceBundle;
    
    /**
     * The method is synchronized so that concurrent first calls cannot both load the bundle and
     * overwrite each other's cached result.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            // ResourceBundle.getBundle throws MissingResourceException when it finds nothing under
            // this name; the field then stays null and the next call tries again.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }
    
    /**
     * Lookups depend on the table filled here; keys must match exactly, because a key missing from
     * this table is not found in it.
     */
    public TTSReaderUIResources_ja() {
        // Keys are dotted identifiers, and values are Japanese strings except the two label
        // arrays. Patterns keep positional placeholders for the caller: progress.format with 12
        // and 40 yields "12MBの/40MB" style text as "12MB/40MBをダウンロード中". In the insufficient-space
        // template {1} appears before {0}, so argument index, not text order, decides which number
        // lands where. The cancel.labels array holds two labels and confirm.labels holds one.
        CONTENTS_DEFAULT = 
            new Object[][]  
            {
                {
                    "text.to.speech", "読み上げ機能"
                },
                {
                    "text.to.speech.update", "読み上げ機能にアップデートがあります"
                },
                {
                    "mini.player.title.label.error.text", "ダウンロードエラー"
                },
                {
                    "mini.player.download.button.default.text", "タップして音声パッケージをダウンロード"
                },
                {
                    "mini.player.download.button.retry.text", "タップして再試行"
                },
                {
                    "mini.player.download.button.cancel.text", "タップしてキャンセル"
                },
                {
                    "mini.player.download.queued.text", "ダウンロード待機中"
                },
                {
                    "mini.player.download.connection.required.text", "接続が必要です"
                },
                {
                    "mini.player.download.insufficient.space.text", "空き容量不足"
                },
                {
                    "mini.player.download.progress.format", "{0}MB/{1}MBをダウンロード中"
                },
                {
                    "mini.player.download.installing.text", "インストール中"
                },
                {
                    "mini.player.download.installing.hint.text", "インストールには数分かかる場合があります。"
                },
                {
                    "mini.player.download.consistency.check.text", "音声ファイルを確認中"
                },
                {
                        "mini.player.download.consistency.check.hint.text", "これには1分ほどかかる場合があります。"
                },
                {
                    "mini.player.title.label.update.error.text", "アップデートをダウンロードできませんでした"
                },
                {
                    "mini.player.download.button.update.text", "タップして音声パッケージをアップデート"
                },
                {
                    "mini.player.download.update.progress.format", "アップデートをダウンロード中: {0}MB/{1}MB"
                },
                {
                    "mini.player.download.update.available.text", "アップデートが必要です"
                },
                {
                    "mini.player.download.update.queued.text", "アップデートのダウンロードを待機中"
                },
                {
                    "mini.player.download.update.installing.text", "アップデートをインストール中"
                },
                {
                    "insufficient.space.dialog.message.template", "TTS音声パッケージを効率的にダウンロード/インストールするには、デバイスのストレージに{1}MB以上（必須{0}MB）の空き容量が必要です。ダウンロードを続けるには、ストレージから不要なアイテムを削除してください。"
                },
                {
                    "insufficient.space.dialog.cancel.labels", new String[]{"キャンセル", "設定"}
                },
                {
                    "update.available.dialog.message.template", "読み上げ機能を使用するには、アップデートが必要です。このアップデートをダウンロードしてから、読み上げ機能を使用してください。"
                },
                {
                    "update.available.dialog.confirm.labels", new String[]{"OK"}
                },
                {
                    "full.player.reading.speed.label.text", "読み上げ速度"
                },
                {
                    "full.player.sleep.timer.label.text", "スリープタイマー"
                },
                {
                	"full.player.no.bluetooth.connect.text", "Bluetoothに接続されていません"
                },
                {
                    "time.format.minutes.format", "{0}分"
                },
                {
                    "sleep.timer.off", "オフ"
                },
                {
                    "sleep.timer.dialog.title", "スリープタイマー"
                },
                {
                    "narration.speed.dialog.title", "読み上げ速度"
                },
                {
                    "jit.tutorial.description", "Bluetoothヘッドセット/スピーカーをペアリングして音声パックをダウンロードすることにより、Kindle本を聞けるようになります。"
                },
                {
                    "bluetooth.device.off", "Bluetoothはオフです"
                },
                {
                    "bluetooth.device.no.connected", "Bluetoothに接続されていません"
                },
                {
                    "bluetooth.device.connected.format", "{0}に接続しました"
                } 
            } ;
    }

}
