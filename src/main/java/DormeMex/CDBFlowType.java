/*
 * Short flow-ID values for the header's flow field.
 */
package DormeMex;

public class CDBFlowType {
	public static final short CONFIGURATION_DATA_FLOW = 0x1FE; // 510
	public static final short ADS_DATA_FLOW = 0x230; // 560
	public static final short FWD_DATA_FLOW = 0x23A; // 570
}
