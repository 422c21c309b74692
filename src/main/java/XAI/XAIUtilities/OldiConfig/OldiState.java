package XAI.XAIUtilities.OldiConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * One oldiState element of XAICustomOldi.xml. codeType, unitType and mesIn form the map key
 * (e.g. OLDI_REC_BONA); mesOut is the text shown, mesOutColor and xflpelColor are colour names
 * (NONE, WHITE, CYAN, GREEN, ORANGE, YELLOW, PINK) and warn the warning text. An attribute missing from
 * the file leaves its field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OldiState {

	@XmlAttribute
	String desc;
	@XmlAttribute
	String mesIn;
	@XmlAttribute
	String mesOut;
	@XmlAttribute
	String codeType;
	@XmlAttribute
	String mesOutColor;
	@XmlAttribute
	String unitType;
	@XmlAttribute
	String warn;
	@XmlAttribute
	String xflpelColor;

	public String getMesIn() {
		return mesIn;
	}

	public String getMesOut() {
		return mesOut;
	}

	public String getCodeType() {
		return codeType;
	}

	public String getMesOutColor() {
		return mesOutColor;
	}

	public String getUnitType() {
		return unitType;
	}

	public String getWarn() {
		return warn;
	}

	public String getXflpelColor() {
		return xflpelColor;
	}

}
