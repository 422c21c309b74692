/*
 * Sector roles coded 0, 1 and 255. fromValue scans values() and falls back to NO_SECTOR_RULE, so
 * an unmatched code reads the same as 255.
 */
package XAI.XAIData.flight;

/**
 * Sector type
 */
public enum SectorType {
	UPSTREAM(0),
	DOWNSTREAM(1),
	NO_SECTOR_RULE(255);

    private final int code;

    SectorType(final int value) {
        this.code = value;
    }

    public int value() {
        return code;
    }

    public static SectorType fromValue(final int value) {
        for (SectorType sectorType : values())
            if (sectorType.code == value)
                return sectorType;
        return NO_SECTOR_RULE;
    }
}
