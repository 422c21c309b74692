/*
 * Translates order code strings into CDBOrderId values through one lookup table that is built
 * once, when the enum class is first initialised. The static initializer calls init, which fills a
 * HashMap with fixed key-to-id pairs, and translateTriliteral then only reads that map. Keys must
 * match exactly, case included; many keys are aliases that share one id, and some keys are longer
 * than three letters or carry suffixes. No code shown here writes to the map after init returns.
 */
package XAI.XAIComponents.OrderController.Adapter.executor;

import XAI.XAIComponents.OrderController.CDBOrderId;

import java.util.HashMap;

/**
 * Maps XAI order triliterals to CDB order ids.
 */
public enum GenericXai2CDBOrderIdTranslator {
	/**
	 * The constant list is empty, so the enum has no instances and acts only as a holder for the
	 * static table and the static lookup method.
	 */
	;

	/**
	 * Filled once by the static initializer and only read afterwards by translateTriliteral; the
	 * final modifier fixes the reference, not the map's contents.
	 */
	private final static HashMap<String,CDBOrderId> map;
	static{
		// Runs once, when the class is first initialised, so the table is complete before
		// translateTriliteral can read it; if init threw, class initialisation would fail and the
		// class could not be used.
		map = init();
	}

	/**
	 * Builds a new map from fixed literals and returns it to the static initializer. It takes no
	 * input, so each run gives the same table. Keys are compared by String equality, so "dfi" or
	 * "DFI " would not match "DFI".
	 */
	private static HashMap<String, CDBOrderId> init() {
		final HashMap<String, CDBOrderId> hashMap = new HashMap<>();
		// The order of puts matters only for repeated keys: HashMap.put replaces an earlier value,
		// so the last put for a key wins. An entry added later with an existing key silently
		// changes what that key translates to.
		hashMap.put("DFI", CDBOrderId.NDFI_ID);
		hashMap.put("DFA", CDBOrderId.NDFA_ID);
		hashMap.put("FCN", CDBOrderId.FCN_ID);
		hashMap.put("FTR", CDBOrderId.FTR_ID);
		hashMap.put("SCA", CDBOrderId.SCA_ID);
		hashMap.put("UST", CDBOrderId.UST_ID);
		hashMap.put("PBC", CDBOrderId.PBC_ID);
		hashMap.put("UPB", CDBOrderId.UPB_ID);
		hashMap.put("LUG", CDBOrderId.LUG_ID);
		hashMap.put("ULW", CDBOrderId.ULW_ID);
		hashMap.put("ULG", CDBOrderId.ULG_ID);
		hashMap.put("LUW", CDBOrderId.LUW_ID);
		hashMap.put("CTL", CDBOrderId.CTL_ID);
		hashMap.put("NTL", CDBOrderId.NTL_ID);
		hashMap.put("UCL", CDBOrderId.UCL_ID);
		hashMap.put("CTO", CDBOrderId.CTO_ID);
		hashMap.put("UCT", CDBOrderId.UCT_ID);
		hashMap.put("EPB", CDBOrderId.EPB_ID);
		hashMap.put("ICA", CDBOrderId.ICA_ID);
		hashMap.put("CSR", CDBOrderId.CSR_ID);
		hashMap.put("IFP", CDBOrderId.IFP_ID);
		hashMap.put("IDD", CDBOrderId.IDD_ID);
		hashMap.put("SSR", CDBOrderId.SSR_ID);
		hashMap.put("SRL", CDBOrderId.SRL_ID);
		// A key and its id need not share letters: "ATY" gives NRCR_ID, and "NRCR" further down
		// gives the same id, so both strings translate to one value.
		hashMap.put("ATY", CDBOrderId.NRCR_ID);
		hashMap.put("CFTR", CDBOrderId.CFTR_ID);
		hashMap.put("SMA", CDBOrderId.SMA_ID);
		hashMap.put("XFL", CDBOrderId.EXL_ID);
		hashMap.put("PEL", CDBOrderId.ENL_ID);
		hashMap.put("AOC", CDBOrderId.AOC_ID);
		hashMap.put("TOC", CDBOrderId.TOC_ID);
		// "TOC" and "TOCS" both give TOC_ID, and "TOF_TWR" below shares TOF_ID with "TOF"; callers
		// cannot tell from the result which alias was passed.
		hashMap.put("TOCS", CDBOrderId.TOC_ID);
		hashMap.put("HNL", CDBOrderId.HNL_ID);
		hashMap.put("TOF", CDBOrderId.TOF_ID);
		hashMap.put("TOF_TWR", CDBOrderId.TOF_ID);
		// Both of these keys give CTC_ID, an id that none of the other keys shown here produces.
		hashMap.put("DL_TOC", CDBOrderId.CTC_ID);
		hashMap.put("DL_TOF", CDBOrderId.CTC_ID);
		hashMap.put("ICF", CDBOrderId.ICF_ID);
		hashMap.put("RCF", CDBOrderId.RCF_ID);
		hashMap.put("SKP", CDBOrderId.SKI_ID);
		hashMap.put("ROF", CDBOrderId.ROF_ID);
		hashMap.put("IRF", CDBOrderId.IRF_ID);
		hashMap.put("SDM", CDBOrderId.SDM_ID);
		hashMap.put("HDG", CDBOrderId.HDG_ID);
		hashMap.put("SPD", CDBOrderId.SPD_ID);
		hashMap.put("HOL", CDBOrderId.HOL_ID);
		hashMap.put("HOE", CDBOrderId.HOE_ID);
		hashMap.put("RER", CDBOrderId.NRER_ID);
		hashMap.put("TRR", CDBOrderId.TRR_ID);
		hashMap.put("REP", CDBOrderId.REP_ID);
		hashMap.put("VRP", CDBOrderId.VRP_ID);
		hashMap.put("DCT", CDBOrderId.DCT_ID);
		hashMap.put("LVA", CDBOrderId.LVA_ID);
		hashMap.put("DCL", CDBOrderId.DCL_ID);
		hashMap.put("DCR", CDBOrderId.NDCR_ID);
		hashMap.put("ALV", CDBOrderId.ALV_ID);
		hashMap.put("INI", CDBOrderId.INI_ID);
		hashMap.put("DEC", CDBOrderId.DEC_ID);
		hashMap.put("UIR", CDBOrderId.UIR_ID);
		hashMap.put("CFR", CDBOrderId.LRF_ID);
		hashMap.put("UEP", CDBOrderId.UEP_ID);
		hashMap.put("TRC", CDBOrderId.TRC_ID);
		hashMap.put("UTX", CDBOrderId.UTX_ID);
		hashMap.put("CRC", CDBOrderId.CRC_ID);
		hashMap.put("RPR", CDBOrderId.RPR_ID);
		hashMap.put("VIN", CDBOrderId.VIN_ID);
		hashMap.put("VUP", CDBOrderId.VUP_ID);
		hashMap.put("VCN", CDBOrderId.VCN_ID);
		hashMap.put("VID", CDBOrderId.VID_ID);
		hashMap.put("VTW", CDBOrderId.VTW_ID);
		hashMap.put("VTWR", CDBOrderId.VTWR_ID);
		hashMap.put("VCO", CDBOrderId.VCOR_ID);
		hashMap.put("VDE", CDBOrderId.VDEC_ID);
		hashMap.put("VPT", CDBOrderId.VPT_ID);
		hashMap.put("VER", CDBOrderId.VER_ID);
		hashMap.put("VHD", CDBOrderId.VHD_ID);
		hashMap.put("CVR", CDBOrderId.CVR_ID);
		hashMap.put("VAOC", CDBOrderId.VAOC_ID);
		hashMap.put("VTOC", CDBOrderId.VTOC_ID);
		hashMap.put("VTOF", CDBOrderId.VTOF_ID);
		hashMap.put("VCR", CDBOrderId.VCR_ID);
		hashMap.put("VVR", CDBOrderId.VVR_ID);
		hashMap.put("VICA", CDBOrderId.VICA_ID);
		hashMap.put("VMR", CDBOrderId.VMR_ID);
		hashMap.put("TKF", CDBOrderId.TKF_ID);
		hashMap.put("LND", CDBOrderId.LND_ID);
		hashMap.put("ARC", CDBOrderId.ARC_ID);
		hashMap.put("FFP", CDBOrderId.NFFP_ID);
		hashMap.put("FFPR", CDBOrderId.NFFPR_ID);
		hashMap.put("EST", CDBOrderId.EST_ID);
		hashMap.put("NTCY", CDBOrderId.NTCY_ID);
		hashMap.put("LCM", CDBOrderId.LCM_ID);
		hashMap.put("CPA", CDBOrderId.CPA_ID);
		hashMap.put("CST", CDBOrderId.CST_ID);
		hashMap.put("RIC", CDBOrderId.RIC_ID);
		hashMap.put("LFA", CDBOrderId.LFA_ID);
		hashMap.put("SRC", CDBOrderId.SRC_ID);
		hashMap.put("DSC", CDBOrderId.DSC_ID);
		hashMap.put("DSD", CDBOrderId.DSD_ID);
		hashMap.put("MPA", CDBOrderId.MPA_ID);
		hashMap.put("MPR", CDBOrderId.MPR_ID);
		hashMap.put("CSE", CDBOrderId.CSE_ID);
		hashMap.put("CAR", CDBOrderId.CAR_ID);
		hashMap.put("CHD", CDBOrderId.CHD_ID);
		hashMap.put("OHD", CDBOrderId.OHD_ID);
		hashMap.put("RCL", CDBOrderId.RCL_ID);
		hashMap.put("RAS", CDBOrderId.RAS_ID);
		hashMap.put("NI2", CDBOrderId.NI2_ID);
		hashMap.put("COC", CDBOrderId.COC_ID);
		// Three spellings, "COC", "COCS" and "COCC", all give COC_ID.
		hashMap.put("COCS", CDBOrderId.COC_ID);
		hashMap.put("COCC", CDBOrderId.COC_ID);
		hashMap.put("ERY", CDBOrderId.ERY_ID);
		hashMap.put("RWA", CDBOrderId.RWA_ID);
		hashMap.put("PRI", CDBOrderId.PRI_ID);
		hashMap.put("ANM", CDBOrderId.ANM_ID);
		// There is no plain "NSI" key: only "NSII", "NSIR" and "NSIC" give NSI_ID, so
		// translateTriliteral("NSI") returns null.
		hashMap.put("NSII", CDBOrderId.NSI_ID);
		hashMap.put("NSIR", CDBOrderId.NSI_ID);
		hashMap.put("NSIC", CDBOrderId.NSI_ID);
		hashMap.put("SEP", CDBOrderId.SEP_ID);
		hashMap.put("LNR", CDBOrderId.RTC_ID);
		hashMap.put("ECP", CDBOrderId.ECP_ID);
		hashMap.put("EWA", CDBOrderId.EWA_ID);
		hashMap.put("ETR", CDBOrderId.ETR_ID);
		hashMap.put("ETT", CDBOrderId.ETT_ID);
		hashMap.put("SCS", CDBOrderId.SCS_ID);
		hashMap.put("DDE", CDBOrderId.DDE_ID);
		hashMap.put("IME", CDBOrderId.IME_ID);
		hashMap.put("TTA", CDBOrderId.TTA_ID);
		hashMap.put("ICR", CDBOrderId.ICR_ID);
		// Suffixed keys are listed one by one, not matched by pattern: "ICR_1" and "ICR_2" give
		// ICR_ID, but "ICR_3" is not a key and returns null. The same holds for ICS up to _4 and
		// IUP up to _5.
		hashMap.put("ICR_1", CDBOrderId.ICR_ID);
		hashMap.put("ICR_2", CDBOrderId.ICR_ID);
		hashMap.put("ICS", CDBOrderId.ICS_ID);
		hashMap.put("ICS_1", CDBOrderId.ICS_ID);
		hashMap.put("ICS_2", CDBOrderId.ICS_ID);
		hashMap.put("ICS_3", CDBOrderId.ICS_ID);
		hashMap.put("ICS_4", CDBOrderId.ICS_ID);
		hashMap.put("IUP", CDBOrderId.IUP_ID);
		hashMap.put("IUP_1", CDBOrderId.IUP_ID);
		hashMap.put("IUP_2", CDBOrderId.IUP_ID);
		hashMap.put("IUP_3", CDBOrderId.IUP_ID);
		hashMap.put("IUP_4", CDBOrderId.IUP_ID);
		hashMap.put("IUP_5", CDBOrderId.IUP_ID);
		hashMap.put("ISP", CDBOrderId.ISP_ID);
		hashMap.put("UM183", CDBOrderId.UM183_ID);
		// This run of keys all gives DBC_ID, except "MAPD", which gives DBCC_ID.
		hashMap.put("DBCS", CDBOrderId.DBC_ID);
		hashMap.put("UPDSTCA", CDBOrderId.DBC_ID);
		hashMap.put("UPDMSAW", CDBOrderId.DBC_ID);
		hashMap.put("UPDAPWSUA", CDBOrderId.DBC_ID);
		hashMap.put("CREATEAPWSUA", CDBOrderId.DBC_ID);
		hashMap.put("DBCA", CDBOrderId.DBC_ID);
		hashMap.put("UPDSNETCS", CDBOrderId.DBC_ID);
		hashMap.put("UPDSNETSSR", CDBOrderId.DBC_ID);
		hashMap.put("UPDMSAWAIRP", CDBOrderId.DBC_ID);
		hashMap.put("UPDSTCAPRE", CDBOrderId.DBC_ID);
		hashMap.put("UPDSTCAAND", CDBOrderId.DBC_ID);
		hashMap.put("UPDSTCAOR", CDBOrderId.DBC_ID);
		// "MAPD" differs from its neighbours "MAPC" and "MAPE", which give DBC_ID.
		hashMap.put("MAPD", CDBOrderId.DBCC_ID);
		hashMap.put("MAPC", CDBOrderId.DBC_ID);
		hashMap.put("MAPE", CDBOrderId.DBC_ID);
		hashMap.put("VCC", CDBOrderId.VCC_ID);
		hashMap.put("TCN", CDBOrderId.TCN_ID);
		hashMap.put("PEC", CDBOrderId.PEC_ID);
		hashMap.put("LCN", CDBOrderId.LCN_ID);
		hashMap.put("PCN", CDBOrderId.PCN_ID);
		hashMap.put("ACL", CDBOrderId.ACL_ID);
		hashMap.put("TXT", CDBOrderId.TXT_ID);
		hashMap.put("STX", CDBOrderId.STX_ID);
		hashMap.put("NST", CDBOrderId.NST_ID);
		hashMap.put("LCH", CDBOrderId.LCH_ID);
		hashMap.put("NRCR", CDBOrderId.NRCR_ID);
		hashMap.put("HOC", CDBOrderId.HOC_ID);
		hashMap.put("RQP", CDBOrderId.RQP_ID);
		hashMap.put("REV", CDBOrderId.REV_ID);
		hashMap.put("REG", CDBOrderId.REG_ID);
		hashMap.put("FCK", CDBOrderId.FCK_ID);
		// "FCK", "HLR" and "FCKTL" all give FCK_ID.
		hashMap.put("HLR", CDBOrderId.FCK_ID);
		hashMap.put("FCKTL", CDBOrderId.FCK_ID);
		hashMap.put("CTOT", CDBOrderId.CTOT_ID);
		hashMap.put("MAE", CDBOrderId.MAE_ID);
		hashMap.put("NNACR", CDBOrderId.NNACR_ID);
		hashMap.put("ANV", CDBOrderId.ANV_ID);
		hashMap.put("CRV", CDBOrderId.RVS_ID);
		hashMap.put("TPS", CDBOrderId.TPS_ID);
		hashMap.put("LSV", CDBOrderId.LSV_ID);
		hashMap.put("TAM", CDBOrderId.TAM_ID);
		hashMap.put("FAC", CDBOrderId.FAC_ID);
		hashMap.put("LDS", CDBOrderId.LDS_ID);
		hashMap.put("EQS", CDBOrderId.EQS_ID);
		hashMap.put("SMT", CDBOrderId.SMT_ID);
		hashMap.put("IEQ", CDBOrderId.IEQ_ID);
		hashMap.put("TAC", CDBOrderId.TAC_ID);
		hashMap.put("CSA", CDBOrderId.CSA_ID);
		hashMap.put("CSI", CDBOrderId.CSI_ID);
		hashMap.put("CSP", CDBOrderId.CSP_ID);
		hashMap.put("CHE", CDBOrderId.CHE_ID);
		hashMap.put("BRC", CDBOrderId.BRC_ID);
		hashMap.put("COF", CDBOrderId.COF_ID);
		hashMap.put("HOP", CDBOrderId.HOP_ID);
		hashMap.put("MAS", CDBOrderId.MAS_ID);
		hashMap.put("COO", CDBOrderId.COO_ID);
		hashMap.put("PCO", CDBOrderId.PCO_ID);
		hashMap.put("PCX", CDBOrderId.PCX_ID);
		hashMap.put("FEL", CDBOrderId.FEL_ID);
		hashMap.put("SRQ", CDBOrderId.SRQ_ID);
		hashMap.put("XIN", CDBOrderId.XIN_ID);
		hashMap.put("XRQ", CDBOrderId.XRQ_ID);
		hashMap.put("SCO", CDBOrderId.SCO_ID);
		hashMap.put("SKC", CDBOrderId.SKC_ID);
		hashMap.put("RTI", CDBOrderId.RTI_ID);
		hashMap.put("TIP", CDBOrderId.TIP_ID);
		hashMap.put("ACPTIP", CDBOrderId.DCA_ID);
		hashMap.put("ACPRTI", CDBOrderId.UCA_ID);
		hashMap.put("RRQ", CDBOrderId.RRQ_ID);
		hashMap.put("RLS", CDBOrderId.RLS_ID);
		hashMap.put("ACPRLS", CDBOrderId.RLS_ID);
		hashMap.put("TTE", CDBOrderId.TTE_ID);
		hashMap.put("RON", CDBOrderId.RON_ID);
		hashMap.put("RJP", CDBOrderId.RJP_ID);
		hashMap.put("PGD", CDBOrderId.PGD_ID);
		hashMap.put("MCR", CDBOrderId.MCR_ID);
		hashMap.put("EPKB", CDBOrderId.NPB_ID);
		hashMap.put("DSU", CDBOrderId.DSU_ID);
		hashMap.put("VAW", CDBOrderId.VAW_ID);
		hashMap.put("CFC", CDBOrderId.CFC_ID);
		hashMap.put("SPC", CDBOrderId.SPC_ID);
		hashMap.put("DFM", CDBOrderId.DFM_ID);
		hashMap.put("MDS", CDBOrderId.MDS_ID);
		hashMap.put("CGM", CDBOrderId.CGM_ID);
		// "DFM" was already put with DFM_ID; this put stores the same value again, so the lookup
		// result for "DFM" does not change.
		hashMap.put("DFM", CDBOrderId.DFM_ID);
		// Every "DFM_" key listed below gives DFM_ID, so all of these variants look the same as
		// "DFM" to a caller.
		hashMap.put("DFM_FTSAT", CDBOrderId.DFM_ID);
		hashMap.put("DFM_FTTOT", CDBOrderId.DFM_ID);
		hashMap.put("DFM_MTSAT", CDBOrderId.DFM_ID);
		hashMap.put("DFM_MTTOT", CDBOrderId.DFM_ID);
		hashMap.put("DFM_DEPSEQ", CDBOrderId.DFM_ID);
		hashMap.put("DFM_SDS", CDBOrderId.DFM_ID);
		hashMap.put("LGN", CDBOrderId.LGN_ID);
		hashMap.put("SFR", CDBOrderId.SFR_ID);
		hashMap.put("SMD", CDBOrderId.SMD_ID);
		hashMap.put("EPNT", CDBOrderId.EPNT_ID);
		hashMap.put("PNT", CDBOrderId.PNT_ID);
		// Only the suffixed forms are keys; translateTriliteral("APO") returns null, while
		// "APO_ACK" and "APO_RJC" both give APO_ID.
		hashMap.put("APO_ACK", CDBOrderId.APO_ID);
		hashMap.put("APO_RJC", CDBOrderId.APO_ID);
		hashMap.put("QNA", CDBOrderId.QNA_ID);
		// "QNV" shares QNA_ID with "QNA", and the two "SPV_" variants below share SPV_ID with
		// "SPV".
		hashMap.put("QNV", CDBOrderId.QNA_ID);
		hashMap.put("SPV", CDBOrderId.SPV_ID);
		hashMap.put("SPV_SUP", CDBOrderId.SPV_ID);
		hashMap.put("SPV_NOSUP", CDBOrderId.SPV_ID);
		hashMap.put("CHC", CDBOrderId.CHC_ID);
		hashMap.put("SMP", CDBOrderId.SMP_ID);
		// "LGOUT" gives the same LGN_ID as "LGN".
		hashMap.put("LGOUT", CDBOrderId.LGN_ID);
		hashMap.put("HCL", CDBOrderId.HLC_ID);
		hashMap.put("CCT", CDBOrderId.CCT_ID);
		hashMap.put("LGDATA", CDBOrderId.LGD_ID);
		hashMap.put("FLD", CDBOrderId.FLD_ID);
		hashMap.put("SQK", CDBOrderId.SQK_ID);
		hashMap.put("SBY", CDBOrderId.SBY_ID);
		hashMap.put("UNA", CDBOrderId.UNA_ID);
		hashMap.put("CCF", CDBOrderId.CCF_ID);
		hashMap.put("FCF", CDBOrderId.FCF_ID);
		hashMap.put("CKM", CDBOrderId.CKM_ID);
		hashMap.put("ACM", CDBOrderId.ACM_ID);
		hashMap.put("NDA", CDBOrderId.NDA_ID);
		hashMap.put("LFP", CDBOrderId.LFP_ID);
		hashMap.put("MIS", CDBOrderId.MIS_ID);
		// "MISACK", "POT" and "MAC" all give ACP_ID.
		hashMap.put("MISACK", CDBOrderId.ACP_ID);
		hashMap.put("POT", CDBOrderId.ACP_ID);
		hashMap.put("MAC", CDBOrderId.ACP_ID);
		hashMap.put("SFL", CDBOrderId.SFL_ID);
		hashMap.put("SVR", CDBOrderId.SVR_ID);
		hashMap.put("SSO", CDBOrderId.SSO_ID);
		hashMap.put("MSP", CDBOrderId.MSP_ID);
		hashMap.put("ECL", CDBOrderId.ECL_ID);
		hashMap.put("FPM", CDBOrderId.FPM_ID);
		hashMap.put("MET", CDBOrderId.MET_ID);
		hashMap.put("AIS", CDBOrderId.AIS_ID);
		hashMap.put("BRW", CDBOrderId.BRW2_ID);
		hashMap.put("REA", CDBOrderId.REA_ID);
		hashMap.put("ACF", CDBOrderId.ACF_ID);
		hashMap.put("USK", CDBOrderId.USK_ID);
		hashMap.put("OHT", CDBOrderId.OHT_ID);
		// "MISACK" and "POT" are put again with the ACP_ID they already hold, so these two lines
		// leave their lookups unchanged.
		hashMap.put("MISACK", CDBOrderId.ACP_ID);
		hashMap.put("POT", CDBOrderId.ACP_ID);
		hashMap.put("UVE", CDBOrderId.UVE_ID);
		hashMap.put("FTX", CDBOrderId.FTX_ID);
		hashMap.put("TGO", CDBOrderId.TGO_ID);
		hashMap.put("SURE", CDBOrderId.STRT_ID);
		// "SUAP" gives TPS_ID, the same id as "TPS".
		hashMap.put("SUAP", CDBOrderId.TPS_ID);
		hashMap.put("POB", CDBOrderId.POB_ID);
		hashMap.put("FSI", CDBOrderId.FSI_ID);
		hashMap.put("FSC", CDBOrderId.FSC_ID);
		// Here the ids differ from the keys: "MMS" gives DBSS_ID and "GSE" gives DBSG_ID.
		hashMap.put("MMS", CDBOrderId.DBSS_ID);
		hashMap.put("GSE", CDBOrderId.DBSG_ID);
		hashMap.put("SAC", CDBOrderId.SAC_ID);
		hashMap.put("NCH", CDBOrderId.NCH_ID);
		hashMap.put("DIG", CDBOrderId.DIG_ID);
		hashMap.put("BUFA", CDBOrderId.BUFA_ID);
		hashMap.put("GEC", CDBOrderId.GEC_ID);
		hashMap.put("BPC", CDBOrderId.BPC_ID);
		// Repeated keys collapse into one entry, so the map's size is the number of distinct keys,
		// which is smaller than the number of put calls.
		return hashMap;
	}

	/**
	 * Returns the CDB order id for the given triliteral, or null if it is unknown.
	 */
	public static CDBOrderId translateTriliteral(final String orderTriliteral){
		// Takes one HashMap lookup, with no trimming or case folding. An unknown key, such as
		// "ICR_3", returns null, and so does a null argument, because HashMap.get accepts null and
		// no null key is stored. Callers must therefore check the result for null before using it.
		return map.get(orderTriliteral);
	}
}
