/*
 * Declares a fixed set of String constants and nothing else: the enum has no values, fields or
 * methods beyond these, so it acts only as a namespace reached as FlightBlackboardTags.NAME. Most
 * names start with FLIGHT_ and most values are the name with that prefix dropped. Some use FLAG_,
 * FLG_ or no prefix, and several values do not follow their names, so code should refer to the
 * constant rather than retype its text. Every value is an upper-case literal, and String.equals is
 * case-sensitive, so "tod" would not match FLIGHT_TOD.
 */
package XAI.XAIData.flight;

/**
 * An enum with an empty constant list cannot be instantiated, and values() returns an empty array.
 * Each field below is a static final String set from a literal, so it is a compile-time constant.
 * The compiler copies its text into every class that uses it, so changing a value means
 * recompiling those classes too. These constants can also serve as case labels in a switch on a
 * String.
 */
public enum FlightBlackboardTags {
	/**
	 * This semicolon closes the empty list of enum constants. An enum body must have it before any
	 * field declarations, so removing it would stop the file from compiling.
	 */
	;
	/**
	 * Shows the usual pattern: FLIGHT_TOD holds "TOD", which is the name with the FLIGHT_ prefix
	 * dropped.
	 */
	public final static String FLIGHT_TOD = "TOD";
	public final static String FLIGHT_WCF = "WCF";
	public final static String FLIGHT_DHA = "DHA";
	/**
	 * Here the name and the value do not line up: FLIGHT_TCAS holds "TCAS_ADSC", and the plain
	 * "TCAS" belongs to FLIGHT_TCAS_TEMPLATE on the next line. A hand-typed "TCAS" lookup would
	 * therefore reach the template key, not this one.
	 */
	public final static String FLIGHT_TCAS = "TCAS_ADSC";
	public final static String FLIGHT_TCAS_TEMPLATE = "TCAS";
	public final static String FLIGHT_DHRPN = "DHRPN";
	public final static String FLIGHT_CSDRAWING = "CS_DRAWING";
	public final static String FLIGHT_ORDER_NAME = "ORDER_NAME";
	public final static String FLIGHT_ORDER_VALUE = "ORDER_VALUE";
	public final static String FLIGHT_FTS = "FTS";
	/**
	 * The value "FLIGHT_NUM" does not repeat the REC part of the name.
	 */
	public final static String FLIGHT_FLIGHT_REC_NUM = "FLIGHT_NUM";
	public final static String FLIGHT_TEMPLATE = "TEMPLATE";
	public final static String FLIGHT_TEMPLATE_STRING = "TEMPLATE_STRING";
	public final static String FLIGHT_TEMPLATE_COLOR = "TEMPLATE_COLOR";
	public final static String FLIGHT_MTS = "MTS";
	public final static String FLIGHT_CALLSIGN = "CALLSIGN";
	public final static String FLIGHT_ADES = "ADES";
	public final static String FLIGHT_ADEP = "ADEP";
	public final static String FLIGHT_ARWY = "ARWY";
	public final static String FLIGHT_WTC = "WTC";
	public final static String FLIGHT_CFL = "CFL";
	public final static String FLIGHT_PEL = "PEL";
	public final static String FLIGHT_NXS = "NXS";
	public final static String FLIGHT_OWN = "OWN";
	public final static String FLIGHT_FLC = "FLC";
	public final static String FLIGHT_CTOT = "CTOT";
	public final static String FLIGHT_OBT = "OBT";
	public final static String FLIGHT_ELTI = "ELTI";
	public final static String FLIGHT_ETA = "ETA";
	public final static String FLIGHT_ETN = "ETN";
	public final static String FLIGHT_ETL = "ETL";
	public final static String FLIGHT_ATY = "ATY";
	public final static String FLIGHT_DEPRWY = "DEPRWY";
	public final static String FLIGHT_ROUTE = "ROUTE";
	public final static String FLIGHT_TOOVERFLYROUTE = "TOOVERFLYROUTE";
	public final static String FLIGHT_FULLROUTE = "FULLROUTE";
	public final static String FLIGHT_SSR_CODE = "SSR_CODE";
	public final static String FLIGHT_SID = "SID";
	public final static String FLIGHT_XFL = "XFL";
	public final static String FLIGHT_PLV = "PLV";
	public final static String FLIGHT_EFL = "EFL";
	public final static String FLIGHT_ETD = "ETD";
	public final static String FLIGHT_RVSM = "RVSM";
	public final static String FLIGHT_TGO = "TGO";
	public final static String FLIGHT_DEP_PKBAY = "DEP_PKBAY";
	public final static String FLIGHT_DLE = "DLE";
	public final static String FLIGHT_BRNAV = "BRNAV";
	public final static String FLIGHT_SFPL_STATE = "SFPL_STATE";
	public final static String FLIGHT_FFIX = "FFIX";
	public final static String FLIGHT_EPP_WARNING_POSITION = "EPP_WARNING_POSITION";
	public final static String FLIGHT_EPP_WARNING_LEVEL = "EPP_WARNING_LEVEL";
	public final static String FLIGHT_EPP_WARNING_TIME = "EPP_WARNING_TIME";
	public final static String FLIGHT_IFIX = "IFIX";
	public final static String FLIGHT_IFIXID = "IFIXID";
	public final static String FLIGHT_SCT = "SCT";
	public final static String FLIGHT_GAT_OAT = "GAT_OAT";
	public final static String FLIGHT_FR = "FR";
	public final static String FLIGHT_FTYPE = "FTYPE";
	public final static String FLIGHT_A = "A";
	public final static String FLIGHT_STS = "STS";
	public final static String FLIGHT_LINKED = "LINKED";
	public final static String FLIGHT_FRQ = "FRQ";
	public final static String FLIGHT_IND_FREQ = "IND_FREQ";
	/**
	 * This constant and the two after it all hold values beginning with NEXT_FIR, while their
	 * names use FIRFRQ, NEXT_FIR_AOI and FIR. FLIGHT_FIR therefore holds "NEXT_FIR", not "FIR".
	 */
	public final static String FLIGHT_FIRFRQ = "NEXT_FIR_FRQ";
	public final static String FLIGHT_NEXT_FIR_AOI = "NEXT_FIR_AOI";
	public final static String FLIGHT_FIR = "NEXT_FIR";
	public final static String FLIGHT_OLDINEXFIRFREQ = "OLDINEXFIRFREQ";
	public final static String FLIGHT_IRF = "IRF";
	public final static String FLIGHT_CCS = "CCS";
	public final static String FLIGHT_ISCPDLCCONNECTED = "ISCPDLCCONNECTED";
	public final static String FLIGHT_ACS = "ACS";
	public final static String FLIGHT_MCE = "MCE";
	public final static String FLIGHT_CFS = "CFS";
	public final static String FLIGHT_NDA = "NDA";
	public final static String FLIGHT_CCA = "CCA";
	public final static String FLIGHT_CTS = "CTS";
	public final static String FLIGHT_RMUDS = "RMUDS";
	public final static String FLIGHT_CXUDS = "CXUDS";
	public final static String FLIGHT_SQKCONDITION = "SQKCONDITION";
	/**
	 * The value is the shortened "LOGNTY", not "LOGONTYPE".
	 */
	public final static String FLIGHT_LOGONTYPE = "LOGNTY";
	public final static String FLIGHT_VCUDS = "VCUDS";
	public final static String FLIGHT_VCDDS = "VCDDS";
	public final static String FLIGHT_SCUDS = "SCUDS";
	public final static String FLIGHT_CMUDS = "CMUDS";
	public final static String FLIGHT_TCUDS = "TCUDS";
	public final static String FLIGHT_RMDDS = "RMDDS";
	public final static String FLIGHT_SCDDS = "SCDDS";
	/**
	 * This uses the FLAG_ prefix instead of FLIGHT_, so a search by the FLIGHT_ prefix will not
	 * find it. The same holds for FLAG_ISSIL and the FLAG_IS_COORD_ group further down.
	 */
	public final static String FLAG_ISLISCPDLCFLIGHT = "ISLISCPDLCFLIGHT";
	/**
	 * Holds "ATD_F", with a suffix that the name does not show.
	 */
	public final static String FLIGHT_ATD = "ATD_F";
	public final static String FLIGHT_STAR = "STAR";
	public final static String FLIGHT_ATA = "ATA";
	public final static String FLIGHT_ARR_PKBAY = "ARR_PKBAY";
	public final static String FLIGHT_IAF = "IAF";
	public final static String FLIGHT_SFPL_TYPE = "SFPL_TYPE";
	public final static String FLIGHT_NUM_AC = "NUM_AC";
	public final static String FLIGHT_HLDF = "HLDF";
	public final static String FLIGHT_FCK = "FCK";
	public final static String FLIGHT_HLID = "HLID";
	public final static String FLIGHT_HLDLATLON = "HLDLATLON";
	/**
	 * "HLD_IN_PROG" is a separate key from "HLD" (FLIGHT_HLD) and "ISHLD" (FLIGHT_ISHLD) further
	 * down. The three are not the same entry.
	 */
	public final static String FLIGHT_HOLDING_IN_PROGRESS = "HLD_IN_PROG";
	public final static String FLIGHT_HLDE = "HLDE";
	public final static String FLIGHT_IAF_ETO = "IAF_ETO";
	public final static String FLIGHT_OFIX = "OFIX";
	public final static String FLIGHT_SURV = "SURV";
	public final static String FLIGHT_MDS = "MDS";
	public final static String FLIGHT_RFL = "RFL";
	public final static String FLIGHT_TRUEAIRSPEEDINKNOTS = "TRUEAIRSPEEDINKNOTS";
	public final static String FLIGHT_OWNTRA = "OWNTRA";
	public final static String FLIGHT_EQ_833_STATUS = "EQ_833_STATUS";
	public final static String FLIGHT_EQ_833_PERMISSION = "EQ_833_PERMISSION";
	public final static String FLIGHT_CLR = "CLR";
	public final static String FLIGHT_IAP = "IAP";
	public final static String FLIGHT_NRF = "NRF";
	public final static String FLIGHT_NRF_ETO = "NRF_ETO";
	public final static String FLIGHT_EET = "EET";
	public final static String FLIGHT_EAT = "EAT";
	public final static String FLIGHT_NEARTOEXIT = "NEARTOEXIT";
	public final static String FLIGHT_COPNAME = "COPNAME";
	public final static String FLIGHT_COPBOUND = "COPBOUND";
	public final static String FLIGHT_TRANSPOINTNAME = "TRANSPOINTNAME";
	public final static String FLIGHT_TRANSPOINTLATITUDE = "TRANSPOINTLATITUDE";
	public final static String FLIGHT_TRANSPOINTLONGITUDE = "TRANSPOINTLONGITUDE";
	public final static String FLIGHT_ISGROUND = "ISGROUND";
	public final static String FLIGHT_MSE = "MSE";
	/**
	 * This one has no FLIGHT_ prefix; its value matches its full name.
	 */
	public final static String MTCD_FILTER = "MTCD_FILTER";
	public final static String FLIGHT_REG = "REG";
	public final static String FLIGHT_REG_COLOR = "REG_COLOR";
	/**
	 * The name ends in MAF, but the value is "MAFIX".
	 */
	public final static String FLIGHT_MAF = "MAFIX";
	public final static String FLIGHT_MAL = "MAL";
	public final static String FLIGHT_SID_JUNCTION_POINT = "SIDJUNCTPT";
	public final static String FLIGHT_STAR_JUNCTION_POINT = "STARJUNCTPT";
	public final static String FLIGHT_VAW = "VAW";
	public final static String FLIGHT_XFLDRAWING = "XFLDRAWING";
	public final static String FLIGHT_PELDRAWING = "PELDRAWING";
	public final static String FLIGHT_TACSTATUS = "TACSTATUS";
	public final static String FLIGHT_TACTIME = "TACTIME";
	public final static String FLIGHT_TAM = "TAM";
	public final static String FLIGHT_TAM_QTR = "TAM_QTR";
	public final static String FLIGHT_TAM_KOTA = "TAM_KOTA";
	public final static String FLIGHT_LDVADIR = "LDVADIR";
	public final static String FLIGHT_LDVAVALUE = "LDVAVALUE";
	public final static String FLIGHT_DRN = "DRN";
	public final static String FLIGHT_SMT = "SMT";
	public final static String FLIGHT_SIA = "SIA";
	/**
	 * The name says MVT, while the value "MNV_TYPE" shares the MNV_ stem with the three constants
	 * after it.
	 */
	public final static String FLIGHT_MVT = "MNV_TYPE";
	public final static String FLIGHT_MNV_COORD_STATUS = "MNV_COORD_STATUS";
	public final static String FLIGHT_MNV_ISCOORDIN = "MNV_ISCOORDIN";
	public final static String FLIGHT_MNV_DPN = "MNV_DPN";
	public final static String FLIGHT_MNV_HDG = "MNV_HDG";
	/**
	 * The name and the value differ entirely: FLIGHT_PLANPERMITTED holds "FPP".
	 */
	public final static String FLIGHT_PLANPERMITTED = "FPP";
	/**
	 * The name ends in LTX, but the value is "FREE_TEXT". This constant is separate from
	 * FLIGHT_STX, which holds "STX".
	 */
	public final static String FLIGHT_LTX = "FREE_TEXT";
	public final static String FLIGHT_STX = "STX";
	/**
	 * The message values use the stem MES_TRA or MES_REV. Each of these two keys has a sibling
	 * ending in _COLOR and another ending in _WARN in the next four constants, all built on the
	 * same stem.
	 */
	public final static String FLIGHT_OLDITRAMSG = "MES_TRA";
	public final static String FLIGHT_OLDIRECMSG = "MES_REV";
	public final static String FLIGHT_OLDITRACOLOR = "MES_TRA_COLOR";
	public final static String FLIGHT_OLDIRECCOLOR = "MES_REV_COLOR";
	public final static String FLIGHT_OLDITRAWARNING = "MES_TRA_WARN";
	public final static String FLIGHT_OLDIRECWARNING = "MES_REV_WARN";
	public final static String FLIGHT_LTO = "LTO";
	public final static String FLIGHT_LTI = "LTI";
	/**
	 * The short value "CF" is easy to confuse with other short keys, so use the constant.
	 */
	public final static String FLIGHT_COORDFIX = "CF";
	public final static String FLIGHT_OLDIETO = "OLDI_ETO";
	public final static String FLIGHT_OLDIXFL = "OLDI_XFL";
	public final static String FLIGHT_OLDISPL = "OLDI_SPL";
	public final static String FLIGHT_OLDICRC = "OLDI_CRC";
	public final static String FLIGHT_OLDIEST = "OLDI_EST";
	public final static String FLIGHT_IAMLASTSECTOR = "IAMLASTSECTOR";
	public final static String FLIGHT_IAMFIRSTSECTOR = "IAMFIRSTSECTOR";
	/**
	 * "ARC" and "ARC_ARROW" share a stem while their names, ASSIGNRATECLIMBMENU and CLIMBARROW, do
	 * not. FLIGHT_ARCMINMAX holds "AMM", not anything starting with ARC.
	 */
	public final static String FLIGHT_ASSIGNRATECLIMBMENU = "ARC";
	public final static String FLIGHT_CLIMBARROW = "ARC_ARROW";
	public final static String FLIGHT_ARCMINMAX = "AMM";
	public final static String FLIGHT_RATECLIMIND = "RATECLIMIND";
	public final static String FLIGHT_XRQLEV1 = "XRQLEV1";
	public final static String FLIGHT_XRQOLDLEV1 = "XRQOLDLEV1";
	public final static String FLIGHT_XRQLEV2 = "XRQLEV2";
	public final static String FLIGHT_XRQOLDLEV2 = "XRQOLDLEV2";
	public final static String FLIGHT_XRQPN1 = "XRQPN1";
	public final static String FLIGHT_XRQPN2 = "XRQPN2";
	public final static String FLIGHT_XRQMSGTYPE = "XRQMSG";
	/**
	 * FLIGHT_SUANAME holds "VSN", and FLIGHT_SUATYPE below holds "STY". Neither value contains
	 * SUA, unlike FLIGHT_IS_SUA.
	 */
	public final static String FLIGHT_SUANAME = "VSN";
	public final static String FLIGHT_IS_SUA = "IS_SUA";
	public final static String FLIGHT_IS_GOF = "IS_GOF";
	public final static String FLIGHT_SUATYPE = "STY";
	public final static String FLIGHT_MIOS = "MIOS";
	public final static String FLIGHT_MOOS = "MOOS";
	/**
	 * These follow the same value pattern as the MES_ group: "MIOS" and "MOOS" each get a _COLOR
	 * key and a _WARN key. The WARNING names map to values ending in _WARN.
	 */
	public final static String FLIGHT_MIOS_COLOR = "MIOS_COLOR";
	public final static String FLIGHT_MOOS_COLOR = "MOOS_COLOR";
	public final static String FLIGHT_MIOS_WARNING = "MIOS_WARN";
	public final static String FLIGHT_MOOS_WARNING = "MOOS_WARN";
	public final static String FLIGHT_STRIP_EVENT = "STRIP_EVENT";
	public final static String FLIGHT_ISABINOROUTE = "ISABINOROUTE";
	public final static String FLIGHT_SELTIME = "SELTIME";
	public final static String FLIGHT_CSSR = "CSSR";
	public final static String FLIGHT_FSSR = "FSSR";
	public final static String FLIGHT_RONIDX = "RONIDX";
	/**
	 * The value "SUN" does not spell out the name.
	 */
	public final static String FLIGHT_SPEED_UNIT = "SUN";
	public final static String FLIGHT_SPEED_RESTRICTION = "SPD";
	public final static String FLIGHT_SPEED_MACH = "SPDMACH";
	public final static String FLIGHT_SPEED_KNOTS = "SPDKNOTS";
	public final static String FLIGHT_WCP = "WCP";
	public final static String FLIGHT_MCP = "MCP";
	public final static String FLIGHT_XFLALERT = "XFLALERT";
	public final static String FLIGHT_PHD = "PHD";
	public final static String FLIGHT_PAS = "PAS";
	public final static String FLIGHT_PFL = "PFL";
	public final static String FLIGHT_PDC = "PDC";
	public final static String FLIGHT_PSFL = "PSFL";
	public final static String FLIGHT_PRT = "PRT";
	public final static String FLIGHT_PSR = "PSR";
	public final static String FLIGHT_RIIF = "RIIF";
	public final static String FLIGHT_RIIFEXT = "RIIFEXT";
	public final static String FLIGHT_RIOF = "RIOF";
	public final static String FLIGHT_RIOFEXT = "RIOFEXT";
	public final static String FLIGHT_INBRRQLEVEL = "INBRRQLEVEL";
	public final static String FLIGHT_OUTRRQLEVEL = "OUTRRQLEVEL";
	public final static String FLIGHT_ISPENDING = "ISPENDING";
	/**
	 * The value "COORDTRANS" is also held by FLIGHT_COORD_COORDTRANS further down. Both constants
	 * therefore name the same key, and changing one without the other would split it into two.
	 */
	public final static String FLIGHT_COORDTRANS = "COORDTRANS";
	public final static String FLIGHT_ISACTIVE = "ISACTIVE";
	public final static String FLIGHT_ISLIVE = "ISLIVE";
	public final static String FLIGHT_ISTERMINATED = "ISTERMINATED";
	public final static String FLIGHT_COORDTIMER = "COORDTIMER";
	/**
	 * The name includes IS, but the value is just "STR". It is a different key from FLIGHT_STRT
	 * ("STRT").
	 */
	public final static String FLIGHT_ISSTR = "STR";
	public final static String FLIGHT_HLD = "HLD";
	public final static String FLIGHT_NTS = "NTS";
	/**
	 * This value and the next one carry an _SFPL suffix that the names do not show.
	 */
	public final static String FLIGHT_ICAO_CODE = "ICAO_CODE_SFPL";
	public final static String FLIGHT_ICAO_COUNTRY = "ICAO_COUNTRY_SFPL";
	/**
	 * Each GEOMARKER name maps to a value starting with GM, for example
	 * FLIGHT_GEOMARKER_DEFAULT_DISTANCE holds "GMDD". FLIGHT_GEOMARKER_CONFLICT_ID is the one with
	 * an underscore after GM.
	 */
	public final static String FLIGHT_GEOMARKER_DEFAULT_DISTANCE = "GMDD";
	public final static String FLIGHT_GEOMARKER_UPD_DISTANCE = "GMUD";
	public final static String FLIGHT_GEOMARKER_OWNP = "GMOWNP";
	public final static String FLIGHT_GEOMARKER_STATUS = "GMSTATUS";
	public final static String FLIGHT_GEOMARKER_ALARM = "GMALARM";
	public final static String FLIGHT_GEOMARKER_FLAG = "GMFLAG";
	public final static String FLIGHT_GEOMARKER_NOT_PRIOR = "GMNOTPRIOR";
	public final static String FLIGHT_GEOMARKER_CONFLICT_ID = "GM_CONFLICT_ID";
	public final static String FLIGHT_EXIT_TIME_FROMSECTOR = "EXITTIME";
	/**
	 * The five GLOBAL filter constants put the filter word first and end in _GLOB_FILT, for
	 * example "STCA_GLOB_FILT".
	 */
	public final static String FLIGHT_GLOBAL_STCA_FILTER = "STCA_GLOB_FILT";
	public final static String FLIGHT_GLOBAL_MSAW_FILTER = "MSAW_GLOB_FILT";
	public final static String FLIGHT_GLOBAL_DAIW_FILTER = "DAIW_GLOB_FILT";
	public final static String FLIGHT_GLOBAL_APAM_FILTER = "APAM_GLOB_FILT";
	public final static String FLIGHT_GLOBAL_NTZA_FILTER = "NTZA_GLOB_FILT";
	public final static String FLIGHT_DSA = "DSA";
	public final static String FLIGHT_DSG = "DSG";
	public final static String FLIGHT_DCS = "DCS";
	public final static String FLIGHT_DCL_STATE_IMAGE = "DCL_STATE_IMAGE";
	public final static String FLIGHT_CFL_WARNING_FLAG = "CFL_WARNING_FLAG";
	public final static String FLIGHT_CFL_DEV_THRESHOLD = "CFL_DEV_THRESHOLD";
	public final static String FLIGHT_MISSED_APPROACH = "MISSED_APPROACH";
	public final static String FLIGHT_MIS = "MIS";
	/**
	 * FLIGHT_HEADING_DEVIATION holds "HDR", a different key from FLIGHT_HDE on the next line
	 * ("HDE").
	 */
	public final static String FLIGHT_HEADING_DEVIATION = "HDR";
	public final static String FLIGHT_HDE = "HDE";
	public final static String FLIGHT_POINT_OUT_RX = "POINT_OUT_RX";
	public final static String FLIGHT_POINT_OUT_TX = "POINT_OUT_TX";
	public final static String FLIGHT_EXT_POINT_OUT_RX = "EXT_POINT_OUT_RX";
	public final static String FLIGHT_EXT_POINT_OUT_TX = "EXT_POINT_OUT_TX";
	public final static String FLIGHT_EXT_POINT_OUT_RX_STATUS = "EXT_POINT_OUT_RX_STATUS";
	public final static String FLIGHT_EXT_POINT_OUT_TX_STATUS = "EXT_POINT_OUT_TX_STATUS";
	/**
	 * "DATE" is a short, generic key with no flight-specific prefix in its value.
	 */
	public final static String FLIGHT_DATE = "DATE";
	public final static String FLAG_ISSIL = "ISSIL";
	public final static String FLIGHT_ISDEP_LABEL = "ISDEP_LABEL";
	public final static String FLIGHT_RTI_ENABLED = "RTI_ENABLED";
	public final static String FLIGHT_TIP_ENABLED = "TIP_ENABLED";
	public final static String FLIGHT_ISSCL = "ISSCL";
	public final static String FLIGHT_ISTCL = "ISTCL";
	public final static String FLIGHT_ISDEP = "ISDEP";
	public final static String FLIGHT_ISARR = "ISARR";
	public final static String FLIGHT_ISPAL = "ISPAL";
	public final static String FLIGHT_ISSEL = "ISSEL";
	public final static String FLIGHT_ISFLDI = "ISFLDI";
	public final static String FLIGHT_ISHLD = "ISHLD";
	public final static String FLIGHT_ISVFL = "ISVFL";
	public final static String FLIGHT_ISTAXI = "ISTAXI";
	public final static String FLIGHT_ISSTARTUP = "ISSTARTUP";
	public final static String FLIGHT_ISFIREXIT = "ISFIREXIT";
	public final static String FLIGHT_ISFIRENTRY = "ISFIRENTRY";
	public final static String FLIGHT_ESB_TYPE = "ESB_TYPE";
	public final static String FLIGHT_COORD_TYPE = "COORDTYPE";
	/**
	 * Most values in this COORD group drop COORD: FLIGHT_COORD_TIME holds just "TIME", and
	 * FLIGHT_COORD_IS_CIN holds "ISCIN".
	 */
	public final static String FLIGHT_COORD_TIME = "TIME";
	public final static String FLIGHT_COORD_STATUS = "COORDSTATE";
	public final static String FLIGHT_COORD_IS_CIN = "ISCIN";
	public final static String FLIGHT_COORD_IS_COUT = "ISCOUT";
	public final static String FLIGHT_COORD_ID = "COORD_ID";
	public final static String FLIGHT_COORD_INITCOORDSECTOR = "INITCOORDSECTOR";
	public final static String FLIGHT_COORD_IS_INITCOORDSECTOR = "IS_INITCOORDSECTOR";
	public final static String FLIGHT_COORD_SENDRECSECTOR = "SENDREC_SECTOR";
	public final static String FLIGHT_COORD_PARTNERSECTORID = "PARTNER_SECTOR_ID";
	public final static String FLIGHT_COORD_PARTNERSECTORNAME = "PARTNER_SECTOR_NAME";
	public final static String FLIGHT_COORD_MYSECTORTYPE = "MY_SECTOR_TYPE";
	public final static String FLIGHT_COORD_PROPOSEDVALUE = "PROPOSEDVALUE";
	public final static String FLIGHT_COORD_ORIGINALVALUE = "ORIGINALVALUE";
	public final static String FLIGHT_COORD_SECONDPROPOSEDVALUE = "SECONDPROPOSEDVALUE";
	public final static String FLIGHT_COORD_SECONDORIGINALVALUE = "SECONDORIGINALVALUE";
	/**
	 * Has the same value as FLIGHT_COORDTRANS above, so both names reach one key.
	 */
	public final static String FLIGHT_COORD_COORDTRANS = "COORDTRANS";
	/**
	 * In this run of flags the value is the name without FLAG_, for example "IS_COORD_XFL".
	 */
	public final static String FLAG_IS_COORD_XFL = "IS_COORD_XFL";
	public final static String FLAG_IS_COORD_PEL = "IS_COORD_PEL";
	public final static String FLAG_IS_COORD_TOC = "IS_COORD_TOC";
	public final static String FLAG_IS_COORD_DCT = "IS_COORD_DCT";
	public final static String FLAG_IS_COORD_LCH = "IS_COORD_LCH";
	public final static String FLAG_IS_COORD_XRQ = "IS_COORD_XRQ";
	public final static String FLAG_IS_COORD_TAC = "IS_COORD_TAC";
	public final static String FLAG_IS_COORD_CHE = "IS_COORD_CHE";
	public final static String FLAG_IS_COORD_CSP = "IS_COORD_CSP";
	public final static String FLAG_IS_COORD_COF = "IS_COORD_COF";
	public final static String FLAG_IS_COORD_ROF = "IS_COORD_ROF";
	public final static String FLAG_IS_COORD_OLDI_PEL = "IS_COORD_OLDI_PEL";
	public final static String FLAG_IS_COORD_TOC_MAN = "IS_COORD_TOC_MAN";
	public final static String FLAG_IS_COORD_OLDI_XFL = "IS_COORD_OLDI_XFL";
	/**
	 * The last three flags add OLDI_ to the value even though their names lack it.
	 * FLAG_IS_COORD_RTI holds "IS_COORD_OLDI_RTI", which a key built from the name would miss.
	 */
	public final static String FLAG_IS_COORD_RTI = "IS_COORD_OLDI_RTI";
	public final static String FLAG_IS_COORD_TIP = "IS_COORD_OLDI_TIP";
	public final static String FLAG_IS_COORD_RRQ = "IS_COORD_OLDI_RRQ";
	public final static String FLIGHT_XFLDRAWING_STATUS = "XFLDRAWING_STATUS";
	public final static String FLIGHT_PELDRAWING_STATUS = "PELDRAWING_STATUS";
	public final static String FLIGHT_FDM_SECTOR = "FDM_SECTOR";
	public final static String FLIGHT_FDM_POSITION = "FDM_POSITION";
	public final static String FLIGHT_FDM_FLSTATUS = "FDM_FLSTATUS";
	public final static String FLIGHT_FDM_FPLSTATUS = "FDM_FPLSTATUS";
	public final static String FLIGHT_FDM_ATCFUNC = "FDM_ATCFUNC";
	/**
	 * This constant and the group that follows, through IS_RPAS, have no FLIGHT_ prefix; each
	 * value equals its name.
	 */
	public final static String IS_FPT = "IS_FPT";
	
