/*
 * Lazily created singleton that holds the current RecorderState, starting at STATE_UNINITIALIZED;
 * reads and writes of the state synchronize on the instance.
 */
package asr.recorder;

public final class StateHolder
{
	public static StateHolder instance;
	public static final Object LOCK = new Object();

	public static final StateHolder getInstance()
	{
		// The outer check skips locking once the instance exists; the inner check stops two racing
		// callers from both constructing one.
		if (instance == null)
		{
			synchronized (LOCK)
			{
				if (instance == null) {
					instance = new StateHolder();
				}
			}
		}

		return instance;
	}

	/*--------------------------Object Definition-------------------------*/
	/*------------------------------State Var-----------------------------*/
	public RecorderState state;

	public StateHolder()
	{
		state = RecorderState.STATE_UNINITIALIZED;
	}

	public final synchronized RecorderState getState() {
		return state;
	}

	public final synchronized void setState(RecorderState state) {
		this.state = state;
	}
}
