package com.jd.sentry.performance.block.model;

import com.jd.sentry.util.Log;

/**
 * Pooled holder for a thread's stack trace. It uses the same free-list scheme as PooledObject,
 * capped at MAX_POOL_SIZE (10).
 */
public class PooledStackTrace {

	/** If set this object is in use in the pool. */
	public int flags = 0;
	
	/** sPoolLock protects the following class variables. */
	public static final Object sPoolLock = new Object();

	/** Next object in the global pool. Protected by sPoolLock. */
	public PooledStackTrace next;
	
	/** The stack trace array */
	public StackTraceElement[] stackTrace;
	
	public String threadName;
	
	public String message;
	
	/** Global pool of stack trace objects */
	public static PooledStackTrace sPool;

	/** Number of objects in the global pool. Protected by sPoolLock. */
	public static int sPoolSize;

	private static final int MAX_POOL_SIZE = 10;

	/**
	 * Return a new instance from the global pool. Allows us to avoid
	 * allocating new objects in many cases.
	 */
	public static PooledStackTrace obtain() {
		synchronized (sPoolLock) {
			if (sPool != null) {
				PooledStackTrace m = sPool;
				sPool = m.next;
				m.next = null;
				m.flags = 0; // clear in-use flag
				sPoolSize--;
				return m;
			}
		}
		return new PooledStackTrace();
	}

	private static final int FLAG_IN_USE = 1 << 0;

	/**
	 * If set the object is in use.
	 */
	public boolean isInPool() {
		return (flags & FLAG_IN_USE) == FLAG_IN_USE;
	}
	
	
	/** parse the stacktrace array into a cohesive text, leaving out the last 6 frames **/
	public String formatStack(){
		
		/** the stacktrace array is empty. return a null string **/
		if( (stackTrace == null) || (stackTrace.length <=0) ){
			return null;
		}
		
		// Drops the last 6 frames. 10 frames give frames 0..3, exactly 6 give "", and fewer than 6
		// give null.
		int endOff = stackTrace.length - 6;
		if(endOff<0){
			return null;
		}
		
		StringBuilder stack = new StringBuilder();
		
		/** loop in the stacktrace and parse into a giant string **/
		for(int i =0;i<endOff;i++){
			// Every frame ends with "\r\n", including the last.
			stack.append(stackTrace[i].toString()).append("\r\n");
		}
		
		return stack.toString();
	}

	/**
	 * 回收一个额stack trace对象。
	 * */
	public void recycle() {
		
        // Ignored if already flagged, so a double recycle cannot link the object into the pool
        // twice.
        if (isInPool()) {
        	if (Log.LOGSWITCH)
            Log.d("ObtainObject",
                    "This message cannot be recycled because it is still in ObjectPool.");
            return;
        }
		
		/** 放入消息池中。 */
		pushToPool();
		/** reset object data **/
		stackTrace = null;
		threadName = "";
		message = "";

	}

	/** 放入消息池中 */
	public void pushToPool() {
		// 首先为消息对象添加一个使用标志
		flags = FLAG_IN_USE;
		// The flag is set before this check, so an object turned away by a full pool still counts
		// as returned.
		synchronized (sPoolLock) {
			if (sPoolSize < MAX_POOL_SIZE) {
				// 将消息对象设置为当前消息池中的第一条消息
				next = sPool;
				sPool = this;
				// 池数量自增1
				sPoolSize++;
			}
		}
	}

}
