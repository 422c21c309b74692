/*
 * Holds the suite, planner type and controlled-sector text for a multi-sector planner; each starts
 * as NA until a setter replaces it.
 */
package XAI.XAIData.env;

import XAI.XAIComponents.EnvController.LogicalConfigElaboration;

public class MultiSectorPlanner {
	
	private String mySuite;
	
	private String myMSPType;
	private String sectorCtrl;
	
	public MultiSectorPlanner() {
		mySuite = "NA";
		myMSPType = "NA";
		sectorCtrl = "NA";
	}


	public String getMySuite() {
		return mySuite;
	}


	public void setMySuite(String mySuite) {
		this.mySuite = mySuite;
	}


	public String getMyMSPType() {
		return myMSPType;
	}


	public void setMyMSPType(String msp_type) {
		myMSPType = msp_type;
	}
	
	
	public void setMyMSPType(short myMSPTypeIndex) {
		// unknown type indexes give an empty type
 		switch(myMSPTypeIndex){	
 		case 1:
 			myMSPType = "MP";
 			break;
 		case 2:
 			myMSPType = "SP";
 			break;
 		case 3:
 			myMSPType = "DC";
 			break;
 		default:
 			myMSPType = "";
 			break;
		}		
	}

	public String getSectorCtrlString() {
		return sectorCtrl;
	}


	/**
	 * Joins the position name looked up for each suite index with commas, so indexes 4 and 7 give
	 * their two names separated by one comma; a null or empty array gives an empty string, not NA.
	 */
	public void setSectorCtrl(short[] suite) {
		StringBuilder mspAbs = new StringBuilder();
		if (suite != null)
			for (short sui : suite){
				if (mspAbs.length() != 0)
					mspAbs.append(",");
				mspAbs.append(LogicalConfigElaboration.getInstance().getOwnPName(sui));
			}
		sectorCtrl = mspAbs.toString();
	}

}
