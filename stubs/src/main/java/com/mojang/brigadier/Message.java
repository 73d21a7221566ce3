// Stand-in for the host, not the real code.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
