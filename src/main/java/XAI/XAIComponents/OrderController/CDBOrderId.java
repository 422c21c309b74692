/*
 * Maps each named order to a pair of values: a 16-bit numeric id and a three-character array read
 * through getFUNC_DEST. The private constructor builds each constant once and stores both
 * arguments unchanged, and the two getters return them; the enum keeps no other state and has no
 * lookup by number. Constants are grouped by the array they carry. The same number can appear
 * under different arrays, and even twice under the same array, so a constant is identified by its
 * name, not by its id. Declaration order, which sets ordinal() and values(), does not follow
 * ascending id.
 */
package XAI.XAIComponents.OrderController;

public enum CDBOrderId {
	/**
	 * Each constant passes its own new char[] instance, so two constants with equal contents still
	 * hold distinct arrays; compare them with Arrays.equals, not ==.
	 */
	TXT_ID((short)2,new char[] { 'C', 'D', 'B' }),
	IFP_ID((short)10,new char[] { 'C', 'D', 'B' }),
	FLD_ID((short)14,new char[] { 'C', 'D', 'B' }),
	FPM_ID((short)15,new char[] { 'C', 'D', 'B' }),
	DCL_ID((short)16,new char[] { 'C', 'D', 'B' }),
    /**
     * Every id carries a (short) cast because Java does not narrow an int literal implicitly when
     * passing it as a constructor argument; every value used here, from -1 to 651, fits in a
     * short's range of -32768 to 32767.
     */
    RCL_ID((short)17,new char[] { 'C', 'D', 'B' }),
    ACL_ID((short)18,new char[] { 'C', 'D', 'B' }),
    LVA_ID((short)19,new char[] { 'C', 'D', 'B' }),
    ALV_ID((short)20,new char[] { 'C', 'D', 'B' }),
    HOL_ID((short)21,new char[] { 'C', 'D', 'B' }),
    HOC_ID((short)22,new char[] { 'C', 'D', 'B' }),
    SRL_ID((short)24,new char[] { 'C', 'D', 'B' }),
    FCN_ID((short)25,new char[] { 'C', 'D', 'B' }),  
    SSR_ID((short)26,new char[] { 'C', 'D', 'B' }),      
    TKF_ID((short)27,new char[] { 'C', 'D', 'B' }),                
    REP_ID((short)28,new char[] { 'C', 'D', 'B' }),                       
    REV_ID((short)29,new char[] { 'C', 'D', 'B' }),          
    LSV_ID((short)30,new char[] { 'C', 'D', 'B' }),
    HOE_ID((short)31,new char[] { 'C', 'D', 'B' }),            
    LND_ID((short)32,new char[] { 'C', 'D', 'B' }),
    FTR_ID((short)33,new char[] { 'C', 'D', 'B' }),            
    FCK_ID((short)37,new char[] { 'C', 'D', 'B' }),                  
    AOC_ID((short)39,new char[] { 'C', 'D', 'B' }),                     
    TOC_ID((short)40,new char[] { 'C', 'D', 'B' }),                    
    INI_ID((short)48,new char[] { 'C', 'D', 'B' }),                           
    DEC_ID((short)49,new char[] { 'C', 'D', 'B' }),                           
    PCN_ID((short)58,new char[] { 'C', 'D', 'B' }),
    EPB_ID((short)60,new char[] { 'C', 'D', 'B' }),     
    TOF_ID((short)68,new char[] { 'C', 'D', 'B' }),     
    COO_ID((short)69,new char[] { 'C', 'D', 'B' }),     
    REG_ID((short)70,new char[] { 'C', 'D', 'B' }),     
    FEL_ID((short)76,new char[] { 'C', 'D', 'B' }),     
    STX_ID((short)78,new char[] { 'C', 'D', 'B' }),     
    /**
     * 399 is also the id of CHE_ID, which carries the same {'C','D','B'} array, so turning the
     * number 399 back into a constant cannot give a single answer.
     */
    HDG_ID((short)399,new char[] { 'C', 'D', 'B' }),     
    CTOT_ID((short)84,new char[] { 'C', 'D', 'B' }),     
    MET_ID((short)90,new char[] { 'C', 'D', 'B' }),     
    AIS_ID((short)91,new char[] { 'C', 'D', 'B' }),     
    IDD_ID((short)103,new char[] { 'C', 'D', 'B' }),     
    SPD_ID((short)104,new char[] { 'C', 'D', 'B' }),     
    PCO_ID((short)110,new char[] {'C','D','B'}),
    PCX_ID((short)111,new char[] {'C','D','B'}),
    SCO_ID((short)425,new char[] {'C','D','B'}),
    SKC_ID((short)426,new char[] {'C','D','B'}),
    /**
     * RTI_ID and TIP_ID (341, 342) sit between 426 and 116, one of several places where the list
     * leaves numeric order, so values() must not be assumed sorted by id.
     */
    RTI_ID((short)341,new char[] {'C','D','B'}),       
	TIP_ID((short)342,new char[] {'C','D','B'}),
    EST_ID((short) 116,new char[] { 'C', 'D', 'B' }),
    RVS_ID((short) 119,new char[] { 'C', 'D', 'B' }),
    COF_ID((short) 121,new char[] { 'C', 'D', 'B' }),
    MAS_ID((short) 122,new char[] { 'C', 'D', 'B' }),
    MIS_ID((short) 125,new char[] { 'C', 'D', 'B' }),
    CSI_ID((short) 131,new char[] { 'C', 'D', 'B' }),
    CSA_ID((short) 132,new char[] { 'C', 'D', 'B' }),
    SRQ_ID((short) 133,new char[] { 'C', 'D', 'B' }),
    EXL_ID((short) 134,new char[] { 'C', 'D', 'B' }),
    ENL_ID((short) 135,new char[] { 'C', 'D', 'B' }),
    FAC_ID((short) 137,new char[] { 'C', 'D', 'B' }),
    PEC_ID((short) 139,new char[] { 'C', 'D', 'B' }),
    ACM_ID((short) 144,new char[] { 'C', 'D', 'B' }),
    TRR_ID((short) 155,new char[] { 'C', 'D', 'B' }),
    BRW2_ID((short) 165,new char[] { 'C', 'D', 'B' }),
    UCA_ID((short) 168,new char[] { 'C', 'D', 'B' }),
    DCA_ID((short) 169,new char[] { 'C', 'D', 'B' }),
    XRQ_ID((short) 171,new char[] { 'C', 'D', 'B' }),
    XIN_ID((short) 172,new char[] { 'C', 'D', 'B' }),
    OHD_ID((short) 173,new char[] { 'C', 'D', 'B' }),
    CHD_ID((short) 174,new char[] { 'C', 'D', 'B' }),
    ARC_ID((short) 176,new char[] { 'C', 'D', 'B' }),
    TAM_ID((short) 177,new char[] { 'C', 'D', 'B' }),
    LCN_ID((short) 178,new char[] { 'C', 'D', 'B' }),
    TCN_ID((short) 179,new char[] { 'C', 'D', 'B' }),
    TAC_ID((short) 181,new char[] { 'C', 'D', 'B' }),
    HOP_ID((short) 182,new char[] { 'C', 'D', 'B' }),
    ROF_ID((short) 183,new char[] { 'C', 'D', 'B' }),
    LCH_ID((short) 186,new char[] { 'C', 'D', 'B' }),
    CSP_ID((short) 187,new char[] { 'C', 'D', 'B' }),
    ICF_ID((short) 196,new char[] { 'C', 'D', 'B' }),
    IRF_ID((short) 197,new char[] { 'C', 'D', 'B' }),
    SKI_ID((short) 198,new char[] { 'C', 'D', 'B' }),
    MDS_ID((short)   202,new char[] { 'C', 'D', 'B' }),
    EQS_ID((short)   204,new char[] { 'C', 'D', 'B' }),
    RQP_ID((short) 210,new char[] { 'C', 'D', 'B' }),
    SFL_ID((short) 212,new char[] { 'C', 'D', 'B' }),
    SCA_ID((short) 217,new char[] { 'C', 'D', 'B' }),
    UST_ID((short) 218,new char[] { 'C', 'D', 'B' }),
    PBC_ID((short) 221,new char[] { 'C', 'D', 'B' }),
    UPB_ID((short) 222,new char[] { 'C', 'D', 'B' }),
    NRCR_ID((short) 226,new char[] { 'C', 'D', 'B' }),
    NNACR_ID((short) 234,new char[] { 'C', 'D', 'B' }),
    NTCY_ID((short) 240,new char[] { 'C', 'D', 'B' }),
    SDM_ID((short) 246,new char[] { 'C', 'D', 'B' }),
    /**
     * SMT_ID (242) follows SDM_ID (246), another spot where ordinal order and id order differ.
     */
    SMT_ID((short) 242,new char[] { 'C', 'D', 'B' }),
    UTX_ID((short) 268,new char[] { 'C', 'D', 'B' }),
    ICA_ID((short) 298,new char[] { 'C', 'D', 'B' }),

