/*
 * Walks a message made of sections, each an id byte, a short size and a body, and keeps only the
 * probe section's probe type and time window.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class GenericParamConfigSections_Msg {

    private byte probe_type;
    private short time_window_precition;
    private short section_id;

    public void init(byte[] data) {
        Utils.BytePosition bpFirst = new Utils.BytePosition();

        short number_of_section = Utils.getUCHARFromByte(bpFirst, data);
        for (int i = 0; i < number_of_section; i++) {
                // Overwritten for every section, so getSectionId reports the last section's id,
                // not the probe section's.
                section_id = Utils.getUCHARFromByte(bpFirst, data);
                short section_size = Utils.getShortFromByte(bpFirst, data);
                if (section_id == SectionIdType.GROUP_PROBE_PARAM.getValue()){
                    probe_type = (byte) Utils.getUCHARFromByte(bpFirst, data);
                    // The probe body is read as one byte and one short without consulting
                    // section_size.
                    time_window_precition = Utils.getShortFromByte(bpFirst, data);
                } else {
                    // skip the body of unhandled sections
                    for (int j = 0; j < (section_size - 3); j++){
                        Utils.getUCHARFromByte(bpFirst, data);
                    }
                }
        }
    }

    public byte getProbeType() {
        return probe_type;
    }

    public void setProbeType(byte probe_type) {
        this.probe_type = probe_type;
    }

    public short getTimeWindowPrecition() {
        return time_window_precition;
    }

    public void setTimeWindowPrecition(short time_window_precition) {
        this.time_window_precition = time_window_precition;
    }

    public short getSectionId() {
        return section_id;
    }

    public void setSectionId(short section_id) {
        this.section_id = section_id;
    }
}
