/*
 * Routes JSON messages from the Egret runtime's JS side to public static handler methods of a
 * supplied class, found by name through reflection, and sends messages back through sendToJS. The
 * constructor builds the name-to-method map, fills a whitelist of public API names, registers the
 * runtime's external interfaces and creates one manager per ad network. It needs the activity's
 * native player to exist already. Each incoming call passes the activity, the request data and an
 * optional callback to the handler. A handler named callError receives the error replies. Stored
 * JS callbacks for show, hide, video and activity-result events are fired by the lifecycle and ad
 * code.
 */
package com.melsalia.cscframework.jsbridge;

import android.text.TextUtils;

import com.melsalia.cscframework.BaseActivity;
import com.melsalia.cscframework.ads.AdmobManager;
import com.melsalia.cscframework.ads.FBAdsManager;
import com.melsalia.cscframework.ads.IronsManager;
import com.melsalia.cscframework.ads.MintsManager;
import com.melsalia.cscframework.ads.UPAdsManager;
import com.melsalia.cscframework.utils.LogUtil;
import com.melsalia.cscframework.utils.SysInfoUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;

import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class CscJSBridge {

    private final String TAG="CscJSBridge";

    private BaseActivity mActivity;
    /**
     * Keyed by bare method name, so only one overload per name survives: whichever
     * getDeclaredMethods returns last.
     */
    private HashMap<String, Method> mMethodsMap;
    private String appHost = "";
    /**
     * While this is false, only names in pubApis may be called; appJsApis is consulted only once
     * it is true.
     */
    private boolean appAuthed = false;

    /**
     * Extra handler names that become callable once appAuthed is true.
     */
    private HashSet<String> appJsApis = new HashSet<String>();

    /**
     * Names callable regardless of authorisation; the constructor fills this set.
     */
    private HashSet<String> pubApis = new HashSet<String>();

    private FBAdsManager fbAdsManager;
    private AdmobManager admobManager;
    private UPAdsManager upadsManager;
    private IronsManager ironsManager;
    private MintsManager mintsManager;

    /**
     * Only gates a warning in queueMessage; messages are sent whether or not it is set.
     */
    private boolean isInit = false;

    // app常量
    public static final String appError = "error";
    public static final String appState = "state";

    /**
     * Single-slot callbacks: each setter replaces the previous one, and only
     * onActivityResultCallback clears itself after firing.
     */
    JsResponseCallback onShowcallback;
    JsResponseCallback onHidewcallback;
    JsResponseCallback onShowVideowcallback;
    JsResponseCallback onFailedToShowcallback;
    JsResponseCallback onClickVideoAdCallback;
    JsResponseCallback onActivityResultCallback;

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }


    /**
     * Requires activity.getNativeAndroid() to be non-null. If reflection fails, the error is only
     * logged, and the method map is left partial or empty.
     */
    public CscJSBridge(BaseActivity activity, Class<?> JsApiClazz)
    {
        mActivity = activity;

        try{
            mMethodsMap = new HashMap<String, Method>();
            // getDeclaredMethods skips inherited methods, so handlers must be declared on
            // JsApiClazz itself. The exact modifier match below also drops methods with any extra
            // modifier, such as final or synchronized.
            Method[] methods = JsApiClazz.getDeclaredMethods();
            for (Method m : methods) {
                // 只登记恰好为 public static 的方法
                if (m.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC)) {
                    String sign = genJavaMethodSign(m);
                    if (sign != null) {
                        mMethodsMap.put(sign, m);
                    }
                }
            }
        }
        catch (Exception ex) {
            LogUtil.e(TAG,"init js error:" + ex.getMessage());
        }

        // Any caller may invoke a name listed here; a handler not listed here also needs appAuthed
        // and an entry in appJsApis.
        pubApis.add("appJsApis");
        pubApis.add("checkJsApi");
        pubApis.add("verifyJSAPI");
        pubApis.add("getAppInfo");
        pubApis.add("openWebPage");
        pubApis.add("getUserInfo");
        pubApis.add("alert");
        pubApis.add("appJump");
        pubApis.add("goBack");
        pubApis.add("onShow");
        pubApis.add("onHide");
        pubApis.add("offShow");
        pubApis.add("offHide");
        pubApis.add("vibrateLong");
        pubApis.add("vibrateShort");
        pubApis.add("setCallbackResult");
        pubApis.add("getNetworkType");
        pubApis.add("postMessage");
        pubApis.add("hasAd");
        pubApis.add("perLoadRewardedVideoAd");
        pubApis.add("showRewardedVideoAd");
        pubApis.add("onShowRewardedVideoAd");
        pubApis.add("onFailedToShowRewardedAd");
        pubApis.add("onClickRewardedVideoAd");
        pubApis.add("eventReport");
        pubApis.add("initBridge");
        pubApis.add("getAdSource");
        pubApis.add("request");
        pubApis.add("share");

        pubApis.add("isInstallApp");
        pubApis.add("gotoGooglePlay");
        pubApis.add("openApp");


        pubApis.add("setClipboardData");
        pubApis.add("getClipboardData");


        pubApis.add("sendEmail");



        // Entry point for JS: each message is parsed as JSON and dispatched through call. A
        // message that is not valid JSON is only logged.
        this.mActivity.getNativeAndroid().setExternalInterface("sendToNative",  new INativePlayer.INativeInterface(){
            public void callback(String message){

                try {
                    JSONObject object = new JSONObject(message);
                    CscJSBridge.this.call(mActivity,object);

                } catch(Exception e) {
                    LogUtil.e(TAG,e.toString());
                }
            }
        });

        this.mActivity.getNativeAndroid().setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                LogUtil.e(TAG,"[onJSError]: " + message);
            }
        });

        // Messages that are not JSON or that lack an error key are logged as unparsable and
        // dropped; other messages are logged in full.
        this.mActivity.getNativeAndroid().setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                try {
					JSONObject errorStrObj = new JSONObject(message);
					errorStrObj.getString(appError);
				}
				catch(JSONException e) {
					LogUtil.e(TAG, "onError message failed to analyze");
					return;
				}
                LogUtil.e(TAG,"[onError]: " + message);
            }
        });
        // Unlike onError, a parse failure does not return here, so the raw message is still logged
        // whenever SysInfoUtils.isInDebug is true.
        this.mActivity.getNativeAndroid().setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            public void callback(String message) {

				try {
					JSONObject stateStrObj = new JSONObject(message);
					stateStrObj.getString(appState);
				}
				catch(JSONException e) {
					LogUtil.e(TAG, " onState message failed to analyze");
				}
                if(SysInfoUtils.isInDebug(mActivity))
                    LogUtil.i(TAG, "[onState]: " + message);
                if ("{\"state\":\"running\"}".equals(message)) {

                }
            }
        });

       this.mActivity.getNativeAndroid().setExternalInterface("@egretGameStarted", new INativePlayer.INativeInterface() {
            public void callback(String message) {
                LogUtil.i(TAG,"[egretGameStarted]: " + message);

            }
        });
        
        // The ad managers are created after the runtime interfaces are registered.
        initAdManager();
    }

    /**
     * Gives every network manager the same activity. The getters below return these instances, and
     * calling this again replaces all five.
     */
    public void initAdManager()
    {
        // 创建AdmobManager
        admobManager = new AdmobManager(mActivity);

        // 创建FBAdsManager
        fbAdsManager = new FBAdsManager(mActivity);

        // 创建UPAdsManager
        upadsManager = new UPAdsManager(mActivity);

        // 创建IronsManager
        ironsManager = new IronsManager(mActivity);

        // 创建MintsManager
        mintsManager = new MintsManager(mActivity);
              
    }

    /**
     * The sign is just the method name, so a message's handlerName must match a method name
     * exactly, including case.
     */
    private String genJavaMethodSign(Method m) {
        return m.getName();
    }


    /**
     * Dispatches one message with the keys handlerName and data, plus an optional callbackId or
     * responseId. For example, {handlerName:"getAppInfo", data:{}, callbackId:"7"} builds a
     * JsResponseCallback for id 7 and invokes the method registered under getAppInfo with the
     * activity, the data and that callback.
     */
    public void call(BaseActivity activity, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Handlers are always invoked with these three arguments in this order: activity, request
        // data, callback.
        Object args[] = new Object[3];
        String handlerName = "";
        Method m = null;
        Object res = null;

        // check
        try {
            // Stays null unless a non-empty callbackId arrives without a responseId, in which case
            // the handler receives null as its third argument.
            JsResponseCallback result = null;

            if (jsonObject.has("responseId")) { // 如果存在responseId说明是native请求的其他地方
                String responseId = jsonObject.getString("responseId");
                TextUtils.isEmpty(responseId);
            } else { // 是js发送，需要回传结果
                if (jsonObject.has("callbackId")) {
                    String callbackId = jsonObject.getString("callbackId");
                    if (!TextUtils.isEmpty(callbackId)) {
                        result = new JsResponseCallback(this, callbackId);
                    }
                }
            }

            // If handlerName or data is missing, these calls throw, the exception is printed and m
            // stays null, so the not-found path below runs. For example, a message with no data
            // key gets "failed_function not exist".
            handlerName = jsonObject.getString("handlerName");
            JSONObject requestData = jsonObject.getJSONObject("data");
            m = mMethodsMap.get(handlerName);

            args[0] = activity;
            args[1] = requestData;
            args[2] = result;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject response = new JSONObject();

        // An unknown name is answered through callError, with args[1] replaced by the error
        // message. Exceptions from that call are swallowed, including the one thrown when no
        // callError method is registered.
        if (m == null) {
            try {
                response.put("msg", "failed_function not exist");
                Method errorMethod = mMethodsMap.get("callError");
                args[1] = response;
                errorMethod.invoke(null, args);
            } catch (Exception ex) {
            }
            return;
        }

        // A name passes if it is public, or if the app is authorised and the name is in appJsApis.
        // For example, an unlisted name while appAuthed is false gets "failed_access denied".
        if ((!pubApis.contains(handlerName) && (!appAuthed || !appJsApis.contains(handlerName)))) {
            try {
                if (!appAuthed) {
                    response.put("msg", "failed_access denied");
                } else if (!appJsApis.contains(handlerName)) {
                    response.put("msg", "failed_no permission to execute method:" + handlerName);
                }
                args[1] = response;
                mMethodsMap.get("callError").invoke(null, args);
            } catch (Exception ex) {
            }
            return;
        }

        // Exceptions thrown by the handler arrive wrapped in InvocationTargetException and are
        // only printed; no error reply is sent to JS.
        try {
            res = m.invoke(null, args);
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (InvocationTargetException e) {

            e.printStackTrace();
        }
        // The return value is only logged, never sent to JS.
        if (res != null) {
            LogUtil.d(TAG,"callback:data=" + res.toString());
        }
    }


    //队列消息转发到js
    public void queueMessage(JSONObject data)
    {
        if (!isInit) {
            // 未初始化时只打印警告
            LogUtil.w(TAG,"Js bridge is not init");
        }

        // Serialises the data and hands it to the runtime's sendToJS interface; null data throws a
        // NullPointerException here.
        mActivity.getNativeAndroid().callExternalInterface("sendToJS",data.toString());
    }

    public void onActivityResult(JSONObject data)
    {
        // Fires once, because the callback is cleared after use. Without a data key, an empty
        // object is sent; if data is not a JSON object, optJSONObject returns null and null is
        // sent.
        if (onActivityResultCallback != null) {
            JSONObject resultObject = new JSONObject();
            if (data != null && data.has("data")) {
                resultObject = data.optJSONObject("data");
            }
            onActivityResultCallback.apply(resultObject);
            setOnActivityResultCallback(null);
        }
    }
    // callbacks
    public void setOnShowCallback(JsResponseCallback callback) {
        onShowcallback = callback;
        // The setters log callback.getCallbackId(), so passing null throws; the clear methods are
        // the way to remove the show and hide callbacks.
        LogUtil.i(TAG, "setOnShowCallback()" + callback.getCallbackId());
    }

    public void setOnHideCallback(JsResponseCallback callback) {
        onHidewcallback = callback;
        LogUtil.i(TAG, "setOnHideCallback()" + callback.getCallbackId());
    }

    public void clearOnShowCallback(){
        onShowcallback = null;
        LogUtil.i(TAG, "clearOnShowCallback()");
    }

    public void clearOnHideCallback(){
        onHidewcallback = null;
        LogUtil.i(TAG, "clearOnHideCallback()");
    }

    public void setOnShowVideowcallback(JsResponseCallback callback) {
        onShowVideowcallback = callback;
        LogUtil.i(TAG, "setOnShowVideowcallback()" + callback.getCallbackId());
    }

    public void onShowVideowcallback(JSONObject returnData) {
        // Does nothing when no callback is stored; the callback stays set, so every later video
        // start fires it again.
        if (onShowVideowcallback != null) {
            LogUtil.i(TAG, "onShowVideowcallback()"
                    + onShowVideowcallback.getCallbackId());
            onShowVideowcallback.apply(returnData);
        }
    }

    public void setOnFailedToShowcallback(JsResponseCallback callback) {
        onFailedToShowcallback = callback;
        LogUtil.i(TAG, "setOnFailedToShowcallback()" + callback.getCallbackId());
    }

    public void onFailedToShowcallback(JSONObject data) {
        if (onFailedToShowcallback != null) {
            onFailedToShowcallback.apply(data);
        }
    }

    public void setOnClickVideoAdCallback(JsResponseCallback callback) {
        onClickVideoAdCallback = callback;
        LogUtil.i(TAG, "setOnClickVideoAdCallback()" + callback.getCallbackId());
    }

    public void onClickVideoAdCallback(JSONObject data) {
        if (onClickVideoAdCallback != null) {
            onClickVideoAdCallback.apply(data);
        }

    }

    public void setOnActivityResultCallback(JsResponseCallback callback) {
        // Unlike the other setters, this one accepts null, which onActivityResult uses to clear
        // the slot.
        if(callback!=null)
            LogUtil.i(TAG, "setOnActivityResultCallback:"+callback.toString());
        onActivityResultCallback = callback;
    }




    public void onViewResume(){
        // Called from the activity's resume. The callback is kept, so JS receives the string
        // "confirm " with a trailing space on every resume, and likewise through onViewStop on
        // every stop.
        if(onShowcallback!=null) onShowcallback.apply("confirm ");
    }

    public void onViewStop(){
        if(onHidewcallback!=null) onHidewcallback.apply("confirm ");
    }

    public AdmobManager getAdmobManager() {
        return admobManager;
    }

    public UPAdsManager getUPAdsManager() {
        return upadsManager;
    }

    public IronsManager getIronsManager() {
        return ironsManager;
    }

    public FBAdsManager getFBAdsManager() {
        return fbAdsManager;
    }

    public MintsManager getMintsManager() {
        return mintsManager;
    }
}
