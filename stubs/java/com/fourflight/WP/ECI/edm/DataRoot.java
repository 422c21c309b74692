// Stand-in for the host application's EDM messages: the root of a message for the HMI clients, a list
// of headers (a service or a container) each holding key/value lines. Sent with
// ManagerBlackboard.addJVOutputList, which prints it as JSON (Gson of this object).
package com.fourflight.WP.ECI.edm;

import java.util.ArrayList;
import java.util.List;

public class DataRoot {

    private final List<HeaderNode> headers = new ArrayList<>();

    public static DataRoot createMsg() {
        return new DataRoot();
    }

    public HeaderNode addHeaderOfService(String service) {
        HeaderNode header = new HeaderNode("SERVICE", service, null);
        headers.add(header);
        return header;
    }

    public HeaderNode addHeaderOfContainer(Operation operation, String container) {
        HeaderNode header = new HeaderNode("CONTAINER", container, operation);
        headers.add(header);
        return header;
    }
}
