// Stand-in for the host application's observer interface: the blackboard calls update(record) for every
// insert, update, delete and forced update on a board the observer registered for
// (StorageManager.register), with the record's type (board name), id and operation set.
package com.gifork.auxiliary.subjectObserverEventEngine;

import com.gifork.commons.data.IRawData;

public interface IObserver {

    void update(IRawData data);
}
