/*
 * Supplies device-policy and parental-control message texts as a resource bundle. It holds fixed
 * sentences for restart notices and blocked features, and default wording for the device-type,
 * feature and contact slots. It also holds MessageFormat templates that combine them. Callers
 * choose a device-type sentence and a feature sentence, either the default or the parental
 * variant, and fill a template's numbered placeholders with them.
 */
package com.amazon.ebook.framework.impl.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * A lookup by a key not listed here falls through to any parent bundle. If no bundle has the key,
 * getString or getObject throws MissingResourceException.
 */
public class DevicePolicyManagerResources extends ListResourceBundle {

  /**
   * Three templates are MessageFormat objects and every other value is a String. A template must
   * therefore be read with getObject and cast, because getString would fail with a
   * ClassCastException. For example, formatting device.policy.disabled.template with the default
   * device type, feature and contact gives "This Kindle is a managed device. This feature is
   * blocked. For additional information, contact: your system administrator." The
   * parental.action.disabled.template entry is a plain String despite its {0}, so the caller has
   * to format it separately. Every lookup of a template returns the same MessageFormat instance.
   */
  static final private Object[][] contents = { {
      "device.policy.will.reboot.message",
      "This Kindle has been instructed to restart. This process will begin "
          + "shortly. Please wait until the device has fully restarted." }, {
      "device.policy.default.devicetype", "This Kindle is a managed device." }, {
      "device.policy.default.feature", "This feature is blocked." }, {
      "device.policy.default.contact", "your system administrator" }, {
      "device.policy.default.customer",
      "Kindle Customer Service at www.device-help.example/support" }, {
      "device.policy.parental.devicetype", "This Kindle is a restricted device." }, {
      "device.policy.parental.feature", "This feature is blocked." }, {
      "device.policy.password.required.template",
      new MessageFormat( "{0} It requires a password. For additional "
          + "information, contact: {1}." ) }, {
      "device.policy.disabled.template",
      new MessageFormat( "{0} {1} For additional information, contact: {2}." ) }, {
      "device.policy.factory.reset.template",
      new MessageFormat( "{0} It has been instructed to reset to factory "
          + "defaults, which will remove all downloaded and transferred "
          + "content. This process will begin shortly. Please wait until "
          + "this process is complete. For additional information, "
          + "contact: {1}." ) }, {
      "parental.action.disabled.template",
      "Parental Controls are enabled on your Kindle. {0}" }, {
      "parental.device.policy.action.experimental.browser.disabled",
      "Web Browser is locked." }, {
      "parental.device.policy.action.kindlestore.disabled", "Kindle Store is locked." }, {
      "parental.device.policy.action.archiveditems.disabled",
      "Archived Items are locked." }, {
      "parental.device.policy.action.activecontent.disabled", "Active Items are locked." }, {
      "parental.device.policy.action.purchases.disabled", "Purchases are locked." }, {
      "parental.device.policy.action.settings.deregistration.disabled",
      "Deregistration is locked." }, {
      "device.policy.default.password.hint",
      "Default Password Enabled" },  {
      "device.policy.disabled.name.registration",
      "Registration is blocked." }, {
      "device.policy.action.settings.deregistration.disabled",
      "Deregistration is blocked." }, {
      "device.policy.action.settings.editdevicename.disabled",
      "Changing the device name is blocked." }, {
      "device.policy.action.settings.wifisettings.disabled",
      "Wi-Fi Settings configuration is blocked." }, {
      "device.policy.action.settings.managesocialnetworks.disabled",
      "Social Networks configuration is blocked." }, {
      "device.policy.action.settings.togglepopularhighlights.disabled",
      "Popular Highlights configuration is blocked." }, {
      "device.policy.action.settings.togglepublicnotes.disabled",
      "Public Notes configuration is blocked." }, {
      "device.policy.action.settings.toggleannotationsbackup.disabled",
      "Annotations Backup configuration is blocked." }, {
      "device.policy.action.settings.editpersonalinfo.disabled",
      "Personal Info is blocked." }, {
      "device.policy.action.settings.changelanguage.disabled",
      "Device Language configuration is blocked." }, {
      "device.policy.action.settings.changeprimarydictionary.disabled",
      "Dictionary changes are blocked." }, {
      "device.policy.action.settings.turnonpassword.disabled",
      "Password configuration is blocked." }, {
      "device.policy.action.experimental.browser.disabled",
      "Web Browser is blocked." }, {
      "device.policy.action.kindlestore.disabled",
      "Kindle Store is blocked." }, {
      "device.policy.action.activecontent.disabled",
      "Active Content is blocked." }, {
      "device.policy.action.experimental.mp3player.disabled",
      "MP3 Player is blocked." }, {
      "device.policy.action.builtingames.disabled",
      "Game is blocked." }
  };

  /**
   * ListResourceBundle reads this array to build its key lookup on first use, so a null key or
   * value here would make that first lookup fail.
   */
  public Object[][] getContents() {
    return contents;
  }
}
