/*
 * Singleton wrapping one ThreadPoolExecutor for recognition tasks. initExecutor must be called
 * before execute or shutdownExecutor, and both assert that the executor exists. Calling
 * initExecutor again replaces the field with a new executor.
 */
package asr.recorder;

import com.velvalia.jtandroiddevutil.jtassert.JTAssert;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager
{
	public static ThreadPoolManager instance;
	public static final Object LOCK = new Object();

	public static final ThreadPoolManager getInstance()
	{
		if (instance == null)
		{
			synchronized (LOCK)
			{
				if (instance == null) {
					instance = new ThreadPoolManager();
				}
			}
		}

		return instance;
	}

	/*--------------------------Object Definition-------------------------*/
	/*----------------------------Executor Var--------------------------*/
	private final long TIME_KEEP_ALIVE = 200;
	private final int RECOGNIZE_QUEUE_SIZE = 5;

	public ThreadPoolExecutor executor;

	public final void initExecutor()
	{
		BlockingQueue<Runnable> recognizeRunnableQueue;

		recognizeRunnableQueue = new ArrayBlockingQueue<Runnable>(RECOGNIZE_QUEUE_SIZE);
		// Two core threads and at most 5, with a 5-slot queue and a 200 ms idle timeout for
		// threads beyond the core. Once 5 threads are busy and 5 tasks wait, execute throws the
		// default RejectedExecutionException.
		executor = new ThreadPoolExecutor(2, RECOGNIZE_QUEUE_SIZE, TIME_KEEP_ALIVE, TimeUnit.MILLISECONDS, recognizeRunnableQueue);
	}

	public final void shutdownExecutor()
	{
		JTAssert.assertTrue("threadPool is null", executor != null);
		executor.shutdown();
	}

	public final void execute(Runnable task)
	{
		JTAssert.assertTrue("threadPool is null", executor != null);
		executor.execute(task);
	}
}
