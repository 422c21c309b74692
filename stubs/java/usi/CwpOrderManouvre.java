// Stand-in for the outside USI message class CwpOrderManouvre: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class CwpOrderManouvre extends UsiMessage {
    private ArrayList<MnvPoint> crossedPoints = new ArrayList<>(); // 1
    private String cs = ""; // 2
    private byte dctstatus; // 3
    private int duration; // 4
    private String fix = ""; // 5
    private byte hdc; // 6
    private int hdg; // 7
    private byte hdm; // 8
    private byte hds; // 9
    private byte hrd; // 10
    private byte hru; // 11
    private int level; // 12
    private int level2; // 13
    private byte maskUds; // 14
    private int midFixNumber; // 15
    private ArrayList<MnvPoint> midFixes = new ArrayList<>(); // 16
    private byte mvt; // 17
    private MnvPoint point1; // 18
    private MnvPoint point2; // 19
    private String proposedSector = ""; // 20

    public void setCrossedPoints(ArrayList<MnvPoint> v) { crossedPoints = new ArrayList<>(v); }
    public void setCs(String v) { cs = v; mark(2); }
    public void setDctstatus(byte v) { dctstatus = v; mark(3); }
    public void setDuration(int v) { duration = v; mark(4); }
    public void setFix(String v) { fix = v; mark(5); }
    public void setHdc(byte v) { hdc = v; mark(6); }
    public void setHdg(int v) { hdg = v; mark(7); }
    public void setHdm(byte v) { hdm = v; mark(8); }
    public void setHds(byte v) { hds = v; mark(9); }
    public void setHrd(byte v) { hrd = v; mark(10); }
    public void setHru(byte v) { hru = v; mark(11); }
    public void setLevel(int v) { level = v; mark(12); }
    public void setLevel2(int v) { level2 = v; mark(13); }
    public void setMaskUds(byte v) { maskUds = v; mark(14); }
    public void setMidFixNumber(int v) { midFixNumber = v; mark(15); }
    public void setMidFixes(ArrayList<MnvPoint> v) { midFixes = new ArrayList<>(v); }
    public void setMvt(byte v) { mvt = v; mark(17); }
    public void setPoint1(MnvPoint v) { point1 = v; mark(18); }
    public void setPoint2(MnvPoint v) { point2 = v; mark(19); }
    public void setProposedSector(String v) { proposedSector = v; mark(20); }
}
