/*
 * Turns one time value, given in either quarter-minutes or seconds, into both units plus hours,
 * minutes and seconds for display. Inputs it cannot use leave the object marked invalid with all
 * parts zero. The getters then return zero-padded HHmm or HHmmss, or "" when the time is invalid.
 */
package XAI.XAIData.OrderData.flight;

public class FlightTime {
		private static final int SESSANTA = 60;
		private static final int TIME_SEC_DUMMY_VALUE = -1; /*Used to unset times in seconds*/
		private static final int TIME_MIN_DUMMY_VALUE = 65535; /*Used to unset times in minute quarters*/
		private static final int MINUTES_FOR_DAY = 1440;
		
		private Integer timeMinuteQuarters;
		private Integer timeSeconds;
		/*day variables allow display as HH:mm:ss or HH:mm*/
		private Integer daySeconds;
		private Integer dayMinutes;
		private Integer dayHours;
		
		
		private boolean isValid;
		
		/**
		 * Every early return in the constructor leaves these zeros in place with isValid false.
		 */
		private void init(){
			timeMinuteQuarters = 0;
			timeSeconds = 0;
			dayHours = 0;
			dayMinutes = 0;
			daySeconds = 0;
			isValid = false;
		}
		
		public FlightTime (final int fTime, final boolean isMinuteQuarters){
			init();
			if (fTime <= 0) { /*Non-positive values are not valid times*/
				return;
			}
			// In quarter-minutes, 65535 and above mark an unset time.
			if ((isMinuteQuarters && fTime >= TIME_MIN_DUMMY_VALUE)) {
				return;
			}
			if ((!isMinuteQuarters && fTime == TIME_SEC_DUMMY_VALUE)) {
				return;
			}
			
			isValid = true;
			if (isMinuteQuarters){
				timeMinuteQuarters = fTime;
				// For example, 6000 quarters gives 1500 minutes and 90000 seconds. 1500 % 1440 =
				// 60, which yields 01:00 and "0100".
				int minutes = timeMinuteQuarters / 4;
				timeSeconds = minutes * SESSANTA;
				daySeconds = 0;
				int minModDay = minutes % MINUTES_FOR_DAY;
				// When the remainder is 0, as for a whole day, hours and minutes keep their zeros
				// from init.
				if (minModDay > 0) {
					dayHours = minModDay / SESSANTA;
					dayMinutes = minModDay - dayHours * SESSANTA;
				}
			} else {
				timeSeconds = fTime;
				// For example, 3725 seconds gives 62 minutes, 248 quarters and 5 leftover seconds,
				// so getHHmmss returns "010205".
				int minutes = timeSeconds / SESSANTA;
				timeMinuteQuarters = minutes * 4;
				daySeconds = timeSeconds - minutes * SESSANTA;
				int minModDay = minutes % MINUTES_FOR_DAY;
				if (minModDay > 0) {
					dayHours = minModDay / SESSANTA;
					dayMinutes = minModDay - dayHours * SESSANTA;
				}	
			}
		}
		
		public String getHHmm () {
			String HHmm = "";
			if (isValid) {	
				// %2s pads on the left with a space, which is then replaced by "0". Hours stay
				// below 24 because of the modulo, so two digits always suffice.
				HHmm = 			String.format("%2s", dayHours).replace(" ","0") 
										+ 	String.format("%2s", dayMinutes).replace(" ","0");
			}
			return HHmm;
		}

		public String getHHmmss () {
			String HHmmss = "";
			if (isValid) {
				HHmmss = String.format("%2s", dayHours).replace(" ", "0")
					+ String.format("%2s", dayMinutes).replace(" ", "0")
					+ String.format("%2s", daySeconds).replace(" ", "0")
					;
			}
			return HHmmss;
		}
}
