/*
 * Plain holder for one QNH band with an id, a minimum and maximum QNH and a correction value. It
 * performs no checks, so nothing enforces qnh_min not exceeding qnh_max.
 */
package XAI.XAIData.env;

public class QnhRange {

	private int id;
	private int qnh_min;
	private int qnh_max;
	private int correction;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getQnh_min() {
		return qnh_min;
	}

	public void setQnh_min(int qnh_min) {
		this.qnh_min = qnh_min;
	}

	public int getQnh_max() {
		return qnh_max;
	}

	public void setQnh_max(int qnh_max) {
		this.qnh_max = qnh_max;
	}

	public int getCorrection() {
		return correction;
	}

	public void setCorrection(int correction) {
		this.correction = correction;
	}

}
