/*
 * Receives length-prefixed frames from a CDB server over a socket, rebuilds each one into a
 * CDBMessage and routes it by message id to the matching elaboration singleton. Most messages are
 * then recorded with SnapshotManager. run() waits for the port, writes the stored subscription
 * message, then loops feeding frames to decodeMsg. Alignment messages drive the operative flag:
 * until HDI_OPERATIVE arrives, every other message is parked in a static queue, which is replayed
 * once the flag turns true. Flight, datalink and SNET map messages are partly decoded here from
 * fixed byte offsets, and reset helpers clear blackboard types when alignment restarts or the
 * world changes.
 */
package DormeMex;

import XAI.XAIComponents.AmanController.AmanNSLElaboration;
import XAI.XAIComponents.CpdlcController.DataLinkElaboration;
import XAI.XAIComponents.CpdlcController.DataLinkHeader;
import XAI.XAIComponents.CpdlcController.DataLinkHistoryElaboration;
import XAI.XAIComponents.CpdlcController.DataLinkInMessage;
import XAI.XAIComponents.DmanController.SeqMessagesElaboration;
import XAI.XAIComponents.EnvController.CDBInfoElaboration;
import XAI.XAIComponents.EnvController.CPDLCConfigElaboration;
import XAI.XAIComponents.EnvController.ConspicuityElaboration;
import XAI.XAIComponents.EnvController.Cp12Elaboration;
import XAI.XAIComponents.EnvController.DPSElaboration;
import XAI.XAIComponents.EnvController.DiagMsgElaboration;
import XAI.XAIComponents.EnvController.DiagnosticAifNotifyElaboration;
import XAI.XAIComponents.EnvController.FPMPlusItemElaboration;
import XAI.XAIComponents.EnvController.FailedLogonNotifyElaboration;
import XAI.XAIComponents.EnvController.FirCPDLCElaboration;
import XAI.XAIComponents.EnvController.FunctionFilterNotifyElaboration;
import XAI.XAIComponents.EnvController.GDBXmlElaboration;
import XAI.XAIComponents.EnvController.GDNElaboration;
import XAI.XAIComponents.EnvController.GenericDbDataElaboration;
import XAI.XAIComponents.EnvController.GenericParamConfigSectionsElaboration;
import XAI.XAIComponents.EnvController.HdiSectorLevelElaboration;
import XAI.XAIComponents.EnvController.HistoryLogonNotifyElaboration;
import XAI.XAIComponents.EnvController.LDAPC2Elaboration;
import XAI.XAIComponents.EnvController.LDAPElaboration;
import XAI.XAIComponents.EnvController.LogicalConfigElaboration;
import XAI.XAIComponents.EnvController.LoginDataElaboration;
import XAI.XAIComponents.EnvController.MOCElaboration;
import XAI.XAIComponents.EnvController.MeteoAisItemElaboration;
import XAI.XAIComponents.EnvController.MultiSectorPlannerElaboration;
import XAI.XAIComponents.EnvController.OLDILineNotifyElaboration;
import XAI.XAIComponents.EnvController.OwnInfoElaboration;
import XAI.XAIComponents.EnvController.PasswordElaboration;
import XAI.XAIComponents.EnvController.PhysicalConfigElaboration;
import XAI.XAIComponents.EnvController.QnaElaboration;
import XAI.XAIComponents.EnvController.QnhAirpControlSecElaboration;
import XAI.XAIComponents.EnvController.QnhElaboration;
import XAI.XAIComponents.EnvController.RadarElaboration;
import XAI.XAIComponents.EnvController.RwyAirpControlSectorElaboration;
import XAI.XAIComponents.EnvController.RwyInUseElaboration;
import XAI.XAIComponents.EnvController.SIDTableElaboration;
import XAI.XAIComponents.EnvController.STARTableElaboration;
import XAI.XAIComponents.EnvController.StopBarElaboration;
import XAI.XAIComponents.EnvController.SupervisorMessageElaboration;
import XAI.XAIComponents.EnvController.TcatNotifyElaboration;
import XAI.XAIComponents.EnvController.UsiVersElaboration;
import XAI.XAIComponents.EnvController.WarningMsgElaboration;
import XAI.XAIComponents.FlightDataController.AdscRepNotifyElaboration;
import XAI.XAIComponents.FlightDataController.FlightDataElaboration;
import XAI.XAIComponents.FlightDataController.FlightInactiveElaboration;
import XAI.XAIComponents.FlightDataController.FrequencyTableElaboration;
import XAI.XAIComponents.MtcdController.LevelProbeNotifyElaboration;
import XAI.XAIComponents.MtcdController.MinSeparationNotifyElaboration;
import XAI.XAIComponents.MtcdController.MtcItemNotifyElaboration;
import XAI.XAIComponents.MtcdController.OxfTimeNotifyElaboration;
import XAI.XAIComponents.SnetMapDataController.MapSnetElaboration;
import XAI.XAIComponents.VehicleController.VehicleItemElaboration;
import XAI.XAIComponents.XaiStateMessageElaboration;
import XAI.XAIData.amanData.AmanConstraintPoint;
import XAI.XAIData.amanData.AmanConstraintPoint_Msg;
import XAI.XAIData.dmanData.DmanGenericDbTable_Msg;
import XAI.XAIData.env.Cp12_Msg;
import XAI.XAIData.env.Equipment;
import XAI.XAIData.flight.FlightDB;
import XAI.XAIData.flight.FlightDbItem;
import XAI.XAIData.mtcd.MtcItemNotify_Msg;
import XAI.XAIData.mtcd.ProbeExt_Msg;
import XAI.XAIData.vehicle.HDIVehicleNotifySubHeader;
import XAI.XAIUtilities.ConfigurationDataBlackBoard;
import XAI.XAIUtilities.UtilityMap.MapSnetDeleteHeader;
import XAI.XAIUtilities.UtilityMap.MapSnetHeader;
import XAI.XAIUtilities.UtilityMap.MapSnetXmlMessage;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.fourflight.WP.ECI.edm.Operation;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.blackboard.StorageManager;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.gifork.data_exchange.model.RawStorage;
import com.leonardo.infrastructure.collections.IReadOnlyMap;
import com.leonardo.infrastructure.log.ILogger;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import recorder.SnapshotManager;

import usi.DFMDepartureDeSequenceListMsg;
import usi.DFMDepartureSequenceListMsg;
import usi.HDIFlightNotify;
import usi.TCATMessage;

/**
 * Instance fields hold datalink page reassembly state, the operative flag and the DMAN status, and
 * are read and written only from run, decodeMsg and their helpers. The message queue is static, so
 * every instance in the process adds to and drains the same list.
 */
public class CDBClientEx extends CDBClient
{
    private static final ILogger LOGGER = LoggerFactory.CreateLogger(CDBClientEx.class);
    /**
     * Datalink pages joined so far for the callsign in page_callsign. It is emptied on page 1, on
     * a callsign change, on an out-of-sequence page, on a rejected header and after a complete
     * message is dispatched.
     */
    String full_XML = "";
    /**
     * Same accumulation for HDI_AHS history pages. It is cleared on page 1, after dispatch and on
     * a rejected header, but it has no callsign or page-sequence tracking.
     */
    String full_XML_HISTORY = "";
    /**
     * Count of pages accepted for the datalink message being assembled. A page is kept only when
     * its current-page value equals this counter right after it is incremented.
     */
    int page_counter = 0;
    /**
     * Callsign of the datalink message being assembled; a page carrying a different callsign
     * restarts the reassembly.
     */
    String page_callsign = "";

    /**
     * False until HDI_OPERATIVE arrives. While it is false, decodeMsg queues every non-alignment
     * message instead of handling it. HDI_START_ALIGN, HDI_RESTART_ALIGN and HDI_STOP set it back
     * to false.
     */
    private boolean stateOperative;

    /**
     * Messages received while not operative, kept in arrival order until decodeQueue replays and
     * clears them.
     */
    private static final ArrayList<CDBMessage> M_FLIGHT_QUEUE = new ArrayList<>();

    /**
     * Size of the SNET map header that decodeSnetMsgHeader reads: 4 skipped bytes, a 16-byte db
     * name, a 16-byte id key, the sub key at index 36 and the XML length at 38 to 39. The XML text
     * starts right after, at payload index 40.
     */
    private static final int SNET_HEADER_SIZE = 40;
    /**
     * Delete-record header for HDI_DDN_GDB: 16-byte db name, 16-byte id key, then the sub key at
     * index 32.
     */
    private static final int SNET_DELETE_RECORD_HEADER_SIZE = 34;   //16+16+1+1
    /**
     * Header of HDI_RDN_GDB, which carries only the 16-byte db name whose maps are all removed.
     */
    private static final int SNET_DELETE_DB_HEADER_SIZE = 16;
    private static final int SNET_PAYLOAD_START_IDX = 18;
    private static final int MARA_HEADER_SIZE = 4;
    private static final int SIMPLE_HEADER_SIZE = 26;
    private static final int SIMPLE_HEADER_FULL_SIZE = MARA_HEADER_SIZE + SIMPLE_HEADER_SIZE;

