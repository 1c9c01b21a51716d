// Stand-in for the device's daemons on the LIPC bus: their properties are read from the file the DBus stand-in reads.
package com.amazon.kindle.util.lipc.impl;

import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

/**
 * The file named by the environment variable DBUS_STANDIN_PROPERTIES holds lines
 * "&lt;service&gt; &lt;property&gt;=&lt;value&gt;" ('#' starts a comment). A value that is a JSON array of
 * objects is a hash array (its whole numbers are ints). A daemon listed there answers reads of its
 * properties and keeps what is set; an unknown property is {@link LipcException#ERROR_NO_SUCH_PROPERTY}.
 */
class LipcDaemons implements LipcPropertyProviderNew {

    /** Service name to its daemon; read once. */
    private static Map daemons;

    private final Map properties = new HashMap();

    /** @return the daemon of the service, or null if the file does not list it */
    static synchronized LipcDaemons get(String service) {
        if (daemons == null) {
            daemons = new HashMap();
            String path = System.getenv("DBUS_STANDIN_PROPERTIES");
            if (path != null) {
                read(path);
            }
        }
        return (LipcDaemons) daemons.get(service);
    }

    private static void read(String path) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    line = line.trim();
                    int space = line.indexOf(' ');
                    int eq = space < 0 ? -1 : line.indexOf('=', space);
                    if (line.startsWith("#") || eq < 0) {
                        continue;
                    }
                    String service = line.substring(0, space);
                    LipcDaemons daemon = (LipcDaemons) daemons.get(service);
                    if (daemon == null) {
                        daemon = new LipcDaemons();
                        daemons.put(service, daemon);
                    }
                    daemon.properties.put(line.substring(space + 1, eq).trim(), line.substring(eq + 1));
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // no file: no daemon answers
        }
    }

    private synchronized String value(String name) throws LipcException {
        String value = (String) properties.get(name);
        if (value == null) {
            throw new LipcException(name, LipcException.ERROR_NO_SUCH_PROPERTY);
        }
        return value;
    }

    public int getIntProperty(String name, Map options) throws LipcException {
        try {
            return Integer.parseInt(value(name).trim());
        } catch (NumberFormatException e) {
            throw new LipcException(name, LipcException.ERROR_INVALID_ARG);
        }
    }

    public String getStringProperty(String name, Map options) throws LipcException {
        return value(name);
    }

    public synchronized void setProperty(String name, int value, Map options) {
        properties.put(name, Integer.toString(value));
    }

    public synchronized void setProperty(String name, String value, Map options) {
        properties.put(name, value);
    }

    /** @return the hash array the property holds (the values passed in are not used) */
    public List accessHashArrayProperty(String name, List values, Map options) throws LipcException {
        Object parsed = JSONValue.parse(value(name));
        if (!(parsed instanceof List)) {
            throw new LipcException(name, LipcException.ERROR_INVALID_ARG);
        }
        List array = new ArrayList();
        for (Iterator i = ((List) parsed).iterator(); i.hasNext();) {
            Map entry = new HashMap();
            for (Iterator e = ((Map) i.next()).entrySet().iterator(); e.hasNext();) {
                Map.Entry field = (Map.Entry) e.next();
                Object v = field.getValue();
                entry.put(field.getKey(), v instanceof Long ? (Object) new Integer(((Long) v).intValue()) : v);
            }
            array.add(entry);
        }
        return array;
    }
}
