/*
 * Assembles a CDB order-execution request message step by step. init creates the message with a
 * fixed descriptor and forward flow type and attaches an empty order header; the setOrderHeader
 * variants fill that header; one setPayload overload turns a serialized order object into the byte
 * payload; and build stamps the total message size and hands the message back. Every step changes
 * the single CDBOrderMessage held by the builder, and each setter returns the builder so calls can
 * be chained. A serialization failure is only logged, so the chain carries on and the message
 * keeps whatever payload it already had.
 */
package XAI.XAIComponents.OrderController;

import DormeMex.CDBFlowType;
import DormeMex.CDBToXAIDescriptors;
import XAI.XAIData.OrderData.cpdlc.VifResponseData;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.log.ILogger;

import java.util.ArrayList;
import java.util.Optional;

import usi.ControlledTimeArrivalOrder;
import usi.CwpOrderAmgItem;
import usi.CwpOrderCgmItem;
import usi.CwpOrderFlight;
import usi.CwpOrderManouvre;
import usi.DBSGlobalSeparationOrder;
import usi.DBSSingleSeparationOrder;
import usi.DelaySharingItem;
import usi.ItemVehicle;
import usi.MTCDeleteEncounterOrderT;
import usi.MTCInteractionChgSectParOrdT;
import usi.MTCInteractionChgStsOrdT;
import usi.MTCInteractionCreateOrdT;
import usi.MTCInteractionUpdateOrdT;
import usi.MTCModifyOxfOrderT;
import usi.MTCModifyTTAOrderT;
import usi.MTCNewEncounterOrderT;
import usi.MTCSetConsultationStatusOrderT;
import usi.MTCSetOxfFlagOrderT;
import usi.MTCSetWarningAckOrderT;
import usi.OrderDepartureFlight;
import usi.OrderToRpMsg;
import usi.ResetAdscStatusReport;
import usi.RunwayFlightPlanAssignMsg;
import usi.RwyInUseT;

/**
 * Obtain instances through init rather than the constructor: a builder made with new leaves
 * message null, so the first setter would throw a NullPointerException when it dereferences it.
 */
public class CDBOrderMessageBuilder {
	/**
	 * The one message under construction; every setter mutates it in place, and build returns this
	 * same object rather than a copy.
	 */
	protected CDBOrderMessage message;
	private static final ILogger logger = LoggerFactory.CreateLogger(CDBOrderMessageBuilder.class);

	/**
	 * Convenience entry point that builds the message with response code 0.
	 */
	public static CDBOrderMessageBuilder init() {
		return init((short) 0);
	}

	/**
	 * Creates the builder and its message with the CDB_CWP_ORDER_EXEC_REQUEST descriptor, forward
	 * data flow, the given response code and a trailing byte of 0.
	 */
	public static CDBOrderMessageBuilder init(short responseCode) {
		CDBOrderMessageBuilder builder = new CDBOrderMessageBuilder();
		builder.message = new CDBOrderMessage(CDBToXAIDescriptors.CDB_CWP_ORDER_EXEC_REQUEST, CDBFlowType.FWD_DATA_FLOW, responseCode, (byte) 0);
		// A fresh header is attached here because the setOrderHeader methods fetch the existing
		// header and change it rather than creating their own.
		builder.message.setOrderHeader(new CDBOrderHeader());
		return builder;
	}

	/**
	 * Base header setter used by every other header variant; it always resets the probe flag to 0,
	 * so the variants that take a Probe_Flag must apply their flag after calling it.
	 */
	public CDBOrderMessageBuilder setOrderHeader(short orderID, char[] destination, Order_Type order_type,
			Short dialogueID) {
		String loggerCaller = "setOrderHeader()";

		CDBOrderHeader orderHeader = message.getOrderHeader();
		orderHeader.setDialogueID(dialogueID);
		orderHeader.setOrderID(orderID);
		orderHeader.setFUNC_DEST(destination);
		// The order type is stored in its binary form as produced by Order_Type.toBinary.
		orderHeader.setOrderType(order_type.toBinary());
		// ISL defaults to empty and is replaced only when the ENV_OWN blackboard entry exists,
		// taking its MY_LP string.
		String ISL = "";
		Optional<IRawData> bb = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		if (bb.isPresent()) {
			ISL = bb.get().getSafeString("MY_LP");
		}
		// A missing blackboard entry or an empty MY_LP value leads to the same outcome: a warning
		// is logged, the header still gets an empty char array, and the call is not aborted.
		if (ISL.isEmpty()) {
			logger.logWarn(loggerCaller, "LOGICAL CONSOLE NOT FOUND ON THE BLACKBOARD");
		}
		orderHeader.setIsl(ISL.toCharArray());
		// Clears any probe flag set by an earlier call, which is why calling a plain
		// setOrderHeader after a probe-flag variant undoes that flag.
		orderHeader.setProbeFlag((byte) 0);
		return this;
	}

