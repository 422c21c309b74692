// Stand-in for the outside USI message class MTCTTAParamT: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

public class MTCTTAParamT extends UsiMessage {
    private int day; // 1
    private int hours; // 2
    private int minutes; // 3
    private int month; // 4
    private int seconds; // 5
    private int spare; // 6
    private int year; // 7

    public int getDay() { return day; }
    public void setDay(int v) { day = v; mark(1); }
    public int getHours() { return hours; }
    public void setHours(int v) { hours = v; mark(2); }
    public int getMinutes() { return minutes; }
    public void setMinutes(int v) { minutes = v; mark(3); }
    public int getMonth() { return month; }
    public void setMonth(int v) { month = v; mark(4); }
    public int getSeconds() { return seconds; }
    public void setSeconds(int v) { seconds = v; mark(5); }
    public void setSpare(int v) { spare = v; mark(6); }
    public int getYear() { return year; }
    public void setYear(int v) { year = v; mark(7); }
}
