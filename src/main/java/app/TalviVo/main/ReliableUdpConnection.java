/*
 * Carries an ordered, resent-on-request stream of data over one DatagramSocket to a fixed remote
 * address. Each write becomes one packet with an 8-byte header: 'L', 'R', a type, a header length
 * of 8, a 16-bit total length and an 11-bit serial. The packet is kept in sentPackets until the
 * peer acknowledges it. Probes go out every 20000 payload bytes and on flush, and too many
 * unanswered probes set congested, which blocks write. The receive thread started in the
 * constructor fills recvQueue in serial order, and read drains it. Serials wrap at 2048, and a
 * null socket means the connection is closed.
 */
package app.TalviVo.main;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.LinkedList;

/**
 * Shares its package-private fields with UdpReceiveLoop. Of these, only recvQueue is accessed
 * under lock.
 */
public final class ReliableUdpConnection extends Transport {
    /**
     * UDP套接字。
     */
	DatagramSocket socket;
    /**
     * 目的主机IP地址。
     */
    private InetSocketAddress remoteAddress;
    /**
     * 下一个要发送的状态包序号，范围0-2047。
     */
    int probeSerial;
    /**
     * 对端最近确认的状态包序号。
     */
    int ackedProbeSerial;
    /**
     * 发送数据缓存，被发送后但尚未被确认收到的包将会被缓存在这里。
     */
    Packet[] sentPackets = new Packet[2048];
    /**
     * 接收数据缓存，存放提前到达的乱序数据包。
     */
    Packet[] recvCache = new Packet[2048];
    /**
     * 准备向应用程序提供的数据包队列。顺序放置收到的数据包直至连续的数据包给完读者。
     */
    LinkedList<Packet> recvQueue = new LinkedList<Packet>();
    /**
     * 接收线程。
     */
    private Thread receiveThread = new Thread(new UdpReceiveLoop(this));
    /**
     * 重传请求计数器，收到按序数据包时归零，用于限制重传请求的发送次数。
     */
    int ackCounter = 0;
    /**
     * 接收队列的同步锁。
     */
    String lock = "110";
    /**
     * 上次发送状态包之后已发送的字节数，超过阀值时发送状态包。
     */
    private int bytesSinceAck;
    /**
     * 下一个要发送的包的流水号
     */
    private int nextSendSerial;
    /**
     * 己端发送队列堵塞，这个flag被置位，不能再发送新数据包
     */
    boolean congested;
    /**
     * 由于包乱序，被缓存的接收包数
     */
    int cachedCount;
    /**
     * 期望收到的包流水号(包序)
     */
    int expectedSerial;
    /**
     * 此索引值对应的包以及之后的包，ack没有发送出去
     */
    int confirmedSerial;
    /**
     * Ack阀值，字节数超过此值，发送信息通知对端
     */
    private int ackThreshold;

    /**
     * 创建连接并启动接收线程。
     * @param socket UDP套接字。
     * @param remoteAddress 目的主机IP地址。
     */
    public ReliableUdpConnection(DatagramSocket socket, InetSocketAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
        this.socket = socket;
        bytesSinceAck = 0;
        probeSerial = 0;
        // Starting at −1 makes the unacknowledged count after a probe equal to probeSerial + 1.
        // With no replies, the second probe reaches 3 and sets congested.
        ackedProbeSerial = -1;
        nextSendSerial = 0;
        congested = false;
        cachedCount = 0;
        expectedSerial = 0;
        confirmedSerial = 0;
        // A probe goes out once more than 19999 payload bytes have been written since the last
        // one.
        ackThreshold = 20000 - 1;
        // Receiving starts before the constructor returns, so the socket must already be usable.
        receiveThread.start();
    }