	/**
	 * Unpacks a CDBOrderId into its numeric id and FUNC_DEST destination and delegates to the base
	 * setter.
	 */
	public CDBOrderMessageBuilder setOrderHeader(CDBOrderId orderID, Order_Type order_type, Short dialogueID) {
		return this.setOrderHeader(orderID.getId(), orderID.getFUNC_DEST(), order_type, dialogueID);
	}

	/**
	 * Sets the header as usual, then overwrites the probe flag with the caller's value; reversing
	 * these two steps would leave the flag at 0.
	 */
	public CDBOrderMessageBuilder setOrderHeader(CDBOrderId orderID, Order_Type order_type, Short dialogueID,
			Probe_Flag probe_flag) {
		this.setOrderHeader(orderID, order_type, dialogueID);
		CDBOrderHeader orderHeader = message.getOrderHeader();
		orderHeader.setProbeFlag(probe_flag.toBinary());
		return this;
	}

	/**
	 * Same as the probe-flag variant above, but takes a raw order id and destination array instead
	 * of a CDBOrderId.
	 */
	public CDBOrderMessageBuilder setOrderHeaderGeneric(short orderID, char[] destination, Order_Type order_type,
			Short dialogueID, Probe_Flag probe_flag) {
		this.setOrderHeader(orderID, destination, order_type, dialogueID);
		CDBOrderHeader orderHeader = message.getOrderHeader();
		orderHeader.setProbeFlag(probe_flag.toBinary());
		return this;
	}

	/**
	 * Each setPayload overload follows this pattern: serialize the order object, box every byte
	 * into a new list, replace the message's payload with it, and set the header's payload size
	 * from the list length. For example, a 17-byte serialization produces a 17-element list and a
	 * payload size of 17. Calling another overload replaces the earlier payload instead of
	 * appending to it.
	 */
	public CDBOrderMessageBuilder setPayload(CwpOrderFlight cwpOrderFlight) {
		try {
			byte[] payload = cwpOrderFlight.serialize();
			// The payload is stored as a List of boxed Byte, so the primitive array has to be
			// copied one element at a time.
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			// The header size is read back from the message after it has been stored, so it
			// matches the list the message actually holds.
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			// On a serialization failure the payload list and header size are left untouched, so
			// an earlier payload or the initial state survives into build.
			logger.logError("Error: ", e);
		}
		return this;
	}
	

