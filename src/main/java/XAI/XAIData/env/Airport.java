/*
 * Describes one airport decoded from a binary record. init reads the name, list index, category,
 * hourly runway rates and runway count in a fixed order from a byte position shared with the
 * caller. It then reads a fixed block of runway slots and derives the default departure and
 * arrival runways from their flags. The runway map can also be built by hand through the name
 * constructor, addRunway and setRunwayPath. getRunway and addRunway need rwy_item to be non-null,
 * which holds after the name constructor or after an init with a positive runway count.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

import java.util.HashMap;
import java.util.Map;

public class Airport
{



    /**
     * Number of runway slots every record carries, and the upper bound applied to num_rwy.
     */
    static public final short C_MAX_NUM_RWY_PLUS = (short) (10);
    public static final short C_AIRP_NAME_LENGHT = (short) (4);

    private String airport_name = ""; 		// lunghezza C_AIRP_NAME_LENGHT

    private short airpldx; 		// indice dell'aeroporto nell'elenco (0..N-1)

    private String airpCat = ""; 			// categoria di regola del volo assegnata

    private short rate_dep_rwy; 		// N. Max partenze/pista/Ora
    private short rate_arr_rwy; 		// N. Max arrivi/pista/Ora
    private short rate_mix_rwy; 		// N. Max parti-arr/pista/Ora
    private short num_rwy; 				// MAX C_MAX_NUM_RWY_PLUS
    /**
     * Keyed by the name returned by getRwy1_name, or by the name given to addRunway.
     */
    private Map<String, Runway> rwy_item = null;
    private String rwy_dd = "";			//Default Departure Runway
    private String rwy_da = "";			//Default Arrival Runway

    public String getAirport_name()
    {
        return airport_name;
    }
    public void setAirport_name(String airport_name)
    {
        this.airport_name = airport_name;
    }

    public short getAirpldx()
    {
        return airpldx;
    }
    public void setAirpldx(short airpldx)
    {
        this.airpldx = airpldx;
    }
    public String getAirpCat()
    {
        return airpCat;
    }
    public void setAirpCat(String airpCat)
    {
        this.airpCat = airpCat;
    }
    public short getRate_dep_rwy()
    {
        return rate_dep_rwy;
    }
    public void setRate_dep_rwy(short rate_dep_rwy)
    {
        this.rate_dep_rwy = rate_dep_rwy;
    }
    public short getRate_arr_rwy()
    {
        return rate_arr_rwy;
    }
    public void setRate_arr_rwy(short rate_arr_rwy)
    {
        this.rate_arr_rwy = rate_arr_rwy;
    }
    public short getRate_mix_rwy()
    {
        return rate_mix_rwy;
    }
    public void setRate_mix_rwy(short rate_mix_rwy)
    {
        this.rate_mix_rwy = rate_mix_rwy;
    }
    public short getNum_rwy()
    {
        return num_rwy;
    }
    public void setNum_rwy(short num_rwy)
    {
        this.num_rwy = num_rwy;
    }
    public Map<String, Runway> getRwy_item()
    {
        return rwy_item;
    }
    public void setRwy_item(Map<String, Runway> rwy_item)
    {
        this.rwy_item = rwy_item;
    }
    public String getRwy_dd()
    {
        return rwy_dd;
    }
    public void setRwy_dd(String rwy_dd)
    {
        this.rwy_dd = rwy_dd;
    }
    public String getRwy_da()
    {
        return rwy_da;
    }
    public void setRwy_da(String rwy_da)
    {
        this.rwy_da = rwy_da;
    }

    public void init(Utils.BytePosition pos, byte[] data) throws Exception
    {
        // Each read advances pos, so the order of these reads must match the record layout; the
        // 4-character name is trimmed of padding.
        airport_name = Utils.byteArrayToStringUTF8(pos, data, C_AIRP_NAME_LENGHT).trim();

        airpldx = Utils.getShortFromByte(pos, data);

        byte tmpAirpCat = Utils.getUcharFromByte(pos, data);
        airpCat = String.valueOf(tmpAirpCat);

        rate_dep_rwy = (short)Utils.getUcharFromByte(pos, data);
        rate_arr_rwy = (short)Utils.getUcharFromByte(pos, data);
        rate_mix_rwy = (short)Utils.getUcharFromByte(pos, data);


        short tmpRwyAm = Utils.getShortFromByte(pos, data);
        //Bit unsigned
        num_rwy = (short)((tmpRwyAm) & 0x7FFF);
        // Example: a raw 0x8003 is masked to 3 and kept, while a raw 25 is capped to 10.
        if (num_rwy > C_MAX_NUM_RWY_PLUS)
            num_rwy = C_MAX_NUM_RWY_PLUS;

        // Runway slots are kept only when num_rwy is positive; otherwise rwy_item keeps its
        // previous value and the slots are read and discarded.
        if (num_rwy > 0)
        {
            rwy_item = new HashMap<String, Runway>();
        	// All ten slots are read whatever num_rwy says, so pos ends after the full runway
        	// block; slots sharing a name overwrite each other and the later one wins.
        	for (int i = 1; i < C_MAX_NUM_RWY_PLUS+1; i++)
        	{
        		Runway tmp = new Runway(i);
        		tmp.init(pos, data);
                rwy_item.put(tmp.getRwy1_name(), tmp);
        	}
        }
        else
        {
        	// The slots are still consumed here, so pos moves past the runway block just as in the
        	// branch above.
        	for (int i = 1; i < C_MAX_NUM_RWY_PLUS+1; i++)
        		new Runway(i).init(pos, data);
        }

        //Calculate rwy_dd e rwy_da
        computeDefaultRunways();
    }

    public void computeDefaultRunways()
    {
        // With no map, the defaults keep their current values.
        if (rwy_item == null)
            return;

        // Reset first so that, when no runway is flagged, both defaults end up empty instead of
        // keeping old values.
        rwy_dd = "";
        rwy_da = "";

        // If several runways carry the same flag, the one visited last in HashMap order wins.
        rwy_item.values().forEach(rwy -> {
            if (rwy.isRwy_Dd())
            {
                rwy_dd = rwy.getRwy1_name();
            }
            if (rwy.isRwy_Da())
            {
                rwy_da = rwy.getRwy1_name();
            }
        });
    }

    public Airport()
    {
    }
    public Airport(String name)
    {
        airport_name = name;
        rwy_item = new HashMap<String, Runway>();
    }

    /**
     * Returns null for an unknown name.
     */
    public Runway getRunway(String name)
    {
        return rwy_item.get(name);
    }

    public void addRunway(String name)
    {
        // Adds a blank Runway under name and replaces any entry already stored under it.
        rwy_item.put(name,new Runway());
    }

    /**
     * Names the runway, sets its default touch path and appends a new PathRunway to its path list;
     * the key under which the runway sits in any map is left as it was.
     */
    public static void setRunwayPath(Runway _rwy, String _path, boolean isdefault, String rwyName, String _pathFix, String _defPathTouch)
    {
        PathRunway pathElement = new PathRunway(isdefault, _path, _pathFix);
        _rwy.setRwy1_name(rwyName);
        _rwy.setDefPathTouch(_defPathTouch);

        _rwy.getPath().add(pathElement);
    }
}
