/*
 * Callback pair for asynchronous results, where each side gets whatever argument list the caller
 * passes.
 */
package com.telmezo;

public interface BaseCallBack {

	public void onSuccess(Object... objects);
	
	public void onFailed(Object... objects);
}
