package XAI.XAIData.flight;
import XAI.XAIUtilities.ICAOCodeTableManager;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;
import applicationLIS.BlackBoardUtility_LIS;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Optional;

public class FlightDataCDB {

	/**
	 * Always formats with '.' as the decimal separator, whatever the default locale is. It writes
	 * up to 16 fraction digits, drops trailing zeros and uses no grouping, so 12.5 becomes "12.5"
	 * and 12.0 becomes "12".
	 */
	final DecimalFormat df; 

    {
        df = new DecimalFormat("#.################", new DecimalFormatSymbols(Locale.US));
    }

    private boolean isPending = false;

    private boolean isActiveVisual = false;

    private boolean isActiveInstrumental = false;

    private boolean isActive = false;

    private boolean isLiveVisual = false;

    private boolean isLiveInstrumental = false;

    private boolean isLive = false;

    private boolean isTerminated = false;

    //AXPRA/TXPRA 
    public boolean isAxpar = false;
    public boolean isTxpar = false;

    //DRAWING_SECTION
    private String flightRule1 = "";

    private String flightRule2 = "";
    
    private Mts mts = Mts.UNCORRELATE_STATUS;
    
    private Mts template = Mts.UNCORRELATE_STATUS;

    private int flightRecNum;

    private int flightRadarState;

    private int authorizedLevelInt = 65535;

    private int csi;

    private int lss;

    private String pssr = "";

    private String assr = "";

    private String bckSsr = "";

    private String nssr = "";

    private int mse = 0;

    private int gnss = 0;

    private String sectName = ""; 

    private int sectorIndex;

    private String registrationNumber = "";

    private int mdsIntValue;

    private int brnavIntValue;

    //ADDITIONAL_DATA_SECTION
    private String ptas = "";

    private String datalinkEquipment;

    private String flightFdmProceduralState;

    private boolean flightLinked;

    private boolean checkedFlight;

    private int flightPointsNum = 0;

    private int lrpIndex = -1;
    
    private int systemTrackNumber;
    
    private int slotTimeMQ;
    
    private int slotTime;
    
    private long slotTimeDatetime;
    
    private int authPushBackMQ;
    
    private int authPushBack;
    
    private long authPushBackDatetime;

    private int clearToLandMQ;
    
    private int clearToLand;
    
    private long clearToLandDatetime;
    
    private long adsu = 0l;
    
    private String icaoCountry = "";
    
    private String icaoCode = "";
    
    
    private String route = "";
    
    private boolean isGround;

    //points collection
    private int trajectoryPointNumber = 0;
    
    /**
     * Fixed capacity of 300. trajectoryPointNumber must never exceed it, because every loop
     * indexes point[] up to that count.
     */
    private final FlightPoint[] point = new FlightPoint[300];

	private int ownerSymbol = 0;
	
	private int nextOwnerSymbol = 0;
	
	private int coordinationStatus = 0;
	
	private String lsv = "-1"; // -- default lsv
	
    private boolean potentialLevelBust = false;
    
    private boolean cflDeviationFlag = false;

	private int mes;
	
