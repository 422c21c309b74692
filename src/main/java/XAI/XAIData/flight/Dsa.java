package XAI.XAIData.flight;

public enum Dsa {
     /**
      * Declared first yet coded 255; fromValue also returns it for any unknown code.
      */
     NO_DIALOGUE(255),         //  dialogue not started
     CLOSED_DIALOG(0),         //  dialogue closed by cpdlc uup session
     OPEN_DIALOG(1),           //  dialogue open
     OPEN_ALERT(2),            //  alert message sent
     CPDLC_MESSAGE_NOT_SENT(20);

    private final int code;

    Dsa(final int value) {  this.code = value;  }

    public static Dsa fromValue(int value) {
        for (Dsa dsa : Dsa.values()) {
            if (dsa.code == value)   {
                return dsa;
            }
        }

        return NO_DIALOGUE;
    }
}
