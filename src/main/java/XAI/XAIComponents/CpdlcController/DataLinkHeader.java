package XAI.XAIComponents.CpdlcController;

/**
 * Header fields of a data link message (HDI_AUD 71, HDI_AHS 70); each page carries the callsign,
 * its page number, the page count and the XML length.
 */
public class DataLinkHeader {
    byte[] callsign = null;
    short totalNumOfPages;
    short currentPage;
    short xmlLength;

    public short getTotalNumOfPages() {
        return totalNumOfPages;
    }

    public void setTotalNumOfPages(short totalNumOfPages) {
        this.totalNumOfPages = totalNumOfPages;
    }

    public short getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(short currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getCallsign.
     */
    public void setCallsign(byte[] callsign) {
        this.callsign = callsign;
    }

    public short getXmlLength() {
        return xmlLength;
    }

    public void setXmlLength(short xmlLength) {
        this.xmlLength = xmlLength;
    }

    public static class FROM_MARA_HEADER_INT_rec {
        byte applic_id;
        byte order_id;
        byte response_code;
        byte response_type;

        public void setApplic_id(byte applic_id) {
            this.applic_id = applic_id;
        }

        public void setOrder_id(byte order_id) {
            this.order_id = order_id;
        }

        public void setResponse_code(byte response_code) {
            this.response_code = response_code;
        }

        public void setResponse_type(byte response_type) {
            this.response_type = response_type;
        }
    }

    public FROM_MARA_HEADER_INT_rec getMaraHeader() {
        return maraHeader;
    }

    /**
     * Created once with the header; getMaraHeader returns this same instance, so callers fill it
     * in place.
     */
    final FROM_MARA_HEADER_INT_rec maraHeader = new FROM_MARA_HEADER_INT_rec();

    /**
     * All 8 bytes, padding included, decoded with the platform default charset (readers trim).
     * setCallsign must have been called first, because the String constructor throws on a null
     * array.
     */
    public String getCallsign() {
        return new String(callsign);
    }
}
