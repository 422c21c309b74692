// Stand-in for the outside USI message class DBSSequence: a plain mutable message whose fields UsiMessage writes and reads as wire fields 1, 2, ... (number beside each field).
package usi;

import java.util.ArrayList;

public class DBSSequence extends UsiMessage {
    private ArrayList<DBSSequenceItem> dbsItem = new ArrayList<>(); // 1
    private int dependentRwyCount; // 2
    private DBSKey key; // 3

    public ArrayList<DBSSequenceItem> getDbsItem() { return new ArrayList<>(dbsItem); }
    public int getDbsItemCount() { return dbsItem.size(); }
    public int getDependentRwyCount() { return dependentRwyCount; }
    public DBSKey getKey() { return key != null ? key : new DBSKey(); }
}
