/*
 * Carries the values the route-plan list handlers test: a state string, boxed rsc and apb, integer
 * codes and flags, times, origin and destination, parking bay, the flight notification item and
 * ground trajectories. HandlerListManager.processLists hands the same instance to each handler in
 * turn. The handlers shown here only read it and record their results in RoutePlanData.
 */
package XAI.XAIComponents.RPController;

import XAI.XAIData.rp.GroundTrajectoryData;

import java.util.List;

import usi.HDIFlightNotify;

@SuppressWarnings("all")
public class ListHandlerInput {

	private String state;
	/**
	 * These are boxed, yet ActiveListHandler and PushBackListHandler compare rsc and apb with 0 by
	 * unboxing. A null in either makes those handlers throw NullPointerException once they reach
	 * that test.
	 */
	private Integer rsc;
	private Integer apb;
	private int gas;
	/**
	 * Handlers branch on exact gow values: 8 and 7 select the two active-list cases, 7 also gates
	 * the ground push-back flag, and 6 selects runway hold and the terminated-arrival runway
	 * cases.
	 */
	private int gow;
	private int gno;
	private String pkBay;
	private String dep;
	private String des;
	private int sta;
	private int clt;
	/**
	 * cl is tested for 0 together with a clt that Utils.isTimeDummy accepts, and that pair puts an
	 * arrival in the runway land list.
	 */
	private int cl;
	private int lg;
	private int lw;
	private int ctt;
	/**
	 * to is tested for 1 together with a ctt that Utils.isTimeDummy rejects; that pair makes
	 * RunwayOccListHandler propose TKF.
	 */
	private int to;
	private int own;
	private int rop;
	private HDIFlightNotify item;
	private List<GroundTrajectoryData> trajectories;
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Integer getRsc() {
		return rsc;
	}
	public void setRsc(Integer rsc) {
		this.rsc = rsc;
	}
	public Integer getApb() {
		return apb;
	}
	public void setApb(Integer apb) {
		this.apb = apb;
	}
	public int getGas() {
		return gas;
	}
	public void setGas(int gas) {
		this.gas = gas;
	}
	public int getGow() {
		return gow;
	}
	public void setGow(int gow) {
		this.gow = gow;
	}
	public int getGno() {
		return gno;
	}
	public void setGno(int gno) {
		this.gno = gno;
	}
	public String getPkBay() {
		return pkBay;
	}
	public void setPkBay(String pkBay) {
		this.pkBay = pkBay;
	}
	public String getDep() {
		return dep;
	}
	public void setDep(String dep) {
		this.dep = dep;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public int getSta() {
		return sta;
	}
	public void setSta(int sta) {
		this.sta = sta;
	}
	public int getClt() {
		return clt;
	}
	public void setClt(int clt) {
		this.clt = clt;
	}
	public int getCl() {
		return cl;
	}
	public void setCl(int cl) {
		this.cl = cl;
	}
	public int getLg() {
		return lg;
	}
	public void setLg(int lg) {
		this.lg = lg;
	}
	public int getLw() {
		return lw;
	}
	public void setLw(int lw) {
		this.lw = lw;
	}
	public int getCtt() {
		return ctt;
	}
	public void setCtt(int ctt) {
		this.ctt = ctt;
	}
	public int getTo() {
		return to;
	}
	public void setTo(int to) {
		this.to = to;
	}
	public int getOwn() {
		return own;
	}
	public void setOwn(int own) {
		this.own = own;
	}
	public int getRop() {
		return rop;
	}
	public void setRop(int rop) {
		this.rop = rop;
	}
	public HDIFlightNotify getItem() {
		return item;
	}
	public void setItem(HDIFlightNotify item) {
		this.item = item;
	}
	public List<GroundTrajectoryData> getTrajectories() {
		return trajectories;
	}
	public void setTrajectories(List<GroundTrajectoryData> trajectories) {
		this.trajectories = trajectories;
	}
	
	public ListHandlerInput(List<GroundTrajectoryData> trajectories, HDIFlightNotify item, Integer rsc, String state, Integer apb, 
							Integer tct, int gas, int gow, int gno, 
							int sta, int now, int clt, int cl, int lg, int lw, int ctt, int to, String dep, String des, String rwyEp, String clearanceLimit,
							int own, int rop, String pkBay) {
	
		this.trajectories = trajectories;
		this.item = item;
		this.rsc = rsc;
		this.state = state;
		this.apb = apb;
		this.gas = gas;
		this.gow = gow;
		this.gno = gno;
		this.sta = sta;
		this.clt = clt;
		this.cl = cl;
		this.lg = lg;
		this.lw = lw;
		this.ctt = ctt;
		this.to = to;
		this.dep = dep;
		this.des = des;
		this.own = own;
		this.rop = rop;
		// Only the constructor trims pkBay, so surrounding blanks are dropped here but kept when
		// setPkBay is used. The trimmed value is what isSelfManouvre receives, and a null bay
		// stays null.
		if(pkBay != null)
			pkBay = pkBay.trim();
		this.pkBay = pkBay;
	}

}
