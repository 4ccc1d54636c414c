package com.jd.sentry.performance.block.model;

import com.jd.sentry.util.Log;

/**
 * 为了避免重复的创新的对象。对象池里面还是用链表的方式来处理的
 */
public class PooledObject
{
	
	/** If set this object is in use in the pool. */
    public int flags = 0;
    
    
    public long time;
    
    public String className;
    
    public String methodName;
    
    public String fileName;
    
    public String lineNumer;
    
    public String stackInfo; 
	/** sPoolLock protects the following class variables. */
    public static final Object sPoolLock = new Object();

    /** Next object in the global pool. Protected by sPoolLock. */
    public PooledObject next;
    
    /**
     * Head of a singly linked free list holding at most MAX_POOL_SIZE (10) objects, guarded by
     * sPoolLock.
     */
    public static PooledObject sPool;
    /** Number of objects in the global pool. Protected by sPoolLock. */
    public static int sPoolSize ;
    
    private static final int MAX_POOL_SIZE = 10;
    /**
     * Return a new instance from the global pool. Allows us to
     * avoid allocating new objects in many cases.
     */
    public static PooledObject obtain() {
        // Pops the list head and clears its in-use flag. An empty pool falls through to a fresh
        // allocation.
        synchronized (sPoolLock) {
            if (sPool != null) {
            	PooledObject m = sPool;
                sPool = m.next;
                m.next = null;
                m.flags = 0; // clear in-use flag
                sPoolSize--;
                return m;
            }
        }
        return new PooledObject();
    }
    
    public void recycle() {
        // A flagged object was already handed back, so a second recycle() is ignored.
        if (isInPool()) {
        	if(Log.LOGSWITCH)
            Log.d("ObtainObject", "This message cannot be recycled because it is still in ObjectPool.");
            return;
        }
        pushToPool();
        // Reset after the push. Strings become "" rather than null and time becomes 0.
        time = 0;
        className = "";
        methodName = "";
        fileName = "";
        lineNumer = "";
        stackInfo = "";
    }
    
 // 将不再使用的消息存放到池中
    public void pushToPool() {
        // 首先为消息对象添加一个使用标志
        flags = FLAG_IN_USE;
        // The in-use flag is set even when the pool is full and the object is not linked in, so
        // recycle() still treats it as returned.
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
    
    private static final int FLAG_IN_USE = 1 << 0;

    /** If set the object is in use. */
    public boolean isInPool() {
        return (flags & FLAG_IN_USE) == FLAG_IN_USE;
    }
    
}
