/*
 * Gives each coordination action a fixed integer code and looks codes back up through a map that
 * is filled once, when the enum class loads.
 */
package XAI.XAIComponents.OrderController;

import java.util.HashMap;

/**
 * This enumeration is used to assign code to the proposed action.
 *
 */
public enum CoordinationActionOfJV {

    ACCEPTED(0),
    REJECTED(1),
    MODIFIED(2),
    PROPOSED(3),
    UNDO(4),
    RJC_ACK(5);

    private final int id;

    private static final HashMap<Integer, CoordinationActionOfJV> converter = new HashMap<>();

    static {
        for(CoordinationActionOfJV type : values()) {
            converter.put(type.getId(), type);
        }
    }

    CoordinationActionOfJV(final int id) {
        this.id = id;
    }

    public Integer getId(){
        return(id);
    }

    /**
     * Any code outside 0 to 5 has no map entry, so it returns null.
     */
    public static CoordinationActionOfJV from(int id){
        return converter.get(id);
    }
}
