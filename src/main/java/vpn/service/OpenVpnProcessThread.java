/*
 * Runs one OpenVPN session as a child process on its own thread. run first writes a config file to
 * the cache directory, holding fixed management directives followed by the profile text. It then
 * starts the bundled native binary on that file and reads the merged stdout and stderr into
 * VpnLog, line by line, until end of stream or interruption. In every case the finally block
 * destroys the process and clears the field. Unless the thread was interrupted, it then reports
 * the exit to the ServiceHandler under the startId it was created with.
 */
package vpn.service;

import android.content.Context;
import android.util.Log;

import app.remote.ViewUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.service.ServiceHandler;

import net.alrolin.log.VpnLog;
import vpn.core.management.ManagementClient;

public final class OpenVpnProcessThread extends Thread {
    public final Context context;
    public final OpenVpnProfile profile;
    public final ServiceHandler serviceHandler;
    public final int startId;
    /**
     * Set by startProcess and cleared in run's finally. It is volatile so other threads see the
     * current handle or null.
     */
    public volatile Process process;

    public OpenVpnProcessThread(
            Context context,
            OpenVpnProfile profile,
            ServiceHandler serviceHandler,
            int startId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        Intrinsics.checkParameterIsNotNull(serviceHandler, "serviceHandler");
        this.context = context;
        this.profile = profile;
        this.serviceHandler = serviceHandler;
        this.startId = startId;
        setPriority(Thread.MAX_PRIORITY);
    }

    /**
     * Overwrites the whole file on each start. Because of management-client, OpenVPN connects as a
     * client to the Unix socket at ManagementClient's path, so something must already be listening
     * there. management-hold then keeps OpenVPN waiting until that client releases it.
     * machine-readable-output produces the timestamp-and-flags lines that handleOutputLine parses.
     */
    public final void writeConfig(Context context, String profileContent) throws IOException {
        File configFile = getConfigFile(context);
        StringBuilder builder = new StringBuilder();

        // setup management
        ViewUtils.appendLine(builder.append("management " + ManagementClient.Companion.getSocketPath(context) + " unix"));
        ViewUtils.appendLine(builder.append("management-client"));
        ViewUtils.appendLine(builder.append("management-query-passwords"));
        ViewUtils.appendLine(builder.append("management-forget-disconnect"));
        ViewUtils.appendLine(builder.append("management-hold"));
        ViewUtils.appendLine(builder);
        ViewUtils.appendLine(builder.append("allow-recursive-routing"));
        ViewUtils.appendLine(builder.append("machine-readable-output"));
        ViewUtils.appendLine(builder.append("ifconfig-nowarn"));
        ViewUtils.appendLine(builder);

        // profile content
        ViewUtils.appendLine(builder.append(profileContent));

        String config = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(config, "StringBuilder().apply(builderAction).toString()");
        FilesKt.writeText(configFile, config, Charsets.UTF_8);
    }

    /**
     * Builds the command from the file that writeConfig produced, so writeConfig must run first.
     */
    public final Process startProcess() throws IOException {
        // setup command
        File executable = new File(context.getApplicationInfo().nativeLibraryDir, "libopenvpn-x.so");
        List command = ViewUtils.listOf(new String[]{
                executable.getAbsolutePath(),
                "--config", getConfigFile(context).getAbsolutePath()});
        ProcessBuilder builder = new ProcessBuilder(command);

        // setup environment
        Map<String, String> environmentMap = builder.environment();
        Intrinsics.checkExpressionValueIsNotNull(environmentMap, "environment()");
        String oldNativeLibraryPath = builder.environment().get("LD_LIBRARY_PATH");
        String nativeLibraryPath = this.context.getApplicationInfo().nativeLibraryDir;

        // Puts the app's native library directory ahead of any inherited LD_LIBRARY_PATH. For
        // example, an inherited "/system/lib" becomes "<nativeDir>:/system/lib". If nothing is
        // inherited, or the value is empty, the directory is used alone.
        if (oldNativeLibraryPath != null && oldNativeLibraryPath.length() != 0) {
            StringBuilder libraryPathBuilder = new StringBuilder();
            libraryPathBuilder.append(nativeLibraryPath);
            libraryPathBuilder.append(":");
            libraryPathBuilder.append(oldNativeLibraryPath);
            nativeLibraryPath = libraryPathBuilder.toString();
        }
        else {
            Intrinsics.checkExpressionValueIsNotNull(nativeLibraryPath, "nativeLibraryPath");
        }
        environmentMap.put("LD_LIBRARY_PATH", nativeLibraryPath);

        // Merging stderr into stdout lets run read all output from a single stream.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        this.process = process;

        Intrinsics.checkExpressionValueIsNotNull(process, "process");
        // Closes stdin right away, since nothing is ever written to the child. A failure to close
        // is ignored.
        Closeable closeable = process.getOutputStream();
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {}
        }

