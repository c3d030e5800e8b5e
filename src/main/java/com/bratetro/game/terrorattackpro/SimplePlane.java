package com.bratetro.game.terrorattackpro;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad w wide and h high, centred where it is drawn, in world units: the screen spans
 * -1..1 both ways.
 */
public class SimplePlane extends Mesh
{
	private final float width, height;

	public SimplePlane(float width, float height)
	{
		this.width = width;
		this.height = height;
		float x = width / 2, y = height / 2;
		setVertices(new float[] {-x, -y, 0, x, -y, 0, -x, y, 0, x, y, 0});
		// Bitmap rows run top down.
		setTextureCoordinates(new float[] {0, 1, 1, 1, 0, 0, 1, 0});
	}

	float width()
	{
		return width;
	}

	float Height()
	{
		return height;
	}

	void drawPos(GL10 gl, float x, float y)
	{
		drawScal(gl, 1, 1, x, y);
	}

	void drawScal(GL10 gl, float scaleX, float scaleY, float x, float y)
	{
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scaleX, scaleY, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	/** Rotates by ang degrees about the centre. */
	void drawRotet(GL10 gl, float ang, float x, float y)
	{
		drawRotetAtPoint(gl, ang, 0, 0, x, y);
	}

	/** Rotates by ang degrees about (x, y), with the centre (dx, dy) off that point. */
	void drawRotetAtPoint(GL10 gl, float ang, float dx, float dy, float x, float y)
	{
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(ang, 0, 0, 1);
		gl.glTranslatef(dx, dy, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	/** Draws at half opacity. */
	void drawTransprent(GL10 gl, float x, float y)
	{
		gl.glColor4f(1, 1, 1, 0.5f);
		drawPos(gl, x, y);
		gl.glColor4f(1, 1, 1, 1);
	}
}
