/*
 * Receiver contract: get or set a manager Thread, process one DBSSequence with a boolean result,
 * and init, reload or start reception on an int socket address.
 */
package XAI.XAIInterfaces;

import usi.DBSSequence;

public interface IDbsExternalAccess {

    public Thread getDbsMng();

    public void setDbsMng(Thread mng);

    public boolean processDbs(DBSSequence dbsSequence);

    public void startReceiving();

    public void init(int socketAddress);

    public void reloadSocket(int socketAddress);

}
