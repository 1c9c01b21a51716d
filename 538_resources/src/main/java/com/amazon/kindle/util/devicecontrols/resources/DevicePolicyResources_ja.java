/*
 * Supplies the Japanese texts shown when a device policy or a child profile blocks an action, as
 * key/value pairs served through ListResourceBundle, which ResourceBundle lookup picks for a
 * Japanese locale by the _ja suffix. Each device.policy.action.*.disabled key has a twin under a
 * freetime. prefix for child profiles, and the default message is paired the same way. The two
 * message templates hold positional placeholders {0} and {1} in MessageFormat style, so callers
 * must format them rather than show them raw. Keys are matched exactly, so any change to one must
 * be made in every locale bundle and in the code that asks for it.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * The warning about string literals that are not externalized is suppressed because this class is
 * itself the externalized text, and every literal here is meant to be a key or a translated value.
 */
@SuppressWarnings("nls")
public class DevicePolicyResources_ja extends ListResourceBundle {

    // @formatter:off
    private static final Object[][] contents = {
        {"device.policy.disabled.message.template", "管理対象端末です。{0} {1}にお問い合わせください。" },
        { "parental.disabled.message.template", "Kindleの機能制限が有効になっています。{0}" },
        {"device.policy.action.kindlestore.disabled", "ストアの使用は制限されています。"},
        {"device.policy.action.settingsmenu.disabled", "設定メニューの利用は制限されています。"},
        {"device.policy.action.experimentalmenu.disabled", "体験版メニューの利用は制限されています。"},
        {"device.policy.action.activecontent.disabled", "Active Contentの利用は制限されています。"},
        {"device.policy.action.experimental.browser.disabled", "ウェブブラウザ（体験版）は使用できません。"},
        {"device.policy.action.experimental.mp3player.disabled", "MP3プレーヤーの利用は制限されています。"},
        {"device.policy.action.archiveditems.disabled", "クラウドへのアクセスがロックされています。"},
        {"device.policy.action.settings.deregistration.disabled", "登録の解除は制限されています。"},
        {"device.policy.action.settings.editdevicename.disabled", "端末名のカスタマイズは制限されています。"},
        {"device.policy.action.settings.wifisettings.disabled", "Wi-Fi設定は制限されています。"},
        {"device.policy.action.settings.turnoffpassword.disabled", "パスワード保護の解除は制限されています。"},
        {"device.policy.action.settings.editpassword.disabled", "パスワードの変更は制限されています。"},
        {"device.policy.action.settings.turnonpassword.disabled", "パスワードの設定は制限されています。"},
        {"device.policy.action.settings.managesocialnetworks.disabled", "ソーシャルネットワークの設定は制限されています。"},
        {"device.policy.action.settings.togglepopularhighlights.disabled", "ポピュラー・ハイライトの設定は制限されています。"},
        {"device.policy.action.settings.togglepublicnotes.disabled", "公開メモの設定は制限されています。"},
        {"device.policy.action.settings.toggleannotationsbackup.disabled", "バックアップ機能の設定は制限されています。"},
        {"device.policy.action.settings.editpersonalinfo.disabled", "端末メモの使用は制限されています。"},
        {"device.policy.action.settings.menu.factoryrestore.disabled", "端末リセットは制限されています。"},
        {"device.policy.action.settings.changelanguage.disabled", "端末の言語設定は制限されています。"},
        {"device.policy.action.togglewireless.disabled", "機内モードの設定は制限されています。"},
        {"device.policy.action.settings.changeprimarydictionary.disabled", "辞書の変更は制限されています。"},

        { "action.defaultmessage.disabled", "この操作は制限されています。" },

        {"freetime.device.policy.action.kindlestore.disabled", "子ども用プロフィールではストアを使用できません。"},
        {"freetime.device.policy.action.settingsmenu.disabled", "子ども用プロフィールでは設定メニューを使用できません。"},
        {"freetime.device.policy.action.experimentalmenu.disabled", "子ども用プロフィールでは体験版メニューを使用できません。"},
        {"freetime.device.policy.action.activecontent.disabled", "子ども用プロフィールではActive Contentを使用できません。"},
        {"freetime.device.policy.action.experimental.browser.disabled", "子ども用プロフィールではウェブブラウザ（体験版）を使用できません。"},
        {"freetime.device.policy.action.experimental.mp3player.disabled", "子ども用プロフィールではMP3プレーヤーを使用できません。"},
        {"freetime.device.policy.action.archiveditems.disabled", "子ども用プロフィールではクラウドにアクセスできません。"},
        {"freetime.device.policy.action.settings.deregistration.disabled", "子ども用プロフィールでは登録解除できません。"},
        {"freetime.device.policy.action.settings.editdevicename.disabled", "子ども用プロフィールでは端末名を設定できません。"},
        {"freetime.device.policy.action.settings.wifisettings.disabled", "子ども用プロフィールではWi-Fiを設定できません。"},
        {"freetime.device.policy.action.settings.turnoffpassword.disabled", "子ども用プロフィールではパスワードを無効にできません。"},
        {"freetime.device.policy.action.settings.editpassword.disabled", "子ども用プロフィールではパスワードを変更できません。"},
        {"freetime.device.policy.action.settings.turnonpassword.disabled", "子ども用プロフィールではパスワードを設定できません。"},
        {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "子ども用プロフィールではソーシャルネットワークを設定できません。"},
        {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "子ども用プロフィールではポピュラー・ハイライトの設定を変更できません。"},
        {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "子ども用プロフィールでは公開メモの設定を変更できません。"},
        {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "子ども用プロフィールではバックアップ機能の設定を変更できません。"},
        {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "子ども用プロフィールでは端末メモを変更できません。"},
        {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "子ども用プロフィールでは端末をリセットできません。"},
        {"freetime.device.policy.action.settings.changelanguage.disabled", "子ども用プロフィールでは端末の言語を変更できません。"},
        {"freetime.device.policy.action.togglewireless.disabled", "子ども用プロフィールでは機内モードを使用できません。"},
        {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "子ども用プロフィールでは辞書を変更できません。"},

        { "freetime.action.defaultmessage.disabled", "子ども用プロフィールではこの操作を実行できません。" },

        {"device.policy.action.defaultcontactperson", "システム管理者"},
    };
    // @formatter:on

    @Override
    public Object[][] getContents() {
        // ListResourceBundle calls this when a key is first looked up and copies the pairs into
        // its own lookup map, so the array literal above is the one place to edit. A null key or
        // value makes that load throw NullPointerException, and with duplicate keys the later pair
        // wins. A key missing here is looked up in the parent bundle, for example the base bundle
        // without a locale suffix.
        return contents;
    }
}
