/*
 * Application entry that sets up app-wide services when the process starts: it keeps itself as a
 * static singleton, hands itself to IApplication as both Application and IApp, installs a
 * Glide-backed loader for the zoom preview library, and registers chat extensions plus an external
 * provider with TUIKit. Chat actions such as sending WeChat or mobile details and answering an
 * interview invitation become SendEvent posts on the default EventBus, so subscribed screens do
 * the follow-up work. Answering an invitation calls the server first and posts the chat message
 * only after the request succeeds.
 */
package com.zz.jobapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daofeng.baselibrary.IApp;
import com.daofeng.baselibrary.IApplication;
import com.daofeng.baselibrary.retrofit.exception.ApiException;
import com.daofeng.baselibrary.retrofit.subscreber.MsgSubscriber;
import com.google.gson.Gson;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.demo.helper.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.IExternalProvider;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zz.jobapp.bean.SendEvent;
import com.zz.jobapp.im.CommonChatController;
import com.zz.jobapp.im.TUIkitManager;
import com.zz.jobapp.net.RetrofitEngine;
import com.zz.jobapp.utils.LoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.greenrobot.eventbus.EventBus;

public class App extends DemoApplication implements IApp {
    /**
     * A single switch read by Api to choose the server host and by the three IApp flag methods
     * below; it is a boxed Boolean and is unboxed on each read.
     */
    public static final Boolean DEBUG = true;

    private static App app;
    /**
     * Returns null until onCreate has assigned the field, including during the parent
     * application's own onCreate.
     */
    public static App getInstance() {
        return app;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load by the time any startup code uses them.
        MultiDex.install(this);
    }

    @Override
    public boolean isDebug() {
        // The debug, log and HTTP-debug flags all follow DEBUG, so none of them can be switched on
        // its own.
        return DEBUG;
    }

    @Override
    public boolean isLog() {
        return DEBUG;
    }

    @Override
    public boolean isHttpDebug() {
        return DEBUG;
    }

