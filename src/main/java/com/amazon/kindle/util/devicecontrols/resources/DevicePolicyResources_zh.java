/*
 * Supplies Simplified Chinese text for messages shown when an action is locked by device policy,
 * by parental controls, or for a child profile under FreeTime. The class is a ListResourceBundle,
 * so ResourceBundle lookup calls getContents and indexes the returned key/value rows; each key has
 * a plain "device.policy" form and a "freetime"-prefixed counterpart. The "_zh" suffix follows the
 * ResourceBundle naming convention, so this class is the candidate chosen for Chinese locales,
 * with lookups of absent keys falling back to parent bundles. Template values carry numbered
 * placeholders such as {0} in the java.text.MessageFormat style for callers to fill.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its lookup map lazily from getContents the first time a key is
 * requested. It rejects a null key or value with a NullPointerException, and if a key appears
 * twice, the later row replaces the earlier one.
 */
public class DevicePolicyResources_zh extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair with a String key. The policy template puts {0}
     * before the "please contact" phrase and {1} after it, so a caller passing an action message
     * and a contact name gets, for example, "受控设备。商店已锁定。请联系：您的系统管理员。". The parental and FreeTime
     * templates take only {0}. The trailing comma after the last row is legal in a Java array
     * initializer and adds no empty row.
     */
    private static final Object[][] CONTENTS = {
    							
    		// Message template for a device policy violation
            {"device.policy.disabled.message.template", "受控设备。{0}请联系：{1}。"},

            // Message template used when parental controls are turned on
            {"parental.disabled.message.template", "您的 Kindle 已启用家长监护。{0}"},
            
            // Messages for actions locked by device policy
            {"device.policy.action.kindlestore.disabled", "商店已锁定。"},
            {"device.policy.action.settingsmenu.disabled", "设置菜单已锁定。"},
            {"device.policy.action.experimentalmenu.disabled", "体验版菜单已锁定。"},
            {"device.policy.action.activecontent.disabled", "〖Active Content〗已锁定。"},
            {"device.policy.action.experimental.browser.disabled", "体验版网页浏览器已锁定。"},
            {"device.policy.action.experimental.mp3player.disabled", "MP3 播放器已锁定。"},
            {"device.policy.action.archiveditems.disabled", "云端访问已锁定。"},
            {"device.policy.action.settings.deregistration.disabled", "注销功能已锁定。"},
            {"device.policy.action.settings.editdevicename.disabled", "个性化设备名称功能已锁定。"},
            {"device.policy.action.settings.wifisettings.disabled", "WiFi 配置功能已锁定。"},
            {"device.policy.action.settings.turnoffpassword.disabled", "关闭密码保护功能已锁定。"},
            {"device.policy.action.settings.editpassword.disabled", "密码编辑功能已锁定。"},
            {"device.policy.action.settings.turnonpassword.disabled", "密码配置功能已锁定。"},
            {"device.policy.action.settings.managesocialnetworks.disabled", "社交网络配置功能已锁定。"},
            {"device.policy.action.settings.togglepopularhighlights.disabled", "热门标注配置功能已锁定。"},
            {"device.policy.action.settings.togglepublicnotes.disabled", "公开笔记配置已锁定。"},
            {"device.policy.action.settings.toggleannotationsbackup.disabled", "备份批注配置已锁定。"},
            {"device.policy.action.settings.editpersonalinfo.disabled", "个人信息已锁定。"},
            {"device.policy.action.settings.menu.factoryrestore.disabled", "重置设备功能已锁定。"},
            {"device.policy.action.settings.changelanguage.disabled", "设备语言设置已锁定。"},
            {"device.policy.action.togglewireless.disabled", "飞行模式已锁定。"},
            {"device.policy.action.settings.changeprimarydictionary.disabled", "字典更换功能已锁定。"},
            {"action.defaultmessage.disabled", "本操作已锁定。"},
            
            // Messages for actions not available to child profiles
            {"freetime.device.policy.action.kindlestore.disabled", "商店不对子女个人资料开放。"},
            {"freetime.device.policy.action.settingsmenu.disabled", "设置菜单不对子女个人资料开放。"},
            {"freetime.device.policy.action.experimentalmenu.disabled", "体验版网页浏览器不对子女个人资料开放。"},
            {"freetime.device.policy.action.activecontent.disabled", "〖Active Content〗不对子女个人资料开放。"},
            {"freetime.device.policy.action.experimental.browser.disabled", "体验版网页浏览器不对子女个人资料开放。"},
            {"freetime.device.policy.action.experimental.mp3player.disabled", "MP3 播放器不对子女个人资料开放。"},
            {"freetime.device.policy.action.archiveditems.disabled", "云端访问权限不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.deregistration.disabled", "注销功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.editdevicename.disabled", "个性化设备名称功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.wifisettings.disabled", "WiFi 设置不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.turnoffpassword.disabled", "关闭密码功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.editpassword.disabled", "密码更改功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.turnonpassword.disabled", "密码配置功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.managesocialnetworks.disabled", "配置社交网络功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.togglepopularhighlights.disabled", "热门标注配置功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.togglepublicnotes.disabled", "公开笔记配置功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.toggleannotationsbackup.disabled", "批注备份配置功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.editpersonalinfo.disabled", "个人信息不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.menu.factoryrestore.disabled", "重置设备功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.changelanguage.disabled", "配置设备语言功能不对子女个人资料开放。"},
            {"freetime.device.policy.action.togglewireless.disabled", "飞行模式不对子女个人资料开放。"},
            {"freetime.device.policy.action.settings.changeprimarydictionary.disabled", "字典更改功能不对子女个人资料开放。"},
            {"freetime.action.defaultmessage.disabled", "此操作不对子女个人资料开放。"},
            
            // Default contact person
            {"device.policy.action.defaultcontactperson", "您的系统管理员"},
            
            // Message template used when FreeTime controls are turned on
            {"freetime.disabled.message.template", "您的 Kindle 已启用 FreeTime 监护。{0}"},   
            

    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy. ListResourceBundle reads the
        // rows once into its own map, so a change made to the array after the first lookup would
        // not reach later lookups.
        return CONTENTS;
    }
}
