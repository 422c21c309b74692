package atlj.categories;

/**
 * Stand-in for the outside ASTERIX decoder library: the settings that HMIDecoder takes.
 */
public class CAtxObject {

	/**
	 * Which kind of alarm HMIDecoder builds from each record: TCAalarm (safety-net alarms) or
	 * TCTalarm (TCT alarms).
	 */
	public enum TCA_TCT {
		TCA,
		TCT
	}

	/**
	 * How the special-purpose field is to be decoded. The stand-in's record layout has no
	 * special-purpose field, so HMIDecoder only stores this setting.
	 */
	public enum DecodeSP_config {
		NoDecodeSP,
		DecodeSPRaw
	}

}
