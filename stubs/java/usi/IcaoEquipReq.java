// Stand-in for the outside USI message class IcaoEquipReq: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class IcaoEquipReq extends UsiMessage {
    private String com = ""; // 1
    private String dat = ""; // 2
    private String nav = ""; // 3
    private String pbn = ""; // 4
    private String rcnEquip = ""; // 5
    private String ssrEquip = ""; // 6
    private String sts = ""; // 7

    public String getCom() { return com; }
    public void setCom(String v) { com = v; mark(1); }
    public String getDat() { return dat; }
    public void setDat(String v) { dat = v; mark(2); }
    public String getNav() { return nav; }
    public void setNav(String v) { nav = v; mark(3); }
    public void setPbn(String v) { pbn = v; mark(4); }
    public void setRcnEquip(String v) { rcnEquip = v; mark(5); }
    public void setSsrEquip(String v) { ssrEquip = v; mark(6); }
    public void setSts(String v) { sts = v; mark(7); }
}
