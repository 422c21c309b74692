/*
 * Multicast listener contract: holds a MulticastSocket and a DatagramPacket, is set up per thread
 * id and port with a boolean result, and receives through onReceive, which may throw IOException.
 */
package XAI.XAIInterfaces;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.MulticastSocket;

public interface ISDPListener {

    public MulticastSocket getSocket();

    public void setSocket(MulticastSocket socket);

    public DatagramPacket getPacket();

    public void setPacket(DatagramPacket packet);

    public boolean onCreation(String threadId, Integer socketPort);

    public void onReceive() throws IOException;

}
