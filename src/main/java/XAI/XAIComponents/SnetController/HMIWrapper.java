package XAI.XAIComponents.SnetController;

import atlj.categories.CAtxObject;
import atlj.hmi_asterix_decoder.HMIDecoder;

import com.gifork.auxiliary.ConfigurationFile;

public class HMIWrapper {
	
	private HMIDecoder decoder;
	
	public HMIDecoder getDecoder() {
		return decoder;
	}
	public void setDecoder(HMIDecoder decoder) {
		this.decoder = decoder;
	}
		
	/**
	 * Sets up the decoder for raw SNET frames, decoded as TCA alarms, centred on the configured
	 * system position.
	 */
	public void startService(){
		decoder = new HMIDecoder();
		decoder.setTcaTct(CAtxObject.TCA_TCT.TCA);
		decoder.setUAP(CAtxObject.DecodeSP_config.DecodeSPRaw);
		double longCenter = ConfigurationFile.getDoubleProperties("SYS_CENTER_LON");
		double latCenter =  ConfigurationFile.getDoubleProperties("SYS_CENTER_LAT");
		// If SYS_CENTER_HEIGHT is missing, the height defaults to 0.
		int heightCenter =  ConfigurationFile.getIntegerProperties("SYS_CENTER_HEIGHT", 0);
		decoder.setCentrePosition(latCenter,longCenter,heightCenter);

	}

}
