/*
 * Codes for the three flight conflict kinds held in bits 0 to 2 of section_mask;
 * FLIGHT_SWITCH_CONFLICTS (7) is the mask that isolates them. fromValue needs an exact code match
 * and returns INVALID otherwise.
 */
package XAI.XAIData.mtcd;

public enum MtcdConflictType {
    INVALID(0x00000000l),
    FLIGHT_SWITCH_CONFLICTS(0x00000007l),
    FLIGHT_TO_FLIGHT_DATA(0x00000001l),
    FLIGHT_TO_SUA_DATA(0x00000002l),
    FLIGHT_TO_HVI_DATA(0x00000004l),
    ;

    final private long code;

    private MtcdConflictType(final long value) {
        this.code = value;
    }

    public long value() {
        return this.code;
    }

    static public MtcdConflictType fromValue(long value) {
        for (MtcdConflictType mtcdConflictType : MtcdConflictType.values()) {
            if (mtcdConflictType.code == value)
                return mtcdConflictType;
        }
        return MtcdConflictType.INVALID;
    }

}
