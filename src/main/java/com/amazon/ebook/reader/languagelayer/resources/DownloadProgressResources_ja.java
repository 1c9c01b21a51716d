/*
 * Supplies the Japanese titles, texts, button labels and layout values for the dialogs shown when
 * a Word Wise download cannot go ahead: low memory, paused after an error, airplane mode and
 * missing Wi-Fi. The constructor fills a single key-to-value table. Each value is either a string
 * or a prebuilt AWT/Swing object.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_ja extends KindleResourceBundle {
    public DownloadProgressResources_ja() {
        // Each dialog's keys share a prefix such as downloadpaused or wifi. The three dialogs with
        // buttons each get a Rectangle at origin 0,0 that is 223.94 wide and a 9.72 padding border
        // on all four sides, all passed through pixVal. The wifi bounds are taller than the
        // others, 121.9 against 101.9. Lowmemory has only a title and text.
        CONTENTS_DEFAULT=new Object[][]{{"lowmemory.dialog.title","メモリ不足です"},{"lowmemory.dialog.text","Kindleに必要なメモリの空き容量がないため、この本のWord Wiseをダウンロードできません。 ホーム画面で不要なコンテンツを削除して、メモリの空き容量を確保してください。"},{"downloadpaused.dialog.title","ダウンロードが一時停止されました"},{"downloadpaused.dialog.text","この本のWord Wiseをダウンロード中にエラーが発生しました。もう一度ダウンロードを試みますか?"},{"downloadpaused.dialog.bounds",new Rectangle(pixVal(0.0f),pixVal(0.0f),pixVal(223.94f),pixVal(101.9f))},{"downloadpaused.dialog.text.font",FontCache.getInstance().getFont("dialog",0,8)},{"downloadpaused.dialog.text.border",BorderFactory.createEmptyBorder(pixVal(9.72f),pixVal(9.72f),pixVal(9.72f),pixVal(9.72f))},{"downloadpaused.dialog.closebutton","閉じる"},{"downloadpaused.dialog.retrybutton","再試行"},{"airplanemode.dialog.title","機内モード"},{"airplanemode.dialog.text","機内モードが有効になっているためこの本のWord Wiseをダウンロードできません。機内モードをオフにしてダウンロードを開始しますか?"},{"airplanemode.dialog.bounds",new Rectangle(pixVal(0.0f),pixVal(0.0f),pixVal(223.94f),pixVal(101.9f))},{"airplanemode.dialog.text.font",FontCache.getInstance().getFont("dialog",0,8)},{"airplanemode.dialog.text.border",BorderFactory.createEmptyBorder(pixVal(9.72f),pixVal(9.72f),pixVal(9.72f),pixVal(9.72f))},{"airplanemode.dialog.closebutton","閉じる"},{"airplanemode.dialog.offbutton","オフにする"},{"wifi.dialog.title","Wi-Fiが必要です"},{"wifi.dialog.text","Word Wiseを有効するにはWi-Fiに接続して無料アップデートをインストールする必要があります。Wi-Fiネットワークに接続してダウンロードを続行しますか？"},{"wifi.dialog.bounds",new Rectangle(pixVal(0.0f),pixVal(0.0f),pixVal(223.94f),pixVal(121.9f))},{"wifi.dialog.text.font",FontCache.getInstance().getFont("dialog",0,8)},{"wifi.dialog.text.border",BorderFactory.createEmptyBorder(pixVal(9.72f),pixVal(9.72f),pixVal(9.72f),pixVal(9.72f))},{"wifi.dialog.closebutton","閉じる"},{"wifi.dialog.connectbutton","接続"}};
        // The three tables named for screen sizes stay empty, so every entry of this bundle comes
        // from CONTENTS_DEFAULT.
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
