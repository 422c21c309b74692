/*
 * Three sector roles coded 0 to 2, with no value() accessor. fromValue scans values() and returns
 * NOT_INVOLVED_SECTOR, code 0, when nothing matches.
 */
package XAI.XAIData.flight;

/**
 * Sector list
 */
public enum SendRecSector {
	NOT_INVOLVED_SECTOR(0), SENDING_SECTOR(1), RECEIVING_SECTOR(2);

    private final int code;

    SendRecSector(final int value) {
        this.code = value;
    }

    public static SendRecSector fromValue(final int value) {
        for (SendRecSector sendRecSector : values())
            if (sendRecSector.code == value)
                return sendRecSector;
        return NOT_INVOLVED_SECTOR;
    }
}
