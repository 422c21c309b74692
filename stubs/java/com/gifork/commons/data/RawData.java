// Stand-in for the host application's data model: a blackboard record (JSON object plus id, type,
// operation and auxiliary data; only the object is the JSON content).
package com.gifork.commons.data;

import com.fourflight.WP.ECI.edm.Operation;

class RawData extends RawDataElement implements IRawData {

    private volatile String id;
    private volatile String type;
    private volatile Operation operation = Operation.NONE;
    private volatile IRawDataElement auxiliaryData;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Operation getOperation() {
        return operation;
    }

    @Override
    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    @Override
    public IRawDataElement getAuxiliaryData() {
        if (auxiliaryData == null) {
            auxiliaryData = new RawDataElement();
        }
        return auxiliaryData;
    }

    @Override
    public void setAuxiliaryData(IRawDataElement auxiliaryData) {
        this.auxiliaryData = auxiliaryData;
    }
}
