/*
 * Wraps a state of OPERATIVE, TEST or NO_VALUE. getStateInfoType turns a numeric code into the
 * matching constant by scanning values(), and toString prints the constant's name.
 */
package XAI.XAIData.env;

public class StateInfo {

    private StateInfoType type;

    public StateInfo(StateInfoType value) {
        this.type = value;
    }

    public StateInfoType getType() {
        return this.type;
    }

    public void setType(StateInfoType p_type) {
        this.type = p_type;
    }

    public enum StateInfoType {
        OPERATIVE(1),
        TEST(2),
        NO_VALUE(0);

        private final int code;

        StateInfoType(final int value) {
            this.code = value;
        }

        /**
         * Any code without a match falls back to NO_VALUE; for example, 2 gives TEST and 5 gives
         * NO_VALUE.
         */
        public static StateInfoType getStateInfoType(int value) {
            StateInfoType stateInfoType = NO_VALUE;
            for(StateInfoType stateInfoTypes : StateInfoType.values()) {
                if(stateInfoTypes.code == value) {
                    return stateInfoTypes;
                }
            }
            return stateInfoType;
        }

    }

    @Override
    public String toString() {
        // Throws NullPointerException if type has been set to null.
        return this.type.toString();
    }

}
