/*
 * Holds Chinese messages for features locked by device policy or parental controls, keyed by
 * action, and serves them from a ListResourceBundle.
 */
package com.amazon.kindle.util.devicecontrols.resources;

import java.util.ListResourceBundle;

public class DevicePolicyResources_zh extends ListResourceBundle {
    /**
     * The two template values carry {0} and {1} placeholders in MessageFormat form, which the
     * caller fills in. All other entries are complete sentences or a name, with no placeholders.
     * The action.defaultmessage.disabled key sits outside the device.policy.action prefix, so a
     * lookup built on that prefix will not reach it.
     */
    private static final Object[][] CONTENTS = {
    	{"device.policy.disabled.message.template", "管理设备。 {0} 联系： {1}."},
    	{"parental.disabled.message.template", "您的Kindle已启用家长监护功能{0}"},
    	{"device.policy.action.kindlestore.disabled", "Kindle商店已被锁定。"},
    	{"device.policy.action.settingsmenu.disabled", "设置菜单已被锁定。"},
    	{"device.policy.action.experimentalmenu.disabled", "体验版菜单已被锁定。"},
    	{"device.policy.action.activecontent.disabled", "互动内容已被锁定。"},
    	{"device.policy.action.experimental.browser.disabled", "网页浏览器已被锁定。"},
    	{"device.policy.action.experimental.mp3player.disabled", "MP3播放器已被锁定。"},
    	{"device.policy.action.archiveditems.disabled", "云端访问已被锁定。"},
    	{"device.policy.action.settings.deregistration.disabled", "注销功能已被锁定。"},
    	{"device.policy.action.settings.editdevicename.disabled", "改变设备名称功能已被锁定。"},
    	{"device.policy.action.settings.wifisettings.disabled", "WiFi配置功能已被锁定。"},
    	{"device.policy.action.settings.turnoffpassword.disabled", "关闭密码保护功能已被锁定。"},
    	{"device.policy.action.settings.editpassword.disabled", "密码编辑功能已被锁定。"},
    	{"device.policy.action.settings.turnonpassword.disabled", "密码配置功能已被锁定。"},
    	{"device.policy.action.settings.managesocialnetworks.disabled", "社交网络配置功能已被锁定。"},
    	{"device.policy.action.settings.togglepopularhighlights.disabled", "热点标注配置功能已被锁定。"},
    	{"device.policy.action.settings.togglepublicnotes.disabled", "公开笔记配置功能已被锁定。"},
    	{"device.policy.action.settings.toggleannotationsbackup.disabled", "笔记备份设置功能已被锁定。"},
    	{"device.policy.action.settings.editpersonalinfo.disabled", "个人信息已被锁定。"},
    	{"device.policy.action.settings.menu.factoryrestore.disabled", "恢复出厂设置功能已被锁定。"},
    	{"device.policy.action.settings.changelanguage.disabled", "设备语言设置已被锁定。"},
    	{"device.policy.action.togglewireless.disabled", "飞行模式已被锁定。"},
    	{"device.policy.action.settings.changeprimarydictionary.disabled", "词典变更功能已被锁定。"},
		{"action.defaultmessage.disabled", "本操作已被锁定。"},
		{"device.policy.action.defaultcontactperson", "您的系统管理员"}
	    };
    
    /**
     * Declared public, which widens ListResourceBundle's protected getContents so that other
     * classes can read the raw rows.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
}
