/*
 * Supplies the Japanese-language messages shown when a device policy, parental controls or a
 * FreeTime child profile blocks an action, as a ListResourceBundle that ResourceBundle.getBundle
 * selects for the Japanese locale by the _ja suffix on the base name DevicePolicyResources. Each
 * restricted action has a plain key and a matching key with the freetime. prefix, so callers
 * choose the child-profile wording by prefixing the same action key. The three template entries
 * carry {0} and {1} placeholders in java.text.MessageFormat index syntax, which the caller fills
 * in; this class does no formatting itself.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * Lookups for keys not listed here fall through to the parent bundle chain that
 * ResourceBundle.getBundle builds, ending at the base-name bundle.
 */
public class DevicePolicyResources_ja extends ListResourceBundle {
    /**
     * ResourceBundle.getBundle creates the bundle reflectively through a public no-argument
     * constructor, so this constructor must stay public and take no parameters.
     */
    public DevicePolicyResources_ja() {
    }

    /**
     * Each row is a two-element key/value pair. ListResourceBundle rejects a null key or value
     * with a NullPointerException when it first builds its table. For a repeated key, the later
     * row wins. The {0} in the parental and FreeTime templates takes one argument. The device
     * policy template takes two, {0} and {1}. Keeping each freetime.-prefixed key equal to its
     * unprefixed twin with the prefix added is what lets callers switch wording by prefixing
     * alone.
     */
    private static final Object[][] CONTENTS = {
        { "device.policy.disabled.message.template", "管理対象端末です。{0} {1}にお問い合わせください。"},
        { "parental.disabled.message.template", "Kindleの機能制限が有効になっています。{0}"},
        { "device.policy.action.kindlestore.disabled", "ストアの使用は制限されています。"},
        { "device.policy.action.settingsmenu.disabled", "設定メニューの利用は制限されています。"},
        { "device.policy.action.experimentalmenu.disabled", "体験版メニューの利用は制限されています。"},
        { "device.policy.action.activecontent.disabled", "Active Contentの利用は制限されています。"},
        { "device.policy.action.experimental.browser.disabled", "ウェブブラウザ（体験版）は使用できません。"},
        { "device.policy.action.experimental.mp3player.disabled", "MP3プレーヤーの利用は制限されています。"},
        { "device.policy.action.archiveditems.disabled", "クラウドへのアクセスがロックされています。"},
        { "device.policy.action.settings.deregistration.disabled", "登録の解除は制限されています。"},
        { "device.policy.action.settings.editdevicename.disabled", "端末名のカスタマイズは制限されています。"},
        { "device.policy.action.settings.wifisettings.disabled", "Wi-Fi設定は制限されています。"},
        { "device.policy.action.settings.turnoffpassword.disabled", "パスワード保護の解除は制限されています。"},
        { "device.policy.action.settings.editpassword.disabled", "パスワードの変更は制限されています。"},
        { "device.policy.action.settings.turnonpassword.disabled", "パスワードの設定は制限されています。"},
        { "device.policy.action.settings.managesocialnetworks.disabled", "ソーシャルネットワークの設定は制限されています。"},
        { "device.policy.action.settings.togglepopularhighlights.disabled", "ポピュラー・ハイライトの設定は制限されています。"},
        { "device.policy.action.settings.togglepublicnotes.disabled", "公開メモの設定は制限されています。"},
        { "device.policy.action.settings.toggleannotationsbackup.disabled", "バックアップ機能の設定は制限されています。"},
        { "device.policy.action.settings.editpersonalinfo.disabled", "端末メモの使用は制限されています。"},
        { "device.policy.action.settings.menu.factoryrestore.disabled", "端末リセットは制限されています。"},
        { "device.policy.action.settings.changelanguage.disabled", "端末の言語設定は制限されています。"},
        { "device.policy.action.togglewireless.disabled", "機内モードの設定は制限されています。"},
        { "device.policy.action.settings.changeprimarydictionary.disabled", "辞書の変更は制限されています。"},
        { "action.defaultmessage.disabled", "この操作は制限されています。"},
        { "freetime.device.policy.action.kindlestore.disabled", "子供用プロフィールではストアを使用できません。"},
        { "freetime.device.policy.action.settingsmenu.disabled", "子供用プロフィールでは設定メニューを使用できません。"},
        { "freetime.device.policy.action.experimentalmenu.disabled", "子供用プロフィールでは体験版メニューを使用できません。"},
        { "freetime.device.policy.action.activecontent.disabled", "子供用プロフィールではActive Contentを使用できません。"},
        { "freetime.device.policy.action.experimental.browser.disabled", "子供用プロフィールではウェブブラウザ（体験版）を使用できません。"},
        { "freetime.device.policy.action.experimental.mp3player.disabled", "子供用プロフィールではMP3プレーヤーを使用できません。"},
        { "freetime.device.policy.action.archiveditems.disabled", "子供用プロフィールではクラウドにアクセスできません。"},
        { "freetime.device.policy.action.settings.deregistration.disabled", "子供用プロフィールでは登録解除できません。"},
        { "freetime.device.policy.action.settings.editdevicename.disabled", "子供用プロフィールでは端末名を設定できません。"},
        { "freetime.device.policy.action.settings.wifisettings.disabled", "子供用プロフィールではWi-Fiを設定できません。"},
        { "freetime.device.policy.action.settings.turnoffpassword.disabled", "子供用プロフィールではパスワードを無効にできません。"},
        { "freetime.device.policy.action.settings.editpassword.disabled", "子供用プロフィールではパスワードを変更できません。"},
        { "freetime.device.policy.action.settings.turnonpassword.disabled", "子供用プロフィールではパスワードを設定できません。"},
        { "freetime.device.policy.action.settings.managesocialnetworks.disabled", "子供用プロフィールではソーシャルネットワークを設定できません。"},
        { "freetime.device.policy.action.settings.togglepopularhighlights.disabled", "子供用プロフィールではポピュラー・ハイライトの設定を変更できません。"},
        { "freetime.device.policy.action.settings.togglepublicnotes.disabled", "子供用プロフィールでは公開メモの設定を変更できません。"},
        { "freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "子供用プロフィールではバックアップ機能の設定を変更できません。"},
        { "freetime.device.policy.action.settings.editpersonalinfo.disabled", "子供用プロフィールでは端末メモを変更できません。"},
        { "freetime.device.policy.action.settings.menu.factoryrestore.disabled", "子供用プロフィールでは端末をリセットできません。"},
        { "freetime.device.policy.action.settings.changelanguage.disabled", "子供用プロフィールでは端末の言語を変更できません。"},
        { "freetime.device.policy.action.togglewireless.disabled", "子供用プロフィールでは機内モードを使用できません。"},
        { "freetime.device.policy.action.settings.changeprimarydictionary.disabled", "子供用プロフィールでは辞書を変更できません。"},
        { "freetime.action.defaultmessage.disabled", "子供用プロフィールではこの操作を実行できません。"},
        { "device.policy.action.defaultcontactperson", "システム管理者"},
        { "freetime.disabled.message.template", "このKindleではFreeTime機能制限が有効になっています。{0}"}
    };

    /**
     * ListResourceBundle calls this lazily on the first key lookup and copies the pairs into its
     * own map, so later edits to the array would not reach an already loaded bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy.
        return CONTENTS;
    }
}
