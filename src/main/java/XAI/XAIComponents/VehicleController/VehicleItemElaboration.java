/*
 * Turns two kinds of incoming CDB messages into blackboard records. In the vehicle path, decodeMsg
 * reads a subheader whose order id picks insert, update or delete, and parses the ItemVehicle
 * payload. fillTrajectory then expands each route element into lat/lon points using ground
 * database geometry, sortTrajectory chains them, and encodeRPtoBCV adds or removes the VEHICLE
 * record. In the datalink path, dataLinkElaboration decodes a fixed 44-byte header and joins
 * numbered XML pages in instance fields. elaborate then parses the full XML into CPDLC_VIF and
 * downlink entries. Both paths keep per-message state in fields of the lazily created shared
 * instance, so pages must arrive in order.
 */
package XAI.XAIComponents.VehicleController;

import DormeMex.CDBMessage;
import DormeMex.GroundDataBase;

import XAI.XAIComponents.CpdlcController.VehicleDataLinkHeader;
import XAI.XAIComponents.CpdlcController.VehicleDataLinkInMessage;
import XAI.XAIComponents.CpdlcController.VehicleDataLinkTemplateMessage;
import XAI.XAIData.vehicle.HDIVehicleNotifySubHeader;
import XAI.XAIData.vehicle.VIFMessage;
import XAI.XAIData.vehicle.VehicleData;
import XAI.XAIData.vehicle.VehicleTrajectoryData;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.Generics;
import com.leonardo.infrastructure.log.ILogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import usi.ItemVehicle;
import usi.RouteElement;

public class VehicleItemElaboration {
	private static final ILogger logger = LoggerFactory.CreateLogger(VehicleItemElaboration.class);

	// Trajectory_types.
	public static final int TRAJECTORY_TYPE_SEGMENT = 0;
	public static final int TRAJECTORY_TYPE_LINK = 1;
	public static final int TRAJECTORY_TYPE_HOLDINGPOINT =2;
	public static final int TRAJECTORY_TYPE_STOPBAR = 3;
	public static final int TRAJECTORY_TYPE_VIRTUALSTOPBAR = 4;
	public static final int TRAJECTORY_TYPE_PARKING = 5;
	
	/**
	 * Order ids read from the subheader in decodeMsgCDB, each selecting the operation applied to
	 * the vehicle record. VCOINDEX is zero, so an order id of zero is handled as an insert.
	 */
	public static final int VININDEX = 501;
	public static final int VUPINDEX = 502;
	public static final int VCNINDEX = 503;
	public static final int ORDER_ID_DEFAULT = 555;
	public static final int VCOINDEX = 0;
	public static final int VCCINDEX = 529;
	
	/**
	 * Reused for every vehicle message: init overwrites it from each payload, and its fields
	 * describe only the message currently being decoded.
	 */
	private final HDIVehicleNotifySubHeader usiSubheader = new HDIVehicleNotifySubHeader();

	/**
	 * Holds the points of the last decoded vehicle. fillTrajectory rebuilds it, replaces it with
	 * the sorted list, and encodeRPtoBCV serializes it. Its contents therefore stay valid only
	 * until the next message.
	 */
	private List<VehicleTrajectoryData> trajectories = new ArrayList<>();

	private static VehicleItemElaboration instance = null;

	/**
	 * Page accumulation state kept across dataLinkElaboration calls: the text joined so far, the
	 * number of pages accepted, and the vid they belong to. Every error path and each completed
	 * message resets it.
	 */
	String full_XML = "";
	int page_counter = 0;
	String page_vid = "";

	/**
	 * Template table keyed by incoming message class, scanned by searchInTableMessage. It is
	 * static, so all instances share it.
	 */
	private static final HashMap<VehicleDataLinkInMessage, ArrayList<VehicleDataLinkTemplateMessage>> mapPointer = new HashMap<>();		
	
	/**
	 * Holds at most one entry: buildJSONFromReceivedeXMLMessageData clears it before adding the
	 * message it just parsed.
	 */
	private final ArrayList<VIFMessage> receivedMessages = new ArrayList<VIFMessage>();

	/**
	 * Returns the singleton instance.
	 */
	public static VehicleItemElaboration getInstance() {
		// Created on first use; every later call returns the same object, so all callers share its
		// fields.
		if (instance == null) {
			instance = new VehicleItemElaboration();
		}
		return instance;
	}

	public void decodeMsg(CDBMessage cdbMessage) {
		decodeMsgCDB(cdbMessage);
	}