    /**
     * This run switches to {'R','P','L'}, and its ids 299 to 304 fall inside the range that
     * {'C','D','B'} entries also use, so the number alone does not show which array a constant
     * carries.
     */
    TRC_ID((short) 299,new char[] { 'R', 'P', 'L' }),
    LRF_ID((short) 300,new char[] { 'R', 'P', 'L' }),
    CRC_ID((short) 301,new char[] { 'R', 'P', 'L' }),
    UIR_ID((short) 302,new char[] { 'R', 'P', 'L' }),
    UEP_ID((short) 303,new char[] { 'R', 'P', 'L' }),
    RPR_ID((short) 304,new char[] { 'R', 'P', 'L' }),

    CSR_ID((short) 310,new char[] { 'C', 'D', 'B' }),
    CTO_ID((short) 317,new char[] { 'C', 'D', 'B' }),
    CFC_ID((short) 320,new char[] { 'C', 'D', 'B' }),
    VRP_ID((short) 339,new char[] { 'C', 'D', 'B' }),
    VAW_ID((short) 340,new char[] { 'C', 'D', 'B' }),
    CGM_ID((short) 353,new char[] { 'C', 'D', 'B' }),
    TPS_ID((short) 354,new char[] { 'C', 'D', 'B' }),
    PRI_ID((short) 361,new char[] { 'C', 'D', 'B' }),
    ANM_ID((short) 363,new char[] { 'C', 'D', 'B' }),
    UCT_ID((short) 364,new char[] { 'C', 'D', 'B' }),
    CTL_ID((short) 365,new char[] { 'C', 'D', 'B' }),
    UCL_ID((short) 366,new char[] { 'C', 'D', 'B' }),
    LUG_ID((short) 369,new char[] { 'C', 'D', 'B' }),
    LUW_ID((short) 367,new char[] { 'C', 'D', 'B' }),
    ULW_ID((short) 368,new char[] { 'C', 'D', 'B' }),
    ULG_ID((short) 370,new char[] { 'C', 'D', 'B' }),
    RCF_ID((short) 387,new char[] { 'C', 'D', 'B' }),
    ANV_ID((short) 390,new char[] { 'C', 'D', 'B' }),
    /**
     * Shares 399 and {'C','D','B'} with HDG_ID; see the note there before relying on id-based
     * matching.
     */
    CHE_ID((short) 399,new char[] { 'C', 'D', 'B' }),
    MAE_ID((short) 410,new char[] { 'C', 'D', 'B' }),
    RWA_ID((short) 412,new char[] { 'C', 'D', 'B' }),
    IEQ_ID((short) 427,new char[] { 'C', 'D', 'B' }),
    ERY_ID((short) 438,new char[] { 'C', 'D', 'B' }),
    RTC_ID((short) 448,new char[] { 'C', 'D', 'B' }),
    NSI_ID((short) 449,new char[] { 'C', 'D', 'B' }),
    BRC_ID((short) 453,new char[] { 'C', 'D', 'B' }),
    /**
     * DCT_ID (175) is declared long after its numeric neighbours 174 and 176.
     */
    DCT_ID((short) 175, new char[] { 'C', 'D', 'B' }),
    NPB_ID((short) 467, new char[] { 'C', 'D', 'B' }),
    RON_ID((short) 471, new char[] { 'C', 'D', 'B' }),
	
