/*
 * Stand-in for the Limitless Remote server program that runs on the controlled Windows PC or Android device (the
 * program the app ships as the raw archive limitless_remote; it is not part of this tree and can't be had).
 * It speaks the same wire protocol as the app's own code, on loopback only:
 * it announces itself by UDP to the phone's port 13794 while no phone is connected (the app's search connects to
 * any server it hears), accepts the phone on TCP 13793, pushes VERSION (and in Android mode PLATFORM and
 * SCRREN_INFO), asks for an optional password, prints every command it receives (that is
 * what the real server would carry out), really lists, reads, writes and deletes files under a root folder, keeps
 * the custom shortcuts and reads the Android app list from text files under that root, and streams JPEG pictures
 * that it draws itself as the remote screen. Plain JDK only, so it also runs as its own program:
 *
 *   java -cp target/classes standin.server.ServerStandIn [--root DIR] [--version N] [--android] [--password PW]
 *        [--width W] [--height H] [--discovery-host HOST] [--port P]
 *
 * In-process (tests, the start): new ServerStandIn(dir).android(true).start(); ... awaitLine(...); ... stop();
 */
package standin.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public final class ServerStandIn {
    /** Default VERSION: 30100 is the highest gate in the app (RemoteVisualVideoDecoder, PC mode); it also passes
     *  every lower one (20800 PC screens, 20000/20205 Android screens, > 20000 Android app list, > 10005 no
     *  trailing space). */
    public static final int DEFAULT_VERSION = 30100;
    static final int PHONE_DISCOVERY_PORT = 13794;
    static final String USAGE = "usage: java -cp target/classes standin.server.ServerStandIn [--root DIR] [--version N]"
            + " [--android] [--password PW] [--width W] [--height H] [--discovery-host HOST] [--port P]";

    private final File root;
    private int port = 13793;
    int version = DEFAULT_VERSION;
    boolean android;
    String password;
    int width;
    int height;
    private String discoveryHost = "127.0.0.1";

    private final List<String> received = new ArrayList<String>();
    private final List<Thread> threads = new ArrayList<Thread>();
    private final List<PhoneConnection> connections = new ArrayList<PhoneConnection>();
    private volatile boolean running;
    private ServerSocket serverSocket;
    private DatagramSocket discoverySocket;

    /** @param root the folder whose files the phone sees; created if missing. */
    public ServerStandIn(File root) {
        this.root = root;
    }

    public ServerStandIn port(int port) { this.port = port; return this; }
    public ServerStandIn version(int version) { this.version = version; return this; }
    /** Android mode: PLATFORM android, SCRREN_INFO, SCREEN_FRAME_ANDROID, the app list. */
    public ServerStandIn android(boolean android) { this.android = android; return this; }
    /** null (the default): no password asked. */
    public ServerStandIn password(String password) { this.password = password; return this; }
    /** The remote screen size (sent as SCRREN_INFO in Android mode; the size of the pictures streamed). */
    public ServerStandIn screenSize(int width, int height) { this.width = width; this.height = height; return this; }
    public ServerStandIn discoveryHost(String host) { this.discoveryHost = host; return this; }

    public File root() {
        return root;
    }

    /** Binds TCP (loopback, SO_REUSEADDR) and starts the discovery and accept threads; returns at once. */
    public synchronized void start() throws IOException {
        if (running) {
            return;
        }
        if (width <= 0 || height <= 0) {
            width = android ? 480 : 800;
            height = android ? 800 : 600;
        }
        new File(root, "Desktop").mkdirs();
        new File(root, "StartMenu").mkdirs();
        File apps = new File(root, PhoneConnection.APPS_FILE);
        if (!apps.exists()) {
            Files.write(apps.toPath(), "Settings;com.android.settings\nBrowser;com.android.browser\nCamera;com.android.camera\n"
                    .getBytes(StandardCharsets.UTF_8));
        }
        ServerSocket tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        try {
            tcp.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            discoverySocket = new DatagramSocket();
        } catch (IOException e) {
            tcp.close();
            throw e;
        }
        serverSocket = tcp;
        running = true;
        System.out.println("server: " + (android ? "Android" : "PC") + " stand-in, VERSION " + version + ", TCP "
                + tcp.getLocalSocketAddress() + ", announcing to " + discoveryHost + ":" + PHONE_DISCOVERY_PORT
                + ", root " + root.getAbsolutePath());
        spawn("standin-accept", new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        });
        spawn("standin-discovery", new Runnable() {
            @Override
            public void run() {
                discoveryLoop();
            }
        });
    }

    /** Closes every socket (the ports are free when it returns) and ends the threads; waits at most about a second. */
    public void stop() {
        List<Thread> toJoin;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            closeQuietly(serverSocket);
            discoverySocket.close();
            synchronized (connections) {
                for (PhoneConnection c : connections) {
                    c.close();
                }
                connections.clear();
            }
            synchronized (threads) {
                toJoin = new ArrayList<Thread>(threads);
                threads.clear();
            }
        }
        long end = System.currentTimeMillis() + 1000;
        for (Thread t : toJoin) {
            t.interrupt();
            try {
                t.join(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        System.out.println("server: stopped");
    }

    /** The command lines received so far (inner text of each message; keep-alives left out), oldest first. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    /** Waits until a received line contains {@code text} (lines received before the call count too).
     *  @return that line, or null after {@code timeoutMillis}. */
    public String awaitLine(String text, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (true) {
                for (String line : received) {
                    if (line.contains(text)) {
                        return line;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                try {
                    received.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
    }

    void record(String line) {
        synchronized (received) {
            received.add(line);
            received.notifyAll();
        }
        System.out.println("server: " + line);
    }

    boolean isRunning() {
        return running;
    }

    void spawn(String name, final Runnable body) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    body.run();
                } finally {
                    synchronized (threads) {
                        threads.remove(Thread.currentThread());
                    }
                }
            }
        }, name);
        t.setDaemon(true);
        synchronized (threads) {
            threads.add(t);
        }
        t.start();
    }

    void forget(PhoneConnection c) {
        synchronized (connections) {
            connections.remove(c);
        }
    }

    private void acceptLoop() {
        ServerSocket tcp = serverSocket;
        while (running) {
            Socket s;
            try {
                s = tcp.accept();
            } catch (IOException e) {
                return;
            }
            PhoneConnection c;
            synchronized (this) {
                if (!running) {
                    closeQuietly(s);
                    return;
                }
                c = new PhoneConnection(this, s);
                synchronized (connections) {
                    connections.add(c);
                }
            }
            c.begin();
        }
    }

    private void discoveryLoop() {
        byte[] data = ("LimitlessRemote " + (android ? "android" : "windows")).getBytes(StandardCharsets.UTF_8);
        DatagramSocket udp = discoverySocket;
        while (running) {
            try {
                boolean phoneConnected;
                synchronized (connections) {
                    phoneConnected = !connections.isEmpty();
                }
                if (!phoneConnected) {
                    udp.send(new DatagramPacket(data, data.length, InetAddress.getByName(discoveryHost),
                            PHONE_DISCOVERY_PORT));
                }
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Draws the remote screen: the last commands received and the cursor; returns it as JPEG. */
    byte[] paintFrame(int cursorX, int cursorY, int frameNumber) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(android ? new Color(0x1B5E20) : new Color(0x0D47A1));
            g.fillRect(0, 0, width, height);
            g.setColor(new Color(0x5C6BC0));
            for (int x = 0; x < width; x += 100) {
                g.drawLine(x, 0, x, height);
            }
            for (int y = 0; y < height; y += 100) {
                g.drawLine(0, y, width, y);
            }
            try {
                int size = Math.max(12, Math.min(width, height) / 28);
                g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, size));
                g.setColor(Color.WHITE);
                g.drawString("server stand-in (" + (android ? "Android" : "PC") + ")  frame " + frameNumber, 10,
                        size + 8);
                List<String> lines = received();
                int first = Math.max(0, lines.size() - 12);
                for (int i = first; i < lines.size(); i++) {
                    String line = lines.get(i).replaceAll("</?LRCMD(Type|Action|Content)>", " ").trim();
                    g.drawString(line.length() > 70 ? line.substring(0, 70) + "..." : line, 10,
                            (i - first + 3) * (size + 4));
                }
            } catch (Throwable noFonts) {
                // a JDK without fonts: the picture keeps the grid and the cursor
            }
            int[] xs = {cursorX, cursorX, cursorX + 5, cursorX + 9, cursorX + 12, cursorX + 8, cursorX + 14};
            int[] ys = {cursorY, cursorY + 20, cursorY + 15, cursorY + 24, cursorY + 22, cursorY + 14, cursorY + 14};
            g.setColor(Color.WHITE);
            g.fillPolygon(xs, ys, xs.length);
            g.setColor(Color.BLACK);
            g.drawPolygon(xs, ys, xs.length);
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    public static void main(String[] args) throws Exception {
        File root = null;
        ServerStandIn opts = new ServerStandIn(null); // holds the parsed settings
        int w = 0;
        int h = 0;
        try {
            for (int i = 0; i < args.length; i++) {
                String a = args[i];
                if (a.equals("--android")) {
                    opts.android = true;
                } else if (a.equals("--root")) {
                    root = new File(args[++i]);
                } else if (a.equals("--version")) {
                    opts.version = Integer.parseInt(args[++i]);
                } else if (a.equals("--password")) {
                    opts.password = args[++i];
                } else if (a.equals("--width")) {
                    w = Integer.parseInt(args[++i]);
                } else if (a.equals("--height")) {
                    h = Integer.parseInt(args[++i]);
                } else if (a.equals("--discovery-host")) {
                    opts.discoveryHost = args[++i];
                } else if (a.equals("--port")) {
                    opts.port = Integer.parseInt(args[++i]);
                } else {
                    throw new IllegalArgumentException(a);
                }
            }
        } catch (RuntimeException e) {
            System.out.println(USAGE);
            System.exit(args.length == 1 && args[0].equals("--help") ? 0 : 2);
        }
        System.out.println(USAGE);
        final ServerStandIn server = new ServerStandIn(root != null ? root
                : Files.createTempDirectory("standin-root").toFile());
        server.port(opts.port).version(opts.version).android(opts.android).password(opts.password)
                .screenSize(w, h).discoveryHost(opts.discoveryHost).start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        while (true) {
            Thread.sleep(60000);
        }
    }
}