    // Valore usato per i messaggi CDB FDP_*, che rappresenta il nome del DB e deve iniziare con "DM_"
    public static final String DMAN_START_STRING_DM = "DM_";
    /**
     * Prefix of the DB ids that carry departure de-sequence lists. It is checked in the
     * HDI_GENERIC_DB_NOTIFY branch after the DM_ prefix.
     */
    public static final String DMAN_START_STRING_DE = "DE_";
    // Nome dell'equipaggiamento DMAN cercato nei messaggi CP12
    private static final String DMAN_SERVER_NAME = "DFM";


    /**
     * Whether the DFM equipment was master in the latest CP12 message. decodeMsg compares it with
     * its value on entry to catch the off-to-on change that resets DMAN data. It starts as false,
     * so the unboxing at entry never meets null.
     */
    Boolean dmanStatusOn = false;

    /**
     * Set once in the constructor. When true, SNET XML for the suadb and daiwdb databases is
     * zlib-inflated before use.
     */
    private boolean isSnetApwSuaCompressed = false;

    /**
     * Reads SNET_APW_SUA_COMPRESSED from the PLUGIN_XAI entry of the GI_FORK_CONFIGURATION
     * blackboard. If that entry is absent, the flag keeps its default of false.
     */
    public CDBClientEx(String address, int port)
    {
        super(address, port);
        Optional<IRawData> bbKsource = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), "PLUGIN_XAI");
        bbKsource.ifPresent(bb -> isSnetApwSuaCompressed = bb.getSafeBoolean("SNET_APW_SUA_COMPRESSED"));
    }

    /**
     * Thread body: waits for the port, sends the subscription, then reads frames until the stream
     * ends or an exception escapes the per-frame handler. It never reconnects; once it returns,
     * this client reads nothing more.
     */
    @Override
    public void run()
    {
        // Polls until the superclass reports the port open, sleeping RETRY_SLEEP_CONNECT between
        // tries. An interrupt during the sleep is only logged and polling goes on, so the loop
        // exits only once the port is open.
        while (!cdbPortIsOpen())
        {
            LOGGER.logDebug("GenericCDBClientEx", "CDBClient Wait To Connect Attempt: RETRY");
            try
            {
                Thread.sleep(RETRY_SLEEP_CONNECT);
            } catch (Exception e)
            {
                LOGGER.logFatal("Fatal: ", e);
            }
        }

        // If the socket is missing or not connected after the wait, run returns without sending or
        // reading anything.
        if (clientSocket != null && clientSocket.isConnected())
        {
            // The thread name gains the local port, e.g. CDBClientExLocalPort=50123, which tells
            // several client threads apart in logs.
            Thread.currentThread().setName(this.getClass().getSimpleName() + "LocalPort=" + clientSocket.getLocalPort());
            try
            {
                // The subscription written first is whatever SendSubscriptionMessage last stored
                // in cdbMessage, so that call must come before this point. If serialising or
                // writing fails, the outer catch records the error and run ends.
                byte messagetobesent[] = cdbMessage.toByte();

                LOGGER.logDebug("GenericCDBClientEx", "CDBClient write subscription message");
                outToServer.write(messagetobesent, 0, messagetobesent.length);
                outToServer.flush();

                while (true)
                {
                    // Every frame starts with a 4-byte length field that counts only the body
                    // bytes after it.
                    int msgLenghtFieldSize = 4;
                    byte[] buffer = inFromServer.readNBytes(msgLenghtFieldSize);
                    // readNBytes blocks until all 4 bytes arrive or the stream ends, so a short
                    // read means the server closed the connection. This EOFException is outside
                    // the inner try, so it ends the loop through the outer catch.
                    if (buffer.length < msgLenghtFieldSize)
                    {
                        throw new EOFException("CDB connection closed: read " + buffer.length + " bytes of message length field");
                    }

                    if(buffer.length > 3)
                    {
                        byte[] szmr = new byte[4];
                        System.arraycopy(buffer, 0, szmr, 0, 4);
                        // The field is read as an unsigned value and cast to int. For example, a
                        // field worth 16 makes the loop read 16 body bytes and build a 20-byte
                        // frame below. A length of zero skips the body read, so only the prefix is
                        // consumed.
                        int msgBodysize = (int) Utils.getUnsignedIntFromByte(szmr);

                        if (msgBodysize > 0)
                        {
                        	try
                        	{
	                            // A short body read throws inside the inner try, so it is logged
	                            // and the loop moves on to the next prefix. At end of stream that
	                            // next read comes back short and ends the loop.
	                            byte[] msgBodyBuffer = inFromServer.readNBytes(msgBodysize);
	                            if (msgBodyBuffer.length < msgBodysize)
	                            {
	                                throw new EOFException("Incomplete CDB message body: expected " + msgBodysize + " bytes, read " + msgBodyBuffer.length);
	                            }
	                            // The length prefix is copied back in front of the body because
	                            // CDBMessage is built from the whole frame, length field included.
	                            byte[] extractedMsg = new byte[msgBodyBuffer.length + msgLenghtFieldSize];
	                            System.arraycopy(buffer, 0, extractedMsg, 0, msgLenghtFieldSize);
	                            System.arraycopy(msgBodyBuffer, 0, extractedMsg, 4, msgBodysize);
	                            CDBMessage receivedMsg = new CDBMessage(extractedMsg);
	
	                            // Frames whose simple header fails isCorrectMsg are dropped
	                            // without an error or a snapshot.
	                            if (receivedMsg.getSimpleHeader().isCorrectMsg())
	                            {
	                                decodeMsg(receivedMsg);
	                            }
                        	}
                        	catch(Exception e)
                        	{
                        		// Any exception while reading or decoding one frame sets the
                        		// connection error and keeps the loop running, so one bad message
                        		// does not close the connection.
                        		createError();
                            	LOGGER.logError("Error: ", e);
                        	}
                        }
                    }
                }
            } catch (Exception e)
            {
            	// Reached when the stream ends or the subscription write fails. The error record
            	// is set and run returns.
            	createError();
            	LOGGER.logError("Error: ", e);
            }
        }
    }

    /**
     * Removes every BB_ERROR_CONNECTION entry before creating the NO_ID one, so repeated failures
     * replace the earlier record instead of adding to it.
     */
    private static void createError()
    {
        //STANDARDIZZO LA GESTIONE IN CASO DI ERRORE "NO_ID" solo x CDB
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.BB_ERROR_CONNECTION.name());
        BlackBoardUtility.createData(BlackBoardConstants_LIS.DataType.BB_ERROR_CONNECTION.name(), "NO_ID", "HOST", "CDB" );
    }

    /**
     * Replays queued messages in arrival order, then empties the queue. It must run only after
     * stateOperative is true. Otherwise decodeMsg would add each replayed message back into the
     * list that forEach is walking, and ArrayList's forEach reports that with
     * ConcurrentModificationException.
     */
    private void decodeQueue()
    {
        M_FLIGHT_QUEUE.forEach( it -> decodeMsg(it));
        M_FLIGHT_QUEUE.clear();
    }

    /**
     * Dispatches one frame. The four alignment ids are handled in any state. All other ids are
     * queued while not operative and otherwise routed through the switch. Exceptions from handlers
     * are caught at the end and logged, so they never reach run.
     */
    @Override
    protected void decodeMsg(CDBMessage cdbmsg)
    {
        // Captured before the switch so the CP12 branch can tell whether DMAN turned on during
        // this call.
        boolean oldDmanStatusOn = dmanStatusOn;
        String loggerCaller = "decodeMsg()";
        CDBSimpleHeader header = cdbmsg.getSimpleHeader();

        LOGGER.logDebug(loggerCaller,"DECODE CDB MESSAGE " + header.getMsgID());
        if(
            header.getMsgID() == CDBToXAIDescriptors.HDI_START_ALIGN || 
            header.getMsgID() == CDBToXAIDescriptors.HDI_STOP ||
            header.getMsgID() == CDBToXAIDescriptors.HDI_RESTART_ALIGN ||
            header.getMsgID() == CDBToXAIDescriptors.HDI_OPERATIVE
        )
        {
            switch (header.getMsgID())
            {
                case CDBToXAIDescriptors.HDI_START_ALIGN:
                    LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto HDI_START_ALIGN - HDI_STOP");

                    // START_ALIGN wipes radar table, flight, trajectory, coordination and probe
                    // data and the pending TCAT messages, so the new alignment repopulates them
                    // from scratch.
                    resetFlight();

                    resetTcatMessage();

                    //Messa in freeze nel caso di ENV
                    if(isSimulatedAndIsInFreeze())
                    {
                        // In a simulated world that is frozen, the full reset also clears tracks,
                        // plots and weather maps (deleteDataHDI true). Otherwise only the flight
                        // and TCAT data above are removed.
                        resetall(true);
                    }
                    stateOperative = false;
                    // The alignment state is published with the received id, and the START_ALIGN,
                    // OPERATIVE and RESTART_ALIGN/STOP branches all make the same call.
                    XaiStateMessageElaboration.decodeMsg(true, header.getMsgID(), "XAI_ENV_STATE");
                    break;

                case CDBToXAIDescriptors.HDI_OPERATIVE:
                    LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_OPERATIVE");
                    // Set before the queue is replayed, so replayed messages take the operative
                    // path instead of being queued again.
                    stateOperative = true;
                    decodeQueue();
                    XaiStateMessageElaboration.decodeMsg(true, header.getMsgID(), "XAI_ENV_STATE");
                    //Ricezione _OPERATIVE da CDB
                    ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name());
                    break;

                // RESTART_ALIGN and STOP only drop to non-operative. Unlike START_ALIGN they keep
                // existing blackboard data, and later messages queue until the next HDI_OPERATIVE.
                case CDBToXAIDescriptors.HDI_RESTART_ALIGN:
                case CDBToXAIDescriptors.HDI_STOP:
                    stateOperative = false;
                    LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto HDI_RESTART_ALIGN - HDI_STOP");
                    XaiStateMessageElaboration.decodeMsg(true, header.getMsgID(), "XAI_ENV_STATE");

                    break;
            }
        }

        else
        {
            try
            {
                // While not operative, the message is stored, not decoded. The list has no bound
                // here, so everything received before HDI_OPERATIVE stays in memory until the
                // replay.
                if (!stateOperative)
                {
                    Thread.sleep(1);
                    M_FLIGHT_QUEUE.add(cdbmsg);
                }
                else
                {
                    // Most cases follow one pattern: decode through a singleton elaboration, then
                    // pass the id, a key and the received packet to
                    // SnapshotManager.addToSnapshotIfNeeded. The key is empty for most ids and
                    // holds an identifier (db name and key, flight record number, conflict id,
                    // callsign) where the handler yields one.
                    switch (cdbmsg.getSimpleHeader().getMsgID())
                    {
                        /* Tipicamente ricevo solo il subheader diviso in 3 parti:
                         * DBNAME (16 bytes)
                         * IDKEY (16 bytes)
                         * SUBIDKEY (1 byte)
                         */
                        case CDBToXAIDescriptors.HDI_DDN_GDB:
                        {
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_SNET_DELETE_MAP");
                            // Copies bytes 0 to 32, one short of SNET_DELETE_RECORD_HEADER_SIZE,
                            // which still covers the db name, the id key and the sub key at index
                            // 32. copyOfRange pads with zero bytes if the payload is shorter, so
                            // the name scans stop at the padding.
                            byte[] snetDeleteRecordHeaderBytes = Arrays.copyOfRange(cdbmsg.getPayload(), 0, SNET_DELETE_RECORD_HEADER_SIZE-1);

                            MapSnetDeleteHeader snetDeleteRecordHeader = decodeSnetDeleteRecordMsgHeader(snetDeleteRecordHeaderBytes);
                            String dbName = snetDeleteRecordHeader.getDbName();
                            String keyId = snetDeleteRecordHeader.getIdKey();
                            // Removes the one map whose blackboard id is dbName_keyId from both
                            // APW_MAP and SNET_MAP_LIST. For example, suadb and 7 give suadb_7,
                            // while the snapshot key below joins them with no separator as suadb7.
                            deleteMap(dbName,keyId);

                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), dbName+keyId, cdbmsg.getPktRcv());
                            break;
                        }
                        /*
                        * Passando come observation innesca la cancellazione di mappe di un determinato DB
                        */
                        case CDBToXAIDescriptors.HDI_RDN_GDB:
                        {
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RDN_GDB");
                            // Only the first 16 bytes are read; copyOfRange zero-pads a shorter
                            // payload, which ends the name scan.
                            byte[] snetDeleteDbHeaderBytes = Arrays.copyOfRange(cdbmsg.getPayload(), 0, SNET_DELETE_DB_HEADER_SIZE);

                            MapSnetDeleteHeader snetDeleteDbHeader = decodeSnetDeleteDbMsgHeader(snetDeleteDbHeaderBytes);
                            String dbNameTodelete = snetDeleteDbHeader.getDbName();
                            // Unlike HDI_DDN_GDB, this matches each stored record's DBNAME field
                            // instead of a composed id, so every map from that database is removed
                            // whatever its key.
                            deleteMapsByDbName(dbNameTodelete);

                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), dbNameTodelete, cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_WARNING:
                        {
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_WARNING");
                            WarningMsgElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }

//-------------------USI MESSAGE----------------------------------------------------------------------------------------------------------------------------------------------
                        case CDBToXAIDescriptors.HDI_FLIGHT_USI_NOTIFY:
                        {
                            // The returned flight record number becomes the snapshot key as text.
                            // It is -1 when the USI part is empty or decoding failed.
                            short flightInsId = flightNotifyElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), ""+flightInsId, cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_FLIGHT_DELETE:
                        {
                            // flightDeleteElaboration declares Exception. If it throws, control
                            // jumps to the catch at the end of decodeMsg and no snapshot is
                            // recorded.
                            short flightId = flightDeleteElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), ""+flightId, cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_INACTIVE_FLIGHT:
                        {
                            flightInactiveElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_FREQUENCY_TABLE:
                        {
                            flightFrequencyTableElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_ADSC_REPO_NOTIFY:
                        {
                            flightAdscRepoNotifyElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_AIRLAND_STATUS:
                        {
                            flightAirlandStatusElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }
//-------------------USI MESSAGE---------------------------------------------------------------------------------------------------------------------------------------------

                        case CDBToXAIDescriptors.HDI_OWN_INFO:
                            LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_OWN_INFO" );
                            OwnInfoElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RADAR:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RADAR");
                            // One radar elaborator serves HDI_RADAR, HDI_EXTRADAR_NAME, HDI_RCI,
                            // HDI_RCS, HDI_DSC and HDI_RDS, and receives the descriptor as its
                            // second argument because the same call handles all six ids.
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_RADAR);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_EXTRADAR_NAME:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RADAR_NAME");
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_EXTRADAR_NAME);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RCI:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RCI");
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_RCI);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RCS:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RCS");
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_RCS);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_PASSWORD:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_PASSWORD");
                            PasswordElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_LDAP_C2_NOTIFY:
// LDAPC2
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_LDAP_C2" );
                            LDAPC2Elaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_SID_TABLE:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_SID_TABLE");
                            SIDTableElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                        case CDBToXAIDescriptors.HDI_STAR_TABLE:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_STAR_TABLE");
                            STARTableElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                        case CDBToXAIDescriptors.HDI_READ_GROUND_CFG:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_READ_GROUND_CFG");
                            GDBXmlElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_MOC:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_MOC");
                            MOCElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_QNH:
                            LOGGER.logError(loggerCaller,"DecodeMsg : ricevuto msg HDI_QNH");
                            QnhElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_CP12:
                        {
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_CP12");
                            Cp12Elaboration.getInstance().decodeMsg(cdbmsg);
                            // After decoding, the last CP12 message is read back. A null result
                            // leaves dmanStatusOn as it was.
                            Cp12_Msg appoCp12 = Cp12Elaboration.getInstance().getMsg();
                            if (appoCp12 != null)
                            {
                                // DMAN attivo se l'equipaggiamento DFM risulta master
                                dmanStatusOn = false;
                                // DMAN counts as on if any non-null equipment entry is named DFM
                                // after trimming and has cp_master above zero; the loop stops at
                                // the first match. For example, an entry named "DFM  " with master
                                // 1 sets it true, but DFM with master 0 alone leaves it false.
                                for (Equipment appoEquipment : appoCp12.getEquipment_data())
                                {
                                    if (appoEquipment != null && appoEquipment.getCp1_name().trim().equals(DMAN_SERVER_NAME) && appoEquipment.getCp_master() > 0)
                                    {
                                        dmanStatusOn = true;
                                        break;
                                    }
                                }
                            }
                            // Only the off-to-on change resets DMAN sequence data. A second CP12
                            // with DFM still master resets nothing, and neither does on-to-off.
                            if (!oldDmanStatusOn && dmanStatusOn)
                            {
                                SeqMessagesElaboration.getInstance().resetDMData();
                            }
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }

                        case CDBToXAIDescriptors.HDI_CPDLC_CONFIG:
// CPDLC
                            LOGGER.logError(loggerCaller,"DecodeMsg : ricevuto msg HDI_CPDLC_CONFIG");
                            CPDLCConfigElaboration.getInstance().decodeMsg(cdbmsg);
                            // Own info is re-initialised right after the CPDLC config is decoded,
                            // as also happens after PHYSICAL_CONFIG, LOGICAL_CONFIG_MAX and
                            // HDI_MSP.
                            OwnInfoElaboration.getInstance().initOwnInfo();
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                        case CDBToXAIDescriptors.HDI_FIR_CPDLC_CONFIG:
// CPDLC
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_FIR_CPDLC_CONFIG");
                            // FIR and AOI-sector CPDLC configs share one elaborator, told apart by
                            // the descriptor argument.
                            FirCPDLCElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_FIR_CPDLC_CONFIG);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                        case CDBToXAIDescriptors.HDI_FIR_AOISECT_CPDLC_CONFIG:
