/*
 * Runs a Cocos2d-x game inside an Android activity: it covers the game with a splash image for
 * three seconds, passes requests from native code to the UI thread, and handles purchases, a web
 * view, a more-games screen and exit through SmsPayFactory. sendMessage stores a code and a string
 * in static fields. A timer task polls every 20 ms, hands any nonzero code to the handler and
 * clears it, so a second sendMessage before a poll replaces the first. The handler then pays,
 * builds the web view, opens more games or finishes the activity. Purchase success and confirmed
 * exit are reported back through nativeSendMessage.
 */
package com.lannerix.ruigame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import billingSDK.billingDemo.SmsPayFactory;

import com.dataeye.DCAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class china1010 extends Cocos2dxActivity{

    /**
     * Pending request code, where 0 means none. The timer task reads and clears it while holding
     * the lock on china1010.class, the same lock the static synchronized sendMessage takes.
     */
    private static int cppMsg = 0;
    /**
     * String argument of the latest request, which initWebView loads as a URL. It is not cleared
     * along with cppMsg, so it keeps its last value.
     */
    private static String cppPara = "";
    private AudioManager mAudioManager;
    private WebView webView;
    private Timer timer;

	static {
        System.loadLibrary("cocos2dcpp");
    }

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Native code gets the package name as message 901 before the pay factory is initialized.
        nativeSendMessage(901,getPackageName());
        SmsPayFactory.init(this);
        // Music state goes to native code as 202 when enabled and as 201 otherwise.
        if(SmsPayFactory.getInstance().isMusicEnabled()){
        	 nativeSendMessage(202,"");
          }else{
        	  nativeSendMessage(201,"");
          }
        
        
        addLogoView();
        
        timer=new Timer();
		TimerTask task = new TimerTask(){
			public void run(){
			    synchronized (china1010.class) {
			        if(cppMsg > 0)
			        {
						 // Only the code crosses to the handler, which runs on the main thread
						 // where the activity was constructed. Handlers that need the string read
						 // cppPara themselves.
						 handler.sendEmptyMessage(cppMsg);
						 cppMsg = 0;
			        }
			    }
			}
		};
		// The first poll runs at once and later ones every 20 ms, so a request waits at most about
		// one period.
		timer.schedule(task, 0, 20);
		Log.d("cocos2d-x debug info", "children count : "+mFrameLayout.getChildCount());
		// Casts the second child of mFrameLayout to the GL view. Any other view at that index
		// makes the cast throw ClassCastException.
		Cocos2dxGLSurfaceView glSurfaceView = (Cocos2dxGLSurfaceView)mFrameLayout.getChildAt(1);
		glSurfaceView.requestFocus();
		// A null webView means no web view is open, and onKeyUp relies on this to decide what the
		// back key does.
		webView = null;
		
		DCAgent.setReportMode(1);
	}
	
	
	
	@SuppressLint("SetJavaScriptEnabled") 
	private void initWebView(){
		webView = new WebView(china1010.this);
		
		WebSettings ws = webView.getSettings();
		try {
            // The reflective call is tried only on API 16 and later. Any failure is printed, and
            // the settings below are still applied.
            if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN){
                Class<?> clazz = ws.getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);//利用反射机制去修改设置对象
                if(method != null){
                    method.invoke(ws, false);//修改设置
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

		
		ws.setJavaScriptEnabled(true); 
		ws.setSupportZoom(false);
		ws.setAllowFileAccess(true);
		ws.setUseWideViewPort(true); 
		ws.setLoadWithOverviewMode(true); 
		// Loads the string from the latest sendMessage, read when ON_INIT_WEB_VIEW is handled.
		webView.loadUrl(cppPara);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		addContentView(webView,layoutParams); 

		// Each navigation is loaded again in this same view, and returning true stops the system
		// from handling the URL elsewhere.
		webView.setWebViewClient(new WebViewClient() {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				view.loadUrl(url);
				//設定返回true
				return true; 
               }
        });
	}

	private void openWebView(String url){
		Log.d("cocos2d-x debug info", url); 
		webView.setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	
	private ImageView cover;
	private void addLogoView(){
		// The game frame stays invisible while the cover image is shown.
		mFrameLayout.setVisibility(View.INVISIBLE);
		cover = new ImageView(this);
		cover.setImageResource(R.drawable.cover);
		cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(cover,layoutParams);
		// Runs for 3000 ms. The 100 ms ticks do nothing, and onFinish posts SHOW_GAME.
		new CountDownTimer(3000, 100) {
			@Override
			public void onTick(long millisUntilFinished) {}
			@Override
			public void onFinish() {
				handler.sendEmptyMessage(SHOW_GAME);
			}
		}.start();
	}
	
	/*Handler*/
    
    private Handler handler = new Handler() {  
        public void handleMessage(Message msg) {   
            super.handleMessage(msg);  
            switch (msg.what) {
	            // Reached once the splash countdown ends: the cover is removed from layout and the
	            // game frame is shown.
	            case SHOW_GAME:
	            	cover.setVisibility(View.GONE);
	            	mFrameLayout.setVisibility(View.VISIBLE);
	            	break;
	            // All nine codes, 101 to 109, lead to the same purchase call.
	            case PAY_1:
	            case PAY_2:
	            case PAY_3:
	            case PAY_4:
	            case PAY_5:
	            case PAY_6:
	            case PAY_7:
	            case PAY_8:
	            case PAY_9:
            		pay(msg.what);
	            	break;
	            case ON_INIT_WEB_VIEW:
	            	initWebView();
	            	break;
	            case SHOW_MORE_GAME:
            		SmsPayFactory.getInstance().viewMoreGames(china1010.this);
	            	break;
	            case LOGINOUT:
	            	finish();
	            	break;
            }
        }  
    }; 
    /**
     * Stores a request for the timer task to pass on. A later call before the next poll overwrites
     * both the code and the string.
     */
    public static synchronized void sendMessage(int msg,String para){
    	cppMsg = msg;
    	cppPara = para;
    }
	public static native void nativeSendMessage(int messageType, String message);
    private void pay(final int code){
    	// Subtracting 101 maps codes 101..109 to indexes 0..8, so PAY_3 (103) becomes 2. On
    	// success the original code is echoed to native code so it knows which purchase completed.
    	SmsPayFactory.getInstance().pay(this, code-101, new SmsPayFactory.SmsPurchaseListener() {
			@Override
			public void onPurchaseSucceed() {
				Toast.makeText(china1010.this, "支付成功", Toast.LENGTH_LONG).show();
				nativeSendMessage(code,"");
			}
			@Override
			public void onPurchaseInfo(String msg) {
			}
			@Override
			public void onPurchaseFailed(String msg) {
				Toast.makeText(china1010.this, "支付失败，请稍后再试~"+msg, Toast.LENGTH_LONG).show();
			}
			@Override
			public void onPurchaseCanceld() {
				Toast.makeText(china1010.this, "取消支付", Toast.LENGTH_LONG).show();
			}
		},true);
	
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		 SmsPayFactory.getInstance().onPause(this);
		DCAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		SmsPayFactory.getInstance().onResume(this);
		DCAgent.onResume(this);		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A finished activity's relay timer must stop taking requests meant for the next one.
		timer.cancel();
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open web view takes the back key first: it is hidden, taken out of the layout and
			// destroyed, its reference is dropped and the event is consumed. Otherwise the exit
			// dialog is shown.
			if(webView != null)
			{
				webView.setVisibility(View.GONE);
				((ViewGroup) webView.getParent()).removeView(webView);
				webView.destroy();
				webView = null;
				return true;
			}
			else
			{
				 SmsPayFactory.getInstance().exitGame(this, new SmsPayFactory.SmsExitGameListener() {
					 
						@Override
						public void onExitGameConfirmExit() {
							// A confirmed exit is reported to native code as LOGINOUT.
							nativeSendMessage(LOGINOUT,"");
							DCAgent.onKillProcessOrExit();
						}
						@Override
						public void onExitGameCancelExit() {
						}
					});
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("cocos2d-x debug info", "24  onKeyDown  "+keyCode);
		// Reads the music volume first so each volume key can move it by one step from the current
		// level. Returning true keeps the superclass from also handling the key.
		int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

	      switch (keyCode) {
	        case KeyEvent.KEYCODE_VOLUME_UP:
	        	  // 调大手机音量，同时在音量条上面显示
	        	mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1, AudioManager.FLAG_SHOW_UI);
	          return true;
	        case KeyEvent.KEYCODE_VOLUME_DOWN:
	        	// 下音量减音量调小 1，同时也在音量条上显示音量变化
	        	 mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1, AudioManager.FLAG_SHOW_UI);
	          return true;
	      }

	      return super.onKeyDown(keyCode, event);
    }
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a surface with 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    /**
     * Only the handler uses SHOW_GAME. Codes 101 to 109 come through sendMessage, and a successful
     * purchase sends its code back to native code.
     */
    final static int SHOW_GAME = 1;
    //支付
    final static int PAY_1 = 101;
    final static int PAY_2 = 102;
    final static int PAY_3 = 103;
    final static int PAY_4 = 104;
    final static int PAY_5 = 105;
    final static int PAY_6 = 106;
    final static int PAY_7 = 107;
    final static int PAY_8 = 108;
    final static int PAY_9 = 109;
    /**
     * 300 builds and shows the web view, and 301 opens the more-games screen.
     */
    final static int ON_INIT_WEB_VIEW = 300;
    final static int SHOW_MORE_GAME = 301;

    /**
     * As a handler code, 999 finishes the activity. It is also the code sent to native code when
     * the user confirms exit.
     */
    final static int LOGINOUT = 999;
}
