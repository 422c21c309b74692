package DormeMex;

/**
 * Sub-header of HDI_DELETE_SINGLE_PROBE_GRP (190), same layout as HDIFlightUSINotifySubHeader:
 * flight record number (2), order id (2), USI length (2), then the USI payload from byte 6.
 */
public class HDIFlightDelProbeGroupSubHeader extends HDIFlightUSINotifySubHeader {

	public HDIFlightDelProbeGroupSubHeader(byte[] data)
	{
		super(data);
	}

}
