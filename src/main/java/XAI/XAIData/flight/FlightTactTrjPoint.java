/*
 * Mutable holder for one point of a flight trajectory, with the same fields and defaults as
 * FlightPoint except that it has no flags field. Each field is reached through a plain getter and
 * setter pair with no validation or derivation, so keeping related fields consistent is up to the
 * caller.
 */
package XAI.XAIData.flight;

public class FlightTactTrjPoint {

		private double latitude;
	    private double longitude;
	    /**
	     * Stored in tens of feet, so a level of 28000 feet is held as 2800.
	     */
	    private int crossingLevelOnPoint;  // [x 10 Feet]
	    private int extimateTimeOverPoint; // [Minute]
	    /**
	     * Knots held as an int, so fractional speeds cannot be stored.
	     */
	    private int TrueAirSpeedOverPoint; //TAS [Knts]
	    private String pointType;
	    /**
	     * Defaults to SpecialPointType.NULL, so getSpecialPointType returns that constant rather
	     * than null until a setter changes it.
	     */
	    private SpecialPointType specialPointType=SpecialPointType.NULL;
	    /**
	     * Held separately from the minute value above; setting one never updates the other.
	     */
	    private long extimateTimeOverPointSecFromEpoch;
	    private String pointName;
	    private String pointRespName;
	    private int trajectoryId;
	    private int routePointId=-1; // -1: undefined
	    /**
	     * A primitive boolean, so it reads false until setOverflownState(true) is called.
	     */
	    private boolean overflownState;
	    private boolean isLrp=false;
	    /**
	     * PDis, PTim, CDis, CTim and sop below all start at -1, so a value that was never set
	     * reads -1.
	     */
	    private double  PDis = -1;
	    private int PTim=-1;
	    private double CDis=-1;
		private int CTim=-1;
		private boolean xrf = false;
		private boolean gof = false;
		private int sop = -1;
		/**
		 * Starts as an empty string, unlike pointName and pointRespName, which start null.
		 */
		private String dms = "";
		
	 
	    public String getPointType() {
	        return pointType;
	    }

	    public void setPointType(String pointType) {
	        this.pointType = pointType;
	    }
	    
	    public int getCrossingLevelOnPoint() {
	        return crossingLevelOnPoint;
	    }

	    public void setCrossingLevelOnPoint(int crossingLevelOnPoint) {
	        this.crossingLevelOnPoint = crossingLevelOnPoint;
	    }

	    public int getExtimateTimeOverPoint() {
	        return extimateTimeOverPoint;
	    }

	    public void setExtimateTimeOverPoint(int extimateTimeOverPoint) {
	        this.extimateTimeOverPoint = extimateTimeOverPoint;
	    }

	    public int getTrueAirSpeedOverPoint() {
	        return TrueAirSpeedOverPoint;
	    }

	    public void setTrueAirSpeedOverPoint(int trueAirSpeedOverPoint) {
	        this.TrueAirSpeedOverPoint = trueAirSpeedOverPoint;
	    }

		/**
		 * Seconds since the epoch, a different unit from getExtimateTimeOverPoint, which returns
		 * minutes.
		 */
		public long getExtimateTimeOverPointSecFromEpoch() {
			return extimateTimeOverPointSecFromEpoch;
		}

		public void setExtimateTimeOverPointSecFromEpoch(long extimateTimeOverPointSecFromEpoch) {
			this.extimateTimeOverPointSecFromEpoch = extimateTimeOverPointSecFromEpoch;
		}

	    /**
	     * Requires setPointName to have been called first; pointName starts null, so calling this
	     * before then throws NullPointerException.
	     */
	    public int getPointNameLenght() {
	        return pointName.length();
	    }

	    public String getPointName() {
	        return pointName;
	    }

	    public void setPointName(String pointName) {
	        this.pointName = pointName;
	    }

	    public int getTrajectoryId() {
	        return trajectoryId;
	    }

	    public void setTrajectoryId(int id) {
	        this.trajectoryId = id;
	    }

	    /**
	     * Latitude and longitude are stored as given, and no range such as ±90 or ±180 is
	     * enforced.
	     */
	    public double getLatitude() {
	        return latitude;
	    }

	    public void setLatitude(double latitude) {
	        this.latitude = latitude;
	    }

	    public double getLongitude() {
	        return longitude;
	    }

	    public void setLongitude(double longitude) {
	        this.longitude = longitude;
	    }

	    public String getPointRespName() {
	        return pointRespName;
	    }

	    public void setPointRespName(String pointRespName) {
	        this.pointRespName = pointRespName;
	    }

	    public int getRoutePointId() {
	        return routePointId;
	    }

	    public void setRoutePointId(int routePointId) {
	        this.routePointId = routePointId;
	    }

	    public boolean isOverflownState() {
	        return overflownState;
	    }

	    public void setOverflownState(boolean overflownState) {
	        this.overflownState = overflownState;
	    }
	    
	    public double getPDis() {
	        return PDis;
	    }

	    public void setPDis(double pDis) {
	        this.PDis = pDis;
	    }
	    
	    public int getPTim() {
	        return PTim;
	    }

	    public void setPTim(int pTim) {
	        this.PTim = pTim;
	    }
	    
	    public double getCDis() {
	        return CDis;
	    }

	    public void setCDis(double cDis) {
	        this.CDis = cDis;
	    }
	    
	    public int getCTim() {
	        return CTim;
	    }

	    public void setCTim(int cTim) {
	        this.CTim = cTim;
	    }

		public boolean getXrf() {
			return xrf;
		}

		public void setXrf(boolean xrf) {
			this.xrf = xrf;
		}

		public boolean getGof() {
			return gof;
		}

		public void setGof(boolean gof) {
			this.gof = gof;
		}

		public int getSop() {
			return sop;
		}

		public void setSop(int sop) {
			this.sop = sop;
		}

		public String getDMS() {
			return dms;
		}

		public void setDMS(String dms) {
			this.dms = dms;
		}

		public SpecialPointType getSpecialPointType() {
			return specialPointType;
		}

		public void setSpecialPointType(SpecialPointType specialPointType) {
			this.specialPointType = specialPointType;
		}

		public boolean isLrp() {
			return isLrp;
		}

		public void setLrp(boolean isLrp) {
			this.isLrp = isLrp;
		}
}