	/**
	 * These seven constants carry {'M','T','C'} and take consecutive ids 472 to 478.
	 */
	TTA_ID((short)472,new char[] { 'M', 'T', 'C' }),
	IME_ID((short)473,new char[] { 'M', 'T', 'C' }),
	DDE_ID((short)474,new char[] { 'M', 'T', 'C' }),
	SCS_ID((short)475,new char[] { 'M', 'T', 'C' }),
	ETT_ID((short)476,new char[] { 'M', 'T', 'C' }),
	ETR_ID((short)477,new char[] { 'M', 'T', 'C' }),
	EWA_ID((short)478,new char[] { 'M', 'T', 'C' }),	
	
    RAS_ID((short)479,new char[] { 'C', 'D', 'B' }),
    NI2_ID((short)484,new char[] { 'C', 'D', 'B' }),
    COC_ID((short)485,new char[] { 'C', 'D', 'B' }),
    ECP_ID((short)486,new char[] { 'C', 'D', 'B' }),   
    LDS_ID((short)490,new char[] { 'C', 'D', 'B' }),
    /**
     * DFM_ID is the only constant that carries {'D','F','M'}.
     */
    DFM_ID((short)491,new char[] { 'D', 'F', 'M' }),    
    
    /**
     * A second {'M','T','C'} run, ids 494 to 497, separated from the first by {'C','D','B'}
     * entries.
     */
    ICR_ID((short) 494,new char[] { 'M', 'T', 'C' }),
    ICS_ID((short) 495,new char[] { 'M', 'T', 'C' }),
    IUP_ID((short) 496,new char[] { 'M', 'T', 'C' }),
    ISP_ID((short) 497,new char[] { 'M', 'T', 'C' }),
    
    
    SEP_ID((short)499,new char[] { 'C', 'D', 'B' }),
    /**
     * {'R','P','L'} and {'C','D','B'} interleave here; VID_ID (504) carries {'C','D','B'} while
     * its neighbours 503 and 505 carry {'R','P','L'}.
     */
    VIN_ID((short)501,new char[] { 'R', 'P', 'L' }),
    VUP_ID((short)502,new char[] { 'R', 'P', 'L' }),
    VCN_ID((short)503,new char[] { 'R', 'P', 'L' }),
    VID_ID((short)504,new char[] { 'C', 'D', 'B' }),
    VPT_ID((short)505,new char[] { 'R', 'P', 'L' }),
    VTW_ID((short)506,new char[] { 'R', 'P', 'L' }),
    VTWR_ID((short)507,new char[] { 'R', 'P', 'L' }),
    VHD_ID((short)510,new char[] { 'R', 'P', 'L' }),

