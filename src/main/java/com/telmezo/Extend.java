/*
 * Gives the game one entry point for channel configuration, device identifiers, node uploads and
 * extension functions. A single lazily created instance holds the adapter factory it fetches when
 * constructed. Configuration reads go to AppConfig and uploads go to NodeUploader. Extension calls
 * are first sent to PluginManager under the extend-function node and then, for the callFunction
 * variants, forwarded to the adapter's extend object. Real-name registration is treated specially:
 * the support check answers it locally, and the callback call also sends the current user's info
 * to plugins under code 10087.
 */
package com.telmezo;

import android.app.Activity;
import android.util.Log;

import com.telmezo.apiadapter.IAdapterFactory;
import com.telmezo.plugin.PluginManager;
import com.telmezo.plugin.PluginNode;
import com.telmezo.utility.AppConfig;
import com.telmezo.utility.AdapterFactoryProvider;
import com.telmezo.utility.DeviceInfoProvider;
import com.telmezo.utility.NodeUploader;

public class Extend {

	private static Extend instance = null;
	private IAdapterFactory adapterFactory;
	
	private Extend() {
		adapterFactory = AdapterFactoryProvider.getAdapterFactory();
	}
	
	/**
	 * Creates the instance on the first call, and later calls return that same instance, so the
	 * adapter factory is fetched only once.
	 */
	public static Extend getInstance() {
		if (instance==null) {
			instance = new Extend();
		}
		return instance;
	}
	
	/**
	 * 获取渠道类型
	 */
	public int getChannelType() {
		return AppConfig.getInstance().getCheckChannelType();
	}
	
	/**
	 * 功能：获取主渠道类型，相比getChannelType，当parent_channelcode没有配置时，可以获取到正确的主渠道类型
	 */
	public int getParentChannelType() {
		// When parent_channelcode is unset (empty), this falls back to the configured channel type
		// rather than the check channel type that getChannelType returns. A value such as "12" is
		// parsed to 12, and text that is not a number makes Integer.valueOf throw
		// NumberFormatException.
		if(AppConfig.getInstance().getConfigValue("parent_channelcode").equals("")){
			return AppConfig.getInstance().getChannelType();
		}else{
			return Integer.valueOf(AppConfig.getInstance().getConfigValue("parent_channelcode"));
		}
	}
	/**
	 * 获取传过来的扩展配置的值
	 * 
	 * @param key配置的字段
	 */
	public String getExtrasConfig(String key) {
		return AppConfig.getInstance().getConfigValue(key);
	}

	/**
	 * 功能：获取渠道设备ID
	 * 
	 * @return String
	 */
	public String getDeviceID(Activity activity) {
		String deviceID = "";
		// Any exception is logged, and the method returns an empty string instead of throwing.
		try {
			deviceID = DeviceInfoProvider.getInstance(activity).getDeviceId();
		} catch(Exception e) {
			Log.e("quick", "getDeviceID erro" + e.toString());
		}

		return deviceID;
	}

	/**
	 * 功能：获取oaid
	 * 
	 * @return String : String
	 */
	public String getOAID(Activity activity) {
		String oaid = "";
		// The activity is not used here, because the OAID comes from AppConfig. A failure is
		// logged and gives an empty string.
		try {
			oaid = AppConfig.getInstance().getOaid();
		} catch(Exception e) {
			Log.e("quick", "getOaid erro" + e.toString());
		}
		return oaid;
	}

	/**
	 * isFunctionSupported 方法说明： 功能：判断某个扩展功能是否在渠道上可用 参数：渠道，功能类型 返回：true 支持，false 不支持
	 */
	public boolean isFunctionSupported(int funcType) {
		// Real-name registration (105) is reported as supported without asking the adapter. Every
		// other code is decided by the channel adapter.
		if(funcType == FuncType.REAL_NAME_REGISTER){//实名认证
			return true;
		}

		return adapterFactory.adtExtend().isFunctionSupported(funcType);
	}

