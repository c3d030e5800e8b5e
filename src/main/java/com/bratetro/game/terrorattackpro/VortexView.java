package com.bratetro.game.terrorattackpro;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The game's surface (layout id vortexview): the GameRenderer draws it, and every touch on it goes
 * to the renderer's root Group.
 */
public class VortexView extends GLSurfaceView
{
	private GameRenderer renderer;

	public VortexView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	void showRenderer(GameRenderer renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return renderer.root.TouchEvent(event);
	}
}
