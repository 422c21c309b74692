package XAI.XAIComponents.FlightDataController;

import DormeMex.CDBMessage;
import DormeMex.HDIFlightDelProbeGroupSubHeader;
import XAI.XAIData.flight.CoordId;
import XAI.XAIData.flight.DeleteSingleProbe_Msg;
import XAI.XAIData.flight.FlightCoordData;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.flight.FlightPoint;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.leonardo.infrastructure.Pair;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import usi.FlightPlanAirOpt;
import usi.TrajItemT;

/**
 * Elaboration of flight data received from CDB: coordinations, runway and
 * procedural codes, trajectory points, SSR codes and probe deletion requests.
 */
public class FlightDataElaboration {

	private final static ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);

	private FlightDataCDB flightData;

	private int airlandStatus;


	/**
	 * Returns the list entry whose unique coordination id matches, marked UPDATE. When there is no
	 * match, a new entry marked INSERT is appended to coordList, so the caller's list grows as a
	 * side effect.
	 */
	private static FlightCoordData retriveOrCreateCoordination(ArrayList<FlightCoordData> coordList, CoordId receivedUniqueCoordId )
	{
		FlightCoordData flightCoordData = null;
		boolean found = false;
		for (int j = 0; (j < coordList.size()) && !found; j++)
		{
			if (coordList.get(j).getUniqueCoordId() == receivedUniqueCoordId)
			{
				flightCoordData = coordList.get(j);
				flightCoordData.setOperation(Operation.UPDATE);
				found = true;
			}
		}
		if (!found)
		{
			flightCoordData = new FlightCoordData();
			flightCoordData.setOperation(Operation.INSERT);
			flightCoordData.setCoordId(receivedUniqueCoordId);
			coordList.add(flightCoordData);
		}
		return flightCoordData;
	}

	/**
	 * Method dedicated to the cancellation of data related to the management of
	 * coordinations received by CDB
	 * @param flightRecNum int - this is the unique code of the flight
	 */
	private void deleteFlightCoordData(int flightRecNum)
	{
		// This clears the cached coordinations of every flight, not only flightRecNum. After that,
		// only the blackboard entries whose FLIGHT_NUM equals flightRecNum are removed.
		flightsCoordMap.clear();

		Map<String,IRawData> selectedList = BlackBoardUtility.getSelectedData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), new Pair("FLIGHT_NUM",String.valueOf(flightRecNum)));
		selectedList.keySet().forEach(it->BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name(), it));
	}

	/**
	 * Method dedicated to the cancellation of data related to the management of
	 * coordinations received from CDB
	 * @param flightRecNum int - this is the unique code of the flight
	 */
	@SuppressWarnings("unused")
	private void removeFlightCoordData(int flightRecNum)
	{
		ArrayList<FlightCoordData> coordList = flightsCoordMap.get(flightRecNum);
		// An entry holding an empty list stays in the map.
		if ( (coordList != null) && (coordList.size() > 0) )
			flightsCoordMap.remove(flightRecNum);
	}

	/**
	 * Method dedicated to the setting of the flight procedural status
	 * 
	 * @param flightProceduralStatus String - This is the code coming from CDB
	 */
	private void setProceduralStatus(String flightProceduralStatus)
	{
		final String loggerCaller = "setProceduralStatus()";

		// identificare con precisione il contenuto della variabile
		switch(flightProceduralStatus)
		{
		case "VE":
		case "VT":
			flightData.setPending(true);
			break;
		case "VV":
			flightData.setActive(true);
			flightData.setActiveVisual(true);
			break;
		case "PR":
		case "PA":
			flightData.setActiveInstrumental(true);
			flightData.setActive(true);
			break;
		case "DR":
		case "DA":		
		case "TP":
		case "TA":
			flightData.setLive(true);
			flightData.setLiveInstrumental(true);
			break;
		case "DV":
			flightData.setLiveVisual(true);
			flightData.setLive(true);
			break;
		case "TL":
		case "TE":
			flightData.setTerminated(true);
			break;
		default:
			logger.logDebug(loggerCaller, "Wrong FlightProceduralStatus received : "+flightProceduralStatus);
			break;		
		}
	}


	/**
	 * Method used to translate a CDB encoded value into a string containing look & fly format of runway
	 * 
	 * @param cdbCodedRwy first byte contains runway for departure, second contains runway for arrival
	 * @param runwayType should be DEP or ARR
	 * @return runway number on two digits followed by the optional direction (R or L)
	 */
	private static String convertFromCdbCodedRwy(byte[] cdbCodedRwy, String runwayType)
	{
		StringBuilder runwayLoc = new StringBuilder();
		short runwayNum = 0;
		int runwayDirByte = 0;
		StringBuilder runwayDir = new StringBuilder();
		if ( runwayType.equals("ARR") )
		{
			// The low 6 bits hold the runway number (0-63) and the top 2 bits hold the side: 1
			// gives R, 2 gives L, and 0 or 3 give no suffix. For example, 0x49 gives dir 1 and num
			// 9, so the result is "09R".
			runwayNum = (short) (cdbCodedRwy[1] & 0x3F);
			runwayDirByte = (cdbCodedRwy[1] & 0xC0) >> 6;
			if ( runwayDirByte == 1 )
				runwayDir.append("R");
			else if ( runwayDirByte == 2 )
				runwayDir.append("L");
		}
		else if ( runwayType.equals("DEP") )
		{
			runwayNum = (short) (cdbCodedRwy[0] & 0x3F);
			runwayDirByte = (byte) ((cdbCodedRwy[0] & 0xC0) >> 6);
			if ( runwayDirByte == 1 )
				runwayDir.append("R");
			else if ( runwayDirByte == 2 )
				runwayDir.append("L");
		}

		// Pads to two digits. Any runwayType other than ARR or DEP yields "00".
		if (runwayNum < 10)
			runwayLoc.append("0");
		runwayLoc.append(String.valueOf(runwayNum));
		runwayLoc.append(runwayDir);

		return runwayLoc.toString();
	}

	/**
	 * Method dedicated to completing the point data array associated with the trajectory
	 * @param trajectory ArrayList<TrajItemT> 
	 * @param lastReportFixIndex int 
	 * @param trajFixNumb int 
	 */
	private void fillPointArray (ArrayList<TrajItemT> trajectory, int lastReportFixIndex, int trajFixNumb)
	{
		final String loggerCaller = "fillPointArray()";

		double cdis = 0;
		int ctim  = 0;
		final int sopTWR = BlackBoardUtility_LIS.getSectorIndexTWR();
		try
		{
			flightData.setTrajectoryPointNumber(trajFixNumb);

			// cap the stored number of trajectory points
			if(flightData.getTrajectoryPointNumber() > 300) {
				flightData.setTrajectoryPointNumber(300);
			}

			for(int i = 0; i < trajFixNumb; i++)
			{
				flightData.setPoint(new FlightPoint(), i);

				if(trajectory.get(i).hasPt()) {
					flightData.getPoint(i).setPointType(String.valueOf((char)Utils.getUcharFromByte(trajectory.get(i).getPt())));
				}

				if(trajectory.get(i).hasXlv()) {					
					flightData.getPoint(i).setCrossingLevelOnPoint(trajectory.get(i).getXlv());
				}

				if(trajectory.get(i).hasPn()) 
				{
					String pointName = Utils.byteArrayToStringUTF8(trajectory.get(i).getPn());
					flightData.getPoint(i).setPointName(Utils.byteArrayToStringUTF8(trajectory.get(i).getPn()));

					// A name of at least 5 characters that starts with TOC, with characters 4-5
					// accepted by isDoubleOrInt, sets the TOC fix index. A later matching point
					// overwrites an earlier one, and the TOD check works the same way.
					if(pointName.length() >= 5 && pointName.substring(0, 3).equalsIgnoreCase("TOC") && Utils.isDoubleOrInt(pointName.substring(3, 5)) > -1) {
						flightData.setTOCfixId((short) i);
					}

					if(pointName.length() >= 5 && pointName.substring(0, 3).equalsIgnoreCase("TOD") && Utils.isDoubleOrInt(pointName.substring(3, 5)) > -1) {    
						flightData.setTODfixId((short) i);
					}
				}

				// The raw X/Y are divided by 16 to get nautical miles for WorldPointNM. For
				// example, a raw 160 becomes 10.0 NM.
				double x = trajectory.get(i).getX() / 16d;
				double y = trajectory.get(i).getY() / 16d;

				WorldPointNM pointXY = new WorldPointNM(x, y);
				LatLon pointLL = ConversionFunction.XYToLL(pointXY);

				flightData.getPoint(i).setLongitude(pointLL.getLongitude());
				flightData.getPoint(i).setLatitude( pointLL.getLatitude());

				flightData.getPoint(i).setDMS(ConversionFunction.getDMS(pointLL, Boolean.FALSE));

				// ETO is counted in quarter-minutes. Integer division gives whole minutes, and *15
				// gives seconds. For example, an eto of 10 gives 2 minutes and 150 s.
				flightData.getPoint(i).setExtimateTimeOverPoint(trajectory.get(i).getEto() / 4);
				//ESTIMATED TIME OVER POINT IN SEC ELAPSED FROM 1-1-1970
				flightData.getPoint(i).setExtimateTimeOverPointSecFromEpoch(trajectory.get(i).getEto() * 15L);
				flightData.getPoint(i).setTrueAirSpeedOverPoint(trajectory.get(i).getTas());
				flightData.getPoint(i).setLrp(false);

				//	check if point is last point reported
				if(i == lastReportFixIndex) {
					flightData.getPoint(i).setLrp(true);
				}

				//	compute overflown state
				int toOverflyIndex = 0;
				int startIndex = 1;
				// With no reported fix (-1), no point is overflown and legs are measured from
				// point 1. Otherwise points 0..lastReportFixIndex are overflown and legs start
				// just after it. For example, with lastReportFixIndex = 3, points 0-3 are
				// overflown and point 4 is the first with PTim/PDis, and its CTim/CDis start
				// counting from point 3.
				if(lastReportFixIndex != -1) {
					toOverflyIndex = lastReportFixIndex + 1;
					startIndex = toOverflyIndex;			
				}

				flightData.getPoint(i).setOverflownState(i < toOverflyIndex);

				// These are zeroed first so that points before startIndex carry no leg or
				// cumulative values.
				flightData.getPoint(i).setPTim(0);
				flightData.getPoint(i).setPDis(0);
				flightData.getPoint(i).setCTim(0);
				flightData.getPoint(i).setCDis(0);

				// startIndex is at least 1 whenever lastReportFixIndex is -1 or higher, so i-1 is
				// a valid index.
				if(i >= startIndex) {
					flightData.getPoint(i).setPTim( Utils.timeMinuteQuartersDifference(trajectory.get(i-1).getEto(), trajectory.get(i).getEto() ));
					flightData.getPoint(i).setPDis( calculateDistance(i, i-1, trajectory));
					ctim += Utils.timeMinuteQuartersDifference(trajectory.get(i-1).getEto(), trajectory.get(i).getEto());
					cdis += calculateDistance(i, i-1, trajectory);
					flightData.getPoint(i).setCTim(ctim);
					flightData.getPoint(i).setCDis(cdis);
				}

				//	EXTRACTING FLAGS
				boolean bValue;

				//	xrf: exit fix
				bValue = (trajectory.get(i).getFlags() & 128) == 128;
				flightData.getPoint(i).setXrf(bValue);

				//	gof: sector crossing fix
				bValue = (trajectory.get(i).getFlags() & 8) == 8;
				flightData.getPoint(i).setGof(bValue);

				//	CHDY SOP
				flightData.getPoint(i).setSop(trajectory.get(i).getSop());

				flightData.getPoint(i).setFlags((short)trajectory.get(i).getFlags());

				// Only intermediate points (not the first or last) that are not yet overflown,
				// lying in the TWR sector, mark the flight enroute. A sopTWR of -1 disables the
				// check.
				if((i > 0) && (i < trajFixNumb-1) && (!flightData.getPoint(i).isOverflownState()) && (sopTWR != -1)) {
					if(flightData.getPoint(i).getSop() == sopTWR) {
						flightData.setEnroute(true);
					}
				}

				// ENDTT is forced to overflown only after the enroute check above, so that check
				// still sees this point's original state.
				if(flightData.getPoint(i).getPointName().equalsIgnoreCase("ENDTT")) {
					flightData.getPoint(i).setOverflownState(true);
				}
			}	//FINE DEL FOR
		} catch (Exception e) {
			logger.logFatal(loggerCaller, e);
		}
	}

	/**
	 * Method dedicated to calculating the distance between two points of the trajectory
	 * @param currIndex int 
	 * @param precIndex int 
	 * @param trajectory ArrayList<TrajItemT> 
	 * @return double value
	 */
	private static double calculateDistance (int currIndex, int precIndex, ArrayList<TrajItemT> trajectory)
	{
		double cdis = 0.0;
		// Returns 0 for the first point or when there is no preceding index.
		if ( (currIndex > 0) && (precIndex != -1) )
		{
			double x = trajectory.get(currIndex).getX() / 16.0;
			double y = trajectory.get(currIndex).getY() / 16.0;
			WorldPointNM currXY = new WorldPointNM(x, y);
			LatLon curr2D = ConversionFunction.XYToLL(currXY);

			x = trajectory.get(precIndex).getX() / 16.0;
			y = trajectory.get(precIndex).getY() / 16.0;
			WorldPointNM precXY = new WorldPointNM(x, y);
			LatLon prec2D = ConversionFunction.XYToLL(precXY);

			cdis = ConversionFunction.disgeod(curr2D.getLatitude(), curr2D.getLongitude(), prec2D.getLatitude(), prec2D.getLongitude());
		}
		return cdis;
	}

	/**
	 * Method dedicated to extracting the departure parking bay from the
	 * CDB encoded extended parking bay
	 * @param cdbCodedExtPkbay byte[]: first 4 bytes for DEP, other 4 for ARR
	 * @return info String, empty when no departure parking bay is present
	 */
	private static String convertCdbCodedExtPkbayToDepPkbay(byte[] cdbCodedExtPkbay)
	{
		String text = "";
		// Expects at least 8 bytes: 0-3 for DEP and 4-7 for ARR. A zero first byte of a block
		// means that block is absent. The bytes are decoded with the platform default charset.
		if (cdbCodedExtPkbay != null && cdbCodedExtPkbay[0] != 0)
		{
			try {
				text = Utils.trimSpaceAndZeroesEndString(new String(cdbCodedExtPkbay, 0, 4));
			} catch (Exception e) {
				logger.logFatal("Fatal:", e);
			}
		}
		return text;
	}

	/**
	 * Method dedicated to extracting the arrival parking bay from the
	 * CDB encoded extended parking bay
	 * @param cdbCodedExtPkbay byte[]: first 4 bytes for DEP, other 4 for ARR
	 * @return info String, empty when no arrival parking bay is present
	 */
	private static String convertCdbCodedExtPkbayToArrPkbay(byte[] cdbCodedExtPkbay)
	{
		String text = "";
		if (cdbCodedExtPkbay != null && cdbCodedExtPkbay[4] != 0)
		{
			try {
				text = Utils.trimSpaceAndZeroesEndString(new String(cdbCodedExtPkbay, 4, 4));
			} catch (Exception e) {
				logger.logFatal("Fatal:", e);
			}
		}
		return text;
	}

	private int getAirLandStatus() {
		return airlandStatus;
	}

	public void setAirLandStatus(int _value) {
		this.airlandStatus = _value;
	}

	/**
	 * Method dedicated to converting data encoded according to CDB
	 *  into a numeric value
	 * @param rvsmValue int
	 * @return int
	 */
	private static int decodeRvsm(int rvsmValue)
	{
		//decodifo come operazione bit a bit
		int decoded_value = rvsmValue & 0x7F;
		return decoded_value;
	}

	/**
	 * Method dedicated to converting data encoded in SSR format into a string value
	 * @param _value int
	 * @return String
	 */
	private static String decodeSSR(int _value)
	{
		final String loggerCaller = "decodeSSR()";

		final int MAX_USHORT_VALUE = 0xFFFF; 

		final byte BLANK = 0x20;// 32 ' '

		int mac = 0;
		
		//	*bcode          0-9
		//	*bmode         P12ABD N
		byte[] bcode = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39};			//numbers 0 - 9
		byte[] bmode = {0x50, 0x31, 0x32, 0x41, 0x42, 0x44, BLANK, 0x4e};	//ascii of alphabet

		byte[] mcode = new byte[5];

		byte block;
		try{

			// Bits 21-23 pick the format. When they are all zero, the low 16 bits hold a mode
			// block plus four 3-bit octal digits. When they are nonzero, the value holds 4-bit
			// digits.
			if ( (_value & 0xE00000) != 0) {
				//se entro qui _value è a 4 cifre

				if ( (_value & 0xE00000) == 0xE00000) {
					//entro in questo ramo solo se una delle prime tre cifre è =F quindi NO SSR

					if (_value == FlightDbItem.DUMMY_SSR) {
						mcode[0] = BLANK;// ' '
						mcode[1] = BLANK;// ' '
						mcode[2] = BLANK;// ' '
						mcode[3] = BLANK;// ' '
						mcode[4] = BLANK;// ' '
					} 
					else {
						mcode[0] = bmode[ (byte) (((_value & 0xF0000) >> 16) & MAX_USHORT_VALUE)];
						mcode[1] = bcode[ (byte) (((_value & 0xF000) >>12) & MAX_USHORT_VALUE)];
						mcode[2] = bcode[ (byte) (((_value & 0xF00) >> 8) & MAX_USHORT_VALUE)];
						mcode[3] = bcode[ (byte) (((_value & 0xF0) >> 4) & MAX_USHORT_VALUE)];
						// ATTENTO A QUESTA ULTIMA
						mcode[4] = bcode[ (byte) ((_value & 0xF) & MAX_USHORT_VALUE)];

					}
				}
				else {

					// Here bits 21-23 are 1-6, and that value indexes bmode directly.
					block = (byte)((_value & 0xE00000) >> 21 & MAX_USHORT_VALUE);

					if (_value == FlightDbItem.DUMMY_SSR) {
						mcode[0] = BLANK;// ' '
						mcode[1] = BLANK;
						mcode[2] = BLANK;
						mcode[3] = BLANK;
						mcode[4] = BLANK;		//ASCII spazio bianco
					} else {
						mcode[0] = bmode[block];					//0x50 = P
						mcode[1] = bcode[ (byte) (((_value & 0xF000) >> 12) & MAX_USHORT_VALUE)];//compreso 0 - F ossia 0 - 15
						mcode[2] = bcode[ (byte) (((_value & 0xF00) >> 8) & MAX_USHORT_VALUE)];//su 4 bit c'è da 0 - 8 incluso: 9 - F c'è anche se caratteri ascii non compaiono
						mcode[3] = bcode[ (byte) (((_value & 0xF0) >> 4) & MAX_USHORT_VALUE)];
						mcode[4] = bcode[ (byte) ((_value & 0xF) & MAX_USHORT_VALUE)];
					}

				}
			} 
			else {

				// For example, mac 0xF51 gives block 0 and digits 7,5,2,1, so the result is
				// bmode[0] followed by "7521". 0xFFFF gives five blanks.
				mac = _value & MAX_USHORT_VALUE;
				block = (byte) ((( mac &   0xE000 ) >>  13) & MAX_USHORT_VALUE) ;
				if (mac == MAX_USHORT_VALUE) {
					mcode[0] = BLANK; //blank
					mcode[1] = BLANK;
					mcode[2] = BLANK;
					mcode[3] = BLANK;
					mcode[4] = BLANK;		//ASCII spazio bianco
				} else {
					mcode[0] = bmode[block];					//0x50 = P
					mcode[1] = bcode[ (mac & 0xE00) >> 9 & 0xFF];
					mcode[2] = bcode[ (mac & 0x1C0) >> 6 & 0xFF];
					mcode[3] = bcode[ (mac & 0x38) >> 3 & 0xFF];
					// ATTENTO A QUESTA ULTIMA
					mcode[4] = bcode[ (mac & 0x7) & 0xFF];
				}
			}
			
		}
		catch(Exception e){
			// Any out-of-range index lands here, and the result becomes five blanks. The returned
			// string always has five characters.
			logger.logError(loggerCaller,e);
			mcode[0] = BLANK;
			mcode[1] = BLANK;
			mcode[2] = BLANK;
			mcode[3] = BLANK;
			mcode[4] = BLANK;
		}

		return Utils.byteArrayToStringUTF8(mcode);
	}

	static class TestataSemplice
	{
		public long msgSize;	//	32
		public short msgID;	//	8
		public short flowID;	//	8
		public short response_code;  // 8
		public short man_out;	//	8
	}

	static class SubHeader
	{
		public short FlightRecNum;
		public short OrderID;
		public short UsiLenght;
	} 



	public String decodeDeleteSingleMsgProbeToBCV(CDBMessage cdbMessage) throws Exception 
	{
		final String loggerCaller = "decodeDeleteSingleMsgProbeToBCV()";

		TestataSemplice usiTestSemplDelProbe = new TestataSemplice ();
		SubHeader subHeaderDelProbe = new SubHeader ();

		usiTestSemplDelProbe.msgSize = cdbMessage.getSimpleHeader().getMsgSize();
		usiTestSemplDelProbe.msgID = cdbMessage.getSimpleHeader().getMsgID();
		usiTestSemplDelProbe.flowID = cdbMessage.getSimpleHeader().getFlowID();
		usiTestSemplDelProbe.response_code = cdbMessage.getSimpleHeader().getResponseCode();
		usiTestSemplDelProbe.man_out = (short) cdbMessage.getSimpleHeader().getManAut();

		// Returns the callsign when the payload parses and carries one. It returns "" for an empty
		// payload, a missing callsign, or a parse failure.
		HDIFlightDelProbeGroupSubHeader usiSubHeaddel = new HDIFlightDelProbeGroupSubHeader(cdbMessage.getPayload());

		subHeaderDelProbe.UsiLenght = usiSubHeaddel.getUsiLenght();

		if (usiSubHeaddel.getUsiLenght() > 0)
		{	
			try 
			{
				FlightPlanAirOpt itemDelProbe = new FlightPlanAirOpt();
				itemDelProbe.parse(usiSubHeaddel.getUsiPayLoad(), usiSubHeaddel.getUsiPayLoad().length);

				if(!itemDelProbe.hasCs())
				{
					logger.logDebug(loggerCaller, "decodeDeleteSingleMsgProbeToBCV with no callsign!!");
					return "";
				}

				// Must run before the removal below, which builds its key from
				// DeleteSingleProbe_Msg's static search result.
				DeleteSingleProbe_Msg.init(itemDelProbe.getCs());

				//	remove the probe data of the flight from the blackboard
				encodeFlightDeleteSingleProbeToBCV();

				return itemDelProbe.getCs();

			} catch (InvalidProtocolBufferException e) {
				logger.logFatal(loggerCaller, e);
			}
		}
		else
		{
			logger.logError(loggerCaller,"PROBLEMA: usiSubHeaddel con LUNGHEZZA : "+usiSubHeaddel.getUsiLenght());
		}
		return "";
	}



	/**
	 * The same "<found id>_PROBE" key is removed from the flight, trajectory and order probe data
	 * types.
	 */
	private static void encodeFlightDeleteSingleProbeToBCV()
	{
		//	id to be single probe search
		String probeIDFlight = Strings.concat(DeleteSingleProbe_Msg.searchFlightIntoBlackboard(), "_PROBE");

		//	clear flight probe into blackboard 
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), probeIDFlight);

		//	clear jtr probe related
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name(), probeIDFlight);

		//	clear related order
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probeIDFlight);

	}
	
	/**
	 * Method dedicated to deleting a single probe from the blackboard
	 * @param probeId String - ID to be searched
	 */
	public static void deleteSingleProbeFromBB(String probeId)
	{
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), probeId);
		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name(), probeId);

		BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.ORDER_PROBE.name(), probeId);

	}
	
	/**
	 * Keyed by flight record number.
	 */
	private final Map<Integer, ArrayList<FlightCoordData>> flightsCoordMap = new HashMap<Integer, ArrayList<FlightCoordData>>();

}
