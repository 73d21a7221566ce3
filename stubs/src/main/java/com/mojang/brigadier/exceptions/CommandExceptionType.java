// Stand-in for the host, not the real code.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {}
