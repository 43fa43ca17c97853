// Stand-in for the ping library's native ping (AndroidNetworkTools' PingNative.ping): runs the system ping once and reads the round trip; throws IOException when there is no ping command.
package com.stealthcopter.networktools.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;

public class PingNative {
    /** ping: one echo request with the timeout in ms (at least one second). */
    public static PingResult ping(InetAddress host, int timeoutMillis) throws IOException, InterruptedException {
        final PingResult result = new PingResult(host);
        if (host == null) {
            result.isReachable = false;
            return result;
        }
        final String timeoutSeconds = String.valueOf(Math.max(timeoutMillis / 1000, 1));
        final String command = host instanceof Inet6Address ? "ping6" : "ping";
        final Process process = Runtime.getRuntime().exec(new String[] { command, "-c", "1", "-W", timeoutSeconds, "-w", timeoutSeconds, host.getHostAddress() });
        try {
            final StringBuilder echo = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    echo.append(line).append('\n');
                }
            }
            if (process.waitFor() == 0) {
                stats(result, echo.toString());
            }
            return result;
        } finally {
            process.destroy();
        }
    }

    /** Reads "rtt min/avg/max/mdev = 0.1/0.2/0.3/0.0 ms": the average is the time taken; no answer leaves it unreachable. */
    private static void stats(PingResult result, String output) {
        if (!output.contains("0% packet loss") || output.contains("100% packet loss")) {
            return;
        }
        final int stats = output.indexOf("min/avg/max");
        final int equals = stats < 0 ? -1 : output.indexOf('=', stats);
        if (equals > 0) {
            final String[] parts = output.substring(equals + 1).trim().split("/");
            if (parts.length > 1) {
                result.timeTaken = Float.parseFloat(parts[1].trim());
                result.isReachable = true;
            }
        }
    }
}