	public final static String PROCEDURE = "PROCEDURE";
	
	public final static String PAYLOAD = "PAYLOAD";
		
	public final static String CLEARANCE = "CLEARANCE";
	public final static String PILOTCONTACT = "PILOTCONTACT";
	public final static String PILOTID = "PILOTID";
	public final static String RPAS_CODE = "RPAS_CODE";
	
	public final static String IS_RPAS = "IS_RPAS";

	public final static String FLIGHT_COO_REM = "COO_REM";
	public final static String NO_APM_ALARM = "NO_APM_ALARM" ;
	public final static String APM_LBL = "APM_LBL" ;
	
	/**
	 * FLIGHT_SPEED_ASSIGN_FLAG holds the three-letter "SAF".
	 */
	public final static String FLIGHT_SPEED_ASSIGN_FLAG = "SAF";
	public final static String FLG_IS_AOI = "FLG_IS_AOI";
	
	public final static String FLIGHT_COPFIX_IN = "COPFIX_IN";
	public final static String FLIGHT_COPFIX_OUT = "COPFIX_OUT";
	
	public final static String FLIGHT_NEW_TX = "NEW_TX";

	public final static String COORD_ITEM_OPEN = "COORD_ITEM_OPEN";
	
	public final static String PWROR = "PWROR";
	public final static String PWVOR = "PWVOR";
	
