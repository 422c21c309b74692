// Stand-in for the outside USI message class OrderToRpMsg: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class OrderToRpMsg extends UsiMessage {
    private String absec = ""; // 1
    private String cs = ""; // 2
    private ArrayList<ManagedRouteElement> managedRouteElements = new ArrayList<>(); // 3
    private int nelements; // 4
    private String syntroute = ""; // 5

    public void setAbsec(String v) { absec = v; mark(1); }
    public void setCs(String v) { cs = v; mark(2); }
    public void setManagedRouteElements(ArrayList<ManagedRouteElement> v) { managedRouteElements = new ArrayList<>(v); }
    public void setNelements(int v) { nelements = v; mark(4); }
    public void setSyntroute(String v) { syntroute = v; mark(5); }
}
