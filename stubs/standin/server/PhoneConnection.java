/*
 * Part of the stand-in for the Limitless Remote server program (see ServerStandIn): one phone connected over TCP.
 * Reads the phone's <DHCC_SIMPLE> messages (plus the raw bytes an LRCMDExtraSize announces), carries out what a
 * stand-in can (files under the root, shortcuts, app list, remote-screen stream) and answers exactly as the app's
 * parsers (CommandReceiveLoop, TagParser, FileReceiver, FileSender, PathResponseHandler, ShortcutsResponseHandler,
 * AppListCallback, both ScreenFrameReceivers) read it.
 */
package standin.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

final class PhoneConnection {
    static final String APPS_FILE = "apps.txt";
    static final String SHORTCUTS_FILE = "shortcuts.txt";
    private static final byte[] START = "<DHCC_SIMPLE>".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] END = "</DHCC_SIMPLE>".getBytes(StandardCharsets.US_ASCII);
    private static final int CHUNK = 10000;

    private final ServerStandIn server;
    private final Socket socket;
    private OutputStream out;
    private volatile boolean open = true;
    private boolean authorized;
    private byte[] buf = new byte[1024];

    // remote screen
    private final Object screenLock = new Object();
    private boolean streaming;
    private boolean paused;
    private volatile int cursorX;
    private volatile int cursorY;
    private int padX;
    private int padY;

    // download (PullFile) waiting for the phone's Need; upload (PushPrepare) being written
    private File download;
    private String downloadTarget;
    private File upload;
    private FileOutputStream uploadStream;
    private long uploadSize;
    private long uploadReceived;

    PhoneConnection(ServerStandIn server, Socket socket) {
        this.server = server;
        this.socket = socket;
        this.authorized = server.password == null;
        this.cursorX = server.width / 2;
        this.cursorY = server.height / 2;
    }

    void begin() {
        server.spawn("standin-phone", new Runnable() {
            @Override
            public void run() {
                readLoop();
            }
        });
        server.spawn("standin-screen", new Runnable() {
            @Override
            public void run() {
                screenLoop();
            }
        });
    }

    void close() {
        open = false;
        synchronized (screenLock) {
            screenLock.notifyAll();
        }
        ServerStandIn.closeQuietly(socket);
        synchronized (this) {
            ServerStandIn.closeQuietly(uploadStream);
            uploadStream = null;
        }
    }

    private void readLoop() {
        System.out.println("server: phone connected from " + socket.getRemoteSocketAddress());
        try {
            socket.setTcpNoDelay(true);
            out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            StringBuilder hello = new StringBuilder("<DHCC_SIMPLE><VERSION>").append(server.version).append("</VERSION>");
            if (server.android) {
                hello.append("<PLATFORM>android</PLATFORM><SCRREN_INFO><WIDTH>").append(server.width)
                        .append("</WIDTH><HEIGHT>").append(server.height).append("</HEIGHT></SCRREN_INFO>");
            }
            send(hello.append("</DHCC_SIMPLE>").toString(), null, 0);
            if (!authorized) {
                send("<DHCC_SIMPLE><INFO>NeedPassword</INFO></DHCC_SIMPLE>", null, 0);
            }
            String msg;
            while (open && (msg = readMessage(in)) != null) {
                String type = tag(msg, "LRCMDType");
                byte[] extra = new byte[0];
                String size = tag(msg, "LRCMDExtraSize");
                if (type != null && size != null) {
                    extra = new byte[Integer.parseInt(size.trim())];
                    in.readFully(extra);
                }
                if (type != null) {
                    if (authorized) {
                        server.record(msg);
                        String content = tag(msg, "LRCMDContent");
                        handle(type, tag(msg, "LRCMDAction"), content == null ? "" : content, extra);
                    }
                } else {
                    simpleCommand(msg);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (open && server.isRunning()) {
                System.out.println("server: connection error: " + e);
            }
        } finally {
            close();
            server.forget(this);
            System.out.println("server: phone disconnected");
        }
    }

    /** Skips to the next <DHCC_SIMPLE> and returns the text up to </DHCC_SIMPLE>; null at the end of the stream. */
    private String readMessage(InputStream in) throws IOException {
        int matched = 0;
        while (matched < START.length) {
            int c = in.read();
            if (c < 0) {
                return null;
            }
            matched = c == START[matched] ? matched + 1 : (c == START[0] ? 1 : 0);
        }
        int n = 0;
        while (true) {
            int c = in.read();
            if (c < 0) {
                return null;
            }
            if (n == buf.length) {
                if (n > (1 << 20)) {
                    throw new IOException("message without </DHCC_SIMPLE>");
                }
                buf = Arrays.copyOf(buf, n * 2);
            }
            buf[n++] = (byte) c;
            if (c == '>' && n >= END.length && Arrays.equals(Arrays.copyOfRange(buf, n - END.length, n), END)) {
                return new String(buf, 0, n - END.length, StandardCharsets.UTF_8);
            }
        }
    }

    private void simpleCommand(String msg) throws IOException {
        if (msg.startsWith("hold_connection;")) {
            return;
        }
        if (msg.endsWith(";password;0;0;")) {
            server.record(msg);
            String given = msg.substring(0, msg.length() - ";password;0;0;".length());
            authorized = server.password == null || server.password.equals(given);
            send("<DHCC_SIMPLE><PASSWORDINFO>" + (authorized ? "OK" : "FAILED") + "</PASSWORDINFO></DHCC_SIMPLE>",
                    null, 0);
            return;
        }
        if (!authorized) {
            System.out.println("server: ignored before the password: " + msg);
            return;
        }
        server.record(msg);
        String[] f = msg.split(";");
        if (f.length < 2) {
            return;
        }
        synchronized (screenLock) {
            if (f[0].equals("screen")) {
                streaming = true;
                paused = false;
            } else if (f[0].equals("screen_stop")) {
                streaming = false;
            } else if (f[0].equals("screen_param") && f.length > 3) {
                if (f[3].equals("1")) {
                    paused = true;
                } else if (f[3].equals("16")) {
                    paused = false;
                }
            } else if (f.length > 3) {
                moveCursor(f);
            }
            screenLock.notifyAll();
        }
    }

    /** Follows the pointer commands so the picture shows the cursor where the phone put it. */
    private void moveCursor(String[] f) {
        int x;
        int y;
        try {
            x = (int) Double.parseDouble(f[2]);
            y = (int) Double.parseDouble(f[3]);
        } catch (NumberFormatException e) {
            return;
        }
        int w = server.width;
        int h = server.height;
        if (f[0].equals("mouse") && f[1].equals("move")) {
            if (f.length > 4 && f[4].equals("1")) { // Android mouse: relative
                x += cursorX;
                y += cursorY;
            } else { // PC remote screen: 0..65536 of the screen
                x = (int) ((long) x * w / 65536);
                y = (int) ((long) y * h / 65536);
            }
        } else if (f[0].equals("touchpad")) {
            int dx = x - padX;
            int dy = y - padY;
            padX = x;
            padY = y;
            if (!f[1].equals("move")) {
                return;
            }
            x = cursorX + dx * w / 32768;
            y = cursorY + dy * w / 32768;
        } else if (!f[0].equals("touchscreen")) {
            return;
        }
        cursorX = Math.max(0, Math.min(w - 1, x));
        cursorY = Math.max(0, Math.min(h - 1, y));
    }

    private void screenLoop() {
        int frame = 0;
        while (open) {
            synchronized (screenLock) {
                while (open && (!streaming || paused)) {
                    try {
                        screenLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (!open) {
                return;
            }
            try {
                byte[] jpeg = server.paintFrame(cursorX, cursorY, ++frame);
                String head = server.android
                        ? "<SCREEN_FRAME_ANDROID><FRAME_SIZE>" + jpeg.length + "</FRAME_SIZE></SCREEN_FRAME_ANDROID>"
                        : "<SCREEN_FRAME><FRAME_SIZE>" + jpeg.length + "</FRAME_SIZE><FRAME_TYPE>0</FRAME_TYPE><MOUSE_X>"
                        + cursorX + "</MOUSE_X><MOUSE_Y>" + cursorY + "</MOUSE_Y></SCREEN_FRAME>";
                send("<DHCC_SIMPLE>" + head + "</DHCC_SIMPLE>", jpeg, jpeg.length);
                Thread.sleep(200);
            } catch (IOException e) {
                return;
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void handle(String type, String action, String content, byte[] extra) throws IOException {
        if (type.equals("FileListReq")) {
            sendFileList(action, tag(content, "FilePath"));
        } else if (type.equals("DeleteFile")) {
            String path = tag(content, "FileName");
            File f = resolve(path);
            if (f != null && !f.equals(server.root().getCanonicalFile())) {
                deleteTree(f);
            }
            String parent = path == null ? "/" : path.replace('\\', '/');
            sendFileList(action, parent.contains("/") ? parent.substring(0, parent.lastIndexOf('/')) : "/");
        } else if (type.equals("GetPath")) {
            if (action.equals("Desktop") || action.equals("StartMenu")) {
                sendCommand("GetPathResponse", action, "<Path>/" + action + "</Path>", null, 0);
            }
        } else if (type.equals("ShortcutsReq")) {
            StringBuilder s = new StringBuilder();
            for (String p : readLines(SHORTCUTS_FILE)) {
                s.append("<ShortcutPath>").append(p).append("</ShortcutPath>");
            }
            sendCommand("ShortcutsList", "ShortcutsListPath", s.toString(), null, 0);
        } else if (type.equals("ShortcutsAdd") || type.equals("ShortcutsDelete")) {
            String p = tag(content, "Path");
            List<String> list = readLines(SHORTCUTS_FILE);
            list.remove(p);
            if (type.equals("ShortcutsAdd") && p != null) {
                list.add(p);
            }
            StringBuilder s = new StringBuilder();
            for (String line : list) {
                s.append(line).append('\n');
            }
            Files.write(new File(server.root(), SHORTCUTS_FILE).toPath(), s.toString().getBytes(StandardCharsets.UTF_8));
        } else if (type.equals("PullFile")) {
            pull(content);
        } else if (type.equals("PushFileResponse")) {
            if (action.equals("Need") && download != null) {
                sendDownload();
            }
            download = null;
        } else if (type.equals("PushFile")) {
            push(action, content, extra);
        } else if (type.equals("LRAppMannager") && action.equals("AppInfoReq")) {
            sendAppList();
        }
        // OpenFile, RunApp, TextInput and the rest: printed only, as the real server would carry them out
    }

    private void sendFileList(String action, String path) throws IOException {
        File dir = resolve(path);
        File[] entries = dir == null ? null : dir.listFiles();
        StringBuilder folders = new StringBuilder();
        StringBuilder files = new StringBuilder();
        if (entries != null) {
            Arrays.sort(entries);
            for (File e : entries) {
                if (e.isDirectory()) {
                    folders.append("<FolderName>").append(e.getName()).append("</FolderName>");
                } else {
                    files.append("<FileName>").append(e.getName()).append("</FileName>");
                }
            }
        }
        sendCommand("FileList", action, folders.append(files).toString(), null, 0);
    }

    private void pull(String content) throws IOException {
        File f = resolve(tag(content, "FilePath"));
        if (f == null || !f.isFile() || f.length() > Integer.MAX_VALUE) {
            System.out.println("server: no such file to send: " + tag(content, "FilePath"));
            return;
        }
        String type = tag(content, "DesFilePathType");
        download = f;
        downloadTarget = "<FilePath>" + tag(content, "DesFilePath") + "</FilePath><FilePathType>"
                + (type == null ? "Relatively" : type) + "</FilePathType>";
        sendCommand("PushFile", "PushPrepare", "<FileName>" + f.getName() + "</FileName><FileSize>" + f.length()
                + "</FileSize>" + downloadTarget, null, 0);
    }

    private void sendDownload() throws IOException {
        byte[] chunk = new byte[CHUNK];
        FileInputStream in = new FileInputStream(download);
        try {
            long offset = 0;
            int n;
            while (open && (n = in.read(chunk)) > 0) {
                sendCommand("PushFile", "PushFileData", "<FileName>" + download.getName() + "</FileName><DataOffset>"
                        + offset + "</DataOffset><DataSize>" + n + "</DataSize>" + downloadTarget, chunk, n);
                offset += n;
            }
        } finally {
            in.close();
        }
    }

    private synchronized void push(String action, String content, byte[] extra) throws IOException {
        if (action.equals("PushPrepare")) {
            ServerStandIn.closeQuietly(uploadStream);
            File dir = resolve(tag(content, "FilePath"));
            String name = tag(content, "FileName");
            uploadStream = null;
            try {
                if (dir == null || name == null) {
                    throw new IOException("no such folder under the root");
                }
                upload = new File(dir, new File(name).getName());
                uploadSize = Long.parseLong(tag(content, "FileSize").trim());
                uploadReceived = 0;
                uploadStream = new FileOutputStream(upload);
            } catch (IOException | RuntimeException e) {
                sendCommand("PushFileResponse", "Busy", null, null, 0);
                return;
            }
            sendCommand("PushFileResponse", "Need", null, null, 0);
        } else if (action.equals("PushFileData") && uploadStream != null) {
            uploadStream.write(extra);
            uploadReceived += extra.length;
        } else if (action.equals("PushFileCancel") && uploadStream != null) {
            ServerStandIn.closeQuietly(uploadStream);
            uploadStream = null;
            upload.delete();
            return;
        }
        if (uploadStream != null && uploadReceived >= uploadSize) {
            uploadStream.close();
            uploadStream = null;
            sendCommand("PushFileResponse", "Finish", null, null, 0);
        }
    }

    private void sendAppList() throws IOException {
        List<String> apps = readLines(APPS_FILE);
        sendCommand("LRAppMannager", "AppSummary", "<AppCount>" + apps.size() + "</AppCount>", null, 0);
        for (String line : apps) {
            int semi = line.indexOf(';');
            String name = semi < 0 ? line : line.substring(0, semi).trim();
            String pkg = semi < 0 ? line : line.substring(semi + 1).trim();
            byte[] icon = icon(name);
            sendCommand("LRAppMannager", "AppInfo", "<AppName>" + name + "</AppName><PackageName>" + pkg
                    + "</PackageName>", icon, icon.length);
        }
    }

    /** A 48x48 PNG: a coloured square with the app's first letter. */
    private static byte[] icon(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f)));
            g.fillRect(0, 0, 48, 48);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
            g.drawString(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(), 13, 35);
        } catch (Throwable noFonts) {
            // a JDK without fonts: a plain square
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** A phone path ("/", "/Desktop/a.txt", also with '\') as a file under the root; null if it leaves the root. */
    private File resolve(String path) throws IOException {
        String p = path == null ? "" : path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        File root = server.root().getCanonicalFile();
        File f = (p.isEmpty() ? root : new File(root, p)).getCanonicalFile();
        return f.getPath().startsWith(root.getPath()) ? f : null;
    }

    private static void deleteTree(File f) {
        File[] inside = f.isDirectory() ? f.listFiles() : null;
        if (inside != null) {
            for (File e : inside) {
                deleteTree(e);
            }
        }
        f.delete();
    }

    private List<String> readLines(String name) throws IOException {
        File f = new File(server.root(), name);
        List<String> lines = new ArrayList<String>();
        if (f.isFile()) {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    private void sendCommand(String type, String action, String content, byte[] extra, int extraLength)
            throws IOException {
        StringBuilder s = new StringBuilder("<DHCC_SIMPLE><LRCMDType>").append(type)
                .append("</LRCMDType><LRCMDAction>").append(action).append("</LRCMDAction>");
        if (content != null) {
            s.append("<LRCMDContent>").append(content).append("</LRCMDContent>");
        }
        if (extraLength > 0) {
            s.append("<LRCMDExtraSize>").append(extraLength).append("</LRCMDExtraSize>");
        }
        send(s.append("</DHCC_SIMPLE>").toString(), extra, extraLength);
    }

    /** One message and the raw bytes that follow it, in one write (the screen thread writes too). */
    private void send(String message, byte[] data, int length) throws IOException {
        byte[] head = message.getBytes(StandardCharsets.UTF_8);
        byte[] all = Arrays.copyOf(head, head.length + length);
        if (length > 0) {
            System.arraycopy(data, 0, all, head.length, length);
        }
        synchronized (socket) {
            out.write(all);
            out.flush();
        }
    }

    /** The text between the first <name> and the following </name>, as the app's TagParser.extractTag; a value
     *  without inner tags is read as XML text (&amp; &lt; &gt; &quot; &#39; undone). */
    static String tag(String text, String name) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf("<" + name + ">");
        int end = text.indexOf("</" + name + ">", start + 1);
        String value = start < 0 || end < start ? null : text.substring(start + name.length() + 2, end);
        return value == null || value.contains("<") ? value : value.replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