	public final static String FLIGHT_FR_DISPLAY = "FR_DISPLAY";
	
	/**
	 * The name and the value match here, even though the name suggests an array; the constant
	 * itself is only a String key.
	 */
	public final static String FLIGHT_TRJ_ARRAY = "TRJ_ARRAY";
	public final static String FLIGHT_OFIXID = "OFIXID";
	public final static String FLIGHT_OFIXNAME = "OFIXNAME";
	public final static String FLIGHT_ETOOUTFIXID = "ETOOUTFIXID";
	public final static String FLIGHT_OFIXLEV = "OFIXLEV";
	public final static String FLIGHT_OFIX_LATITUDE = "OFIX_LATITUDE";
	public final static String FLIGHT_OFIX_LONGITUDE = "OFIX_LONGITUDE";
	public final static String FLIGHT_IFIXNAME = "IFIXNAME";
	public final static String FLIGHT_ETOIFIXID = "ETOIFIXID";
	public final static String FLIGHT_IFIXLEV = "IFIXILEV";
	public final static String FLIGHT_IFIX_LATITUDE = "IFIX_LATITUDE";
	public final static String FLIGHT_IFIX_LONGITUDE = "IFIX_LONGITUDE";

	public final static String ESB_STYLE_RECT = "ESB_STYLE_RECT";
	public final static String HEADING_DIRECTION = "HEADING_DIRECTION";
	public final static String DIRECTION_ESB = "DIRECTION_ESB";

