/*
 * Holds the Czech-locale browser texts in one key-value table: the overwrite and bookmark-limit
 * prompts, error messages, registration, download, authentication and certificate dialog strings,
 * and the search address patterns. ListResourceBundle calls getContents on first lookup and
 * indexes the returned pairs, so every text the browser asks for by key comes from CONTENTS.
 * Entries containing {0} or {1} are templates whose placeholders the caller fills in by position.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Keys that are absent here fall back through the usual ResourceBundle parent chain to a bundle
 * for a broader locale, when such a bundle exists.
 */
public class BrowserResources_cs_CZ extends ListResourceBundle
{

    /**
     * Each row is a key followed by a String value, so getString works for every key here. A null
     * key or value makes ListResourceBundle throw NullPointerException when it loads the table. A
     * repeated key would silently keep only the later value. The banner comments only group rows
     * and do not affect lookup. The two literals of download.dialog.body are joined at compile
     * time into one constant, and the trailing space in the first literal is what separates its
     * two sentences.
     */
    static final Object[][] CONTENTS =
        {
            //--------------------------------------------------------------------
            //
            // CONFIRM OVERWRITE MESSAGE
            //
            //--------------------------------------------------------------------
            { "bookmark.overwrite.prompt.msg",
              "Stránka s tímto názvem je již přidána do záložek. Chcete ji přepsat?" },
            
            { "bookmark.remove_oldest.prompt.msg",
              "Dosáhli jste maximálního počtu záložek. Chcete odstranit nejstarší záložku, abyste uložili tuto?" },
    			
            //--------------------------------------------------------------------
            //
            // ERROR MESSAGES
            //
            //--------------------------------------------------------------------
            
    		{ "messages.error.communication_error", 
              "Kindle se nyní nemůže připojit k Internetu. Zkuste to prosím později." },
            { "messages.error.bad_download_type", 
              "Webový prohlížeč nemůže stáhnout tento typ souborů. Je možné stáhnout pouze tyto typy souborů: .AZW, .PRC, .MOBI nebo .TXT" },
            { "messages.error.bad_protocol", 
              "Webový prohlížeč nemůže stáhnout soubor s použitím tohoto protokolu. Jsou podporovány pouze protokoly HTTP a HTTPS." },
            { "messages.error.new_window_suppressed", 
              "Webový prohlížeč nemůže otevřít tento odkaz, protože nepodporuje otevření více oken najednou." },
            { "messages.error.ssl_failed", 
              "Webový prohlížeč nemůže navázat zabezpečené připojení k této stránce." },
            { "messages.error.out_of_memory1", 
              "Webový prohlížeč byl restartován, protože neměl dostatek paměti." },
            { "messages.error.out_of_memory2", 
              "Webový prohlížeč byl restartován, protože neměl dostatek paměti." },
            { "messages.error.other" ,
              "Váš Kindle nemůže načíst požadovanou stránku." },
            { "messages.error.wireless_off",
              "Bezdrátové připojení je zakázáno. Zapněte ho v menu a zkuste to znovu." },  
            { "am.messages.error.wireless_off",
              "Bezdrátové připojení je zakázáno. Prosím zrušte zákaz v Nastavení a zkuste to znovu." },
    		{ "messages.error.upload_declined", 
              "Webový prohlížeč nepodporuje nahrávání souborů." },
    		{ "messages.error.print_declined", 
              "Webový prohlížeč nepodporuje tisk." },
              
            //--------------------------------------------------------------------
            //
            // REGISTRATION DIALOG STRINGS
            //
            //--------------------------------------------------------------------
            
    		{ "registration.dialog.title", 
              "Musíte nejdříve registrovat své zařízení." },
            
    		{ "not_registered.dialog.title", 
              "Je vyžadována registrace" },
            { "not_registered.dialog.body", 
              "Chcete-li používat 3G síť, musíte nejdříve své zařízení registrovat k Amazon uživatelskému účtu. Proveďte prosím registraci v menu Nastavení." },
            
            //--------------------------------------------------------------------
            //
            // MISC STUFF
            //
            //--------------------------------------------------------------------
            
    		{ "search.internet.url.pattern", 
              "http://www.google.cz/search?q={0}" },

            { "search.wiki.url.pattern", 
              "http://cs.wikipedia.org/wiki?search={0}" },
            
    		{ "internet.amazon.social.pattern", 
              "https://kindle.amazon.com/social" },
    		
            //--------------------------------------------------------------------
            //
            // DOWNLOAD DIALOG STRINGS
            //
            //--------------------------------------------------------------------
            
            { "download.dialog.title", "Stáhnout soubor" },
            { "download.dialog.body", "Opravdu stáhnout soubor {0}? " +
                   "Až bude stahování dokončeno, soubor se objeví na hlavní obrazovce." },
            
            { "download.complete.alert.body", "Webový prohlížeč úspěšně stáhl {0}." },
            { "download.error.alert.body", "Webový prohlížeč nemůže stáhnout {0}. Zkuste to prosím znovu." },
            //--------------------------------------------------------------------
            //
            //  AUTHENTICATION DIALOG STRINGS
            //
            //--------------------------------------------------------------------
            
            { "http_authentication.dialog.title", "Je vyžadována autorizace" },
            { "http_authentication.dialog.description", "Stránka {0} na {1} vyžaduje uživatelské jméno a heslo." },
            
            //--------------------------------------------------------------------
            //
            //  SSL EXCEPTION DIALOG STRINGS
            //
            //--------------------------------------------------------------------
            
            { "ssl_exception.dialog.title", "Neplatný certifikát" },
            { "ssl_exception.dialog.body",  "Webový prohlížeč nemůže navázat zabezpečené připojení ke stránce {0}. Přejete si přesto pokračovat?" },

        };

    /**
     * Widens the protected ListResourceBundle method to public, so other code can read the whole
     * table directly. Every call returns the same static array, not a copy, and static final only
     * blocks reassigning the reference, so a caller writing into the rows alters the shared table.
     */
    public Object[][] getContents() 
    {
        return CONTENTS;
    }

}
