package recorder;

import java.util.TimerTask;

/**
 * run only delegates to saveSnapshot. Scheduling is left to the caller.
 */
public class SnapshotTimerTask extends TimerTask
{

	// TODO implementare il salvataggio degli snapshot
	
	public void run()
	{
		saveSnapshot();
	}

	public void saveSnapshot()
	{
	}

}
