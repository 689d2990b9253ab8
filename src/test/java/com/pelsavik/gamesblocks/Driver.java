package com.pelsavik.gamesblocks;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * Runs the real AndroidLauncher under Robolectric with the GL stand-in, and drives it with frames,
 * touches at 800x1280 world coordinates (y up) and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GLShadow.class)
public abstract class Driver {
	protected AndroidLauncher activity;
	protected gamesBlocks game;
	private AndroidGraphics graphics;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 800, 1280);
		game = (gamesBlocks) activity.getApplicationListener();
		frames(3);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected Screen screen() {
		return game.getScreen();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1280 - y, 0));
		frames(1);
	}

	protected void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	protected void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	protected void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(float x, float y) {
		down(x, y);
		up(x, y);
		frames(11);
	}

	protected void drag(float x0, float y0, float x1, float y1) {
		down(x0, y0);
		for (int i = 1; i <= 4; i++) move(x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		up(x1, y1);
		frames(11);
	}

	protected void back() throws InterruptedException {
		View view = graphics.getView();
		View.OnKeyListener keys = (View.OnKeyListener) Gdx.input;
		keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Thread release = new Thread(() -> {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		});
		release.start();
		frames(1);
		release.join();
		frames(11);
	}

	/** Opens game menu 1..5 from the main menu as a user does: its ball, then the game. */
	protected Screen open(int item) {
		tap(286 + (item - 1) * 57, 291);
		tap(400, 600);
		return screen();
	}
}
