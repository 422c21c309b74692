// Stand-in for the central data server (CDB), for runs and tests on this machine (see the class comment).
package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.protobuf.InvalidProtocolBufferException;

import usi.CwpFlightDataRsp;
import usi.CwpOrderDataRsp;
import usi.CwpOrderFlight;
import usi.FlightPlanAir;
import usi.FlightPlanAirOpt;
import usi.HDIFlightNotify;

/**
 * Stand-in for the central data server (CDB), for runs on this machine. It plays the server that both CDB
 * clients of the plug-in connect to (the data client and the order client).
 * <ul>
 * <li>Frames: u32 little-endian length of what follows, then msgID u16 LE at offset 4, flowID at 6,
 * responseCode at 8 (the 30-byte simple header), then the payload.</li>
 * <li>A client's subscription frame (msgID 30: u32 count at offset 30, then u16 descriptors) records the
 * msgIDs it wants; it then gets the frames of the files named on the command line whose msgID it wants.</li>
 * <li>Each line of standard input is one frame in hex (spaces allowed; empty lines and lines starting with
 * '#' are skipped); it goes to every client subscribed to its msgID. The files hold lines of the same form.</li>
 * <li>Every frame a client sends is printed as {@code CDB <client> <msgID> <hex>}. Orders are answered with
 * response code 0 and the request's order header echoed: 29 with 168, 31 with 186 (flow 570, header bytes
 * 30-45), 5 with 5 (flow 510, auxiliary header bytes 30-121).</li>
 * <li>Data requests (31) are answered from the flight frames (170) it sends, kept by callsign: the 186 carries
 * the flight whose callsign the request's usi.CwpOrderFlight (at 46) names, as usi.CwpFlightDataRsp for IEQ
 * (order 427) and usi.CwpOrderDataRsp for the others; for a callsign it has not sent, response code 2
 * (FLIGHT_PLAN_NOT_FOUND) and no data.</li>
 * </ul>
 * Usage: {@code CdbStandIn <port> [frame files...]}
 */
public class CdbStandIn {