	private boolean isIOATList;
	
	
	/**
	 * Builds the trajectory payload from the non-null points. The array can hold fewer entries
	 * than trajectoryPointNumber, because null slots are skipped.
	 */
	public IRawData createNewTrajectory(BlackBoardConstants_LIS.DataType dataType) {
		
		IRawData rawDataTrajec = RawDataFactory.create();
		
		IRawDataArray trajectoryJsonArray = RawDataFactory.createArray();
		
		boolean isSuaIOAT = false;
		
		int firstUIndex = -1;
		
		int lastUIndex = -1;
		
		// Finds the first and last points whose name starts with "Sua". Both stay -1 when there is
		// none.
		for (int j = 0; j < trajectoryPointNumber; j++) {
			
			if(point[j] != null && point[j].getPointName().startsWith("Sua")) {
				
				if(firstUIndex == -1) {
					
					firstUIndex = j;
				}
				
				lastUIndex = j;
			}
		} 
		
		for (int i = 0; i < trajectoryPointNumber; i++) {
			
			if (point[i] != null) {
				
				IRawDataElement json = RawDataFactory.createElem();
				
				json.put("X", df.format(point[i].getLongitude()));
				
				json.put("Y", df.format(point[i].getLatitude()));
				
				json.put("PT", point[i].getPointType());
				
				json.put("LEV", point[i].getCrossingLevelOnPoint());
				
				json.put("TAS", point[i].getTrueAirSpeedOverPoint());
				
				json.put("NAME", point[i].getPointName());
				
				json.put("RESPN", point[i].getPointRespName());
				
				json.put("OVF", point[i].isOverflownState());
				
				json.put("ETO", Utils.convertMinutesToHMString(point[i].getExtimateTimeOverPoint()));
				
				// Reset for each point so a hidden flag never carries over to the next point.
				isSuaIOAT = false;
				
				// Only points strictly between the first and last "Sua" points are hidden, and
				// only for an IOAT list. The two boundary points stay visible. With a single "Sua"
				// point, first equals last, so nothing is hidden.
				if(isIOATList && firstUIndex != -1 && lastUIndex != -1 && i > firstUIndex && i < lastUIndex) {
					
					isSuaIOAT = true;
				}
				
				json.put("VISIBLE", !isSuaIOAT);
				
				double pDis = point[i].getPDis();

				String pDisStr = "";

				// -1 marks an absent distance and is sent as an empty string. The same rule
				// applies to PTIM, CDIS and CTIM below.
				if(pDis != (double)-1) {

					pDisStr = Utils.roundToInt(pDis).toString();
				}
				
				json.put("PDIS", pDisStr);

                int pTim = point[i].getPTim();

                String pTimStr = "";

                if(pTim != -1) {

                    pTimStr = Integer.toString(pTim);
                }
				
				json.put("PTIM", pTimStr);

                double cDis = point[i].getCDis();

                String cDisStr = "";

                if(cDis != (double)-1) {

                    cDisStr = Utils.roundToInt(cDis).toString();
                }

                json.put("CDIS", cDisStr);

				int cTim = point[i].getCTim();
				
				String cTimStr = "";

				if(cTim != -1) {

					cTimStr = Integer.toString(cTim);
                }
				
				json.put("CTIM", cTimStr);
                
				json.put("XRF", point[i].getXrf());

                json.put("SOP", point[i].getSop());

                json.put("SPT",point[i].getSpecialPointType().toString());

                json.put("LRP", point[i].isLrp());
                
                json.put("FLAGS", point[i].getFlags());
                
                json.put("EDIT", point[i].getGof());

                trajectoryJsonArray.put(json);
			}
        }
		
		rawDataTrajec.put("TRJ_ARRAY", trajectoryJsonArray);
        rawDataTrajec.put("FLIGHT_NUM", this.flightRecNum);
        
        // Only probe trajectories carry PROBE_ID, built as the flight number plus "_PROBE", e.g.
        // 42 gives "42_PROBE".
        if(dataType == BlackBoardConstants_LIS.DataType.FLIGHT_PROBE) {
        	
        	rawDataTrajec.put("PROBE_ID",  this.flightRecNum + "_PROBE");
        }
		
        return rawDataTrajec;
    }

    /**
     * Lists the sectors the trajectory crosses, in order. Consecutive points with the same SOP
     * collapse into one entry, but a sector entered again later appears again. The result is
     * stored as a string with double quotes turned into single quotes.
     */
    public void createRespTraversal(IRawData jsonFlight){
        IRawDataArray jsonArray = RawDataFactory.createArray();
        int previoussop = -1;
        int idxCurrent =  getCurrent(jsonFlight.getSafeInt("NXS"));
        for(int i = 0; i < trajectoryPointNumber; i++){
            if (point[i] != null) {
                int sop = point[i].getSop();
                if(sop != previoussop){
                    IRawDataElement json = RawDataFactory.createElem();
                    json.put("SCT",BlackBoardUtility_LIS.searchSECTOR_NAME(String.valueOf(sop)));
                    // The current sector is the one reported by getCurrent for the NXS sector.
                    // Every entry with that SOP is marked current, not just the first.
                    if(( idxCurrent != -1) && (idxCurrent == sop))
                        json.put("ISCURRENT",true);
                    else
                        json.put("ISCURRENT",false);
                    jsonArray.put(json);
                }
                previoussop = sop;
            }
        }
        jsonFlight.put("SCTTRAV_ARRAY", jsonArray.toString().replace("\"", "'"));
    }

