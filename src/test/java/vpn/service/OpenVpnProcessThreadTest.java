/*
 * Feeds lines straight to OpenVpnProcessThread.handleOutputLine, without starting any process, and
 * reads back what ShadowLog captured under the tag "OpenVPN". Each test compares "level message"
 * pairs. Lines in the form "seconds.fraction hexflags message" are logged at the level their flags
 * select. "WARNING: " lines become WARN without the prefix, and every other line is logged at
 * INFO, whole, after "P: ".
 */
package vpn.service;

import android.os.Looper;
import android.util.Log;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.service.ServiceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** How OpenVpnProcessThread turns openvpn's output lines into VpnLog entries. */
@RunWith(RobolectricTestRunner.class)
public class OpenVpnProcessThreadTest {

    /** Hands each line to handleOutputLine and returns what was logged, as "level message". */
    private static List<String> logged(String... lines) {
        OpenVpnProcessThread thread = new OpenVpnProcessThread(RuntimeEnvironment.getApplication(),
            new OpenVpnProfile("", "", "", "", null, null), new ServiceHandler(null, Looper.getMainLooper()), 1);
        // Clears the log so that nothing logged while the thread was built, or in an earlier test,
        // is counted.
        ShadowLog.clear();
        for (String line : lines) {
            thread.handleOutputLine(line);
        }
        List<String> entries = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OpenVPN")) {
            // item.type is the Log level constant, for example Log.WARN.
            entries.add(item.type + " " + item.msg);
        }
        return entries;
    }

    @Test
    public void machineReadableFlagsGiveTheLevelByPriority() {
        // The flags are hex, and each line's message names which of its set bits should decide the
        // level. Only the text after the flags is logged, with its inner spaces kept.
        assertEquals(Arrays.asList(
                Log.ERROR + " error bit beats info",
                Log.WARN + " warning bit beats debug",
                Log.WARN + " non-fatal bit",
                Log.DEBUG + " debug bit",
                Log.INFO + " the message keeps its spaces"),
            logged(
                "1700000000.123456 11 error bit beats info",
                "1700000000.123456 a0 warning bit beats debug",
                "1700000000.123456 40 non-fatal bit",
                "1700000000.123456 80 debug bit",
                "1700000000.123456 1 the message keeps its spaces"));
    }

    @Test
    public void warningsLoseTheirPrefixAndOtherLinesAreInfoWithP() {
        // A time without a fraction, flags that are not hex, an empty message after the flags, or
        // a line with no space after the flags all fall back to INFO. In those cases the whole
        // line is logged after "P: ", trailing space included.
        assertEquals(Arrays.asList(
                Log.WARN + " no tunnel",
                Log.INFO + " P: Options error: bad option",
                Log.INFO + " P: 1700000000 1 no fraction in the time",
                Log.INFO + " P: 1700000000.1 zz flags not hex",
                Log.INFO + " P: 1700000000.1 1 ",
                Log.INFO + " P: 1700000000.1 1"),
            logged(
                "WARNING: no tunnel",
                "Options error: bad option",
                "1700000000 1 no fraction in the time",
                "1700000000.1 zz flags not hex",
                "1700000000.1 1 ",
                "1700000000.1 1"));
    }
}
