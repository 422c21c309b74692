/*
 * Hands received SCA datagrams from the receiver thread to the processing thread as a first-in
 * first-out queue, with every access synchronized on the backing list.
 */
package XAI.XAIComponents.ScaController;

import java.util.ArrayList;

public class MessageQueue {
	
	final ArrayList<byte []> coda = new ArrayList<>();

	private static class SingletonLoader {
		private final static MessageQueue instance = new MessageQueue();

	}
	
	private MessageQueue(){
		
		if (SingletonLoader.instance != null) {
			throw new IllegalStateException("A Singleton cannot be instantiated twice!");
		}
		coda.clear();
	}
	
	public static MessageQueue getInstance(){
		
		return SingletonLoader.instance;
	}
	
	public void addMsg(byte [] data){
		
		synchronized (coda) {

			coda.add(data);
		}
		 
	}
	
	/**
	 * Returns and removes the oldest entry, or returns null when the queue is empty, so callers
	 * poll.
	 */
	public byte [] getMsg(){
		
		byte [] data = null;
		synchronized (coda) {
		
		if(coda.size()>0) {
			
			data = coda.get(0);
			coda.remove(0);
			
		}
			
		}
		return data;
		
		
	}

}
