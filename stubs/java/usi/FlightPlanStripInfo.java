// Stand-in for the outside USI message class FlightPlanStripInfo: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class FlightPlanStripInfo extends UsiMessage {
    private String atl = ""; // 1
    private String clrCdnAutoTime = ""; // 2
    private String clrCdnConfTime = ""; // 3
    private String clrCdnReqTime = ""; // 4
    private String eta = ""; // 5
    private String frpAto = ""; // 6
    private String frpEto = ""; // 7
    private String frpName = ""; // 8
    private String iafAto = ""; // 9
    private String iafEto = ""; // 10
    private String iafName = ""; // 11
    private String maAto = ""; // 12
    private int maCount; // 13
    private String maEto = ""; // 14
    private String maName = ""; // 15
    private String procedure = ""; // 16
    private String prp1Ato = ""; // 17
    private String prp1Eto = ""; // 18
    private String prp1Name = ""; // 19
    private String prp2Ato = ""; // 20
    private String prp2Eto = ""; // 21
    private String prp2Name = ""; // 22
    private String prp3Ato = ""; // 23
    private String prp3Eto = ""; // 24
    private String prp3Name = ""; // 25
    private String prp4Ato = ""; // 26
    private String prp4Eto = ""; // 27
    private String prp4Name = ""; // 28
    private String remark = ""; // 29
    private String startUpAutoTime = ""; // 30
    private String startUpConfTime = ""; // 31
    private String startUpReqTime = ""; // 32
    private String taxiAutoTime = ""; // 33
    private String taxiConfTime = ""; // 34
    private String taxiReqTime = ""; // 35

    public String getAtl() { return atl; }
    public boolean hasAtl() { return present(1); }
    public void setAtl(String v) { atl = v; mark(1); }
    public String getClrCdnAutoTime() { return clrCdnAutoTime; }
    public boolean hasClrCdnAutoTime() { return present(2); }
    public void setClrCdnAutoTime(String v) { clrCdnAutoTime = v; mark(2); }
    public String getClrCdnConfTime() { return clrCdnConfTime; }
    public boolean hasClrCdnConfTime() { return present(3); }
    public void setClrCdnConfTime(String v) { clrCdnConfTime = v; mark(3); }
    public String getClrCdnReqTime() { return clrCdnReqTime; }
    public boolean hasClrCdnReqTime() { return present(4); }
    public void setClrCdnReqTime(String v) { clrCdnReqTime = v; mark(4); }
    public String getEta() { return eta; }
    public boolean hasEta() { return present(5); }
    public void setEta(String v) { eta = v; mark(5); }
    public String getFrpAto() { return frpAto; }
    public boolean hasFrpAto() { return present(6); }
    public void setFrpAto(String v) { frpAto = v; mark(6); }
    public String getFrpEto() { return frpEto; }
    public boolean hasFrpEto() { return present(7); }
    public void setFrpEto(String v) { frpEto = v; mark(7); }
    public String getFrpName() { return frpName; }
    public boolean hasFrpName() { return present(8); }
    public void setFrpName(String v) { frpName = v; mark(8); }
    public String getIafAto() { return iafAto; }
    public boolean hasIafAto() { return present(9); }
    public void setIafAto(String v) { iafAto = v; mark(9); }
    public String getIafEto() { return iafEto; }
    public boolean hasIafEto() { return present(10); }
    public void setIafEto(String v) { iafEto = v; mark(10); }
    public String getIafName() { return iafName; }
    public boolean hasIafName() { return present(11); }
    public void setIafName(String v) { iafName = v; mark(11); }
    public String getMaAto() { return maAto; }
    public boolean hasMaAto() { return present(12); }
    public void setMaAto(String v) { maAto = v; mark(12); }
    public int getMaCount() { return maCount; }
    public boolean hasMaCount() { return present(13); }
    public void setMaCount(int v) { maCount = v; mark(13); }
    public String getMaEto() { return maEto; }
    public boolean hasMaEto() { return present(14); }
    public void setMaEto(String v) { maEto = v; mark(14); }
    public String getMaName() { return maName; }
    public boolean hasMaName() { return present(15); }
    public void setMaName(String v) { maName = v; mark(15); }
    public String getProcedure() { return procedure; }
    public boolean hasProcedure() { return present(16); }
    public void setProcedure(String v) { procedure = v; mark(16); }
    public String getPrp1Ato() { return prp1Ato; }
    public boolean hasPrp1Ato() { return present(17); }
    public void setPrp1Ato(String v) { prp1Ato = v; mark(17); }
    public String getPrp1Eto() { return prp1Eto; }
    public boolean hasPrp1Eto() { return present(18); }
    public void setPrp1Eto(String v) { prp1Eto = v; mark(18); }
    public String getPrp1Name() { return prp1Name; }
    public boolean hasPrp1Name() { return present(19); }
    public void setPrp1Name(String v) { prp1Name = v; mark(19); }
    public String getPrp2Ato() { return prp2Ato; }
    public boolean hasPrp2Ato() { return present(20); }
    public void setPrp2Ato(String v) { prp2Ato = v; mark(20); }
    public String getPrp2Eto() { return prp2Eto; }
    public boolean hasPrp2Eto() { return present(21); }
    public void setPrp2Eto(String v) { prp2Eto = v; mark(21); }
    public String getPrp2Name() { return prp2Name; }
    public boolean hasPrp2Name() { return present(22); }
    public void setPrp2Name(String v) { prp2Name = v; mark(22); }
    public String getPrp3Ato() { return prp3Ato; }
    public boolean hasPrp3Ato() { return present(23); }
    public void setPrp3Ato(String v) { prp3Ato = v; mark(23); }
    public String getPrp3Eto() { return prp3Eto; }
    public boolean hasPrp3Eto() { return present(24); }
    public void setPrp3Eto(String v) { prp3Eto = v; mark(24); }
    public String getPrp3Name() { return prp3Name; }
    public boolean hasPrp3Name() { return present(25); }
    public void setPrp3Name(String v) { prp3Name = v; mark(25); }
    public String getPrp4Ato() { return prp4Ato; }
    public boolean hasPrp4Ato() { return present(26); }
    public void setPrp4Ato(String v) { prp4Ato = v; mark(26); }
    public String getPrp4Eto() { return prp4Eto; }
    public boolean hasPrp4Eto() { return present(27); }
    public void setPrp4Eto(String v) { prp4Eto = v; mark(27); }
    public String getPrp4Name() { return prp4Name; }
    public boolean hasPrp4Name() { return present(28); }
    public void setPrp4Name(String v) { prp4Name = v; mark(28); }
    public String getRemark() { return remark; }
    public boolean hasRemark() { return present(29); }
    public void setRemark(String v) { remark = v; mark(29); }
    public String getStartUpAutoTime() { return startUpAutoTime; }
    public boolean hasStartUpAutoTime() { return present(30); }
    public void setStartUpAutoTime(String v) { startUpAutoTime = v; mark(30); }
    public String getStartUpConfTime() { return startUpConfTime; }
    public boolean hasStartUpConfTime() { return present(31); }
    public void setStartUpConfTime(String v) { startUpConfTime = v; mark(31); }
    public String getStartUpReqTime() { return startUpReqTime; }
    public boolean hasStartUpReqTime() { return present(32); }
    public void setStartUpReqTime(String v) { startUpReqTime = v; mark(32); }
    public String getTaxiAutoTime() { return taxiAutoTime; }
    public boolean hasTaxiAutoTime() { return present(33); }
    public void setTaxiAutoTime(String v) { taxiAutoTime = v; mark(33); }
    public String getTaxiConfTime() { return taxiConfTime; }
    public boolean hasTaxiConfTime() { return present(34); }
    public void setTaxiConfTime(String v) { taxiConfTime = v; mark(34); }
    public String getTaxiReqTime() { return taxiReqTime; }
    public boolean hasTaxiReqTime() { return present(35); }
    public void setTaxiReqTime(String v) { taxiReqTime = v; mark(35); }
}