	/**
	 * Decode Msg From CDB then sort data and encode into BB.
	 * 
	 * @param cdbMessage
	 */
	private void decodeMsgCDB(CDBMessage cdbMessage) {
		final String loggerCaller = "decodeMsgCDB()";

		VehicleData vehicleData = new VehicleData();
		// The order id, USI length and USI payload used below all come from this parse of the CDB
		// payload.
		usiSubheader.init(cdbMessage.getPayload());
		// Check message header type
		switch (usiSubheader.getOrderId()) {
		case VCOINDEX:
		case VININDEX:
			vehicleData.setOperation(Operation.INSERT);
			break;
		case VUPINDEX:
		case VCCINDEX:
		case ORDER_ID_DEFAULT:
			vehicleData.setOperation(Operation.UPDATE);
			break;
		case VCNINDEX:
			vehicleData.setOperation(Operation.DELETE);
			break;
		// Any other order id leaves the operation as VehicleData sets it by default.
		default:
			break;
		}
		
		// Parse usiPayload only if present
		if (usiSubheader.getUsiLength() > 0) {
			// A payload of zero length skips parsing, trajectory building and the blackboard
			// write.
			ItemVehicle itemVehicle = new ItemVehicle();
			// On a parse failure the message is discarded.
			try {
				itemVehicle.parse(usiSubheader.getUsiPayload(), usiSubheader.getUsiPayload().length);
			} catch (InvalidProtocolBufferException e) {
				logger.logError(loggerCaller, "Impossible to parse message into ItemVehicle: " + e);
				return;
			}
			// fillTrajectory must run before encodeRPtoBCV, because the encoder serializes the
			// trajectories field that fillTrajectory fills.
			vehicleData.setItem(itemVehicle);
			fillTrajectory(vehicleData);
			encodeRPtoBCV(vehicleData);
		} else if (usiSubheader.getOrderId() != VCNINDEX) {
			// A delete needs no payload, so a delete without one is neither logged nor applied.
			// Any other order id without a payload is only logged.
			logger.logError(loggerCaller,
					"PROBLEMA: usiLength con LUNGHEZZA : " + usiSubheader.getUsiLength());
		}
	}

