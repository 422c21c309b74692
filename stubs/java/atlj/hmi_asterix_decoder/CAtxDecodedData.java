package atlj.hmi_asterix_decoder;

/**
 * Stand-in for the outside ASTERIX decoder library: the base class of every item that
 * HMIDecoder.getHMIDecodedData returns.
 */
public class CAtxDecodedData {

}