	/**
	 * 功能：游戏端上传节点接口，必须传入
	 * 
	 * 参数：
	 * @param activity
	 * @param node 节点
	 * @param eventParam 上传附加的参数
	 */
	public void uploadNode(Activity activity, String node, String eventParam) {
		// Passes a null device ID, leaving NodeUploader to handle the missing value.
		NodeUploader.uploadNode(activity, node, eventParam, null);
	}

	/**
	 * 功能：游戏端上传节点接口，必须传入
	 * 
	 * 参数：
	 * @param activity
	 * @param node 节点
	 * @param eventParam 上传附加的参数
	 * @param deviceID设备ID号
	 */
	public void uploadNode(Activity activity, String node, String eventParam,String deviceID) {
		NodeUploader.uploadNode(activity, node, eventParam, deviceID);
	}


	/**
	 * 功能：调用扩展方法接口
	 * 
	 * 参数：
	 * @param activity
	 * @param funcType 功能类型
	 * @param objects 可变参数，需要视具体功能而定传入的内容
	 */
	public void callPlugin(Activity activity, int funcType, Object... objects) {
		Log.d("BaseLib1", "callPlugin  funcType : " + funcType);
		// Only notifies plugins. No adapter method runs, and there is no result.
		PluginManager.getInstance().callPlugin(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				activity, 
				funcType, 
				objects
				);
	}

	public void callPlugin(Activity activity, int funcType, BaseCallBack callback, Object... objects) {
		Log.d("BaseLib2", "callPlugin  funcType : " + funcType);
		// The activity, the function type and the whole varargs array are packed into one
		// Object[], so the varargs array arrives as a single nested third element.
		PluginManager.getInstance().callPluginWithCallBack(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				callback, 
				new Object[]{
					activity,
					funcType,
					objects
				}
				);

	}

	public void callPluginAD(Activity activity, int funcType, BaseCallBack callback, Object... objects) {
		Log.d("BaseLib3", "callPlugin  funcType : " + funcType);
		// Takes the same path as callPlugin with a callback; only the log tag differs.
		PluginManager.getInstance().callPluginWithCallBack(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				callback, 
				new Object[]{
					activity,
					funcType,
					objects
				}
				);

	}

	public void callAD(Activity activity, int position, String adid, BaseCallBack callback, Object... objects){
	    Log.d("BaseLib3", "callPlugin  funcType : " + position);
	    // Sends ad calls through the CALL_AD node, passing the position and ad ID on to
	    // PluginManager.callAd together with the callback.
	    PluginManager.getInstance().callAd(activity, PluginNode.CALL_AD,position,adid,callback,objects);
    }

    /**
     * callFunction 方法说明： 功能：调用扩展方法 参数：渠道、功能类型
     */
	public String callFunction(Activity context, int funcType) {
		// Plugins are notified first, and the string result comes only from the adapter.
		PluginManager.getInstance().callPlugin(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				context, 
				funcType
				);
		return adapterFactory.adtExtend().callFunction(context, funcType);
	}

	public void callFunctionWithParams(Activity context, int funcType, Object... objects) {
		PluginManager.getInstance().callPlugin(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				context, 
				funcType, 
				objects
				);
		adapterFactory.adtExtend().callFunctionWithParams(context, funcType, objects);
	}

	public void callFunctionWithParamsCallBack(Activity context, int funcType, BaseCallBack callback, Object... objects) {
		PluginManager.getInstance().callPlugin(
				PluginNode.AT_CALL_EXTEND_FUNCTION, 
				context, 
				funcType, 
				objects
				);
		// For real-name registration, a second plugin call sends the current user's info under
		// code 10087 after the general notification.
		if(funcType == FuncType.REAL_NAME_REGISTER){//实名认证
			PluginManager.getInstance().callPlugin(
					PluginNode.AT_CALL_EXTEND_FUNCTION, 
					context, 
					10087, 
					new Object[]{
						User.getInstance().getUserInfo()
					}
					);
		}
		// The adapter runs last, after every plugin notification, and it owns the callback.
		adapterFactory.adtExtend().callFunctionWithParamsCallBack(context, funcType, callback, objects);
	}

}