        return process;
    }

    @Override
    public void run() {
        try {
            writeConfig(this.context, this.profile.content);
            InputStream inputStream = startProcess().getInputStream();
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "process.inputStream");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader reader;
            if ((Object) inputStreamReader instanceof BufferedReader) {
                reader = (BufferedReader) (Object) inputStreamReader;
            }
            else {
                reader = new BufferedReader(inputStreamReader, 8192);
            }
            try {
                // Interruption is checked only between lines.
                while (!isInterrupted()) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    handleOutputLine(line);
                }
            } catch (Throwable exception) {
                // Closes the reader before rethrowing, so the outer handlers and finally still
                // run.
                ViewUtils.closeFinally(reader, exception);
                throw exception;
            }
            ViewUtils.closeFinally(reader, null);
        } catch (InterruptedIOException e) {
            // reading was interrupted; the process is torn down below
        } catch (IOException e) {
            // Other I/O failures, such as a failed config write or process start, are logged. The
            // finally block still tears down the process and reports the exit.
            VpnLog.error(e, null, 2);
        } finally {
            Process process = this.process;
            if (process != null) {
                process.destroy();
            }
            this.process = null;
            finish();
        }
    }

    public final File getConfigFile(Context context) {
        return new File(context.getCacheDir(), "config.ovpn");
    }

    /**
     * An interrupted thread skips the callback. The startId tells the handler which start this
     * exit belongs to.
     */
    public final void finish() {
        VpnLog.debug("P: Finish");
        if (!isInterrupted()) {
            this.serviceHandler.onProcessExit(this.startId);
        }
    }

    /**
     * Any line starting with "WARNING: " is logged as a warning with that prefix removed. A
     * machine-readable line must split into a decimal timestamp, hex flags and a non-blank
     * message. For example, "12.5 20 TLS error" gives flags 0x20, which logs at WARN. Every other
     * line is logged as info with a "P: " prefix.
     */
    public final void handleOutputLine(String output) {
        if (StringsKt.startsWith(output, "WARNING: ", false)) {
            String trimmedOutput = StringsKt.substringAfter(output, "WARNING: ", output);
            VpnLog.warn(trimmedOutput);
            return;
        }

        // The limit of 3 splits only at the first two spaces, so spaces inside the message are
        // kept.
        List partsList = StringsKt.split(output, new String[]{" "}, false, 3);
        if (partsList.size() == 3 &&
                new Regex("\\d+\\.\\d+").matches((CharSequence) partsList.get(0)) &&
                StringsKt.toIntOrNull((String) partsList.get(1), 16) != null &&
                !StringsKt.isBlank((CharSequence) partsList.get(2))) {
            String flagsText = (String) partsList.get(1);
            ViewUtils.checkRadix(16);
            int flags = Integer.parseInt(flagsText, 16);
            String message = (String) partsList.get(2);
            int logLevel;
            // Bits are tested in priority order: 0x10 gives ERROR, 0x20 or 0x40 gives WARN, 0x80
            // gives DEBUG and anything else gives INFO.
            // For example, flags "11" give ERROR because 0x10 is set.
            if ((flags & 0x10) != 0) {
                logLevel = Log.ERROR;
            } else if ((flags & 0x20) != 0 || (flags & 0x40) != 0) {
                logLevel = Log.WARN;
            } else if ((flags & 0x80) != 0) {
                logLevel = Log.DEBUG;
            } else {
                logLevel = Log.INFO;
            }
            VpnLog.log(logLevel, message);
            return;
        }

        VpnLog.info("P: " + output);
    }
}
