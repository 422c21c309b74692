package XAI.XAIComponents.OrderController.Access;

import DormeMex.CDBFlowType;
import DormeMex.CDBToXAIDescriptors;
import DormeMex.CDBClient;
import DormeMex.CDBMessage;

import XAI.XAIComponents.OrderController.CDBAuxiliaryMessage;
import XAI.XAIComponents.OrderController.CDBExtLanDispMessage;
import XAI.XAIComponents.OrderController.CDBLanDispMessage;
import XAI.XAIComponents.OrderController.CDBOrderAuxiliaryMessage;
import XAI.XAIComponents.OrderController.CDBOrderMessage;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CDB client. run() keeps draining the socket, while the sendOrder overloads do blocking
 * request/reply exchanges. All of them share one lock so the drain loop does not read a pending
 * reply.
 */
public class OrderControllerCDBClient extends CDBClient {

	private final static ILogger logger = LoggerFactory.CreateLogger(OrderControllerCDBClient.class);
	
	/**
	 * Used both as the connect timeout and as the longest wait for a reply after sending an order.
	 */
	private final static int RECEIVING_TIMEOUT = 5000; // 5 Seconds
	
	/**
	 * Static, so every client instance serialises on the same lock.
	 */
	private	static final ReentrantLock lock = new ReentrantLock();	
	
	/**
	 * Bytes of an auxiliary frame not yet complete, kept for the next read.
	 */
	private byte[] auxPartial = new byte[0];
	
	public OrderControllerCDBClient(String address, int port) {
		super(address, port);
	}
	
	@Override
	public void Connect(String _address, int _port) {
		// Unit tests never open a socket.
		if(OrderUtils.isUnitTest()) return;
		super.Connect(_address, _port, RECEIVING_TIMEOUT);
	}
	
	
	/**
	 * Intentionally empty. Replies are read inside sendOrder, and run() discards everything else.
	 */
	@Override
	@SuppressWarnings("unused")
	protected void decodeMsg(CDBMessage cdbmsg) {
	}

	private static boolean decodeMsgWithReturn(CDBMessage cdbmsg) {
		return (cdbmsg.getSimpleHeader().getMsgID() == CDBToXAIDescriptors.HDI_OPERATIVE);
	}

	private static CDBOrderMessage decodeOrderExecResponse(CDBMessage cdbmsg){
		// Only message id 168 counts as a result. Any other id returns null, so the caller keeps
		// waiting.
		if(cdbmsg.getSimpleHeader().getMsgID() != CDBToXAIDescriptors.HDI_CWP_ORDER_EXEC_RESPONSE) {
			return null;
		}else {
			return new CDBOrderMessage(cdbmsg);
		}
	}

	private static CDBOrderAuxiliaryMessage decodeOrderAuxiliaryResponse(CDBMessage cdbmsg){
		// Ids 5 and 136 are the accepted auxiliary replies.
		if(cdbmsg.getSimpleHeader().getMsgID() != CDBToXAIDescriptors.CDB_CONF_REQUEST && cdbmsg.getSimpleHeader().getMsgID() != CDBToXAIDescriptors.HDI_DBA_NOTIFY) {
			return null;
		}else {
			return new CDBOrderAuxiliaryMessage(cdbmsg);
		}
	}
	
	private static CDBOrderMessage decodeOrderDataResponse(CDBMessage cdbmsg){
		if(cdbmsg.getSimpleHeader().getMsgID() != CDBToXAIDescriptors.HDI_CWP_ORDER_DATA_RESPONSE) {
			return null;
		}else {
			return new CDBOrderMessage(cdbmsg);
		}
	}
	
