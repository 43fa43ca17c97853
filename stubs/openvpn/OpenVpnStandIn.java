// Stand-in for the openvpn executable (libopenvpn-x.so) and its TUN device: it speaks openvpn's management protocol but moves no packets.
package openvpn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Run as {@code libopenvpn-x.so --config <file>}. It reads the config that OpenVpnProcessThread
 * writes, connects to the app's management socket (management-client), waits for "hold release",
 * asks for the username and password when the config has auth-user-pass, reports the states of a
 * connection up to CONNECTED and, when asked with "bytecount N", the byte counts of the tunnel. It
 * exits on "signal SIGTERM", on SIGTERM, or when the management connection closes. Its log goes to
 * stdout, in machine-readable form when the config asks for it. With no tunnel, the counts stay 0;
 * empty credentials fail verification, any others pass.
 */
public final class OpenVpnStandIn {
    private static final int INFO = 0x1;
    private static final int ERROR = 0x11;

    private String managementPath;
    private boolean managementHold;
    private boolean queryPasswords;
    private boolean authUserPass;
    private boolean machineReadable;
    private String remoteHost = "";
    private String remotePort = "";

    private SocketChannel channel;
    private final Object lock = new Object();
    private final AtomicBoolean exiting = new AtomicBoolean();
    private boolean holdReleased;
    private boolean stateOn;
    private int bytecountInterval;
    private boolean reconnect;
    private String username;
    private String password;

