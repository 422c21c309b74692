/*
 * Wraps one multicast socket and one reusable packet over a fixed 4096-byte buffer. onCreation
 * must run before onReceive, which blocks until a datagram arrives and overwrites the buffer.
 */
package XAI.XAIComponents.DbsController;

import XAI.XAIInterfaces.ISDPListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class ExternalDbsReciver implements ISDPListener {

    private MulticastSocket socket;
    private DatagramPacket packet;
    private final byte[] buffer = new byte[4096];

    @Override
    public DatagramPacket getPacket() {
        return packet;
    }

    @Override
    public MulticastSocket getSocket() {
        return socket;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    @Override
    public boolean onCreation(String addr, Integer port) {
        boolean result = false;
        // The packet is set even if joining fails. Each receive resets its length to the
        // datagram's size, and bytes beyond 4096 are discarded.
        setPacket(new DatagramPacket(buffer, buffer.length));
        try {
            socket = new MulticastSocket(port);
            socket.joinGroup(InetAddress.getByName(addr));
            result = true;
        } catch (IOException e) {
            // On failure any socket already opened is closed and false is returned.
            closeSocket();
        }
        return result;
    }

    @Override
    public void onReceive() throws IOException {
        socket.receive(packet);
    }

    @Override
    public void setPacket(DatagramPacket p_packet) {
        packet = p_packet;
    }

    @Override
    public void setSocket(MulticastSocket p_socket) {
        socket = p_socket;
    }

    public void closeSocket() {
        if (null != socket && !socket.isClosed()) {
            socket.close();
        }
    }
}