// CPDLC
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_FIR_AOISECT_CPDLC_CONFIG");
                            FirCPDLCElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_FIR_AOISECT_CPDLC_CONFIG);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_SECTOR_LEVEL:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_SECTOR_LEVEL");
                            HdiSectorLevelElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                        case CDBToXAIDescriptors.HDI_DPS:
// DPS
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_DPS");
                            DPSElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_CHANGE_WORLD:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_CHANGE_WORLD");
                            // A world change clears ADS-C reports, SNET, MTCD, map, meteo, TCT,
                            // CPDLC and generic DB data but keeps tracks and plots (deleteDataHDI
                            // false). It does not change stateOperative.
                            resetall(false);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_PHYSICAL_CONFIG:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_PHYSICAL_CONFIG");
                            PhysicalConfigElaboration.getInstance().decodeMsg(cdbmsg);
                            OwnInfoElaboration.getInstance().initOwnInfo();
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_LOGICAL_CONFIG_MAX:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_LOGICAL_CONFIG_MAX");
                            // After the logical configuration, own info and the CPDLC config are
                            // re-initialised. Then every FLIGHT_EXTFLIGHT and FLIGHT_TRJ entry is
                            // force-updated so flights are realigned with the new sectors.
                            LogicalConfigElaboration.getInstance().decodeMsg(cdbmsg);
                            OwnInfoElaboration.getInstance().initOwnInfo();
                            CPDLCConfigElaboration.getInstance().initCPDLCConfig();
                            LOGGER.logDebug(loggerCaller, "update : aggiorno FLIGHT per allineamento settori");
                            ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name());
                            ManagerBlackboard.forcedAllUpdate(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ.name());
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_UDN_GDB:
                        case CDBToXAIDescriptors.HDI_DBA_NOTIFY:
                        {
                            // This local StringBuilder shadows the full_XML field used by datalink
                            // reassembly, so SNET handling never touches datalink pages in
                            // progress. Each SNET message is handled whole; nothing carries over
                            // between messages.
                            StringBuilder full_XML = new StringBuilder();
                            byte[] arrayOfBytes;

                            if(header.getMsgID() == CDBToXAIDescriptors.HDI_UDN_GDB) {
                                LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_UDN_GDB");
                            } else {
                                LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_DBA_NOTIFY");
                            }

                            // Zero padding from copyOfRange keeps the header decode within 40
                            // bytes even if the payload is shorter.
                            arrayOfBytes = Arrays.copyOfRange(cdbmsg.getPayload(), 0, SNET_HEADER_SIZE);
                            MapSnetHeader snetHeader = decodeSnetMsgHeader(arrayOfBytes);

                            if(snetHeader != null)
                            {
                                // Verifiamo se la stringa è vuota
                                if (snetHeader.getXmlLength() <= 0)
                                {
                                    // A zero or negative XML length is only logged. The snapshot
                                    // below is still recorded because it sits outside this if.
                                    LOGGER.logError(loggerCaller,"DecodeMsg : ricevuto SNET XML di lunghezza zero");
                                }
                                else
                                {
                                    // The XML occupies payload bytes 40 up to 40 plus its length.
                                    // For example, a length of 120 copies bytes 40 to 159. A
                                    // payload that ends sooner is padded with zero bytes, which
                                    // the trim below strips.
                                    arrayOfBytes = Arrays.copyOfRange(cdbmsg.getPayload(), SNET_HEADER_SIZE, SNET_HEADER_SIZE+snetHeader.getXmlLength());

                                    // qui valutiamo se e come decomprimere
                                    // ... siamo nel caso di messaggio codificato con compressione ZLIB, e lo decodifichiamo
                                    if(isSnetApwSuaCompressed && (snetHeader.getDbName().equals("suadb") || snetHeader.getDbName().equals("daiwdb"))) {
                                        // Only when the configuration flag is on and the db is
                                        // suadb or daiwdb are the bytes inflated, with the header
                                        // length passed to the inflater. Every other db is decoded
                                        // as plain text.
                                        arrayOfBytes = Utils.decompressFromZlib( arrayOfBytes, snetHeader.getXmlLength() );
                                    }

                                    // Decoded with the platform default charset.
                                    String dataReceivedString = new String(arrayOfBytes);
                                    full_XML.append(dataReceivedString);
                                    MapSnetXmlMessage msgIn = new MapSnetXmlMessage();
                                    msgIn.setDbName(snetHeader.getDbName());

                                    msgIn.setKeyId(snetHeader.getIdKey());

                                    msgIn.setSubKeyID(snetHeader.getSubIdKey());
                                    // trim removes leading and trailing characters up to the
                                    // space, which includes NULs from padding.
                                    msgIn.setFullXML(full_XML.toString().trim());
                                    MapSnetElaboration.getInstance().elaborateMsg(msgIn);
                                }

                                // The snapshot key joins db name, id key and sub key without
                                // separators.
                                SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), snetHeader.getDbName()+snetHeader.getIdKey()+snetHeader.getSubIdKey(), cdbmsg.getPktRcv());
                            }
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_FAILED_LOGON_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_FAILED_LOGON_NOTIFY");
                            FailedLogonNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_GEN_PARAM_CONFIG_SECTIONS:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_GEN_PARAM_CONFIG_SECTIONS");
                            GenericParamConfigSectionsElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_HISTORY_LOGON_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_HISTORY_LOGON_NOTIFY");
                            HistoryLogonNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_QNA:
                            LOGGER.logError(loggerCaller,"DecodeMsg : ricevuto msg HDI_QNA");
                            QnaElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_SVR:
