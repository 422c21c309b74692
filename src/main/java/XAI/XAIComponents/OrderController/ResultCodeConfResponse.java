/*
 * Maps each numeric result code of an order confirmation response to a named constant and back
 * again. Each constant carries a fixed short code, which getCode exposes. fromValue turns a
 * received number into its constant.
 */
package XAI.XAIComponents.OrderController;

public enum ResultCodeConfResponse {
    /**
     * The codes run from 0 to 76 without gaps and in declaration order, so each number maps to
     * exactly one constant. fromValue compares the stored code rather than ordinal(), so
     * reordering the constants keeps lookups correct.
     */
    ORDER_OK((short) 0),
    ASSOCIATIONSOVERFLOW((short) 1),
    DOUBLECALLSIGN((short) 2),
    INCONGRUOUSSTATUS((short) 3),
    DOUBLEMODECODE((short)4),
    ASSOCIATEDTRACK((short)5),
    TIMEERROR((short) 6),
    HOURPROCESSINGON((short) 7),
    UNDEFINEDORDER((short) 8),
    CONFIGURATIONFAULT((short) 9),
    WRONGSECTORNAME((short) 10),
    ACQUIRINGNOTFOUND((short) 11),
    YELDINGNOTFOUND((short) 12),
    ACQINDEXOUTDPRANGE((short) 13),
    ACQUIRINGISDISABLED((short) 14),
    ACQUIRINGNOTOPERATIV((short) 15),
    DPNOTSTANDBY((short) 16),
    NOTAVAILABLERADAR((short) 17),
    TIMEOUT((short) 18),
    STANDBYCONSOLE((short) 19),
    ACQUIRINGNOTALLOCATED((short) 20),
    DISSEMINATORCONSOLE((short) 21),
    ALREADYALLOCATED((short) 22),
    ACQUIRINGNODENOTOPERATIV((short) 23),
    REALSECTORONTHENODE((short) 24),
    PLAYBACKCONSOLE((short) 25),
    SYNTAXERROR((short) 26),
    PHYUNIERROR((short) 27),
    LOGSUBERROR((short) 28),
    LOGCONERROR((short) 29),
    STDCONERROR((short) 30),
    RDRNAMERROR((short) 31),
    NOTOPRERROR((short) 32),
    ORDTRIERROR((short) 33),
    MODNOTAVAILABLE((short) 34),
    LANALREADYSELECTED((short) 35),
    WRONGALTITUDE((short) 36),
    OPSERROR((short) 37),
    SECTORNOTOPERATIVE((short) 38),
    NOSPVPRIVILEGE((short) 39),
    NORAWRADAR((short) 40),
    TIMEUNCHANGEABLE((short) 41),
    MODECODEUNCHANGEABLE((short) 42),
    FLIGHTNOTFOUND((short) 43),
    FLIGHTDATAUNCHANGEABLE((short) 44),
    REPPOINTUNCHANGEABLE((short) 45),
    CODE46((short) 46),
    FLIGHTLEVELUNCHANGEABLE((short) 47),
    TEXTUNCHANGEABLE((short) 48),
    FLIGHTNOTASSOCIABLE((short) 49),
    MAPFULL((short) 50),
    OUTOFLIMIT((short) 51),
    ORDERNOTEXENOW((short) 52),
    MAPCLOSED((short) 53),
    NOTREALCONSOLE((short) 54),
    WRONGDESIGN((short) 55),
    POLYNOTCONVEX((short) 56),
    POLYNOTCLOSED((short) 57),
    SENTTOATCAS((short) 58),
    MISSINGCS((short) 59),
    MISSINGMAC((short) 60),
    MISSINGFLT((short) 61),
    MISSINGSECTOR((short) 62),
    ACTERROR((short) 63),
    DESTERROR((short) 64),
    CLEAREDLEVELERROR((short) 65),
    CRUISINGLEVELERROR((short) 66),
    FIXERROR((short) 67),
    TOOMANYCHARERROR((short) 68),
    MULTIEXEORDEROK((short) 69),
    ALREADYDARD((short) 70),
    ALREADYRFB((short) 71),
    ALREADYRDP((short) 72),
    RFBNOTREADY((short) 73),
    RDPNOTREADY((short) 74),
    RFBNOTALIGNED((short) 75),
    NODE_IS_DISSEMINATOR((short) 76);

    /**
     * Stored as a short, which is enough for the largest code, 76.
     */
    private final short code;

    ResultCodeConfResponse(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    /**
     * Accepts an int, and the short code is widened for the comparison. For example, fromValue(70)
     * yields ALREADYDARD, while 77 or -1 match nothing. Callers must therefore handle a null
     * result.
     */
    public static ResultCodeConfResponse fromValue(int value) {
        // This is a linear scan over a fresh copy of the constants from values(), costing at most
        // 77 comparisons per lookup.
        for (ResultCodeConfResponse code : ResultCodeConfResponse.values()) {
            if (code.code == value) {
                return code;
            }
        }
        return null; // Restituisce null se non trova corrispondenza
    }
}
