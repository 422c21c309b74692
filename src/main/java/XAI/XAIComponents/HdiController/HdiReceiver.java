/*
 * Receives JSON messages from one HDI client over TCP and routes each one to a handler or straight
 * to the blackboard. The constructor blocks until a client connects on the configured port. run
 * then picks a framing mode from the newhdi argument: newline-delimited text, or a 4-byte size
 * header followed by a UTF-8 body. Each complete JSON text goes to elaborateJson and then to every
 * registered recorder. On an I/O error, the reader records an HDI connection error on the
 * blackboard and closes the socket.
 */
package XAI.XAIComponents.HdiController;

import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS.DataType;
import applicationLIS.ResetBlackBoard;

import com.gifork.auxiliary.Capabilities;
import com.gifork.auxiliary.ConfigurationFile;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.blackboard.ManagerBlackboard;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.data.RawDataFactory;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.ArgumentManager;
import com.leonardo.infrastructure.Strings;
import com.leonardo.infrastructure.log.ILogger;
import com.leonardo.infrastructure.messaging.Messenger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class HdiReceiver extends Thread {
	private static final ILogger logger = LoggerFactory.CreateLogger(HdiReceiver.class);
	/**
	 * An empty value selects the line-based receive; any other value selects the size-prefixed
	 * receiveWithSize.
	 */
	private static final String m_hdiReceiveNBytes = ArgumentManager.getArgument("newhdi");
	private Socket m_socket = null;
	private static final int port = ConfigurationFile.getHdiPort();

	public HdiReceiver() {
		// The server socket lives for one accept only and is closed when this block ends. Each
		// instance therefore serves exactly one client, while the accepted socket stays open. If
		// binding or accepting fails, m_socket stays null and run returns at once.
		try ( ServerSocket	 server = new ServerSocket(port) ) {

			Socket socket = server.accept();
			setName("HDI@" + socket.getInetAddress() + ":" + socket.getPort());

			m_socket = socket;
	
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		if ( m_socket == null )
			return;
		if ( m_hdiReceiveNBytes.isEmpty() )
			receive();
		else
			receiveWithSize();
	}

	private void receiveWithSize() {
		final String loggerCaller = "run()";
		try ( InputStream is = m_socket.getInputStream() ) {
			while ( !isInterrupted() && m_socket.isConnected() && m_socket.isBound() ) {
				// readNBytes blocks until it has 4 bytes or reaches end of stream. Fewer than 4
				// bytes means the peer closed the connection, which ends the loop and closes the
				// stream.
				byte[] sizeBuffer = is.readNBytes(4);
				if ( sizeBuffer.length < 4 ) 
					break;

				// A size of zero or less is logged, and the next 4 bytes are read as a new header.
				// The cast to int can make a large unsigned value negative, which takes the same
				// path.
				int msgBodySize = (int) Utils.getUnsignedIntFromByte(sizeBuffer);
				if ( msgBodySize <= 0 ) {
					logger.logError(loggerCaller, "Invalid message size: " + msgBodySize);
					continue;
				}

				byte[] msgBodyBuffer = is.readNBytes(msgBodySize);
				if ( msgBodyBuffer.length < msgBodySize )
					break;

				String message = new String(msgBodyBuffer, StandardCharsets.UTF_8);
				if( isJsnoFormat(message) ) {
					elaborateJson(message);
					Capabilities.getRecorders().forEach(r -> r.messageIn(message));
				} else if ( message.endsWith("</msg>") ) {
					// A body ending in the </msg> tag is processed with the tag stripped, but only
					// if what remains still ends in '}'. Any other body is dropped.
					String jmessage = Strings.removeEnd(message, "</msg>".length());
					if( isJsnoFormat(jmessage) ) {
						elaborateJson(jmessage);
						Capabilities.getRecorders().forEach(r -> r.messageIn(jmessage));
					}
				}
			}
		} catch (IOException e) {
			logger.logError(loggerCaller, e);
			BlackBoardUtility.removeAllData(DataType.BB_ERROR_CONNECTION.name());
			BlackBoardUtility.createData(DataType.BB_ERROR_CONNECTION.name(), "NO_ID", "HOST", "HDI");

			try {
				m_socket.close();
			} catch (IOException event) {
				logger.logError(loggerCaller,"On Close Socket");
				logger.logError(loggerCaller,event);
			}

		}
	}

	private void receive() {
		final String loggerCaller = "run()";
		String message;
		// Collects the lines of one message. Lines are appended without their line breaks, so a
		// JSON text split over several lines is joined into one string.
		StringBuilder builder = new StringBuilder(0xFFFF);
		try ( InputStream is = m_socket.getInputStream();
			  InputStreamReader isR = new InputStreamReader(is);
			  BufferedReader m_inputReader = new BufferedReader(isR) ) {
			message = m_inputReader.readLine();
			while( message!=null && !isInterrupted() ) {
				builder.append(message);
				// A line whose last non-blank character is '}' closes the message, and the whole
				// accumulated text is processed, not just this line.
				if( isJsnoFormat(message)) {
					elaborateJson(builder.toString());
					Capabilities.getRecorders().forEach(r -> r.messageIn(builder.toString()));
					builder.setLength(0);
				} else if ( message.endsWith("</msg>") ) {
					String jmessage = Strings.removeEnd(message, "</msg>".length());

					// Here the tag is removed from the accumulated text before parsing, while the
					// recorders still receive the text with the tag. The buffer is cleared whether
					// or not the remainder looked like JSON.
					if( isJsnoFormat(jmessage)) {
						jmessage = Strings.removeEnd(builder.toString(), "</msg>".length());

						elaborateJson(jmessage);
						Capabilities.getRecorders().forEach(r -> r.messageIn(builder.toString()));
					}
					builder.setLength(0);
				}
				
				if( m_socket.isConnected() && m_socket.isBound() ) 
					message = m_inputReader.readLine();
			}

		} catch (IOException e) {
			// A read error replaces any existing BB_ERROR_CONNECTION entries with one entry for
			// HDI, then closes the socket; receive returns and the thread ends.
			logger.logError(loggerCaller, e);
			BlackBoardUtility.removeAllData(DataType.BB_ERROR_CONNECTION.name());
			BlackBoardUtility.createData(DataType.BB_ERROR_CONNECTION.name(), "NO_ID", "HOST", "HDI");

			try {
				m_socket.close();
			} catch (IOException event) {
				logger.logError(loggerCaller,"On Close Socket");
				logger.logError(loggerCaller,event);
			}

		}
	}

	/**
	 * Dispatches on the raw data type. Track, plot, world-change and weather-map types go to their
	 * singleton handlers. HDI_DELETE_TRACKS clears the blackboard and broadcasts a ResetBlackBoard
	 * only when its flag is true, and is otherwise ignored. Any other type is stored as it is
	 * under its own type name.
	 */
	private static void elaborateJson(String HDiData) {
		IRawData rawdata = null;
		
		rawdata = RawDataFactory.createFromJson(HDiData);
		if (rawdata.getType().equals(DataType.TRACK.name())) {
			TrackElaboration.getInstance().decodeMsg(rawdata);
		} else if (rawdata.getType().equals(DataType.PLOT.name())){
			PlotElaboration.getInstance().decodeMsg(rawdata);
		}else if (rawdata.getType().equals(DataType.HDI_CHANGE_WORLD.name())) {
			HdiResetElaboration.getInstance().decodeMsg(rawdata);
		}else if (rawdata.getType().equals(DataType.WEATHER_MAPS.name())) {
			WeatherElaboration.getInstance().decodeMsg(rawdata);
		}else {
			if(rawdata.getType().equals(DataType.HDI_DELETE_TRACKS.name())) {
				boolean type = rawdata.getSafeBoolean("HDI_DELETE_TRACKS");
				if(type) {
					resetAllDataForHDI();
					Messenger.send(new ResetBlackBoard(HdiReceiver.class, ""));
				}
			}else {
				ManagerBlackboard.addRawData(rawdata, rawdata.getType());
			}
			
		}
	}

	/**
	 * This reset is wider than the one in HdiResetElaboration. Besides track, plot and weather
	 * data, it also clears the ADSC, SNET, MTCD, meteo, TCT, CPDLC and coordination types,
	 * together with the track/flight id mappings.
	 */
	private static void resetAllDataForHDI() {		
		BlackBoardUtility.removeAllData(DataType.FLIGHT_ADSC_REPORT.name());
		BlackBoardUtility.removeAllData(DataType.SNET.name());
		BlackBoardUtility.removeAllData(DataType.MTCD_ITEM_NOTIFY.name());
		BlackBoardUtility.removeAllData(DataType.MTCD_OXF_TIME_NOTIFY.name());
		BlackBoardUtility.removeAllData(DataType.METEO_AIS_DATA.name());
		BlackBoardUtility.removeAllData(DataType.TCT.name());
		BlackBoardUtility.removeAllData(DataType.CPDLC.name());
		BlackBoardUtility.removeAllData(DataType.FLIGHT_COORDINATION.name());

		BlackBoardUtility.removeAllData(DataType.TRACK.name());
		BlackBoardUtility.removeAllData(DataType.TRACK_MODES.name());
		BlackBoardUtility.removeAllData(DataType.STN_TRKID.name());
		BlackBoardUtility.removeAllData(DataType.BB_FLIGHTNUM_TRKID.name());
		BlackBoardUtility.removeAllData(DataType.BB_TRKID_FLIGHTNUM.name());
		BlackBoardUtility.removeAllData(DataType.TRKID_LOST.name());
		BlackBoardUtility.removeAllData(DataType.FLIGHT_EXTFLIGHT.name());
		
		// to delete all the plot in the HDI the first plot must have the ID="DELETE_ALL"
		BlackBoardUtility.removeAllData(DataType.PLOT.name());
		IRawData deleteALLPlot = RawDataFactory.create();
		deleteALLPlot.setId("DELETE_ALL");
		BlackBoardUtility.addData(DataType.PLOT.name(), deleteALLPlot);

		// delete all the Weather Maps 
		BlackBoardUtility.removeAllData(DataType.WEATHER_MAPS.name());
		// Weather maps get the same DELETE_ALL marker as plots, left as the only WEATHER_MAPS
		// entry.
		IRawData deleteAllWeatherMaps = RawDataFactory.create();
		deleteAllWeatherMaps.setId("DELETE_ALL");
		BlackBoardUtility.addData(DataType.WEATHER_MAPS.name(), deleteAllWeatherMaps);
	}

	/**
	 * Looks only at the end of the text: it skips trailing spaces and '\n' and reports whether the
	 * last other character is '}'. So "{...} \n" gives true, "{...}</msg>" gives false, and an
	 * empty or all-blank string gives false. Tabs and '\r' are not skipped.
	 */
	private static boolean isJsnoFormat(String msg) {
		for(int i=msg.length()-1; i>=0; --i) {
			char c=msg.charAt(i);
			if (c!='\n' && c!=' ') {
				return c=='}';
			}
		}
		return false;
	}
}
