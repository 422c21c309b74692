package XAI.XAIData.flight;

import XAI.XAIUtilities.Utils;

import com.gifork.commons.data.IRawDataElement;
import com.gifork.commons.data.RawDataFactory;

/**
 * Decodes one inactive-flight block into a single "_"-separated text, then splits that text into
 * named fields when building the JSON.
 */
public class Inactive_Info {

    /**
     * The decode loop stops after MAXBLOCKSIZE - 1 = 14 field counts, so the number of bytes read
     * depends on how many zeros arrive.
     */
    public static final short MAXBLOCKSIZE = 15;
	public static final String KEYIDCODE="KEYIDCODE";
	public static final String KEYIDTYPE="KEYIDTYPE";
	public static final String KEYDATA="KEYDATA";
	public static final String KEYINDEX="KEYINDEX";
	public static final String KEYSTA="KEYSTA";
	public static final String KEYREG="KEYREG";
	public static final String KEYCS="KEYCS";
	public static final String KEYATY="KEYATY";
	public static final String KEYPLV="KEYPLV";
	public static final String KEYDEP="KEYDEP";
	public static final String KEYTAS="KEYTAS";
	public static final String KEYROUTE="KEYROUTE";
	public static final String KEYDES="KEYDES";
	public static final String KEYOBT="KEYOBT";
    public static final String KEYEOBT="KEYEOBT";
	public static final String KEYBGE="KEYBGE";
	public static final String KEYACT="KEYACT";

    public short keyIdCode;  // Identifies the data type... (Numero de bloque)
    public short keyIdType;  // Defines the type of flight
    public short keyIdFlight;  // Flight number (my index)

    /**
     * Reused across init calls; init clears it first so one instance can decode several blocks.
     */
    private final StringBuilder keyData = new StringBuilder();

    /**
     * Reads three shorts and then single bytes until the field counter reaches 14. Bytes before
     * the first zero are never kept. After that, a zero ends a field's text, the bytes up to the
     * next zero are dropped, and that second zero adds "_". Example: x 0 A B 0 y 0 C gives "AB_C".
     */
    public void init(Utils.BytePosition pos, byte[] data) {
        keyData.setLength(0);

		    keyIdCode = Utils.getShortFromByte(pos,data);
		    keyIdType = Utils.getShortFromByte(pos,data);
        // keyIdFlight is only used as the suffix of KEYINDEX in toJson.
        keyIdFlight = Utils.getShortFromByte(pos,data);

        // Counts completed fields. It only advances on a zero, never on a data byte.
        int i =0;
        boolean isWrongValue = false;
        boolean firstCorrectValue = false;
        while (i < MAXBLOCKSIZE - 1){
            char value = (char) Utils.getUcharFromByte(pos,data);
                //si el valor del dato viene \0 pero no es el indice 14 del array de
                // datos de las FTY sino otra posicion vemos de cual se trata
            if (value == '\0'){
                //si es el indice 14 solo se aumenta i , ya que es el que tiene el \0
                if(i == 13){
                    // A zero at count 13 ends the loop, whatever state the flags are in, without
                    // adding "_".
                    i=i+1;
                }
                    //si no es el 14 y el primer valor esta correcto
                else {
                        //tratamos el control de la posicion de los ceros ':'
                    if(firstCorrectValue == true){
                            //tratamos solo el primer cero de cada linea 
                        if(isWrongValue == false){ isWrongValue =true;// el primer 0
                            }else{ isWrongValue =false; // el segundo cero
                                // Second zero of a pair: the next field starts, so the separator
                                // that setField splits on is written here.
                                i=i+1;
                                keyData.append("_");
                            }
                        //el primer valor no esta correcto
                        }else{
                            // First zero seen: from here on, non-zero bytes are kept.
                            firstCorrectValue =true;
                        }
                      }
                }
            // anadimos al string buider los valores que no den \0 //
            //si tenemos un dato incorrecto no lo almacenamos en el string builder
            if(isWrongValue == false && firstCorrectValue == true && value != '\0'){
                keyData.append(value);
                }
            }
        }