    @Override
    public String walleChannel() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only after the parent's onCreate returns, so anything the parent triggers that
        // calls getInstance() gets null.
        app = this;
        // Passes this in both roles, as the Application and as the IApp that answers the flag and
        // channel queries above.
        IApplication.init(this, this);


        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(Fragment fragment, String path, ImageView imageView, MySimpleTarget simpleTarget) {
                // Binding the request to the fragment lets Glide pause and cancel it with that
                // fragment's lifecycle; a failed load shows the launcher background drawable.
                Glide.with(fragment)
                        .asBitmap()
                        .load(path)
                        .error(R.drawable.ic_launcher_background)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                simpleTarget.onLoadFailed(null);
                                // Returning false lets Glide go on to put the error drawable into
                                // the view; the preview target is only told that loading failed
                                // and receives no drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.onResourceReady();
                                // Also false, so Glide still sets the bitmap into imageView itself
                                // and the target only learns that the image is ready.
                                return false;
                            }
                        })

                        .into(imageView);

            }

            @Override
            public void displayGifImage(Fragment fragment, String path, ImageView imageView, MySimpleTarget target) {

            }

            @Override
            public void onStop(Fragment context) {
                // Pauses the in-flight requests of the request manager tied to this fragment.
                Glide.with(context).onStop();
            }

            @Override
            public void clearMemory(Context c) {
                // Glide clears its memory cache only from the main thread, so callers must be on
                // that thread.
                Glide.get(c).clearMemory();
            }

            //------------------\/----- 以下为获取GPU最大可加载Bitmap大小的实现代码 -----\/------------------
            private int limit;

            /**
             * 获取GPU最大可加载Bitmap大小，图片超过时按比例缩小
             */
            private Bitmap checkOverLimit(Bitmap source) {
                // Scales a bitmap down so its longer side fits the GPU texture limit and keeps the
                // aspect ratio: an 8000x3000 bitmap with a limit of 4096 gets scale 0.512 and
                // comes back at about 4096x1536, while a bitmap already within the limit is
                // returned unchanged.
                int max = Math.max(source.getWidth(), source.getHeight());
                limit = getGLESTextureLimit();
                if (max > limit) {
                    float scale = ((float) limit) / max;
                    source = ImageUtils.compressByScale(source, scale, scale);
                }
                return source;
            }

            /**
             * 获取GPU最大可加载Bitmap大小
             */
            private int getGLESTextureLimit() {
                // Zero means no limit is known yet; once a query returns a nonzero size it stays
                // in limit, and later calls skip both queries.
                if (limit == 0) {
                    // This first query reads from whatever GL context is current on the calling
                    // thread; with none current, the output array keeps its initial 0.
                    limit = getGLESTextureLimitBelowLollipop();
                }
                if (limit == 0) {
                    // Falls back to building a temporary EGL context, which works even when no
                    // context is current.
                    limit = getGLESTextureLimitEqualAboveLollipop();
                }
                // Logs the limit at verbose level with an empty tag.
                LogUtils.v("", limit);
                return limit;
            }

            /**
             * system api < 21 （Build.VERSION_CODES.LOLLIPOP）处理方法
             */
            private int getGLESTextureLimitBelowLollipop() {
                int[] maxSize = new int[1];
                GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
                return maxSize[0];
            }

            /**
             * system api >= 21 （Build.VERSION_CODES.LOLLIPOP）处理方法
             * 通过EGL10创建临时上下文后读取
             */
            private int getGLESTextureLimitEqualAboveLollipop() {
                // Sets up the minimum EGL state needed to run a GL query off-screen: a display, an
                // initialized connection, a config, a pbuffer surface, and a context made current
                // on this thread.
                EGL10 egl = (EGL10) EGLContext.getEGL();
                EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                int[] version = new int[2];
                egl.eglInitialize(display, version);

                int[] attributes = new int[]{};
                EGLConfig[] configurationsList = new EGLConfig[1];
                int[] totalConfigurations = new int[1];

                egl.eglChooseConfig(display, attributes, configurationsList, 1, totalConfigurations);
                int configsCount = totalConfigurations[0];
                EGLConfig config = configurationsList[0];
                int[] attrib_list = {};
                EGLSurface surface = egl.eglCreatePbufferSurface(display, config, attrib_list);
                // Requests an OpenGL ES 1.x context to match the GLES10 call below; the attribute
                // list ends with EGL_NONE.
                int[] attrib_list2 = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL14.EGL_NONE};
                EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list2);
                egl.eglMakeCurrent(display, surface, surface, context);

                int[] maxSize = new int[1];
                // The value is read while the temporary context is current, so it reflects this
                // device's GPU.
                GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

                // Unbinding first means the surface and context are destroyed while not current
                // and the thread is left with no GL context; teardown runs in the reverse order of
                // setup and ends by terminating the display.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
                return maxSize[0];
            }
            //------------------/\----- 以上为获取GPU最大可加载Bitmap大小的实现代码 -----/\------------------

        });
        // 系统聊天界面的拓展
        TUIKitListenerManager.getInstance().addChatListener(new CommonChatController());
        // 会话界面的拓展
        TUIKitListenerManager.getInstance().addConversationListener(new CommonChatController.HelloConversationController());
        TUIKit.setCallExternal(new IExternalProvider() {
            @Override
            public String baseUrl() {
                return null;
            }

            @Override
            public int appId() {
                return 0;
            }

            @Override
            public String appSecret() {
                return null;
            }

            @Override
            public void toLogin(Context context) {
            }

            @Override
            public void toTopRightClick(View view, Context context, String groupId) {

            }

            @Override
            public void clickResume(String url) {
                // Resume links tapped in chat open through the system chooser via openBrowser.
                App.openBrowser(url);
            }

            @Override
            public void startChat(ConversationInfo conversationInfo) {
                // Opens the chat on whichever activity is currently on top, using the
                // conversation's id and title.
                TUIkitManager.openConversation(ActivityUtils.getTopActivity(),conversationInfo.getId(),conversationInfo.getTitle());
            }

            @Override
            public void toSplash(Context context) {
            }

            @Override
            public void sendWechat() {
                SendEvent sendEvent = new SendEvent();
                // Only sendWechat is set on the event; acting on it is left to whichever EventBus
                // subscriber receives SendEvent.
                sendEvent.sendWechat = true;
                EventBus.getDefault().post(sendEvent);
            }

            @Override
            public void sendMobile() {
                SendEvent sendEvent = new SendEvent();
                // Follows the same pattern as sendWechat, with only sendMobile set.
                sendEvent.sendMobile = true;
                EventBus.getDefault().post(sendEvent);
            }

            @Override
            public void clickInviteInterview(String s, String status) {
                // Forwards the invitation id and the chosen status to the server call below.
                accepInterview(s,status);
            }

            @Override
            public void scheduleSendMsg(String messageId, String type, Runnable runnable) {
                // Runs the send at once on the calling thread; messageId and type are not used.
                runnable.run();
            }
        });
    }


    /**
     * Opens url with an ACTION_VIEW intent from the top activity, through a chooser with an empty
     * title, and shows a toast when no installed app can handle it.
     */
    public static void openBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no activity matches the intent, which leads to the
        // toast branch.
        if (intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager()) != null) {
            intent.resolveActivity(ActivityUtils.getTopActivity().getPackageManager());
            ActivityUtils.getTopActivity().startActivity(Intent.createChooser(intent, ""));
        } else {
            ToastUtils.showLong("没有找到浏览器");
        }
    }
    /**
     * Reports the user's answer to an interview invitation: it sends the login token, view_id and
     * status to the acceptView endpoint and, on success, posts a SendEvent carrying a custom chat
     * message that describes the answer.
     */
    private void accepInterview( String view_id,String status) {
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("view_id", view_id);
        params.put("status", status);
        MsgSubscriber msgSubscriber = new MsgSubscriber() {
            @Override
            public void onSuccess(String data) {
                // Only status "2" counts as accepting and yields acceptStatus 1 with the accepted
                // text; any other value, for example "3", yields acceptStatus 0 with the declined
                // text.
                if(status.equals("2")){
                    Gson gson = new Gson();
                    CustomHelloMessage customMessage = new CustomHelloMessage();
                    // Both branches use custom message type "22"; the JSON of this object becomes
                    // the message body.
                    customMessage.type = "22";
                    customMessage.acceptStatus = 1;
                    String data2 = gson.toJson(customMessage);
                    // Wraps the JSON body and a readable description into a chat MessageInfo;
                    // sending it is left to the SendEvent subscriber.
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(data2, "同意了面试邀请", null);
                    SendEvent sendEvent = new SendEvent();
                    sendEvent.messageInfo = info;
                    EventBus.getDefault().post(sendEvent);
                }else {
                    Gson gson = new Gson();
                    CustomHelloMessage customMessage = new CustomHelloMessage();
                    customMessage.type = "22";
                    customMessage.acceptStatus = 0;
                    String data2 = gson.toJson(customMessage);
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(data2, "拒绝了面试邀请", null);
                    SendEvent sendEvent = new SendEvent();
                    sendEvent.messageInfo = info;
                    EventBus.getDefault().post(sendEvent);
                }
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Failures reported with a code show the server's message; onHttpError below shows
                // the exception's message instead.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onHttpError(ApiException fastHttpException) {
                ToastUtils.showLong(fastHttpException.getMessage());
            }
        };
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // toasts and the EventBus post happen there.
        RetrofitEngine.getInstence().API().acceptView(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msgSubscriber);
    }

}
