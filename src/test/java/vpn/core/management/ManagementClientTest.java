/*
 * Tests ManagementClient by playing openvpn's side of the management channel. setUp builds a
 * service, opens the client, then connects a Unix domain socket to the client's socket path, as
 * openvpn would. Tests write newline-terminated ">" notification lines and then poll the global
 * VpnState or the collected byte counts, or they read back the client's reply lines. The profile's
 * username and password contain a quote and a backslash so that the escaping of the replies can be
 * checked.
 */
package vpn.core.management;

import net.alrolin.core.OpenVpnService;
import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.state.VpnState;
import net.alrolin.traffic.ByteCount;
import net.alrolin.traffic.ByteCountListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app side of openvpn's management channel, spoken to as openvpn speaks to it. */
@RunWith(RobolectricTestRunner.class)
public class ManagementClientTest {
    private ServiceController<OpenVpnService> service;
    private ManagementClient client;
    private SocketChannel openvpn;
    private final List<ByteCount> counts = new CopyOnWriteArrayList<>();
    private final ByteCountListener listener = counts::add;

    @Before
    public void setUp() throws IOException {
        service = Robolectric.buildService(OpenVpnService.class).create();
        client = new ManagementClient(service.get(),
            new OpenVpnProfile("", "us\"er", "pa\\ss", "", null, null));
        client.open();
        openvpn = SocketChannel.open(StandardProtocolFamily.UNIX);
        // Works only after client.open(), which creates the socket being connected to.
        openvpn.connect(UnixDomainSocketAddress.of(ManagementClient.Companion.getSocketPath(service.get())));
        ByteCount.Companion.addListener(listener);
    }

    @After
    public void tearDown() throws IOException {
        ByteCount.Companion.removeListener(listener);
        openvpn.close();
        client.close();
        service.destroy();
    }

    private void send(String... lines) throws IOException {
        // Lines are joined with "\n" and a final "\n" is added, so the client sees every line as
        // complete; send("a", "b") writes "a\nb\n".
        openvpn.write(ByteBuffer.wrap((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    private String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        ByteBuffer oneByte = ByteBuffer.allocate(1);
        // Reads one byte at a time so that nothing after the newline is consumed. Each byte is
        // cast straight to a char, so only ASCII is read correctly. The method also returns early
        // at end of stream.
        while (openvpn.read(oneByte) > 0 && oneByte.get(0) != '\n') {
            line.append((char) oneByte.get(0));
            oneByte.clear();
        }
        return line.toString();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds, with a 20 ms sleep and a main-looper idle after each miss.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private void awaitState(VpnState state) throws InterruptedException {
        await(state.name(), () -> VpnState.Companion.getState() == state);
    }

    @Test
    public void stateLinesSetTheVpnState() throws Exception {
        send(">STATE:1700000000,CONNECTED,SUCCESS,,10.0.0.1,1194,,");
        awaitState(VpnState.CONNECTED);
        send(">STATE:1700000000,AUTH_FAILED,,,,,,");
        // openvpn's AUTH_FAILED becomes the app's CUSTOM_AUTH_FAILED rather than a state of the
        // same name.
        awaitState(VpnState.CUSTOM_AUTH_FAILED);
        send(">STATE:1700000000,WAIT,,,,,,");
        awaitState(VpnState.WAIT);

        // The app's own states and unknown names are not taken from openvpn; the count after them
        // shows they were read.
        send(">STATE:1700000000,CUSTOM_DISCONNECTED,,,,,,", ">STATE:1700000000,NO_SUCH_STATE,,,,,,", ">BYTECOUNT:1,1");
        await("the byte count", () -> !counts.isEmpty());
        // Still WAIT: the byte count shows both earlier lines were read, yet neither one changed
        // the state.
        assertEquals(VpnState.WAIT, VpnState.Companion.getState());

        // A failed password check reaches the same CUSTOM_AUTH_FAILED state as the AUTH_FAILED
        // state line does.
        send(">PASSWORD:Verification Failed: 'Auth'");
        awaitState(VpnState.CUSTOM_AUTH_FAILED);
    }

    @Test
    public void byteCountLinesReachTheListenersAndMalformedOnesAreDropped() throws Exception {
        // "x,5" has a field that is not a number and "7" has only one field, so only the first and
        // last lines should count, in the order sent.
        send(">BYTECOUNT:1024,2048", ">BYTECOUNT:x,5", ">BYTECOUNT:7", ">BYTECOUNT:3,4");
        await("two counts", () -> counts.size() >= 2);
        assertEquals(Arrays.asList(new ByteCount(1024, 2048), new ByteCount(3, 4)), counts);
    }

    @Test
    public void passwordQueryIsAnsweredWithTheQuotedCredentials() throws Exception {
        send(">PASSWORD:Need 'Auth' username/password");
        // Each value is quoted, and a " inside it is escaped as \", so us"er is sent as "us\"er".
        assertEquals("username \"Auth\" \"us\\\"er\"", readLine());
        // A backslash is doubled, so pa\ss is sent as "pa\\ss".
        assertEquals("password \"Auth\" \"pa\\\\ss\"", readLine());
    }
}
