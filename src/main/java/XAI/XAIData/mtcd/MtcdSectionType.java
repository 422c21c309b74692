/*
 * Single-bit flags in section_mask, from bit 3 upward above the three conflict-type bits, each
 * marking one optional section of a conflict record.
 */
package XAI.XAIData.mtcd;

public enum MtcdSectionType {
    LEVEL_DATA(0x00000008L),
    CONFLICT_DATA(0x00000010l),
    COP_DATA(0x00000020l),
    CONFLICT_EXT_DATA(0x00000040L),
    FLIGHT_TO_FLIGHT_EXT_DATA(0x00000080L),
    DISTRIBUTION_LIST_DATA(0x00000100L)
    ;

    final private long code;

    private MtcdSectionType(final long value) {
        this.code = value;
    }

    public long value() {
        return this.code;
    }
}