	/**
	 * Serializes the vehicle together with the current trajectories. Insert and update both go
	 * through addData on the VEHICLE blackboard type, and any other operation removes the entry.
	 */
	private void encodeRPtoBCV(VehicleData vehicleData) {
		IRawData message = vehicleData.serialize(trajectories);
		if (Generics.isOneOf(vehicleData.getOperation(), Operation.INSERT, Operation.UPDATE)) {
			BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.VEHICLE.name(), message);
    	} else {
    		// The removal key is read back from the serialized message's VID field.
    		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.VEHICLE.name(),message.getSafeString("VID"));
    	}
	}

	/**
	 * Groups points by id, keeping first-seen order and dropping a point equal to one already in
	 * its group. The first group is used as given. Each later group is reversed in place when its
	 * last point lies nearer the tail of the previous group than its first point does, so the
	 * groups join end to end.
	 */
	private static List<VehicleTrajectoryData> sortTrajectory(List<VehicleTrajectoryData> trajectory) {

		// put trajectory into map that link segmentLink with a sequence of points	
		LinkedHashMap<String, ArrayList<VehicleTrajectoryData>> segments = new LinkedHashMap<>();
		for (VehicleTrajectoryData trajectoryPoint : trajectory) {
					
			// LinkedHashMap keeps groups in the order their ids first appear, and the index-based
			// lookups below rely on that order.
			ArrayList<VehicleTrajectoryData> segment = segments.computeIfAbsent(trajectoryPoint.getId(),
					k -> new ArrayList<>());			
			
			if(!segment.contains(trajectoryPoint)) {
				segment.add(trajectoryPoint);
			}
		}

		// Empty input returns a new empty list rather than the argument.
		if (segments.isEmpty()) {
			return new ArrayList<>();
		}

		// start from the first segment, then append the following ones
		List<VehicleTrajectoryData> sortedTrajectory = new ArrayList<>(segments.get(segments.keySet().toArray()[0]));
		for (int i=1;i < segments.size(); i++) {
			// This is the map's own list, so a reversal done in the previous iteration is already
			// applied and its last point is the real tail of the chain.
			ArrayList<VehicleTrajectoryData> previousSegment = segments.get(segments.keySet().toArray()[i-1]);
			ArrayList<VehicleTrajectoryData> nextSegment = segments.get(segments.keySet().toArray()[i]);
			
			// calculate distance between relevant key points
			VehicleTrajectoryData previousSegmentLastPoint = previousSegment.get(previousSegment.size() - 1);
			
			VehicleTrajectoryData nextSegmentLastPoint = nextSegment.get(nextSegment.size() - 1);
			VehicleTrajectoryData nextSegmentFirstPoint = nextSegment.get(0);
			// change segment order if first point is more distant of last point from last segment
			double X1 = previousSegmentLastPoint.getX();
			double Y1 = previousSegmentLastPoint.getY();

			double X2 = nextSegmentLastPoint.getX();
			double Y2 = nextSegmentLastPoint.getY();
			
			double X3 = nextSegmentFirstPoint.getX();
			double Y3 = nextSegmentFirstPoint.getY();
			
			double DeltaX = Math.abs(X2-X1);
			double DeltaY = Math.abs(Y2-Y1);
			
			double deltaX2 = Math.abs(X3-X1);
			double deltaY2 = Math.abs(Y3-Y1);
			
			// approximate distance from degree deltas
			double DistanceWithLast = Math.sqrt(DeltaX*DeltaX + DeltaY*DeltaY)*110000.0;
			// Both distances use the same scale factor, so only the unscaled comparison matters.
			// Example: tail at (0,0), next group first (0.001,0) and last (0.0001,0) give 11
			// against 110, so that group is reversed.
			double DistanceWithFirst = Math.sqrt(deltaX2*deltaX2 + deltaY2*deltaY2)*110000.0;


			// On equal distances the group keeps its order.
			if(DistanceWithLast < DistanceWithFirst) {
				Collections.reverse(nextSegment);
			}
			sortedTrajectory.addAll(nextSegment);
		}
		
		// If the first group's first point shares a fix name with the second group's first point,
		// the chain starts at the wrong end of the first group. The second group's first point is
		// taken after any reversal, so it is the joint.
		if(segments.size() > 1) {
			VehicleTrajectoryData firstSegFirstpoint = segments.get(segments.keySet().toArray()[0]).get(0);
			VehicleTrajectoryData secondSegFirstpoint = segments.get(segments.keySet().toArray()[1]).get(0);
			
			String firstSegFixName = firstSegFirstpoint.getFixName();
			// A point without a fix name is compared by its id instead.
			if(Objects.isNull(firstSegFixName)) {
				firstSegFixName = firstSegFirstpoint.getId();
			}
			
			String secondSegFixName = secondSegFirstpoint.getFixName();
			if(Objects.isNull(secondSegFixName)) {
				secondSegFixName = secondSegFirstpoint.getId();
			}
			
			if(firstSegFixName.equals(secondSegFixName)) {
			// Removing the first group and inserting each element at index 0 reverses it. For
			// example, [a,b,c] goes back in front as [c,b,a], so the chain now ends at a, which
			// touches the second group.
			ArrayList<VehicleTrajectoryData> firstSegment = segments.get(segments.keySet().toArray()[0]);
			
			for (VehicleTrajectoryData element : firstSegment) {
				sortedTrajectory.remove(element);
			}
			
				for(VehicleTrajectoryData element : firstSegment) {
				sortedTrajectory.add(0, element);
			}
		}
		}
		
		return sortedTrajectory;
	}

	/**
	 * Encode data fill by decodeMsgCDB into trajectories variable.
	 * @param vehicleData
	 */
	private void fillTrajectory(VehicleData vehicleData) {
		final String loggerCaller = "fillTrajectory()";
		// Cleared first so points from the previous vehicle never carry over, even when this item
		// has no route.
		trajectories.clear();

		// With no element count, or a count of zero, the route is ignored and trajectories stays
		// empty and unsorted.
		if (vehicleData.getItem().hasNumElement() && vehicleData.getItem().getNumElement() > 0) {
			for (RouteElement routeEl : vehicleData.getItem().getRoute()) {
				VehicleTrajectoryData trajectory = new VehicleTrajectoryData();
				// Route elements without an id are skipped without a log.
				if (routeEl.hasId()) {
					trajectory.setId(routeEl.getId().trim());
					if (routeEl.hasType()) {
						trajectory.setType(routeEl.getType());
					}else {
						logger.logError(loggerCaller, "Trajectory Type field is empty.");
						continue;
					}
		
					// Accepts only the six trajectory types declared above. The empty branch means
					// the element is allowed; anything else is logged and skipped.
					if (routeEl.getType() == TRAJECTORY_TYPE_SEGMENT || routeEl.getType() == TRAJECTORY_TYPE_LINK 
							|| routeEl.getType() == TRAJECTORY_TYPE_STOPBAR 
							|| routeEl.getType() == TRAJECTORY_TYPE_VIRTUALSTOPBAR
							|| routeEl.getType() == TRAJECTORY_TYPE_HOLDINGPOINT
							|| routeEl.getType() == TRAJECTORY_TYPE_PARKING) {
						
					}else {
						logger.logError(loggerCaller, "Trajectory type is not allowed " + routeEl.getType());
						continue;
					}

					// A segment or link becomes one point per vertex of its ground database
					// section, all sharing the element id so sortTrajectory keeps them in one
					// group. The element's own trajectory object is never added for these types.
					if (routeEl.getType() == TRAJECTORY_TYPE_SEGMENT || routeEl.getType() == TRAJECTORY_TYPE_LINK) { 
						GroundDataBase.SegmentLinkSection s = GroundDataBase.getSegmentlinks().get(routeEl.getId());
						if (s != null) {
							List<GroundDataBase.SensitiveVertexSection> vertexes = s.getVertexes();
							for (GroundDataBase.SensitiveVertexSection vertex : vertexes) {
								VehicleTrajectoryData trajVertex = new VehicleTrajectoryData();
								// Alias and sector given on the route element take precedence over
								// those stored in the section.
								trajVertex.setAlias(routeEl.hasAlias() ? routeEl.getAlias().trim() : s.getAlias().trim());
								trajVertex.setSector(routeEl.hasSector() ? routeEl.getSector().trim() : s.getBelongingSectId().trim());
								if (routeEl.hasCleared()) {
									trajVertex.setCleared(routeEl.getCleared() != 0);
								}
								if (routeEl.hasEto()) {
									trajVertex.setEto(routeEl.getEto().trim());
								}
								if (routeEl.hasPercentOfGreen()) {
									trajVertex.setPercentOfGreen(routeEl.getPercentOfGreen());
								}
								// Reported elements add no vertex points, although the loop still
								// visits each vertex.
								if (!routeEl.hasReported() || routeEl.getReported() == 0) {
									if (routeEl.hasStatus()) {
										trajVertex.setStatus(routeEl.getStatus());
									}
									trajVertex.setId(routeEl.getId().trim());
									trajVertex.setType(routeEl.getType());
									trajVertex.setFixName(vertex.getFixName());
									// Vertex coordinates are converted from world NM to lat/lon. X
									// receives longitude and Y latitude, which sortTrajectory then
									// compares as degree deltas.
									WorldPointNM pointXY = new WorldPointNM(vertex.getX(), vertex.getY());
									LatLon latlon = ConversionFunction.XYToLL(pointXY);
									trajVertex.setX(latlon.getLongitude());
									trajVertex.setY(latlon.getLatitude());
									trajectories.add(trajVertex);
								}
							}
						} else {
							// An id missing from the segment-link table is logged and the element
							// is dropped.
							logger.logError(loggerCaller, "Trajectory Id " + routeEl.getId() + " and type " + routeEl.getType() + " not found.");
							continue;
						}
					}					

					if (routeEl.hasCleared()) {
						trajectory.setCleared(routeEl.getCleared() != 0);
					}
					if (routeEl.hasEto()) {
						trajectory.setEto(routeEl.getEto().trim());
					}
					if (routeEl.hasPercentOfGreen()) {
						trajectory.setPercentOfGreen(routeEl.getPercentOfGreen());
					}
					// A reported element stops here, so a reported holding point or parking bay
					// contributes no point.
					if (routeEl.hasReported() && routeEl.getReported() != 0) {
						continue;
					}
					if (routeEl.hasStatus()) {
						trajectory.setStatus(routeEl.getStatus());
					}
					if (routeEl.hasAlias()) {
						trajectory.setAlias(routeEl.getAlias().trim());
					}
					if (routeEl.hasSector()) {
						trajectory.setSector(routeEl.getSector().trim());
					}
					// A holding point contributes a single point at its ground database position.
					if (routeEl.getType() == TRAJECTORY_TYPE_HOLDINGPOINT) {
						GroundDataBase.HoldingPointSection h = GroundDataBase.getHoldingpoints().get(routeEl.getId());
						if (h != null) {
							WorldPointNM pointXY = new WorldPointNM(h.getX(),h.getY());
				    		LatLon latlon = ConversionFunction.XYToLL(pointXY);				    		
							trajectory.setX(latlon.getLongitude());
							trajectory.setY(latlon.getLatitude());
							trajectories.add(trajectory);
						} else {
							logger.logError(loggerCaller, "Trajectory Id " + routeEl.getId() + " and type " + routeEl.getType() + " not found.");
							continue;
						}
					}
										
					if (routeEl.getType() == TRAJECTORY_TYPE_PARKING) {
						// Every "PB" is stripped before the parking bay lookup, so "PB12" is
						// looked up as "12". The point keeps the unstripped id.
						GroundDataBase.ParkingBaySection hP = GroundDataBase.getParkingbays().get(routeEl.getId().replace("PB", ""));
						if (hP != null) {
							WorldPointNM pointXY = new WorldPointNM(hP.getX(),hP.getY());
				    		LatLon latlon = ConversionFunction.XYToLL(pointXY);
							trajectory.setX(latlon.getLongitude());
							trajectory.setY(latlon.getLatitude());
							trajectories.add(trajectory);
						} else {
							logger.logError(loggerCaller, "Trajectory Id " + routeEl.getId() + " and type " + routeEl.getType() + " not found.");
							continue;
						}
					}

				}
			}
			// Sorting replaces the list with a new one built from the grouped points.
			trajectories = sortTrajectory(trajectories);
		}
	}	

	/**
	 * Another String and array of byte manipulation for convert original message for human note
	 * @param arrayOfBytes
	 */
	private static VehicleDataLinkHeader decodeDataLinkMsgHeader(byte[] arrayOfBytes) {
		
		// Reads the fixed header layout: single bytes 26 to 29, an eight-byte vid at 30 to 37,
		// then two-byte total pages, current page and XML length at 38, 40 and 42. The caller
		// guarantees at least 44 bytes.
		VehicleDataLinkHeader header = new VehicleDataLinkHeader();
		
		header.getMaraHeader().setApplic_id(arrayOfBytes[26]);
		header.getMaraHeader().setOrder_id(arrayOfBytes[27]); 
		header.getMaraHeader().setResponse_code(arrayOfBytes[28]); 
		header.getMaraHeader().setResponse_type(arrayOfBytes[29]); 
		
		header.setVid(Arrays.copyOfRange(arrayOfBytes, 30, 38));
		
		header.setTotalNumOfPages(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 38, 40)));
		header.setCurrentPage(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 40, 42)));
		header.setXmlLength(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 42, 44)));
		
		return header;
	}	
	
	public void dataLinkElaboration(CDBMessage cdbmsg) {
		
		String loggerCaller = "dataLinkElaboration()";
		
		// The whole message is used: the header occupies bytes 0 to 43 and the XML page starts at
		// byte 44.
		byte[] datareceived = cdbmsg.toByte();
		
		// A message too short for the header also discards any pages accumulated so far.
		if (datareceived == null || datareceived.length < 44) {
			logger.logError(loggerCaller, "Datalink message shorter than header length");
			full_XML = "";
			page_counter = 0;
			return;
		}
		
		VehicleDataLinkHeader dlHeader = decodeDataLinkMsgHeader(datareceived);
		
		int xmlLength = dlHeader.getXmlLength();
		// The declared XML length must fit in the bytes after the header. For example, a 144-byte
		// message allows at most 100 bytes.
		if (xmlLength < 0 || xmlLength > datareceived.length - 44) {
			logger.logError(loggerCaller, "Datalink XML length " + xmlLength + " does not match message size " + datareceived.length);
			full_XML = "";
			page_counter = 0;
			return;
		}
		
		// Bytes after the declared XML length are ignored.
		byte[] payloadReceived = new byte[xmlLength];		
		System.arraycopy(datareceived, 44, payloadReceived, 0, xmlLength);
		
		// Pages (numbered from 1) are appended in order. Example: total 3 with three 100-byte
		// pages makes the third call pass 300 characters to elaborate. Page 1 or a page from
		// another vehicle starts a new message; an empty page, a total of zero or more than 20
		// pages, or a page out of sequence (a lost page) drops the accumulation.
		if (dlHeader.getXmlLength() > 0 && dlHeader.getTotalNumOfPages() > 0 && dlHeader.getTotalNumOfPages() <= 20) { // if is true i've to concatenate the page and when the counter is equale to total pageNumber i've to manage the CPDLC totalPageReceived
			VehicleDataLinkInMessage msgIn = new VehicleDataLinkInMessage();
			msgIn.setVid(dlHeader.getVid());
			// The vid comparison uses the vid as decoded into msgIn, and the value saved after it
			// becomes the reference for the next page.
			if (dlHeader.getCurrentPage() == 1 || !Objects.equals(page_vid, msgIn.getVid())) {
				full_XML = "";
				page_counter = 0;
			}
			page_vid = msgIn.getVid();
			page_counter++;
			if (dlHeader.getCurrentPage() != page_counter) {
				logger.logError(loggerCaller, "Datalink page " + dlHeader.getCurrentPage() + " out of sequence, message dropped");
				full_XML = "";
				page_counter = 0;
				return;
			}
			
			// Bytes are decoded with the platform default charset.
			String dataReceivedString = new String(payloadReceived);
			full_XML +=  dataReceivedString;			
			msgIn.setFullXML(full_XML);

			
			// The counter is reset before elaborate and the text cleared after it, so the next
			// page 1 starts a fresh message.
			if (page_counter ==  dlHeader.getTotalNumOfPages()) {
				
				page_counter = 0;
				logger.logError(loggerCaller ,"Ricevuto XML da Datalink\n:" + full_XML + "\n");
				
				// we have collected all XML fragments -> elaborate the full message
				elaborate(msgIn);
				full_XML = "";
			}		
		}
		else {
			full_XML = "";
			page_counter = 0;
    	}		
	}
		
	public  void elaborate(VehicleDataLinkInMessage msg) {
		
		// A null message or null XML produces no output.
		if (msg != null) {

			if (msg.getFullXML() != null) {

				// XML without a direction attribute leaves DIALOG_DIRECTION unset, and the message
				// is dropped here.
				IRawData jsonMessageData = buildJSONFromReceivedeXMLMessageData(msg.getFullXML(), msg.getVid());
				if (jsonMessageData.isNull("DIALOG_DIRECTION")) {
					return;
				}
				jsonMessageData.put("VID", msg.getVid().trim());
				String directionID = jsonMessageData.getSafeString("DIALOG_DIRECTION");
				String timestamp = jsonMessageData.getSafeString("TIMESTAMP");
				boolean responseRequired = jsonMessageData.getSafeBoolean("NEED_RESPONSE");
				try {
					// CPDLC records are written only for vids that already have a VEHICLE entry on
					// the blackboard.
					IRawData value = BlackBoardUtility.getDataOpt(DataType.VEHICLE.name(), msg.getVid().trim()).isPresent()
							? (IRawData)BlackBoardUtility.getDataOpt(DataType.VEHICLE.name(), msg.getVid().trim()).get()
							: null;
					if(value != null) {
						// LAST_DIRECTION is carried over from the previous CPDLC_VIF record for
						// this vid, or left empty when none exists.
						Optional<IRawData> lastValue = BlackBoardUtility.getDataOpt(DataType.CPDLC_VIF.name(),msg.getVid().trim());
						if (lastValue.isPresent()) {
							jsonMessageData.put("LAST_DIRECTION", lastValue.get().getSafeString("LAST_DIRECTION"));
						} else
							jsonMessageData.put("LAST_DIRECTION", "");
						// Example: vid "V1", direction "downlink" and timestamp "12:30:45" give
						// VIF_ID "V1_downlink_12:30:45".
						jsonMessageData.put("VIF_ID", msg.getVid().trim() + "_" + directionID + "_" + timestamp);
						jsonMessageData.put("LAST_TIME_UPDATE", System.currentTimeMillis());
						// Messages needing no response are closed at once. For a downlink message
						// this makes updateBlackBoardVehicCpdlc_Downlink remove the vid's downlink
						// entry.
						if (!responseRequired)
		        		jsonMessageData.put("STATUS_DIALOG", "CLOSE");	
	    		   	if (directionID.equals("downlink")) { 		
	    		   		IRawData vehic_cpdlc_map_DownLink = (IRawData)BlackBoardUtility.getDataOpt(DataType.BB_VEHICLE_CPDLC_DOWNLINK.name(),msg.getVid().trim()).orElse(RawDataFactory.create());
	    		   		updateBlackBoardVehicCpdlc_Downlink(jsonMessageData,vehic_cpdlc_map_DownLink,msg.getVid().trim());
	    		   	} else if (directionID.equals("uplink")) {
	    		   		BlackBoardUtility.getDataOpt(DataType.BB_VEHICLE_CPDLC_UPLINK.name(), msg.getVid().trim());    		
	    		   	}   		
	    		   	BlackBoardUtility.addData(DataType.CPDLC_VIF.name(),jsonMessageData); 
					}
				} catch (Exception e) {
					// Any failure, including a number format error thrown while parsing MIN or
					// MRN, is logged and not rethrown.
					logger.logFatal("elaborate()", e);
				}	
			}
		}	
	}
	
	/**
	 * A closed dialog removes the vid's downlink entry. Otherwise it writes a label with
	 * TIMESTAMP, MIN, VID and MRN under the vid.
	 */
	private static void updateBlackBoardVehicCpdlc_Downlink(IRawData cpdlcJson,IRawData mapFlighCpdlc,String vid) {
		if (mapFlighCpdlc == null) {
			mapFlighCpdlc = RawDataFactory.create();
		}		
		String message = cpdlcJson.getSafeString("DATA_MESSAGE");
		String min = cpdlcJson.getSafeString("MIN");
		String mrn = cpdlcJson.getSafeString("MRN");
		String timeStampemsg = cpdlcJson.getSafeString("TIMESTAMP");
		String strLabel = "";
		if (!cpdlcJson.isNull("STATUS_DIALOG") && cpdlcJson.getSafeString("STATUS_DIALOG").equals("CLOSE")) {
			BlackBoardUtility.removeData(DataType.BB_VEHICLE_CPDLC_DOWNLINK.name(),vid);
		} else {
			// "REQUEST TOW" is checked first, so text containing both phrases gets "RQ TOW". Text
			// with neither stores an empty label.
			if (message.contains("REQUEST TOW"))
				strLabel = "RQ TOW";
			else if (message.contains("PROCEED"))
				strLabel = "RQ PROC";
			
				mapFlighCpdlc.put("CPDLC_RQ_VIF", strLabel); 
			mapFlighCpdlc.put("TIMESTAMP", timeStampemsg); 
			mapFlighCpdlc.put("MIN", min);    	   				
			mapFlighCpdlc.put("VID", vid);    	   				
			mapFlighCpdlc.put("MRN", mrn);    				    	   				
			BlackBoardUtility.addData(DataType.BB_VEHICLE_CPDLC_DOWNLINK.name(),vid,mapFlighCpdlc);
		}
	}

	/**
	 * Build a serialized JSON message in response to the access link that exchanged
	 * a XML CPDLC message.
	 */
	public IRawData buildJSONFromReceivedeXMLMessageData(String CPDLCXml, String vid) {
		String loggerCaller = "buildJSONFromReceivedeXMLMessageData()";
		IRawData jsonToReturn = RawDataFactory.create();
		VIFMessage vehicleMessage = new VIFMessage();
		DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
		try {
			// do not resolve external entities or DTDs from received XML
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The XML string is encoded with the platform default charset before parsing.
			InputStream iss = new ByteArrayInputStream(CPDLCXml.getBytes()); 
			Document doc = builder.parse(iss);
			// normalize merges adjacent text nodes, so each element's text is read from a single
			// first child.
			doc.getDocumentElement().normalize();

			// Fills both the record and vehicleMessage in a single depth-first walk.
			visitRecursivelyCPDLCXmlAndCreateJson(doc, jsonToReturn, vehicleMessage);
			vehicleMessage.setJson(jsonToReturn);
			vehicleMessage.setVid(vid);
			// Only the most recent message is kept in receivedMessages.
			receivedMessages.clear();
			receivedMessages.add(vehicleMessage); 
 			
		} catch (ParserConfigurationException | SAXException | IOException e) {

			// On a parser failure the method returns the record as filled so far, which is empty
			// when parsing itself failed.
			logger.logDebug(loggerCaller, "ParserConfigurationException CPDLCXml ---- " + CPDLCXml);
			logger.logFatal(loggerCaller,e);
		}

		return jsonToReturn;
	}

	/**
	 * visit recursive a XML Aviation Cpdlc format andcreate a JSON
	 * @param node
	 * @param json
	 * @param vehicleMessage
	 */
	public void visitRecursivelyCPDLCXmlAndCreateJson(Node node, IRawData json, VIFMessage vehicleMessage) {

		// Visits every child depth-first, recursing into Package and NetMessage nodes too, so a
		// later matching element overwrites earlier values.
		NodeList list = node.getChildNodes();

		for (int i = 0; i < list.getLength(); i++) {

			Node childNode = list.item(i);

			if (childNode.getNodeName().equals("Package")) {
				// DOM getAttribute returns an empty string for a missing attribute, so a Package
				// without DirectionID stores an empty direction and sets neither flag.
				String commDirection = ((Element)childNode).getAttribute("DirectionID");
				if (commDirection.equals("uplink")) {
					json.put("ISLISCPDLCOUT", true);
					json.put("ISLISCPDLCIN", false);						
				} else if (commDirection.equals("downlink")) {
					json.put("ISLISCPDLCOUT", false);
					json.put("ISLISCPDLCIN", true);						
				}
				json.put("DIALOG_DIRECTION",  commDirection);
				vehicleMessage.setDirectionId(commDirection);
				String receivedTimestampAttValue = ((Element)childNode).getAttribute("timestamp");
				if (receivedTimestampAttValue != null) {
					// Takes the text after the first 'T' and cuts it to 8 characters, so
					// "...T12:30:45.500" gives "12:30:45". Without a 'T', indexOf returns -1 and
					// the value is kept from its start.
					String timestamp = receivedTimestampAttValue.substring(1 + receivedTimestampAttValue.indexOf('T')); 
					json.put("TIMESTAMP", timestamp.substring(0, Math.min(timestamp.length(), 8)));
					vehicleMessage.setTimestamp(timestamp.substring(0, Math.min(timestamp.length(), 8)));
				}

				String messageIdentificationNumber = ((Element)childNode).getAttribute("MIN");
				if (messageIdentificationNumber != null && !messageIdentificationNumber.isEmpty()) {
					// A non-numeric MIN or MRN throws NumberFormatException, which ends the walk
					// and reaches elaborate's catch.
					vehicleMessage.setMessageIdentifierNumber(Integer.parseInt(messageIdentificationNumber));
					json.put("MIN", messageIdentificationNumber);
				}

				String messageReplayNumber = ((Element)childNode).getAttribute("MRN");
				if (messageReplayNumber != null && !messageReplayNumber.isEmpty()) {
					vehicleMessage.setMessageReplyNumber(Integer.parseInt(messageReplayNumber));
					json.put("MRN", messageReplayNumber);
				}
			}
			else if (childNode.getNodeName().equals("NetMessage")) {
				// If either value is non-numeric, both ids are set to -1, but the raw strings are
				// still stored in the record.
				String netMessageClassId = ((Element)childNode).getAttribute("ClassId");
				String netMessageId = ((Element)childNode).getAttribute("Id");
				if (netMessageClassId != null && netMessageId != null) {

					try{
						vehicleMessage.setClasseID(Integer.parseInt(netMessageClassId));
						vehicleMessage.setMessageID(Integer.parseInt(netMessageId));
					}
					catch(Exception e){
						vehicleMessage.setClasseID(-1);
						vehicleMessage.setMessageID(-1);
					}
					json.put("MESSAGE_CLASSID", netMessageClassId);
					json.put("MESSAGE_ID", netMessageId);

					searchInTableMessage(netMessageClassId, netMessageId, mapPointer);

					// Built after the ids are set on vehicleMessage, since the data section starts
					// from its human-readable message id.
					String messageDataSection = retriveMessageDataSection(childNode, vehicleMessage);
					json.put("DATA_MESSAGE", messageDataSection);	

					// A response is required only for downlink messages of class 16. The direction
					// comes from a Package element visited earlier in the walk.
					if ((vehicleMessage.getDirectionId().equals("downlink")) && (vehicleMessage.getClasseID() == 16)) {
						json.put("NEED_RESPONSE", true);
					} else
						json.put("NEED_RESPONSE", false);

					json.setOperation(Operation.INSERT);

					json.put("ANSWER", "");
					vehicleMessage.setMessageDataSection(messageDataSection);
				}

			}

			visitRecursivelyCPDLCXmlAndCreateJson(childNode, json, vehicleMessage);
		}
	}

	/**
	 * Collects the trimmed text of each element's first child into a list keyed by element name,
	 * in document order. For example, <PointName> A1 </PointName> adds "A1" under "PointName".
	 */
	public void searchForPositionRecursively(Node childNode,String dataType,HashMap<String,ArrayList<String>> placeHolderList) {
		if (childNode.getNodeType() == Node.ELEMENT_NODE && childNode.getFirstChild() != null) {
			String value = childNode.getFirstChild().getNodeValue();
			// isBlank also covers the empty string, so whitespace-only text is never collected.
			if (value != null && !value.equals("") && value.isBlank() == false && value.isEmpty() == false) {
				if(placeHolderList.containsKey(childNode.getNodeName()) == false) {
					placeHolderList.put(childNode.getNodeName(), new ArrayList<String>());
				}
				placeHolderList.get(childNode.getNodeName()).add(value.trim());
			}
		}

		if (childNode.hasChildNodes()) {
			int len = childNode.getChildNodes().getLength();
			NodeList list = childNode.getChildNodes();
			for (int i=0;i<len;i++) {
				searchForPositionRecursively(list.item(i),dataType,placeHolderList);
			}
		}
	}

	private String retriveMessageDataSection(Node dataNode, VIFMessage vehicleMessage) {
		// Starts from the message's human-readable id and appends route points taken from the
		// collected element text.
		StringBuilder stringToFormat = new StringBuilder(vehicleMessage.getHumanReadbleMessageId());
		HashMap<String,ArrayList<String>> listPlaceholder = new HashMap<>();
		searchForPositionRecursively(dataNode,"",listPlaceholder);

		// create the String for human note
		if (vehicleMessage.getDirectionId().equals("downlink")) {
			// With two or more LocationDesignator values, the first two become "From" and "To". A
			// single value is appended only when the base text is exactly "REQUEST PROCEED TO".
			ArrayList<String> points = listPlaceholder.get("LocationDesignator");
			if (points != null && points.size() >1) {
				stringToFormat.append(" From ").append(points.get(0)).append(" To ").append(points.get(1));
			} else if (points != null) {
				if (stringToFormat.toString().equals("REQUEST PROCEED TO")) {
					stringToFormat.append(" ").append(points.get(0));
				}	
			}
		} else {
			ArrayList<String> points = listPlaceholder.get("PointName");
			if (points != null && points.size() >1) {
				// For uplink messages, the PointName order is swapped. Values [B, A] give " From A
				// To B".
				stringToFormat.append(" From ").append(points.get(1)).append(" To ").append(points.get(0));
			}	
		}		

		return stringToFormat.toString();
	}
	
	public static VehicleDataLinkTemplateMessage searchInTableMessage(
			String netMessageClassId, String netMessageId,
			HashMap<VehicleDataLinkInMessage, ArrayList<VehicleDataLinkTemplateMessage>> map) {
		// Linear scan that returns the first template whose class id and id both match, or null.
		// HashMap key order is unspecified, so among duplicate keys the winner is arbitrary.
		// Non-numeric arguments throw NumberFormatException.
		Set<VehicleDataLinkInMessage> keys = map.keySet();
		for (VehicleDataLinkInMessage dataLinkMessageClass : keys) {
			if (dataLinkMessageClass.getClassId() == Integer.parseInt(netMessageClassId)) {
				for (VehicleDataLinkTemplateMessage templateMessage : map.get(dataLinkMessageClass)) {
					if (templateMessage.getId() == Integer.parseInt(netMessageId)) {
						return templateMessage;						
					}
				}
			}
		}
		return null;
	}
}