    /**
     * Ids in this run are not ascending: 512, then 537, then 513 onward.
     */
    RJP_ID((short)512,new char[] { 'C', 'D', 'B' }),
    EPP_ID((short)537,new char[] { 'C', 'D', 'B' }),
    VCOR_ID((short)513,new char[] { 'C', 'D', 'B' }),
    VDEC_ID((short)514,new char[] { 'C', 'D', 'B' }),
    VTOC_ID((short)515,new char[] { 'C', 'D', 'B' }),
    VTOF_ID((short)516,new char[] { 'C', 'D', 'B' }),
    VAOC_ID((short)517,new char[] { 'C', 'D', 'B' }),
    VICA_ID((short)519,new char[] { 'C', 'D', 'B' }),

    VER_ID((short)522,new char[] { 'R', 'P', 'L' }),
    VVR_ID((short)523,new char[] { 'R', 'P', 'L' }),
    VCR_ID((short)524,new char[] { 'R', 'P', 'L' }),
    CFTR_ID((short)521,new char[] { 'C', 'D', 'B' }),
    PGD_ID((short)532,new char[] { 'C', 'D', 'B' }),
    VMR_ID((short)533,new char[] { 'R', 'P', 'L' }),
    TTE_ID((short)535,new char[] { 'C', 'D', 'B' }),
    /**
     * 624 is also the id of ECL_ID with the same {'C','D','B'} array.
     */
    CVR_ID((short)624,new char[] { 'C', 'D', 'B' }),
    DSU_ID((short)536,new char[] { 'C', 'D', 'B' }),
    SPC_ID((short)539,new char[] { 'C', 'D', 'B' }),
        
    USK_ID((short)549,new char[] { 'C', 'D', 'B' }),
    
    UM183_ID((short)600,new char[] { 'C', 'D', 'B' }),

