package XAI.XAIData.flight;

/**
 * Callsign drawing states, codes 0 to 13 without gaps.
 */
public enum CsDrawing {
    CS_NULL_VALUE(0),              //  default state */
    CS_OWN_CASE(1),                //  own case B1 */
    CS_OWN_IN_TOC_CASE(2),         //  own in toc case B2 */
    CS_NEXT_IN_TOC_CASE(3),        //  next in TOC case B3 */
    CS_ANOTHER_CASE(4),            //  another case B4 */
    CS_OWN_IN_TENTATIVE_CASE(5),   //  own case B5 */
    CS_NOTIFIED_CASE(6),           //  notified case D, E */
    CS_AIS_ITALIA_CASE(7),         //  OLDI Previous flight plan */
    CS_START_UP_CASE(8),           //  TOC < T START UP E */
    CS_TENTATIVE_NOT_RETENABLE_CASE(9),  //  Redrawing B5|C in tentative non retenable case */
    CS_PRESENT_IN_TRAJECTORY(10),  //  FD Modifuied  */
    CS_COF_NOT_RECEIVED(11),       //  Drawing for CS not visualizzated in case of Change of FDP not receive */
    CS_PAC_RECEIVED(12),           //  CS associated to PAC */
    CS_FAKE_AIS(13);               //  pPREVIOUS FAKE ON OLDI
    private final int code;

    CsDrawing(final int value) {  this.code = value;  }
    public int value() { return this.code; }

    /**
     * Unknown codes fall back to CS_NULL_VALUE, so out-of-range input never throws.
     */
    public static CsDrawing fromValue(int value) {
        for (CsDrawing csDrawing : CsDrawing.values()) {
            if (csDrawing.code == value)   {
                return csDrawing;
            }
        }

        return CS_NULL_VALUE;
    }
}
