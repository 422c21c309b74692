package XAI.XAIData.vehicle;

import java.util.Objects;

/**
 * One point of a vehicle's ground route: the route element's id, type (0 segment, 1 link,
 * 2 holding point, 3 stop bar, 4 virtual stop bar, 5 parking bay), clearance data, alias and
 * sector, the fix name of the ground database vertex (null for holding points and parking bays)
 * and its position, X = longitude and Y = latitude in degrees. Two points are equal when all their
 * values are equal.
 */
public class VehicleTrajectoryData {

	private String id;
	private int type;
	private boolean cleared;
	private boolean reported;
	private String eto;
	private int percentOfGreen;
	private int status;
	private String alias;
	private String sector;
	private String fixName;
	private double x;
	private double y;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isCleared() {
		return cleared;
	}

	public void setCleared(boolean cleared) {
		this.cleared = cleared;
	}

	public boolean isReported() {
		return reported;
	}

	public void setEto(String eto) {
		this.eto = eto;
	}

	public void setPercentOfGreen(int percentOfGreen) {
		this.percentOfGreen = percentOfGreen;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public String getFixName() {
		return fixName;
	}

	public void setFixName(String fixName) {
		this.fixName = fixName;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		VehicleTrajectoryData other = (VehicleTrajectoryData) obj;
		return type == other.type && cleared == other.cleared && reported == other.reported
				&& percentOfGreen == other.percentOfGreen && status == other.status
				&& Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0
				&& Objects.equals(id, other.id) && Objects.equals(eto, other.eto)
				&& Objects.equals(alias, other.alias) && Objects.equals(sector, other.sector)
				&& Objects.equals(fixName, other.fixName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type, cleared, reported, eto, percentOfGreen, status, alias, sector, fixName, x, y);
	}
}