    OHT_ID((short)626,new char[] { 'C', 'D', 'B' }),

    NDCR_ID((short) 225,new char[]{ 'C', 'D', 'B' }),
    NDFA_ID((short) 227,new char[]{ 'C', 'D', 'B' }),
    NDFI_ID((short) 231,new char[]{ 'C', 'D', 'B' }),
    NRER_ID((short) 232,new char[]{ 'C', 'D', 'B' }),
    NFFP_ID((short) 238,new char[]{ 'C', 'D', 'B' }),
    NFFPR_ID((short) 616,new char[]{ 'C', 'D', 'B' }),
    
    /**
     * The {'S','M','D'} ids restart near 0 and overlap numbers already used with {'C','D','B'};
     * for example 15 is both FPM_ID and MPA_ID. An id only has a single meaning when read together
     * with its array.
     */
    CPA_ID((short)0 , new char[] { 'S', 'M', 'D' }),
    CST_ID((short)27, new char[] { 'S', 'M', 'D' }),
    SRC_ID((short)1 , new char[] { 'S', 'M', 'D' }),
    RIC_ID((short)2 , new char[] { 'S', 'M', 'D' }),
    LFA_ID((short)3 , new char[] { 'S', 'M', 'D' }),
    DSC_ID((short)4 , new char[] { 'S', 'M', 'D' }),
    DSD_ID((short)9 , new char[] { 'S', 'M', 'D' }),
    MPA_ID((short)15 ,new char[] { 'S', 'M', 'D' }),
    MPR_ID((short)16 ,new char[] { 'S', 'M', 'D' }),

    DBC_ID((short)32 ,new char[] { 'S', 'M', 'D' }),
    DBCC_ID((short)28,new char[] { 'S', 'M', 'D' }),

    CAR_ID((short)35, new char[] { 'S', 'M', 'D' }),
    CSE_ID((short)36, new char[] { 'S', 'M', 'D' }),
    LCM_ID((short)11, new char[] { 'S', 'M', 'D' }),
    SVR_ID((short)10, new char[] { 'S', 'M', 'D' }),

    /**
     * VCC_ID carries {'V','I','F'}, an array shared only with UVE_ID further down.
     */
    VCC_ID((short)529,new char[] { 'V', 'I', 'F' }),
    SMA_ID((short)314,new char[] { 'C', 'D', 'B' }),
    MCR_ID((short)334,new char[] { 'C', 'D', 'B' }),
    RRQ_ID((short)450,new char[] { 'C', 'D', 'B' }),
    RLS_ID((short)451,new char[] { 'C', 'D', 'B' }),
    /**
     * Ids here repeat earlier {'C','D','B'} numbers: LGN_ID 17 matches RCL_ID, SFR_ID 26 matches
     * SSR_ID, and SMD_ID 21 matches HOL_ID.
     */
    LGN_ID((short)17, new char[] { 'C', 'D', 'B' }),
    SFR_ID((short)26, new char[] { 'C', 'D', 'B' }),
    SMD_ID((short)21, new char[] { 'C', 'D', 'B' }),
    EPNT_ID((short)468,new char[] { 'C', 'D', 'B' }),
    PNT_ID((short)335,new char[] { 'C', 'D', 'B' }),
    APO_ID((short)336,new char[] { 'C', 'D', 'B' }),
    /**
     * QNA_ID is the third {'C','D','B'} constant with id 26, after SSR_ID and SFR_ID.
     */
    QNA_ID((short)26, new char[] { 'C', 'D', 'B' }),
    SPV_ID((short)220, new char[] { 'C', 'D', 'B' }),
    HLC_ID((short)77, new char[] { 'C', 'D', 'B' }),
    CHC_ID((short)3, new char[] { 'C', 'D', 'B' }),
    
    /**
     * SMP_ID is the only constant with a negative id, so any code that assumes ids are
     * non-negative, such as indexing an array by id, must handle it separately.
     */
    SMP_ID((short)-1,new char[] { 'C', 'D', 'B' }),
    CCT_ID((short)319, new char[] { 'C', 'D', 'B' }),
    LGD_ID((short)19, new char[]{ 'C', 'D', 'B' }),
    SQK_ID((short)325, new char[] { 'C', 'D', 'B' }),
    CTC_ID((short)326, new char[] { 'C', 'D', 'B' }),
    /**
     * UNA_ID and SBY_ID both carry 1 with {'C','D','B'}, and DBSG_ID carries 1 with {'D','B','S'}.
     */
    UNA_ID((short)1, new char[] { 'C', 'D', 'B' }),

