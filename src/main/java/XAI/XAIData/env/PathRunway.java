package XAI.XAIData.env;

/**
 * One touch path of a runway: whether it is the default path, the path and its fix. Built by
 * Airport.setRunwayPath and kept in Runway.getPath().
 */
public class PathRunway {
    private final boolean isDefault;
    private final String path;
    private final String pathFix;

    public PathRunway(boolean isDefault, String path, String pathFix) {
        this.isDefault = isDefault;
        this.path = path;
        this.pathFix = pathFix;
    }
}