    /**
     * 从接收队列中读取数据，队列为空且尚未读到数据时等待。
     * @param b 读取数据的目的地。
     * @param off 读取数据的数组内索引。
     * @param len 想要读取的字节数。
     * @return 实际读取的字节数。
     */
    private int readBuffered(byte []b, int off, int len) {


        Packet currentPacket;
        byte mHeadLen;

        int size;
        int totalRead = 0;
        // Copies data across packet boundaries until len bytes are copied or the queue runs dry.
        // It waits in 50 ms sleeps only while nothing has been copied yet. If the connection
        // closes while waiting, it returns 0.
        while (isOpen()) {
            currentPacket = null;
            synchronized (lock) {
                if(!recvQueue.isEmpty()) {
                    currentPacket = recvQueue.getFirst();
                }
            }


            if (currentPacket != null) {
                // 包头长度记录在第4个字节中
                if (0 == currentPacket.offset){
                        // A packet with offset 0 still has its header. For example, with length
                        // 108 and len 50, it skips 8 bytes, copies data 8 to 57, and leaves offset
                        // 58 and length 50. The next call copies the remaining 50 bytes with no
                        // header skip.
                        mHeadLen = currentPacket.data[3];
                        size = currentPacket.length - mHeadLen;
                }
                else{
                    mHeadLen = 0;
                    size = currentPacket.length;
                }
                // Never copies more than the caller asked for. Any rest stays in the packet for
                // the next call.
                if (len <= size) {
                    size = len;
                }
                System.arraycopy(
                        currentPacket.data, currentPacket.offset + mHeadLen,
                        b, off,
                        size);
                off += size;
                totalRead += size;
                len -= size;
                currentPacket.offset += size + mHeadLen;
                currentPacket.length -= size + mHeadLen;
                // A fully used packet is removed and the loop moves on to the next one. Otherwise
                // the request is filled and the loop stops.
                if (0 == currentPacket.length) {
                    synchronized (lock) {
                        recvQueue.removeFirst();
                    }
                    continue;
                }
                break;
            }

            else {  //currentPacket in Queue Null
                // Returns what was read as soon as the queue empties and something has been
                // copied, instead of waiting for more.
                if (0 == totalRead) {                   //no data already.
                    try{
                        Thread.sleep(50);
                    } catch(InterruptedException e){
                        e.printStackTrace();
                    } //此处无延时，部分环境下会经历负担忙等待，此处稍作休眠。
                    continue;
                } else {
                    //totalRead >0
                    break;
                }
            }
        }
        return totalRead;
    }

    /**
     * 直接向对端发送UDP包。
     * @param data 待发送的数据。
     * @param length 待发送数据的字节数。
     */
    final void sendPacket(byte[] data, int length) {
        // to remote port
        try {
            // Any send failure closes the socket and sets it to null. This makes isOpen false,
            // which ends readBuffered's wait and the receive loop.
            DatagramPacket inPacket = new DatagramPacket(data, 0, length,
                    remoteAddress);
            socket.send(inPacket);
        } catch (Exception e) {
            e.printStackTrace();
            socket.close();
            socket = null;
        }
    }

    /**
     * 向对端发送状态包，报告最后发送的数据包序号；未确认的状态包过多时标记拥塞。
     */
    final void sendProbe() {
        // The probe carries its own serial in bytes 6–7 and the last data serial sent in bytes
        // 8–9. With nothing sent yet, nextSendSerial 0 gives 2047.
        synchronized (this) {
            byte[] tmpData = new byte[10];
            tmpData[0] = 'L';
            tmpData[1] = 'R';
            tmpData[2] = 2;     //type = 2
            tmpData[3] = 8;
            //length
            tmpData[4] = 0;
            tmpData[5] = 10;
            //tmpData[6,7] serial n
            tmpData[6] = (byte) (probeSerial >> 8);
            tmpData[7] = (byte) (probeSerial & 0xFF);
            probeSerial = (probeSerial + 1) % 2048;
            short m = (short) ((((nextSendSerial + 2048 - 1) % 2048)));  // 最后一个已发送数据包的序号
            tmpData[8] = (byte) (m >> 8);
            tmpData[9] = (byte) (m & 0xFF);

            sendPacket(tmpData, tmpData.length);
            // Counts the probes sent since the peer last echoed one. The receive loop clears
            // congested when an acknowledgement brings this below 3, or when a resend request with
            // nonzero bytes 8–9 arrives.
            int unackedProbes = (probeSerial + 2048 - ackedProbeSerial) % 2048;

            if (unackedProbes >= 3) {
                congested = true;
            }
        }
    }

