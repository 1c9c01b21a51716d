/*
 * Supplies the en_GB texts and layout numbers for the archived-items and dictionaries list views.
 * These cover headers, filter counts, sort labels, download-error and Wi-Fi-required messages, and
 * spoken cues read during list navigation.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class YMLResources_en_GB extends  ListResourceBundle {

     /**
      * Both filter formats use ChoiceFormat syntax, so 1 gives "Showing 1 Dictionary" and 0 or 6
      * give the plural wording. The position template takes two arguments, so 2 and 10 give "item
      * 2 of 10". In the insufficient-space message the escaped double quotes are ordinary
      * characters to MessageFormat, so the item title appears inside quotes. The two Integer
      * entries must be read with getObject.
      */
     final static Object[][] CONTENTS = {
        
        {"yml.view.header",
                       "Archived Items"},
        {"yml.view.filter.format",          "0#Showing {0,number,integer} Archived Items|1#Showing {0,number,integer} Archived Item|2#Showing {0,number,integer} Archived Items"},
        {"yml.sort.title.label",        "By Title"},
        {"yml.sort.author.label",       "By Author"},
        {"yml.sort.title",                       "Title"},
        {"yml.sort.author",                      "Author"},

        {"yml.default.download.error.msg",                   "Your download was not successful. Please try again."},
        {"yml.download.error.notenoughspace",                   "\"{0}\" could not be downloaded due to insufficient Kindle memory. Please free up space by removing content from Home."},

        {"yml.wifi.required.overlay.title",                 "Wi-Fi Network Required"},
        {"yml.wifi.required.overlay.body",                 "A Wi-Fi network connection is required to complete this task. Please connect to a Wi-Fi network."},
        {"yml.wifi.required.overlay.viewall.button",        "view all networks"},
        {"yml.view.sound",              "archived items"},
        {"yml.dictionary.view.sound",   "dictionaries"},
        {"yml.list.item.pause.sound",   ", "},
        {"yml.list.item.position.sound.template",    "item {0} of {1}"},
            {"yml.additem.sound",           "add to home"},

            {"yml.menu.initial.focus", new Integer(0)},
            {"yml.page.header.height", new Integer(45)}, // Height of the title "page"

            {"yml.list.item.cursor.height", new Integer(7)},

            {"yml.dictionary.view.header",
                       "Dictionaries"},
            {"yml.dictionary.view.filter.format",          "0#Showing {0,number,integer} Dictionaries|1#Showing {0,number,integer} Dictionary|2#Showing {0,number,integer} Dictionaries"},

     };
     public Object[][] getContents() {return CONTENTS;}

}
