// Stand-in for the host, not the real code.
package net.minecraft.server;

import java.io.*;
import java.util.concurrent.*;

// the console: ticks the level 20 times a second and runs each line of standard input as a command between ticks
public class Main {
	/**
	 * Arguments are ignored, unlike vanilla's server, which parses command-line options.
	 */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		server.output = System.out::println;
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(() -> {
			try {
				server.tickServer();
			} catch (Throwable e) {
				e.printStackTrace(); // loud: the ticking stops here
				throw new RuntimeException(e);
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		System.out.println("Stand-in server ready: type commands (a leading / is optional); end of input stops it.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String command = line.strip();
			try {
				if (!command.isEmpty()) thread.submit(() -> server.runCommand(server.createCommandSourceStack(), command)).get();
			} catch (ExecutionException e) {
				e.getCause().printStackTrace();
			}
		}
		System.exit(0);
	}
}
