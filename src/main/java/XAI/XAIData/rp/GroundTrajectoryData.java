package XAI.XAIData.rp;

import java.util.Objects;

/**
 * One point of a flight's ground route: the route element's id, type (0 segment, 1 link,
 * 2 holding point, 5 parking bay), clearance data, alias and sector, the fix name of the ground
 * database vertex (null for holding points and parking bays) and its position, X = longitude and
 * Y = latitude as text. Two points are equal when all their values are equal.
 */
public class GroundTrajectoryData {

	private String id;
	private int type;
	private boolean cleared;
	private boolean reported;
	private String eto;
	private int percentOfGreen;
	private int status;
	private String alias;
	// The sector is compared without a null check, so it starts empty.
	private String sector = "";
	private String fixName;
	private String x;
	private String y;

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

	public String getEto() {
		return eto;
	}

	public void setEto(String eto) {
		this.eto = eto;
	}

	public void setPercentOfGreen(int percentOfGreen) {
		this.percentOfGreen = percentOfGreen;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getSector() {
		return sector;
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

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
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
		GroundTrajectoryData other = (GroundTrajectoryData) obj;
		return type == other.type && cleared == other.cleared && reported == other.reported
				&& percentOfGreen == other.percentOfGreen && status == other.status
				&& Objects.equals(id, other.id) && Objects.equals(eto, other.eto)
				&& Objects.equals(alias, other.alias) && Objects.equals(sector, other.sector)
				&& Objects.equals(fixName, other.fixName) && Objects.equals(x, other.x)
				&& Objects.equals(y, other.y);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type, cleared, reported, eto, percentOfGreen, status, alias, sector, fixName, x, y);
	}
}
