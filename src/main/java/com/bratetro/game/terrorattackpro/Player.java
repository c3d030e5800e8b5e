package com.bratetro.game.terrorattackpro;

/**
 * A soldier of either side: its centre (x, y) and half-size (dx, dy) in game units, its look
 * (type), body and gun angles, and isKill, 0 while it stands, then counting its fall. PosX and
 * PosY hold the place a level lays it out from.
 */
public class Player
{
	float x, y, dx, dy, ang, GunAng, PosX, PosY;
	int type;
	byte isKill;

	/** Places the soldier standing; a replay brings a killed one back. */
	void set(float x, float y, float dx, float dy, int type)
	{
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.type = type;
		ang = 0;
		isKill = 0;
	}
}
