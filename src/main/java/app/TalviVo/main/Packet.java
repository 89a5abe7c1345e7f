package app.TalviVo.main;

/**
 * 数据包缓冲区及其读取位置。
 */
final class Packet {
    final ReliableUdpConnection owner;

    byte[] data;
    int length;
    int offset;

    Packet(ReliableUdpConnection conn) {
        this.owner = conn;
        data = new byte[1300];
        length = 0;
        offset = 0;
    }

    /**
     * wrap a packet around a given buffer, allocating no new memory
     * 直接复用了这份buf数组
     */
    Packet(ReliableUdpConnection conn, byte []buf, int length) {
        this.owner = conn;
        data = buf;
        this.length = length;
        offset = 0;
    }
}
