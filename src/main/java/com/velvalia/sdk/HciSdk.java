/*
 * Root object of the SDK. Its constructor calls the native ctor, init takes an HciSdkConfig, and
 * state, logging, timers and shutdown all run through native methods on this instance. Sessions
 * take it in their constructors and keep it in HciSession.sdk. Two static helpers load input into
 * memory, one as a byte array and one as a direct ByteBuffer.
 */
package com.velvalia.sdk;

import hci.sys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

@SuppressWarnings("unused")
public final class HciSdk extends HciNative {
	// ****** native methods ******
	
    public native int init(HciSdkConfig config, Object args);
    
    public native int state();
    
    public native int sessionCount();
    
    public native int logLevel();
    
    public native boolean inLoopThread();
    
    public native void setLogLevel(int level); 
    
    public native void e(String tag, String message);
    
    public native void w(String tag, String message);
    
    public native void i(String tag, String message);
    
    public native void d(String tag, String message);
    
    public native void t(String tag, String message);
    
    /**
     * The ITimerCB's run method receives the HciTimer this call returns.
     */
    public native HciTimer newTimer(ITimerCB callback);
    
    public native void close();
    
    /**
     * One overload takes an IVoidCB and the other takes no argument; both are native.
     */
    public native void waitForClosed(IVoidCB callback);
    
    public native void waitForClosed();
    
    // ****** static methods ******
    
    public static byte[] readAll(InputStream input) throws IOException {
    	// Reads in 8192-byte chunks until read returns -1, so an empty stream gives an empty
    	// array. The stream is left open for the caller.
    	ByteArrayOutputStream output = new ByteArrayOutputStream();
    	
    	byte[] buffer = new byte[8192];
    	
    	for (;;) {
    		int count = input.read(buffer);
    		
    		if (count == -1) break;
    		
    		output.write(buffer, 0, count);
    	}
    	
    	return output.toByteArray(); 
    }
    
    public static ByteBuffer readFile(String filename) throws IOException {
        ByteBuffer buffer;
        
        RandomAccessFile raf = new RandomAccessFile(filename, "r");
        
        try {
            FileChannel ch = raf.getChannel();
            
            // The channel size is cast to int, so the file must be smaller than 2 GiB for this
            // size to be correct.
            final int size = (int)ch.size();
            
            // A direct buffer keeps the bytes outside the Java heap, where native code can address
            // them.
            buffer = ByteBuffer.allocateDirect(size);
            
            // After the read, flip sets the limit to the bytes read and the position to zero.
            // Calling flip through Buffer keeps it linkable on Java 8 runtimes.
            ch.read(buffer);
            
            ((Buffer)buffer).flip();
        }
        finally { raf.close(); }
        
        return buffer;
    }
    
    // ****** virtual methods ******
    
	@Override
    public void finalize() throws Throwable {
    	// Logs through the native i method before HciNative's native finalize runs.
    	i("sys", "HciSdk.finalize called");
    	
    	super.finalize();
    }
	
    // ****** constructor ******
    
    public HciSdk() {
        ctor();
    }
    
    private native void ctor();
    
    // ****** static block ******
    
	static {
        sys.load(HciSdk.class);
        // Inside this static block, native_init runs only after sys.load.
        native_init();
    }
    
    public native static void native_init();
}