    /**
     * Returns the SOP of the point just before the first point whose SOP equals nxsSector. The
     * loop starts at 1 because it reads point[i-1]. The result is -1 when no point from index 1 on
     * matches.
     */
    private int getCurrent(int nxsSector){
        for(int i = 1; i < trajectoryPointNumber; i++){
            if(point[i] != null){
                if(nxsSector == point[i].getSop()){
                    return point[i-1].getSop();
                }
            }
        }
        return -1;
    }


    /**
     * Scans from the point before cfpIndex for the first point of type I, J or K and returns its
     * name. The result is empty when cfpIndex is -1 or no such point follows.
     */
    private String getNextPointAfterDyout(int cfpIndex) {
	    String nextPoint = "";
        if(cfpIndex != -1) {

            for (int i = (cfpIndex - 1); i < trajectoryPointNumber; i++) {

                if (point[i] != null) {

                    if (point[i].getPointType().equals("I") ||
                            point[i].getPointType().equals("J") ||
                            (point[i].getPointType().equals("K"))) {

                        nextPoint = point[i].getPointName();

                        break;
                    }
                }
            }
        }

        return nextPoint;
    }

    /**
     * True only when isStr is set and the blackboard holds no BB_STR_ACK entry for this flight.
     */
    private static boolean validateSTR(boolean isStr, String flightNum) {
        return (isStr && BlackBoardUtility
                    .getDataOpt(BlackBoardConstants_LIS.DataType.BB_STR_ACK.name(), flightNum).isEmpty());
    }

    /**
     * Returns an empty string when no case matches. The CLD_SENT and RCD_UNABLE checks run last,
     * so they decide the result for those states.
     */
    private static String getDclArrowImage(Dsa dsa, Dsg dsg, Dcs dcs) {
        String result = "";
        if (dsa == Dsa.OPEN_DIALOG && dcs == Dcs.RCD_RECEIVED) { // aperta
            result = "DOWN_cyan";
        }
        if (dsg == Dsg.CLOSED_DIALOG && dcs == Dcs.CDA_RECEIVED) { // chiusura
            result = "";
        }
        if (dcs == Dcs.CLD_SENT) { // clearance delivered
            result = "UP_yellow";
        }
        if (dcs == Dcs.RCD_UNABLE) { // unable
            result = "DOWN_orange";
        }
        return result;
    }
    
    /**
     * Checks whether the track's climb or descent rate close to the
     * authorized level indicates a potential level bust.
     *
     * @return true if a potential level bust is detected
     */
    public boolean calculatePLB() {
        
        // Cleared first so a missing track, a CFL deviation or a zero rate all return false
        // instead of an earlier result.
        potentialLevelBust = false;
        
        final Optional<IRawData> jsonTrack = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.TRACK.name(),
        		String.valueOf(getSystemTrackNumber()));
        
        if(jsonTrack.isPresent()) {

            int lev = jsonTrack.get().getSafeInt("LEV");
            int rocd = jsonTrack.get().getSafeInt("ROCD");

            // A level of 0 from the track falls back to lsv, which must parse as an integer. Its
            // default "-1" puts the level below the bands unless the authorized level is near -1.
            if (lev == 0) {
                lev = Integer.parseInt(lsv);
            }

            potentialLevelBust = false;

            // Example with an authorized level of 300, a first threshold of 10 and a second of 20.
            // A descent at 305 uses the first descend rate, and a descent at 315 uses the second.
            // A climb at 295 uses the first climb rate, and a climb at 285 uses the second. The
            // bands do not overlap as long as both thresholds are positive and the second is
            // larger, so at most one rate applies.
            if (!cflDeviationFlag && rocd != 0) {

                int rate_threscold = 0;

                // -- compute level thresholds around the authorized level
                final int f_threscold_c = authorizedLevelInt - getFirstPotentialLevelBustThr();
                final int s_threscold_c = authorizedLevelInt - getSecondPotentialLevelBustThr();
                final int f_threscold_d = authorizedLevelInt + getFirstPotentialLevelBustThr();
                final int s_threscold_d = authorizedLevelInt + getSecondPotentialLevelBustThr();

                // -- lev diff check
                if ((lev <= s_threscold_d) && (lev > f_threscold_d) && (rocd < 0)) {

                    rate_threscold = getSecondRateDescendThr();
                }

                // -- lev diff check
                if ((lev > authorizedLevelInt) && (lev <= f_threscold_d) && (rocd < 0)) {

                    rate_threscold = getFirstRateDescendThr();
                }

                // -- lev diff check
                if ((lev < authorizedLevelInt) && (lev >= f_threscold_c) && (rocd > 0)) {

                    rate_threscold = getFirstRateClimbThr();
                }

                // -- lev diff check
                if ((lev < f_threscold_c) && (lev >= s_threscold_c) && (rocd > 0)) {

                    rate_threscold = getSecondRateClimbThr();
                }

                // -- rate check
                if ((rate_threscold != 0) && (Math.abs(rocd) > rate_threscold)) {

                    setPotentialLevelBust(true);
                }
            }
        }

