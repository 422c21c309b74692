// Stand-in for the host application's capabilities registry: the recorders the host would plug in.
// This host has none, so both lists are empty.
package com.gifork.auxiliary;

import java.util.Collection;
import java.util.Collections;

public final class Capabilities {

    /** A recorder of the incoming traffic. */
    public interface IRecorder {
        void startRecording();

        void messageIn(byte[] cdbPacket);

        void messageIn(String hdiJson);

        void messageInTCT(byte[] buffer, int length);
    }

    /** A recorder of configuration snapshots. */
    public interface ISnapshotRecorder {
        void messageInProxy(String configuration);
    }

    private Capabilities() {
    }

    public static Collection<IRecorder> getRecorders() {
        return Collections.emptyList();
    }

    public static Collection<ISnapshotRecorder> getSnapshotRecorders() {
        return Collections.emptyList();
    }
}
