/*
 * Base for a TCP client that opens a socket to a given address and port and hands its input and
 * output streams to subclasses, which implement decodeMsg to handle a received CDBMessage. Connect
 * keeps trying until clientSocket is non-null, so that field also acts as the connected flag, and
 * a new connection can only be opened after it is set back to null. SendSubscriptionMessage only
 * stores its message in cdbMessage and writes nothing to the socket. The class implements Runnable
 * without a run method, so each concrete subclass must supply one.
 */
package DormeMex;

import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class CDBClient implements Runnable {
    private static final ILogger LOGGER = LoggerFactory.CreateLogger(CDBClient.class);
    /**
     * Besides the getters, only cdbPortIsOpen reads address and port, because Connect uses its own
     * arguments.
     */
    private String address;
    private int port;
    protected Socket clientSocket;
    protected boolean isActive = false;

    protected int RETRY_SLEEP_CONNECT = 5000; // 5 s
    protected InputStream inFromServer;
    protected DataOutputStream outToServer;
    protected CDBMessage cdbMessage;

    public CDBClient(String address, int port) {
        this.address = address;
        this.port = port;
        this.isActive = true;
    }

    public void SendSubscriptionMessage(CDBMessage cdbMessageSubscription) {
        this.cdbMessage = cdbMessageSubscription;
    }

    protected abstract void decodeMsg(CDBMessage cdbMessage);

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Socket getClientSocket() {
        return clientSocket;
    }

    public void setClientSocket(Socket clientSocket) {
        this.clientSocket = clientSocket;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    // Se NON si passa il timeout settiamo il valore di default del timeout del socket a 0 (infinito)
    public void Connect(String address, int port) {
        Connect(address, port, 0);
    }

    /**
     * Retries about once a second until a socket opens or the thread is interrupted. If clientSocket is already set, it returns
     * at once without reconnecting. A timeout of 0 makes reads block with no limit.
     */
    public void Connect(String address, int port, int timeout) {
        String loggerCaller = "Connect()";

        while (clientSocket == null) {
            try {
                clientSocket = new Socket(address, port);
                clientSocket.setSoTimeout(timeout);
                outToServer = new DataOutputStream(clientSocket.getOutputStream());
                inFromServer = new DataInputStream(clientSocket.getInputStream());
            } catch (IOException e) {
                clientSocket = null;
            }

            try {
                // The one-second pause also runs after a successful open, so even a first-try
                // connection returns about 1 s later.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                LOGGER.logError(loggerCaller, e);
                // Restoring the interrupt flag lets the caller see the interruption, and
                // clientSocket may still be null on this return.
                Thread.currentThread().interrupt();
                return;
            }
        }

        LOGGER.logDebug(loggerCaller, "CLIENT CONNESSO A CDB");
    }

    /**
     * The result is true in every case once Connect returns, whether or not a socket opened, and
     * no read timeout is applied.
     */
    protected boolean cdbPortIsOpen() {
        Connect(address, port);
        return true;
    }

    public Socket getTcpSocket() {
        return this.clientSocket;
    }
}