// SVR
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_SVR");
                            SupervisorMessageElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_VUD:
                            // Vehicle datalink messages go straight to VehicleItemElaboration,
                            // with no log line and no snapshot.
                            VehicleItemElaboration.getInstance().dataLinkElaboration(cdbmsg);
                            break;

                        case CDBToXAIDescriptors.HDI_VEHICLE_NOTIFY:
                        {
                            LOGGER.logDebug(loggerCaller, "Decoding message - Received type HDI_VEHICLE_NOTIFY");
                            HDIVehicleNotifySubHeader usiSubheader = new HDIVehicleNotifySubHeader();
                            // Vehicle notifications with an empty USI part are skipped. Neither
                            // vehicle id records a snapshot.
                            usiSubheader.init(cdbmsg.getPayload());

                            if (usiSubheader.getUsiLength() > 0)
                            {
                                VehicleItemElaboration.getInstance().decodeMsg(cdbmsg);
                            }
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_DSC:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_DSC");
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_DSC);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RDS:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RDS");
                            RadarElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_RDS);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_FPM_ITEM_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_FPM_ITEM_NOTIFY");
                            // The FPM elaborator returns the item id that becomes the snapshot
                            // key.
                            String id = FPMPlusItemElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), id, cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_MET_AIS_ITEM_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_MET_AIS_ITEM_NOTIFY");
                            MeteoAisItemElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RW2_IN_USE_EXTENDED:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RW2_IN_USE_EXTENDED");
                            RwyInUseElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

//DIAGNOSTICA
                        case CDBToXAIDescriptors.HDI_CWP_ORDER_EXEC_RESPONSE:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_CWP_ORDER_DATA_RESPONSE");
                            DiagMsgElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_DIAGNOSTIC_AIF_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_DIAGNOSTIC_AIF_NOTIFY");
                            DiagnosticAifNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

