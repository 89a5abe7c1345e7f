/*
 * Reads datagrams for one connection on its own thread until the connection closes or a receive
 * fails, and acts on the header's type byte. Data packets with the expected serial go to
 * recvQueue, along with any run of cached packets that follows them. Packets less than 800 serials
 * ahead are cached, and all others are dropped. Probes lead to resend requests when packets are
 * missing and to an acknowledgement of the newly received range. Resend requests resend from
 * sentPackets, acknowledgements free sentPackets and update congested, and a close packet closes
 * the connection. One buffer is reused until it is queued or cached, and only then replaced.
 */
package app.TalviVo.main;

import java.net.DatagramPacket;

/**
 * 负责从socket上读取数据报。
 */
final class UdpReceiveLoop implements Runnable {
    /**
     * 所属的连接对象。
     */
    final ReliableUdpConnection connection;

    /**
     * 构造函数。
     * @param reliableUdpConnection 所属的连接对象。
     */
    UdpReceiveLoop(ReliableUdpConnection reliableUdpConnection) {
        this.connection = reliableUdpConnection;
    }

    /**
     * 读UDP包。
     */
    @Override
    public final void run() {


        // Kept for dropped datagrams. It is replaced with a new Packet whenever it is handed off,
        // so queued or cached data is never overwritten.
        Packet localPkt = new Packet(connection);

        while (connection.isOpen()) {
            byte[] data = localPkt.data;
            // Receives into the full 1300-byte buffer. A datagram cut short to this size fails the
            // length check below.
            DatagramPacket inPacket = new DatagramPacket(localPkt.data, localPkt.data.length);

            try {
                // Blocks until a datagram arrives. Closing the socket from another thread makes
                // this throw, which ends the thread.
                connection.socket.receive(inPacket);

            } catch(Exception e) {
                e.printStackTrace();
                return;
            }

            localPkt.offset = 0;
            localPkt.length = inPacket.getLength();

            if ((data[0] != 'L') || (data[1] != 'R')) {	// bogus packet
                continue;
            }
            //type:0 数据包；1 接收确认；2 状态包；3 重发请求；4 关闭
            byte type = data[2];
            //包头中记录的包长度
            int localReadLen = (data[4] << 8) | (data[5] & 0xFF);
            //流水号
            int serial = (data[6] << 8) | (data[7] & 0xFF);

            // Drops a datagram whose header length differs from its size, or whose serial is
            // outside 0–2047. Acknowledgements (type 1) skip the serial check because their range
            // fields are checked separately.
            if (localPkt.length != localReadLen || ((serial < 0 || serial >= 2048) && (1 != type)))
                continue;   // garbage packet

            if (0 == type) {
                new StringBuilder("recv SINGLE packSerial=").append(serial).append(" m=").append(connection.expectedSerial);

                // An in-order packet also resets ackCounter, which allows new resend requests.
                if (connection.expectedSerial == serial) {
                    //是本端希望收到的包，存入消息队列
                    connection.ackCounter = 0;

                    synchronized (connection.lock) {
                        connection.recvQueue.addLast(localPkt);
                    }//end synchronized

                    localPkt = new Packet(connection);   //空包
                    connection.expectedSerial = (connection.expectedSerial + 1) % 2048;  //下一个包
                    //如果接收缓存中已有后续的包，按序写入消息队列
                    while (connection.recvCache[connection.expectedSerial] != null) {
                        synchronized (connection.lock) {
                            connection.recvQueue.addLast(connection.recvCache[connection.expectedSerial]);
                        }//end synchronized
                        connection.recvCache[connection.expectedSerial] = null;
                        connection.expectedSerial = (connection.expectedSerial + 1) % 2048;
                        connection.cachedCount--;
                    }//end while
                } else if (((serial > connection.expectedSerial)
                        && (serial - connection.expectedSerial < 800))
                        || ((serial < connection.expectedSerial)
                        && ((serial + 2048 - connection.expectedSerial) < 800))) {
                    //提前到达的包放入接收缓存，替换同序号的旧包
                    if (connection.recvCache[serial] != null) {
                        // "Ahead" means 1 to 799 serials past expectedSerial, counting the wrap:
                        // expected 2040 and serial 3 give 3 + 2048 − 2040 = 11. A repeat of a
                        // cached serial replaces the old copy without changing cachedCount.
                        connection.cachedCount--;
                        connection.recvCache[serial] = null;
                    }
                    connection.recvCache[serial] = localPkt;
                    localPkt = new Packet(connection);
                    ++connection.cachedCount;
                    //缓存的乱序包过多时，请求对端重发期望的包
                    if (connection.cachedCount > 8) {
                        // With more than 8 packets cached, the resend request carries zero in
                        // bytes 8–9, which makes the sender set congested.
                        connection.ackCounter++;
                        // Sends only when ackCounter is 1, 6 or 11. That allows at most three
                        // requests until an in-order packet resets the counter.
                        if ((connection.ackCounter % 5 == 1) && ((5 * 3) >= connection.ackCounter)){
                            byte buf[] =
                                    new byte[]{'L', 'R', 3, 8, 0, 10,
                                            (byte) (connection.expectedSerial >> 8), (byte) (connection.expectedSerial & 0xFF),
                                            (byte) (0 >> 8), (byte) (0 & 0xFF)};
                            connection.sendPacket(buf, buf.length);
                        }
                    } else if (connection.cachedCount > 4) {
                        // With 5 to 8 packets cached, the request carries a nonzero value in bytes
                        // 8–9, which clears congestion at the sender.
                        connection.ackCounter++;
                        if ((connection.ackCounter % 5 == 1) && ((5 * 3) >= connection.ackCounter)) {
                            byte buf[] =
                                    new byte[]{'L', 'R', 3, 8, 0, 10,
                                            (byte) (connection.expectedSerial >> 8), (byte) (connection.expectedSerial & 0xFF),
                                            (byte) (10240 >> 8), (byte) (10240 & 0xFF)};
                            connection.sendPacket(buf, buf.length);
                        }
                    }
                }

            }//end type 0

            //状态包：对端报告其最后发送的数据包序号
            else if (2 == type) {
                // The peer's last sent serial plus one is the next serial it will use. Expected 10
                // and last sent 12 give 13, which is ahead, so a resend from 10 is requested.
                int maxSN = (data[8] << 8) | ((data[9]) & 0X00FF);
                maxSN = (maxSN + 1) % 2048;
                if ((maxSN != connection.expectedSerial)
                        && (((maxSN > connection.expectedSerial)
                        && (maxSN - connection.expectedSerial) < 800) || ((maxSN < connection.expectedSerial)
                        && ((maxSN + 2048 - connection.expectedSerial) < 800)))) {

                    //本端尚缺少对端已发送的包，请求重发
                    connection.ackCounter++;

                    if ((connection.ackCounter % 5 == 1) && ((5 * 3) >= connection.ackCounter)) {
                        byte buf[] =
                                new byte[]{'L', 'R', 3, 8, 0, 10,
                                        (byte) (connection.expectedSerial >> 8), (byte) (connection.expectedSerial & 0xFF),
                                        (byte) (10240 >> 8), (byte) (10240 & 0xFF)};
                        connection.sendPacket(buf, buf.length);
                    }
                }

                // An acknowledgement is sent only if packets arrived since the last one. It covers
                // confirmedSerial up to expectedSerial − 1; confirmed 10 and expected 15 give
                // 10–14. It echoes the probe serial so the sender can update ackedProbeSerial.
                if (connection.confirmedSerial != connection.expectedSerial) {
                    byte[] tmpData = new byte[32];
                    tmpData[0] = 'L';
                    tmpData[1] = 'R';
                    tmpData[2] = 1;
                    tmpData[3] = 8;
                    //tmpData[4,5] length
                    tmpData[6] = (byte) (serial >> 8);
                    tmpData[7] = (byte) (serial & 0xFF);

                    tmpData[8] = (byte) 40;
                    tmpData[9] = (byte) 0;

                    //10,11,12,13区间是本端已收到的数据包起止流水号
                    short start = (short) (connection.confirmedSerial);
                    //end指代已收到的最大的序号
                    short end = (short) (((connection.expectedSerial + 2048) - 1) % 2048);
                    new StringBuilder("sendRecvDataConfirm start ").append(start).append(" end ").append(end);

                    tmpData[10] = (byte) (start >> 8);
                    tmpData[11] = (byte) (start & 0XFF);
                    tmpData[12] = (byte) (end >> 8);
                    tmpData[13] = (byte) (end & 0XFF);

                    connection.confirmedSerial = connection.expectedSerial;
                    tmpData[4] = (byte) 0;
                    tmpData[5] = (byte) 14;
                    connection.sendPacket(tmpData, 14);
                }

            }//end type 2
            //重发请求：重发指定流水号的缓存包
            else if (3 == type) {
                // Resends only if the packet is still held. The probe that follows makes the peer
                // acknowledge whatever it now has.
                if (connection.sentPackets[serial] != null) {
                    connection.sendPacket(connection.sentPackets[serial].data,
                            connection.sentPackets[serial].length);
                    connection.sendProbe();
                }

                // Zero in bytes 8–9 sets the sender's congested flag, and any other value clears
                // it.
                int maxSN = (((data[8] << 8) & 0XFF00) | ((data[9]) & 0X00FF));
                if (0 == maxSN) {
                    connection.congested = true;
                } else {
                    connection.congested = false;
                }
            }//end type 3
            //接收确认：对端确认收到了区间内所有包
            else if (1 == type) {
                int addr_start = (data[10] << 8) | ((data[11]) & 0X00FF);
                int addr_end = (data[12] << 8) | ((data[13]) & 0X00FF);
                if (addr_start < 0 || addr_start >= 2048 || addr_end < 0 || addr_end >= 2048)
                    continue;   // garbage packet

                if (-1 != serial) {
                    // Records the echoed probe serial. congested is cleared when fewer than three
                    // probes were sent after it.
                    connection.ackedProbeSerial = serial;
                    //对比看一下发送的进度，未确认的状态包少时解除拥塞
                    int unackedProbes = (((connection.probeSerial + 2048) - connection.ackedProbeSerial) % 2048);
                    if (unackedProbes < 3) {
                        connection.congested = false;
                    }
                }
                //把发送缓存里确认过的包释放掉
                new StringBuilder("recv releaseSendCache start=").append(addr_start).append(" end=").append(addr_end);

                // Frees an inclusive range across the wrap: start 2046 and end 1 free 2046, 2047,
                // 0 and 1.
                int realEnd = (addr_end + 1) % 2048;
                for (int d = addr_start; d != realEnd; d = (d + 1) % 2048) {
                    // free cache
                    if (connection.sentPackets[d] != null) {
                        connection.sentPackets[d] = null;
                    }
                }
                // A zero in bytes 8–9 forces congestion. A nonzero value clears it only when a
                // probe serial was echoed.
                int maxSN = (((data[8] << 8) & 0XFF00) | ((data[9]) & 0X00FF));
                if (0 == maxSN) {
                    connection.congested = true;
                } else {
                    if (-1 != serial) {
                        connection.congested = false;
                    }
                }
            }//end type 1
            else if (4 == type) {
                // close sends a close packet back and closes the socket, and then this thread
                // ends.
                connection.close();
                return;
            }

        }
    }
}