	public final static String FLIGHT_STRT = "STRT";
	public final static String PEOPLE_ON_BOARD = "POB";
	
	public final static String FLIGHT_FIELD10A = "FIELD10A";
	public final static String FLIGHT_FIELD10B = "FIELD10B";
	public final static String FLIGHT_FIELDPBN = "FIELDPBN";
	public final static String FLIGHT_FIELD18STS = "FIELD18STS";
	
	/**
	 * "public static final" is the same as the "public final static" used above, because modifier
	 * order has no effect in Java.
	 */
	public static final String FLIGHT_FLAG_IS_RNP = "IS_RNP";
	public static final String FLIGHT_FLAG_IS_RCP = "IS_RCP";
	public static final String FLIGHT_FLAG_IS_RSP = "IS_RSP";
	
	/**
	 * Each IS_RNP variant is its own key, so "IS_RNP" above and "IS_RNP10" here are separate
	 * entries.
	 */
	public static final String FLIGHT_FLAG_IS_RNP10 = "IS_RNP10";
	public static final String FLIGHT_FLAG_IS_RNP4 = "IS_RNP4";
	public static final String FLIGHT_FLAG_IS_RNP2 = "IS_RNP2";
	public static final String FLIGHT_FLAG_IS_RNP1 = "IS_RNP1";
	public static final String FLIGHT_FLAG_IS_RNPACHP = "IS_RNPACHP";

