package XAI.XAIUtilities.OldiConfig;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;

/**
 * JAXB helper for the OLDI configuration file.
 */
public class MarshallerConfig {

	private MarshallerConfig() {
	}

	/**
	 * Reads the file into an object of the given JAXB root class. A missing file throws
	 * IllegalArgumentException (from JAXB); a malformed file or another root element throws
	 * JAXBException. It never returns null.
	 */
	public static <T> T unmarshalToObject(File file, Class<T> type) throws JAXBException {
		JAXBContext jaxbContext = JAXBContext.newInstance(type);
		Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
		return type.cast(unmarshaller.unmarshal(file));
	}

}