    @Override
    public final int write(byte []data, int length) {
        if (!isOpen()) {
            return 0;
        }

        // 单次写入超过1200字节时不发送
        if(length > 1200) {
        	length = 0;
            return length;
        }
        // Waits at most 10 × 20 ms = 200 ms for the receive thread to clear congested.
        for (int i = 0; i < 10 && congested; ++i) {
            try{
                Thread.sleep(20);
            }catch(InterruptedException e){
                e.printStackTrace();
            }
        }
        if (!congested) {//未拥塞时发送新数据包
            int x = nextSendSerial;
            nextSendSerial = (nextSendSerial + 1) % 2048;

            // Bytes 4–5 hold the total length including the header. The receiver drops any
            // datagram whose size differs from it.
            byte[] buf = new byte[length + 8];
            buf[0] = 'L';
            buf[1] = 'R';
            buf[2] = 0;                         // 数据包类型
            buf[3] = 8;
            buf[4] = (byte)(buf.length >> 8);
            buf[5] = (byte) (buf.length & 0xff);
            buf[6] = (byte) (x >> 8);
            buf[7] = (byte) (x & 0xFF);

            // The Packet wraps buf itself, so the payload copied on the next line is exactly what
            // a later resend request sends again.
            sentPackets[x] = new Packet(this, buf, buf.length);
            System.arraycopy(data, 0, buf, 8, length);    //写到发送缓冲头8个字节之后
            // to remote port
            sendPacket(buf, buf.length);
            // Only payload bytes count toward the probe threshold.
            bytesSinceAck += length;    //已发送的字节数，用以判断何时发送专门确认包。
            if(bytesSinceAck > ackThreshold) {
                bytesSinceAck = 0;
                sendProbe();
            }
        } else {    //一直拥塞，未发送
            // Returns 0 when still congested, and nothing is stored or sent. The caller has to
            // retry.
            length = 0;
        }
        
        return length;
    }

    @Override
    public final int read(byte []data, int offset, int length) throws IOException {
        if (!isOpen()) {
            throw new IOException("Connection shutdown");
        }
        // Blocks until some data arrives. It returns 0 only if the connection closes during the
        // wait.
        int n = readBuffered(data, offset, length);
        if (n > 0) {
            return n;
        }
        return 0;
    }

    @Override
    public final int getType() {
        return 2;
    }

    /**
     * 向对端发送关闭包并关闭套接字。
     */
    @Override
    public final void close() {
        // The close packet has type 4, no serial and a total length of 8. When the peer's receive
        // loop sees it, it closes its own connection.
        if(socket != null) {
            byte[] buf = new byte[8];
            buf[0] = 'L';
            buf[1] = 'R';
            buf[2] = 4;
            buf[3] = 8;
            buf[4] = (byte)(buf.length >> 8);
            buf[5] = (byte) (buf.length & 0xff);
            sendPacket(buf, buf.length);
            if (socket != null) {   // sendPacket关闭了发送失败的套接字
                socket.close();
            }
            socket = null;
        }
    }

    /**
     * 发送状态包，触发对端报告接收情况。
     */
    @Override
    public final void flush() {
        if (!isOpen()) {
            return;
        }
        // Each flush also counts toward the three-unanswered-probes rule in sendProbe. Repeated
        // flushes with no acknowledgements therefore set congested.
        sendProbe();
    }

    /**
     * 通过判断socket是否为空推断连接是否断开。
     * @return 是否连接。
     */
    public final boolean isOpen() {
        return (null != socket);
    }
}
