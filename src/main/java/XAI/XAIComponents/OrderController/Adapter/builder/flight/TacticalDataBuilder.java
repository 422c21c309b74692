/*
 * Builds the flight-order records for tactical orders: speed, heading, graphic heading, holding
 * insert, holding exit time and speed reduction. Speed assignment is the most involved. It picks
 * the SAF flag from the resume, plus and minus buttons, parses the requested and original speeds,
 * and converts the speed according to RD_KNOTS. It then sets SPC when the result equals the
 * original speed. The other methods set the call sign and either a single converted field or a key
 * list for parseAndTrasformFieldsForFlight.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.flight;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIData.OrderData.OrderUtils;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import java.math.BigDecimal;

import usi.CwpOrderFlight;

public class TacticalDataBuilder extends AbstractBuillder{

	public static CwpOrderFlight buildAssignSpeedData(IOrderParameters orderParameters) {
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		
		String spdStr = orderParameters.getString("SPD");
		String originalSpdStr = orderParameters.getString("ORIGINAL_SPD");
		
		// An absent ORIGINAL_SPD is treated like 65535: both become parseable, so afterwards they
		// only match a computed speed of 0 in the SPC check.
		if(originalSpdStr == null || originalSpdStr.equals("65535"))
			originalSpdStr = "0.0";
		
		boolean flagResume = orderParameters.getBoolean("BTNRNS");
		
		// SAF defaults to 0. BTNRNS takes priority over PLUS, and PLUS over MINUS, so only one
		// flag value is ever set.
		cwpOrderFlight.setSaf((byte)0);
		if(orderParameters.getBoolean("BTNRNS")){				
			cwpOrderFlight.setSaf((byte)3); 
			// On resume, the original speed replaces the requested one for all later steps.
			spdStr = originalSpdStr;
		}
		else if (orderParameters.getBoolean("PLUS")) 
			cwpOrderFlight.setSaf((byte)1);
		else if(orderParameters.getBoolean("MINUS")) 
			cwpOrderFlight.setSaf((byte)2); 
	
//		initialising to some value to avoid null 
		Double spd = 0.0;
		double originalSpd = 0.0;
		
		// A parse failure leaves the values at 0.0. Each value is parsed on its own.
		try{
		    originalSpd = Double.parseDouble(originalSpdStr);
		}
		catch(NumberFormatException e){
			e.printStackTrace();
		}
		try{
			// The "1+" marker and a null SPD are not parsed, so spd stays 0.0 for them.
			if(spdStr != null && !spdStr.equals("1+"))
				spd = Double.valueOf(spdStr);
			
		}
		catch(NumberFormatException e){
			e.printStackTrace();
		}
		
		Boolean tspd = orderParameters.getBoolean("RD_KNOTS");

		int speed=0;
		
		if (tspd != null && spd != null) {
			if( ! tspd){			
				Integer speedInknots ;		
				// When RD_KNOTS is false, a resumed speed is truncated as it is, while a new speed
				// has its decimal point moved two places. For example, 0.78 becomes 78;
				// BigDecimal.valueOf works from the double's decimal form, so there is no 77.999
				// rounding. "1+" or a null SPD gives 65534.
				if (spdStr !=null && !spdStr.equals("1+"))
					if(flagResume)
						speedInknots= (int)(spd*1.0); 
					else
						speedInknots= BigDecimal.valueOf(spd).movePointRight(2).intValue(); 
				else
					speedInknots= 65534;
				speed=speedInknots; 
			}
			else{
				// When RD_KNOTS is true, intValue truncates the value, so 250.7 becomes 250.
				try{
					speed = spd.intValue();			
				}catch(NumberFormatException e){e.printStackTrace();}
			}
		}
		
		// The int is compared as a double. For example, a resume with ORIGINAL_SPD "250" gives
		// speed 250 and SPC 1. An original of 65535 or one that is absent becomes 0.0 and matches
		// only a speed of 0.
		int spc=((speed==originalSpd) ? 1 : 0);
		cwpOrderFlight.setSpc((byte)spc);
		cwpOrderFlight.setSpd(speed);
		
		// SUN is 1 only when RD_KNOTS is true. False or null both give 2.
		if(tspd!=null && tspd)
			cwpOrderFlight.setSun((byte)1);
		else
			cwpOrderFlight.setSun((byte)2);
			
		return cwpOrderFlight;
	}

	public static CwpOrderFlight buildAssignHeadingData(IOrderParameters orderParameter) {
		
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameter));
		
		Integer hdm = getHdm(orderParameter);
		
		// The heading from getHdm is passed through OrderUtils.int2byte to fit the byte-typed HDM
		// field.
		cwpOrderFlight.setHdm(OrderUtils.int2byte(hdm));
		
		return cwpOrderFlight;
	}
	
	public static CwpOrderFlight buildGraphicAssignHeadingData(IOrderParameters orderParameter) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameter));
		return cwpOrderFlight;
	}

	public static CwpOrderFlight buildHoldingInsertData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"HOLDINGPOINT_INFO"});
		return cwpOrderFlight;
	}

	/**
	 * Exit-time orders use the same single HOLDINGPOINT_INFO key as holding insert, so both
	 * records are filled the same way.
	 */
	public static CwpOrderFlight buildHoldingExitTimeData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"HOLDINGPOINT_INFO"});
		return cwpOrderFlight;
	}
	
	/**
	 * Unlike buildAssignSpeedData, the unit comes from TSPD rather than RD_KNOTS.
	 */
	public static CwpOrderFlight buildAssignSpeedReductionData(IOrderParameters orderParameters) {
		CwpOrderFlight cwpOrderFlight = new CwpOrderFlight();
		cwpOrderFlight.setCs(getCS(orderParameters));
		
		String spd = orderParameters.getString("SPD");
		Boolean tspd = orderParameters.getBoolean("TSPD");
		int speed=0;
		
		// If TSPD or SPD is null, speed stays 0.
		if( tspd != null && spd != null){
			if( ! tspd ){
				Integer speedInknots ;		
				// In the non-knots branch, the value is scaled by 100 and truncated before
				// Utils.convertCMachToKnots, e.g. "0.80" gives 80. A non-numeric SPD here throws
				// NumberFormatException out of the method, whereas the knots branch catches it and
				// keeps 0.
				if (!spd.equals("1+"))
					speedInknots= Utils.convertCMachToKnots((int)(Double.parseDouble(spd)*100.0)); 
				else
					speedInknots= 65534;
				// A null result from the conversion leaves speed at 0.
				if(speedInknots!=null)
					speed=speedInknots; 
			}
			else{
				try{
					speed = Integer.parseInt(spd);
				}catch(NumberFormatException e){e.printStackTrace();}
			}
		}
		
		cwpOrderFlight.setSpd(speed);
		// This runs after setSpd and also receives SPD and TSPD.
		parseAndTrasformFieldsForFlight(cwpOrderFlight, orderParameters, new String[]{"SPD", "TSPD"});
		return cwpOrderFlight;
	}

}
