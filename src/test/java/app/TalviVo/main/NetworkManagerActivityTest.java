package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import lv.dalrenix.remote.ServerTestBase;
import lv.dalrenix.remote.launcher.LauncherActivity;
import standin.server.ServerStandIn;

public class NetworkManagerActivityTest extends ServerTestBase {
    @Rule
    public TestName name = new TestName();

    private NetworkManagerActivity activity;

    @Override
    protected void configure(ServerStandIn server) {
        if (name.getMethodName().startsWith("password")) {
            server.password("secret");
        }
    }

    private NetworkManagerActivity open() {
        RemoteManager.init(context, context.getSharedPreferences("MainMenuPrefsFile", 0), new Handler(Looper.getMainLooper()));
        activity = Robolectric.buildActivity(NetworkManagerActivity.class,
                new Intent(context, NetworkManagerActivity.class)).setup().get();
        return activity;
    }

    @After
    public void endSearch() throws Exception {
        final RemoteManager manager = RemoteManager.getInstance();
        if (activity == null || manager == null) {
            return;
        }
        manager.searching = false;
        if (manager.discoverySocket != null) {
            manager.discoverySocket.close();
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !activity.connecting;
            }
        });
    }

    private Button itemButton(final String title) throws Exception {
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < activity.itemsLayout.getChildCount(); i++) {
                    View item = activity.itemsLayout.getChildAt(i);
                    if (((TextView) item.findViewById(R.id.service_list_text)).getText().toString().equals(title)) {
                        found[0] = item;
                        return true;
                    }
                }
                return false;
            }
        });
        return (Button) found[0].findViewById(R.id.service_list_btn);
    }

    private void waitForText(final Button button, final int text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return button.getText().toString().equals(activity.getString(text)) && button.isEnabled();
            }
        });
    }

    private AlertDialog waitForDialog() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private int count(String text) {
        int n = 0;
        for (String line : server.received()) {
            n += line.equals(text) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void findsTheServerConnectsAndDisconnects() throws Exception {
        open();
        Button button = itemButton("127.0.0.1");
        waitForText(button, R.string.disconnect);
        assertEquals(1, RemoteConnection.getInstance(context).getState());
        assertTrue(RemoteManager.getInstance().isConnectedToHost("127.0.0.1"));

        button.performClick();
        assertEquals(activity.getString(R.string.connect), button.getText().toString());
        assertEquals(0, RemoteConnection.getInstance(context).getState());

        waitForText(button, R.string.disconnect);
        assertTrue(RemoteManager.getInstance().isConnectedToHost("127.0.0.1"));
    }

    @Test
    public void stoppedSearchLetsTheLauncherDisconnectHold() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        launcher.findViewById(R.id.button_onoff).performClick();
        activity = next(launcher, NetworkManagerActivity.class);
        waitForText(itemButton("127.0.0.1"), R.string.disconnect);

        activity.actionButton.performClick();
        assertEquals(activity.getString(R.string.button_connect), activity.actionButton.getText().toString());
        launcher.findViewById(R.id.button_onoff).performClick();
        assertEquals(0, RemoteConnection.getInstance(context).getState());
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(0, RemoteConnection.getInstance(context).getState());
    }

    @Test
    public void passwordIsAskedSavedAndSentAgainOnReconnect() throws Exception {
        open();
        AlertDialog prompt = waitForDialog();
        ((EditText) prompt.findViewById(R.id.etName)).setText("secret");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "secret".equals(context.getSharedPreferences("PasswordPrefsFile", 0).getString("127.0.0.1", null));
            }
        });

        Button button = itemButton("127.0.0.1");
        waitForText(button, R.string.disconnect);
        button.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count("secret;password;0;0;") == 2;
            }
        });
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchEndsWhenTheDiscoveryPortIsTaken() throws Exception {
        DatagramSocket taken = new DatagramSocket(13794);
        try {
            open();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !activity.connecting;
                }
            });
        } finally {
            taken.close();
        }
    }

    @Test
    public void reliableUdpSurvivesOutOfRangeSerialsAndReportsUnsentData() throws Exception {
        DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final ReliableUdpConnection udp = new ReliableUdpConnection(new DatagramSocket(0, InetAddress.getLoopbackAddress()),
                (InetSocketAddress) peer.getLocalSocketAddress());
        udp.expectedSerial = 2000;   // as after 2000 packets
        byte[][] packets = {
            {'L', 'R', 3, 8, 0, 10, 8, 0, 0, 1},                     // resend request for serial 2048
            {'L', 'R', 0, 8, 0, 9, 8, 10, 'x'},                      // data, serial 2058
            {'L', 'R', 1, 8, 0, 14, 0, 0, 0, 1, 15, -96, 0, 0},      // acknowledgement of 4000..0
            {'L', 'R', 0, 8, 0, 9, 7, (byte) 208, 'y'}};             // data, serial 2000: the expected one
        for (byte[] packet : packets) {
            peer.send(new DatagramPacket(packet, packet.length, udp.socket.getLocalSocketAddress()));
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return udp.expectedSerial == 2001;
            }
        });

        udp.flush();
        udp.flush();   // two status packets the peer never answers: congested
        RemoteConnection connection = RemoteConnection.getInstance(context);
        connection.transport = udp;
        assertEquals(0, connection.writeBytes(new byte[] {'z'}, 1));
        udp.socket.close();
        udp.close();
        assertFalse(udp.isOpen());
        peer.close();
    }

    @Test
    public void addedAddressIsFilteredListedAndConnectedByHand() throws Exception {
        server.stop();
        open();
        endSearch();
        activity.findViewById(R.id.add_button).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) add.findViewById(R.id.etName);
        int[] keys = {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_SLASH, KeyEvent.KEYCODE_PERIOD,
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_1};
        for (int key : keys) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("127.0.0.1", field.getText().toString());
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Button button = itemButton("127.0.0.1");
        button.performClick();
        assertFalse(button.isEnabled());
        waitForText(button, R.string.connect);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.connect_error), shadowOf(error).getMessage().toString());

        server.start();
        button.performClick();
        waitForText(button, R.string.disconnect);
        assertTrue(RemoteManager.getInstance().isConnectedToHost("127.0.0.1"));
        assertSame(error, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void reconnectsAfterTheServerDrops() throws Exception {
        connect();
        final RemoteConnection connection = RemoteConnection.getInstance(context);
        final Transport first = connection.transport;
        server.stop();
        server.start();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return connection.getState() == 1 && connection.transport != first;
            }
        });
        assertTrue(RemoteManager.getInstance().isConnectedToHost("127.0.0.1"));
    }

    @Test
    public void bondedBluetoothDeviceIsListedAndConnected() throws Exception {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Tablet");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        server.stop();
        open();

        Button button = itemButton("Tablet");
        button.performClick();
        assertEquals(activity.getString(R.string.disconnect), button.getText().toString());
        assertTrue(RemoteManager.getInstance().isConnectedToDevice("Tablet"));
        assertEquals(2, context.getSharedPreferences("MainMenuPrefsFile", 0).getInt("ServiceManagerLastType", 0));

        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        shadowOf(socket).getInputStreamFeeder().write(("<DHCC_SIMPLE><VERSION>20900</VERSION></DHCC_SIMPLE>"
                + "<DHCC_SIMPLE><INFO>NeedPassword</INFO></DHCC_SIMPLE>").getBytes());
        AlertDialog prompt = waitForDialog();
        assertEquals(20900, MenuHelper.getInstance().version);
        ((EditText) prompt.findViewById(R.id.etName)).setText("pin");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final InputStream sink = shadowOf(socket).getOutputStreamSink();
        final StringBuilder sent = new StringBuilder();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                while (sink.available() > 0) {
                    sent.append((char) sink.read());
                }
                return sent.indexOf("<DHCC_SIMPLE>pin;password;0;0;</DHCC_SIMPLE>") >= 0;
            }
        });

        button.performClick();
        assertEquals(0, RemoteConnection.getInstance(context).getState());
        assertFalse(RemoteManager.getInstance().isConnectedToDevice("Tablet"));
        shadowOf(socket).getInputStreamFeeder().close();
    }
}