	/**
	 * Returns null when not connected (it only retries opening the port and sends nothing), on
	 * timeout, or when the client stops before a matching reply.
	 */
	public CDBOrderMessage sendOrder(CDBOrderMessage cdbMessage) {
		CDBOrderMessage returnMessage = null;
		
		if (clientSocket == null)
		{
			if (outToServer == null || inFromServer == null)
			{
				cdbPortIsOpen();
			}
			return returnMessage;
		}
		
		
		try {
			lock.lock();
			byte[] SendMessage;
			SendMessage = cdbMessage.toByte();
			
			outToServer.write(SendMessage, 0, SendMessage.length);
			outToServer.flush(); // Flush the data
			
			Instant startReceiving = Instant.now();
			byte[] pending = new byte[0]; // an incomplete frame kept for the next read
			while (isActive()) 
			{
				
				try {
					// Reads only what is already buffered, so the loop never blocks and can check
					// the timeout.
					int len = inFromServer.available();
					
					if (len > 0) {
						byte[] receivedmessage = inFromServer.readNBytes(len);	
						ArrayList<CDBMessage> arrayCDBMessage = new ArrayList<CDBMessage>();

						byte[] joined = Arrays.copyOf(pending, pending.length + receivedmessage.length);
						System.arraycopy(receivedmessage, 0, joined, pending.length, receivedmessage.length);
						CDBMessage.extractMessage(arrayCDBMessage, joined);
						int used = 0;
						for (CDBMessage extracted : arrayCDBMessage)
							used += extracted.getPktRcv().length;
						pending = Arrays.copyOfRange(joined, used, joined.length);
						// Only an incomplete frame is kept; a complete one left over was rejected.
						if (pending.length >= 4 && Utils.getUnsignedIntFromByte(pending) + 4 <= pending.length)
							pending = new byte[0];
						
						// ATTENTION -> Order Adapter CAN Send Multiple Result Message. But actually is only prepared for 1 result.
						for (int i = 0; i < arrayCDBMessage.size() && returnMessage == null; i++) {
							// A sent id of 29 expects a 168 result. Any other order expects a 186
							// data reply.
							if (cdbMessage.getSimpleHeader().getMsgID() == CDBToXAIDescriptors.CDB_CWP_ORDER_EXEC_REQUEST) {
								// Result message 
								returnMessage = decodeOrderExecResponse(arrayCDBMessage.get(i));
							} else {
								// Return receive_order message
								returnMessage = decodeOrderDataResponse(arrayCDBMessage.get(i));
							}
						}
						
						if (returnMessage != null)
							break;
						
					} else {
						Thread.sleep(1);
					}
					
					// Timeout is measured from the moment the request was flushed.
					Duration duration = Duration.between(startReceiving, Instant.now());
					if (duration.toMillis() > RECEIVING_TIMEOUT) {
						break;
					}
				} 
				catch (Exception  e) {
					logger.logError("sendOrder", e);
					if (Duration.between(startReceiving, Instant.now()).toMillis() > RECEIVING_TIMEOUT) {
						break;
					}
				}
			}

		} catch (Exception  e) {
			createError();//TODO da inserire messagio di errore da inviare al chiamante
			logger.logError("sendOrder2", e);
		}
		lock.unlock();
		return returnMessage;
	}
	
