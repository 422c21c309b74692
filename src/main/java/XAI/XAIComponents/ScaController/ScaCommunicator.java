/*
 * Listens on the configured multicast group and port, checks each datagram's leading length field,
 * strips that two-byte prefix and queues one complete header-plus-alarms message for later
 * decoding. DecodeMessage is called only for the header here, to read the alarm count that sets
 * the message size of 12 bytes plus 42 per alarm. Constructing an instance also starts a
 * ResetAlarmThread.
 */
package XAI.XAIComponents.ScaController;

import XAI.XAIData.sca.ScaMessage;
import XAI.XAIUtilities.Utils;

import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class ScaCommunicator extends Thread{
	
	public  static final int MAX_SIZE_BUFFER_INPUT = 4096;
	public  static final int SIZE_SINGLE_ALARM  = 42; 
	public  static final int SIZE_HEADER = 12;
	public  static final int SIZE_HEADER_MARA = 9;
	
	private static final int port = ConfigurationFile.getScaPort();
	private static final String addr = ConfigurationFile.getScaAddr();
    private static final ILogger logger = LoggerFactory.CreateLogger(ScaCommunicator.class);
	
	public ScaCommunicator(){
	    // Starts the alarm reset thread
		ResetAlarmThread rAT = new ResetAlarmThread();
		rAT.start();
	}

	/**
	 * Receives SCA messages from the multicast group and queues them
	 */
	@Override
	public void run() {
		
		String loggerCaller = "run()";
		Thread.currentThread().setName(this.getClass().getSimpleName());
		// The socket is closed when the loop ends. An IOException stops reception for good, since
		// run returns after logging it.
		try (MulticastSocket datagramSocket = new MulticastSocket(port)) {
			datagramSocket.joinGroup(InetAddress.getByName(addr));
			byte[] buffer = new byte[MAX_SIZE_BUFFER_INPUT];
			DatagramPacket datagramPacket = new DatagramPacket(buffer,
					MAX_SIZE_BUFFER_INPUT);


			// Main processing cycle
			while (true) {
				
				// receive shrinks the packet length to the last datagram's size, so the length is
				// reset to the full buffer before each call.
				datagramPacket.setLength(MAX_SIZE_BUFFER_INPUT);
				datagramSocket.receive(datagramPacket);
				Utils.copyByte(0, datagramPacket.getData(), datagramPacket.getData().length);
				byte[] receivedData = datagramPacket.getData();
				int originalBufferLength = datagramPacket.getLength();

				if (originalBufferLength < 23) {

					continue;
				}


				// Payload length is read from the first two bytes
				int buffInputLength = Utils.getShortFromByte(Utils.copyByte(0, receivedData, 2)) + SIZE_HEADER_MARA;

				if (buffInputLength < SIZE_HEADER || buffInputLength > originalBufferLength - 2) {

					logger.logError(loggerCaller, "The buffer does not contains valid alarms");
					continue;
				}

				receivedData = Utils.copyByte(2, receivedData, buffInputLength);
				
				int bufferReceivedLen = receivedData.length;
				
				// The loop runs once per datagram, because the length is set to 0 at the end of
				// each pass.
				while ( bufferReceivedLen > 0){
					
					// Read the number of alarms from the header
					ScaMessage message = DecodeMessage.decodeMsg(receivedData,false);
					int alarmnum = message.getHeader().getByAlarmNum();

					if(alarmnum < 0) {
						
						bufferReceivedLen = 0;
						continue;
					}
					
					// Three alarms give 12 + 3 × 42 = 138 bytes; any bytes beyond that are not
					// queued.
					int fullMsgSize = SIZE_HEADER + (alarmnum * SIZE_SINGLE_ALARM);
					if (bufferReceivedLen >= fullMsgSize) {
						
						byte[] completeMsg = Utils.copyByte(0, receivedData, fullMsgSize);
						MessageQueue.getInstance().addMsg(completeMsg);
						
					} else {
            
            logger.logError(loggerCaller, "The buffer does not contains valid alarms");
					}
					
					bufferReceivedLen = 0;
				}
			}
			
		} catch (IOException e) {
      logger.logError(loggerCaller, "SCA reception stopped: " + e);
		}	
	}
}
