/*
 * Mutable holder for one constraint point paired with an Operation and a send flag. The
 * constructor derives a row key from the id and airport code. It also widens seqId and keyId from
 * short to unsigned int.
 */
package XAI.XAIData.amanData;

import com.fourflight.WP.ECI.edm.Operation;
import com.leonardo.infrastructure.Strings;

public class AmanConstraintPointData {    
    /**
     * Defaults to false until setToSend is called.
     */
    private boolean   isToSend;
    /**
     * The INSERT default is replaced by the constructor argument, even when that argument is null.
     */
    private Operation operationData = Operation.INSERT;
    private String    rowIndex;

	private int id;
	private String airp;
	private String rwy;
	private String fix;
	private int seqId;
	private int keyId;
	private String seqTitle;
	private String entryLeftPoint;
	private String entryRightPoint;
	
	
	
	
	
	public AmanConstraintPointData (Operation appooperation, short appoid, String appoairp, String apporwy,
			String appofix, short apposeqId, short appokeyId,
			String apposeqTitle, String appoentryLeftPoint,
			String appoentryRightPoint) {
		// The row key is computed once, here. Calling setId or setAirp later does not update it;
		// setRowIndex must be called as well.
		this.rowIndex = getRowIndex (appoid, appoairp);
        this.operationData = appooperation;	
		// Unlike seqId and keyId, id is widened with its sign, so a short -1 stays -1.
		this.id = appoid;
		this.airp = appoairp;
		this.rwy = apporwy;
		this.fix = appofix;
		// The value is read as unsigned, so a short -1 becomes 65535 and 1 stays 1.
		this.seqId = Short.toUnsignedInt(apposeqId);
		this.keyId = Short.toUnsignedInt(appokeyId);
		this.seqTitle = apposeqTitle;
		this.entryLeftPoint = appoentryLeftPoint;
		this.entryRightPoint = appoentryRightPoint;
	}
	
	/**
	 * Joins the id, an underscore and the airport code, for example id 3 and airport "ABCD" give
	 * "3_ABCD". A null airport is passed straight to Strings.concat.
	 */
	private static String getRowIndex (short appoid, String appoairp) {
		return Strings.concat ( String.valueOf(appoid), "_", appoairp);		
	}
	
	public boolean isToSend()
	{
		return isToSend;
	}
	public void setToSend( boolean isToSend )
	{
		this.isToSend = isToSend;
	}
	public int getKeyId() {
		return keyId;
	}
	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}
	public String getAirp() {
		return airp;
	}
	public void setAirp(String airp) {
		this.airp = airp;
	}
	public String getRwy() {
		return rwy;
	}
	public void setRwy(String rwy) {
		this.rwy = rwy;
	}
	public String getFix() {
		return fix;
	}
	public void setFix(String fix) {
		this.fix = fix;
	}
	public int getSeqId() {
		return seqId;
	}
	public void setSeqId(int seqId) {
		this.seqId = seqId;
	}
	public String getSeqTitle() {
		return seqTitle;
	}
	public void setSeqTitle(String seqTitle) {
		this.seqTitle = seqTitle;
	}
	public Operation getOperationData()
	{
		return operationData;
	}
	public void setOperationData( Operation operationData )
	{
		this.operationData = operationData;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getEntryLeftPoint() {
		return entryLeftPoint;
	}

	public void setEntryLeftPoint(String entryLeftPoint) {
		this.entryLeftPoint = entryLeftPoint;
	}

	public String getEntryRightPoint() {
		return entryRightPoint;
	}

	public void setEntryRightPoint(String entryRightPoint) {
		this.entryRightPoint = entryRightPoint;
	}

	public String getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(String rowIndex) {
		this.rowIndex = rowIndex;
	}
	
	
}