	/**
	 * Same exchange as the other overload, but the reply is matched by flow id rather than by
	 * message id.
	 */
	public CDBOrderAuxiliaryMessage sendOrder(CDBOrderAuxiliaryMessage cdbMessage) {
		CDBOrderAuxiliaryMessage returnMessage = null;
		
		if (clientSocket == null)
		{
			if (outToServer == null || inFromServer == null)
			{
				cdbPortIsOpen();
			}
			return returnMessage;
		}
		
		boolean isDecodedReturnMessage = false;
		try {
			lock.lock();
			auxPartial = new byte[0];
			byte[] SendMessage;
			SendMessage = cdbMessage.toByte();
			
			outToServer.write(SendMessage, 0, SendMessage.length);
			outToServer.flush(); // Flush the data
			
			Instant startReceiving = Instant.now();
			
			while (isActive() && !isDecodedReturnMessage) {
				
				try {
					int len = inFromServer.available();
					if (len > 0) {
						byte[] receivedmessage = inFromServer.readNBytes(len);	
						ArrayList<CDBOrderAuxiliaryMessage> arrayCDBMessage = new ArrayList<CDBOrderAuxiliaryMessage>();

						if (auxPartial.length > 0) {
							byte[] joined = new byte[auxPartial.length + receivedmessage.length];
							System.arraycopy(auxPartial, 0, joined, 0, auxPartial.length);
							System.arraycopy(receivedmessage, 0, joined, auxPartial.length, receivedmessage.length);
							receivedmessage = joined;
						}
						extractMessageAux(arrayCDBMessage, receivedmessage);
						
						for (CDBOrderAuxiliaryMessage cdbOrderAuxiliaryMessage : arrayCDBMessage)
						{
							// Frames without a parsed header are skipped.
							if (cdbOrderAuxiliaryMessage.getSimpleHeader() == null || cdbOrderAuxiliaryMessage.getSimpleHeader().getCdbMessageHeader() == null) continue;
							
							// Verify the Flow Id; a frame of that flow that is not a reply (a pushed 168) is
							// skipped.
							if (cdbOrderAuxiliaryMessage.getSimpleHeader().getFlowID() == CDBFlowType.CONFIGURATION_DATA_FLOW) {
								returnMessage = decodeOrderAuxiliaryResponse(cdbOrderAuxiliaryMessage);
								isDecodedReturnMessage = returnMessage != null;
								if (isDecodedReturnMessage)
									break;
							}
						}								
						
					} else {
						Thread.sleep(1);
					}
					
					Duration duration = Duration.between(startReceiving, Instant.now());
					if (duration.toMillis() > RECEIVING_TIMEOUT) {
						break;
					}
				} 
				catch (Exception  e) {
					logger.logError("", e);
					if (Duration.between(startReceiving, Instant.now()).toMillis() > RECEIVING_TIMEOUT) {
						break;
					}
				}
			}

		} catch (IOException e1) {
			createError();//TODO da inserire messagio di errore da inviare al chiamante
			logger.logError("CDBOrderAuxiliaryMessage sendOrder", e1);
		}
		lock.unlock();
		return returnMessage;
	}
	
	/**
	 * Splits the buffer into frames, each a 4-byte length prefix followed by that many bytes. A
	 * 10-byte buffer with prefix 6 yields one 10-byte frame.
	 */
	private void extractMessageAux(ArrayList<CDBOrderAuxiliaryMessage> arr, byte[] msg) {

		byte[] sizeMsg = new byte[4];
		auxPartial = msg;
		if (msg.length >= 4) {
			System.arraycopy(msg, 0, sizeMsg, 0, 4);
			long size = Utils.getUnsignedIntFromByte(sizeMsg);
			// A frame is taken only when it fits entirely. A trailing partial frame is kept in
			// auxPartial for the next read.
			if (size >= 0 && size + 4 <= msg.length) {
				int totalLength = (int) size + 4;
				byte[] extractedMsg = new byte[totalLength];
				System.arraycopy(msg, 0, extractedMsg, 0, totalLength);
				CDBOrderAuxiliaryMessage n1 = new CDBOrderAuxiliaryMessage(extractedMsg);
				arr.add(n1);
				byte[] MsgReduced = new byte[msg.length - totalLength];
				System.arraycopy(msg, totalLength, MsgReduced, 0, msg.length - totalLength);
				// Recursion depth equals the number of frames in the buffer.
				extractMessageAux(arr, MsgReduced);
			}
		}
	}

	/**
	 * Writes without the lock and without waiting for a reply.
	 */
	public void sendMessage(CDBAuxiliaryMessage cdbMessage) {
		try {
			byte[] SendMessage;
			SendMessage = cdbMessage.toByte();
			outToServer.write(SendMessage, 0, SendMessage.length);
			outToServer.flush(); // Flush the data
		} catch (IOException e1) {
			logger.logError("sendMessage", e1);
			createError();//TODO da inserire messagio di errore da inviare al chiamante
		}
	}