//MTCD
                        case CDBToXAIDescriptors.HDI_NEW_MTC_ITEM_NOTIFY:
                        {
                            LOGGER.logDebug(loggerCaller, "ricevuto msg HDI_MTC_NEW_ITEM_NOTIFY");
                            // When the decoded item reports zero or fewer conflicts, a CONFLICT
                            // ABSENT diagnostic record is sent. Either way the snapshot key is the
                            // item's conflict id.
                            MtcItemNotify_Msg elem = MtcItemNotifyElaboration.getInstance().decodeMsg(cdbmsg);

                            if (elem.getNum_conflicts() <= 0)
                            {
                                //Send msg error conflict absent
                                MtcItemNotifyElaboration.sendDiagnosticMessageFromOtherXAI(encodeDiagnosticMsgToJson("CONFLICT ABSENT"));
                            }

                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "" + elem.getConflict().getConflictId(), cdbmsg.getPktRcv());
                            break;
                        }
                        case CDBToXAIDescriptors.HDI_NEW_MTC_RESET_ITEM_NOTIFY:
                            LOGGER.logDebug(loggerCaller, "ricevuto msg HDI_NEW_MTC_RESET_ITEM_NOTIFY");
                            // A reset notification drops every stored conflict and interaction
                            // before new items arrive.
                            MtcItemNotifyElaboration.resetAllConflicts();
                            MtcItemNotifyElaboration.resetAllInteractions();
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                            case CDBToXAIDescriptors.HDI_OXFTIME_NOTIFY:
                            LOGGER.logDebug(loggerCaller, "ricevuto msg HDI_OXFTIME_NOTIFY");
                            OxfTimeNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        case CDBToXAIDescriptors.HDI_LEVEL_PROBE_NOTIFY:
                        {
                            LOGGER.logDebug(loggerCaller, "ricevuto msg HDI_LEVEL_PROBE_NOTIFY");
                            // A diagnostic is always sent here: CONFLICT ABSENT when the total is
                            // zero or less, MTCD PROBLEM DETECTED otherwise. The probe conflict id
                            // becomes the snapshot key.
                            ProbeExt_Msg elemLeveProbe = LevelProbeNotifyElaboration.getInstance().decodeMsg(cdbmsg);

                            if (elemLeveProbe.getTotal_message() <= 0)
                            {
                                //Send msg error conflict absent
                                LevelProbeNotifyElaboration.sendDiagnosticMessageFromOtherXAI(encodeDiagnosticMsgToJson("CONFLICT ABSENT"));
                            }
                            else
                            {
                                //Send msg error mtcd problem detected
                                LevelProbeNotifyElaboration.sendDiagnosticMessageFromOtherXAI(encodeDiagnosticMsgToJson("MTCD PROBLEM DETECTED"));
                            }

                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "" + elemLeveProbe.getProbeConflictId(), cdbmsg.getPktRcv());
                            break;
                        }
                        
                        case CDBToXAIDescriptors.HDI_MINSEPARATION_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"ricevuto msg HDI_MINSEPARATION_NOTIFY");
                            MinSeparationNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_GDN:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_GDN");
                            GDNElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_CDB_INFO:

                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_CDB_INFO");
                            CDBInfoElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                            
                       case CDBToXAIDescriptors.HDI_USI_VERSION:

                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_USI_VERSION");
                            UsiVersElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                       case CDBToXAIDescriptors.HDI_LDAP_NOTIFY:
// LDAP
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_LDAP");
                            LDAPElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_LIST_LOGIN_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_LIST_LOGIN_NOTIFY");
                            LoginDataElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_NSL_ITEM_NOTIFY:
                            LOGGER.logDebug("","DecodeMsg : ricevuto msg HDI_NSL_ITEM_EPP_ETA");
                            // Both the general and the 160 decoder run on the same
                            // HDI_NSL_ITEM_NOTIFY message. None of the three AMAN cases here
                            // records a snapshot.
                            AmanNSLElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_NSL_ITEM_NOTIFY);
                            AmanNSLElaboration.getInstance().decodeMsg160(cdbmsg, CDBToXAIDescriptors.HDI_NSL_ITEM_NOTIFY);
                            break;

                        case CDBToXAIDescriptors.HDI_NSL_ITEM_EPP_ETA:
                            LOGGER.logDebug("","DecodeMsg : ricevuto msg HDI_NSL_ITEM_EPP_ETA");
                            AmanNSLElaboration.getInstance().decodeMsg(cdbmsg, CDBToXAIDescriptors.HDI_NSL_ITEM_EPP_ETA);
                            break;

                        case CDBToXAIDescriptors.HDI_SEQUENCED_FLIGHTS_CANCELLATION_NOTIFY:
                            LOGGER.logDebug("","DecodeMsg : ricevuto msg HDI_SEQUENCED_FLIGHTS_CANCELLATION_NOTIFY");
                            AmanNSLElaboration.getInstance().decodeDeleteMsg(cdbmsg);
                            break;

                        case CDBToXAIDescriptors.HDI_FUNCTION_FILTER_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_FUNCTION_FILTER_NOTIFY");
                            FunctionFilterNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_LINES_OLDI_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_LINES_OLDI_NOTIFY");
                            OLDILineNotifyElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_RWY_AIRP_CONTROL_SEC:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_RWY_AIRP_CONTROL_SEC");
                            RwyAirpControlSectorElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_QNH_AIRP_CONTROL_SEC:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_QNH_AIRP_CONTROL_SEC");
                            QnhAirpControlSecElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_NS3INDEX_ITEM_NOTIFY:
                            // HDI_NS3INDEX_ITEM_NOTIFY is recognised only to log it at debug level
                            // instead of reaching the error in default.
                            LOGGER.logDebug("","DecodeMsg : Ricevuto descrittore CDB non gestito : " + cdbmsg.getSimpleHeader().getMsgID());
                            break;

                        case CDBToXAIDescriptors.HDI_STOPBAR_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_STOPBAR_NOTIFY");
                            StopBarElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_MSP:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_MSP");
                            MultiSectorPlannerElaboration.getInstance().decodeMsg(cdbmsg);
                            // The multi-sector planner update re-initialises own info after
                            // decoding, like the configuration ids above.
                            OwnInfoElaboration.getInstance().initOwnInfo();
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_GENERIC_DB_NOTIFY:
                            LOGGER.logDebug(loggerCaller,"DecodeMsg : ricevuto msg HDI_GENERIC_DB_NOTIFY");
                            // A generic DB notification is read up to three times: by the generic
                            // elaborator, as an AMAN constraint-point message, and as a DMAN
                            // table. Each later step acts only when its own decode succeeds and
                            // the DB id prefix matches. No snapshot is recorded for this id.
                            GenericDbDataElaboration.getInstance().decodeMsgCDB(cdbmsg);
                            // DECODIFICA MESSAGGI AMAN CONSTRAINT POINT ***************************************************
                            if (AmanConstraintPoint_Msg.getInstance().decodeMsg(cdbmsg))
                            {
                                // The trimmed-length check keeps the substring in range, so an id
                                // such as AMAN_CP passes while AM or a blank id is skipped.
                                // Constraint points are forwarded only when both the count and the
                                // array are non-empty.
                                if (AmanConstraintPoint_Msg.getInstance().getDb_id().trim().length() >= "AMAN".length()
                                 && AmanConstraintPoint_Msg.getInstance().getDb_id().substring(0, 4).equals("AMAN"))
                                {
                                    int nCount = AmanConstraintPoint_Msg.getInstance().getNum_constraint_points();
                                    AmanConstraintPoint[] amanConstraintsPoint = AmanConstraintPoint_Msg.getInstance().getAmanConstraintPoint();
                                    if (amanConstraintsPoint != null && nCount > 0 && amanConstraintsPoint.length > 0)
                                    {
                                        AmanNSLElaboration.getInstance().decodeConstraintMsg(amanConstraintsPoint);
                                    }
                                }
                                // The empty NSL and NSL-delete sends happen for every decoded
                                // constraint-point message, even when the id does not start with
                                // AMAN.
                                AmanNSLElaboration.getInstance().sendEmptyNSLData();
                                AmanNSLElaboration.getInstance().sendEmptyNSLDeleteData();
                            }
