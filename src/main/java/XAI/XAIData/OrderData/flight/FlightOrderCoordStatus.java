/*
 * Maps integer wire codes to coordination states and back.
 */
package XAI.XAIData.OrderData.flight;

import XAI.XAIData.OrderData.exception.GenericOrderException;

public enum FlightOrderCoordStatus {
		
		NULL(255),
		ACCEPTED(0), 
		REJECTED(1), 
		MODIFIED(2), 
		PROPOSED(3), 
		CANCELLED(4),
		ACK(5), 
		TRY_ACCEPTED(100), 
		TRY_NULL(101);
		
		private final int code;
		
		FlightOrderCoordStatus(final int value) {
			this.code = value;
		}
		
		public int value() {
			return this.code;
		}
		
		/**
		 * The lookup is a linear scan over all the values, so 5 returns ACK. A code with no match,
		 * such as 6, throws GenericOrderException naming the value.
		 */
		public static FlightOrderCoordStatus fromValue(final int value) {
			for (FlightOrderCoordStatus crderCoordStatus : values()) {
				if (crderCoordStatus.code == value) {
					return crderCoordStatus;
				}
			}
			
			throw new GenericOrderException(FlightOrderCoordStatus.class.getName() + " enum \""
					+ value + "\" not found.");
		}
}
