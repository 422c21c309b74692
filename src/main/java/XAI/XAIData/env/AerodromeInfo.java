/*
 * Mutable holder that pairs an aerodrome name with a main-aerodrome flag and its QnhData, and only
 * stores and returns these values.
 */
package XAI.XAIData.env;

public class AerodromeInfo
{
    private String aerodromeName;
    /**
     * Stays false until setMain is called.
     */
    private boolean isMain = false;
    private QnhData qnhData;

    public String getAerodromeName()
    {
        return aerodromeName;
    }

    public void setAerodromeName(String aerodromeName)
    {
        this.aerodromeName = aerodromeName;
    }

    public boolean isMain()
    {
        return isMain;
    }

    public void setMain(boolean main)
    {
        isMain = main;
    }

    public QnhData getQnhData()
    {
        return qnhData;
    }

    public void setQnhData(QnhData qnhData)
    {
        this.qnhData = qnhData;
    }
}
