package com.lannerix.ruigame;

import android.app.Application;
import android.util.Log;

import billingSDK.billingDemo.SmsPayFactory;

public class CmgameApplication extends Application  {

	
	@Override  
	public void onCreate() {  
	    // Exceptions and link errors here are only logged, so the application still starts.
	    try
	    {
			System.loadLibrary("megjb"); 
			SmsPayFactory.onApplicationCreated(this);
	        
		} catch (Exception | UnsatisfiedLinkError e) {
			Log.d("CmgameApplication",String.valueOf(e.getMessage()));
		}

	}
}