        return potentialLevelBust;
    }

    public void setOwnerSymbol(int ownerSymbol) {
    	this.ownerSymbol = ownerSymbol;
    }

    public int getOwnerSymbol() {
        return this.ownerSymbol;
    }

	public void setNextOwnerSymbol(int nextOwnerSymbol) {
		this.nextOwnerSymbol = nextOwnerSymbol;
	}

	public int getNextOwnerSymbol() {
		return this.nextOwnerSymbol;
	}
	
	public Mts getMts() {
    	
        return mts;
    }
	
	/**
	 * The template is recomputed only here. Changing the track number, the terminated flag or the
	 * OLDI data later does not refresh it until the next call.
	 */
	public void setMtsValue(int mts) {
    	
        this.mts = Mts.fromValue(mts);
        
        updateTemplate();
    }
	
    public Mts getTemplate() {
    	
        return template;
    }
    
    private void updateTemplate() {
    	
    	// An uncorrelated flight that already has a system track number is shown as nearby.
    	if(mts == Mts.UNCORRELATE_STATUS && getSystemTrackNumber() != FlightDbItem.ABSENT_STN) {
        	
        	template = Mts.NEARBY_STATUS;
        	
        } else if(mts == Mts.NEARBY_FUTURE_STATUS || mts == Mts.NEARBY_NEXT_LEG_STATUS
        		|| mts == Mts.NEARBY_PAST_STATUS || mts == Mts.AIS_ABR_STATUS || mts == Mts.SMT_NEARBY_LEG_STATUS) {
        	
        	template = Mts.NEARBY_STATUS;
        } else if(mts == Mts.SMT_NOTIFIED_STATUS) {
        	
        	template = Mts.NOTIFIED_STATUS;
        } else {
        	
        	template = mts;
        	
        	// A controlled flight in its last sector can switch to hand-off or notify templates
        	// from the OLDI tables. When neither table matches, it stays CONTROLLED_STATUS.
        	if(mts == Mts.CONTROLLED_STATUS && iAmLastSector()) {
        	
	        	if (Utils.isPresentInTable(this.getOldiTraQuadrupla(), FlightConstants.HAND_PROP_OLDI_Table)) {
					
					template = Mts.HAND_SEN_STATUS;
					
				} else if (Utils.isPresentInTable(this.getOldiTraQuadrupla(), FlightConstants.NOTIFY_NERABY_OLDI_Table)) {
					
					// A terminated flight found in the notify table is shown as nearby instead of
					// notified.
					if(isTerminated()) {
						
						template = Mts.NEARBY_STATUS;
						
					} else {
						
						template = Mts.NOTIFIED_STATUS;
					}
	 			}
	        	
        	} else if(mts == Mts.TENTATIVE_STATUS && iAmFirstSector()) {
        		
        		// This check runs before the OLDI receive table, so a missing COF always gives
        		// AIS_STATUS.
        		if(this.getCsDrawing() == CsDrawing.CS_COF_NOT_RECEIVED) {
        			
        			template = Mts.AIS_STATUS;
        			
        		} else if (Utils.isPresentInTable(this.getOldiRecQuadrupla(), FlightConstants.HAND_REC_OLDI_Table)) {
					
					template = Mts.HAND_REC_STATUS;
				}
        	}
        }
    }
    
    //AXPRA/TXPRA
    public boolean isAxpra() {
        return isAxpar;
    }

    public void setAxpar(boolean isAxpar) {
        this.isAxpar = isAxpar;
    }

    public boolean isTxpra() {
        return isTxpar;
    }

    public void setTxpar(boolean isTxpar) {
        this.isTxpar = isTxpar;
    }

    //DRAWING_SECTION METHODS
    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public boolean isActiveVisual() {
        return isActiveVisual;
    }

    public void setActiveVisual(boolean isActiveVisual) {
        this.isActiveVisual = isActiveVisual;
    }

    public boolean isActiveInstrumental() {
        return isActiveInstrumental;
    }

    public void setActiveInstrumental(boolean isActiveInstrumental) {
        this.isActiveInstrumental = isActiveInstrumental;
    }

    public boolean isLiveVisual() {
        return isLiveVisual;
    }

    public void setLiveVisual(boolean isLiveVisual) {
        this.isLiveVisual = isLiveVisual;
    }

    public boolean isLiveInstrumental() {
        return isLiveInstrumental;
    }

    public void setLiveInstrumental(boolean isLiveInstrumental) {
        this.isLiveInstrumental = isLiveInstrumental;
    }

    public boolean isTerminated() {
        return isTerminated;
    }

    public void setTerminated(boolean isTerminated) {
        this.isTerminated = isTerminated;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getFlightRule1() {
        return flightRule1;
    }

    public void setFlightRule1(String flightRule1) {
        this.flightRule1 = flightRule1;
    }

    public String getFlightRule2() {
        return flightRule2;
    }

    public void setFlightRule2(String flightRule2) {
        this.flightRule2 = flightRule2;
    }

    public String getPssr() {
        return pssr;
    }

    public void setPssr(String pssr) {
        this.pssr = pssr;
    }

    public String getAssr() {
        return assr;
    }

    public void setAssr(String assr) {
        this.assr = assr;
    }

    public String getBckSsr() {
        return bckSsr;
    }

    public void setBckSsr(String bckSsr) {
        this.bckSsr = bckSsr;
    }

    public String getNssr() {
        return nssr;
    }

    public void setNssr(String nssr) {
        this.nssr = nssr;
    }

    public int getCsi() {
        return csi;
    }

    public void setCsi(int csi) {
        this.csi = csi;
    }

    public int getLss() {
        return lss;
    }

    public void setLss(int lss) {
        this.lss = lss;
    }

    public boolean getIsGround() {
        return isGround;
    }

    public void setIsGround(boolean isGround) {
        this.isGround = isGround;
    }

    public int getMdsIntValue() {
        return mdsIntValue;
    }

    public void setMdsIntValue(int mdsIntValue) {
        this.mdsIntValue = mdsIntValue;
    }

    public int getFlightRadarState() {
        return flightRadarState;
    }

    public void setFlightRadarState(int flightRadarState) {
        this.flightRadarState = flightRadarState;
    }

    public int getMse() {
        return mse;
    }

    public void setMse(int mse) {
        this.mse = mse;
    }

    public int getGnss() {
        return gnss;
    }

    public void setGnss(int gnss) {
        this.gnss = gnss;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public int getSectorIndex() {
        return sectorIndex;
    }

    public void setSectorIndex(int sectorIndex) {
        this.sectorIndex = sectorIndex;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public int getBrnavIntValue() {
        return brnavIntValue;
    }

    public void setBrnavIntValue(int brnavIntValue) {
        this.brnavIntValue = brnavIntValue;
    }

    /**
     * A null default becomes "". An index outside brnavTable returns the default.
     */
    public String brnavStringValue(String defValue) {
    	
    	if(defValue == null) {
    		
    		defValue = "";
    	}
    	
        String brnavLoc = defValue;
        
        int brnavIntValue = getBrnavIntValue();
        
        if (brnavIntValue >= 0 && brnavIntValue < FlightDefaultDBConstants.brnavTable.length) {
        	
            brnavLoc = FlightDefaultDBConstants.brnavTable[brnavIntValue];
        }
        
        return brnavLoc;
    }

	public String getPtas() {
		
		return ptas;
	}

	public void setPtas(String ptas) {
		
		this.ptas = ptas;
	}

    public String getDatalinkEquipment() {
        return datalinkEquipment;
    }

    public void setDatalinkEquipment(String datalinkEquipment) {
        this.datalinkEquipment = datalinkEquipment;
    }

    public String getFlightFdmProceduralState() {
        return flightFdmProceduralState;
    }

    public void setFlightFdmProceduralState(String flightFdmProceduralState) {
        this.flightFdmProceduralState = flightFdmProceduralState;
    }

	public boolean isFlightLinked() {
		
		return flightLinked;
	}
	
	public boolean isCheckedFlight() {
		
		return checkedFlight;
	}

	public void setFlightLinked(boolean flightLinked) {
		
		this.flightLinked = flightLinked;
	}
	
    public void setCheckedFlight(boolean checkedFlight) {
		
		this.checkedFlight = checkedFlight;
	}

	public int getFlightPointsNum() {
		
		return flightPointsNum;
	}

	public void setFlightPointsNum(int flightPointsNum) {
		
		this.flightPointsNum = flightPointsNum;
	}

	public int getLrpIndex() {
		
		return lrpIndex;
	}

	public void setLrpIndex(int lrpIndex) {
		
		this.lrpIndex = lrpIndex;
	}
	
	public long getAdsu() {
		return adsu;
	}

	/**
	 * -1 resets the address to 0 and clears both ICAO fields. Any other value, 0 included, is
	 * looked up in the ICAO code table.
	 */
	public void setAdsu(long adsu) {

		if (adsu == -1l){
			this.adsu = 0l;
			icaoCountry = "";
			icaoCode = "";
		}else{
			this.adsu = adsu;
			ICAOCodeTableManager.ICAOInput input = ICAOCodeTableManager.getInstance().getInput(this.adsu);
			icaoCountry = input.getMark();
			icaoCode = input.getCode();
		}
	}

	public String getIcaoCountry() {
		return icaoCountry;
	}
	
	public String getIcaoCode() {
		
		return icaoCode;
	}
	
	public String getRoute() {
		
		return route;
	}

	/**
	 * Stored trimmed. The route must not be null.
	 */
	public void setRoute(String route) {
		
		this.route = route.trim();
	}
	
	public int getSlotTimeMQ() {
		return slotTimeMQ;
	}

	public void setSlotTimeMQ(int slotTimeMQ) {
		this.slotTimeMQ = slotTimeMQ;
	}

	public int getSlotTime() {
		return slotTime;
	}

	public void setSlotTime(int slotTime) {
		this.slotTime = slotTime;
	}

	public long getSlotTimeDatetime() {
		return slotTimeDatetime;
	}

	public void setSlotTimeDatetime(long slotTimeDatetime) {
		this.slotTimeDatetime = slotTimeDatetime;
	}

	public int getAuthPushBackMQ() {
		return authPushBackMQ;
	}

	public void setAuthPushBackMQ(int authPushBackMQ) {
		this.authPushBackMQ = authPushBackMQ;
	}

	public int getAuthPushBack() {
		return authPushBack;
	}

	public void setAuthPushBack(int authPushBack) {
		this.authPushBack = authPushBack;
	}

	public long getAuthPushBackDatetime() {
		return authPushBackDatetime;
	}

	public void setAuthPushBackDatetime(long authPushBackDatetime) {
		this.authPushBackDatetime = authPushBackDatetime;
	}

	public int getClearToLandMQ() {
		return clearToLandMQ;
	}

	public void setClearToLandMQ(int clearToLandMQ) {
		this.clearToLandMQ = clearToLandMQ;
	}

	public int getClearToLand() {
		return clearToLand;
	}

	public void setClearToLand(int clearToLand) {
		this.clearToLand = clearToLand;
	}

	public long getClearToLandDatetime() {
		return clearToLandDatetime;
	}

	public void setClearToLandDatetime(long clearToLandDatetime) {
		this.clearToLandDatetime = clearToLandDatetime;
	}
	
	public int getSystemTrackNumber() {
		
		return systemTrackNumber;
	}

	public void setSystemTrackNumber(int systemTrackNumber) {
		
		this.systemTrackNumber = systemTrackNumber;
	}
	
	/**
	 * Get coordination status of this flight
	 * @return value of coordination status
	 * 
	 */
   	public int getCoordinationStatus() {
   		
   		return coordinationStatus;
   	}
   	
   	/**
     * Set the new coordination status
     * @param coordinationStatus new coordination status
     */
	public void setCoordinationStatus(int coordinationStatus) {
		
		this.coordinationStatus = coordinationStatus;
	}
}
