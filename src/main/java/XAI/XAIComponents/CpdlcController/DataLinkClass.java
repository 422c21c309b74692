package XAI.XAIComponents.CpdlcController;

/**
 * One Class node of MessageTable.xml, with the value of the Direction node that holds it. Used as
 * key of the template map; equality is identity, one instance per Class node.
 */
public class DataLinkClass {

    private int classId;
    private String className;
    private String direction;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
