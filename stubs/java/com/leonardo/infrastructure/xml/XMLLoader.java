// Stand-in for the host application's XML helpers over org.w3c.dom.
package com.leonardo.infrastructure.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XMLLoader {

    private XMLLoader() {
    }

    /** The attribute's value; "" when the node has no such attribute (as Element.getAttribute). */
    public static String getAttribute(Node n, String name) {
        Node attr = n.getAttributes() == null ? null : n.getAttributes().getNamedItem(name);
        return attr == null ? "" : attr.getNodeValue();
    }

    /** The element children of n, in document order (text and comments left out). */
    public static List<Node> getChildNodes(Node n) {
        List<Node> result = new ArrayList<>();
        NodeList children = n.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                result.add(children.item(i));
            }
        }
        return result;
    }
}