    public static void main(String[] args) throws Exception {
        String config = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--config")) {
                config = args[i + 1];
            }
        }
        if (config == null) {
            System.out.println("Options error: --config <file> is required");
            System.exit(1);
        }
        new OpenVpnStandIn().run(Files.readAllLines(Paths.get(config), StandardCharsets.UTF_8));
    }

    private void readConfig(List<String> lines) {
        boolean inline = false;
        for (String line : lines) {
            String trimmed = line.trim();
            // Inline blocks such as <ca>...</ca> hold no options.
            if (trimmed.startsWith("</")) {
                inline = false;
                continue;
            }
            if (trimmed.startsWith("<")) {
                inline = true;
                continue;
            }
            if (inline || trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            // Option lines are split on whitespace only, so a quoted argument keeps its quote
            // marks, while openvpn strips them.
            String[] parts = trimmed.split("\\s+");
            switch (parts[0]) {
                case "management":
                    if (parts.length > 1) {
                        managementPath = parts[1];
                    }
                    break;
                case "management-hold":
                    managementHold = true;
                    break;
                case "management-query-passwords":
                    queryPasswords = true;
                    break;
                case "auth-user-pass":
                    authUserPass = true;
                    break;
                case "machine-readable-output":
                    machineReadable = true;
                    break;
                case "remote":
                    remoteHost = parts.length > 1 ? parts[1] : "";
                    // Each remote line overwrites the one before, so the last one counts, whereas
                    // openvpn tries its remotes in order from the first.
                    remotePort = parts.length > 2 ? parts[2] : "1194";
                    break;
            }
        }
    }

    private void run(List<String> lines) throws InterruptedException {
        readConfig(lines);
        log(INFO, "OpenVPN stand-in (no tunnel) starting");
        if (managementPath == null) {
            log(ERROR, "Options error: no management socket in the config");
            System.exit(1);
        }
        try {
            channel = SocketChannel.open(StandardProtocolFamily.UNIX);
            channel.connect(UnixDomainSocketAddress.of(managementPath));
        } catch (IOException e) {
            log(ERROR, "MANAGEMENT: connect to " + managementPath + " failed: " + e.getMessage());
            System.exit(1);
        }
        log(INFO, "MANAGEMENT: Connected to management server at " + managementPath);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> exit("SIGTERM", false)));
        Thread reader = new Thread(this::readCommands, "management");
        reader.setDaemon(true);
        reader.start();

        send(">INFO:OpenVPN Management Interface Version 3 -- type 'help' for more info");
        boolean askPassword = authUserPass && queryPasswords;
        synchronized (lock) {
            if (managementHold) {
                send(">HOLD:Waiting for hold release:0");
                while (!holdReleased) {
                    lock.wait();
                }
            }
            if (askPassword) {
                send(">PASSWORD:Need 'Auth' username/password");
                while (username == null || password == null) {
                    lock.wait();
                }
            }
        }
        state("CONNECTING", "");
        state("WAIT", "");
        state("AUTH", "");
        if (askPassword && (username.isEmpty() || password.isEmpty())) {
            log(INFO, "AUTH: Received control message: AUTH_FAILED");
            send(">PASSWORD:Verification Failed: 'Auth'");
            exit("auth-failure", true);
        }
        connected();
        long lastCount = System.currentTimeMillis();
        while (true) {
            synchronized (lock) {
                lock.wait(250);
                if (reconnect) {
                    reconnect = false;
                    state("RECONNECTING", "network-change");
                    state("WAIT", "");
                    state("AUTH", "");
                    connected();
                }
                if (bytecountInterval > 0
                    && System.currentTimeMillis() - lastCount >= bytecountInterval * 1000L) {
                    lastCount = System.currentTimeMillis();
                    send(">BYTECOUNT:0,0");
                }
            }
        }
    }

    private void connected() {
        state("GET_CONFIG", "");
        state("ASSIGN_IP", "");
        state("ADD_ROUTES", "");
        state("CONNECTED", "SUCCESS");
        log(INFO, "Initialization Sequence Completed");
    }

    private void readCommands() {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(4096);
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            while (channel.read(buffer) >= 0) {
                buffer.flip();
                while (buffer.hasRemaining()) {
                    byte next = buffer.get();
                    if (next == '\n') {
                        command(line.toString(StandardCharsets.UTF_8).trim());
                        line.reset();
                    } else {
                        line.write(next);
                    }
                }
                buffer.clear();
            }
        } catch (IOException ignored) {
            // the connection is gone either way
        }
        log(INFO, "MANAGEMENT: Client disconnected");
        exit("management-disconnect", true);
    }

    private void command(String line) {
        List<String> args = parse(line);
        if (args.isEmpty()) {
            return;
        }
        synchronized (lock) {
            switch (args.get(0)) {
                case "hold":
                    if (args.size() > 1 && args.get(1).equals("release")) {
                        holdReleased = true;
                        send("SUCCESS: hold release succeeded");
                    } else {
                        // Any argument other than release only reports the flag here, while
                        // openvpn's hold on and hold off set it.
                        send("SUCCESS: hold=" + (holdReleased ? 0 : 1));
                    }
                    break;
                case "state":
                    // Any argument but on turns notifications off. That includes a bare state,
                    // which in openvpn prints the current state instead, and state on all sends no
                    // history.
                    stateOn = args.size() > 1 && args.get(1).equals("on");
                    send("SUCCESS: real-time state notification set to " + (stateOn ? "ON" : "OFF"));
                    break;
                case "bytecount":
                    bytecountInterval = args.size() > 1 ? Integer.parseInt(args.get(1)) : 0;
                    send("SUCCESS: bytecount interval changed");
                    break;
                case "username":
                case "password":
                    if (args.size() < 3 || !args.get(1).equals("Auth")) {
                        send("ERROR: no password is currently needed at this time");
                        break;
                    }
                    if (args.get(0).equals("username")) {
                        username = args.get(2);
                    } else {
                        password = args.get(2);
                    }
                    send("SUCCESS: 'Auth' " + args.get(0) + " entered, but not yet verified");
                    break;
                case "network-change":
                    reconnect = true;
                    send("SUCCESS: network-change command succeeded");
                    break;
                case "signal":
                    if (args.size() > 1 && args.get(1).equals("SIGTERM")) {
                        send("SUCCESS: signal SIGTERM thrown");
                        exit("SIGTERM", true);
                    } else {
                        // openvpn also takes SIGHUP, SIGUSR1 and SIGUSR2; here only SIGTERM is
                        // accepted.
                        send("ERROR: signal '" + (args.size() > 1 ? args.get(1) : "") + "' is not supported");
                    }
                    break;
                default:
                    // Commands openvpn knows, such as help, version and pid, get this error here.
                    send("ERROR: unknown command, enter 'help' for more options");
            }
            lock.notifyAll();
        }
    }

    /** Splits a command line the way openvpn does: quoted words with backslash escapes. */
    private static List<String> parse(String line) {
        List<String> args = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '\\' && i + 1 < line.length()) {
                    word.append(line.charAt(++i));
                } else if (c == '"') {
                    quoted = false;
                } else {
                    word.append(c);
                }
            } else if (c == '"') {
                quoted = true;
                if (word == null) {
                    word = new StringBuilder();
                }
            } else if (Character.isWhitespace(c)) {
                if (word != null) {
                    args.add(word.toString());
                    word = null;
                }
            } else {
                if (word == null) {
                    word = new StringBuilder();
                }
                word.append(c);
            }
        }
        if (word != null) {
            args.add(word.toString());
        }
        return args;
    }

    private void state(String name, String description) {
        log(INFO, "MANAGEMENT: >STATE:" + name);
        if (stateOn) {
            boolean connected = name.equals("CONNECTED");
            // The tunnel address field, which openvpn fills in on CONNECTED, always stays empty
            // here.
            send(">STATE:" + System.currentTimeMillis() / 1000 + "," + name + "," + description
                + ",," + (connected ? remoteHost : "") + "," + (connected ? remotePort : "") + ",,");
        }
    }

    private void exit(String reason, boolean halt) {
        if (!exiting.compareAndSet(false, true)) {
            return;
        }
        log(INFO, "SIGTERM[hard," + reason + "] received, process exiting");
        synchronized (lock) {
            state("EXITING", reason);
        }
        try {
            channel.close();
        } catch (IOException ignored) {
            // exiting anyway
        }
        System.out.flush();
        if (halt) {
            Runtime.getRuntime().halt(0);
        }
    }

    private void send(String line) {
        ByteBuffer buffer = ByteBuffer.wrap((line + "\n").getBytes(StandardCharsets.UTF_8));
        try {
            synchronized (channel) {
                while (buffer.hasRemaining()) {
                    channel.write(buffer);
                }
            }
        } catch (IOException e) {
            // a closed management connection ends the process in readCommands
        }
    }

    private void log(int flags, String message) {
        if (machineReadable) {
            long micros = System.currentTimeMillis() * 1000;
            System.out.printf("%d.%06d %x %s%n", micros / 1000000, micros % 1000000, flags, message);
        } else {
            System.out.println(message);
        }
        System.out.flush();
    }
}
