/*
 * Collects, as string constants, the key names that FPMData.serialize writes into its raw data
 * output, so readers of that output can look entries up without repeating literals. The value of
 * each constant matches one key passed to json.put there.
 */
package XAI.XAIData.fpm;

/**
 * An enum with no constants serves only as a holder: it cannot be instantiated, and callers use
 * the static fields directly.
 */
public enum FpmBlackboardTags {
    ;

    public static final String FPM_GroundTrackDevFlag                       = "GND_DEV";
    /**
     * One key covers both latitude and longitude deviation because serialize merges the two flags.
     * Its value is "LAT" or an empty string, not a boolean.
     */
    public static final String FPM_LatFlag                                  = "LAT";
    public static final String FPM_NonRVSMEquippedFlag                      = "NON_RVSM_EQUIPPED_FLAG";
    public static final String FPM_SpeedDevFlag                             = "SPD_DEV" ;
    public static final String FPM_VertDevFlag                              = "VERT_DEV_FLAG";
    public static final String FPM_VertRateDevFlag                          = "VR_RATE_DEV";
    public static final String FPM_TheHeadingInstrNonConfFlag               = "HDG_INST_CONF";
    public static final String FPM_TheHeadingInstrNonConfAmplitude          = "THE_HEADING_INSTR_NON_CONF_AMPLITUDE" ;
    public static final String FPM_TheHoldingInstrNonConfFlag               = "HLD_INST_CONF";
    public static final String FPM_TheHoldingInstrNonConfValue              = "THE_HOLDING_INSTR_NON_CONF_VALUE";
    public static final String FPM_TheHoldingInstrNonConfDimension          = "THE_HOLDING_INSTR_NON_CONF_DIMENSION";
    public static final String FPM_TheAssignSpeedInstrNonConfFlag           = "ASS_SPD_INST_CONF";
    public static final String FPM_TheAssignSpeedInstrNonConfValue          = "THE_ASSIGN_SPEED_INSTR_NON_CONF_VALUE";
    public static final String FPM_TheAssignSpeedInstrNonConfDimension      = "THE_ASSIGN_SPEED_INSTR_NON_CONF_DIMENSION";
    public static final String FPM_TheVRCDInstrNonConfFlag                  = "VR_INST_CONF";
    public static final String FPM_TheVRCDInstrNonConfValue                 = "THE_VRCD_INSTR_NON_CONF_VALUE";
    public static final String FPM_TheVRCDInstrNonConfDimension             = "THE_VRCD_INSTR_NON_CONF_DIMENSION";
    /**
     * These values must stay identical to the literals in FPMData.serialize; changing one side
     * alone makes lookups miss.
     */
    public static final String FPM_TheCFLInstNonConfFlag                    = "CFL_DEVIATION";
    public static final String FPM_TheCFLInstNonConfValue                   = "THE_CFL_INST_NON_CONF_VALUE";
    public static final String FPM_TheCFLInstNonConfDimension               = "THE_CFL_INST_NON_CONF_DIMENSION";       
}
