/*
 * Draws a shape through GL10 as one triangle strip of x, y, z vertices, textured only when both a
 * bitmap and texture coordinates are set. Subclasses set the vertex and texture arrays; loadBitmap
 * may come at any time, and draw generates and uploads the texture lazily in the GL10 it is
 * handed. Each draw turns on blending and the client states it needs, then turns them off again,
 * so meshes drawn one after another start from the same GL state.
 */
package com.bratetro.game.terrorattackpro;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A shape drawn through GL10 as a triangle strip, textured with a bitmap when one is loaded. The
 * texture is made in the GL context of the first draw, since bitmaps load before there is one.
 */
public class Mesh
{
	private FloatBuffer vertices, textureCoordinates;
	private int vertexCount;
	private Bitmap bitmap;
	private GL10 textureGl;
	private final int texture[] = new int[1];

	protected void setVertices(float coordinates[])
	{
		vertices = toBuffer(coordinates);
		// Three floats a vertex: the 12 floats of a quad give 4 vertices.
		vertexCount = coordinates.length / 3;
	}

	protected void setTextureCoordinates(float coordinates[])
	{
		textureCoordinates = toBuffer(coordinates);
	}

	void loadBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		// Forgetting the context makes the next draw upload the new bitmap, even in the same GL10.
		textureGl = null;
	}

	public void draw(GL10 gl)
	{
		if (vertices == null)
			return;
		boolean textured = bitmap != null && textureCoordinates != null;
		if (textured)
		{
			// A draw in a GL10 other than the one the texture was made in generates a new texture
			// name into texture[0] and uploads the bitmap there.
			if (textureGl != gl)
			{
				gl.glGenTextures(1, texture, 0);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				textureGl = gl;
			}
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoordinates);
		}
		// Sprites carry alpha.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertexCount);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
		if (textured)
		{
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
	}

	private static FloatBuffer toBuffer(float values[])
	{
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinds so GL reads from the first value.
		buffer.put(values).position(0);
		return buffer;
	}
}
