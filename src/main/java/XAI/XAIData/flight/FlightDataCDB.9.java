package XAI.XAIData.flight;

import applicationLIS.BlackBoardConstants_LIS;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.IRawDataArray;
import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import java.util.Optional;
import java.util.Set;
import usi.HDIFlightNotify;

/**
 * Per-flight state held as plain fields with accessors, plus static helpers that read rules from
 * the blackboard and apply them to IRawData flight records.
 */
public class FlightDataCDB {

  private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataCDB.class);
  private boolean isPending = false;
  private boolean isActive = false;
  private boolean isLive = false;
  private boolean holdingInProgress;
  private boolean isDepartureListSector;
  private boolean isArrivalListSector;
  private boolean isDepartureList;
  private boolean isDepartureLabel;
  private boolean isArrivalList;
  private boolean isRtiEnabled;
  private boolean isTipEnabled;
  private boolean isClearTakeOffOrder = false;
  private boolean isNewClearToLand = false;
  private CooDrawing cooDrawing = CooDrawing.XFL_NULL_VALUE;
  private int infofl = 0;
  private String ssrCodeNotConformance = "";
  private boolean potentialCoordinationFailure = false;
  private boolean verticalDeviationFlag = false;
  private boolean cflDeviationFlag = false;
  private boolean missedApproach = false;
  private FdmFlightRules fdmFlightRules;
  private FdmFlightStatus fdmFlightPlanStatus;
  private FdmFlightPlanStatus fdmFlightStatus;

  private FdmSector fdmSector;
  private FdmPosition fdmPosition;
  private FdmAtcFunction fdmAtcFunction;
  private boolean pointOutRxFlag = false;
  private boolean pointOutTxFlag = false;
  private String pointOutTxSector = "";
  private String pointOutRxSector = "";
  private boolean externalPointOutRxFlag = false;
  private boolean externalPointOutTxFlag = false;
  private int externalPointOutRxStatus = 0;
  private int externalPointOutTxStatus = 0;

  private String dateOfFlight = "";

  private boolean isSpecialEsb = false;
  private boolean isDepartureEsb = false;
  private boolean isArrivalEsb = false;
  private String esbInboundFix = "";
  private String esbInboundFixEto = "";
  private String esbOutboundFix = "";
  /**
   * Unlike the other ESB strings, this one starts as null, so getEsbOutboundFixEto returns null
   * until it is set.
   */
  private String esbOutboundFixEto;
  private String esbFix1 = "";
  private String esbFixEto1 = "";
  private String esbFix2 = "";
  private String esbFixEto2 = "";
  private String esbFix3 = "";
  private String esbFixEto3 = "";

  private boolean isRpas;
  private String procedure;
  private String instruction;
  private String payload;
  private String missionType;
  private String pilotContact;
  private String pilotId;
  private int acf;
  /**
   * This stays true until setSqKCondition is called, after which it reflects the status values.
   */
  private boolean sqkCondition = true;
  private boolean isEnroute = false;
  private boolean flightIsOnlyAOI = false;
  private HDIFlightNotify flight;
  private short orderId = 0;
  private boolean noApmAlarm = false;

  public void setCflDeviationFlag(boolean cflDeviationFlag) {
    this.cflDeviationFlag = cflDeviationFlag;
  }

  public String getSsrCodeNotConformance() {
    return ssrCodeNotConformance;
  }

  public void setSsrCodeNotConformance(String ssrCodeNotConformance) {
    this.ssrCodeNotConformance = ssrCodeNotConformance;
  }

  public boolean isPotentialCoordinationFailure() {
    return potentialCoordinationFailure;
  }

  public void setPotentialCoordinationFailure(boolean potentialCoordinationFailure) {
    this.potentialCoordinationFailure = potentialCoordinationFailure;
  }

  public boolean isVerticalDeviationFlag() {
    return verticalDeviationFlag;
  }

  public void setVerticalDeviationFlag(boolean verticalDeviationFlag) {
    this.verticalDeviationFlag = verticalDeviationFlag;
  }

  public boolean isDepartureLabel() {
    return isDepartureLabel;
  }

  public void setDepartureLabel(boolean departureLabel) {
    isDepartureLabel = departureLabel;
  }

  public FdmSector getFdmSector() {
    return fdmSector;
  }

  public void setFdmSector(FdmSector fdmSector) {
    this.fdmSector = fdmSector;
  }

  public FdmFlightRules getFdmFlightRules() {
    return fdmFlightRules;
  }

  public void setFdmFlightRules(FdmFlightRules fdmFlightRules) {
    this.fdmFlightRules = fdmFlightRules;
  }

  public FdmFlightStatus getFdmFlightPlanStatus() {
    return fdmFlightPlanStatus;
  }

  public void setFdmFlightPlanStatus(FdmFlightStatus fdmFlightPlanStatus) {
    this.fdmFlightPlanStatus = fdmFlightPlanStatus;
  }

  public FdmFlightPlanStatus getFdmFlightStatus() {
    return fdmFlightStatus;
  }

  public void setFdmFlightStatus(FdmFlightPlanStatus fdmFlightStatus) {
    this.fdmFlightStatus = fdmFlightStatus;
  }

  public FdmPosition getFdmPosition() {
    return fdmPosition;
  }

  public void setFdmPosition(FdmPosition fdmPosition) {
    this.fdmPosition = fdmPosition;
  }

  public FdmAtcFunction getFdmAtcFunction() {
    return fdmAtcFunction;
  }

  public void setFdmAtcFunction(FdmAtcFunction fdmAtcFunction) {
    this.fdmAtcFunction = fdmAtcFunction;
  }

  public boolean isPointOutRxFlag() {
    return pointOutRxFlag;
  }

  public void setPointOutRxFlag(boolean pointOutRxFlag) {
    this.pointOutRxFlag = pointOutRxFlag;
  }

  public boolean isPointOutTxFlag() {
    return pointOutTxFlag;
  }

  public void setPointOutTxFlag(boolean pointOutTxFlag) {
    this.pointOutTxFlag = pointOutTxFlag;
  }

  public boolean isExternalPointOutRxFlag() {
    return externalPointOutRxFlag;
  }

  public void setExternalPointOutRxFlag(boolean externalPointOutRxFlag) {
    this.externalPointOutRxFlag = externalPointOutRxFlag;
  }

  public boolean isExternalPointOutTxFlag() {
    return externalPointOutTxFlag;
  }

  public void setExternalPointOutTxFlag(boolean externalPointOutTxFlag) {
    this.externalPointOutTxFlag = externalPointOutTxFlag;
  }

  public int getExternalPointOutRxStatus() {
    return externalPointOutRxStatus;
  }

  public void setExternalPointOutRxStatus(int externalPointOutRxStatus) {
    this.externalPointOutRxStatus = externalPointOutRxStatus;
  }

  public int getExternalPointOutTxStatus() {
    return externalPointOutTxStatus;
  }

  public void setExternalPointOutTxStatus(int externalPointOutTxStatus) {
    this.externalPointOutTxStatus = externalPointOutTxStatus;
  }

  public String getPointOutTxSector() {
    return pointOutTxSector;
  }

  public void setPointOutTxSector(String pointOutTxSector) {
    this.pointOutTxSector = pointOutTxSector;
  }

  public String getPointOutRxSector() {
    return pointOutRxSector;
  }

  public void setPointOutRxSector(String pointOutRxSector) {
    this.pointOutRxSector = pointOutRxSector;
  }

  public String getDateOfFlight() {
    return dateOfFlight;
  }

  public void setDateOfFlight(String dateOfFlight) {
    this.dateOfFlight = dateOfFlight;
  }

  public boolean isSpecialEsb() {
    return isSpecialEsb;
  }

  public void setSpecialEsb(boolean specialEsb) {
    isSpecialEsb = specialEsb;
  }

  public boolean isDepartureEsb() {
    return isDepartureEsb;
  }

  public void setDepartureEsb(boolean departureEsb) {
    isDepartureEsb = departureEsb;
  }

  public boolean isArrivalEsb() {
    return isArrivalEsb;
  }

  public void setArrivalEsb(boolean arrivalEsb) {
    isArrivalEsb = arrivalEsb;
  }

  public String getEsbInboundFix() {
    return esbInboundFix;
  }

  public void setEsbInboundFix(String esbInboundFix) {
    this.esbInboundFix = esbInboundFix;
  }

  public String getEsbInboundFixEto() {
    return esbInboundFixEto;
  }

  public void setEsbInboundFixEto(String esbInboundFixEto) {
    this.esbInboundFixEto = esbInboundFixEto;
  }

  public String getEsbOutboundFix() {
    return esbOutboundFix;
  }

  public void setEsbOutboundFix(String esbOutboundFix) {
    this.esbOutboundFix = esbOutboundFix;
  }

  public String getEsbOutboundFixEto() {
    return esbOutboundFixEto;
  }

  public void setEsbOutboundFixEto(String esbOutboundFixEto) {
    this.esbOutboundFixEto = esbOutboundFixEto;
  }

  public String getEsbFix1() {
    return esbFix1;
  }

  public void setEsbFix1(String esbFix1) {
    this.esbFix1 = esbFix1;
  }

  public String getEsbFix1Eto() {
    return esbFixEto1;
  }

  public void setEsbFix1Eto(String esbFix1Eto) {
    this.esbFixEto1 = esbFix1Eto;
  }

  public String getEsbFix2() {
    return esbFix2;
  }

  public void setEsbFix2(String esbFix2) {
    this.esbFix2 = esbFix2;
  }

  public String getEsbFix2Eto() {
    return esbFixEto2;
  }

  public void setEsbFix2Eto(String esbFix2Eto) {
    this.esbFixEto2 = esbFix2Eto;
  }

  public String getEsbFix3() {
    return esbFix3;
  }

  public void setEsbFix3(String esbFix3) {
    this.esbFix3 = esbFix3;
  }

  public String getEsbFix3Eto() {
    return esbFixEto3;
  }

  public void setEsbFix3Eto(String esbFix3Eto) {
    this.esbFixEto3 = esbFix3Eto;
  }

  public boolean isRtiEnabled() {
    return isRtiEnabled;
  }

  public void setRtiEnabled(boolean rtiEnabled) {
    isRtiEnabled = rtiEnabled;
  }

  public boolean isTipEnabled() {
    return isTipEnabled;
  }

  public void setTipEnabled(boolean tipEnabled) {
    isTipEnabled = tipEnabled;
  }

  public boolean isHoldingInProgress() {
    return holdingInProgress;
  }

  public void setHoldingInProgress(boolean holdingInProgress) {
    this.holdingInProgress = holdingInProgress;
  }

  public void setFlight(HDIFlightNotify flight) {
    this.flight = flight;
  }

  public String getProcedure() {
    return procedure;
  }

  public void setProcedure(String procedure) {
    this.procedure = procedure;
  }

  public String getInstruction() {
    return instruction;
  }

  public void setInstruction(String instruction) {
    this.instruction = instruction;
  }

  public String getPayload() {
    return payload;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public String getMissionType() {
    return missionType;
  }

  public void setMissionType(String missionType) {
    this.missionType = missionType;
  }

  public String getPilotContact() {
    return pilotContact;
  }

  public void setPilotContact(String pilotContact) {
    this.pilotContact = pilotContact;
  }

  public void setIsRpas(boolean isRpas) {
    this.isRpas = isRpas;
  }

  public String getPilotId() {
    return pilotId;
  }

  public void setPilotId(String pilotId) {
    this.pilotId = pilotId;
  }

  public int getAcf() {
    return acf;
  }

  public void setAcf(int acf) {
    this.acf = acf;
  }


  // The condition holds only while none of the status values is 4, 6 or 8
  public void setSqKCondition() {
    // This assigns rather than combines, so each call starts from the Tcuds result. The later
    // checks can only clear the flag, never set it back.
    sqkCondition = !(this.getTcuds() == 4 || this.getTcuds() == 6 || this.getTcuds() == 8);
    if (this.getCmuds() == 4 || this.getCmuds() == 6 || this.getCmuds() == 8) sqkCondition = false;
    if (this.getCxuds() == 4 || this.getCxuds() == 6 || this.getCxuds() == 8) sqkCondition = false;
    if (this.getVcuds() == 4 || this.getVcuds() == 6 || this.getVcuds() == 8) sqkCondition = false;
    if (this.getVcdds() == 4 || this.getVcdds() == 6 || this.getVcdds() == 8) sqkCondition = false;
    if (this.getScuds() == 4 || this.getScuds() == 6 || this.getScuds() == 8) sqkCondition = false;
    if (this.getRmdds() == 4 || this.getRmdds() == 6 || this.getRmdds() == 8) sqkCondition = false;
    if (this.getScdds() == 4 || this.getScdds() == 6 || this.getScdds() == 8) sqkCondition = false;
    if (this.getRmuds() == 4 || this.getRmuds() == 6 || this.getRmuds() == 8) sqkCondition = false;
  }

  public boolean getSqKCondition() {
    return sqkCondition;
  }

  public int getCooRem() {
    return cooDrawing.value();
  }

  public void setCooDrawingValue(int cooDrawing) {
    this.cooDrawing = CooDrawing.fromValue(cooDrawing);
  }

  public void setOrderId(short orderID) {
    this.orderId = orderID;
  }

  public short getOrderId() {
    return this.orderId;
  }

  public void setNoApmAlarm(boolean value) {
    this.noApmAlarm = value;
  }

  public boolean getNoApmAlarm() {
    return this.noApmAlarm;
  }

  public boolean isEnroute() {
    return isEnroute;
  }

  public void setEnroute(boolean enroute) {
    isEnroute = enroute;
  }

  public String getFCK() {
    String fck;
    // The result is "Y" only when the masked bits equal exactly 64. Any other result, including
    // zero, gives "N".
    if ((infofl & InfoflType.FCK.value()) == 64) {
      fck = "Y";
    } else {
      fck = "N";
    }
    return fck;
  }

  public String getFlightDir() {
    // Masked results 0 to 7 map to a direction. Any other value gives the empty string.
    int fd = infofl & InfoflType.FD.value();
    String flightDir = "";
    switch (fd) {
      case 0:
        flightDir = "N";
        break;
      case 1:
        flightDir = "S";
        break;
      case 2:
        flightDir = "E";
        break;
      case 3:
        flightDir = "O";
        break;
      case 4:
        flightDir = "NE";
        break;
      case 5:
        flightDir = "NO";
        break;
      case 6:
        flightDir = "SE";
        break;
      case 7:
        flightDir = "SO";
        break;
      default:
        flightDir = "";
    }

    return flightDir;
  }

  public String getMissedApproachStr() {
    String ma = "";
    if (missedApproach) ma = "MA";
    return ma;
  }

  public String getComputeEsbType() {
    String esb_Type = "";

    // Both flags are cleared on every call, before any check, so after this method
    // isClearTakeOffOrder() and isNewClearToLand() return false whatever the setters stored.
    isClearTakeOffOrder = false;
    isNewClearToLand = false;

    // The departure list takes precedence over the arrival list. Within it, pending is tested
    // before active, so a flight that is both reports DEP.
    if (isDepartureList) {
      if (isPending) {
        esb_Type = "DEP";
      } else if (isActive && this.getTacEvent().value() != 2) {
        esb_Type = "ACT";
      } else if (isActive && this.getTacEvent().value() == 2) {
        esb_Type = "TAXI";
      } else {
        if (isDepartureList) {
          if (isClearTakeOffOrder) {
            esb_Type = "RWY";
          }
        }
      }
    } else if (isArrivalList) {
      // ARR needs the flight to be active or live and its template value to be 1.
      if ((isActive || isLive) && this.getTemplate().value() == 1) {
        esb_Type = "ARR";
      } else if (isArrivalList && isNewClearToLand) {
        esb_Type = "RWY";
      }
    } else {
      // With neither list flag set, only en route flights get CTR. Otherwise the result is the
      // empty string.
      if (this.isEnroute()) {
        esb_Type = "CTR";
      }
    }
    return esb_Type;
  }

  public boolean isFlightIsOnlyAOI() {
    return flightIsOnlyAOI;
  }

  public void setFlightIsOnlyAOI(boolean flightIsOnlyAOI) {
    this.flightIsOnlyAOI = flightIsOnlyAOI;
  }

  public boolean isArrivalListSector() {
    return isArrivalListSector;
  }

  public void setArrivalListSector(boolean arrivalListSector) {
    isArrivalListSector = arrivalListSector;
  }

  public boolean isDepartureListSector() {
    return isDepartureListSector;
  }

  public void setDepartureListSector(boolean departureListSector) {
    isDepartureListSector = departureListSector;
  }

  /**
   * This method is static and works on the record passed in, not on an instance. It always writes
   * TEMPLATE_STRING and TEMPLATE_COLOR into that record.
   */
  public static void setTemplateAndColor(IRawData flight) {
    String colorTemplate = "#FFFF00";
    String template = "UNKWON";

    Optional<IRawData> envOwn = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
    // ENV_OWN must be on the blackboard. Calling get() on an empty Optional throws
    // NoSuchElementException before any template is set.
    String familyType = envOwn.get().getSafeString("FAMILY_TYPE");

    Optional<IRawData> jsonCheckRules = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.PRELOADED_CHECK_TEMPLATE.name(),"CHECK_TEMPLATE");
    String templateFlight = flight.getSafeString("TEMPLATE");

    if (jsonCheckRules.isPresent()) {
      // The rule list is selected by the flight's own TEMPLATE value.
      IRawDataArray templateTypeArray = jsonCheckRules.get().getSafeRawDataArray(templateFlight);
      for (Object element : templateTypeArray) {
        IRawDataElement jsonElement = (IRawDataElement) element;
        // FAMILY is written into the flight before matching so rules can test it like any other
        // field. It stays in the record whether or not a rule matches.
        flight.put("FAMILY", familyType);
        boolean check = checkValues(flight, jsonElement.getSafeElement("CHECK_FIELD"));
        // The first matching rule wins, and later entries in the array are not checked.
        if (check) {
          colorTemplate = jsonElement.getSafeString("COLOR");
          template = jsonElement.getSafeString("TEMPLATE");
          break;
        }
      }
    }

    // Both keys are written on every call, so a flight with no matching rule gets "UNKWON" and
    // yellow instead of keeping earlier values.
    flight.put("TEMPLATE_STRING", template);
    flight.put("TEMPLATE_COLOR", colorTemplate);

    // The default survives only when no rule matched, and that case is logged with the callsign.
    if(template.equals("UNKWON")){
      logger.logError("setTemplateAndColor", "CALLISGN = "+flight.getSafeString("CALLSIGN"));
    }
  }

  public boolean isClearTakeOffOrder() {
    return isClearTakeOffOrder;
  }

  public void setClearTakeOffOrder(boolean clearTakeOffOrder) {
    isClearTakeOffOrder = clearTakeOffOrder;
  }

  public boolean isNewClearToLand() {
    return isNewClearToLand;
  }

  public void setNewClearToLand(boolean _isnewClearToLand) {
    isNewClearToLand = _isnewClearToLand;
  }

  private static boolean checkValues(IRawData flight, IRawDataElement iRawDataElement) {
    // A flight matches only when every key in the rule has an equal string in the flight. An empty
    // rule has zero keys, so 0 == 0 and it matches any flight.
    int count_actual = (int) iRawDataElement.getKeys().stream().filter(key->flight.getSafeString(key).equals(iRawDataElement.getSafeString(key))).count();
    return (count_actual == iRawDataElement.getKeys().size()) ? true : false;
  }

  /**
   * Every value under a rule key is cast to IRawDataElement without a check, so each one must be
   * an element. An empty rule returns true.
   */
  private static boolean checkValuesStrip(IRawData oldFlight, IRawData flight, IRawDataElement iRawDataElement) {
    int count = 0;
    Set<String> keys = iRawDataElement.getKeys();
    for (String key : keys) {
      // Each rule key maps to an element with FROM and TO. The old value must equal FROM and the
      // new value must equal TO, and "*" accepts anything. For example {"KEY": {"FROM": "A", "TO":
      // "*"}} matches any change that starts from A.
      if (oldFlight.getSafeString(key).equals(((IRawDataElement) iRawDataElement.get(key)).getSafeString("FROM")) || ((IRawDataElement) iRawDataElement.get(key)).getSafeString("FROM").equals("*")) {
        if (flight.getSafeString(key).equals(((IRawDataElement) iRawDataElement.get(key)).getSafeString("TO")) || ((IRawDataElement) iRawDataElement.get(key)).getSafeString("TO").equals("*")) {
          count++;
        }
      }
    }
    return (count ==  iRawDataElement.getKeys().size()) ? true : false;
  }

  /**
   * This reads the BB_AUTOMATIC_STRIP_PRINT rule on every call, so a change on the blackboard
   * takes effect on the next check.
   */
  private static boolean checkEnabledAutomaticStripPrint(IRawData flight) {
    Optional<IRawData> automaticStripPrintRule = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.BB_AUTOMATIC_STRIP_PRINT.name(), "NO_ID");
    // Flight state is tested pending, then active, then live. Direction is tested DEP, then ARR,
    // then en route. The first hit picks the rule key, such as PEN_DEP.
    if (flight.getSafeBoolean("ISPENDING")) {
      if (flight.getSafeBoolean("ISDEP")) {
        // A key turns printing on only when it reads exactly "ON". A missing rule or any other
        // text gives false.
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("PEN_ENR").equals("ON"))) ? true : false;
      }
    } else if (flight.getSafeBoolean("ISACTIVE")) {
      if (flight.getSafeBoolean("ISDEP")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("ACT_ENR").equals("ON"))) ? true : false;
      }
    } else if (flight.getSafeBoolean("ISLIVE")) {
      if (flight.getSafeBoolean("ISDEP")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_DEP").equals("ON"))) ? true : false;
      } else if (flight.getSafeBoolean("ISARR")) {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_ARR").equals("ON"))) ? true : false;
      } else {
        return (automaticStripPrintRule.isPresent() && (automaticStripPrintRule.get().getSafeString("LIV_ENR").equals("ON"))) ? true : false;
      }
    }   
    // A flight that is neither pending, active nor live never prints.
    return false;
  }

}
