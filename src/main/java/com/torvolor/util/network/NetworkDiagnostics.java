/*
 * Runs ping or traceroute through Util.runShellCommand with a command line built here and returns
 * its result string. The defaults send 4 packets of 56 bytes and run traceroute without name
 * resolution (-n) and with a 30-hop limit.
 */
package com.torvolor.util.network;

import com.torvolor.util.misc.Util;

public class NetworkDiagnostics {

    private static final int PING_PACKET_SIZE = 56;
    
    private static final int PING_COUNT = 4;
    
    private static final int TRACEROUTE_MAX_HOPS = 30;
        
    public static String pingWithSize(int count, int packetSize, String hostNameOrIP) {
        String cmd = "/bin/ping -c " + count + " -s " + packetSize + " " + shellQuote(hostNameOrIP);
        return Util.runShellCommand(cmd);
    }

    public static String ping(String hostNameOrIP) {
        return pingWithSize(PING_COUNT, PING_PACKET_SIZE, hostNameOrIP);
    }

    public static String tracerouteWithOptions(boolean resolveHostNames, int maxHops,
                                               String hostNameOrIP) {
        // When names are resolved the flag is empty and leaves a double space, which the shell
        // ignores.
        String cmd = "/usr/bin/traceroute " + (resolveHostNames ? "" : "-n") + " -m " + maxHops +
                     " " + shellQuote(hostNameOrIP);
        return Util.runShellCommand(cmd);
    }

    /**
     * Wraps the argument in single quotes and turns each quote inside it into '\'', so a'b becomes
     * 'a'\''b'. A null argument becomes 'null'.
     */
    private static String shellQuote(String arg) {
        String s = String.valueOf(arg);
        StringBuffer sb = new StringBuffer(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'') {
                sb.append("'\\''");
            } else {
                sb.append(c);
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    public static String traceroute(String hostNameOrIP) {
        return tracerouteWithOptions(false, TRACEROUTE_MAX_HOPS, hostNameOrIP);
    }

}
