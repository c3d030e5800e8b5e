/*
 * Holds a ball's position, velocity and color; reset moves it to (-100, -100) and stops it.
 */
package com.bratetro.game.terrorattackpro;

public class ThroughBall
{
       float x;
       float y;
       float vy;
       float vx;
       int Color;

    public void reset()
    {
        x = -100;
        y = -100;
        vy = 0;
        vx = 0;
   
    }
}