	private static final List<Client> clients = new CopyOnWriteArrayList<>();
	private static final List<byte[]> fileFrames = new ArrayList<>();
	private static final Map<String, CwpOrderDataRsp> flights = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		for (int i = 1; i < args.length; i++)
			for (String line : Files.readAllLines(Path.of(args[i])))
				addFrame(line, fileFrames);
		System.out.println("CDB stand-in listening on port " + args[0] + " with " + fileFrames.size() + " file frames");
		Thread input = new Thread(CdbStandIn::readInput, "CDB_STANDIN_INPUT");
		input.setDaemon(true);
		input.start();
		int count = 0;
		while (true) {
			Client client = new Client(server.accept(), ++count);
			clients.add(client);
			new Thread(client, "CDB_STANDIN_CLIENT_" + count).start();
		}
	}

	private static void readInput() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				List<byte[]> frames = new ArrayList<>();
				addFrame(line, frames);
				for (byte[] frame : frames)
					for (Client client : clients)
						client.sendIfSubscribed(frame);
			}
		} catch (IOException e) {
			System.err.println("CDB stand-in: standard input closed: " + e);
		}
	}

	static void addFrame(String line, List<byte[]> frames) {
		String hex = line.replaceAll("\\s", "");
		if (hex.isEmpty() || line.trim().startsWith("#"))
			return;
		byte[] frame = new byte[hex.length() / 2];
		for (int i = 0; i < frame.length; i++)
			frame[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		frames.add(frame);
		if (frame.length >= 36 && u16(frame, 4) == 170)
			keepFlight(frame);
	}

	/** Keeps a flight frame (170: record number, order id, usi length, then usi.HDIFlightNotify) by callsign. */
	public static void keepFlight(byte[] frame) {
		try {
			byte[] usi = Arrays.copyOfRange(frame, 36, 36 + u16(frame, 34));
			HDIFlightNotify notify = new HDIFlightNotify();
			notify.parse(usi, usi.length);
			FlightPlanAir item = new FlightPlanAir();
			item.setP1(notify.getP1());
			item.setP2(notify.getP2());
			CwpOrderDataRsp flight = new CwpOrderDataRsp();
			flight.setFlightItem(item);
			flight.setFlightRecNum(u16(frame, 30));
			flights.put(notify.getP1().getCs().trim(), flight);
		} catch (InvalidProtocolBufferException e) {
			System.err.println("CDB stand-in: flight frame not kept: " + e);
		}
	}

	/** The answer 186 to a data request: the kept flight of the request's callsign, else response code 2. */
	static byte[] dataReply(byte[] request) throws InvalidProtocolBufferException {
		byte[] header = reply(request, 186, 570, 46);
		CwpOrderFlight order = new CwpOrderFlight();
		order.parse(Arrays.copyOfRange(request, header.length, request.length), request.length - header.length);
		CwpOrderDataRsp flight = flights.get(order.getCs().trim());
		if (flight == null) {
			header[8] = 2;
			return header;
		}
		byte[] data;
		if (u16(request, 30) == 427) {
			FlightPlanAirOpt item = new FlightPlanAirOpt();
			item.setCs(flight.getFlightItem().getP1().getCs());
			CwpFlightDataRsp ieq = new CwpFlightDataRsp();
			ieq.setFlightItem(item);
			ieq.setFlightRecNum(flight.getFlightRecNum());
			data = ieq.serialize();
		} else
			data = flight.serialize();
		byte[] frame = Arrays.copyOf(header, header.length + data.length);
		System.arraycopy(data, 0, frame, header.length, data.length);
		int size = frame.length - 4;
		frame[0] = (byte) size;
		frame[1] = (byte) (size >> 8);
		return frame;
	}

	static int u16(byte[] b, int off) {
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
	}

	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02X", x));
		return s.toString();
	}

	/** A frame with a simple header (msgID, flow, response code 0) and the given bytes of the request from 30. */
	static byte[] reply(byte[] request, int msgId, int flow, int headerEnd) {
		byte[] frame = new byte[Math.min(headerEnd, request.length)];
		int size = frame.length - 4;
		frame[0] = (byte) size;
		frame[1] = (byte) (size >> 8);
		frame[4] = (byte) msgId;
		frame[5] = (byte) (msgId >> 8);
		frame[6] = (byte) flow;
		frame[7] = (byte) (flow >> 8);
		System.arraycopy(request, 30, frame, 30, frame.length - 30);
		return frame;
	}

	static class Client implements Runnable {
		private final Socket socket;
		private final int number;
		private final Set<Integer> subscribed = new HashSet<>();

		Client(Socket socket, int number) {
			this.socket = socket;
			this.number = number;
		}

		public void run() {
			try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
				System.out.println("CDB client " + number + " connected from " + socket.getRemoteSocketAddress());
				while (true) {
					byte[] length = in.readNBytes(4);
					if (length.length < 4)
						break;
					int size = (length[0] & 0xFF) | (length[1] & 0xFF) << 8 | (length[2] & 0xFF) << 16 | (length[3] & 0xFF) << 24;
					byte[] frame = new byte[4 + size];
					System.arraycopy(length, 0, frame, 0, 4);
					in.readFully(frame, 4, size);
					received(frame);
				}
			} catch (IOException e) {
				System.err.println("CDB client " + number + ": " + e);
			}
			clients.remove(this);
			System.out.println("CDB client " + number + " disconnected");
		}

		private void received(byte[] frame) throws IOException {
			int msgId = frame.length >= 6 ? u16(frame, 4) : -1;
			synchronized (System.out) {
				System.out.println("CDB " + number + " " + msgId + " " + hex(frame));
			}
			if (frame.length < 30)
				return;
			switch (msgId) {
			case 30:
				int count = u16(frame, 30);
				synchronized (subscribed) {
					for (int i = 0; i < count && 34 + 2 * i + 1 < frame.length; i++)
						subscribed.add(u16(frame, 34 + 2 * i));
				}
				for (byte[] fileFrame : fileFrames)
					sendIfSubscribed(fileFrame);
				break;
			case 29:
				send(reply(frame, 168, 570, 46));
				break;
			case 31:
				send(dataReply(frame));
				break;
			case 5:
				send(reply(frame, 5, 510, 122));
				break;
			default:
				break;
			}
		}

		void sendIfSubscribed(byte[] frame) {
			boolean wanted;
			synchronized (subscribed) {
				wanted = frame.length >= 6 && subscribed.contains(u16(frame, 4));
			}
			if (wanted) {
				try {
					send(frame);
				} catch (IOException e) {
					System.err.println("CDB client " + number + ": " + e);
				}
			}
		}

		private synchronized void send(byte[] frame) throws IOException {
			OutputStream out = socket.getOutputStream();
			out.write(frame);
			out.flush();
		}
	}
}
