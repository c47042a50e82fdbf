/*
 * Gives one channel's extended-function adapter and its activity-lifecycle adapter.
 */
package com.telmezo.apiadapter;

public interface IAdapterFactory {

	public IExtendAdapter adtExtend();

	public IActivityAdapter adtActivity();
}