	public static final String FLIGHT_VALUE_RSP = "VALUE_RSP";
	public static final String FLIGHT_VALUE_RCP = "VALUE_RCP";

	public static final String FLIGHT_FUEL = "FUEL";
	public static final String FLIGHT_STRIP_TYPE = "STRIP_TYPE";
	public static final String IS_AIRP_RESP = "IS_AIRP_RESP";

	public final static String FLIGHT_CLR_ESB = "CLR_ESB";
	
	public final static String FLIGHT_AIUDS = "AIUDS";
	public final static String FLIGHT_AIDDS = "AIDDS";
	
	public final static String FLIGHT_ISIOAT = "ISIOAT";
	public final static String FLIGHT_FR_COLOR_IOAT = "FR_COLOR_IOAT";
	
	public final static String FLIGHT_MCP_CODE = "MCP_CODE";
	
	public final static String FLIGHT_SCH = "SCH";
	
	public final static String FLIGHT_ISTRANSIT = "ISTRANSIT";
	public final static String FLIGHT_ISNOTRANSIT = "ISNOTRANSIT";
	
	/**
	 * The FST_ and SND_ groups each have an IDX, a FIX and an ETO key, so they come in matching
	 * triples.
	 */
	public final static String FLIGHT_FST_IDX = "FST_IDX";
	public final static String FLIGHT_FST_FIX = "FST_FIX";
	public final static String FLIGHT_FST_ETO = "FST_ETO";
	public final static String FLIGHT_SND_IDX = "SND_IDX";
	public final static String FLIGHT_SND_FIX = "SND_FIX";
	public final static String FLIGHT_SND_ETO = "SND_ETO";
	