 	SBY_ID((short) 1  , new char[] { 'C', 'D', 'B' }),
	CCF_ID((short) 34 , new char[] { 'S', 'M', 'D' }),
	FCF_ID((short) 37, new char[] { 'S', 'M', 'D' }),
	CKM_ID((short) 30  , new char[] { 'S', 'M', 'D' }),
	NDA_ID((short) 324, new char[] { 'C', 'D', 'B' }),
    LFP_ID((short) 550,  new char[] { 'C', 'D', 'B' }),
    MSP_ID((short) 469 , new char[] { 'C', 'D', 'B' }),
    /**
     * 198 is also the id of SKI_ID under the same array.
     */
    SSO_ID((short) 198 , new char[] { 'C', 'D', 'B' }),
    HNL_ID((short) 259  , new char[] { 'C', 'D', 'B' }),
    ACP_ID((short) 629, new char[] { 'C', 'D', 'B' }),
    UVE_ID((short) 621,  new char[] { 'V', 'I', 'F' }),
    ECL_ID((short) 624 , new char[] { 'C', 'D', 'B' }),
    REA_ID((short) 436  , new char[] { 'C', 'D', 'B' }),
    ACF_ID((short) 396, new char[] { 'C', 'D', 'B' }),
    NTL_ID((short) 632 , new char[] {'C', 'D', 'B' }),
  
    NST_ID((short) 538,new char[] {'C', 'D', 'B' }),
    TGO_ID((short) 411,new char[] {'C', 'D', 'B' }),
    STRT_ID((short) 393, new char[] {'C', 'D', 'B' }),
  	FTX_ID((short) 637, new char[] {'C', 'D', 'B' }),
    POB_ID((short) 337, new char[] {'C', 'D', 'B' }),
    FSI_ID((short) 640, new char[] {'C', 'D', 'B' }),
    FSC_ID((short) 641, new char[] {'C', 'D', 'B' }),
    /**
     * {'D','B','S'} appears only on DBSG_ID and DBSS_ID, and it reuses the small ids 1 and 2.
     */
    DBSG_ID((short) 1,new char[] {'D', 'B', 'S' }),
    DBSS_ID((short) 2,new char[] {'D', 'B', 'S' }),
    
    SAC_ID((short) 645,new char[] {'C', 'D', 'B' }),
    NCH_ID((short) 644,new char[] {'C', 'D', 'B' }),
    DIG_ID((short) 647,new char[] {'C', 'D', 'B' }),
    BUFA_ID((short) 648,new char[] {'C', 'D', 'B' }),
    GEC_ID((short) 649,new char[] {'C', 'D', 'B' }),
    /**
     * The semicolon ends the constant list, so new constants go before it, each with its own new
     * char[] like the rest.
     */
    BPC_ID((short) 651,new char[] {'C', 'D', 'B' });
    
    
	/**
	 * Final and set only in the constructor, so a constant's number is fixed for the life of the
	 * program.
	 */
	private final short id ;
	/**
	 * Holds the array reference passed to the constructor, not a copy. The field is final but the
	 * array's contents are not, so a write through getFUNC_DEST changes what every later caller of
	 * this constant sees.
	 */
	private final char[] FUNC_DEST;

	/**
	 * Runs once per constant during enum class initialization, in declaration order; it stores
	 * both arguments as given, with no check on the array's length or on null.
	 */
	private CDBOrderId(final short id, final char[] func_dest) {
		this.id = id;
		FUNC_DEST = func_dest;
	}

	/**
	 * Returns the stored short; widening it to int keeps the sign, so SMP_ID gives -1, not 65535.
	 */
	public short getId() {
		return id;
	}

	/**
	 * Returns the shared array itself; a caller that needs to change or keep the characters should
	 * copy it first, for example with clone().
	 */
	public char[] getFUNC_DEST() {
		return FUNC_DEST;
	}

	
}
