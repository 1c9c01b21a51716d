/*
 * Writes a services properties file, loads it through UserPreferences and checks the command URL
 * that URLUtil builds from it. It also checks adding a query parameter to a URL.
 */
package com.amazon.ebook.util.net;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.util.file.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.junit.Test;

/**
 * URLUtil builds the server command URLs from the services settings file.
 */
public class URLUtilTest {

    @Test
    public void buildsCommandUrlWithNamedEncodedParameters() throws IOException {
        File f = File.createTempFile("services", ".properties");
        f.deleteOnExit();
        Properties p = new Properties();
        // The ".urlkey" entry names the property that holds the server base URL.
        p.setProperty("cmd.get.todo.items.urlkey", "server.url");
        p.setProperty("server.url", "https://todo.example.com/api");
        // The command's own value is the path segment placed after the base: ".../api" then
        // "/getItems".
        p.setProperty("cmd.get.todo.items", "getItems");
        // The comma-separated parameter names are paired in order with the values array:
        // serial=B00X, reason=user sync.
        p.setProperty("cmd.get.todo.items.params", "serial,reason");
        FileOutputStream out = new FileOutputStream(f);
        p.store(out, null);
        out.close();

        UserPreferences prefs = new UserPreferences(f.getPath(), "test");
        // The space in "user sync" is form-encoded as "+".
        assertEquals("https://todo.example.com/api/getItems?serial=B00X&reason=user+sync",
                URLUtil.buildCommandUrl(prefs, "cmd.get.todo.items", new String[] { "B00X", "user sync" }));
    }

    @Test
    public void replaceQueryParamAddsMissingParameter() {
        // A parameter missing from the URL is appended after "&", and its value is encoded, so "/"
        // becomes "%2F".
        assertEquals("http://h/p?a=1&guid=x%2Fy", URLUtil.replaceQueryParam("http://h/p?a=1", "guid", "x/y"));
    }
}
