/*
 * Receives datagrams from one multicast group into a single reused 4096-byte buffer. onCreation
 * must run first: it wraps the buffer in the packet, opens the port and joins the group. Each
 * onReceive blocks and overwrites the buffer, so callers read getBuffer up to
 * getPacket().getLength() before receiving again.
 */
package XAI.XAIComponents.TctController;

import XAI.XAIInterfaces.ISDPListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class ExternalTctReceiver implements ISDPListener {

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
		setPacket(new DatagramPacket(buffer, buffer.length));
		try {
			socket = new MulticastSocket(port);
		} catch (IOException e) {
			return false;
		}
		try {
			socket.joinGroup(InetAddress.getByName(addr));
		} catch (IOException e) {
			// A socket that cannot join the group is closed, so a failed open does not keep the
			// port bound.
			closeSocket();
			return false;
		}
		return true;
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
		if(socket != null && !socket.isClosed())
			socket.close();
	}



}