	/**
	 * The value reverses the word order of the name: FLIGHT_FLAG_VIS_STAR holds "STAR_VIS".
	 */
	public final static String FLIGHT_FLAG_VIS_STAR = "STAR_VIS";
	public final static String FLIGHT_FLAG_ASCL = "ASCL";
	
	public final static String FLIGHT_POINT_REJOIN = "PNT_REJOIN";
	
	public final static String FLIGHT_SID_RWY = "SID_RWY";
	public final static String FLIGHT_STAR_RWY = "STAR_RWY";
	
	/**
	 * FLIGHT_FLAG_DCL holds "FDCL", with the F placed before DCL.
	 */
	public final static String FLIGHT_FLAG_DCL = "FDCL";
	
    /**
     * This value shares the DE_ICE stem with FLIGHT_DE_ICE_VIS further down, while the names spell
     * it DEICE and DE_ICE.
     */
    public final static String FLIGHT_DEICE_TIME = "DE_ICE_TIME";

	/**
	 * Each of these four values ends in _BV4. FLIGHT_ISLAND_BV4 holds "ISLANDING_BV4", so its
	 * value is longer than its name.
	 */
	public final static String FLIGHT_ISDEP_BV4 = "ISDEP_BV4";
	public final static String FLIGHT_ISDEP_PN_BV4 = "ISDEP_PN_BV4";
	public final static String FLIGHT_ISARR_BV4 = "ISARR_BV4";
	public final static String FLIGHT_ISLAND_BV4 = "ISLANDING_BV4";

	public final static String FLIGHT_DE_ICE_VIS = "DE_ICE_VIS";

	/**
	 * The final constant has no FLIGHT_ prefix. Any new constant goes before the closing brace,
	 * and it needs a value not already used above, unless it is meant to share a key the way the
	 * COORDTRANS pair does.
	 */
	public static final String ASAP_XFL_ORDER = "ASAP_XFL_ORDER";


}
