package com.bratetro.game.terrorattackpro;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: launches Start in Robolectric on a landscape 480 x 320 screen (the qualifiers
 * of robolectric.properties) and reads one Host command a line from standard input, printing the
 * status line after each (and once at the start). The game's own printouts go to standard error.
 */
public class Play
{
	public static void main(String args[])
	{
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		// Robolectric's main thread stays behind.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session
	{
		@Test
		public void play() throws Exception
		{
			PrintStream out = System.out;
			System.setOut(System.err);
			Host host = new Host();
			out.println(host.status());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;)
				if (!line.isBlank())
					out.println(host.run(line));
		}
	}
}
