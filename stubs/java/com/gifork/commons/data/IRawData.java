// Stand-in for the host application's data model: a blackboard record, a JSON object plus its id,
// type (board name), operation and auxiliary data, which are not part of the JSON content.
package com.gifork.commons.data;

import com.fourflight.WP.ECI.edm.Operation;

public interface IRawData extends IRawDataElement {

    String getId();

    void setId(String id);

    String getType();

    void setType(String type);

    Operation getOperation();

    void setOperation(Operation operation);

    /** Side-car data, not part of the content; an empty element when never set. */
    IRawDataElement getAuxiliaryData();

    void setAuxiliaryData(IRawDataElement auxiliaryData);
}