	public void sendLanMessage(CDBLanDispMessage cdbMessage) {
		try {
			byte[] SendMessage = cdbMessage.toByte();
			if (outToServer != null)
			{
				outToServer.write(SendMessage, 0, SendMessage.length);
				outToServer.flush(); // Flush the data
			}
		} catch (IOException e1) {
			logger.logError("sendMessage", e1);
			createError();//TODO da inserire messagio di errore da inviare al chiamante
		}
	}
	
	public void sendExtLanMessage(CDBExtLanDispMessage cdbMessage) {
		try {
			byte[] SendMessage;
			SendMessage = cdbMessage.toByte();
			outToServer.write(SendMessage, 0, SendMessage.length);
			outToServer.flush(); // Flush the data
		} catch (IOException e1) {
			logger.logError("sendExtLanMessage", e1);
			createError();//TODO da inserire messagio di errore da inviare al chiamante
		}
	}

	
	/**
	 * Raw bytes are dropped silently when no stream is open.
	 */
	public void sendMessage(byte[] byteBuffer) {
		final String loggerCaller = "sendMessage()";
		
			try {
				if (outToServer != null) {
					byte[] SendMessage = byteBuffer;

					outToServer.write(SendMessage, 0, SendMessage.length);
					outToServer.flush(); // Flush the data
				}
			} catch (IOException e) {
				logger.logError(loggerCaller, e);
				createError();//TODO da inserire messagio di errore da inviare al chiamante
			}
	}

	@Override
	public void run() 
	{
		final String loggerCaller = "run()";
		int len;
		
		
		cdbPortIsOpen();
		
		if (null != clientSocket && clientSocket.isConnected()) 
		{
			try {
				// Send subscription message
				// Prepare the message to send (one message)
				if (cdbMessage != null) {
					byte[] SendMessage;
					// Start subscription
					SendMessage = cdbMessage.toByte();

					outToServer.write(SendMessage, 0, SendMessage.length);
					outToServer.flush(); // Flush the data
					
					boolean WAIT_FOR_OWN_INFO;
		            // Polls once a second. The generic DB subscription is made only after ENV_OWN
		            // is on the blackboard.
		            do {
		                try {
		                    Thread.sleep(1000);
		                } catch (InterruptedException ex) {
		                    logger.logError(loggerCaller, "Thread.sleep error");
		                }
		    			WAIT_FOR_OWN_INFO = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name()).isEmpty();
		            }
		            while (WAIT_FOR_OWN_INFO);  // wait until ENV_OWN data is on the blackboard
		            
		            logger.logDebug(loggerCaller, "ENV_OWN RICEVUTA !");
		            
		            try {
            			OrderControllerGenericDBSubscriber.subscribeToGenericDb();
                    } catch (Exception e) {
                    	logger.logError(loggerCaller, e);
                    }
					// Drain incoming data from server
					while (isActive) 
					{
						try {
							// The lock is held only around one read, so sendOrder can take over
							// between iterations. Bytes read here are thrown away.
							lock.lock();
							// in Java it is always unknown how much data will be received -> .available
		                    // reads the number of available bytes that can be read without blocking.
		                    len = inFromServer.available();
		                    if (len > 0)
		                    {
								// Assure the name of the thread is always correct
								Thread.currentThread().setName(this.getClass().getSimpleName()
										+ "LocalPort=" + clientSocket.getLocalPort());
								inFromServer.readNBytes(len);
		                    }
							lock.unlock();

							// Sleeps outside the lock to leave a window for senders.
							Thread.sleep(10);
						} catch (Exception  e) {
							// Releases the lock when the failure happened while it was held, so
							// senders are not blocked.
							if (lock.isHeldByCurrentThread()) {
								lock.unlock();
							}
							logger.logError(loggerCaller, e);
						}
					}
					logger.logError(loggerCaller, "Run: exit while");

				}
				
				
			} catch (IOException e) {
				logger.logError(loggerCaller, e);
			}
		}
		else 
		{
			logger.logError(loggerCaller, "CDBClient Unable to Connect");
			// Only logs. The thread then ends without draining anything.
			if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
				logger.logInfo(loggerCaller, "Exiting -2");
			}
		}
	}
	
	private static void createError()
	{

	}
	
}
