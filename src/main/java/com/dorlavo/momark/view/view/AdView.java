/*
 * Entry point that hosts an ad banner and drives ad requests. Construction creates an AdLayout
 * banner and attaches the view to a shared ForegroundMonitor. It starts an AdUpdateThread only
 * while the static needsInit flag is set; the first construction clears that flag and reset sets
 * it again. requestAd sends app info to the ad API and then, based on the ad's duration value,
 * uploads queued logs, caches a config clone and signals a refresh, or signals an error. APK
 * download progress flows from downloadApk through progressHandler messages.
 */
package com.dorlavo.momark.view.view;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.LogQueue;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.model.Settings2;
import com.dorlavo.momark.parse.NetworkUtil;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.util.AdViewListener;
import com.dorlavo.momark.util.CryptoUtil;
import com.dorlavo.momark.util.DensityUtil;
import com.dorlavo.momark.monitor.ForegroundMonitor;
import com.dorlavo.momark.view.AdLayout;

/**
 * 请求广告的入口类
 *
 */

public class AdView extends RelativeLayout {
    public Context context;
    
    /**
     * Shared by every AdView; each init and each gain of window focus attaches the current view to
     * it.
     */
    static ForegroundMonitor monitor = ForegroundMonitor.getInstance();
    
    /**
     * Static, so every instance reads the same MomarkConfig singleton that init fetches.
     */
    static MomarkConfig config;
    /**
     * Clone of config taken after a request that succeeded with no queued logs; once it is set,
     * each requestAd also reports a showing before requesting.
     */
    static MomarkConfig cachedConfig;
    /**
     * The first init clears this; reset or resetInitFlag set it again so that the next AdView
     * built starts its own update thread.
     */
    static boolean needsInit = true;
    AdLayout bannerView;
    private AdViewListener listener;
    LogQueue logQueue;
    Intent intent;
    PendingIntent pendingIntent;
    /**
     * updateNotification reads notification, pendingIntent and notificationManager, so they must
     * be assigned before it runs.
     */
    Notification notification;
    NotificationManager notificationManager;
    KeyguardManager keyguardManager;
    private AdUpdateThread initThread = new AdUpdateThread(this);
    AdReportThread appListCheckThread = new AdReportThread(this);
    Handler updateHandler = new UpdateHandler(this);
    Handler progressHandler = new DownloadHandler(this);
    private Runnable showReportTask = new ReportRunnable(this);
    public Handler eventHandler = new AdRefreshHandler(this);
    public Handler reloadHandler = new ClearViewHandler(this);
    public Handler errorHandler = new HideAdHandler(this);

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.logQueue = new LogQueue();
        this.context = context;
        this.init();
    }

    public AdView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.logQueue = new LogQueue();
        this.context = context;
        this.init();
    }

    /**
     * 
     * 
     * @param context
     *            在activity中初始化adview
     * @param key
     *            开发人员申请的广告key
     */
    public AdView(Context context, String key) {
        super(context);
        this.logQueue = new LogQueue();
        this.context = context;
        // The key is set up before init, so this happens before the update thread can start; the
        // other constructors skip this step.
        CryptoUtil.setup(context, key);
        this.init();
    }

    /**
     * 清除缓存线程
     */
    public static void reset() {
        // Stops the monitor as well, unlike resetInitFlag.
        needsInit = true;
        monitor.stopMonitor();
    }

    /**
     * 发送消息
     * 
     * @param what
     */
    void sendEventMessage(int what) {
        // This class sends code 0 after a successful request and 2 on window focus; eventHandler
        // decides what each code does.
        Message message = new Message();
        message.what = what;
        AdLog.print();
        eventHandler.sendMessage(message);
    }

    /**
     * 发送下载apk的进度消息
     * 
     * @param state
     * @param progress
     */
    private void sendProgressMessage(int state, int progress) {
        // State 1 carries the percentage in arg1, 2 marks completion and -1 marks failure; the
        // same error text is attached whatever the state.
        Message message = new Message();
        message.what = state;
        message.arg1 = progress;
        // DownloadHandler toasts this on -1
        message.getData().putString("error", "\u4e0b\u8f7d\u5931\u8d25");
        progressHandler.sendMessage(message);
    }

    /**
     * 更新下载进度通知
     */
    static void updateNotification(AdView view, int progress) {
        Log.i(AdConstants.logTag, ">>>>> ? " + progress);
        // Notification id 0 is reused, so each call replaces the previous progress notification
        // rather than adding another.
        view.notification.setLatestEventInfo(view.context, "\u6b63\u5728\u4e0b\u8f7d", "\u5f53\u524d\u8fdb\u5ea6\uff1a" + progress + "%",
                view.pendingIntent);
        view.notificationManager.notify(0, view.notification);
    }

    /**
     * 在下载消息的handler上执行下载任务
     */
    static void postDownloadTask(AdView view) {
        // The task runs on progressHandler's looper thread, not on the caller's thread.
        DownloadRunnable task = new DownloadRunnable(view);
        view.progressHandler.post(task);
    }

    static void resetInitFlag() {
        needsInit = true;
    }

    // 初始化变量，启动更新线程
    private void init() {
        monitor.attach(context, this);
        config = MomarkConfig.getInstance();
        bannerView = new AdLayout(context, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtil.dipToPx(context, 50));
        setLayoutParams(params);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, DensityUtil.dipToPx(context, 50));
        
        if (bannerView.getParent() != null) {
        	((RelativeLayout) bannerView.getParent()).removeView(bannerView);
        }
        keyguardManager = (KeyguardManager) context
        		.getSystemService(Context.KEYGUARD_SERVICE);
        // The banner starts hidden and is added only if the network is connected at construction;
        // otherwise this view stays empty.
        bannerView.showSplash();
        bannerView.setVisibility(View.GONE);
        if (NetworkUtil.isNetworkConnected(context)) {
        	addView(bannerView, bannerParams);
        }
        if (needsInit) {
        	needsInit = false;
            if (!initThread.isAlive()) {
            	initThread.start();
            }
        }
    }

    /**
     * 初始化监听事件，以传来的listener为主
     * 
     * @param listener
     */
    public final void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    /**
     * 下载apk文件
     * 
     * @param apkUrl
     */
    public final void downloadApk(String apkUrl) {
        // Blocks on network and file I/O, so it must be called off the UI thread. It writes the
        // body in 1 KB chunks to NightMan.apk in the app's files directory, replacing any earlier
        // file, and sends a progress message after each chunk.
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(apkUrl);
        float totalLength;
        FileOutputStream fos = null;
        int progress;

        try {
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            totalLength = entity.getContentLength();
            InputStream in = entity.getContent();
            float downloaded = 0f;
            
            if (in != null) {
                File file = new File(context.getFilesDir(), "NightMan.apk");
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count;
                
                while ((count = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    downloaded += count;
                    // For example, 3072 of 10240 bytes gives (int)(100 × 3072 / 10240) = 30.
                    progress = (int) (100.0F * downloaded / totalLength);
                    sendProgressMessage(1, progress);
                }
                in.close();
            }

            sendProgressMessage(2, 0);
            fos.flush();
            if (fos != null) {
            	fos.close();
            }
        } catch (Exception e) {
            // Any failure, including a failed request, sends state -1 and then quietly closes the
            // partial file.
            sendProgressMessage(-1, 0);
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception closeError) {
            }
        }
    }

    @Override
    public void addView(View view) {
        super.addView(view);
    }

    public final int getAdWidth() {
        return getWidth();
    }

    public final int getAdHeight() {
        return getHeight();
    }

    /**
     * 请求广告
     * 
     * @return 当前的广告信息
     */
    public final MomarkConfig requestAd() {
    	MomarkConfig result;
    	// With no cached ad only the request is sent. With one, a showing-report thread starts and
    	// the cached ad's count is reset before the same request goes out.
    	if (AdView.cachedConfig == null) {
    		AdLog.print();
    		LogEntry.sendCommand(context, AdConstants.adApi, LogEntry.buildAppInfo(context), AdView.config, logQueue);
    		AdLog.print();
    	} else {
            String str = "请求广告展示回传接口,服务器验证码=" + MomarkConfig.getInstance().adInfo.getJumpUrl();
            AdLog.print();
            new Thread(showReportTask).start();
            cachedConfig.adInfo.defaultCount();
            AdLog.print();
            LogEntry.sendCommand(context, AdConstants.adApi, LogEntry.buildAppInfo(context), AdView.config, logQueue);
            AdLog.print();
    	}

        Settings2 adScreen = config.screenInfo;
        adScreen.reset();
        String log = "adview.sendCommand applicationInfo.adBackInfo.getErr()="
                + config.adInfo.getDuration();
        
        AdLog.print();
        // A duration of 0 is the success path: queued log entries are uploaded and cleared first,
        // and only when none are queued is config cloned into cachedConfig and event 0 sent. Any
        // other value goes to errorHandler.
        if (config.adInfo.getDuration() == 0) {
            if (logQueue.getEntryCount() > 0) {
                AdLog.print();
                logQueue.uploadLogs(context);
                logQueue.clearEntries();
            } else {
            	cachedConfig = (MomarkConfig) config.clone();
                AdLog.print();
                sendEventMessage(0);
            }
        } else {
            errorHandler.sendEmptyMessage(0);
            AdLog.print("dorlavo.momark",
                    " 40011:advertise switch error.");
        }
        result = config;

        return result;
    }

    /**
     * 封装广告发送回的监听事件
     */
    public final void notifyAdSwitched() {
        // Both notify methods do nothing until setListener has supplied a listener.
        if (this.listener != null) {
            this.listener.onAdViewSwitchedAd(this);
        }
    }

    /**
     * 封装广告连接失败监听事件
     */
    public final void notifyConnectFailed() {
        if (this.listener != null) {
            this.listener.onConnectFailed(this);
        }
    }

    /**
     * 窗口获得焦点时触发该方法
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Checks hasWindowFocus rather than the argument. On gaining focus it re-attaches this
        // view to the monitor and sends event 2; on losing focus it does nothing.
        if (this.hasWindowFocus()) {
        	monitor.attach(context, this);
            String str = "adview.onWindowFocusChanged context=" + context + " adview=" + this;
            AdLog.print();
            sendEventMessage(2);
            return;
        }
    }
}
