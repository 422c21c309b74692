/*
 * Maps a section identifier to an integer code returned by getValue; the only constant uses 4.
 */
package XAI.XAIData.env;

public enum SectionIdType {
    GROUP_PROBE_PARAM(0x00000004);

    private final int code;

    SectionIdType(final int value) {
        this.code = value;
    }

    public int getValue() {return this.code;}

}
