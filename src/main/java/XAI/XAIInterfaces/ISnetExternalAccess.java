/*
 * Alarm receiver contract: get or set a manager Thread, process a Vector of decoded ASTERIX data
 * with a boolean result, and init, reload or start a socket by int address.
 */
package XAI.XAIInterfaces;

import atlj.hmi_asterix_decoder.CAtxDecodedData;

import java.util.Vector;

public interface ISnetExternalAccess {

    public Thread getAlarmMng();

    public void setAlarmMng(Thread mng);

    public boolean processAlarm(Vector<CAtxDecodedData> vD);

    public void startReceiving();

    public void init(int socketAddress);

    public void reloadSocket(int socketAddress);

}
