// Stand-in for the outside USI message class ItemVehicle: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class ItemVehicle extends UsiMessage {
    private String acid = ""; // 1
    private String aty = ""; // 2
    private String atyRequest = ""; // 3
    private byte ccs; // 4
    private String crossCleared = ""; // 5
    private String crossLimit = ""; // 6
    private String delay = ""; // 7
    private String dep = ""; // 8
    private String depRequest = ""; // 9
    private String des = ""; // 10
    private String desRequest = ""; // 11
    private int dmds; // 12
    private int etd; // 13
    private int etf; // 14
    private int icaoCode; // 15
    private int logonType; // 16
    private byte mid; // 17
    private int now; // 18
    private int nsf; // 19
    private int numElement; // 20
    private byte own; // 21
    private String reg = ""; // 22
    private ArrayList<RouteElement> route = new ArrayList<>(); // 23
    private int routeStatus; // 24
    private int ssr; // 25
    private int status; // 26
    private int stn; // 27
    private String syntheticRoute = ""; // 28
    private String taxiLimit = ""; // 29
    private String taxiTime = ""; // 30
    private byte type; // 31
    private int umds; // 32
    private String vid = ""; // 33

    public String getAcid() { return acid; }
    public boolean hasAcid() { return present(1); }
    public void setAcid(String v) { acid = v; mark(1); }
    public String getAty() { return aty; }
    public boolean hasAty() { return present(2); }
    public void setAty(String v) { aty = v; mark(2); }
    public String getAtyRequest() { return atyRequest; }
    public boolean hasAtyRequest() { return present(3); }
    public byte getCcs() { return ccs; }
    public boolean hasCcs() { return present(4); }
    public void setCcs(byte v) { ccs = v; mark(4); }
    public String getCrossCleared() { return crossCleared; }
    public boolean hasCrossCleared() { return present(5); }
    public String getCrossLimit() { return crossLimit; }
    public boolean hasCrossLimit() { return present(6); }
    public void setCrossLimit(String v) { crossLimit = v; mark(6); }
    public String getDelay() { return delay; }
    public boolean hasDelay() { return present(7); }
    public String getDep() { return dep; }
    public boolean hasDep() { return present(8); }
    public void setDep(String v) { dep = v; mark(8); }
    public String getDepRequest() { return depRequest; }
    public boolean hasDepRequest() { return present(9); }
    public String getDes() { return des; }
    public boolean hasDes() { return present(10); }
    public void setDes(String v) { des = v; mark(10); }
    public String getDesRequest() { return desRequest; }
    public boolean hasDesRequest() { return present(11); }
    public int getDmds() { return dmds; }
    public boolean hasDmds() { return present(12); }
    public void setDmds(int v) { dmds = v; mark(12); }
    public int getEtd() { return etd; }
    public boolean hasEtd() { return present(13); }
    public void setEtd(int v) { etd = v; mark(13); }
    public int getEtf() { return etf; }
    public boolean hasEtf() { return present(14); }
    public int getIcaoCode() { return icaoCode; }
    public boolean hasIcaoCode() { return present(15); }
    public void setIcaoCode(int v) { icaoCode = v; mark(15); }
    public int getLogonType() { return logonType; }
    public boolean hasLogonType() { return present(16); }
    public byte getMid() { return mid; }
    public boolean hasMid() { return present(17); }
    public void setMid(byte v) { mid = v; mark(17); }
    public int getNow() { return now; }
    public boolean hasNow() { return present(18); }
    public int getNsf() { return nsf; }
    public boolean hasNsf() { return present(19); }
    public int getNumElement() { return numElement; }
    public boolean hasNumElement() { return present(20); }
    public void setNumElement(int v) { numElement = v; mark(20); }
    public byte getOwn() { return own; }
    public boolean hasOwn() { return present(21); }
    public void setOwn(byte v) { own = v; mark(21); }
    public String getReg() { return reg; }
    public boolean hasReg() { return present(22); }
    public ArrayList<RouteElement> getRoute() { return new ArrayList<>(route); }
    public void setRoute(ArrayList<RouteElement> v) { route = new ArrayList<>(v); }
    public int getRouteStatus() { return routeStatus; }
    public boolean hasRouteStatus() { return present(24); }
    public int getSsr() { return ssr; }
    public boolean hasSsr() { return present(25); }
    public int getStatus() { return status; }
    public boolean hasStatus() { return present(26); }
    public int getStn() { return stn; }
    public boolean hasStn() { return present(27); }
    public void setStn(int v) { stn = v; mark(27); }
    public String getSyntheticRoute() { return syntheticRoute; }
    public boolean hasSyntheticRoute() { return present(28); }
    public void setSyntheticRoute(String v) { syntheticRoute = v; mark(28); }
    public String getTaxiLimit() { return taxiLimit; }
    public boolean hasTaxiLimit() { return present(29); }
    public void setTaxiLimit(String v) { taxiLimit = v; mark(29); }
    public String getTaxiTime() { return taxiTime; }
    public boolean hasTaxiTime() { return present(30); }
    public byte getType() { return type; }
    public boolean hasType() { return present(31); }
    public void setType(byte v) { type = v; mark(31); }
    public int getUmds() { return umds; }
    public boolean hasUmds() { return present(32); }
    public void setUmds(int v) { umds = v; mark(32); }
    public String getVid() { return vid; }
    public void setVid(String v) { vid = v; mark(33); }
}
