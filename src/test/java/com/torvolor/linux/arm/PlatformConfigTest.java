package com.torvolor.linux.arm;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The platform's start: settings come from the "config" file, then the platform class file over it. */
public class PlatformConfigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String write(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        FileWriter out = new FileWriter(file);
        out.write(text);
        out.close();
        return file.getPath();
    }

    @Test
    public void platformFileOverridesConfigAndTypedValuesFallBack() throws Exception {
        // Both file paths reach the platform through system properties, which are cleared in
        // finally so other tests do not read these files.
        System.setProperty("config", write("framework.properties",
                "BOOKLET_DIR=/booklets\nSCREEN_WIDTH=600\nSLEEP=yes\n"));
        System.setProperty("PLATFORM_CLASS_FILE", write("platform.properties", "BOOKLET_DIR=/opt/booklets\n"));
        try {
            PlatformConfig config = new PlatformConfig(new FileSystemAccess());
            // The platform file is read after "config", so its BOOKLET_DIR overrides the one from
            // "config".
            assertEquals("/opt/booklets", config.get("BOOKLET_DIR", null));
            // A typed lookup parses the value to the default's type, so "600" comes back as the
            // int 600.
            assertEquals(600, config.get("SCREEN_WIDTH", 0));
            assertEquals("none", config.get("ABSENT", "none"));
            // "yes" does not parse as an int, so the default 7 is returned.
            assertEquals(7, config.get("SLEEP", 7));
            // The keys from both files are merged: BOOKLET_DIR, SCREEN_WIDTH and SLEEP make 3,
            // with the overridden key counted once.
            assertEquals(3, config.getKeys().size());
        } finally {
            System.clearProperty("config");
            System.clearProperty("PLATFORM_CLASS_FILE");
        }
    }
}
