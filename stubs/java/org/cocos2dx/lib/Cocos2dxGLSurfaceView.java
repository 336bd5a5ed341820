/*
 * Stand-in for the cocos2d-x engine's GL view: a GLSurfaceView with no renderer (the engine's
 * renderer is not part of this project). It takes key input; the back key's key-down belongs to
 * the game, so only its key-up reaches the activity, which decides what back does.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