	public CDBOrderMessageBuilder setPayload(CwpOrderCgmItem cwpOrderConflictGeo) {
		try {
			byte[] payload = cwpOrderConflictGeo.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Controlled-time-arrival order payload, built with the same serialize, box and store steps.
	 */
	public CDBOrderMessageBuilder setPayload(ControlledTimeArrivalOrder cwpCta) {
		try {
			byte[] payload = cwpCta.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Runway-in-use payload; the runway flight plan assignment overload below it works the same
	 * way.
	 */
	public CDBOrderMessageBuilder setPayload(RwyInUseT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(RunwayFlightPlanAssignMsg value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(CwpOrderAmgItem value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}



	/**
	 * The MTC overloads from here on all serialize their order type in the same way and differ
	 * only in the parameter type.
	 */
	public CDBOrderMessageBuilder setPayload(MTCSetWarningAckOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(MTCSetOxfFlagOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(MTCModifyOxfOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(MTCSetConsultationStatusOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(MTCDeleteEncounterOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	} 

	public CDBOrderMessageBuilder setPayload(MTCNewEncounterOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}
	
	public CDBOrderMessageBuilder setPayload(MTCModifyTTAOrderT value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Reset ADS-C status report payload; failures are logged, and the builder is returned either
	 * way.
	 */
	public CDBOrderMessageBuilder setPayload(ResetAdscStatusReport value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}
	
	
	/**
	 * Payload for an order sent toward RP, serialized like the others.
	 */
	public CDBOrderMessageBuilder setPayload(OrderToRpMsg orderToRpMsg) {
		try {
			byte[] payload = orderToRpMsg.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Vehicle item payload; as with every overload, it replaces any payload set before it.
	 */
	public CDBOrderMessageBuilder setPayload(ItemVehicle itemVehicle) { 
		try {
			byte[] payload = itemVehicle.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			} 
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(CwpOrderManouvre cwpOrderManouvre) { 
		try { 
			byte[] payload = cwpOrderManouvre.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	} 

	/**
	 * Global and single DBS separation orders each have their own overload with identical
	 * handling.
	 */
	public  CDBOrderMessageBuilder setPayload(DBSGlobalSeparationOrder order) {
		try {

			byte[] payload = order.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	public CDBOrderMessageBuilder setPayload(DBSSingleSeparationOrder order)   
	{
		try {

			byte[] payload = order.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Finalizes the size and returns the live message, so any setter called on this builder
	 * afterwards still changes the returned object.
	 */
	public CDBOrderMessage build() {
		// The message size is 42 plus the number of payload bytes in the list at this moment; a
		// 10-byte payload gives 52. Set the payload before calling build, because a later
		// setPayload does not update this value.
		message.getSimpleHeader().setMsgSize(42 + message.getPayloadList().size());
		return message;
	}

	/**
	 * Delay-sharing payload; although it appears after build, it is used like every other setter
	 * and must be called before build.
	 */
	public CDBOrderMessageBuilder setPayload(DelaySharingItem value) {
		try {
			byte[] payload = value.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}

	/**
	 * Departure-flight order payload, handled the same way as the CWP flight order overload.
	 */
	public CDBOrderMessageBuilder setPayload(OrderDepartureFlight dfmOrderFlight) {
		try {
			byte[] payload = dfmOrderFlight.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}
	
	/**
	 * The interaction create, update, status-change and sector-parameter-change overloads below
	 * share the same steps.
	 */
	public CDBOrderMessageBuilder setPayload(MTCInteractionCreateOrdT dataMTCInteractionCreateOrdT) {
		try {
			byte[] payload = dataMTCInteractionCreateOrdT.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	} 

	public CDBOrderMessageBuilder setPayload(MTCInteractionUpdateOrdT dataMTCInteractionUpdateOrdT) {
		try {
			byte[] payload = dataMTCInteractionUpdateOrdT.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	} 
	
	public CDBOrderMessageBuilder setPayload(MTCInteractionChgStsOrdT dataMTCInteractionChgStsOrdT) {
		try {
			byte[] payload = dataMTCInteractionChgStsOrdT.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	}
	
	public CDBOrderMessageBuilder setPayload(MTCInteractionChgSectParOrdT dataMTCInteractionChgSectParOrdT) {
		try {
			byte[] payload = dataMTCInteractionChgSectParOrdT.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (InvalidProtocolBufferException e) {
			logger.logError("Error: ", e);
		}
		return this;
	} 

	/**
	 * VIF response payload; unlike the other overloads, its catch covers any Exception, including
	 * runtime ones.
	 */
	public CDBOrderMessageBuilder setPayload(VifResponseData vifResponseData) {
		try {
			byte[] payload = vifResponseData.serialize();
			ArrayList<Byte> arrayPayload = new ArrayList<Byte>();
			for (byte b : payload) {
				arrayPayload.add(Byte.valueOf(b));
			}
			message.setPayloadList(arrayPayload);
			message.getOrderHeader().setPayloadSize(message.getPayloadList().size());
		} catch (Exception e) {
			// Any failure here is logged and swallowed, leaving the previous payload and size in
			// place.
			logger.logError("Error: ", e);
		}
		return this;
	} 
}
