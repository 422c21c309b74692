// Stand-in for the host application's data model: a JSON array of objects.
package com.gifork.commons.data;

import java.util.List;

public interface IRawDataArray extends List<IRawDataElement> {

    /** Appends the element. */
    void put(IRawDataElement element);

    /** Replaces the element at index. */
    void put(int index, IRawDataElement element);
}