    /**
     * Builds the JSON with the raw text under KEYDATA, the split fields, and KEYINDEX. Throws if
     * keyData breaks the rules of setField or putField.
     */
    public IRawDataElement toJson () {

        IRawDataElement rawdata = RawDataFactory.createElem();
        rawdata.put(KEYIDCODE,keyIdCode);
        rawdata.put(KEYIDTYPE,keyIdType);
        InfoInactiveFLight infFligt = new InfoInactiveFLight();
        // Must run before putField and getCallSign, which read the fields it sets.
        infFligt.setField(keyData.toString());
        rawdata.put(KEYDATA,keyData.toString());
        infFligt.putField(rawdata);
        // The index is call sign plus "_" plus the flight number, e.g. call sign "X" and
        // keyIdFlight 7 give "X_7".
        StringBuilder index = new StringBuilder(infFligt.getCallSign());
        index.append("_").append(keyIdFlight);
        rawdata.put(KEYINDEX,index.toString());

        return rawdata;
      }

    public static class InfoInactiveFLight {
        private String sta;
        private String reg;
        private String callSign;
        private String aty;
        private String tas;
        private String plv;
        private String dep;
        private String route;
        private String des;
        private String obt;
        private String bge;
        private String act;

		public String getSta() {
			return sta;
		}

		public void setSta(final String value) {
			this.sta = value;
		}

		public String getReg() {
			return reg;
		}

		public void setReg(final String value) {
			this.reg = value;
		}

		public String getCallSign() {
			return callSign;
		}

		public void setCallSign(final String value) {
			this.callSign = value;
		}

		public String getAty() {
			return aty;
		}

		public void setAty(final String value) {
			this.aty = value;
		}

		public String getTas() {
			return tas;
		}

		public void setTas(final String value) {
			this.tas = value;
		}

		public String getPlv() {
			return plv;
		}

		public void setPlv(final String value) {
			this.plv = value;
		}

		public String getDep() {
			return dep;
		}

		public void setDep(final String value) {
			this.dep = value;
		}

		public String getRoute() {
			return route;
		}

		public void setRoute(final String value) {
			this.route = value;
		}

		public String getDes() {
			return des;
		}

		public void setDes(final String value) {
			this.des = value;
		}

		public String getObt() {
			return obt;
		}

		public void setObt(final String value) {
			this.obt = value;
		}

		public String getBge() {
			return bge;
		}

		public void setBge(final String value) {
			this.bge = value;
		}

		public String getAct() {
			return act;
		}

		public void setAct(final String value) {
			this.act = value;
		}

        /**
         * Needs at least 12 "_"-separated parts, or it throws ArrayIndexOutOfBoundsException.
         * Trailing empty parts are kept, so empty final fields still count. Parts after
         * the twelfth are ignored.
         */
        public void setField (final String keyData){

            String[] keyDATAArray = keyData.split("_", -1);
            this.setSta(keyDATAArray[0]);
            this.setReg(keyDATAArray[1]);
            this.setCallSign(keyDATAArray[2]);
            this.setAty(keyDATAArray[3]);
            this.setTas(keyDATAArray[4]);
            this.setPlv(keyDATAArray[5]);
            this.setDep(keyDATAArray[6]);
            this.setRoute(keyDATAArray[7]);
            this.setDes(keyDATAArray[8]);
            this.setObt(keyDATAArray[9]);
            this.setBge(keyDATAArray[10]);
            this.setAct(keyDATAArray[11]);

        }

        /**
         * Every field is written, so setField must have run first.
         */
        public void putField (final IRawDataElement json){

            json.put(KEYSTA,this.getSta());
            json.put(KEYREG,this.getReg());
            json.put(KEYCS,this.getCallSign());
            json.put(KEYATY,this.getAty());
            json.put(KEYPLV,this.getPlv());
            json.put(KEYDEP,this.getDep());
            json.put(KEYTAS,this.getTas());
            json.put(KEYROUTE,this.getRoute());
            json.put(KEYDES,this.getDes());
            json.put(KEYOBT,this.getObt());
            //the EOBT time is taken from characters 8 to 12 of the OBT, and is left empty when
            // OBT is shorter than 12 characters. Example: "aaaaaaaabbbb" gives "bbbb".
            String eobt = this.getObt().length() >= 12 ? this.getObt().substring(8,12) : "";
            json.put(KEYEOBT,eobt);
            json.put(KEYBGE,this.getBge());
            json.put(KEYACT,this.getAct());


        }
    }

}
