package XAI.XAIUtilities.OldiConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * JAXB model of XAICustomOldi.xml, read and written by XmlCustomOldiMapping:
 *
 * <pre>
 * &lt;customOldiConfiguration&gt;
 *   &lt;configuration&gt;
 *     &lt;oldiStateList&gt;
 *       &lt;oldiState desc="BONA" mesIn="BONA" mesOut="ABI" codeType="OLDI" unitType="REC"
 *                  mesOutColor="CYAN" xflpelColor="NONE" warn=""/&gt;
 *       ...
 *     &lt;/oldiStateList&gt;
 *   &lt;/configuration&gt;
 * &lt;/customOldiConfiguration&gt;
 * </pre>
 *
 * The lists start empty, so a file without configuration or oldiStateList elements gives empty
 * lists, not null.
 */
@XmlRootElement(name = "customOldiConfiguration")
@XmlAccessorType(XmlAccessType.FIELD)
public class XmlCustomOldiConfiguration {

	@XmlElement(name = "configuration")
	private List<Configuration> configuration = new ArrayList<Configuration>();

	public List<Configuration> getConfiguration() {
		return configuration;
	}

	/**
	 * One configuration element, holding the state lists.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Configuration {

		@XmlElement(name = "oldiStateList")
		private List<OldiStateList> oldiStateList = new ArrayList<OldiStateList>();

		public List<OldiStateList> getOldiStateList() {
			return oldiStateList;
		}
	}

	/**
	 * One oldiStateList element, holding the states in file order. XmlCustomOldiMapping.writeConfig
	 * replaces the whole list through the field.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class OldiStateList {

		@XmlElement(name = "oldiState")
		List<OldiState> oldiState = new ArrayList<OldiState>();

		public List<OldiState> getOldiState() {
			return oldiState;
		}
	}

}
