package XAI.XAIData.flight;

import com.leonardo.infrastructure.Strings;

/**
 * Turns a time given in minute quarters or in seconds into hours, minutes and seconds within one
 * day.
 */
public class FlightTime {

	private static final int SESSANTA = 60;
	private static final int TIME_SEC_DUMMY_VALUE = -1;
	private static final int TIME_MIN_DUMMY_VALUE = 0xFFFF;// max unsigned short value (65535)
	private static final int MINUTES_FOR_DAY = 24*SESSANTA;
	
	private Integer timeMinuteQuarters;
	private Integer timeSeconds;
	private Integer daySeconds; // only seconds remaining by day minutes
	private Integer dayMinutes; // only minutes remaining by day hours
	private Integer dayHours; // only hours by day  
	private boolean isValid;
	
	private void init(){
		timeMinuteQuarters = 0;
		timeSeconds=0;
		dayHours=0;
		dayMinutes=0;
		daySeconds=0;
		isValid=false;
	}
		
	/**
	 * Constructor 
	 * @param fTime
	 * @param isMinuteQuarters: if true ttime is expressed in quarters, if false it's expressed in seconds
	 */
	public FlightTime(int fTime, boolean isMinuteQuarters){	
		// Resets every field first, so each early return below leaves isValid false and both
		// getters return "".
		init();
		// Constraint for both units
		if ( fTime <= 0 ) return;
		// Constraint for minute quarters
		if ( isMinuteQuarters && fTime >= TIME_MIN_DUMMY_VALUE) return;
		// Constraint for seconds
		if ( !isMinuteQuarters && fTime == TIME_SEC_DUMMY_VALUE) return;

		// Now is valid when expressed in seconds is diff from -1
		// and in Minutes quarters is below 65535
		isValid = true;
		if ( isMinuteQuarters ){
			timeMinuteQuarters = fTime;
			// Integer division drops part-minutes: 7 quarters give 1 minute. Quarter input always
			// yields daySeconds 0.
			int minutes = timeMinuteQuarters/4;
			timeSeconds = minutes*SESSANTA;
			daySeconds=0;
			// Wraps at 1440 minutes. For example, 6000 quarters is 1500 minutes, which becomes 60,
			// shown as "0100".
			int minModDay = minutes%(MINUTES_FOR_DAY);
			// An exact multiple of a day leaves hours and minutes at the 0 set by init.
			if ( minModDay > 0 ){
				dayHours = minModDay/SESSANTA;
				dayMinutes = minModDay-(dayHours*SESSANTA);
			}
		} else {
			timeSeconds = fTime;
			int minutes = timeSeconds/SESSANTA;
			timeMinuteQuarters = minutes*4;
			// For example, 3725 seconds gives 62 minutes and 5 seconds, shown as "010205".
			daySeconds = (timeSeconds-(minutes*SESSANTA));
			int minModDay = minutes%(MINUTES_FOR_DAY);
			if ( minModDay > 0 ){
				dayHours = minModDay/SESSANTA;
				dayMinutes = minModDay-(dayHours*SESSANTA);
			}
		}
	}

	public String getHHmm(){
		String HHmm = "";
		if ( isValid ){
			// "%2s" pads with a space, which is then swapped for a zero, so 5 becomes "05".
			HHmm = Strings.concat(String.format("%2s",(dayHours)).replace(" ", "0"),String.format("%2s",(dayMinutes)).replace(" ", "0"));
							
		}
		return HHmm;
	}

	public String getHHmmss(){
		String HHmmss = "";
		if ( isValid ){
			HHmmss = Strings.concat(String.format("%2s",(dayHours)).replace(" ", "0"),String.format("%2s",(dayMinutes)).replace(" ", "0"),String.format("%2s",(daySeconds)).replace(" ", "0"));
		}
		return HHmmss;
	}

}