// DECODIFICA MESSAGGI FDP_ *******************************************************************************************
                            DmanGenericDbTable_Msg item = new DmanGenericDbTable_Msg();
                            if (item.decodeMsg(cdbmsg)
                            && item.getDb_id().trim().length() >= 3)
                            {
                                // The first three characters pick the branch: DM_ parses a
                                // departure sequence list, DE_ a de-sequence list, and anything
                                // else is ignored. For example, DM_RWY1 goes to the sequence
                                // parser.
                                if(item.getDb_id().trim().length() >= 3 && item.getDb_id().substring(0,3).equals(DMAN_START_STRING_DM)) { // qui estraggo i primi "3" caratteri
                                        DFMDepartureSequenceListMsg dmanSeqMsg = new DFMDepartureSequenceListMsg();
                                        try
                                        {
                                            //decodifica e controllo del messaggio USI ricevuto
                                            if(dmanSeqMsg.parse(item.getUsi_payload(), item.getUsi_len())) {
                                                SeqMessagesElaboration.getInstance().decodeSeqMsgUSIandSend(dmanSeqMsg,item.getId(), item.getTopic());
                                            } else {
                                                LOGGER.logDebug(loggerCaller, "DM topic Error : Unable to parse sequency message!" );
                                            }
                                        } catch (Exception ex) {
                                            LOGGER.logError(loggerCaller, ex.getMessage());
                                        }
                                    }
                                    else if(item.getDb_id().trim().length() >= 3 && item.getDb_id().substring(0,3).equals(DMAN_START_STRING_DE)) { // qui estraggo i primi "3" caratteri
                                        DFMDepartureDeSequenceListMsg dmanDeSeqMsg = new DFMDepartureDeSequenceListMsg();
                                        try
                                        {
                                            //decodifica e controllo del messaggio USI ricevuto
                                            if(dmanDeSeqMsg.parse(item.getUsi_payload(), item.getUsi_len())) {
                                                SeqMessagesElaboration.getInstance().decodeDeSeqMsgUSIandSend(dmanDeSeqMsg,item.getId(), item.getTopic());
                                            } else {
                                                LOGGER.logDebug(loggerCaller, "DE topic Error : Unable to parse desquency message!" );
                                            }
                                        } catch (Exception ex) {
                                            LOGGER.logError(loggerCaller, ex.getMessage());
                                        }
                                    }
                            }
                            break;

                        case CDBToXAIDescriptors.HDI_DELETE_SINGLE_PROBE_GRP:
                        {
                            // The single probe group delete returns the identifier used as
                            // snapshot key.
                            String ident = flightDeleteSingleProbeGrp(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), ident, cdbmsg.getPktRcv());
                            break;
                        }

                        case CDBToXAIDescriptors.HDI_FLIGHT_USI_NOTIFY_PROBE:
                        {
                            short flightInsProbeId = flightNotifyProbeElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), ""+flightInsProbeId, cdbmsg.getPktRcv());
                            break;
                        }

                        case CDBToXAIDescriptors.HDI_DELETE_ALL_PROBE_GRP: //msg di delete all probe da CDB
                        {
                            // Clears every probe group through FlightDataElaboration; the snapshot
                            // key stays empty.
                            flightDeleteAllProbeGrp();
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }

                        case CDBToXAIDescriptors.HDI_AUD: //msg for datalink
                        {
                            // The callsign of the page becomes the snapshot key. It is empty when
                            // the header was rejected.
                            String cs = dataLinkElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), cs , cdbmsg.getPktRcv());
                            break;
                        }
                        // HDI_DATALINK_HISTORY
                        case CDBToXAIDescriptors.HDI_AHS:
                        {
                            // History pages use their own buffer, so they never mix with live
                            // datalink pages.
                            String csHistory = dataLinkHistoryElaboration(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), csHistory , cdbmsg.getPktRcv());
                            break;
                        }

                        case CDBToXAIDescriptors.HDI_CONSPICUITY_TABLE:
                            LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_CONSPICUITY_TABLE");
                            ConspicuityElaboration.getInstance().decodeMsg(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;

                        case CDBToXAIDescriptors.HDI_TCAT_NOTIFY:
                        {
                            LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_TCAT_NOTIFY");
                            // The TCAT sequence id returned by the helper is discarded here; the
                            // snapshot key stays empty.
                            tcatNotifyMessage(cdbmsg);
                            SnapshotManager.getInstance().addToSnapshotIfNeeded(cdbmsg.getSimpleHeader().getMsgID(), "", cdbmsg.getPktRcv());
                            break;
                        }

                        // Unknown ids are logged as errors and record no snapshot. The nested try
                        // keeps a failing header read from escaping the switch.
                        default:
                            String logMessage;
                            try {
                                logMessage = "DecodeMsg : Ricevuto descrittore CDB non gestito | Header Message ID: " + cdbmsg.getSimpleHeader().getMsgID();
                            } catch (Exception ignored) {
                                logMessage = "DecodeMsg : Ricevuto descrittore CDB non gestito | Header Message ID: <SCONOSCIUTO>";
                            }
                            LOGGER.logError(loggerCaller,logMessage);
                            break;
                    }
                }
            } catch (Exception e)
            {
                // Any exception from a handler ends processing of this message only. The next
                // frame is decoded normally.
                LOGGER.logError(loggerCaller, e);
            }
        }
    }

    /**
     * True only when an ENV_CDBINFO record exists, the own world is SIM_WORLD or SIM_PLB_WORLD,
     * and CDBINFO_FREEZE_STATUS equals 1. A missing record or any other world gives false.
     */
    private static boolean isSimulatedAndIsInFreeze()
    {
        int ownWorld = ConfigurationDataBlackBoard.getOwnWorld();

        Optional<IRawData> item = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_CDBINFO.name());
        if (item.isPresent())
        {
            if ((ownWorld == Utils.SIM_WORLD) || (ownWorld == Utils.SIM_PLB_WORLD))
            {
                if(item.get().getSafeInt("CDBINFO_FREEZE_STATUS") == 1)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first payload byte is widened as a signed byte, so 0 and 1 pass through unchanged and
     * stored values above 127 become negative. An empty payload throws
     * ArrayIndexOutOfBoundsException, which reaches decodeMsg's catch.
     */
    private static void flightAirlandStatusElaboration(CDBMessage cdbmsg)
    {
        String loggerCaller = "flightAirlandStatusElaboration()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_AIRLAND_STATUS" );

        byte[] body = cdbmsg.getPayload();

        int isGround = body[0];

        FlightDataElaboration.getInstance().setAirLandStatus(isGround);
    }

    /**
     * Decodes the delete, removes the flight from FlightDB and drops any probe stored for it,
     * returning the flight record number for the snapshot key.
     */
    private static short flightDeleteElaboration(CDBMessage cdbmsg) throws Exception
    {
        String loggerCaller = "flightDeleteElaboration()";
        HDIFlightDeleteSubHeader deleteSubHeader = new HDIFlightDeleteSubHeader(cdbmsg.getPayload());

        FlightDbItem flightDbItem = FlightDB.getInstance().getFlightDbItem((int) deleteSubHeader.getFlightRecNum());
        // The callsign is read before the delete is decoded. An empty stored callsign, which
        // flightNotifyElaboration writes when a notify carries none, is treated as not in the
        // database, and the record is kept.
        String callsignDb = flightDbItem.getCallsign();

        FlightDataElaboration.getInstance().decodeMsg(cdbmsg, Operation.DELETE);
        if (callsignDb.isEmpty())
        {
            LOGGER.logError(loggerCaller, "Ricevuta HDI_FLIGHT_DELETE per il volo " + callsignDb + " non presente nel database.");
        }
        else
        {
            FlightDB.getInstance().getFlightDb().remove(Integer.valueOf(deleteSubHeader.getFlightRecNum()));
        }
        // The probe entry id is the record number plus _PROBE, e.g. record 42 gives 42_PROBE. It
        // is removed only if present.
        String flightId = deleteSubHeader.getFlightRecNum() + "_PROBE";
        Optional<IRawData> bbks = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name(), flightId);
        if(bbks.isPresent())
        {
            FlightDataElaboration.deleteSingleProbeFromBB(flightId);
        }

        return deleteSubHeader.getFlightRecNum();
    }

    /**
     * Decodes a flight update, then stores the message's callsign in FlightDB under the flight
     * record number. Returns that number, or -1 when the USI part is empty or any step throws.
     */
    private static short flightNotifyElaboration(CDBMessage cdbmsg)
    {
        String loggerCaller = "flightNotifyElaboration()";

        HDIFlightUSINotifySubHeader usiSubheader = new HDIFlightUSINotifySubHeader(cdbmsg.getPayload());

        try
        {
            if (usiSubheader.getUsiLenght() > 0)
            {
                HDIFlightNotify hdiNotify = new HDIFlightNotify();
                hdiNotify.parse(usiSubheader.getUsiPayLoad(), usiSubheader.getUsiPayLoad().length);

                String callsignMsg = "";

                // Without a callsign in P1, an empty string is stored, replacing any earlier
                // callsign.
                if (hdiNotify.getP1().hasCs())
                {
                    callsignMsg = hdiNotify.getP1().getCs();
                }
                FlightDbItem flightDbItem = FlightDB.getInstance().getFlightDbItem((int) usiSubheader.getFlightRecNum());

                FlightDataElaboration.getInstance().decodeMsg(cdbmsg, Operation.UPDATE);

                //riprendo dopo possibile update
                flightDbItem = FlightDB.getInstance().getFlightDbItem((int) usiSubheader.getFlightRecNum());
                //AGGIORNO IL DB
                flightDbItem.setCallsign(callsignMsg);
                // The item is fetched again after decodeMsg because the update may have replaced
                // it. The callsign is set, and the item is put back under the record number
                // widened to int, matching the Integer key that the delete path removes.
                FlightDB.getInstance().getFlightDb().put((int) usiSubheader.getFlightRecNum(), flightDbItem);

                return usiSubheader.getFlightRecNum();
            }
            return -1;
        }
        catch (Exception e)
        {
            // On failure the record number is logged and -1 is returned, so the caller records -1
            // as snapshot key.
            LOGGER.logError(loggerCaller, "flightDbItem: chiave flightRecNum=" + usiSubheader.getFlightRecNum() );
            LOGGER.logError(loggerCaller, e);
            return -1;
        }
    }

    /**
     * Same flow as flightNotifyElaboration, but the update goes through the probe decoder and
     * failures are logged as fatal.
     */
    private static short flightNotifyProbeElaboration(CDBMessage cdbmsg)
    {
        String loggerCaller = "flightNotifyProbeElaboration()";
        LOGGER.logDebug(loggerCaller, "CDBToXAIDescriptors.HDI_FLIGHT_USI_NOTIFY_PROBE");

        HDIFlightUSINotifySubHeader usiSubheader = new HDIFlightUSINotifySubHeader(cdbmsg.getPayload());
        try
        {
            if (usiSubheader.getUsiLenght() > 0)
            {
                HDIFlightNotify hdiNotify = new HDIFlightNotify();
                hdiNotify.parse(usiSubheader.getUsiPayLoad(), usiSubheader.getUsiPayLoad().length);

                String callsignMsg = "";

                if (hdiNotify.getP1().hasCs())
                {
                    callsignMsg = hdiNotify.getP1().getCs();
                }

                FlightDbItem flightDbItem = FlightDB.getInstance().getFlightDbItem((int) usiSubheader.getFlightRecNum());
                FlightDataElaboration.getInstance().decodeMsgProbeFromCDB(cdbmsg, Operation.UPDATE);

                //riprendo dopo possibile update
                flightDbItem = FlightDB.getInstance().getFlightDbItem((int) usiSubheader.getFlightRecNum());
                //AGGIORNO IL DB
                flightDbItem.setCallsign(callsignMsg);
                FlightDB.getInstance().getFlightDb().put((int) usiSubheader.getFlightRecNum(), flightDbItem);

                return usiSubheader.getFlightRecNum();
            }
            return -1;
        }
        catch (Exception e)
        {
            LOGGER.logFatal(loggerCaller, e);
            return -1;
        }
    }

    /**
     * This wrapper and the next four add a debug line and delegate. Their exceptions propagate to
     * decodeMsg's catch.
     */
    private static void flightInactiveElaboration(CDBMessage cdbmsg) throws Exception
    {
        String loggerCaller = "flightInactiveElaboration()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_INACTIVE_FLIGHT");

        FlightInactiveElaboration.getInstance().decodeMsg(cdbmsg);
    }

    private static void flightFrequencyTableElaboration(CDBMessage cdbmsg) throws Exception
    {
        String loggerCaller = "flightFrequencyTableElaboration()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_FREQUENCY_TABLE" );

        FrequencyTableElaboration.getInstance().decodeMsg(cdbmsg);
    }

    private static void flightAdscRepoNotifyElaboration(CDBMessage cdbmsg) throws Exception
    {
        String loggerCaller = "flightAdscRepoNotifyElaboration()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_ADSC_REPO_NOTIFY");

        AdscRepNotifyElaboration.getInstance().decodeMsg(cdbmsg);
    }

    private static String flightDeleteSingleProbeGrp(CDBMessage cdbmsg) throws Exception
    {
        String loggerCaller = "flightDeleteSingleProbeGrp()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_DELETE_SINGLE_PROBE_GRP");

        return FlightDataElaboration.getInstance().decodeDeleteSingleMsgProbeToBCV(cdbmsg);
    }

    private static void flightDeleteAllProbeGrp()
    {
        String loggerCaller = "flightDeleteAllProbeGrp()";
        LOGGER.logDebug(loggerCaller, "DecodeMsg : ricevuto msg HDI_DELETE_ALL_PROBE_GRP");

        FlightDataElaboration.encodeFlightDeleteAllProbeToBCV();
    }

    /**
     * Reassembles multi-page datalink XML per callsign and hands the complete text to
     * DataLinkElaboration. Returns the page's callsign for the snapshot key, or an empty string
     * when the header is rejected. It works on the whole frame from toByte, so the XML starts at
     * frame byte 44.
     */
    private String dataLinkElaboration(CDBMessage cdbmsg)
    {
        String loggerCaller = "dataLinkElaboration()";
        byte[] datareceived = cdbmsg.toByte();
        final int CDB_DATALINK_HEADER_LENGTH = 44;
        final int TOTAL_NUM_OF_PAGES = 20;

        DataLinkHeader dlHeader = decodeDataLinkMsgHeader(datareceived);
        byte[] payloadReceived = new byte[dlHeader.getXmlLength()];
        // The copy runs before the header checks, so an XML length beyond the frame throws. The
        // exception reaches decodeMsg's catch and leaves the reassembly fields as they were.
        System.arraycopy(datareceived, CDB_DATALINK_HEADER_LENGTH, payloadReceived, 0, dlHeader.getXmlLength());

        // A page is accepted only when the XML length is positive and the page total is between 1
        // and 20. Anything else discards the partial message and returns an empty callsign.
        if (dlHeader.getXmlLength() > 0 && dlHeader.getTotalNumOfPages() > 0 && dlHeader.getTotalNumOfPages() <= TOTAL_NUM_OF_PAGES)
        {
            // page 1 or another callsign starts a new message; a page out of sequence drops it
            if (dlHeader.getCurrentPage() == 1 || !dlHeader.getCallsign().equals(page_callsign))
            {
                full_XML = "";
                page_counter = 0;
            }
            page_callsign = dlHeader.getCallsign();
            page_counter++;
            // For example, with a total of 3, pages 1, 2 and 3 give counters 1, 2 and 3 and the
            // message is dispatched on page 3. Pages 1 then 3 give counter 2, which does not match
            // 3, so the message is dropped. A later page 2 with the same callsign then gets
            // counter 1 and is dropped too.
            if (dlHeader.getCurrentPage() != page_counter)
            {
                LOGGER.logError(loggerCaller, "Datalink page " + dlHeader.getCurrentPage() + " out of sequence, message dropped");
                full_XML = "";
                page_counter = 0;
                return dlHeader.getCallsign();
            }
            String dataReceivedString = new String(payloadReceived);
            full_XML = full_XML + dataReceivedString;
            DataLinkInMessage msgIn = new DataLinkInMessage();
            msgIn.setCallsign(dlHeader.getCallsign());
            msgIn.setFullXML(full_XML);

            // Only the last page triggers dispatch. Earlier pages just extend full_XML.
            if (page_counter == dlHeader.getTotalNumOfPages())
            {
                page_counter = 0;
                LOGGER.logDebug(loggerCaller, "Ricevuto XML da Datalink\n:" + full_XML + "\n");

                DataLinkElaboration.getInstance().decodeMsg(msgIn);
                full_XML = "";
            }

            return dlHeader.getCallsign();
        }
        else
        {
            full_XML = "";
            page_counter = 0;
            return "";
        }
    }

    /**
     * Reads fixed frame offsets: bytes 26 to 29 fill the four header fields, 30 to 37 the 8-byte
     * callsign, and 38 to 39, 40 to 41 and 42 to 43 the page total, current page and XML length as
     * shorts.
     */
    private static DataLinkHeader decodeDataLinkMsgHeader(byte[] arrayOfBytes)
    {
        DataLinkHeader header = new DataLinkHeader();
        header.getMaraHeader().setApplic_id(arrayOfBytes[26]);
        header.getMaraHeader().setOrder_id(arrayOfBytes[27]);
        header.getMaraHeader().setResponse_code(arrayOfBytes[28]);
        header.getMaraHeader().setResponse_type(arrayOfBytes[29]);

        header.setCallsign(Arrays.copyOfRange(arrayOfBytes, 30, 38));
        header.setTotalNumOfPages(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 38, 40)));
        header.setCurrentPage(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 40, 42)));
        header.setXmlLength(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 42, 44)));

        return header;
    }

    /**
     * Copies db name bytes until the first zero or 16 bytes. For example, apwdb followed by a zero
     * fills 5 bytes and leaves the rest zero.
     */
    private static MapSnetDeleteHeader decodeSnetDeleteDbMsgHeader(byte[] arrayOfBytes)
    {
        MapSnetDeleteHeader header = new MapSnetDeleteHeader();
        int i = 0;
        int j = 0;
        header.setDbName(new byte[16]);
        while (i < 16 && arrayOfBytes[i] != 0)
        {
            header.setDbNameElem(j, Utils.copyByte(i, arrayOfBytes));
            i++;
            j++;
        }
        return header;
    }

    /**
     * Joins history pages and dispatches them to DataLinkHistoryElaboration on the last page. Any
     * exception is caught here, logged, and an empty callsign is returned.
     */
    private String dataLinkHistoryElaboration(CDBMessage cdbmsg)
    {
        String loggerCaller = "dataLinkHistoryElaboration()";
        try{
        byte[] datareceived = cdbmsg.toByte();
        final int CDB_DATALINK_HEADER_LENGTH = 44;
        final int TOTAL_NUM_OF_PAGES = 20;

        DataLinkHeader dlHeader = decodeDataLinkMsgHeader(datareceived);
        byte[] payloadReceived = new byte[dlHeader.getXmlLength()];
        System.arraycopy(datareceived, CDB_DATALINK_HEADER_LENGTH, payloadReceived, 0, dlHeader.getXmlLength());
        // History accepts at most 20 pages but has no lower bound and no sequence check. Pages are
        // appended as they arrive, text is dispatched when the current page equals the total, and
        // page 1 always restarts the text.
        if (dlHeader.getXmlLength() > 0 && dlHeader.getTotalNumOfPages() <= TOTAL_NUM_OF_PAGES)
        {
            if(dlHeader.getCurrentPage() == 1){
                full_XML_HISTORY = "";
            }
            String dataReceivedString = new String(payloadReceived);
            full_XML_HISTORY = full_XML_HISTORY + dataReceivedString;
            DataLinkInMessage msgIn = new DataLinkInMessage();
            msgIn.setCallsign(dlHeader.getCallsign());
            msgIn.setFullXML(full_XML_HISTORY);
            LOGGER.logDebug(loggerCaller, "full_XML_HISTORY ---> " + full_XML_HISTORY);
            if (dlHeader.getCurrentPage() == dlHeader.getTotalNumOfPages())
            {
                DataLinkHistoryElaboration.getInstance().decodeMsgHistory(msgIn);
                full_XML_HISTORY = "";
            }
            return dlHeader.getCallsign();
        }
        else
        {
            full_XML_HISTORY = "";
            return "";
        }
        }catch(Exception e){
            LOGGER.logError(loggerCaller, "Error in decode mesage dataLinkHistoryElaboration");
            LOGGER.logError(loggerCaller,e);
            return "";
        }
    }


    /**
     * Builds an INSERT record for diagnostics with CALLSIGN set to ***, the given text and the
     * current epoch time in milliseconds.
     */
    private static IRawData encodeDiagnosticMsgToJson(String msgValue)
    {
        IRawData json = RawDataFactory.create();
        Long timeStamp = System.currentTimeMillis();
        json.setOperation(Operation.INSERT);
        json.put("CALLSIGN", "***");
        json.put("TEXT", msgValue);
        json.put("TIMESTAMP", timeStamp);
        return json;
    }

    /**
     * Clears every record of the radar table, flight, track-id map, trajectory, coordination and
     * probe types, used when alignment starts.
     */
    private static void resetFlight()
    {
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.ENV_RADAR_TABLE.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_EXTFLIGHT.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.BB_FLIGHTNUM_TRKID.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_COORDINATION.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_PROBE.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_TRJ_PROBE.name());
    }

    private static void resetTcatMessage()
    {
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.TCAT_MESSAGE.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.BB_TCAT_ACK.name());
    }

    /**
     * Clears map, MTCD, meteo, TCT, CPDLC and ADS-C data. With deleteDataHDI true it also clears
     * track and plot types and weather maps. Generic DB types are always cleared last.
     */
    private static void resetall(boolean deleteDataHDI)
    {
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.FLIGHT_ADSC_REPORT.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.SNET.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.MTCD_ITEM_NOTIFY.name());
        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.MTCD_OXF_TIME_NOTIFY.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.APW_MAP.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.METEO_AIS_DATA.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.TCT.name());

        BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.CPDLC.name());

        if(deleteDataHDI)
        {
            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.TRACK.name());
            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.TRACK_MODES.name());
            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.STN_TRKID.name());
            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.BB_TRKID_FLIGHTNUM.name());
            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.PLOT.name());

            // After PLOT is cleared, one record with id DELETE_ALL is added, and the same is done
            // for WEATHER_MAPS, so each type is left holding that single record.
            IRawData deleteALLPlot = RawDataFactory.create();
            deleteALLPlot.setId("DELETE_ALL");
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.PLOT.name(),deleteALLPlot);

            BlackBoardUtility.removeAllData(BlackBoardConstants_LIS.DataType.WEATHER_MAPS.name());
            IRawData deleteAllWeatherMaps= RawDataFactory.create();
            deleteAllWeatherMaps.setId("DELETE_ALL");
            BlackBoardUtility.addData(BlackBoardConstants_LIS.DataType.WEATHER_MAPS.name(), deleteAllWeatherMaps);
        }

        resetGenericDBBlackboards();
    }


    /**
     * Parses the 33 delete-record bytes: the db name up to the first zero within 0 to 15, the id
     * key up to the first zero within 16 to 31, and the sub key at 32.
     */
    private static MapSnetDeleteHeader decodeSnetDeleteRecordMsgHeader(byte[] arrayOfBytes)
    {
    	MapSnetDeleteHeader header = new MapSnetDeleteHeader();
        int i = 0;
        int j = 0;

        header.setDbName(new byte[16]);

        while (i < 16 && arrayOfBytes[i] != 0)
        {
            header.setDbNameElem(j, Utils.copyByte(i, arrayOfBytes));
            i++;
            j++;
        }

        // The key scan starts at its fixed offset 16 whatever the name length, because each field
        // has a fixed 16-byte slot.
        i = 16;
        j = 0;

        header.setIdKey(new byte[16]);

        while (i < 32 && arrayOfBytes[i] != 0)
        {
            header.setIdKeyElem(j, arrayOfBytes[i]);
            i++;
            j++;
        }

        header.setSubIdKey(arrayOfBytes[32]);

        return header;
    }

    /**
     * Estrae il MapSnetHeader da un byte array di lunghezza maggiore o uguale a 40
     */
    private static MapSnetHeader decodeSnetMsgHeader(byte[] arrayOfBytes)
    {
        MapSnetHeader header = new MapSnetHeader();

        // The first two shorts are decoded and discarded; the name scan starts at byte 4.
        Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 0, 2));     // USI INFO
        Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 2, 4));    // USI INFO

        int i = 4;
        int j = 0;

        header.setDbName(new byte[16]);
        while (i < 20 && arrayOfBytes[i] != 0)
        {
            header.setDbNmeElem(j, Utils.copyByte(i, arrayOfBytes));
            i++;
            j++;
        }

        i = 20;
        j = 0;

        header.setIdKey(new byte[16]);

        while (i < 36 && arrayOfBytes[i] != 0)
        {
            header.setIdKeyElem(j, arrayOfBytes[i]);
            i++;
            j++;
        }

        // Byte 37 is not read. The XML length comes from bytes 38 to 39.
        header.setSubIdKey(arrayOfBytes[36]);

        header.setXmlLength(Utils.getShortFromByte(Arrays.copyOfRange(arrayOfBytes, 38, 40)));

        return header;
    }

    /**
     * Scans APW_MAP and SNET_MAP_LIST and removes, by UID, each record whose DBNAME equals the
     * given name; a null name throws on the first record.
     */
    private static void deleteMapsByDbName(String dbNameTodelete)
    {
        IReadOnlyMap<String, IRawData> map = BlackBoardUtility.getAllData(BlackBoardConstants_LIS.DataType.APW_MAP.name());
        map.values().stream().forEach(it -> {
           if(dbNameTodelete.equals(it.getSafeString("DBNAME")))
           {
               BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.APW_MAP.name(),it.getSafeString("UID"));
           }
        });

        IReadOnlyMap<String, IRawData> mapSnet = BlackBoardUtility.getAllData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name());
        mapSnet.values().stream().forEach(it -> {
            if(dbNameTodelete.equals(it.getSafeString("DBNAME")))
            {
                BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(),it.getSafeString("UID"));
            }
        });
    }

    /**
     * Builds a record carrying only the composed id and removes the entries with that id from
     * APW_MAP and SNET_MAP_LIST.
     */
    private static void deleteMap(String dbName, String keyId)
    {
        String bbkey = getSnetMapBBid(dbName, keyId);
        IRawData bbApw = RawDataFactory.create();
        bbApw.setId(bbkey);

        BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.APW_MAP.name(),bbApw);

        BlackBoardUtility.removeData(BlackBoardConstants_LIS.DataType.SNET_MAP_LIST.name(),bbApw);
    }

    /**
     * Joins the db name and key with an underscore, e.g. suadb and 12 give suadb_12. Removals by
     * this id match only records whose id was built the same way.
     */
    public static String getSnetMapBBid(String dbName, String keyId)
    {
        return dbName + "_" + keyId;
    }

    /**
     * Clears every registered storage whose type starts with GENERIC_DB_, whatever suffix follows.
     */
    private static void resetGenericDBBlackboards()
    {
        List<RawStorage> list = StorageManager.getInstance().getItemsStorageList();

        list.stream().filter(st -> st.getType().startsWith("GENERIC_DB_")).forEach(store -> BlackBoardUtility.removeAllData(store.getType()));
    }

    /**
     * Only stores the message. It is written once, when run reaches the connected socket, so a
     * call after that point has no effect on the live connection.
     */
    @Override
    public void SendSubscriptionMessage(CDBMessage cdbMessageSubscription)
    {
        cdbMessage = cdbMessageSubscription;
    }


    /**
     * Parses the TCAT USI payload and passes it with the subheader op code to
     * TcatNotifyElaboration. Returns the sequence id, or -1 when the USI part is empty or parsing
     * throws.
     */
    private static short tcatNotifyMessage(CDBMessage cdbmsg)
    {
        String loggerCaller = "tcatNotifyElaboration()";

        HDITcatSubHeader usiSubheader = new HDITcatSubHeader();
        usiSubheader.init(cdbmsg.getPayload());

        try
        {
            if (usiSubheader.getUsiLength() > 0)
            {
                TCATMessage tcatNotify = new TCATMessage();
                tcatNotify.parse(usiSubheader.getUsiPayload(), usiSubheader.getUsiPayload().length);

                TcatNotifyElaboration.getInstance().decodeMsg(tcatNotify, usiSubheader.getOpCode());

                // The sequence id is narrowed to short, so values beyond 32767 wrap. For example,
                // 70000 becomes 4464.
                return (short) (int) tcatNotify.getSequenceId();
            }
            return -1;
        }
        catch (Exception e)
        {
            LOGGER.logError(loggerCaller, e);
            return -1;
        }
    }
}
