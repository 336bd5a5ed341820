/*
 * Stand-in for the cocos2d-x engine's Java activity (the engine is not part of this project).
 * It builds the frame the game expects: a placeholder for the engine's text-input view first,
 * the GL view from onCreateView() second, and shows it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Cocos2dxActivity", "onCreate " + getClass().getName());
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.addView(new View(this));
        mFrameLayout.addView(onCreateView());
        setContentView(mFrameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
