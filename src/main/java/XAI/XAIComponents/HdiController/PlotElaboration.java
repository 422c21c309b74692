/*
 * Applies one plot message to the PLOT blackboard type. A delete removes the entry with the
 * message id. A message whose id is DELETE_ALL clears every plot. Any other message gets
 * PLOT_IDENT, LATITUDE and LONGITUDE added and is stored, with the position taken from X_POS and
 * Y_POS, scaled and converted through ConversionFunction.XYToLL.
 */
package XAI.XAIComponents.HdiController;

import applicationLIS.BlackBoardConstants_LIS.DataType;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.data.IRawData;

public class PlotElaboration {

	private static PlotElaboration instance = new PlotElaboration();

	public static PlotElaboration getInstance() {
		if (instance == null) {
			instance = new PlotElaboration();
		}
		return instance;
	}

	public void decodeMsg(IRawData rawdata) {
		// A delete is recognised either from the operation or from an "oper" field matching the
		// DELETE text in any letter case.
		if (rawdata.getOperation() == Operation.DELETE || rawdata.getSafeString("oper").equalsIgnoreCase(Operation.DELETE.getText())){
			BlackBoardUtility.removeData(DataType.PLOT.name(), rawdata.getId());
		}else {

			
			// The DELETE_ALL message itself is not stored; only the plots already present are
			// removed.
			if(rawdata.getId().equals("DELETE_ALL")) {
				BlackBoardUtility.removeAllData(DataType.PLOT.name());
			}else {
				// Both coordinates are divided by 65536 before conversion; for example, an X_POS
				// of 131072 becomes 2.0.
				rawdata.put("PLOT_IDENT",rawdata.getId());
				// convert the X_POS and Y_POS in LATITUDE and LONGITUDE
				double xpos = rawdata.getSafeDouble("X_POS") / 65536.0;
				double ypos = rawdata.getSafeDouble("Y_POS") / 65536.0;

				WorldPointNM pos = new WorldPointNM(xpos, ypos);
				// get latitude and longitude
				LatLon latLon = ConversionFunction.XYToLL(pos);

				rawdata.put("LONGITUDE", latLon.getLongitude());
				rawdata.put("LATITUDE", latLon.getLatitude());
				// The incoming rawdata object itself is stored, with its original fields plus the
				// three added here.
				BlackBoardUtility.addData(DataType.PLOT.name(), rawdata);
			}
		}

	}

}
